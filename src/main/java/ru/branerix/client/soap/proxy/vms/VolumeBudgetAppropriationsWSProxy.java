/*
 * Client proxy for the VolumeBudgetAppropriationsWS SOAP service, with every call going through
 * one ServicesConnection. Each typed method names its operation in the service namespace with an
 * xsd/ suffix, sends an Object array of arguments and unwraps element 0 of the reply into the
 * expected type, or returns null. The UniversalListProxy methods cast their generic arguments and
 * delegate to those typed methods, so shared list code can count, page, locate, save, delete and
 * erase appropriation records. Fetching one record by id is done as a one-row list query.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.VolumeBudgetAppropriationsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.VolumeBudgetAppropriations;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class VolumeBudgetAppropriationsWSProxy implements UniversalListProxy{
	
	/**
	 * Only the service name uses this bare namespace; operation names add xsd/ to it.
	 */
	public static final QName SERVICE_QNAME = 
			new QName("http://ws.branerix.ru/business/vms/territorialorder/volumebudgetappropriations/", "VolumeBudgetAppropriationsWS");
	
	protected ServicesConnection con;
	/**
	 * Holds just the template from the latest _getSearchCriteriaTemplate call, since each call
	 * replaces it.
	 */
	private VolumeBudgetAppropriationsSearchCriteria searchCriteria;
	
	public VolumeBudgetAppropriationsWSProxy(ServicesConnection con) {
		this.con = con;
	}
	
	/**
	 * Gives con.invoke a concrete class literal for list replies, which a parameterized
	 * SearchResultList type cannot provide.
	 */
	public static final class SearchResultListVolumeBudgetAppropriations extends SearchResultList<VolumeBudgetAppropriations>{}
	
	
	public void delete(InvocationContext context, Long id){
		// Passes null as the return type because no reply value is read.
		con.invokeVoid(SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/territorialorder/volumebudgetappropriations/xsd/", "delete"),
				new Object[]{context, id}, 
				null);
	}
	
	public VolumeBudgetAppropriations save(InvocationContext context, VolumeBudgetAppropriations entity){
		Object[] res = 
			con.invoke(SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/vms/territorialorder/volumebudgetappropriations/xsd/", "save"),
					new Object[]{context, entity},
					VolumeBudgetAppropriations.class);
		// A null or zero-length reply yields null; otherwise element 0 is cast, throwing
		// ClassCastException if it has another type.
		if(res != null && res.length != 0){
			return (VolumeBudgetAppropriations) res[0];
		}
		
		return null;
	}
	
	public void erase(InvocationContext context, Long id){
		con.invokeVoid(SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/territorialorder/volumebudgetappropriations/xsd/", "erase"),
				new Object[]{context, id}, 
				null);
	}
	
	public Integer getCount(InvocationContext context, VolumeBudgetAppropriationsSearchCriteria criteria){
		Object[] res = 
			con.invoke(SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/vms/territorialorder/volumebudgetappropriations/xsd/", "getCount"),
					new Object[]{context, criteria},
					Integer.class);
		if(res != null && res.length != 0){
			return (Integer) res[0];
		}
		
		return null;
	}
	
	public SearchResultListVolumeBudgetAppropriations getList(InvocationContext context, VolumeBudgetAppropriationsSearchCriteria criteria){
		Object[] res = 
			con.invoke(SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/vms/territorialorder/volumebudgetappropriations/xsd/", "getList"),
					new Object[]{context, criteria},
					SearchResultListVolumeBudgetAppropriations.class);
		if(res != null && res.length != 0){
			return (SearchResultListVolumeBudgetAppropriations) res[0];
		}
		
		return null;
	}
	
	public Integer getRowIndex(InvocationContext context, VolumeBudgetAppropriationsSearchCriteria criteria, Long id){
		// The id goes third, after context and criteria.
		Object[] res = 
			con.invoke(SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/vms/territorialorder/volumebudgetappropriations/xsd/", "getRowIndex"),
					new Object[]{context, criteria, id},
					Integer.class);
		if(res != null && res.length != 0){
			return (Integer) res[0];
		}
		
		return null;
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new VolumeBudgetAppropriationsSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		// The cast fails with ClassCastException for objects of any other type.
		return ((VolumeBudgetAppropriations)object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) {
		// The cast through Object satisfies the compiler for the two context types; at run time
		// the object must be a ru.branerix.ws.objects.InvocationContext.
		return getCount((InvocationContext)(Object)context, (VolumeBudgetAppropriationsSearchCriteria)criteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext)(Object)context, (VolumeBudgetAppropriationsSearchCriteria)criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) {
		return getList((InvocationContext)(Object)context, (VolumeBudgetAppropriationsSearchCriteria)criteria);
	}
	
	// Loads a single object by id through a one-row list query
	@Override
	public VolumeBudgetAppropriations _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// The cast needs VolumeBudgetAppropriationsSearchCriteria to extend CommonSearchCriteria,
		// and creating it also overwrites the searchCriteria field.
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
	    // One row, filtered to the single requested id.
	    _sc.setCount(1);
	    _sc.setIdList(new Long[]{id});
	    
	    SearchResultList<VolumeBudgetAppropriations> list = (SearchResultList<VolumeBudgetAppropriations>)_universalLoadList(context, _sc);
	    // Null or empty results return null; otherwise the first object is returned.
	    if (list != null && !list.isEmpty())
	    	return list.getObjList()[0];
	    
	    return null;
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
		// The entity must be a VolumeBudgetAppropriations, and the saved object from the reply, or
		// null, is passed back.
		return save((InvocationContext)(Object)context, (VolumeBudgetAppropriations)entity);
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
