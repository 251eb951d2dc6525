/*
 * Exposes the remote coordinate-system directory service behind the generic list-proxy contract.
 * Typed methods wrap their arguments in an array and send them over the shared ServicesConnection,
 * each under an operation QName in the service's xsd namespace. Replies are unwrapped from the
 * first array element, with null standing in for an empty reply. The underscore-prefixed methods
 * adapt generic contexts, criteria and objects by casting, then reuse the typed calls, so generic
 * UI code can count, page, look up and edit these records.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.geo.entities.CoordinateSystem;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class CoordinateSystemWSProxy implements UniversalListProxy {

    /**
     * Only this service name sits in the geo namespace, while the class lives in the vms package;
     * the operation QNames repeat the URI with "xsd/" appended.
     */
    public final static javax.xml.namespace.QName SERVICE_QNAME = new javax.xml.namespace.QName("http://ws.branerix.ru/business/geo/directories/coordinatesystem/", "CoordinateSystemWS");
	protected ServicesConnection con;


    /**
     * All remote calls go through this connection; it is not checked for null here.
     */
    public CoordinateSystemWSProxy(ServicesConnection con) {
	this.con = con;
    }

    /**
     * Non-generic subclass used as a class literal for invoke, because generic type arguments
     * cannot appear in a class literal.
     */
    public static final class SearchResultListCoordinateSystem extends SearchResultList<CoordinateSystem> {
    }

    public void delete(InvocationContext arg0, Long id) {
	// With no result expected, null is passed in place of a result class.
	con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/geo/directories/coordinatesystem/xsd/", "delete"), new Object[]{arg0, id}, null);
	    return;
    }

    public CoordinateSystem save(InvocationContext arg0, CoordinateSystem arg1) {
	    Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/geo/directories/coordinatesystem/xsd/", "save"), new Object[]{arg0, arg1}, CoordinateSystem.class);
	    // Null or zero-length replies map to null, so callers should check the result before using
	    // it.
	    if (res != null && res.length != 0)
	    	return (CoordinateSystem)res[0];
	    else
	    	return null;
    }

    public void erase(InvocationContext arg0, Long id) {
	    // A separate remote operation from delete, sent with the same context and id arguments.
	    con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/geo/directories/coordinatesystem/xsd/", "erase"), new Object[]{arg0, id}, null);
	    return;
    }

    public Integer getCount(InvocationContext arg0, DirectoriesSearchCriteria arg1) {
	    Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/geo/directories/coordinatesystem/xsd/", "getCount"), new Object[]{arg0, arg1}, Integer.class);
	    if (res != null && res.length != 0)
	    	return (Integer)res[0];
	    else
	    	return null;
    }

    public SearchResultListCoordinateSystem getList(InvocationContext arg0, DirectoriesSearchCriteria arg1) {
	    // Returns the typed list cast from res[0], or null; the class passed to invoke must match
	    // this cast.
	    Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/geo/directories/coordinatesystem/xsd/", "getList"), new Object[]{arg0, arg1}, SearchResultListCoordinateSystem.class);
	    if (res != null && res.length != 0)
	    	return (SearchResultListCoordinateSystem)res[0];
	    else
	    	return null;
    }

    public Integer getRowIndex(InvocationContext arg0, DirectoriesSearchCriteria arg1, Long arg2) {
	    // The object id rides along with the criteria, and the returned Integer is passed through,
	    // or null on an empty reply.
	    Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/geo/directories/coordinatesystem/xsd/", "getRowIndex"), new Object[]{arg0, arg1, arg2}, Integer.class);
	    if (res != null && res.length != 0)
	    	return (Integer)res[0];
	    else
	    	return null;
    }



	private DirectoriesSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call returns a new DirectoriesSearchCriteria and overwrites the field, so templates
		// handed out earlier stay independent.
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}


	public java.lang.Long _universalGetId(Object current) {
		// Expects a CoordinateSystem and throws ClassCastException for any other object.
		CoordinateSystem currentTyped = (CoordinateSystem) current;
        return currentTyped.getId();
    }

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,
    		ISearchCriteria searchCriteria){

        // Criteria from another proxy's template only work here if they are
        // DirectoriesSearchCriteria.
        return getCount((InvocationContext)(Object)context,
            (DirectoriesSearchCriteria)searchCriteria);
    }
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
    		ISearchCriteria searchCriteria,
                java.lang.Long objectId) {
        return getRowIndex(
            (InvocationContext)(Object)context,
            (DirectoriesSearchCriteria)searchCriteria,
            objectId
        );
	}
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,
    		final ISearchCriteria searchCriteria) {
        return getList(
            (InvocationContext)(Object)context,
            (DirectoriesSearchCriteria)searchCriteria
        );
    }
    @Override
	public CoordinateSystem _universalGetCurrentObject(
    		ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id){
        // This cast depends on the template type also being a CommonSearchCriteria, which is what
        // provides the count and id-list setters.
        CommonSearchCriteria _sc=(CommonSearchCriteria)_getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list=(SearchResultList)_universalLoadList(context,_sc);
        // Example: for id 3, count is 1 and idList is {3}; a null or empty list returns null,
        // otherwise the first element is cast to CoordinateSystem.
        if (list!=null && !list.isEmpty())
            return (CoordinateSystem)list.getObjList()[0];
        else
            return null;
    }
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj) {
        // A wrong object type fails the CoordinateSystem cast before any remote call is made.
        return save(
            (InvocationContext)(Object)context,
            (CoordinateSystem)obj
        );
    }
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context,java.lang.Long id) {
        delete(
            (InvocationContext)(Object)context,
            id
        );
    }

    /**
     * Forwards to erase, not delete, so the two generic operations stay mapped to distinct remote
     * calls.
     */
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context,java.lang.Long id) {
        erase(
            (InvocationContext)(Object)context,
            id
        );
    }

}
