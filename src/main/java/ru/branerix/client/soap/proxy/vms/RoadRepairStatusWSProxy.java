/*
 * Client-side proxy that turns typed calls on road repair status records into remote service
 * operations sent through a shared ServicesConnection. Every operation is addressed by the service
 * QName plus an operation QName in the same namespace with an "xsd/" suffix. Its arguments travel
 * as a positional Object array that starts with the invocation context. Calls that return a value
 * name one expected class and take the first element of the returned array, or null when the array
 * is null or empty. The _universal methods serve the generic UniversalListProxy contract by
 * casting their arguments to the concrete types and delegating to the typed methods.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadRepairStatus;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RoadRepairStatusWSProxy implements UniversalListProxy {

	/**
	 * Passed as the first argument of every invoke and invokeVoid call below; each operation QName
	 * differs from it only by the trailing "xsd/" in its namespace.
	 */
	public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/roadrepairstatus/", "RoadRepairStatusWS");
	
  /**
   * Stored without a null check, so a null connection fails only at the first remote call.
   */
  protected ServicesConnection con;
  public RoadRepairStatusWSProxy(ServicesConnection con) {
    this.con = con;
  }

  /**
   * Replaced by a fresh instance on every _getSearchCriteriaTemplate call, including the call made
   * inside _universalGetCurrentObject.
   */
  private DirectoriesSearchCriteria searchCriteria;

  public void delete(final InvocationContext context,
			 final Long id) {
	   con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/roadrepairstatus/xsd/", "delete"), 
		   new Object[] {context, id }, null);
  }

  public RoadRepairStatus save(final InvocationContext context,
			final RoadRepairStatus entity) {
    // The argument order, context then entity, must match the remote operation's parameter order;
    // only the first element of the returned array is used.
    Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/roadrepairstatus/xsd/", "save"), 
        new Object[] {context, entity }, RoadRepairStatus.class);
	    if (res==null||res.length==0) {
	    	return null;
	    } else {
	    	return (RoadRepairStatus )res[0];
	    } 
  }

  public void erase(final InvocationContext context,
			final Long id) {
    // No result class is given because this operation returns nothing to unwrap.
    con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/roadrepairstatus/xsd/", "erase"), 
      new Object[] {context, id }, null);
  }

  public Integer getCount(final InvocationContext context,
			final DirectoriesSearchCriteria criteria) {
    Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/roadrepairstatus/xsd/", "getCount"), 
      new Object[] {context, criteria }, Integer.class);
	    if (res==null||res.length==0) {
	    	return null;
	    } else {
	    	return (Integer )res[0];
	    }
  }

  /**
   * This empty subclass fixes the element type, so a concrete class literal can be handed to
   * invoke as the expected result type; SearchResultList<RoadRepairStatus> has no class literal of
   * its own.
   */
  public static final class SearchResultListRoadRepairStatus extends SearchResultList<RoadRepairStatus> {

  }

  public SearchResultListRoadRepairStatus getList(final InvocationContext context,
			final DirectoriesSearchCriteria criteria) {
    Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/roadrepairstatus/xsd/", "getList"), 
      new Object[] {context, criteria }, SearchResultListRoadRepairStatus.class);
	    if (res==null||res.length==0) {
	    	return null;
	    } else {
	    	return (SearchResultListRoadRepairStatus )res[0];
	    }
  }

  public Integer getRowIndex(final InvocationContext context,
			final DirectoriesSearchCriteria criteria,
			final Long id) {
    // Criteria and id are sent together in that order; a null or empty response gives null rather
    // than a numeric index.
    Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/roadrepairstatus/xsd/", "getRowIndex"), 
      new Object[] {context, criteria, id }, Integer.class);
	    if (res==null||res.length==0) {
	    	return null;
	    } else {
	    	return (Integer )res[0];
	    }
  }

  @Override
  public ISearchCriteria _getSearchCriteriaTemplate() { 
    searchCriteria = new DirectoriesSearchCriteria();
    return searchCriteria;
  }


  public Long _universalGetId(Object object) {
	// Throws ClassCastException for an object of another type and NullPointerException for null.
	return ((RoadRepairStatus)object).getId();
  }
  
  @Override
  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
	  // The double cast through Object is needed because the interface InvocationContext and
	  // ru.branerix.ws.objects.InvocationContext are unrelated types; a context of the wrong runtime
	  // class fails here with ClassCastException.
	  return getCount((InvocationContext)(Object)context, (DirectoriesSearchCriteria)searchCriteria);
  }

  @Override
  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria,
			Long id) {
	  return getRowIndex((InvocationContext)(Object)context, (DirectoriesSearchCriteria)searchCriteria, id);
  }

  @Override
  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
	  return getList((InvocationContext)(Object)context, (DirectoriesSearchCriteria)searchCriteria);
  }

  @Override
	public RoadRepairStatus _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Loads one record through the list operation. For id 7 the criteria get count 1 and
		// idList [7], and the first listed element is returned. The cast relies on
		// DirectoriesSearchCriteria being a CommonSearchCriteria.
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] {id});
		// _universalLoadList casts the criteria back to DirectoriesSearchCriteria, which succeeds
		// because the template created it as one.
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		// A null list and an empty list both map to null, so a caller cannot tell a missing record
		// from an empty response.
		if (list!=null && !list.isEmpty()) 
			return (RoadRepairStatus)list.getObjList()[0];
		return null;
	}
  
  @Override
  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
	return save((InvocationContext)(Object)context, (RoadRepairStatus)object);
  }

  @Override
  public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
	delete((InvocationContext)(Object)context, id);
  }

  @Override
  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
	erase((InvocationContext)(Object)context, id);
  }

  
}
