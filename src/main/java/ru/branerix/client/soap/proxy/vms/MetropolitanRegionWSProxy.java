/*
 * Client-side proxy for a remote metropolitan-region directory service that offers save, delete,
 * erase, count, list and row-index operations. Each typed method builds an operation QName in the
 * service's xsd namespace and passes the context and its arguments to the shared
 * ServicesConnection together with SERVICE_QNAME. Calls that return a value take element 0 of the
 * reply, and void calls use invokeVoid. The underscore-prefixed methods cast the generic context
 * and criteria to InvocationContext and DirectoriesSearchCriteria so that list screens can drive
 * this service through UniversalListProxy.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.MetropolitanRegion;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings({"unused", "unchecked"})
public class MetropolitanRegionWSProxy implements UniversalListProxy {

    /**
     * Qualified name сервиса
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/metropolitainregion/", "MetropolitanRegionWS");

    /**
     * Соединение с веб-сервисами.
     */
    protected ServicesConnection con;

    // Replaced with a fresh instance by each call to _getSearchCriteriaTemplate.
    private DirectoriesSearchCriteria searchCriteria;

    /**
     * Конструктор без создания соединения с сервисным слоем.
     */
    public MetropolitanRegionWSProxy(ServicesConnection con) {
        // The connection is kept as given, and a null only fails with a NullPointerException at
        // the first remote call.
        this.con = con;
    }

    /**
     * Обертка для класса SearchResultList<MetropolitanRegion>
     */
    public static final class SearchResultListMetropolitanRegion extends SearchResultList<MetropolitanRegion> {
    }

    // invokeVoid receives null where the typed calls pass the expected return class.
    public void delete(InvocationContext context,
    				   Long id) {
        con.invokeVoid( //
            SERVICE_QNAME, //
            new QName("http://ws.branerix.ru/business/vms/directories/metropolitainregion/xsd/", "delete"), //
            new Object[] {context, id }, //
            null);
    }

	public MetropolitanRegion save(InvocationContext context,
								   MetropolitanRegion object) {
        Object[] result = con.invoke( //
            SERVICE_QNAME, //
            new QName("http://ws.branerix.ru/business/vms/directories/metropolitainregion/xsd/", "save"), //
            new Object[] {context, object }, //
            MetropolitanRegion.class);
        // A null or empty reply gives null; otherwise element 0 is cast, so a reply of {r} yields
        // r.
        return (result != null && result.length != 0 ? (MetropolitanRegion) result[0] : null);
    }

    public void erase(InvocationContext context,
    				  Long id) {
        con.invokeVoid( //
            SERVICE_QNAME, //
            new QName("http://ws.branerix.ru/business/vms/directories/metropolitainregion/xsd/", "erase"), //
            new Object[] {context, id }, //
            null);
    }

	public Integer getCount(InvocationContext context,
							DirectoriesSearchCriteria searchCriteria) {
        Object[] result = con.invoke( //
            SERVICE_QNAME, //
            new QName("http://ws.branerix.ru/business/vms/directories/metropolitainregion/xsd/", "getCount"), //
            new Object[] {context, searchCriteria }, //
            Integer.class);
        return (result != null && result.length != 0 ? (Integer) result[0] : null);
    }

	// The wrapper class is what lets the connection produce a list typed to MetropolitanRegion.
	public SearchResultListMetropolitanRegion getList(InvocationContext context,
													  DirectoriesSearchCriteria searchCriteria) {
        Object[] result = con.invoke( //
            SERVICE_QNAME, //
            new QName("http://ws.branerix.ru/business/vms/directories/metropolitainregion/xsd/", "getList"), //
            new Object[] {context, searchCriteria }, //
            SearchResultListMetropolitanRegion.class);
        return (result != null && result.length != 0 ? (SearchResultListMetropolitanRegion) result[0] : null);
    }

	// The criteria and object id are separate arguments after the context; an empty reply gives
	// null.
	public Integer getRowIndex(InvocationContext context,
							   DirectoriesSearchCriteria searchCriteria, Long objectId) {
        Object[] result = con.invoke( //
            SERVICE_QNAME, //
            new QName("http://ws.branerix.ru/business/vms/directories/metropolitainregion/xsd/", "getRowIndex"), //
            new Object[] {context, searchCriteria, objectId }, //
            Integer.class);
        return (result != null && result.length != 0 ? (Integer) result[0] : null);
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Criteria here are the general directories type rather than a region-specific one, and a
        // new instance is created on every call.
        searchCriteria = new DirectoriesSearchCriteria();
        return searchCriteria;
    }

    @Override
    public Long _universalGetId(Object object) {
        // Throws ClassCastException for a non-region object and NullPointerException for null.
        return ((MetropolitanRegion) object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,
                    ISearchCriteria criteria) {
        // The generic context and criteria must be the concrete types, or the casts throw before
        // the remote call.
        return getCount((InvocationContext) context, (DirectoriesSearchCriteria) criteria);
    }

    
    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
                    ISearchCriteria criteria, Long objId) {
        return getRowIndex((InvocationContext) context,
                           (DirectoriesSearchCriteria) criteria, objId);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,
                    ISearchCriteria criteria) {
        return getList((InvocationContext) context, (DirectoriesSearchCriteria) criteria);
    }

	// Fetches one region by id through the list path, using a fresh one-row template filtered by
	// that id.
	@Override
	public MetropolitanRegion _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // The cast holds only while DirectoriesSearchCriteria extends CommonSearchCriteria.
        CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
        _sc.setCount(1);
        // For example, id 7 gives an id list of {7} with a count of 1.
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList)_universalLoadList(context, _sc);
        // A null reply and an empty list both lead to null, so an unknown id is not an error.
        if (list != null && (list.isEmpty() == false)){
            // Only the first row is used; any extra rows are ignored.
            return (MetropolitanRegion) list.getObjList()[0];
        }
        return null;
	}

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
        // The object must be a MetropolitanRegion, or the cast fails before save runs.
        return MetropolitanRegionWSProxy.this.save((InvocationContext) context, (MetropolitanRegion) object);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Goes to the remote delete operation, which is distinct from erase.
        MetropolitanRegionWSProxy.this.delete((InvocationContext) context, id);        
    }	
    
    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Goes to the remote erase operation, not delete.
        MetropolitanRegionWSProxy.this.erase((InvocationContext) context, id);        
    }	
    
}
