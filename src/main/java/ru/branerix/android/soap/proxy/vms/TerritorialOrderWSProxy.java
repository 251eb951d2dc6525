/*
 * Client-side proxy for a remote SOAP service with the same call pattern as the other proxies.
 * Every operation sends named arguments through one SOAPConnection and casts the reply to the
 * class it passed to invoke. Beyond the shared operations, it has a remote getCurrentObject and
 * getRoadSectionInfo. The _universal methods adapt the UniversalListProxy interface by casting
 * generic arguments to TerritorialOrder types; unlike the sibling proxies,
 * _universalGetCurrentObject calls the remote getCurrentObject directly instead of running a list
 * search.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RoadSectionInfo;
import ru.branerix.ws.objects.vms.TerritorialOrderSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TerritorialOrder;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TerritorialOrderWSProxy	implements
		UniversalListProxy
{
	/**
	 * Created in the constructor and shared by all calls on this proxy.
	 */
	protected SOAPConnection con;
	/**
	 * Every operation below is sent under this service name, with operation names in the same
	 * namespace plus xsd/.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/territorialorder/", "TerritorialOrderWS");

	public TerritorialOrderWSProxy()
	{
		// Falls back to a fixed local endpoint by delegating to the URL constructor.
		this("http://localhost:9393/vms-ws/services/");
	}

	public TerritorialOrderWSProxy(String endPointURL)
	{
		con = new SOAPConnection(endPointURL);
		// These five registrations run once per proxy, before any invoke; they cover the packages
		// that InvocationContext, the criteria, the entities and RoadSectionInfo belong to.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}


	public void delete(InvocationContext param0, java.lang.Long param1) throws SOAPException
	{
		// No result class is given and the value invoke returns is dropped, because the method is
		// void.
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/xsd/", "delete"), new String[] { "param0", "param1"}, new Object[] { param0, param1}, null);
	}

	public TerritorialOrder save(InvocationContext param0, TerritorialOrder param1) throws SOAPException
	{
		// The returned entity is what the service sent back, not the param1 instance passed in.
		Object retval = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/xsd/", "save"), new String[] { "param0", "param1"}, new Object[] { param0, param1}, TerritorialOrder.class);
		return (TerritorialOrder) retval;
	}

	public void erase(InvocationContext param0, java.lang.Long param1) throws SOAPException
	{
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/xsd/", "erase"), new String[] { "param0", "param1"}, new Object[] { param0, param1}, null);
	}

	public java.lang.Integer getCount(InvocationContext param0, TerritorialOrderSearchCriteria param1) throws SOAPException
	{
		Object retval = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/xsd/", "getCount"), new String[] { "param0", "param1"}, new Object[] { param0, param1}, java.lang.Integer.class);
		return (java.lang.Integer) retval;
	}

	public TerritorialOrder getCurrentObject(InvocationContext param0, java.lang.Long param1) throws SOAPException
	{
		// Fetches one entity by id as its own remote operation; a null reply is returned as null.
		Object retval = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/xsd/", "getCurrentObject"), new String[] { "param0", "param1"}, new Object[] { param0, param1}, TerritorialOrder.class);
		return (TerritorialOrder) retval;
	}

	public SearchResultList getList(InvocationContext param0, TerritorialOrderSearchCriteria param1) throws SOAPException
	{
		Object retval = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/xsd/", "getList"), new String[] { "param0", "param1"}, new Object[] { param0, param1}, SearchResultList.class);
		return (SearchResultList) retval;
	}

	public java.lang.Integer getRowIndex(InvocationContext param0, TerritorialOrderSearchCriteria param1, java.lang.Long param2) throws SOAPException
	{
		// Names and values are matched by index, so adding an argument means extending both arrays
		// in the same order.
		Object retval = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/xsd/", "getRowIndex"), new String[] { "param0", "param1", "param2"}, new Object[] { param0, param1, param2}, java.lang.Integer.class);
		return (java.lang.Integer) retval;
	}

	public TerritorialOrder[] importFrom_1C(InvocationContext param0, java.lang.String param1) throws SOAPException
	{
		// Takes a plain string and returns the array class passed to invoke; the cast fails if the
		// reply is some other non-null type.
		Object retval = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/xsd/", "importFrom_1C"), new String[] { "param0", "param1"}, new Object[] { param0, param1}, TerritorialOrder[].class);
		return (TerritorialOrder[]) retval;
	}

	public RoadSectionInfo[] getRoadSectionInfo(InvocationContext param0, TerritorialOrderSearchCriteria param1) throws SOAPException
	{
		// Filters with the same criteria type as getList but returns RoadSectionInfo objects
		// instead of entities; no _universal method calls it.
		Object retval = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/xsd/", "getRoadSectionInfo"), new String[] { "param0", "param1"}, new Object[] { param0, param1}, RoadSectionInfo[].class);
		return (RoadSectionInfo[]) retval;
	}


	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate()
	{
		// Each call makes a new criteria object whose type matches the casts in the _universal
		// methods below.
		return new TerritorialOrderSearchCriteria();
	}


	public Long _universalGetId(Object object)
	{
		// The object must be a TerritorialOrder; null leads to NullPointerException.
		return ((TerritorialOrder) object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException
	{
		// The cast through Object always compiles, but the context must really be an
		// ru.branerix.ws.objects.InvocationContext. The criteria must be a
		// TerritorialOrderSearchCriteria, for example one from _getSearchCriteriaTemplate.
		return this.getCount((InvocationContext)(Object)context, (TerritorialOrderSearchCriteria)criteria);
	}
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException
	{
		// Uses the same casting rules as _universalGetCount, with the id forwarded as is.
		return this.getRowIndex((InvocationContext)(Object)context, (TerritorialOrderSearchCriteria)criteria, id);
	}
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException
	{
		// The SearchResultList from getList is returned directly as an ISearchResultList.
		return this.getList((InvocationContext)(Object)context, (TerritorialOrderSearchCriteria)criteria);
	}

	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException
	{
		// Goes straight to the remote getCurrentObject, so no search criteria are built, and
		// whatever that call returns, null included, is passed on.
		return this.getCurrentObject((InvocationContext)(Object)context, id);
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException
	{
		// A non-TerritorialOrder entity fails the cast before anything is sent.
		return this.save((InvocationContext)(Object)context, (TerritorialOrder)entity);
	}
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException
	{
		// Delete and erase both take only an id and return nothing; they differ only in the
		// operation name sent.
		this.delete((InvocationContext)(Object)context, id);
	}
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException
	{
		this.erase((InvocationContext)(Object)context, id);
	}
}
