/*
 * Exposes a remote transport-status directory service as a typed client and also as a generic
 * UniversalListProxy. Each typed method sends one SOAP operation through the shared
 * SOAPConnection, with positional parts named param0, param1 and so on, and casts the decoded
 * reply. The _universal methods downcast the generic context and criteria to the concrete types
 * and delegate to the typed calls. The constructor must register the package-to-namespace mappings
 * on the connection before any call goes out.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.TransportStatusSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TransportStatus;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TransportStatusWSProxy implements UniversalListProxy
{    
    /**
     * Created once in the constructor and reused by every operation, so all calls from one proxy
     * share the same endpoint and namespace registrations.
     */
    protected SOAPConnection con;
    /**
     * Every invoke names this service, while each operation QName uses the separate xsd namespace.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/transportstatus/", "TransportStatusWS");
    
    public TransportStatusWSProxy()
    {
    	// Falls back to a fixed local endpoint, so production code needs the URL-taking
    	// constructor.
    	this("http://localhost:9393/vms-ws/services/");
    }

    public TransportStatusWSProxy(String endPointURL)
    {
    	con = new SOAPConnection(endPointURL);
        // Each call pairs a Java package with an XML namespace URI, so objects from these packages
        // can be mapped to and from the wire. A type from an unregistered package would have no
        // namespace here.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }


    /**
     * The part names param0 and param1 are positional wire names and must match the service's
     * operation. A null return class tells invoke that no result is expected.
     */
    public void delete(InvocationContext context, Long param1) throws SOAPException {
        con.invoke(serviceQName,
                   new QName("http://ws.branerix.ru/business/vms/directories/transportstatus/xsd/", "delete"),
                   new String[]{"param0", "param1"},
                   new Object[]{context, param1},
                   null); }
    /**
     * Passing TransportStatus.class tells the connection which type to build from the response,
     * which makes the cast below hold.
     */
    public TransportStatus save(InvocationContext context, TransportStatus param1) throws SOAPException {
        Object ret = con.invoke(serviceQName,
                   new QName("http://ws.branerix.ru/business/vms/directories/transportstatus/xsd/", "save"),
                   new String[]{"param0", "param1"},
                   new Object[]{context, param1},
                   TransportStatus.class);
        return (TransportStatus)ret;
    }
    /**
     * Same message shape as delete, differing only in the operation name sent.
     */
    public void erase(InvocationContext context, Long param1) throws SOAPException {
        con.invoke(serviceQName,
                   new QName("http://ws.branerix.ru/business/vms/directories/transportstatus/xsd/", "erase"),
                   new String[]{"param0", "param1"},
                   new Object[]{context, param1},
                   null); }
    /**
     * Counts the matches for the criteria on the server side, without fetching the rows.
     */
    public Integer getCount(InvocationContext param0, TransportStatusSearchCriteria param1) throws SOAPException {
        Object ret = con.invoke(serviceQName,
                   new QName("http://ws.branerix.ru/business/vms/directories/transportstatus/xsd/", "getCount"),
                   new String[]{"param0", "param1"},
                   new Object[]{param0, param1},
                   Integer.class);
        return (Integer)ret;
    }
    public SearchResultList getList(InvocationContext param0, TransportStatusSearchCriteria param1) throws SOAPException {
        Object ret = con.invoke(serviceQName,
                   new QName("http://ws.branerix.ru/business/vms/directories/transportstatus/xsd/", "getList"),
                   new String[]{"param0", "param1"},
                   new Object[]{param0, param1},
                   SearchResultList.class);
        return (SearchResultList)ret;
    }
    
    /**
     * Sends the criteria together with an object id. The server finds the row position of that
     * object within the result the criteria would produce.
     */
    public Integer getRowIndex(InvocationContext param0, TransportStatusSearchCriteria param1, Long param2) throws SOAPException {
        Object ret = con.invoke(serviceQName,
                   new QName("http://ws.branerix.ru/business/vms/directories/transportstatus/xsd/", "getRowIndex"),
                   new String[]{"param0", "param1", "param2"},
                   new Object[]{param0, param1, param2},
                   Integer.class);
        return (Integer)ret;
    }

    
    /**
     * Returns TransportStatusSearchCriteria, the same subtype that the _universal methods cast to.
     * Any other criteria object passed to them throws ClassCastException.
     */
    public CommonSearchCriteria _getSearchCriteriaTemplate()
    {
        return new TransportStatusSearchCriteria();
    }

    /**
     * Throws ClassCastException unless obj is a TransportStatus.
     */
    public Long _universalGetId(Object obj)
    {
        return ((TransportStatus)obj).getId();
    }
    
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) throws SOAPException
    {
        return getCount((InvocationContext)context, (TransportStatusSearchCriteria)sc);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc, Long id) throws SOAPException
    {
        return getRowIndex((InvocationContext)context, (TransportStatusSearchCriteria)sc, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) throws SOAPException
    {
        return getList((InvocationContext)context, (TransportStatusSearchCriteria)sc);
    }

    public TransportStatus _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objId) throws SOAPException
    {
        // Looks up a single object by restricting a fresh criteria template to one id and reusing
        // the list call. For objId 7 the request carries id list [7], and the first returned
        // element, or null when nothing matches, is the result.
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        sc.setIdList(new Long[]{objId});
        ISearchResultList list = _universalLoadList(context, sc);
        
        // Only the first element is read. If several objects came back, the rest would be ignored.
        return (TransportStatus)(list.isEmpty()? null : list.getObjList()[0]);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) throws SOAPException
    {
        return save((InvocationContext)context, (TransportStatus)obj);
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
