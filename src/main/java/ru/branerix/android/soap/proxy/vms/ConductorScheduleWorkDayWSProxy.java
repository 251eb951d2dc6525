/*
 * Client-side proxy that maps ConductorScheduleWorkDay operations onto one remote SOAP service and
 * also fits them to the generic UniversalListProxy contract. The constructor sets up one
 * SOAPConnection and registers namespaces on it. Every typed method sends the service name, an
 * operation name, the named parameters and the expected reply class to invoke. Besides the usual
 * delete, save, erase, count, list and row-index calls, this service has one more operation that
 * takes search criteria and returns an Integer. The _universal methods cast generic arguments to
 * the concrete types and delegate to the typed methods; _universalGetCurrentObject combines the
 * criteria template with the list call to fetch one record.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ConductorScheduleWorkDaySearchCriteria;
import ru.branerix.ws.objects.vms.entities.ConductorScheduleWorkDay;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ConductorScheduleWorkDayWSProxy implements UniversalListProxy
{
	/**
	 * Created once in the constructor and shared by all operations of this proxy.
	 */
	protected SOAPConnection con;
    /**
     * Service name sent with each call; every operation QName uses this namespace followed by
     * xsd/.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/conductor/schedule/", "ConductorScheduleWorkDayWS");
    
    public ConductorScheduleWorkDayWSProxy()
    {
        // Uses a fixed local endpoint and otherwise matches the URL constructor.
        this("http://localhost:9393/vms-ws/services/");
    }

    public ConductorScheduleWorkDayWSProxy(String endPointURL) 
    {
        con = new SOAPConnection(endPointURL);
        // Registers five package-to-namespace pairs on the connection, all before any operation
        // can be called.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }

    
    public void delete(InvocationContext param0,java.lang.Long param1) throws SOAPException
    {
    	// No result class is passed because this operation returns nothing; the arguments are the
    	// context and the id.
    	con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/conductor/schedule/xsd/", "delete"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
    }   

    public ConductorScheduleWorkDay save(InvocationContext param0,ru.branerix.ws.objects.vms.entities.ConductorScheduleWorkDay param1) throws SOAPException
    {
		// The class argument names what the reply should hold; a null reply casts to null, and any
		// other type throws ClassCastException.
		Object rc = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/conductor/schedule/xsd/", "save"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, ConductorScheduleWorkDay.class);
		return (ConductorScheduleWorkDay) rc;
    }   

    public void erase(InvocationContext param0,java.lang.Long param1) throws SOAPException
    {
    	con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/conductor/schedule/xsd/", "erase"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
    }   

    public java.lang.Integer getCount(InvocationContext param0,ConductorScheduleWorkDaySearchCriteria param1) throws SOAPException
    {
		Object rc = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/conductor/schedule/xsd/", "getCount"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, Integer.class);
		return (java.lang.Integer) rc;
    }   

    public SearchResultList getList(InvocationContext param0,ConductorScheduleWorkDaySearchCriteria param1) throws SOAPException
    {
		Object rc = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/conductor/schedule/xsd/", "getList"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, SearchResultList.class);
		return (SearchResultList) rc;
    }   

    /**
     * Sends the criteria plus an id as param2 and returns the Integer from the reply.
     */
    public java.lang.Integer getRowIndex(InvocationContext param0,ConductorScheduleWorkDaySearchCriteria param1,java.lang.Long param2) throws SOAPException
    {
		Object rc = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/conductor/schedule/xsd/", "getRowIndex"), new String[]{"param0", "param1", "param2"}, new Object[]{param0, param1, param2}, Integer.class);
		return (java.lang.Integer) rc;
    }   

    /**
     * Unlike the operations shared with the other proxies, this one is not reachable through the
     * _universal methods and must be called directly.
     */
    public java.lang.Integer createScheduleForConductor(InvocationContext param0,ConductorScheduleWorkDaySearchCriteria param1) throws SOAPException
    {
		// Sends the same context-plus-criteria pair as getCount and expects an Integer back, which
		// is returned as-is or as null.
		Object rc = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/conductor/schedule/xsd/", "createScheduleForConductor"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, Integer.class);
		return (java.lang.Integer) rc;
    }   

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() 
	{
		// Gives a new ConductorScheduleWorkDaySearchCriteria each time, which is the type every
		// _universal cast expects.
		return new ConductorScheduleWorkDaySearchCriteria();
	}

	public Long _universalGetId(Object object) 
	{
		// Any object that is not a ConductorScheduleWorkDay throws ClassCastException; the id is
		// returned as held, null included.
		return ((ConductorScheduleWorkDay)object).getId();
	}

	
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException 
	{
		// The double cast via Object converts between unrelated InvocationContext types and
		// succeeds only for a ru.branerix.ws.objects.InvocationContext; criteria must be
		// ConductorScheduleWorkDaySearchCriteria or ClassCastException follows.
		return getCount((InvocationContext) (Object) context, (ConductorScheduleWorkDaySearchCriteria)criteria);
	}

	
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException 
	{
		return getRowIndex((InvocationContext) (Object) context, (ConductorScheduleWorkDaySearchCriteria) criteria, id);
	}

	
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException 
	{
		return getList((InvocationContext) (Object) context, (ConductorScheduleWorkDaySearchCriteria) criteria);
	}

	@Override
	public ConductorScheduleWorkDay _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException 
	{
		// Loads one record by id, for example id 3: the template gets the id list {3} and is
		// passed through _universalLoadList, which accepts it because it came from
		// _getSearchCriteriaTemplate.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();

		sc.setIdList(new Long[] { id });

		ISearchResultList list = _universalLoadList(context, sc);

		// An empty result yields null; otherwise only the first object is returned, cast to
		// ConductorScheduleWorkDay.
		return (ConductorScheduleWorkDay) (list.isEmpty()?null:list.getObjList()[0]);
	}

	
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException 
	{
		// Returns the object decoded from the save reply rather than the argument itself.
		return save((InvocationContext) (Object) context, (ConductorScheduleWorkDay)object);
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
