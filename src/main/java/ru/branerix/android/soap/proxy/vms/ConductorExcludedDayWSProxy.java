/*
 * Client-side proxy that maps ConductorExcludedDay operations onto one remote SOAP service and
 * also fits them to the generic UniversalListProxy contract. All calls share one SOAPConnection,
 * which the constructor creates and loads with namespace pairs. Each typed method passes the
 * service name, an operation name, the parameter names and values, and the expected reply class to
 * invoke. The _universal methods narrow the generic arguments by casting and delegate to the typed
 * methods. _universalGetCurrentObject builds on _getSearchCriteriaTemplate and _universalLoadList
 * to fetch one record by id.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ConductorExcludedDaySearchCriteria;
import ru.branerix.ws.objects.vms.entities.ConductorExcludedDay;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ConductorExcludedDayWSProxy implements UniversalListProxy
{
	/**
	 * One connection per proxy, created in the constructor and reused by every operation below.
	 */
	protected SOAPConnection con;
    /**
     * Service name for all calls; each operation QName uses this namespace with xsd/ appended.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/conductor/excludedday/", "ConductorExcludedDayWS");
   
    public ConductorExcludedDayWSProxy()
    {
        // Delegates to the URL constructor with a fixed local endpoint.
        this("http://localhost:9393/vms-ws/services/");
    }

    public ConductorExcludedDayWSProxy(String endPointURL) 
    {
        con = new SOAPConnection(endPointURL);
        // Registers the five package-to-namespace pairs on the connection before the constructor
        // returns, so they are set before any operation can run.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }

    
    public void delete(InvocationContext param0,java.lang.Long param1) throws SOAPException
    {
    	// The trailing null marks that no result object is expected; only the context and the id
    	// are sent.
    	con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/conductor/excludedday/xsd/", "delete"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
    }   

    public ConductorExcludedDay save(InvocationContext param0,ru.branerix.ws.objects.vms.entities.ConductorExcludedDay param1) throws SOAPException
    {
		// The result class tells invoke what the reply should hold; the cast returns null for a
		// null reply and throws ClassCastException for any other type.
		Object rc = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/conductor/excludedday/xsd/", "save"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, ConductorExcludedDay.class);
		return (ConductorExcludedDay) rc;
    }   

    public void erase(InvocationContext param0,java.lang.Long param1) throws SOAPException
    {
    	con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/conductor/excludedday/xsd/", "erase"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
    }   

    public java.lang.Integer getCount(InvocationContext param0,ConductorExcludedDaySearchCriteria param1) throws SOAPException
    {
		Object rc = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/conductor/excludedday/xsd/", "getCount"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, Integer.class);
		return (java.lang.Integer) rc;
    }   

    public SearchResultList getList(InvocationContext param0,ConductorExcludedDaySearchCriteria param1) throws SOAPException
    {
		Object rc = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/conductor/excludedday/xsd/", "getList"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, SearchResultList.class);
		return (SearchResultList) rc;
    }   

    /**
     * The id is sent as a third parameter next to the criteria, and the server's Integer is
     * returned unchanged.
     */
    public java.lang.Integer getRowIndex(InvocationContext param0,ConductorExcludedDaySearchCriteria param1,java.lang.Long param2) throws SOAPException
    {
		Object rc = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/conductor/excludedday/xsd/", "getRowIndex"), new String[]{"param0", "param1", "param2"}, new Object[]{param0, param1, param2}, Integer.class);
		return (java.lang.Integer) rc;
    }   

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() 
	{
		// Each call gives a new criteria object of exactly the type the casts in the _universal
		// methods need.
		return new ConductorExcludedDaySearchCriteria();
	}

	public Long _universalGetId(Object object) 
	{
		// A non-ConductorExcludedDay argument throws ClassCastException; a null id is passed
		// through as-is.
		return ((ConductorExcludedDay)object).getId();
	}

	
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException 
	{
		// Casting via Object bridges two unrelated InvocationContext types; a context that is not
		// the ru.branerix.ws.objects kind throws ClassCastException, as does criteria not created by
		// _getSearchCriteriaTemplate.
		return getCount((InvocationContext) (Object) context, (ConductorExcludedDaySearchCriteria)criteria);
	}

	
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException 
	{
		return getRowIndex((InvocationContext) (Object) context, (ConductorExcludedDaySearchCriteria) criteria, id);
	}

	
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException 
	{
		return getList((InvocationContext) (Object) context, (ConductorExcludedDaySearchCriteria) criteria);
	}

	@Override
	public ConductorExcludedDay _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException 
	{
		// Fetches one record by id: for id 7, the template gets the id list {7} and is loaded
		// through _universalLoadList, whose cast it satisfies because it came from the template.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();

		sc.setIdList(new Long[] { id });

		ISearchResultList list = _universalLoadList(context, sc);

		// Returns null for an empty result; otherwise the first object is returned and any others
		// are dropped, with a ClassCastException if it is not a ConductorExcludedDay.
		return (ConductorExcludedDay) (list.isEmpty()?null:list.getObjList()[0]);
	}

	
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException 
	{
		// The value returned is the one decoded from the server's reply, not the argument passed
		// in.
		return save((InvocationContext) (Object) context, (ConductorExcludedDay)object);
	}

	
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException 
	{
		delete((InvocationContext) (Object) context, id);
	}

	
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException 
	{
		erase((InvocationContext) (Object) context, id);
	}
}
