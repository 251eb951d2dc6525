/*
 * Proxies the remote ReactionRezult directory service over SOAP. Each typed method sends one
 * operation through the shared SOAPConnection with the context and an id, entity or
 * DirectoriesSearchCriteria, casting the reply to the requested class. The UniversalListProxy
 * methods narrow generic arguments and forward to those calls. Single-record lookup is built on
 * the list operation with an id filter rather than on its own remote call.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.events.entities.ReactionRezult;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ReactionRezultWSProxy implements UniversalListProxy {
    /**
     * Set up once in the constructor and used by every operation.
     */
    protected SOAPConnection con;
    /**
     * Sent as the service name on each invoke; the operation QNames add an xsd/ segment to this
     * namespace.
     */
    protected QName serviceQName = 
        new QName("http://ws.branerix.ru/business/events/directories/reaction-rezult/","ReactionRezultWS");
    
    /**
     * Forwards to the URL constructor with a fixed local-host endpoint.
     */
    public ReactionRezultWSProxy() {
        this("http://localhost:9393/vms-ws/services/");
    }
        
    public ReactionRezultWSProxy(String endPointURL) {
        con = new SOAPConnection(endPointURL);
        // Maps Java packages to XML namespace URIs ahead of any call. Unlike the rds proxies, this
        // set covers the events packages, where ReactionRezult lives, and leaves out vms and rds.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.events", "http://ws.branerix.ru/objects/events/");
        con.registerNamespace("ru.branerix.ws.objects.events.entities", "http://ws.branerix.ru/objects/events/entities/");
    }

    /**
     * Values pair with names by index: param0 is the context, param1 the id. A null result class
     * means no reply value is read.
     */
    public void delete(InvocationContext context, Long id) throws SOAPException {
        con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/events/directories/reaction-rezult/xsd/","delete"),
            new String[]{"param0", "param1"},
            new Object[]{context, id},
            null);
    }

    /**
     * Hands back the reply object cast to ReactionRezult, not the entity that was passed in.
     */
    public ReactionRezult save(InvocationContext context, ReactionRezult entity) throws SOAPException {
        Object result = con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/events/directories/reaction-rezult/xsd/","save"),
            new String[]{"param0", "param1"},
            new Object[]{context, entity},
            ReactionRezult.class);
        return (ReactionRezult) result;
    }

    /**
     * Same call shape as delete; only the operation name differs.
     */
    public void erase(InvocationContext context, Long id) throws SOAPException {
        con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/events/directories/reaction-rezult/xsd/","erase"),
            new String[]{"param0", "param1"},
            new Object[]{context, id},
            null);
    }

    public Integer getCount(InvocationContext context, DirectoriesSearchCriteria criteria) throws SOAPException {
        Object result = con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/events/directories/reaction-rezult/xsd/","getCount"),
            new String[]{"param0", "param1"},
            new Object[]{context, criteria},
            Integer.class);
        return (Integer) result;
    }

    public SearchResultList getList(InvocationContext context, DirectoriesSearchCriteria criteria) throws SOAPException {
        Object result = con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/events/directories/reaction-rezult/xsd/","getList"),
            new String[]{"param0", "param1"},
            new Object[]{context, criteria},
            SearchResultList.class);
        return (SearchResultList) result;
    }

    /**
     * The id goes as the third positional parameter, param2.
     */
    public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, Long id) throws SOAPException {
        Object result = con.invoke(serviceQName,
            new QName("http://ws.branerix.ru/business/events/directories/reaction-rezult/xsd/","getRowIndex"),
            new String[]{"param0", "param1", "param2"},
            new Object[]{context, criteria, id},
            Integer.class);
        return (Integer) result;
    }

    /**
     * An empty DirectoriesSearchCriteria typed as its base class. _universalGetCurrentObject feeds
     * it to _universalLoadList, whose cast to DirectoriesSearchCriteria succeeds only while this
     * returns that class.
     */
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        return new DirectoriesSearchCriteria();
    }

    public Long _universalGetId(Object object) {
        return ((ReactionRezult)object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,
        ISearchCriteria criteria) throws SOAPException {
        // Casting through Object lets the compiler accept the narrowing between the two
        // InvocationContext types. A context or criteria of another class throws
        // ClassCastException at run time.
        return getCount((InvocationContext) (Object) context,
                        (DirectoriesSearchCriteria) criteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
        ISearchCriteria criteria,
        Long id) throws SOAPException {
        return getRowIndex((InvocationContext) (Object) context,
                           (DirectoriesSearchCriteria) criteria,
                           id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,
        ISearchCriteria criteria) throws SOAPException {
        return getList((InvocationContext) (Object) context,
                       (DirectoriesSearchCriteria) criteria);
    }

    /**
     * Builds criteria holding just the requested id, for example {15}, and loads the list. It
     * returns null when the list is empty, otherwise the first object cast to ReactionRezult.
     */
    public ReactionRezult _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        sc.setIdList(new Long[]{id});
        ISearchResultList list = _universalLoadList(context, sc);
        return list.isEmpty() ? null : (ReactionRezult)list.getObjList()[0];
    }
    
    /**
     * The cast rejects any entity that is not a ReactionRezult before save runs.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException { 
        return save((InvocationContext) (Object) context, (ReactionRezult) entity);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException { 
        delete((InvocationContext) (Object) context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException { 
        erase((InvocationContext) (Object) context, id);
    }
}
