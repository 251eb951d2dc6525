/*
 * Client-side proxy that maps CommunicationLuke operations onto one remote SOAP service and also
 * fits them to the generic UniversalListProxy contract. The constructor creates a single
 * SOAPConnection and registers namespaces on it. Each typed method then calls invoke on that
 * connection with four things: the service name, an operation name, the parameter names param0 to
 * paramN, and the expected result class. The _universal methods cast the generic context, criteria
 * and entity arguments to the concrete types and hand off to the typed methods. This lets generic
 * callers count, locate, load, save, delete and erase records without knowing the entity type.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.CommunicationLukeSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CommunicationLuke;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class CommunicationLukeWSProxy implements UniversalListProxy
{
	/**
	 * Shared by every remote call and created once in the constructor, so one proxy instance
	 * always talks to one endpoint.
	 */
	protected SOAPConnection con;
    /**
     * Sent with every invoke; the operation names use this same namespace with an xsd/ suffix
     * added.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/communication/luke/", "CommunicationLukeWS");
   
    public CommunicationLukeWSProxy()
    {
        // The no-argument form falls back to a fixed local endpoint and otherwise behaves like the
        // URL constructor.
        this("http://localhost:9393/vms-ws/services/");
    }

    public CommunicationLukeWSProxy(String endPointURL) 
    {
        con = new SOAPConnection(endPointURL);
        // Pairs each Java package of the shared object model with an XML namespace URI; all five
        // pairs are set before the constructor returns, so they are in place for every later call.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }

    
    public void delete(InvocationContext param0,java.lang.Long param1) throws SOAPException
    {
    	// A null result class is passed for operations that return nothing; the id travels as
    	// param1 after the context.
    	con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/communication/luke/xsd/", "delete"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
    }   

    public CommunicationLuke save(InvocationContext param0,ru.branerix.ws.objects.vms.entities.CommunicationLuke param1) throws SOAPException
    {
		// The class argument names what the reply should hold; the cast below yields null if rc is
		// null and throws ClassCastException if it is any other type.
		Object rc = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/communication/luke/xsd/", "save"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, CommunicationLuke.class);
		return (CommunicationLuke) rc;
    }   

    public void erase(InvocationContext param0,java.lang.Long param1) throws SOAPException
    {
    	con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/communication/luke/xsd/", "erase"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
    }   

    public java.lang.Integer getCount(InvocationContext param0,CommunicationLukeSearchCriteria param1) throws SOAPException
    {
		Object rc = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/communication/luke/xsd/", "getCount"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, Integer.class);
		return (java.lang.Integer) rc;
    }   

    public SearchResultList getList(InvocationContext param0,CommunicationLukeSearchCriteria param1) throws SOAPException
    {
		Object rc = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/communication/luke/xsd/", "getList"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, SearchResultList.class);
		return (SearchResultList) rc;
    }   

    /**
     * Sends the criteria and an id together and returns the server's Integer for that pair;
     * _universalGetRowIndex reaches it through the generic interface.
     */
    public java.lang.Integer getRowIndex(InvocationContext param0,CommunicationLukeSearchCriteria param1,java.lang.Long param2) throws SOAPException
    {
		Object rc = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/communication/luke/xsd/", "getRowIndex"), new String[]{"param0", "param1", "param2"}, new Object[]{param0, param1, param2}, Integer.class);
		return (java.lang.Integer) rc;
    }   

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() 
	{
		// A new criteria object on each call, so callers can fill it freely; its concrete type is
		// the one the casts in the _universal methods require.
		return new CommunicationLukeSearchCriteria();
	}

	public Long _universalGetId(Object object) 
	{
		// Throws ClassCastException for anything that is not a CommunicationLuke and returns
		// whatever getId holds, null included.
		return ((CommunicationLuke)object).getId();
	}

	
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException 
	{
		// The double cast goes through Object because the interface InvocationContext and the
		// ws.objects one are unrelated types; it only succeeds if callers pass a
		// ru.branerix.ws.objects.InvocationContext, otherwise ClassCastException. The criteria must
		// likewise come from _getSearchCriteriaTemplate.
		return getCount((InvocationContext) (Object) context, (CommunicationLukeSearchCriteria)criteria);
	}

	
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException 
	{
		return getRowIndex((InvocationContext) (Object) context, (CommunicationLukeSearchCriteria) criteria, id);
	}

	
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException 
	{
		return getList((InvocationContext) (Object) context, (CommunicationLukeSearchCriteria) criteria);
	}

	@Override
	public CommunicationLuke _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException 
	{
		// Looks up one record by id, for example id 42: the template criteria gets the id list
		// {42} and goes through _universalLoadList, so it passes that method's cast.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();

		sc.setIdList(new Long[] { id });

		ISearchResultList list = _universalLoadList(context, sc);

		// Only element 0 is read, and any further objects are ignored; an empty result gives null
		// rather than an exception.
		return (CommunicationLuke) (list.isEmpty()?null:list.getObjList()[0]);
	}

	
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException 
	{
		// Returns the object built from the server's reply, not the argument that was passed in.
		return save((InvocationContext) (Object) context, (CommunicationLuke)object);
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
