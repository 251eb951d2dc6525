/*
 * Exposes a remote SOAP service for officer-rank directory records as typed methods and as the
 * generic UniversalListProxy contract. All calls share one SOAPConnection whose namespaces are
 * registered by the constructor. Each typed method makes one invoke naming the service, an
 * operation under the xsd namespace, the positional parameter names and values, and the class the
 * reply is read as. The _universal methods cast generic contexts and criteria and delegate, and
 * _universalGetCurrentObject reuses the template and list methods to look up a single record.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.police.entities.OfficerRank;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class OfficerRankWSProxy implements UniversalListProxy {
	protected SOAPConnection con;
	/**
	 * Sent as the service name with every invoke; the operations themselves are named under a
	 * separate namespace.
	 */
	protected QName serviceQName = new QName(
			"http://ws.branerix.ru/business/police/directories/officer-rank",
			"OfficerRankWS");

	public OfficerRankWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	/**
	 * Pairs each Java package of the sent classes with a namespace URI; the police pairs cover
	 * OfficerRank, and all are set before any operation can run.
	 */
	public OfficerRankWSProxy(String endPointURL) {
		this.con = new SOAPConnection(endPointURL);
		this.con.registerNamespace("ru.branerix.ws.objects",
				"http://ws.branerix.ru/objects/");
		this.con.registerNamespace("ru.branerix.ws.objects.core",
				"http://ws.branerix.ru/objects/core/");
		this.con.registerNamespace("ru.branerix.ws.objects.core.entities",
				"http://ws.branerix.ru/objects/core/entities/");
		this.con.registerNamespace("ru.branerix.ws.objects.vms",
				"http://ws.branerix.ru/objects/vms/");
		this.con.registerNamespace("ru.branerix.ws.objects.vms.entities",
				"http://ws.branerix.ru/objects/vms/entities/");
		this.con.registerNamespace("ru.branerix.ws.objects.police",
				"http://ws.branerix.ru/objects/police/");
		this.con.registerNamespace("ru.branerix.ws.objects.police.entities",
				"http://ws.branerix.ru/objects/police/entities/");
	}

	/**
	 * Passes null as the result class because delete returns nothing; the context and id travel as
	 * param0 and param1.
	 */
	public void delete(InvocationContext param0, Long param1)
			throws SOAPException {
		con.invoke(
				this.serviceQName,
				new QName(
						"http://ws.branerix.ru/business/police/directories/officer-rank/xsd/",
						"delete"), new String[] { "param0", "param1" },
				new Object[] { param0, param1 }, null);
	}

	public OfficerRank save(InvocationContext param0, OfficerRank param1)
			throws SOAPException {
		// The entity goes out as param1, and the reply, read as OfficerRank, is returned in place
		// of the argument.
		Object res = con.invoke(
				this.serviceQName,
				new QName(
						"http://ws.branerix.ru/business/police/directories/officer-rank/xsd/",
						"save"), new String[] { "param0", "param1" },
				new Object[] { param0, param1 }, OfficerRank.class);
		return (OfficerRank) res;
	}

	public void erase(InvocationContext param0, Long param1)
			throws SOAPException {
		con.invoke(
				this.serviceQName,
				new QName(
						"http://ws.branerix.ru/business/police/directories/officer-rank/xsd/",
						"erase"), new String[] { "param0", "param1" },
				new Object[] { param0, param1 }, null);
	}

	public Integer getCount(InvocationContext param0,
			DirectoriesSearchCriteria param1) throws SOAPException {
		Object res = con.invoke(
				this.serviceQName,
				new QName(
						"http://ws.branerix.ru/business/police/directories/officer-rank/xsd/",
						"getCount"), new String[] { "param0", "param1" },
				new Object[] { param0, param1 }, Integer.class);
		return (Integer) res;
	}

	public SearchResultList getList(InvocationContext param0,
			DirectoriesSearchCriteria param1) throws SOAPException {
		Object res = con.invoke(
				this.serviceQName,
				new QName(
						"http://ws.branerix.ru/business/police/directories/officer-rank/xsd/",
						"getList"), new String[] { "param0", "param1" },
				new Object[] { param0, param1 }, SearchResultList.class);
		return (SearchResultList) res;
	}

	/**
	 * Three names are paired with three values: param2 adds the id after the context and criteria,
	 * so the two arrays must keep the same order.
	 */
	public Integer getRowIndex(InvocationContext param0,
			DirectoriesSearchCriteria param1, Long param2) throws SOAPException {
		Object res = con.invoke(
				this.serviceQName,
				new QName(
						"http://ws.branerix.ru/business/police/directories/officer-rank/xsd/",
						"getRowIndex"),
				new String[] { "param0", "param1", "param2" }, new Object[] {
						param0, param1, param2 }, Integer.class);
		return (Integer) res;
	}

	/**
	 * Each call returns a new DirectoriesSearchCriteria, the type the criteria casts below
	 * require, so templates from here always pass them.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new DirectoriesSearchCriteria();
	}

	public Long _universalGetId(Object obj) {
		return ((OfficerRank) obj).getId();
	}

	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) throws SOAPException {
		// Casting through Object lets the compiler accept the unrelated InvocationContext type. A
		// context of any other runtime class, or criteria other than DirectoriesSearchCriteria,
		// ends in ClassCastException.
		return getCount((InvocationContext) (Object) context,
				(DirectoriesSearchCriteria) criteria);
	}

	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria, Long id) throws SOAPException {
		return getRowIndex((InvocationContext) (Object) context,
				(DirectoriesSearchCriteria) criteria, id);
	}

	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) throws SOAPException {
		return getList((InvocationContext) (Object) context,
				(DirectoriesSearchCriteria) criteria);
	}

	/**
	 * Looks up one record by id with the list operation: id 5 yields criteria with id list [5],
	 * one getList call, and the first element, or null when none match; any further elements are
	 * ignored.
	 */
	@Override
	public OfficerRank _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
			throws SOAPException {
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] { id });
		ISearchResultList list = _universalLoadList(context, sc);
		return (OfficerRank) (list.isEmpty() ? null : list.getObjList()[0]);
	}

	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj)
			throws SOAPException {
		// Casts the object to OfficerRank before saving, so other types fail with
		// ClassCastException.
		return save((InvocationContext) (Object) context, (OfficerRank) obj);
	}

	public void _universalDelete(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
			throws SOAPException {
		delete((InvocationContext) (Object) context, id);
	}

	public void _universalErase(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
			throws SOAPException {
		// Forwards to erase after the same context cast as the other _universal methods.
		erase((InvocationContext) (Object) context, id);
	}
}
