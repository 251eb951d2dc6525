/*
 * Client proxy that sends each operation of the ViewCarADISWS SOAP service through a
 * ServicesConnection. Typed methods pack arguments into an Object array, name the operation in the
 * xsd namespace and return element 0 of the reply or null. The UniversalListProxy methods cast
 * generic context, criteria and entities to the concrete types and call the typed methods, and
 * fetching one object by id goes through getList.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ViewCarSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ViewCarADIS;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ViewCarADISWSProxy implements UniversalListProxy{
	
	/**
	 * Operation names use this namespace plus xsd/, not the service namespace itself.
	 */
	public static final QName SERVICE_QNAME = 
			new QName("http://ws.branerix.ru/business/vms/adis/viewcar", "ViewCarADISWS");
	
	protected ServicesConnection con;
	/**
	 * Overwritten by every _getSearchCriteriaTemplate call; it keeps only the most recent
	 * template.
	 */
	private ViewCarSearchCriteria searchCriteria;
	
	public ViewCarADISWSProxy(ServicesConnection con) {
		this.con = con;
	}
	
	/**
	 * Non-generic subclass so getList can hand con.invoke a class literal for the reply.
	 */
	public static final class SearchResultListViewCarADIS extends SearchResultList<ViewCarADIS>{}
	
	
	public void delete(InvocationContext context, Long id){
		con.invokeVoid(SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/adis/viewcar/xsd/", "delete"),
				new Object[]{context, id}, 
				null);
	}
	
	public ViewCarADIS save(InvocationContext context, ViewCarADIS entity){
		Object[] res = 
			con.invoke(SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/vms/adis/viewcar/xsd/", "save"),
					new Object[]{context, entity},
					ViewCarADIS.class);
		// Only element 0 is used; null comes back when the reply array is null or has length 0.
		if(res != null && res.length != 0){
			return (ViewCarADIS) res[0];
		}
		
		return null;
	}
	
	public void erase(InvocationContext context, Long id){
		con.invokeVoid(SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/adis/viewcar/xsd/", "erase"),
				new Object[]{context, id}, 
				null);
	}
	
	public Integer getCount(InvocationContext context, ViewCarSearchCriteria criteria){
		Object[] res = 
			con.invoke(SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/vms/adis/viewcar/xsd/", "getCount"),
					new Object[]{context, criteria},
					Integer.class);
		if(res != null && res.length != 0){
			return (Integer) res[0];
		}
		
		return null;
	}
	
	public SearchResultListViewCarADIS getList(InvocationContext context, ViewCarSearchCriteria criteria){
		Object[] res = 
			con.invoke(SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/vms/adis/viewcar/xsd/", "getList"),
					new Object[]{context, criteria},
					SearchResultListViewCarADIS.class);
		if(res != null && res.length != 0){
			return (SearchResultListViewCarADIS) res[0];
		}
		
		return null;
	}
	
	public Integer getRowIndex(InvocationContext context, ViewCarSearchCriteria criteria, Long id){
		// The id is sent after the criteria, as the third argument.
		Object[] res = 
			con.invoke(SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/vms/adis/viewcar/xsd/", "getRowIndex"),
					new Object[]{context, criteria, id},
					Integer.class);
		if(res != null && res.length != 0){
			return (Integer) res[0];
		}
		
		return null;
	}
	
	/**
	 * Both bounds go to the service unchecked, so null or reversed values reach it as they are.
	 */
	public void clearMap(InvocationContext context, Integer from, Integer to){
		con.invokeVoid(SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/adis/viewcar/xsd/", "clearMap"),
				new Object[]{context, from, to}, 
				null);
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new ViewCarSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		// Throws ClassCastException for any object that is not a ViewCarADIS.
		return ((ViewCarADIS)object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) {
		// The double cast passes compilation between the two context types, but the object must
		// really be a ru.branerix.ws.objects.InvocationContext at run time.
		return getCount((InvocationContext)(Object)context, (ViewCarSearchCriteria)criteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext)(Object)context, (ViewCarSearchCriteria)criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) {
		return getList((InvocationContext)(Object)context, (ViewCarSearchCriteria)criteria);
	}
	
	// Loads a single object by id through a one-row list query
	@Override
	public ViewCarADIS _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Making the template also replaces the searchCriteria field; the cast needs
		// ViewCarSearchCriteria to extend CommonSearchCriteria.
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
	    // Limits the query to one row and filters it to this id.
	    _sc.setCount(1);
	    _sc.setIdList(new Long[]{id});
	    
	    SearchResultList<ViewCarADIS> list = (SearchResultList<ViewCarADIS>)_universalLoadList(context, _sc);
	    // Null or empty results give null instead of an index error.
	    if (list != null && !list.isEmpty())
	    	return list.getObjList()[0];
	    
	    return null;
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
		return save((InvocationContext)(Object)context, (ViewCarADIS)entity);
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
