/*
 * Client stub for the remote social object passport service. Typed methods call the shared
 * ServicesConnection with the service QName and an operation QName, then unwrap the first reply
 * element or return null. Besides the save, delete, count and paging calls, it forwards raw file
 * contents to two import operations. The UniversalListProxy methods recast generic arguments to
 * the concrete types and delegate to the typed methods; here _universalGetCurrentObject maps to
 * the server's own getCurrentObject operation instead of a filtered list query.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.SocialObjectPassportSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.SocialObjectPassport;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class SocialObjectPassportWSProxy implements UniversalListProxy {
    /**
     * Operation names below use this namespace with an extra xsd/ segment.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/cartography/objectpassport/social/", "SocialObjectPassportWS");
    
    protected ServicesConnection con;
    
    public SocialObjectPassportWSProxy(ServicesConnection connection) {
        this.con = connection;
    }
    
    /**
     * Concrete subclass used as the expected result class for getList, since erasure leaves no
     * class literal for the parameterised SearchResultList.
     */
    public static final class SearchResultListSocialObjectPassport extends SearchResultList<SocialObjectPassport> {}
    
    public void delete(InvocationContext ctx, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/objectpassport/social/xsd/", "delete"), new Object[] { ctx, id }, null);
    }
    
    public SocialObjectPassport save(InvocationContext ctx, SocialObjectPassport currentObject) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/objectpassport/social/xsd/", "save"), new Object[] { ctx, currentObject }, SocialObjectPassport.class);
        // A null or empty reply yields null; otherwise only element 0 is returned.
        return (result == null || result.length==0) ? null : (SocialObjectPassport) result[0];
    }
    
    public void erase(InvocationContext ctx, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/objectpassport/social/xsd/", "erase"), new Object[] { ctx, id }, null);
    }
    
    public Integer getCount(InvocationContext ctx, SocialObjectPassportSearchCriteria sc) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/objectpassport/social/xsd/", "getCount"), new Object[] { ctx, sc }, Integer.class);
        return (result == null || result.length==0) ? null : (Integer) result[0];
    }
    
    public SearchResultListSocialObjectPassport getList(InvocationContext ctx, SocialObjectPassportSearchCriteria sc) {
        // The reply element is cast to the same list subclass that was named as the expected
        // result class.
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/objectpassport/social/xsd/", "getList"), new Object[] { ctx, sc }, SearchResultListSocialObjectPassport.class);
        return (result == null || result.length==0) ? null : (SearchResultListSocialObjectPassport) result[0];
    }
    
    public Integer getRowIndex(InvocationContext ctx, SocialObjectPassportSearchCriteria sc, Long currentObjectId) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/objectpassport/social/xsd/", "getRowIndex"), new Object[] { ctx, sc, currentObjectId }, Integer.class);
        return (result == null || result.length==0) ? null : (Integer) result[0];
    }
    
    public SocialObjectPassport getCurrentObject(InvocationContext ctx, Long id) {
        // Fetches one record by id in a single server call; an empty reply gives null.
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/objectpassport/social/xsd/", "getCurrentObject"), new Object[] { ctx, id }, SocialObjectPassport.class);
        return (result == null || result.length==0) ? null : (SocialObjectPassport) result[0];
    }
    
    public void importPassportFromFile(InvocationContext ctx, String fileContent) {
        // The whole file goes to the server as one String argument, and no reply is read back.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/objectpassport/social/xsd/", "importPassportFromFile"), new Object[] { ctx, fileContent }, null);
    }
    
    public void importStatusFromFile(InvocationContext ctx, String fileContent) {
        // Same call shape as importPassportFromFile, but sent to a separate server operation.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/objectpassport/social/xsd/", "importStatusFromFile"), new Object[] { ctx, fileContent }, null);
    }
    
    /**
     * Replaced by a fresh instance on each call to _getSearchCriteriaTemplate.
     */
    private SocialObjectPassportSearchCriteria searchCriteria;

    public ISearchCriteria _getSearchCriteriaTemplate() {
        searchCriteria = new SocialObjectPassportSearchCriteria();
        return searchCriteria;
    }

    @Override
    public Long _universalGetId(Object entity) {
        return ((SocialObjectPassport)entity).getId();
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long currentObjectId) {
        // Casting through Object lets the compiler accept the cast between the two
        // InvocationContext types; a mismatched runtime object throws ClassCastException here,
        // before any remote call.
        return getRowIndex((InvocationContext) (Object)context, (SocialObjectPassportSearchCriteria) (Object)searchCriteria, currentObjectId);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        return getList((InvocationContext) (Object)context, (SocialObjectPassportSearchCriteria) (Object)searchCriteria);
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        return getCount((InvocationContext) (Object)context, (SocialObjectPassportSearchCriteria) (Object)searchCriteria);
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
        // An entity of any other type fails this cast with ClassCastException before save sends
        // anything.
        return save((InvocationContext) (Object)context, (SocialObjectPassport) entity);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        delete((InvocationContext) (Object)context, id);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        erase((InvocationContext) (Object)context, id);
    }
    
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id){
        // Delegates straight to getCurrentObject, so no criteria template is built or replaced.
        return getCurrentObject((InvocationContext) (Object)context, id);
    }
}
