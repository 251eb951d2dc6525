/*
 * Wraps the remote service for links between transports and attachments in typed methods and in
 * the generic UniversalListProxy contract. Calls flow from the _universal methods, which cast
 * generic context and criteria arguments to InvocationContext and
 * Transport2AttachmentsLinkSearchCriteria, into the typed methods, which send one named SOAP
 * operation each over the shared connection and cast the reply. Parameters go by position as
 * param0 to param2, and void operations pass null as the result class. The connection and its
 * namespace registrations are created once in the constructor and shared by every later call.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Transport2AttachmentsLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Transport2AttachmentsLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Transport2AttachmentsLinkWSProxy implements UniversalListProxy {
    /**
     * This QName names the service on every invoke; each operation QName sits in a second
     * namespace ending in xsd/.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/transport/link/", "Transport2AttachmentsLinkWS");
    protected SOAPConnection con;

    /**
     * The default constructor points at a fixed local endpoint; other servers need the URL
     * constructor.
     */
    public Transport2AttachmentsLinkWSProxy() {
        this("http://localhost:9393/vms-ws/services/");
    }

    public Transport2AttachmentsLinkWSProxy(String endPointURL) {
        // Before any operation can be invoked, each Java package of the exchanged objects is
        // paired here with an XML namespace URI.
        con = new SOAPConnection(endPointURL);
        con.registerNamespace("ru.branerix.ws.objects","http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core","http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms","http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.branerix.ru/objects/vms/entities/");
    }

    public void delete(InvocationContext param0 ,Long param1 ) throws SOAPException {
        // No reply type is given, so the call yields no value to the caller.
        con.invoke(serviceQName, 
                new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "delete"),
                new String[]{"param0" ,"param1" },
                new Object[]{param0 ,param1 },
                null);
    }
    
    public Transport2AttachmentsLink save(InvocationContext param0 ,Transport2AttachmentsLink param1 ) throws SOAPException {
        Object obj = con.invoke(serviceQName, 
                new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "save"),
                new String[]{"param0" ,"param1" },
                new Object[]{param0 ,param1 },
                Transport2AttachmentsLink.class);
        
        // The reply is requested as Transport2AttachmentsLink.class; a reply of another type makes
        // this cast throw ClassCastException.
        return (Transport2AttachmentsLink)obj;
    }
    
    public void erase(InvocationContext param0 ,Long param1 ) throws SOAPException {
        con.invoke(serviceQName, 
                new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "erase"),
                new String[]{"param0" ,"param1" },
                new Object[]{param0 ,param1 },
                null);
    }
    
    public Integer getCount(InvocationContext param0 ,Transport2AttachmentsLinkSearchCriteria param1 ) throws SOAPException {
        Object obj = con.invoke(serviceQName, 
                new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "getCount"),
                new String[]{"param0" ,"param1" },
                new Object[]{param0 ,param1 },
                Integer.class);
        
        // The count comes back as an Integer object, not an int.
        return (Integer)obj;
    }
    
    public SearchResultList getList(InvocationContext param0 ,Transport2AttachmentsLinkSearchCriteria param1 ) throws SOAPException {
        Object obj = con.invoke(serviceQName, 
                new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "getList"),
                new String[]{"param0" ,"param1" },
                new Object[]{param0 ,param1 },
                SearchResultList.class);
        
        return (SearchResultList)obj;
    }
    
    /**
     * The id under lookup is sent as param2, after the context and the criteria.
     */
    public Integer getRowIndex(InvocationContext param0 ,Transport2AttachmentsLinkSearchCriteria param1 ,Long param2 ) throws SOAPException {
        Object obj = con.invoke(serviceQName, 
                new QName("http://ws.branerix.ru/business/vms/transport/link/xsd/", "getRowIndex"),
                new String[]{"param0" ,"param1" ,"param2" },
                new Object[]{param0 ,param1 ,param2 },
                Integer.class);
        
        return (Integer)obj;
    }
    
    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        // Each call builds a new criteria object of the exact type cast to in _universalGetCount,
        // _universalGetRowIndex and _universalLoadList, so criteria made here are accepted there.
        return new Transport2AttachmentsLinkSearchCriteria();
    }

    @Override
    public Long _universalGetId(Object object) {
        // Non-link objects cause ClassCastException; a null object causes NullPointerException.
        return ((Transport2AttachmentsLink)object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
        // Criteria of another type throw ClassCastException here, before anything is sent to the
        // server.
        return getCount((InvocationContext) (Object) context, (Transport2AttachmentsLinkSearchCriteria)criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException {
        return getRowIndex((InvocationContext) (Object) context, (Transport2AttachmentsLinkSearchCriteria)criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
        return getList((InvocationContext) (Object) context, (Transport2AttachmentsLinkSearchCriteria)criteria);
    }

    @Override
    public Transport2AttachmentsLink _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        // The template is reused for a single-entity fetch: with id 15 the idList becomes [15],
        // the list query runs, and the first returned link is the result, or null when nothing
        // matches.
        CommonSearchCriteria sc =_getSearchCriteriaTemplate();
        sc.setIdList(new Long[]{id});
        ISearchResultList  list = _universalLoadList(context, sc);
        return (Transport2AttachmentsLink)  (list.isEmpty()? null : list.getObjList()[0]);
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext objTemplate, Object entity) throws SOAPException {
        // The entity must be a Transport2AttachmentsLink, and the result is whatever the server
        // returns from save.
        return save((InvocationContext) (Object) objTemplate,(Transport2AttachmentsLink)entity);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext objTemplate, Long id) throws SOAPException {
        delete((InvocationContext) (Object) objTemplate, id);
    }
    
    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext objTemplate, Long id) throws SOAPException {
        // Sends the erase operation, distinct from delete, with the same context and id
        // parameters.
        erase((InvocationContext) (Object) objTemplate, id);
    }
}
