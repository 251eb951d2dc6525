/*
 * Calls the remote TypeTerritorialOrderWS SOAP service through the ServicesConnection given at
 * construction, with one typed method per remote operation. Each typed method names its operation
 * with a QName, packs the context and arguments into an Object array, and returns element 0 of the
 * reply, or null when the reply is null or empty. The _universal methods implement
 * UniversalListProxy by casting their generic arguments and forwarding to the typed methods. The
 * only mutable state is the search-criteria template field.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TypeTerritorialOrder;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings("unused")
public class TypeTerritorialOrderWSProxy implements UniversalListProxy {
	
	/**
	 * Every call passes this as the service name, while each operation name uses the same
	 * namespace with an extra xsd/ segment.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/typeterritorialorder/", "TypeTerritorialOrderWS");
	
	/**
	 * Stored as given, so a null connection surfaces only as a NullPointerException on the first
	 * remote call.
	 */
	protected ServicesConnection con;	
	
	public TypeTerritorialOrderWSProxy(ServicesConnection con) {
		this.con = con;		
	}
	
	/**
	 * Concrete subclass with a fixed element type, so getList has a plain Class object to pass as
	 * the expected reply type; erasure means SearchResultList<TypeTerritorialOrder> has no class
	 * literal of its own.
	 */
	public static final class SearchResultListTypeTerritorialOrder extends SearchResultList<TypeTerritorialOrder> {}	
	
	/**
	 * Void operations go through invokeVoid with null in the slot where value-returning calls pass
	 * the expected reply class.
	 */
	public void delete(InvocationContext invocationContext, Long id) {
	    QName operationQName = new QName("http://ws.branerix.ru/business/vms/directories/typeterritorialorder/xsd/", "delete");
	    con.invokeVoid(SERVICE_QNAME, operationQName, new Object[] { invocationContext, id }, null);
	}

	public TypeTerritorialOrder save(InvocationContext invocationContext, TypeTerritorialOrder object) {
	    QName operationQName = new QName("http://ws.branerix.ru/business/vms/directories/typeterritorialorder/xsd/", "save");
	    Object[] invocationResult = con.invoke(SERVICE_QNAME, operationQName, new Object[] { invocationContext, object }, TypeTerritorialOrder.class);
	    // A null or zero-length reply becomes null; otherwise element 0 is cast, so a reply of
	    // another type throws ClassCastException and any extra elements are dropped.
	    return (invocationResult == null || invocationResult.length == 0) ? null : ((TypeTerritorialOrder)invocationResult[0]);
	}

	/**
	 * Sends exactly the same arguments as delete; the two differ only in the operation name, so
	 * any difference in effect lies on the server.
	 */
	public void erase(InvocationContext invocationContext, Long id) {
	    QName operationQName = new QName("http://ws.branerix.ru/business/vms/directories/typeterritorialorder/xsd/", "erase");
	    con.invokeVoid(SERVICE_QNAME, operationQName, new Object[] { invocationContext, id }, null);
	}

	/**
	 * The boxed count is null for an empty reply, so unboxing it to int without a check can throw.
	 */
	public Integer getCount(InvocationContext invocationContext, DirectoriesSearchCriteria searchCriteria) {
	    QName operationQName = new QName("http://ws.branerix.ru/business/vms/directories/typeterritorialorder/xsd/", "getCount");
	    Object[] invocationResult = con.invoke(SERVICE_QNAME, operationQName, new Object[] { invocationContext, searchCriteria }, Integer.class);
	    return (invocationResult == null || invocationResult.length == 0) ? null : ((Integer)invocationResult[0]);
	}

	public SearchResultListTypeTerritorialOrder getList(InvocationContext invocationContext, DirectoriesSearchCriteria searchCriteria) {
	    QName operationQName = new QName("http://ws.branerix.ru/business/vms/directories/typeterritorialorder/xsd/", "getList");
	    Object[] invocationResult = con.invoke(SERVICE_QNAME, operationQName, new Object[] { invocationContext, searchCriteria }, SearchResultListTypeTerritorialOrder.class);
	    return (invocationResult == null || invocationResult.length == 0) ? null : ((SearchResultListTypeTerritorialOrder)invocationResult[0]);
	}

	/**
	 * Sends the criteria together with the id, so the index the server returns depends on both.
	 */
	public Integer getRowIndex(InvocationContext invocationContext, DirectoriesSearchCriteria searchCriteria, Long id) {
	    QName operationQName = new QName("http://ws.branerix.ru/business/vms/directories/typeterritorialorder/xsd/", "getRowIndex");
	    Object[] invocationResult = con.invoke(SERVICE_QNAME, operationQName, new Object[] { invocationContext, searchCriteria, id }, Integer.class);
	    return (invocationResult == null || invocationResult.length == 0) ? null : ((Integer)invocationResult[0]);
	}
	
	/**
	 * Builds a fresh empty DirectoriesSearchCriteria on each call and also stores it in
	 * searchCriteria, replacing the previous template.
	 */
	@Override
  public ISearchCriteria _getSearchCriteriaTemplate() {
    searchCriteria = new DirectoriesSearchCriteria();
    return searchCriteria;
  }

  /**
   * Any non-TypeTerritorialOrder value throws ClassCastException, and null throws
   * NullPointerException.
   */
  public Long _universalGetId(Object value) {
    return ((TypeTerritorialOrder)value).getId();
  }

  /**
   * The cast through Object is needed because the interface's InvocationContext and
   * ru.branerix.ws.objects.InvocationContext are unrelated types. At runtime it throws
   * ClassCastException unless the instance is the latter. The same applies to every _universal
   * method here.
   */
  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria) {
    return getCount((InvocationContext)(Object)invocationContext, (DirectoriesSearchCriteria)searchCriteria);
  }

  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria, Long id) {
    return getRowIndex((InvocationContext)(Object)invocationContext, (DirectoriesSearchCriteria)searchCriteria, id);
  }

  /**
   * Always reaches getList, whose SearchResultListTypeTerritorialOrder reply is what the
   * SearchResultList cast in _universalGetCurrentObject depends on.
   */
  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria) {
    return getList((InvocationContext)(Object)invocationContext, (DirectoriesSearchCriteria)searchCriteria);
  }
	/**
	 * Written by _getSearchCriteriaTemplate; none of the methods shown read it.
	 */
	private DirectoriesSearchCriteria searchCriteria;

	/**
	 * Fetches one entity through the list operation: for id 42 it builds criteria with count 1 and
	 * id list [42], calls getList, and returns element 0 of the object list.
	 */
	@Override
  public TypeTerritorialOrder _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
    // The cast throws ClassCastException unless DirectoriesSearchCriteria is a
    // CommonSearchCriteria, which setCount and setIdList need.
    CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
    _sc.setCount(1);
    _sc.setIdList(new Long[] {id});
    SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
    // Both a null list and an empty list give null; any rows after the first are ignored.
    return (list==null || list.isEmpty()) ? null : (TypeTerritorialOrder)list.getObjList()[0];
  }

  /**
   * Passes through the value save returns, including null for an empty reply.
   */
  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object value) {
    return save((InvocationContext)(Object)invocationContext, (TypeTerritorialOrder)value);
  }

  public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
    delete((InvocationContext)(Object)invocationContext, id);
  }

  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
    erase((InvocationContext)(Object)invocationContext, id);
  }
	
}
