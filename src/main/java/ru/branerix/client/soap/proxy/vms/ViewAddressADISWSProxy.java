/*
 * Client proxy that sends each operation of the ViewAddressADISWS SOAP service through a
 * ServicesConnection. Each typed method builds its operation name in the service's xsd namespace,
 * packs its arguments in call order into an Object array and unwraps element 0 of the reply. The
 * _universal methods implement UniversalListProxy by casting the generic arguments to the concrete
 * types and delegating to the typed methods. Single-object lookup reuses the list query.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ViewAddressSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ViewAddressADIS;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ViewAddressADISWSProxy implements UniversalListProxy{
	
	/**
	 * Service name sits in the bare namespace, while every operation name below uses this
	 * namespace with an xsd/ suffix.
	 */
	public static final QName SERVICE_QNAME = 
			new QName("http://ws.branerix.ru/business/vms/adis/viewaddress", "ViewAddressADISWS");
	
	protected ServicesConnection con;
	/**
	 * Each _getSearchCriteriaTemplate call replaces this with a new instance, so it holds the
	 * template from the latest call, including the one made inside _universalGetCurrentObject.
	 */
	private ViewAddressSearchCriteria searchCriteria;
	
	public ViewAddressADISWSProxy(ServicesConnection con) {
		this.con = con;
	}
	
	/**
	 * A concrete subclass is needed so the reply type can be passed as a class literal, because
	 * Java allows no SearchResultList<ViewAddressADIS>.class.
	 */
	public static final class SearchResultListViewAddressADIS extends SearchResultList<ViewAddressADIS>{}
	
	
	public void delete(InvocationContext context, Long id){
		// No result is read, so null is passed as the return type.
		con.invokeVoid(SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/adis/viewaddress/xsd/", "delete"),
				new Object[]{context, id}, 
				null);
	}
	
	public ViewAddressADIS save(InvocationContext context, ViewAddressADIS entity){
		Object[] res = 
			con.invoke(SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/vms/adis/viewaddress/xsd/", "save"),
					new Object[]{context, entity},
					ViewAddressADIS.class);
		// A null or empty reply array yields null; a first element of another type throws
		// ClassCastException.
		if(res != null && res.length != 0){
			return (ViewAddressADIS) res[0];
		}
		
		return null;
	}
	
	public void erase(InvocationContext context, Long id){
		con.invokeVoid(SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/adis/viewaddress/xsd/", "erase"),
				new Object[]{context, id}, 
				null);
	}
	
	public Integer getCount(InvocationContext context, ViewAddressSearchCriteria criteria){
		Object[] res = 
			con.invoke(SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/vms/adis/viewaddress/xsd/", "getCount"),
					new Object[]{context, criteria},
					Integer.class);
		if(res != null && res.length != 0){
			return (Integer) res[0];
		}
		
		return null;
	}
	
	public SearchResultListViewAddressADIS getList(InvocationContext context, ViewAddressSearchCriteria criteria){
		Object[] res = 
			con.invoke(SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/vms/adis/viewaddress/xsd/", "getList"),
					new Object[]{context, criteria},
					SearchResultListViewAddressADIS.class);
		if(res != null && res.length != 0){
			return (SearchResultListViewAddressADIS) res[0];
		}
		
		return null;
	}
	
	public Integer getRowIndex(InvocationContext context, ViewAddressSearchCriteria criteria, Long id){
		Object[] res = 
			con.invoke(SERVICE_QNAME,
					new QName("http://ws.branerix.ru/business/vms/adis/viewaddress/xsd/", "getRowIndex"),
					new Object[]{context, criteria, id},
					Integer.class);
		if(res != null && res.length != 0){
			return (Integer) res[0];
		}
		
		return null;
	}
	
	/**
	 * The from and to bounds are sent as given, with no check here for null or order.
	 */
	public void clearMap(InvocationContext context, Integer from, Integer to){
		con.invokeVoid(SERVICE_QNAME,
				new QName("http://ws.branerix.ru/business/vms/adis/viewaddress/xsd/", "clearMap"),
				new Object[]{context, from, to}, 
				null);
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new ViewAddressSearchCriteria();
		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		return ((ViewAddressADIS)object).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) {
		// Casting through Object skips the compile-time check between the two InvocationContext
		// types; at run time the object must still be a ru.branerix.ws.objects.InvocationContext,
		// or a ClassCastException is thrown.
		return getCount((InvocationContext)(Object)context, (ViewAddressSearchCriteria)criteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext)(Object)context, (ViewAddressSearchCriteria)criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			ISearchCriteria criteria) {
		return getList((InvocationContext)(Object)context, (ViewAddressSearchCriteria)criteria);
	}
	
	// Loads a single object by id through a one-row list query
	@Override
	public ViewAddressADIS _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// The template must extend CommonSearchCriteria for this cast to succeed.
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
	    // A count of 1 together with a one-id list asks the list query for the single row with
	    // this id.
	    _sc.setCount(1);
	    _sc.setIdList(new Long[]{id});
	    
	    SearchResultList<ViewAddressADIS> list = (SearchResultList<ViewAddressADIS>)_universalLoadList(context, _sc);
	    // A null or empty list gives null; otherwise element 0 of the object array is returned.
	    if (list != null && !list.isEmpty())
	    	return list.getObjList()[0];
	    
	    return null;
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
		return save((InvocationContext)(Object)context, (ViewAddressADIS)entity);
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
