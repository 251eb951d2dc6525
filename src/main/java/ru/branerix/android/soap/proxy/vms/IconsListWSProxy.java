/*
 * Client-side SOAP proxy for one remote service handling IconsList records. Each typed method
 * packs its arguments into a single call on a shared SOAPConnection and casts the reply to the
 * expected type. The constructor must run first, since it creates that connection and registers
 * the package-to-namespace pairs before any call. The underscore-prefixed methods implement
 * UniversalListProxy by casting the generic context, criteria and object arguments to the concrete
 * types and delegating to the typed methods. Generic list code can therefore count, page, load,
 * save and remove icon lists without knowing these types.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.geo.IconsListSearchCriteria;
import ru.branerix.ws.objects.geo.entities.IconsList;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class IconsListWSProxy implements UniversalListProxy
{
    /**
     * Single connection shared by every call on this proxy; it is created in the constructor and
     * never replaced within this class.
     */
    protected SOAPConnection con;
    /**
     * Service name sent with every operation; each operation's own QName uses this namespace with
     * an extra xsd/ segment.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/geo/iconslist/", "IconsListWS");


    /**
     * Delegates to the URL constructor with a fixed local endpoint, so this form only reaches a
     * service on the same host.
     */
    public IconsListWSProxy() {
        this("http://localhost:9393/vms-ws/services/");
    }

    public IconsListWSProxy(String endPointURL) {
        // Each registerNamespace call pairs a Java package with an XML namespace URI; the geo
        // pairs cover the packages of IconsListSearchCriteria and IconsList.
        con = new SOAPConnection(endPointURL);
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
        con.registerNamespace("ru.branerix.ws.objects.geo", "http://ws.branerix.ru/objects/geo/");
        con.registerNamespace("ru.branerix.ws.objects.geo.entities", "http://ws.branerix.ru/objects/geo/entities/");
    }


    /**
     * Passes null as the expected result type and ignores whatever invoke returns. The names array
     * and values array must stay in the same order, since position is what pairs "param0" with the
     * context and "param1" with the id.
     */
    public void delete(InvocationContext param0, Long param1) throws SOAPException {
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/geo/iconslist/xsd/", "delete"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, null);
    }
    public IconsList save(InvocationContext param0, IconsList param1) throws SOAPException {
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/geo/iconslist/xsd/", "save"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, IconsList.class);
        return (IconsList)res;
    }
    public void erase(InvocationContext param0, Long param1) throws SOAPException {
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/geo/iconslist/xsd/", "erase"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, null);
    }
    public Integer getCount(InvocationContext param0, IconsListSearchCriteria param1) throws SOAPException {
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/geo/iconslist/xsd/", "getCount"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, Integer.class);
        return (Integer)res;
    }
    public String checkIconName(InvocationContext param0, String param1) throws SOAPException {
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/geo/iconslist/xsd/", "checkIconName"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, String.class);
        return (String)res;
    }
    /**
     * The reply is cast to SearchResultList; _universalLoadList returns it as ISearchResultList,
     * which compiles only because SearchResultList implements that interface.
     */
    public SearchResultList getList(InvocationContext param0, IconsListSearchCriteria param1) throws SOAPException {
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/geo/iconslist/xsd/", "getList"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, SearchResultList.class);
        return (SearchResultList)res;
    }
    public Integer getRowIndex(InvocationContext param0, IconsListSearchCriteria param1, Long param2) throws SOAPException {
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/geo/iconslist/xsd/", "getRowIndex"), new String[] { "param0", "param1", "param2" }, new Object[] { param0, param1, param2 }, Integer.class);
        return (Integer)res;
    }
    /**
     * Takes the same arguments as getList but is a separate remote operation; none of the
     * underscore methods call it, so only callers holding this concrete class reach it.
     */
    public SearchResultList getListWithUrl(InvocationContext param0, IconsListSearchCriteria param1) throws SOAPException {
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/geo/iconslist/xsd/", "getListWithUrl"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, SearchResultList.class);
        return (SearchResultList)res;
    }

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        // Returns a fresh criteria on each call, so one caller's filters do not leak into
        // another's. The _universal methods cast ISearchCriteria back to IconsListSearchCriteria,
        // so criteria built elsewhere must be of this type.
        return new IconsListSearchCriteria();
    }

    public Long _universalGetId(Object object) {
        // Throws ClassCastException for any object that is not an IconsList.
        return ((IconsList) object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) throws SOAPException {
        // The double cast bridges two unrelated InvocationContext types. It compiles, but it fails
        // at run time unless the object passed in is really a
        // ru.branerix.ws.objects.InvocationContext.
        return getCount((InvocationContext) (Object) context, (IconsListSearchCriteria) sc);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc, Long id)
            throws SOAPException {
        return getRowIndex((InvocationContext) (Object) context, (IconsListSearchCriteria) sc, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc)
            throws SOAPException {
        return getList((InvocationContext) (Object) context, (IconsListSearchCriteria) sc);
    }

    @Override
    public IconsList _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
            throws SOAPException {
        // Looks up one record by id through the list operation. The template gets an id list of
        // one element (for example, id 7 gives [7]), and _universalLoadList sends it to getList.
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        sc.setIdList(new Long[]{ id });
        ISearchResultList result = _universalLoadList(context, sc);
        // An empty result yields null rather than an exception; otherwise only the first element
        // is returned, cast to IconsList.
        return result.isEmpty() ? null : (IconsList) result.getObjList()[0];
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj)
            throws SOAPException {
        // The reply from save is returned as Object, so callers of the generic method must cast it
        // themselves.
        return save((InvocationContext) (Object) context, (IconsList) obj);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
            throws SOAPException {
        delete((InvocationContext) (Object) context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
            throws SOAPException {
        erase((InvocationContext) (Object) context, id);
    }
}
