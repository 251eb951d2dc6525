/*
 * Acts as a client-side proxy for a remote SOAP service that manages WindowType records, routing
 * every call through a shared ServicesConnection. Each typed method builds an operation QName in
 * the service's xsd namespace, sends the context and arguments as an Object array, and unwraps the
 * first element of the reply. The _universal methods implement UniversalListProxy by casting
 * generic arguments to concrete types and delegating to the typed methods, so a generic list
 * component can drive this service without knowing WindowType.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WindowType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class WindowTypeWSProxy implements UniversalListProxy {

    /**
     * Identifies the target service on every call; operation names use the same namespace with an
     * extra xsd/ segment.
     */
    public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/windowtype/",
            "WindowTypeWS");

    /**
     * Set once by the constructor and never checked, so a null connection fails on the first
     * request.
     */
    protected ServicesConnection con;

    private DirectoriesSearchCriteria searchCriteria;

    public WindowTypeWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * The concrete subclass fixes WindowType as the type argument, so its class literal can tell
     * invoke the reply type, which a generic class literal cannot express.
     */
    public static final class SearchResultListWindowType extends SearchResultList<WindowType> {
        //empty
    }

    /**
     * The null result type means no reply is read; how delete differs from erase is decided by the
     * service.
     */
    public void delete(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/directories/windowtype/xsd/", "delete"),
                new Object[]{context, id}, null);
    }

    public WindowType save(InvocationContext context, WindowType entity) {
        Object[] result = con.invoke(SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/directories/windowtype/xsd/", "save"),
                new Object[]{context, entity}, WindowType.class);
        // A null or empty reply becomes null rather than an exception, and only the first element
        // is used.
        return result == null || result.length == 0 ? null : (WindowType) result[0];
    }

    public void erase(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/directories/windowtype/xsd/", "erase"),
                new Object[]{context, id}, null);
    }

    public Integer getCount(InvocationContext context,
            DirectoriesSearchCriteria searchCriteria) {
        Object[] result = con.invoke(SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/directories/windowtype/xsd/", "getCount"),
                new Object[]{context, searchCriteria}, Integer.class);
        return result == null || result.length == 0 ? null : (Integer) result[0];
    }

    public SearchResultListWindowType getList(InvocationContext context,
            DirectoriesSearchCriteria searchCriteria) {
        Object[] result = con.invoke(SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/directories/windowtype/xsd/", "getList"),
                new Object[]{context, searchCriteria}, SearchResultListWindowType.class);
        return result == null || result.length == 0 ? null : (SearchResultListWindowType) result[0];
    }

    /**
     * Returns the position of the record with this id among the rows the criteria select, or null
     * without a reply.
     */
    public Integer getRowIndex(InvocationContext context,
            DirectoriesSearchCriteria searchCriteria,
            Long id) {
        Object[] result = con.invoke(SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/directories/windowtype/xsd/", "getRowIndex"),
                new Object[]{context, searchCriteria, id}, Integer.class);
        return result == null || result.length == 0 ? null : (Integer) result[0];
    }

    /**
     * Each call creates a new criteria object and overwrites the stored one, so every caller
     * starts from an empty template.
     */
    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        this.searchCriteria = new DirectoriesSearchCriteria();
        return this.searchCriteria;
    }

    
    public Long _universalGetId(Object object) {
        return ((WindowType) object).getId();
    }

    
    /**
     * The cast through Object is needed because the interface's context type and the service's
     * context type are unrelated; the runtime object must be an
     * ru.branerix.ws.objects.InvocationContext, or a ClassCastException is thrown.
     */
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria) searchCriteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long id) {
        return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria) searchCriteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) searchCriteria);
    }

    /**
     * Fetches one record through the same path used for paging: for id 42 the criteria get count 1
     * and idList {42}, and the first element of the returned list is the result.
     */
    @Override
    public WindowType _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Request a single object by its id
        CommonSearchCriteria _sc = (CommonSearchCriteria) this._getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) this._universalLoadList(context, _sc);
        // A missing or empty list means no record matched, so null is returned instead of reading
        // element 0.
        if ((list != null) && !list.isEmpty()) {
            return (WindowType) list.getObjList()[0];
        } else {
            return null;
        }
        
    }

    /**
     * The entity must be a WindowType; the service's saved copy is returned, or null on an empty
     * reply.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
        return save((InvocationContext) (Object) context, (WindowType) entity);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        delete((InvocationContext) (Object) context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        erase((InvocationContext) (Object) context, id);
    }


}
