/*
 * Client-side SOAP proxy for the ObjectControllerWS service. Each typed method puts its
 * InvocationContext and arguments into an Object array and passes them to the shared
 * ServicesConnection, along with the service QName and an operation QName. Calls that return data
 * also pass the expected class, then unwrap the first element of the reply, giving null when the
 * reply is null or empty. The underscore-prefixed methods implement UniversalListProxy: they
 * downcast the generic context, criteria and entity arguments to this service's concrete types and
 * delegate to the typed methods. This lets generic list code drive the service without knowing its
 * types.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.entities.ObjectController;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ObjectControllerWSProxy implements UniversalListProxy {
	/**
	 * Operation QNames below are built separately under this namespace with "xsd/" appended,
	 * rather than derived from this constant.
	 */
	public static final QName SERVICE_QNAME = new QName( "http://ws.branerix.ru/business/cartography/directories/objectcontroller/","ObjectControllerWS" );
	protected ServicesConnection con;
	/**
	 * Holds the criteria most recently made by _getSearchCriteriaTemplate; each call replaces it.
	 */
	private DirectoriesSearchCriteria searchCriteria;
	
	public ObjectControllerWSProxy (ServicesConnection con) {
		this.con = con;
	}
	
	/**
	 * Concrete subclass so a Class object for the generic result list can be handed to invoke,
	 * since a parameterized type such as SearchResultList<ObjectController> has no class literal
	 * of its own.
	 */
	public static final class SearchResultListObjectController extends SearchResultList<ObjectController> {
	}
	
	/**
	 * Passes null as the result class and reads nothing back from the call.
	 */
	public void delete(InvocationContext ctx, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName( "http://ws.branerix.ru/business/cartography/directories/objectcontroller/xsd/","delete" ), new Object[] {ctx, id}, null);
	}
	
	public ObjectController save(InvocationContext ctx, ObjectController objectController) {
		// The reply is read as an array whose first slot holds the saved entity; a null or empty
		// reply gives null rather than an exception, so callers must check before use.
		Object[] res = con.invoke(SERVICE_QNAME, new QName( "http://ws.branerix.ru/business/cartography/directories/objectcontroller/xsd/","save" ), new Object[] {ctx, objectController}, ObjectController.class);
		return ((res == null) || (res.length == 0)) ? null : (ObjectController) res[0];
	}
	
	public void erase(InvocationContext ctx, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName( "http://ws.branerix.ru/business/cartography/directories/objectcontroller/xsd/","erase" ), new Object[] {ctx, id}, null);
	}
	
	/**
	 * Number of rows matching the criteria, computed by the service; null when the service sends
	 * no value.
	 */
	public Integer getCount(InvocationContext ctx, DirectoriesSearchCriteria directoriesSearchCriteria) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName( "http://ws.branerix.ru/business/cartography/directories/objectcontroller/xsd/","getCount" ), new Object[] {ctx, directoriesSearchCriteria}, Integer.class);
		return ((res == null) || (res.length == 0)) ? null : (Integer) res[0];
	}
	
	public SearchResultListObjectController getList(InvocationContext ctx, DirectoriesSearchCriteria directoriesSearchCriteria) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName( "http://ws.branerix.ru/business/cartography/directories/objectcontroller/xsd/","getList" ), new Object[] {ctx, directoriesSearchCriteria}, SearchResultListObjectController.class);
		return ((res == null) || (res.length == 0)) ? null : (SearchResultListObjectController) res[0];
	}
	
	/**
	 * The id and the criteria go to the server together, and the server computes the position of
	 * that row within the filtered list.
	 */
	public Integer getRowIndex(InvocationContext ctx, DirectoriesSearchCriteria directoriesSearchCriteria, Long id) {
		Object[] res = con.invoke(SERVICE_QNAME, new QName( "http://ws.branerix.ru/business/cartography/directories/objectcontroller/xsd/","getRowIndex" ), new Object[] {ctx, directoriesSearchCriteria, id}, Integer.class);
		return ((res == null) || (res.length == 0)) ? null : (Integer) res[0];
	}
	
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A fresh criteria object is created on every call, so settings made on one template do
		// not carry over to the next.
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}
	
	public Long _universalGetId(Object object) {
		// Throws ClassCastException if given anything other than an ObjectController.
		return ((ObjectController)object).getId();
	}
	
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext _context, ISearchCriteria _searchCriteria, Long _id) {
		// Each universal method downcasts its arguments; a context or criteria of another
		// implementation fails with ClassCastException before any call is made.
		return getRowIndex((InvocationContext)_context,(DirectoriesSearchCriteria)_searchCriteria,_id);
	}
	
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext _context, ISearchCriteria _searchCriteria) {
		return getList((InvocationContext)_context,(DirectoriesSearchCriteria)_searchCriteria);
	}
	
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext _context, ISearchCriteria _searchCriteria) {
		return getCount((InvocationContext)_context,(DirectoriesSearchCriteria)_searchCriteria);
	}
	
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext _context, Object _object) {
		return save((InvocationContext)_context,(ObjectController)_object);
	}
	
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext _context, Long _id) {
		delete((InvocationContext)_context,_id);
	}
	
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext _context, Long _id)
	{
		erase((InvocationContext)_context,_id);
	}
	
	@Override
	public ObjectController _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext _context, Long id)
    {
        // Builds a one-row query: the template criteria is limited to count 1 and a single-element
        // id list, then loaded through the generic list path. For example, id 42 gives idList {42}
        // with count 1; a non-empty result returns its first object.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[] { id });
        SearchResultList lst = (SearchResultList) _universalLoadList(_context, _sc);
        // A null reply and an empty list both end in null, so callers cannot tell a missing row
        // from a missing reply.
        if (lst != null && !lst.isEmpty())
        {
            return (ObjectController) lst.getObjList()[0];

        }
        return null;

    }

}
