/*
 * Client-side stub for a remote SOAP directory service holding road-marking type records, reached
 * through a shared ServicesConnection. Each typed method builds an operation QName and passes the
 * context and arguments to the connection, then unpacks the first element of the reply array. The
 * underscore-prefixed methods map the generic UniversalListProxy contract onto those typed calls
 * by casting contexts, criteria and entities. Generic list code can therefore count, page, fetch,
 * save and remove records without naming the entity class.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TypeRoadMarking;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TypeRoadMarkingWSProxy implements UniversalListProxy {
	/**
	 * Names the service endpoint; every operation QName below uses a sibling namespace that adds
	 * an "xsd/" segment to this one.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/typeroadmarking/", "TypeRoadMarkingWS");
	protected ServicesConnection con;
    /**
     * Replaced by a fresh instance on each _getSearchCriteriaTemplate call, so it holds only the
     * latest template; no other method here reads it.
     */
    private DirectoriesSearchCriteria searchCriteria;

	public TypeRoadMarkingWSProxy(ServicesConnection con) {
		this.con = con;
	}
	
	/**
	 * Concrete non-generic subclass, so a Class object naming a list of this entity can be handed
	 * to the connection when it reads list replies; a generic class literal cannot carry its
	 * element type.
	 */
	public static final class SearchResultListTypeRoadMarking extends SearchResultList<TypeRoadMarking> {
	}
	
	
	public void delete(InvocationContext context, Long id) {
		// invokeVoid gets null as its expected-result argument; erase takes identical arguments,
		// and the difference between the two lies with the service.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typeroadmarking/xsd/", "delete"), new Object[] { context, id }, null);
	}

	public TypeRoadMarking save(InvocationContext context, TypeRoadMarking object) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typeroadmarking/xsd/", "save"), new Object[] { context, object }, TypeRoadMarking.class);
		// A null or zero-length reply yields null instead of an exception, here and in every typed
		// read below, so callers must null-check.
		if (result == null || result.length == 0) return null;
		return (TypeRoadMarking) result[0];
	}

	public void erase(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typeroadmarking/xsd/", "erase"), new Object[] { context, id }, null);
	}



	public Integer getCount(InvocationContext context, DirectoriesSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typeroadmarking/xsd/", "getCount"), new Object[] { context, criteria }, Integer.class);
		if (result == null || result.length == 0) return null;
		return (Integer) result[0];
	}

	public SearchResultListTypeRoadMarking getList(InvocationContext context, DirectoriesSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typeroadmarking/xsd/", "getList"), new Object[] { context, criteria }, SearchResultListTypeRoadMarking.class);
		if (result == null || result.length == 0) return null;
		return (SearchResultListTypeRoadMarking) result[0];
	}

	public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, Long id) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typeroadmarking/xsd/", "getRowIndex"), new Object[] { context, criteria, id }, Integer.class);
		if (result == null || result.length == 0) return null;
		return (Integer) result[0];
	}

	public SearchResultListTypeRoadMarking getListWithUrl(InvocationContext context, DirectoriesSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/typeroadmarking/xsd/", "getListWithUrl"), new Object[] { context, criteria }, SearchResultListTypeRoadMarking.class);
		if (result == null || result.length == 0) return null;
		return (SearchResultListTypeRoadMarking) result[0];
	}

	
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
        // Each call builds a new object, so a caller can change one template without affecting any
        // template handed out earlier.
        searchCriteria = new DirectoriesSearchCriteria();
        return searchCriteria;
    }
    public java.lang.Long _universalGetId(Object p) {
    	return ((TypeRoadMarking)p).getId();
    }
    // The interface and the ws.objects context types are unrelated, hence the cast through Object
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ru.branerix.ws.proxy.interfaces.ISearchCriteria criteria) {
        // Any ISearchCriteria that is not a DirectoriesSearchCriteria fails here with a
        // ClassCastException before any remote call is made.
        return getCount((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria );
    }
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ru.branerix.ws.proxy.interfaces.ISearchCriteria criteria, java.lang.Long id) {
        return getRowIndex((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria, id);
    }
    
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ru.branerix.ws.proxy.interfaces.ISearchCriteria criteria) {
        return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
    }   
   
    @Override
    public TypeRoadMarking _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id) {
        // The cast requires the template to be a CommonSearchCriteria. Count 1 and a one-element
        // id list ask getList for just that record.
        CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        // Example: id 42 sends count 1 and idList [42]. A null reply or an empty list gives null;
        // otherwise the first array entry is returned.
        SearchResultList slist = (SearchResultList) _universalLoadList(context, _sc);
        if (slist!=null && !slist.isEmpty() ) {
            return  (TypeRoadMarking) slist.getObjList()[0];
        }
        return null;
    }
    
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
        return save((InvocationContext) (Object) context, (TypeRoadMarking) object);
    }
   
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id) {
        delete((InvocationContext) (Object) context, id);
    }
   
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id) {
        erase((InvocationContext) (Object) context, id);
    }
   
}
