/*
 * Turns operations on reaction type entries into calls on one SOAP service. Each typed method
 * packs its arguments as positional parameters named param0, param1 and so on. It passes them to
 * the shared connection together with the operation's qualified name and the class the answer
 * should be read as. The underscore-prefixed methods implement the generic list proxy interface by
 * casting its generic context and criteria to the concrete types and calling the typed methods.
 * The connection and its namespace mappings are built once in the constructor and reused by every
 * call.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.events.entities.ReactionType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ReactionTypeWSProxy
	implements UniversalListProxy
{
	/**
	 * Created in the constructor and shared by every operation on this proxy.
	 */
	protected SOAPConnection con;
	/**
	 * Service name sent with every request; the operation names live in a separate namespace that
	 * ends in xsd/.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/events/directories/reaction-type/", "ReactionTypeWS");

	public ReactionTypeWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	/**
	 * Maps five Java packages (base objects, core, core entities, events, events entities) to XML
	 * namespaces on the connection, so request and response objects from those packages can be
	 * written and read.
	 */
	public ReactionTypeWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.events", "http://ws.branerix.ru/objects/events/");
		con.registerNamespace("ru.branerix.ws.objects.events.entities", "http://ws.branerix.ru/objects/events/entities/");
	}

	/**
	 * Null as the result class tells invoke that no return value is expected.
	 */
	public void delete(InvocationContext arg0, Long arg1) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/directories/reaction-type/xsd/", "delete"), new String[] { "param0", "param1" }, new Object[] { arg0, arg1 }, null);
	}

	public ReactionType save(InvocationContext arg0, ReactionType arg1) throws SOAPException {
		// ReactionType.class tells the connection what type to read the reply as; the cast below
		// relies on that.
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/directories/reaction-type/xsd/", "save"), new String[] { "param0", "param1" }, new Object[] { arg0, arg1 }, ReactionType.class);
		return (ReactionType)result;
	}

	public void erase(InvocationContext arg0, Long arg1) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/directories/reaction-type/xsd/", "erase"), new String[] { "param0", "param1" }, new Object[] { arg0, arg1 }, null);
	}

	public Integer getCount(InvocationContext arg0, DirectoriesSearchCriteria arg1) throws SOAPException {
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/directories/reaction-type/xsd/", "getCount"), new String[] { "param0", "param1" }, new Object[] { arg0, arg1 }, Integer.class);
		return (Integer)result;
	}

	public SearchResultList getList(InvocationContext arg0, DirectoriesSearchCriteria arg1) throws SOAPException {
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/directories/reaction-type/xsd/", "getList"), new String[] { "param0", "param1" }, new Object[] { arg0, arg1 }, SearchResultList.class);
		return (SearchResultList)result;
	}

	/**
	 * Takes a third parameter, the entity id, and returns the position the service reports for
	 * that id under the given criteria.
	 */
	public Integer getRowIndex(InvocationContext arg0, DirectoriesSearchCriteria arg1, Long arg2) throws SOAPException {
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/directories/reaction-type/xsd/", "getRowIndex"), new String[] { "param0", "param1", "param2" }, new Object[] { arg0, arg1, arg2 }, Integer.class);
		return (Integer)result;
	}

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// A new criteria object on each call, so a caller can fill it in without affecting later
		// calls.
		return new DirectoriesSearchCriteria();
	}

	public Long _universalGetId(Object object) {
		return ((ReactionType)object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1) throws SOAPException {
		// Casting through Object lets the interface-typed context be cast to the concrete class;
		// it throws ClassCastException at run time unless arg0 really is that class, as does the
		// criteria cast for any other criteria type.
		return getCount((InvocationContext)(Object)arg0, (DirectoriesSearchCriteria)arg1);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1, Long arg2) throws SOAPException {
		return getRowIndex((InvocationContext)(Object)arg0, (DirectoriesSearchCriteria)arg1, arg2);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, ISearchCriteria arg1) throws SOAPException {
		return getList((InvocationContext)(Object)arg0, (DirectoriesSearchCriteria)arg1);
	}

	@Override
	public ReactionType _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long arg1) throws SOAPException {
		// Loads one entity by id via a list query: for id 7 the criteria get idList [7], getList
		// runs, and the first element is returned. If the list is empty, the result is null.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[]{ arg1 });
		ISearchResultList list = _universalLoadList(arg0, sc);
		return list.isEmpty() ? null : (ReactionType)list.getObjList()[0];
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Object arg1) throws SOAPException {
		// arg1 must be a ReactionType, otherwise the cast throws before any request is sent.
		return save((InvocationContext)(Object)arg0, (ReactionType)arg1);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long arg1) throws SOAPException {
		delete((InvocationContext)(Object)arg0, arg1);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext arg0, Long arg1) throws SOAPException {
		erase((InvocationContext)(Object)arg0, arg1);
	}

}
