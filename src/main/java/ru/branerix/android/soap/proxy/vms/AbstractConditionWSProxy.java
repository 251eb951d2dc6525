/*
 * Client-side proxy that calls a remote SOAP service to save, delete, erase, count, list and find
 * the row position of AbstractCondition records. Each typed method puts its arguments into
 * positional slots named param0, param1 and, where needed, param2. It sends them through the one
 * SOAPConnection built in the constructor and casts the reply to the class it asked invoke to
 * produce. The _universal methods let generic list code work through UniversalListProxy: they cast
 * that interface's context and criteria down to the concrete types, then delegate to the typed
 * methods.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.draw.AbstractConditionSearchCriteria;
import ru.branerix.ws.objects.draw.entities.AbstractCondition;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class AbstractConditionWSProxy implements UniversalListProxy {

	/**
	 * Shared by every call; its namespace registrations are all made in the constructor, before
	 * any method can invoke through it.
	 */
	protected SOAPConnection con;
	/**
	 * Names the service itself; each operation QName uses the same base URI with an xsd/ suffix.
	 */
	protected QName serviceQName;

	public AbstractConditionWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	public AbstractConditionWSProxy(String endPointURL) {
		serviceQName = new QName("http://ws.branerix.ru/business/draw/abstractcondition/",
				"AbstractConditionWS");
		con = new SOAPConnection(endPointURL);
		// Each registration pairs a Java package of the transfer objects with an XML namespace
		// URI. Unlike the vms proxies, this one also registers the two draw packages, where
		// AbstractCondition and its criteria live.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities",
				"http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities",
				"http://ws.branerix.ru/objects/vms/entities/");
		con.registerNamespace("ru.branerix.ws.objects.draw", "http://ws.branerix.ru/objects/draw/");
		con.registerNamespace("ru.branerix.ws.objects.draw.entities",
				"http://ws.branerix.ru/objects/draw/entities/");
	}

	public void delete(InvocationContext context, Long id)
			throws SOAPException {

		// Passes null as the expected result class and ignores what invoke returns, so any failure
		// reaches the caller only as an exception.
		con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/draw/abstractcondition/xsd/", "delete"),
				new String[] {
					"param0",
					"param1" },
				new Object[] {
					context,
					id },
				null
				);
	}

	public AbstractCondition save(InvocationContext context, AbstractCondition object)
			throws SOAPException {

		Object retObj = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/draw/abstractcondition/xsd/", "save"),
				new String[] {
					"param0",
					"param1" },
				new Object[] {
					context,
					object },
				AbstractCondition.class
				);
		// The cast relies on invoke having read the reply as AbstractCondition.class, the type
		// passed just above; a null reply stays null.
		return (AbstractCondition) retObj;
	}

	public void erase(InvocationContext context, Long id) throws SOAPException {
		con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/draw/abstractcondition/xsd/", "erase"),
				new String[] {
					"param0",
					"param1" },
				new Object[] {
					context,
					id },
				null
				);
	}

	public Integer getCount(InvocationContext context, AbstractConditionSearchCriteria searchCriteria)
			throws SOAPException {

		Object retObj = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/draw/abstractcondition/xsd/", "getCount"),
				new String[] {
					"param0",
					"param1" },
				new Object[] {
					context,
					searchCriteria },
				Integer.class
				);
		return (Integer) retObj;
	}

	public SearchResultList getList(InvocationContext context, AbstractConditionSearchCriteria searchCriteria)
			throws SOAPException {

		Object retObj = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/draw/abstractcondition/xsd/", "getList"),
				new String[] {
					"param0",
					"param1" },
				new Object[] {
					context,
					searchCriteria },
				SearchResultList.class
				);
		return (SearchResultList) retObj;
	}

	/**
	 * Three names and three values are passed; the name at each index labels the value at that
	 * index, so both arrays must keep the same length and order.
	 */
	public Integer getRowIndex(InvocationContext context, AbstractConditionSearchCriteria searchCriteria, Long id)
			throws SOAPException {

		Object retObj = con.invoke(serviceQName,
				new QName("http://ws.branerix.ru/business/draw/abstractcondition/xsd/", "getRowIndex"),
				new String[] {
					"param0",
					"param1",
					"param2" },
				new Object[] {
					context,
					searchCriteria,
					id },
				Integer.class
				);
		return (Integer) retObj;
	}

	/**
	 * Returns a fresh criteria object of this service's own type, so the id list that
	 * _universalGetCurrentObject sets never carries over to another call.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new AbstractConditionSearchCriteria();
	}

	/**
	 * Throws ClassCastException for anything that is not an AbstractCondition.
	 */
	public Long _universalGetId(Object object) {
		return ((AbstractCondition) object).getId();
	}

	public Integer _universalGetCount(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria searchCriteria) throws SOAPException {
		// The cast goes through Object so it compiles whatever the relation between the two
		// InvocationContext types. At run time it succeeds only if the object really is
		// ru.branerix.ws.objects.InvocationContext; otherwise, or if the criteria are of another
		// entity's type, it throws ClassCastException.
		return getCount((InvocationContext) (Object) context, (AbstractConditionSearchCriteria) searchCriteria);
	}

	public Integer _universalGetRowIndex(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria searchCriteria, Long rowId) throws SOAPException {
		return getRowIndex((InvocationContext) (Object) context, (AbstractConditionSearchCriteria) searchCriteria, rowId);
	}

	public ISearchResultList _universalLoadList(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria searchCriteria) throws SOAPException {
		return getList((InvocationContext) (Object) context, (AbstractConditionSearchCriteria) searchCriteria);
	}

	@Override
	public AbstractCondition _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
			throws SOAPException {
		// Looks up one record through the list call. For id 42 the criteria's id list becomes
		// [42], getList runs with it, and the first returned object is taken, or null when the
		// list is empty.
		CommonSearchCriteria searchCriteria = _getSearchCriteriaTemplate();
		searchCriteria.setIdList(new Long[] { id });
		ISearchResultList res = _universalLoadList(context, searchCriteria);
		return (AbstractCondition) ((res.isEmpty()) ? null : res.getObjList()[0]);
	}

	public Object _universalSave(
			ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Object object) throws SOAPException {
		// Delegates to save, so the result is the object the server sent back rather than the
		// argument passed in.
		return save((InvocationContext) (Object) context, (AbstractCondition) object);
	}

	public void _universalDelete(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
			throws SOAPException {
		delete((InvocationContext) (Object) context, id);
	}

	public void _universalErase(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
			throws SOAPException {
		// Erase is a separate remote operation from delete, though it takes the same context and
		// id.
		erase((InvocationContext) (Object) context, id);
	}
}
