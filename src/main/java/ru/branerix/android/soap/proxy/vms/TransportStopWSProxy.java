/*
 * Wraps a remote transport-stop directory service as a typed SOAP client and as a generic
 * UniversalListProxy. The typed methods send one operation each through the SOAPConnection built
 * in the constructor, using positional parts param0, param1 and so on. The declared return class
 * decodes the reply. The _universal methods cast generic contexts, criteria and objects to the
 * concrete types and delegate. Lookups by id reuse the list operation with an id-restricted
 * criteria template.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TransportStop;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TransportStopWSProxy implements UniversalListProxy
{    
    /**
     * One connection per proxy, configured in the constructor and shared by all operations.
     */
    protected SOAPConnection con;
    /**
     * The service QName sent with every call. Operation QNames use the xsd sub-namespace instead.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/transport-stop/", "TransportStopWS");
    
    public TransportStopWSProxy()
    {
    	// Uses a fixed local endpoint. Other deployments must use the String constructor.
    	this("http://localhost:9393/vms-ws/services/");
    }

    public TransportStopWSProxy(String endPointURL)
    {
    	con = new SOAPConnection(endPointURL);
        // Maps each Java package to its XML namespace. The registrations happen here so they are
        // in place before the first invoke.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }


    /**
     * The parameter names must match the server's part names exactly. A null result class means
     * the reply body is not decoded into an object.
     */
    public void delete(InvocationContext context, Long param1) throws SOAPException {
        con.invoke(serviceQName,
                   new QName("http://ws.branerix.ru/business/vms/directories/transport-stop/xsd/", "delete"),
                   new String[]{"param0", "param1"},
                   new Object[]{context, param1},
                   null); }
    /**
     * TransportStop.class selects the type decoded from the response, and the cast below relies on
     * it.
     */
    public TransportStop save(InvocationContext context, TransportStop param1) throws SOAPException {
        Object ret = con.invoke(serviceQName,
                   new QName("http://ws.branerix.ru/business/vms/directories/transport-stop/xsd/", "save"),
                   new String[]{"param0", "param1"},
                   new Object[]{context, param1},
                   TransportStop.class);
        return (TransportStop)ret;
    }
    /**
     * Identical to delete apart from the operation name.
     */
    public void erase(InvocationContext context, Long param1) throws SOAPException {
        con.invoke(serviceQName,
                   new QName("http://ws.branerix.ru/business/vms/directories/transport-stop/xsd/", "erase"),
                   new String[]{"param0", "param1"},
                   new Object[]{context, param1},
                   null); }
    /**
     * Uses the generic DirectoriesSearchCriteria rather than a stop-specific criteria type, and
     * the _universal casts below expect that same type.
     */
    public Integer getCount(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
        Object ret = con.invoke(serviceQName,
                   new QName("http://ws.branerix.ru/business/vms/directories/transport-stop/xsd/", "getCount"),
                   new String[]{"param0", "param1"},
                   new Object[]{param0, param1},
                   Integer.class);
        return (Integer)ret;
    }
    /**
     * The decoded SearchResultList is returned directly and also serves as the ISearchResultList
     * for the generic interface.
     */
    public SearchResultList getList(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
        Object ret = con.invoke(serviceQName,
                   new QName("http://ws.branerix.ru/business/vms/directories/transport-stop/xsd/", "getList"),
                   new String[]{"param0", "param1"},
                   new Object[]{param0, param1},
                   SearchResultList.class);
        return (SearchResultList)ret;
    }
    /**
     * Adds the object id as the third positional part, param2, so the server can report where that
     * object falls in the criteria's result.
     */
    public Integer getRowIndex(InvocationContext param0, DirectoriesSearchCriteria param1, Long param2) throws SOAPException {
        Object ret = con.invoke(serviceQName,
                   new QName("http://ws.branerix.ru/business/vms/directories/transport-stop/xsd/", "getRowIndex"),
                   new String[]{"param0", "param1", "param2"},
                   new Object[]{param0, param1, param2},
                   Integer.class);
        return (Integer)ret;
    }
    
    public CommonSearchCriteria _getSearchCriteriaTemplate()
    {
        // Must stay in step with the DirectoriesSearchCriteria casts below, or generic callers
        // using this template would fail with ClassCastException.
        return new DirectoriesSearchCriteria();
    }

    public Long _universalGetId(Object obj)
    {
        // Callers must pass a TransportStop; any other object makes this cast fail.
        return ((TransportStop)obj).getId();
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

    public TransportStop _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objId) throws SOAPException
    {
        // Turns a single-id lookup into a list query. The template gets an id list holding only
        // objId, and the result is the first element, or null when the list is empty. For objId
        // 12, an empty reply yields null and a one-element reply yields that stop.
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        sc.setIdList(new Long[]{objId});
        ISearchResultList list = _universalLoadList(context, sc);
        
        // Any extra matches after the first are ignored.
        return (TransportStop)(list.isEmpty()? null : list.getObjList()[0]);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) throws SOAPException
    {
        return save((InvocationContext)context, (TransportStop)obj);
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
