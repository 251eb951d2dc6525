/*
 * Client-side proxy for one remote SOAP service. Each public operation puts its arguments under
 * the names param0, param1 and, where present, param2. It calls invoke on the shared
 * SOAPConnection with the service name and an operation name, then casts the reply to the class it
 * passed in. The _universal methods implement UniversalListProxy by casting generic context,
 * criteria and entity arguments to the concrete types and forwarding to those operations.
 * _universalGetCurrentObject has no remote operation of its own and is built from
 * _getSearchCriteriaTemplate and _universalLoadList.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.TerritorialOrderPaymentSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TerritorialOrderPayment;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TerritorialOrderPaymentWSProxy	implements
		UniversalListProxy
{
	/**
	 * The single connection every operation goes through; it is created and configured in the
	 * constructor, and nothing else in this class reassigns it.
	 */
	protected SOAPConnection con;
	/**
	 * First argument of every invoke below; each operation name uses this same namespace with an
	 * xsd/ suffix added.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/territorialorder/payment/", "TerritorialOrderPaymentWS");

	public TerritorialOrderPaymentWSProxy()
	{
		// Delegates to the URL constructor with a fixed local endpoint, so the namespace
		// registration below is written only once.
		this("http://localhost:9393/vms-ws/services/");
	}

	public TerritorialOrderPaymentWSProxy(String endPointURL)
	{
		con = new SOAPConnection(endPointURL);
		// Registers five package and namespace pairs on the connection before any operation can
		// run; the context, criteria and entity classes passed to invoke come from these packages.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}


	public void delete(InvocationContext param0, java.lang.Long param1) throws SOAPException
	{
		// The result class is null and the value invoke returns is ignored, since delete returns
		// nothing.
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/payment/xsd/", "delete"), new String[] { "param0", "param1"}, new Object[] { param0, param1}, null);
	}

	public TerritorialOrderPayment save(InvocationContext param0, TerritorialOrderPayment param1) throws SOAPException
	{
		// The same class is passed to invoke and used for the cast; a null reply comes back as
		// null, because casting null never fails.
		Object retval = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/payment/xsd/", "save"), new String[] { "param0", "param1"}, new Object[] { param0, param1}, TerritorialOrderPayment.class);
		return (TerritorialOrderPayment) retval;
	}

	public void erase(InvocationContext param0, java.lang.Long param1) throws SOAPException
	{
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/payment/xsd/", "erase"), new String[] { "param0", "param1"}, new Object[] { param0, param1}, null);
	}

	public java.lang.Integer getCount(InvocationContext param0, TerritorialOrderPaymentSearchCriteria param1) throws SOAPException
	{
		Object retval = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/payment/xsd/", "getCount"), new String[] { "param0", "param1"}, new Object[] { param0, param1}, java.lang.Integer.class);
		return (java.lang.Integer) retval;
	}

	public SearchResultList getList(InvocationContext param0, TerritorialOrderPaymentSearchCriteria param1) throws SOAPException
	{
		Object retval = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/payment/xsd/", "getList"), new String[] { "param0", "param1"}, new Object[] { param0, param1}, SearchResultList.class);
		return (SearchResultList) retval;
	}

	public java.lang.Integer getRowIndex(InvocationContext param0, TerritorialOrderPaymentSearchCriteria param1, java.lang.Long param2) throws SOAPException
	{
		// The only call with three arguments: the name array and the value array are paired by
		// position, so both must keep the same length and order.
		Object retval = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/payment/xsd/", "getRowIndex"), new String[] { "param0", "param1", "param2"}, new Object[] { param0, param1, param2}, java.lang.Integer.class);
		return (java.lang.Integer) retval;
	}

	public TerritorialOrderPayment[] importFrom_1C(InvocationContext param0, java.lang.String param1) throws SOAPException
	{
		// Sends a plain string and expects an array of entities; the array class is passed so the
		// cast to TerritorialOrderPayment[] matches.
		Object retval = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/payment/xsd/", "importFrom_1C"), new String[] { "param0", "param1"}, new Object[] { param0, param1}, TerritorialOrderPayment[].class);
		return (TerritorialOrderPayment[]) retval;
	}


	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate()
	{
		// A new criteria object is made on every call, so a caller can fill it without touching
		// anyone else's; its type is the one the _universal methods cast criteria to.
		return new TerritorialOrderPaymentSearchCriteria();
	}


	public Long _universalGetId(Object object)
	{
		// Throws ClassCastException for an object that is not a TerritorialOrderPayment and
		// NullPointerException for null.
		return ((TerritorialOrderPayment) object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException
	{
		// Casting through Object compiles whatever the relation of the two context types. At run
		// time the context must be an ru.branerix.ws.objects.InvocationContext and the criteria a
		// TerritorialOrderPaymentSearchCriteria, or ClassCastException is thrown.
		return this.getCount((InvocationContext)(Object)context, (TerritorialOrderPaymentSearchCriteria)criteria);
	}
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException
	{
		// Uses the same casts as _universalGetCount; the id is passed through unchanged.
		return this.getRowIndex((InvocationContext)(Object)context, (TerritorialOrderPaymentSearchCriteria)criteria, id);
	}
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException
	{
		// Compiles because SearchResultList is an ISearchResultList.
		return this.getList((InvocationContext)(Object)context, (TerritorialOrderPaymentSearchCriteria)criteria);
	}

	@Override
	public TerritorialOrderPayment _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException
	{
		// Finds one entity through the list operation. The template criteria is narrowed to a
		// one-element id list, which also guarantees the criteria cast in _universalLoadList
		// succeeds. Example: id 42 gives idList {42}; an empty result returns null, otherwise
		// element 0 is cast to TerritorialOrderPayment.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[]{id});
		
		ISearchResultList list = this._universalLoadList(context, sc);
		return (TerritorialOrderPayment) (list.isEmpty() ? null : list.getObjList()[0]);
	}
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException
	{
		// The entity must be a TerritorialOrderPayment; the object the service returns is handed
		// back as Object.
		return this.save((InvocationContext)(Object)context, (TerritorialOrderPayment)entity);
	}
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException
	{
		this.delete((InvocationContext)(Object)context, id);
	}
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException
	{
		this.erase((InvocationContext)(Object)context, id);
	}
}
