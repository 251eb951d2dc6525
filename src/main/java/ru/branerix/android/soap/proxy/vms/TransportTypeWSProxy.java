/*
 * Gives typed and generic (UniversalListProxy) access to a remote transport-type directory service
 * over SOAP. Every typed method builds one invoke on the shared connection, naming the service,
 * the operation QName and the positional parts param0, param1 and so on. It then casts whatever
 * type the connection decoded. The _universal methods downcast their generic arguments to the
 * concrete context, criteria and entity types and delegate. The namespace registrations in the
 * constructor have to exist before any call.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TransportType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TransportTypeWSProxy implements UniversalListProxy
{    
    /**
     * Built once per proxy and reused by every call, so the endpoint and namespace setup are fixed
     * after construction.
     */
    protected SOAPConnection con;
    /**
     * Service name sent with every request. Operation names sit in the xsd sub-namespace.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/transporttype/", "TransportTypeWS");
    
    public TransportTypeWSProxy()
    {
    	// Defaults to a fixed local endpoint. Use the String constructor to reach another server.
    	this("http://localhost:9393/vms-ws/services/");
    }

    public TransportTypeWSProxy(String endPointURL)
    {
    	con = new SOAPConnection(endPointURL);
        // Registers package-to-namespace pairs so entity and criteria objects from these packages
        // are serialised under the right XML namespace.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }


    /**
     * The positional part names must match the service's operation signature. The null result
     * class means no response object is decoded.
     */
    public void delete(InvocationContext context, Long param1) throws SOAPException {
        con.invoke(serviceQName,
                   new QName("http://ws.branerix.ru/business/vms/directories/transporttype/xsd/", "delete"),
                   new String[]{"param0", "param1"},
                   new Object[]{context, param1},
                   null); }
    /**
     * TransportType.class tells the connection what to decode from the reply, which the cast below
     * depends on.
     */
    public TransportType save(InvocationContext param0, TransportType param1) throws SOAPException {
        Object ret = con.invoke(serviceQName,
                   new QName("http://ws.branerix.ru/business/vms/directories/transporttype/xsd/", "save"),
                   new String[]{"param0", "param1"},
                   new Object[]{param0, param1},
                   TransportType.class);
        return (TransportType)ret;
    }
    /**
     * Shares its message shape with delete. Only the operation name differs.
     */
    public void erase(InvocationContext param0, Long param1) throws SOAPException {
        con.invoke(serviceQName,
                   new QName("http://ws.branerix.ru/business/vms/directories/transporttype/xsd/", "erase"),
                   new String[]{"param0", "param1"},
                   new Object[]{param0, param1},
                   null); }
    /**
     * Takes the plain DirectoriesSearchCriteria, matching the template below and the casts in the
     * generic methods.
     */
    public Integer getCount(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
        Object ret = con.invoke(serviceQName,
                   new QName("http://ws.branerix.ru/business/vms/directories/transporttype/xsd/", "getCount"),
                   new String[]{"param0", "param1"},
                   new Object[]{param0, param1},
                   Integer.class);
        return (Integer)ret;
    }
    public SearchResultList getList(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
        Object ret = con.invoke(serviceQName,
                   new QName("http://ws.branerix.ru/business/vms/directories/transporttype/xsd/", "getList"),
                   new String[]{"param0", "param1"},
                   new Object[]{param0, param1},
                   SearchResultList.class);
        return (SearchResultList)ret;
    }
    /**
     * Sends an object id alongside the criteria, so the server returns that object's row position
     * in the filtered result.
     */
    public Integer getRowIndex(InvocationContext param0, DirectoriesSearchCriteria param1, Long param2) throws SOAPException{
        Object ret = con.invoke(serviceQName,
                   new QName("http://ws.branerix.ru/business/vms/directories/transporttype/xsd/", "getRowIndex"),
                   new String[]{"param0", "param1", "param2"},
                   new Object[]{param0, param1, param2},
                   Integer.class);
        return (Integer)ret;
    }

    
    public CommonSearchCriteria _getSearchCriteriaTemplate()
    {
        // The generic methods cast criteria to DirectoriesSearchCriteria, so this template is
        // guaranteed to pass those casts.
        return new DirectoriesSearchCriteria();
    }

    public Long _universalGetId(Object obj)
    {
        // Fails with ClassCastException for any object that is not a TransportType.
        return ((TransportType)obj).getId();
    }
    
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) throws SOAPException
    {
        return getCount((InvocationContext)context, (DirectoriesSearchCriteria)sc);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc, Long id) throws SOAPException
    {
        return getRowIndex((InvocationContext)context, (DirectoriesSearchCriteria)sc, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) throws SOAPException
    {
        return getList((InvocationContext)context, (DirectoriesSearchCriteria)sc);
    }

    public TransportType _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objId) throws SOAPException
    {
        // Reuses the list operation for a single fetch. A fresh template is restricted to the id
        // list [objId], so for objId 3 the result is the first returned type, or null if nothing
        // matched.
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        sc.setIdList(new Long[]{objId});
        ISearchResultList list = _universalLoadList(context, sc);
        
        // Only index 0 is taken. Further matches, if any, are dropped.
        return (TransportType)(list.isEmpty()? null : list.getObjList()[0]);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) throws SOAPException
    {
        return save((InvocationContext)context, (TransportType)obj);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException
    {
        delete((InvocationContext)context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException
    {
        erase((InvocationContext)context, id);
    }

}
