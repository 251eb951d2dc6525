/*
 * Client-side proxy for road status directory entries that forwards typed calls to the remote road
 * status service through a shared ServicesConnection. Operations are named by QNames in the
 * service namespace extended with "xsd/", and arguments are sent by position with the invocation
 * context first. Results come back as an array whose first element is cast to the expected type,
 * with null for a null or empty array. Searches use DirectoriesSearchCriteria. The _universal
 * adapters cast generic arguments and delegate, and fetching one entry by id is done as a list
 * query limited to that id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadStatus;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RoadStatusWSProxy implements UniversalListProxy {
	
  /**
   * Identifies the remote service for every operation in this class.
   */
  public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/roadstatus/", "RoadStatusWS");
  protected ServicesConnection con;
  public RoadStatusWSProxy(ServicesConnection con) {
    this.con = con;
  }

  /**
   * Refreshed with a new DirectoriesSearchCriteria on each _getSearchCriteriaTemplate call.
   */
  private DirectoriesSearchCriteria searchCriteria;

  public void delete(final InvocationContext context,
			 final Long id) {
	   con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/roadstatus/xsd/", "delete"), 
		   new Object[] {context, id }, null);
  }

  public RoadStatus save(final InvocationContext context,
			final RoadStatus entity) {
    // Context and entity are sent in this order; the saved entry comes back as the first array
    // element.
    Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/roadstatus/xsd/", "save"), 
        new Object[] {context, entity }, RoadStatus.class);
	    if (res==null||res.length==0) {
	    	return null;
	    } else {
	    	return (RoadStatus )res[0];
	    } 
  }

  public void erase(final InvocationContext context,
			final Long id) {
    con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/roadstatus/xsd/", "erase"), 
      new Object[] {context, id }, null);
  }

  public Integer getCount(final InvocationContext context,
			final DirectoriesSearchCriteria criteria) {
    Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/roadstatus/xsd/", "getCount"), 
      new Object[] {context, criteria }, Integer.class);
	    if (res==null||res.length==0) {
	    	return null;
	    } else {
	    	return (Integer )res[0];
	    }
  }

  /**
   * This concrete type lets the list response be requested by class literal, with RoadStatus fixed
   * as the element type.
   */
  public static final class SearchResultListRoadStatus extends SearchResultList<RoadStatus> {

  }

  public SearchResultListRoadStatus getList(final InvocationContext context,
			final DirectoriesSearchCriteria criteria) {
    Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/roadstatus/xsd/", "getList"), 
      new Object[] {context, criteria }, SearchResultListRoadStatus.class);
	    if (res==null||res.length==0) {
	    	return null;
	    } else {
	    	return (SearchResultListRoadStatus )res[0];
	    }
  }

  public Integer getRowIndex(final InvocationContext context,
			final DirectoriesSearchCriteria criteria,
			final Long id) {
    // Returns the Integer index sent back, or null when the result array is null or empty.
    Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/roadstatus/xsd/", "getRowIndex"), 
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
	// Null raises NullPointerException and a non-RoadStatus object raises ClassCastException.
	return ((RoadStatus)object).getId();
  }
  
  @Override
  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
	  return getCount((InvocationContext)(Object)context, (DirectoriesSearchCriteria)searchCriteria);
  }

  @Override
  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria,
			Long id) {
	  return getRowIndex((InvocationContext)(Object)context, (DirectoriesSearchCriteria)searchCriteria, id);
  }

  @Override
  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
	  // The criteria must be a DirectoriesSearchCriteria, such as the one made by
	  // _getSearchCriteriaTemplate; any other type throws ClassCastException.
	  return getList((InvocationContext)(Object)context, (DirectoriesSearchCriteria)searchCriteria);
  }

  @Override
	public RoadStatus _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// For id 3 the template gets count 1 and idList [3], the list operation runs, and the
		// first listed entry is returned, or null when the list is null or empty.
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] {id});
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		if (list!=null && !list.isEmpty()) 
			return (RoadStatus)list.getObjList()[0];
		return null;
	}
  
  @Override
  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
	// Passing an entity of another type throws ClassCastException before the save is sent.
	return save((InvocationContext)(Object)context, (RoadStatus)object);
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
