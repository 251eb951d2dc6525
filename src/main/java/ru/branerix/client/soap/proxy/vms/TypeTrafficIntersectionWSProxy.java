/*
 * Wraps the remote TypeTrafficIntersectionWS SOAP service, turning each Java call into a named
 * operation sent through a shared ServicesConnection. Typed methods build the operation QName and
 * an argument array whose first element is always the invocation context, then unwrap the first
 * reply element. UniversalListProxy callers reach the same operations through the _universal
 * methods, which cast the interface types to the concrete ones first. Finding one entity by id is
 * built on the list operation rather than a separate fetch. Beyond the connection, the only field
 * is a search-criteria template that each template request replaces.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TypeTrafficIntersection;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings("unused")
public class TypeTrafficIntersectionWSProxy implements UniversalListProxy {
	
	/**
	 * Shared by all operations as the service name; the operation QNames use this namespace plus
	 * xsd/.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/typetrafficintersection/", "TypeTrafficIntersectionWS");
	
	/**
	 * Every remote call goes through this connection; the constructor does not check it.
	 */
	protected ServicesConnection con;	
	
	public TypeTrafficIntersectionWSProxy(ServicesConnection con) {
		this.con = con;		
	}
	
	/**
	 * Gives the connection a concrete class to read list replies into, something a parameterized
	 * type cannot provide because of erasure.
	 */
	public static final class SearchResultListTypeTrafficIntersection extends SearchResultList<TypeTrafficIntersection> {}	
	
	/**
	 * Sends context and id with no expected reply type, which is why invokeVoid receives null as
	 * its last argument.
	 */
	public void delete(InvocationContext invocationContext, Long id) {
	    QName operationQName = new QName("http://ws.branerix.ru/business/vms/directories/typetrafficintersection/xsd/", "delete");
	    con.invokeVoid(SERVICE_QNAME, operationQName, new Object[] { invocationContext, id }, null);
	}

	public TypeTrafficIntersection save(InvocationContext invocationContext, TypeTrafficIntersection object) {
	    QName operationQName = new QName("http://ws.branerix.ru/business/vms/directories/typetrafficintersection/xsd/", "save");
	    Object[] invocationResult = con.invoke(SERVICE_QNAME, operationQName, new Object[] { invocationContext, object }, TypeTrafficIntersection.class);
	    // Empty or null replies map to null; a reply element of the wrong type throws
	    // ClassCastException at this cast.
	    return (invocationResult == null || invocationResult.length == 0) ? null : ((TypeTrafficIntersection)invocationResult[0]);
	}

	/**
	 * Same argument array as delete, differing only in the operation name, so the distinction
	 * between them is decided by the service.
	 */
	public void erase(InvocationContext invocationContext, Long id) {
	    QName operationQName = new QName("http://ws.branerix.ru/business/vms/directories/typetrafficintersection/xsd/", "erase");
	    con.invokeVoid(SERVICE_QNAME, operationQName, new Object[] { invocationContext, id }, null);
	}

	/**
	 * Returns null rather than zero when the reply is null or empty, so callers must handle a
	 * missing count.
	 */
	public Integer getCount(InvocationContext invocationContext, DirectoriesSearchCriteria searchCriteria) {
	    QName operationQName = new QName("http://ws.branerix.ru/business/vms/directories/typetrafficintersection/xsd/", "getCount");
	    Object[] invocationResult = con.invoke(SERVICE_QNAME, operationQName, new Object[] { invocationContext, searchCriteria }, Integer.class);
	    return (invocationResult == null || invocationResult.length == 0) ? null : ((Integer)invocationResult[0]);
	}

	/**
	 * Sends the criteria as given and returns the typed list, or null for an empty reply; the
	 * universal list path depends on this method.
	 */
	public SearchResultListTypeTrafficIntersection getList(InvocationContext invocationContext, DirectoriesSearchCriteria searchCriteria) {
	    QName operationQName = new QName("http://ws.branerix.ru/business/vms/directories/typetrafficintersection/xsd/", "getList");
	    Object[] invocationResult = con.invoke(SERVICE_QNAME, operationQName, new Object[] { invocationContext, searchCriteria }, SearchResultListTypeTrafficIntersection.class);
	    return (invocationResult == null || invocationResult.length == 0) ? null : ((SearchResultListTypeTrafficIntersection)invocationResult[0]);
	}

	/**
	 * The id travels together with the criteria, so the same id can yield different indexes under
	 * different criteria.
	 */
	public Integer getRowIndex(InvocationContext invocationContext, DirectoriesSearchCriteria searchCriteria, Long id) {
	    QName operationQName = new QName("http://ws.branerix.ru/business/vms/directories/typetrafficintersection/xsd/", "getRowIndex");
	    Object[] invocationResult = con.invoke(SERVICE_QNAME, operationQName, new Object[] { invocationContext, searchCriteria, id }, Integer.class);
	    return (invocationResult == null || invocationResult.length == 0) ? null : ((Integer)invocationResult[0]);
	}

	/**
	 * Sends the same arguments as getList and reads the same reply type under another operation
	 * name; no _universal method calls it, so generic list callers never reach it.
	 */
	public SearchResultListTypeTrafficIntersection getListWithUrl(InvocationContext invocationContext, DirectoriesSearchCriteria searchCriteria) {
	    QName operationQName = new QName("http://ws.branerix.ru/business/vms/directories/typetrafficintersection/xsd/", "getListWithUrl");
	    Object[] invocationResult = con.invoke(SERVICE_QNAME, operationQName, new Object[] { invocationContext, searchCriteria }, SearchResultListTypeTrafficIntersection.class);
	    return (invocationResult == null || invocationResult.length == 0) ? null : ((SearchResultListTypeTrafficIntersection)invocationResult[0]);
	}
	
	/**
	 * Each call creates a new DirectoriesSearchCriteria and overwrites the stored field with it,
	 * so callers each get their own instance to fill.
	 */
	@Override
  public ISearchCriteria _getSearchCriteriaTemplate() {
    searchCriteria = new DirectoriesSearchCriteria();
    return searchCriteria;
  }

  /**
   * Throws ClassCastException for a value of another class and NullPointerException for null.
   */
  public Long _universalGetId(Object value) {
    return ((TypeTrafficIntersection)value).getId();
  }

  /**
   * Casting through Object bridges two unrelated InvocationContext types. A ClassCastException
   * follows unless the runtime object is ru.branerix.ws.objects.InvocationContext.
   */
  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria) {
    return getCount((InvocationContext)(Object)invocationContext, (DirectoriesSearchCriteria)searchCriteria);
  }

  /**
   * Forwards the id untouched after casting the context and criteria.
   */
  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria, Long id) {
    return getRowIndex((InvocationContext)(Object)invocationContext, (DirectoriesSearchCriteria)searchCriteria, id);
  }

  /**
   * Routes through getList, not getListWithUrl, so the reply is a
   * SearchResultListTypeTrafficIntersection.
   */
  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria) {
    return getList((InvocationContext)(Object)invocationContext, (DirectoriesSearchCriteria)searchCriteria);
  }
	/**
	 * Holds whichever template was created last; the methods shown assign it but never read it.
	 */
	private DirectoriesSearchCriteria searchCriteria;

	/**
	 * For id 7 it builds criteria with count 1 and id list [7], loads the list, and returns
	 * element 0 of getObjList, or null when nothing comes back.
	 */
	@Override
  public TypeTrafficIntersection _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
    // Works only when the template is a CommonSearchCriteria, since setCount and setIdList are
    // called through that type.
    CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
    _sc.setCount(1);
    // A null id still produces a one-element array holding null.
    _sc.setIdList(new Long[] {id});
    SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
    // Any rows beyond the first are ignored; a null or empty list gives null.
    return (list==null || list.isEmpty()) ? null : (TypeTrafficIntersection)list.getObjList()[0];
  }

  /**
   * The Object result is whatever save unwrapped from the reply, possibly null.
   */
  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object value) {
    return save((InvocationContext)(Object)invocationContext, (TypeTrafficIntersection)value);
  }

  /**
   * Forwards to delete once the context has been cast.
   */
  public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
    delete((InvocationContext)(Object)invocationContext, id);
  }

  /**
   * Forwards to erase in the same way.
   */
  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
    erase((InvocationContext)(Object)invocationContext, id);
  }
	
}
