/*
 * Client-side stub for a remote site-menu directory whose entries form a tree. Typed methods send
 * positional SOAP calls over one shared SOAPConnection and cast the replies. The lower part adapts
 * them to UniversalListProxy, so generic list code can work with SiteMenu records. Besides the
 * flat count, list and row-index queries, it exposes tree reads by parent id and by subtree root.
 * All searches take DirectoriesTreeSearchCriteria, and the universal methods downcast to that
 * type, so criteria passed to them must be of that class, as those from _getSearchCriteriaTemplate
 * are.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesTreeSearchCriteria;
import ru.branerix.ws.objects.core.TreeObject;
import ru.branerix.ws.objects.vms.entities.SiteMenu;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class SiteMenuWSProxy implements UniversalListProxy {
    /**
     * Built once in the constructor and shared by every remote call below.
     */
    protected SOAPConnection con;
    /**
     * Operation QNames below reuse this URI with an xsd/ suffix, so both change together if the
     * service moves.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/sitemenu/", "SiteMenuWS");

    public SiteMenuWSProxy() {
        // Delegates to the URL constructor with a fixed local endpoint, so the namespace
        // registration still runs.
        this("http://localhost:9393/vms-ws/services/");
    }

    public SiteMenuWSProxy(String endPointURL) {
        // The namespace registrations follow creation of the connection and finish before the
        // constructor returns, so no call can go out without them.
        con = new SOAPConnection(endPointURL);

        //LOCAL NAMESPACES TO PREFIX MAPPING
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }

    public void delete(
            InvocationContext context,
            Long id
            ) throws SOAPException {
        // Names and values are paired by index; the null result class goes with a void method that
        // reads no reply.
        con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/directories/sitemenu/xsd/", "delete"),
                new String[]{"param0", "param1"},
                new Object[]{context, id},
                null);
    }

    public SiteMenu save(
            InvocationContext context,
            SiteMenu siteMenu
            ) throws SOAPException {
        Object res = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/directories/sitemenu/xsd/", "save"),
                new String[]{"param0", "param1"},
                new Object[]{context, siteMenu},
                SiteMenu.class);
        // A reply that is not a SiteMenu fails here with ClassCastException.
        return (SiteMenu) res;
    }

    public void erase(
            InvocationContext context,
            Long id
            ) throws SOAPException {
        // Identical to delete except for the operation name sent.
        con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/directories/sitemenu/xsd/", "erase"),
                new String[]{"param0", "param1"},
                new Object[]{context, id},
                null);
    }

    public Integer getCount(
            InvocationContext context,
            DirectoriesTreeSearchCriteria sc
            ) throws SOAPException {
        Object res = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/directories/sitemenu/xsd/", "getCount"),
                new String[]{"param0", "param1"},
                new Object[]{context, sc},
                Integer.class);
        return (Integer) res;
    }

    public SearchResultList getList(
            InvocationContext context,
            DirectoriesTreeSearchCriteria sc
            ) throws SOAPException {
        Object res = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/directories/sitemenu/xsd/", "getList"),
                new String[]{"param0", "param1"},
                new Object[]{context, sc},
                SearchResultList.class);
        return (SearchResultList) res;
    }

    public Integer getRowIndex(
            InvocationContext context,
            DirectoriesTreeSearchCriteria sc,
            Long id
            ) throws SOAPException {
        // Three arguments, so the names run param0 to param2 in the same order as the values.
        Object res = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/directories/sitemenu/xsd/", "getRowIndex"),
                new String[]{"param0", "param1", "param2"},
                new Object[]{context, sc, id},
                Integer.class);
        return (Integer) res;
    }

    public SiteMenu[] getTreeLevel(
            InvocationContext context,
            Long parentId
            ) throws SOAPException {
        // Returns the direct children of parentId as an array, with SiteMenu[].class telling
        // invoke to build an array; this call takes no search criteria.
        Object res = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/directories/sitemenu/xsd/", "getTreeLevel"),
                new String[]{"param0", "param1"},
                new Object[]{context, parentId},
                SiteMenu[].class);
        return (SiteMenu[]) res;
    }

    public SearchResultList getListWithUrl(
            InvocationContext context,
            DirectoriesTreeSearchCriteria sc
            ) throws SOAPException {
        // Same inputs and result type as getList, sent under a different operation name.
        Object res = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/directories/sitemenu/xsd/", "getListWithUrl"),
                new String[]{"param0", "param1"},
                new Object[]{context, sc},
                SearchResultList.class);
        return (SearchResultList) res;
    }

    public TreeObject[] subTree(
            InvocationContext context,
            Long startRoot,
            DirectoriesTreeSearchCriteria sc
            ) throws SOAPException {
        // The argument order is context, startRoot, then criteria, and the names array follows
        // that order; swapping them would send the root id as param2.
        Object res = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/directories/sitemenu/xsd/", "subTree"),
                new String[]{"param0", "param1", "param2"},
                new Object[]{context, startRoot, sc},
                TreeObject[].class);
        return (TreeObject[]) res;
    }

    //UNIVERSAL PART
    //Methods defined in UniversalListProxy interface!
    
    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        // A fresh tree criteria object on each call, which keeps the downcasts in the universal
        // methods valid.
        return new DirectoriesTreeSearchCriteria();
    }

    public Long _universalGetId(Object object) {
        // Throws ClassCastException for anything but a SiteMenu.
        return ((SiteMenu) object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) throws SOAPException {
        // The criteria must be DirectoriesTreeSearchCriteria; a plain DirectoriesSearchCriteria
        // from another proxy fails the cast.
        return getCount((InvocationContext) context, (DirectoriesTreeSearchCriteria) sc);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc, Long id) throws SOAPException {
        return getRowIndex((InvocationContext) context, (DirectoriesTreeSearchCriteria) sc, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) throws SOAPException {
        // Returns the flat getList result, not getListWithUrl, so the generic list code sees the
        // same rows that getCount counts.
        return getList((InvocationContext) context, (DirectoriesTreeSearchCriteria) sc);
    }

    @Override
    public SiteMenu _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        // Loads one entry by putting its id alone in the template's id list and running the list
        // query. For id 12 the criteria carry idList [12].
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        sc.setIdList(new Long[] { id });
        ISearchResultList list = _universalLoadList(context, sc);
        // An empty result gives null; otherwise the first object is returned, cast to SiteMenu.
        return list.isEmpty() ? null : (SiteMenu) list.getObjList()[0];
    }
    
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException {
        return save((InvocationContext) context, (SiteMenu) object);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        delete((InvocationContext) context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        erase((InvocationContext) context, id);
    }


}
