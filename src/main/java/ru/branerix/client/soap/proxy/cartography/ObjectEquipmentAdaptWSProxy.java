/*
 * Client-side SOAP proxy for the ObjectEquipmentAdaptWS service, routing every operation through
 * one ServicesConnection. The typed methods pack the InvocationContext and arguments into an
 * Object array and send it with the service QName and an operation QName. Calls that return data
 * give the expected result class and take the first element of the reply, or null if the reply is
 * null or empty. The UniversalListProxy methods, prefixed with an underscore, cast the generic
 * interface types to ObjectEquipmentAdapt and ObjectEquipmentAdaptSearchCriteria and forward to
 * the typed methods, so shared list code can use this service generically.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.ObjectEquipmentAdaptSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.ObjectEquipmentAdapt;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ObjectEquipmentAdaptWSProxy implements UniversalListProxy {
	/**
	 * Service name; every operation QName in this class uses the same namespace with "xsd/"
	 * appended, written out literally in each method.
	 */
	public static final QName SERVICE_QNAME = new QName( "http://ws.branerix.ru/business/cartography/equipment/adapt/","ObjectEquipmentAdaptWS" );
	protected ServicesConnection con;
	/**
	 * Overwritten with a new instance each time _getSearchCriteriaTemplate runs.
	 */
	private ObjectEquipmentAdaptSearchCriteria searchCriteria;
	
	public ObjectEquipmentAdaptWSProxy (ServicesConnection con) {
		this.con = con;
	}
	
	/**
	 * Gives invoke a concrete Class to deserialize the list reply into, which a parameterized
	 * SearchResultList cannot provide directly.
	 */
	public static final class SearchResultListObjectEquipmentAdapt extends SearchResultList<ObjectEquipmentAdapt> {
	}
	
	public void delete(InvocationContext ctx, Long id) {
		// No result class is supplied (null), and the call returns nothing to the caller.
		con.invokeVoid(SERVICE_QNAME, new QName( "http://ws.branerix.ru/business/cartography/equipment/adapt/xsd/","delete" ), new Object[] {ctx, id}, null);
	}
	
	public ObjectEquipmentAdapt save(InvocationContext ctx, ObjectEquipmentAdapt objectEquipmentAdapt) {
		// Only the first element of the reply array is used; a null or zero-length reply yields
		// null instead of the saved entity.
		Object[] res = con.invoke(SERVICE_QNAME, new QName( "http://ws.branerix.ru/business/cartography/equipment/adapt/xsd/","save" ), new Object[] {ctx, objectEquipmentAdapt}, ObjectEquipmentAdapt.class);
		return ((res == null) || (res.length == 0)) ? null : (ObjectEquipmentAdapt) res[0];
	}
	
	public void erase(InvocationContext ctx, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName( "http://ws.branerix.ru/business/cartography/equipment/adapt/xsd/","erase" ), new Object[] {ctx, id}, null);
	}
	
	/**
	 * The service applies the criteria and returns the count; null if nothing comes back.
	 */
	public Integer getCount(InvocationContext ctx, ObjectEquipmentAdaptSearchCriteria objectEquipmentAdaptSearchCriteria) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName( "http://ws.branerix.ru/business/cartography/equipment/adapt/xsd/","getCount" ), new Object[] {ctx, objectEquipmentAdaptSearchCriteria}, Integer.class);
		return ((res == null) || (res.length == 0)) ? null : (Integer) res[0];
	}
	
	public SearchResultListObjectEquipmentAdapt getList(InvocationContext ctx, ObjectEquipmentAdaptSearchCriteria objectEquipmentAdaptSearchCriteria) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName( "http://ws.branerix.ru/business/cartography/equipment/adapt/xsd/","getList" ), new Object[] {ctx, objectEquipmentAdaptSearchCriteria}, SearchResultListObjectEquipmentAdapt.class);
		return ((res == null) || (res.length == 0)) ? null : (SearchResultListObjectEquipmentAdapt) res[0];
	}
	
	/**
	 * The server locates the row with the given id inside the list the criteria describe and
	 * returns its index.
	 */
	public Integer getRowIndex(InvocationContext ctx, ObjectEquipmentAdaptSearchCriteria objectEquipmentAdaptSearchCriteria, Long id) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName( "http://ws.branerix.ru/business/cartography/equipment/adapt/xsd/","getRowIndex" ), new Object[] {ctx, objectEquipmentAdaptSearchCriteria, id}, Integer.class);
		return ((res == null) || (res.length == 0)) ? null : (Integer) res[0];
	}

	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Returns a new, empty criteria each time, never a shared one, so callers can change it
		// freely.
		searchCriteria = new ObjectEquipmentAdaptSearchCriteria();
		return searchCriteria;
	}
	
	public Long _universalGetId(Object object) {
		// The cast requires an ObjectEquipmentAdapt; any other object raises ClassCastException.
		return ((ObjectEquipmentAdapt)object).getId();
	}
	
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext _context, ISearchCriteria _searchCriteria, Long _id) {
		// The generic context and criteria are downcast to this service's types; passing other
		// implementations throws ClassCastException.
		return getRowIndex((InvocationContext)_context,(ObjectEquipmentAdaptSearchCriteria)_searchCriteria,_id);
	}
	
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext _context, ISearchCriteria _searchCriteria) {
		return getList((InvocationContext)_context,(ObjectEquipmentAdaptSearchCriteria)_searchCriteria);
	}
	
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext _context, ISearchCriteria _searchCriteria) {
		return getCount((InvocationContext)_context,(ObjectEquipmentAdaptSearchCriteria)_searchCriteria);
	}
	
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext _context, Object _object) {
		return save((InvocationContext)_context,(ObjectEquipmentAdapt)_object);
	}
	
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext _context, Long _id) {
		delete((InvocationContext)_context,_id);
	}
	
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext _context, Long _id)
	{
		erase((InvocationContext)_context,_id);
	}
	@Override
	public ObjectEquipmentAdapt _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext _context, Long id)
    {
        // Fetches one entity by id through the list operation: a new template limited to count 1
        // and idList {id}. For example, id 7 sends idList {7}, and the first object of a non-empty
        // result is returned.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[] { id });
        SearchResultList lst = (SearchResultList) _universalLoadList(_context, _sc);
        // Returns null both when the service sends no list and when the list is empty.
        if (lst != null && !lst.isEmpty())
        {
            return (ObjectEquipmentAdapt) lst.getObjList()[0];

        }
        return null;

    }
}
