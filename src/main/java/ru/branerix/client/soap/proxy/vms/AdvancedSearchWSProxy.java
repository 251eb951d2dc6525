/*
 * Client-side proxy for a read-only advanced search service: getCount and getList send the context
 * and an AdvancedSearchCriteria through the shared ServicesConnection and unwrap the first value
 * of the reply. It implements UniversalListProxy so generic list code can use it, mapping count,
 * list loading, id lookup and fetch-by-id onto those two calls. Row index, save, delete and erase
 * have no typed counterpart here, so their universal methods always throw UniversalProxyException;
 * code that drives proxies generically must be ready for that.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.AdvancedSearchCriteria;
import ru.branerix.ws.objects.vms.AdvancedSearchItem;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings("unchecked")
public class AdvancedSearchWSProxy implements UniversalListProxy {

    /**
     * Service name for each call; operation names use this namespace plus "xsd/".
     */
    public static final javax.xml.namespace.QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/search/", "AdvancedSearchWS");
    protected ServicesConnection con;

    public AdvancedSearchWSProxy(final ServicesConnection con) {
        this.con = con;
    }

    /**
     * Serves as the class token for the list reply, because a generic type's class literal cannot
     * carry its type argument.
     */
    public static final class SearchResultListAdvancedSearchItem extends SearchResultList<AdvancedSearchItem> {
    }

    public Integer getCount(final InvocationContext context, final AdvancedSearchCriteria criteria) {
        Object[] result = con.invoke(
            SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/search/xsd/", "getCount"),
            new Object[]{context, criteria}, Integer.class
        );
        // A null or empty reply gives null, so callers must handle a missing count.
        return (result != null && result.length != 0) ? (Integer) result[0] : null;
    }

    public SearchResultListAdvancedSearchItem getList(final InvocationContext context, final AdvancedSearchCriteria criteria) {
        Object[] result = con.invoke(
            SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/search/xsd/", "getList"),
            new Object[]{context, criteria}, SearchResultListAdvancedSearchItem.class
        );
        return (result != null && result.length != 0) ? (SearchResultListAdvancedSearchItem) result[0] : null;
    }

    private AdvancedSearchCriteria searchCriteria;

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Each call creates a new criteria object and also stores it in the field, replacing any
        // earlier one.
        return searchCriteria = new AdvancedSearchCriteria();
    }

    public Long _universalGetId(final Object object) {
        // Accepts only AdvancedSearchItem objects; anything else throws ClassCastException.
        return ((AdvancedSearchItem) object).getId();
    }

    public Integer _universalGetCount(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) {
        return getCount((InvocationContext) (Object) context, (AdvancedSearchCriteria) criteria);
    }

    public Integer _universalGetRowIndex(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria, final Long id) {
        // Always throws, because this proxy has no row-index operation to delegate to.
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.GetRowIndexMethod() in ru.branerix.ws.business.vms.search.AdvancedSearchWSI");
    }

    public ISearchResultList _universalLoadList(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) {
        return getList((InvocationContext) (Object) context, (AdvancedSearchCriteria) criteria);
    }

    @Override
    public AdvancedSearchItem _universalGetCurrentObject(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
        // Relies on AdvancedSearchCriteria being a CommonSearchCriteria; _universalLoadList casts
        // the same object back to AdvancedSearchCriteria.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        // With id 7 the list call is sent with count 1 and idList {7}.
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
        if (list == null || list.isEmpty()) {
            return null;
        }
        // The isEmpty check above guards this index, so the first object of the reply is returned.
        return (AdvancedSearchItem) list.getObjList()[0];
    }

    public Object _universalSave(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Object object) {
        // The service offers no save, so generic editors get an exception instead of a remote
        // call.
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.vms.search.AdvancedSearchWSI");
    }

    public void _universalDelete(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.vms.search.AdvancedSearchWSI");
    }

    public void _universalErase(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.vms.search.AdvancedSearchWSI");
    }

}
