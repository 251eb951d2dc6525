/*
 * Connects a client to the remote GravityOfCrashWS directory service through a ServicesConnection
 * and exposes its operations as typed methods plus the UniversalListProxy adapter. Every query is
 * filtered with the shared DirectoriesSearchCriteria type rather than a type of its own. Typed
 * methods send an operation QName, the context and arguments, then unwrap the first element of the
 * returned array or give null. The _universal methods cast generic arguments to these types and
 * delegate. A single entry is fetched by id by restricting a fresh criteria template to that id
 * and reading the first list element.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.GravityOfCrash;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

// Proxy-класс для взаимодействия с методами сервиса GravityOfCrashWS
public class GravityOfCrashWSProxy  implements UniversalListProxy {
    /**
     * Last template handed out by _getSearchCriteriaTemplate; overwritten on each call and read
     * nowhere else in the class.
     */
    private DirectoriesSearchCriteria searchCriteria;

    public GravityOfCrashWSProxy(ServicesConnection con) {
        this.con = con;
    }
    public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/gravityofcrash/", "GravityOfCrashWS");
    protected ServicesConnection con;
    /**
     * Concrete subclass pinning the element type, so its Class can serve as the expected return
     * type of invoke despite erasure of the generic argument.
     */
    public static final class SearchResultListGravityOfCrash extends SearchResultList<GravityOfCrash> {}

    /**
     * One-way call: the id goes to the delete operation and no reply is unwrapped.
     */
    public void delete(InvocationContext context, Long object) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/gravityofcrash/xsd/", "delete"), new Object[]{context, object}, null);
    }

    /**
     * The first reply element is cast to GravityOfCrash; a null or zero-length reply returns null.
     */
    public GravityOfCrash save(InvocationContext context, GravityOfCrash entity) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/gravityofcrash/xsd/", "save"), new Object[]{context, entity}, GravityOfCrash.class);
        if (result != null && result.length != 0) return ((GravityOfCrash)result[0]);
        return null;
    }

    /**
     * Same call shape as delete, with only the operation name changed to erase.
     */
    public void erase(InvocationContext context, Long object) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/gravityofcrash/xsd/", "erase"), new Object[]{context, object}, null);
    }

    /**
     * Yields null, not zero, when the reply array is null or empty.
     */
    public Integer getCount(InvocationContext context, DirectoriesSearchCriteria listCriteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/gravityofcrash/xsd/", "getCount"), new Object[]{context, listCriteria}, Integer.class);
        if (result != null && result.length != 0) return ((Integer)result[0]);
        return null;
    }

    public SearchResultListGravityOfCrash getList(InvocationContext context, DirectoriesSearchCriteria listCriteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/gravityofcrash/xsd/", "getList"), new Object[]{context, listCriteria}, SearchResultListGravityOfCrash.class);
        if (result != null && result.length != 0) return ((SearchResultListGravityOfCrash)result[0]);
        return null;
    }

    /**
     * Sends the id after the criteria as a third argument; the reply is unwrapped like getCount.
     */
    public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria listCriteria, Long id) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/gravityofcrash/xsd/", "getRowIndex"), new Object[]{context, listCriteria, id}, Integer.class);
        if (result != null && result.length != 0) return ((Integer)result[0]);
        return null;
    }

    /**
     * Returns a new DirectoriesSearchCriteria each time, so callers do not share one mutable
     * template.
     */
    public ISearchCriteria _getSearchCriteriaTemplate() {
        searchCriteria = new DirectoriesSearchCriteria();
        return searchCriteria;
    }

@Override
public Long _universalGetId(Object object) {
    return ((GravityOfCrash) object).getId();
}
@Override
public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
    // The double cast through Object makes the two InvocationContext types convertible at compile
    // time; a context that is not the ws.objects type fails with ClassCastException when the call
    // runs.
    return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
}

@Override
public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
    return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria, id);
}

@Override
public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
    return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
}

@Override
public GravityOfCrash _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
    // Needs DirectoriesSearchCriteria to be a CommonSearchCriteria at run time for this cast to
    // succeed.
    CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
    _sc.setCount(1);
    // A single-element id list with count 1 narrows the query to one entry, e.g. id 7 becomes
    // idList {7}.
    _sc.setIdList(new Long[]{id});

    SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
    // Null reply or empty list means no entry with that id, so null is returned; otherwise element
    // 0 is the result.
    if (list != null && !list.isEmpty()){
        return (GravityOfCrash) list.getObjList()[0];
    }
    return null;
}

@Override
public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
    // The object must be a GravityOfCrash or the cast throws ClassCastException before any remote
    // call is made.
    return save((InvocationContext) (Object) context, (GravityOfCrash) object);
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
