/*
 * Client-side proxy for road section records within territorial orders, turning typed calls into
 * remote operations through a shared ServicesConnection. Each call pairs the service QName with an
 * operation QName from the "xsd/" namespace and sends the invocation context first in a positional
 * argument array. Calls that return a value take the first element of the returned array, or null
 * when the array is null or empty. Searches use WorkTerritorialOrderSearchCriteria. The _universal
 * adapters cast generic arguments to these concrete types before delegating, and the lookup of one
 * record is built from a list query on a single id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.WorkTerritorialOrderSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadSection;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RoadSectionWSProxy implements UniversalListProxy {

	/**
	 * Used by every operation; each operation namespace repeats this namespace with "xsd/" added.
	 */
	public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/territorialorder/roadsection/", "RoadSectionWS");
	
  protected ServicesConnection con;
  public RoadSectionWSProxy(ServicesConnection con) {
    this.con = con;
  }

  /**
   * Overwritten with a new WorkTerritorialOrderSearchCriteria on every template request; the
   * lookup in _universalGetCurrentObject also replaces it.
   */
  private WorkTerritorialOrderSearchCriteria searchCriteria;

  public void delete(final InvocationContext context,
			 final Long id) {
	   con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/territorialorder/roadsection/xsd/", "delete"), 
		   new Object[] {context, id }, null);
  }

  public RoadSection save(final InvocationContext context,
			final RoadSection entity) {
    // Returns the record the service sends back as saved, or null when the response carries no
    // elements.
    Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/territorialorder/roadsection/xsd/", "save"), 
        new Object[] {context, entity }, RoadSection.class);
	    if (res==null||res.length==0) {
	    	return null;
	    } else {
	    	return (RoadSection )res[0];
	    } 
  }

  public void erase(final InvocationContext context,
			final Long id) {
    con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/territorialorder/roadsection/xsd/", "erase"), 
      new Object[] {context, id }, null);
  }

  public Integer getCount(final InvocationContext context,
			final WorkTerritorialOrderSearchCriteria criteria) {
    // A null or empty response yields null, so callers must handle a missing count rather than
    // read it as zero.
    Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/territorialorder/roadsection/xsd/", "getCount"), 
      new Object[] {context, criteria }, Integer.class);
	    if (res==null||res.length==0) {
	    	return null;
	    } else {
	    	return (Integer )res[0];
	    }
  }

  /**
   * Gives invoke a concrete class to read list responses into, since a parameterised type has no
   * class literal of its own.
   */
  public static final class SearchResultListRoadSection extends SearchResultList<RoadSection> {

  }

  public SearchResultListRoadSection getList(final InvocationContext context,
			final WorkTerritorialOrderSearchCriteria criteria) {
    Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/territorialorder/roadsection/xsd/", "getList"), 
      new Object[] {context, criteria }, SearchResultListRoadSection.class);
	    if (res==null||res.length==0) {
	    	return null;
	    } else {
	    	return (SearchResultListRoadSection )res[0];
	    }
  }

  public Integer getRowIndex(final InvocationContext context,
			final WorkTerritorialOrderSearchCriteria criteria,
			final Long id) {
    Object[] res = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/territorialorder/roadsection/xsd/", "getRowIndex"), 
      new Object[] {context, criteria, id }, Integer.class);
	    if (res==null||res.length==0) {
	    	return null;
	    } else {
	    	return (Integer )res[0];
	    }
  }

  @Override
  public ISearchCriteria _getSearchCriteriaTemplate() { 
    searchCriteria = new WorkTerritorialOrderSearchCriteria();
    return searchCriteria;
  }


  public Long _universalGetId(Object object) {
	return ((RoadSection)object).getId();
  }
  
  @Override
  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
	  // A criteria object of any other class throws ClassCastException here, before anything is
	  // sent.
	  return getCount((InvocationContext)(Object)context, (WorkTerritorialOrderSearchCriteria)searchCriteria);
  }

  @Override
  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria,
			Long id) {
	  return getRowIndex((InvocationContext)(Object)context, (WorkTerritorialOrderSearchCriteria)searchCriteria, id);
  }

  @Override
  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
	  return getList((InvocationContext)(Object)context, (WorkTerritorialOrderSearchCriteria)searchCriteria);
  }

  @Override
	public RoadSection _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Builds an id query: for id 15 the criteria carry count 1 and idList [15], so at most one
		// row is requested. This relies on WorkTerritorialOrderSearchCriteria extending
		// CommonSearchCriteria.
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] {id});
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		// Only the first element of the list is read; a null or empty list gives null.
		if (list!=null && !list.isEmpty()) 
			return (RoadSection)list.getObjList()[0];
		return null;
	}
  
  @Override
  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
	return save((InvocationContext)(Object)context, (RoadSection)object);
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
