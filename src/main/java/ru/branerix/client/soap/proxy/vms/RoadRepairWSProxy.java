/*
 * Client-side proxy for road repair records that maps each typed method onto a named operation of
 * the remote repair service through a shared ServicesConnection. Arguments go as a positional
 * array led by the invocation context. Calls that return a value name the expected class and
 * return the first array element, or null for a null or empty array. Besides save, delete, erase,
 * count, list and row-index operations, it offers a server-side lookup of one record and a save
 * keyed by an inventory number. The _universal methods cast the generic context, criteria and
 * objects to concrete types and forward them to the typed methods.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RoadRepairSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadRepair;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RoadRepairWSProxy implements UniversalListProxy {
	/**
	 * Names the target service for every call in this class; operation names live in the same
	 * namespace with "xsd/" appended.
	 */
	public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/roadrepair/", "RoadRepairWS");
  protected ServicesConnection con;
  public RoadRepairWSProxy(ServicesConnection con) {
    this.con = con;
  }

  /**
   * Holds the last template built by _getSearchCriteriaTemplate; each call overwrites it with a
   * new RoadRepairSearchCriteria.
   */
  private RoadRepairSearchCriteria searchCriteria;

  public void delete(final InvocationContext context,
			 final Long id) {
	   // Null is passed as the result class because nothing comes back to unwrap.
	   con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadrepair/xsd/", "delete"), 
		   new Object[] {context, id }, null);
  }

  public RoadRepair save(final InvocationContext context,
			final RoadRepair entity) {
    Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadrepair/xsd/", "save"), 
        new Object[] {context, entity }, RoadRepair.class);
	    if (res==null||res.length==0) {
	    	return null;
	    } else {
	    	return (RoadRepair )res[0];
	    } 
  }

  public void erase(final InvocationContext context,
			final Long id) {
    con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadrepair/xsd/", "erase"), 
      new Object[] {context, id }, null);
  }

  public Integer getCount(final InvocationContext context,
			final RoadRepairSearchCriteria criteria) {
    Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadrepair/xsd/", "getCount"), 
      new Object[] {context, criteria }, Integer.class);
	    if (res==null||res.length==0) {
	    	return null;
	    } else {
	    	return (Integer )res[0];
	    }
  }

  public RoadRepair getCurrentObject(final InvocationContext context,
			final Long id) {
    // Fetches one record by id through its own remote operation instead of filtering the list by
    // id.
    Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadrepair/xsd/", "getCurrentObject"), 
      new Object[] {context, id }, RoadRepair.class);
	    if (res==null||res.length==0) {
	    	return null;
	    } else {
	    	return (RoadRepair )res[0];
	    }
  }

  /**
   * This concrete subclass lets a class literal with RoadRepair fixed as the element type be
   * passed to invoke for list results.
   */
  public static final class SearchResultListRoadRepair extends SearchResultList<RoadRepair> {

  }

  public SearchResultListRoadRepair getList(final InvocationContext context,
			final RoadRepairSearchCriteria criteria) {
    Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadrepair/xsd/", "getList"), 
      new Object[] {context, criteria }, SearchResultListRoadRepair.class);
	    if (res==null||res.length==0) {
	    	return null;
	    } else {
	    	return (SearchResultListRoadRepair )res[0];
	    }
  }

  public Integer getRowIndex(final InvocationContext context,
			final RoadRepairSearchCriteria criteria,
			final Long id) {
    Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadrepair/xsd/", "getRowIndex"), 
      new Object[] {context, criteria, id }, Integer.class);
	    if (res==null||res.length==0) {
	    	return null;
	    } else {
	    	return (Integer )res[0];
	    }
  }

  public RoadRepair saveByInvnum(final InvocationContext context,
			final RoadRepair entity,
			final String inventoryNumber) {
    // The inventory number is sent as a third argument after the entity; the returned record is
    // unwrapped as in save, giving null for a null or empty result.
    Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadrepair/xsd/", "saveByInvnum"), 
        new Object[] {context, entity, inventoryNumber }, RoadRepair.class);
	    if (res==null||res.length==0) {
	    	return null;
	    } else {
	    	return (RoadRepair )res[0];
	    } 
  }

  @Override
  public ISearchCriteria _getSearchCriteriaTemplate() { 
    // A new criteria object is built on each call, so filling one template does not change a
    // template handed out earlier.
    searchCriteria = new RoadRepairSearchCriteria();
    return searchCriteria;
  }

  public Long _universalGetId(Object object) {
	// A null object raises NullPointerException and an object of any other type raises
	// ClassCastException.
	return ((RoadRepair)object).getId();
  }
  
  @Override
  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
	  // Criteria built elsewhere must be RoadRepairSearchCriteria instances, or the cast throws
	  // ClassCastException before any remote call is made.
	  return getCount((InvocationContext)(Object)context, (RoadRepairSearchCriteria)searchCriteria);
  }

  @Override
  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria,
			Long id) {
	  return getRowIndex((InvocationContext)(Object)context, (RoadRepairSearchCriteria)searchCriteria, id);
  }

  @Override
  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
	  return getList((InvocationContext)(Object)context, (RoadRepairSearchCriteria)searchCriteria);
  }

  @Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Unlike the directory proxies, this lookup calls getCurrentObject directly rather than
		// running a list query with a one-element id list.
		return getCurrentObject((InvocationContext)(Object)context, id);
	}
  
  @Override
  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
	return save((InvocationContext)(Object)context, (RoadRepair)object);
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
