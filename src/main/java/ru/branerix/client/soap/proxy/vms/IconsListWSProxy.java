/*
 * Gives a client typed access to the remote IconsListWS service for icon records over a
 * ServicesConnection. It also carries two calls beyond the usual set: checkIconName and
 * getListWithUrl. Each method sends an operation QName in the xsd namespace with the context and
 * arguments, then returns the first element of the reply array or null. The _universal methods
 * implement UniversalListProxy by casting and delegating. Their list path, including single-object
 * lookup by id, uses getList, not getListWithUrl.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.geo.IconsListSearchCriteria;
import ru.branerix.ws.objects.geo.entities.IconsList;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

// Proxy-класс для взаимодействия с методами сервиса IconsListWS
public class IconsListWSProxy  implements UniversalListProxy {
    /**
     * Keeps the template created by the latest _getSearchCriteriaTemplate call; replaced each time
     * and not read by any other method.
     */
    private IconsListSearchCriteria searchCriteria;

    public IconsListWSProxy(ServicesConnection con) {
        this.con = con;
    }
    public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/geo/iconslist/", "IconsListWS");
    protected ServicesConnection con;
    /**
     * Empty subclass that fixes IconsList as the element type, giving invoke a concrete Class for
     * the reply since generic arguments are erased; getList and getListWithUrl both expect it.
     */
    public static final class SearchResultListIconsList extends SearchResultList<IconsList> {}

    /**
     * No reply is read; delete and erase send the same arguments and differ only in operation
     * name.
     */
    public void delete(InvocationContext context, Long object) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/geo/iconslist/xsd/", "delete"), new Object[]{context, object}, null);
    }

    /**
     * A null or empty reply from the connection makes this return null instead of the saved icon.
     */
    public IconsList save(InvocationContext context, IconsList entity) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/geo/iconslist/xsd/", "save"), new Object[]{context, entity}, IconsList.class);
        if (result != null && result.length != 0) return ((IconsList)result[0]);
        return null;
    }

    public void erase(InvocationContext context, Long object) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/geo/iconslist/xsd/", "erase"), new Object[]{context, object}, null);
    }

    /**
     * An absent reply gives null rather than zero, so unboxing the result without a check throws
     * NullPointerException.
     */
    public Integer getCount(InvocationContext context, IconsListSearchCriteria listCriteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/geo/iconslist/xsd/", "getCount"), new Object[]{context, listCriteria}, Integer.class);
        if (result != null && result.length != 0) return ((Integer)result[0]);
        return null;
    }

    /**
     * Sends the icon name and returns the first reply element as a String, or null when the reply
     * is null or empty.
     */
    public String checkIconName(InvocationContext context, String iconName) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/geo/iconslist/xsd/", "checkIconName"), new Object[]{context, iconName}, String.class);
        if (result != null && result.length != 0) return ((String)result[0]);
        return null;
    }

    public SearchResultListIconsList getList(InvocationContext context, IconsListSearchCriteria listCriteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/geo/iconslist/xsd/", "getList"), new Object[]{context, listCriteria}, SearchResultListIconsList.class);
        if (result != null && result.length != 0) return ((SearchResultListIconsList)result[0]);
        return null;
    }

    /**
     * The id follows the criteria as the third argument; the Integer reply is unwrapped with the
     * same null rule.
     */
    public Integer getRowIndex(InvocationContext context, IconsListSearchCriteria listCriteria, Long id) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/geo/iconslist/xsd/", "getRowIndex"), new Object[]{context, listCriteria, id}, Integer.class);
        if (result != null && result.length != 0) return ((Integer)result[0]);
        return null;
    }

    /**
     * Takes the same criteria and returns the same list type as getList but calls a separate
     * operation; the universal methods never use it.
     */
    public SearchResultListIconsList getListWithUrl(InvocationContext context, IconsListSearchCriteria listCriteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/geo/iconslist/xsd/", "getListWithUrl"), new Object[]{context, listCriteria}, SearchResultListIconsList.class);
        if (result != null && result.length != 0) return ((SearchResultListIconsList)result[0]);
        return null;
    }

    /**
     * Creates a new IconsListSearchCriteria per call so separately filled templates stay
     * independent.
     */
    public ISearchCriteria _getSearchCriteriaTemplate() {
        searchCriteria = new IconsListSearchCriteria();
        return searchCriteria;
    }

@Override
public Long _universalGetId(Object object) {
    return ((IconsList) object).getId();
}
@Override
public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
    // Going through Object lets the interface's InvocationContext be cast to the ws.objects one;
    // if the runtime object is not that type, a ClassCastException is thrown.
    return getCount((InvocationContext) (Object) context, (IconsListSearchCriteria) criteria);
}

@Override
public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
    return getRowIndex((InvocationContext) (Object) context, (IconsListSearchCriteria) criteria, id);
}

@Override
public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
    return getList((InvocationContext) (Object) context, (IconsListSearchCriteria) criteria);
}

@Override
public IconsList _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
    // The template must be a CommonSearchCriteria at run time so its count and id list can be set.
    CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
    _sc.setCount(1);
    // With count 1 and idList {id}, e.g. {15}, the query asks only for the icon with that id.
    _sc.setIdList(new Long[]{id});

    // The lookup goes through getList, so any filtering that getList applies also applies here.
    SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
    // A null reply or an empty list returns null; otherwise the first object in the list is the
    // icon found.
    if (list != null && !list.isEmpty()){
        return (IconsList) list.getObjList()[0];
    }
    return null;
}

@Override
public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
    // Casting to IconsList fails with ClassCastException before any remote call if another type is
    // passed.
    return save((InvocationContext) (Object) context, (IconsList) object);
}

@Override
public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
    delete((InvocationContext) (Object) context, id);
}

@Override
public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
    erase((InvocationContext) (Object) context, id);
}
}
