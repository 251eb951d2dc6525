/*
 * Client-side SOAP proxy for VehicleFleet2AgriculturePlantsLink records. Each typed method names
 * one operation in the service's xsd namespace, sends the context and its arguments through the
 * shared ServicesConnection, and unwraps the first element of the reply array. The _universal
 * methods implement UniversalListProxy by casting generic contexts, criteria and items to the
 * concrete types and delegating to the typed methods, so generic list code and typed callers reach
 * the same remote operations. _universalGetCurrentObject chains the criteria template and
 * _universalLoadList to fetch one record by id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.VehicleFleet2AgriculturePlantsLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.VehicleFleet2AgriculturePlantsLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class VehicleFleet2AgriculturePlantsLinkWSProxy implements UniversalListProxy {
	/**
	 * Every operation QName below uses this namespace with "xsd/" appended, so the two must change
	 * together.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/sownarea/", "VehicleFleet2AgriculturePlantsLinkWS");
	protected ServicesConnection con;

	public VehicleFleet2AgriculturePlantsLinkWSProxy(ServicesConnection con){
		this.con = con;
	}

	/**
	 * Concrete subclass that fixes the type argument, so getList has a class literal to pass as
	 * the expected reply type; a parameterized type has no class literal of its own.
	 */
	public static final class SearchResultListVehicleFleet2AgriculturePlantsLink extends SearchResultList<VehicleFleet2AgriculturePlantsLink>{

	}
	/**
	 * Passes null as the result type to invokeVoid because no reply value is read; context is the
	 * first argument in every call of this class.
	 */
	public void delete(InvocationContext context, Long id){
		con.invokeVoid(SERVICE_QNAME
				, new QName("http://ws.branerix.ru/business/vms/sownarea/xsd/", "delete")
				,new Object[]{context, id}
					,null
				);
		
	}
	public VehicleFleet2AgriculturePlantsLink save(InvocationContext context, VehicleFleet2AgriculturePlantsLink item){
		Object[] result = con.invoke(SERVICE_QNAME
				, new QName("http://ws.branerix.ru/business/vms/sownarea/xsd/", "save")
				,new Object[]{context, item}
					,VehicleFleet2AgriculturePlantsLink.class
				);
		// A missing or empty reply becomes null instead of an error; only element 0 is used, and a
		// reply of another type fails the cast with ClassCastException.
		if(result==null||result.length==0) return null;
		return (VehicleFleet2AgriculturePlantsLink)result[0];
	}
	public void erase(InvocationContext context, Long id){
		con.invokeVoid(SERVICE_QNAME
				, new QName("http://ws.branerix.ru/business/vms/sownarea/xsd/", "erase")
				,new Object[]{context, id}
					,null
				);
		
	}
	public Integer getCount(InvocationContext context, VehicleFleet2AgriculturePlantsLinkSearchCriteria criteria){
		Object[] result = con.invoke(SERVICE_QNAME
				, new QName("http://ws.branerix.ru/business/vms/sownarea/xsd/", "getCount")
				,new Object[]{context, criteria}
					,Integer.class
				);
		// Null here means no reply, not zero, so callers must check it before unboxing or they get
		// a NullPointerException.
		if(result==null||result.length==0) return null;
		return (Integer)result[0];
	}
	public SearchResultListVehicleFleet2AgriculturePlantsLink getList(InvocationContext context, VehicleFleet2AgriculturePlantsLinkSearchCriteria criteria){
		Object[] result = con.invoke(SERVICE_QNAME
				, new QName("http://ws.branerix.ru/business/vms/sownarea/xsd/", "getList")
				,new Object[]{context, criteria}
					,SearchResultListVehicleFleet2AgriculturePlantsLink.class
				);
		if(result==null||result.length==0) return null;
		return (SearchResultListVehicleFleet2AgriculturePlantsLink)result[0];
	}
	public Integer getRowIndex(InvocationContext context, VehicleFleet2AgriculturePlantsLinkSearchCriteria criteria, Long id){
		Object[] result = con.invoke(SERVICE_QNAME
				, new QName("http://ws.branerix.ru/business/vms/sownarea/xsd/", "getRowIndex")
				,new Object[]{context, criteria, id}
					,Integer.class
				);
		if(result==null||result.length==0) return null;
		return (Integer)result[0];
	}
	private VehicleFleet2AgriculturePlantsLinkSearchCriteria searchCriteria;
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		 // Each call stores a fresh criteria object in the field, replacing the previous one, so
		 // templates handed out earlier are not shared with later callers.
		 searchCriteria=new VehicleFleet2AgriculturePlantsLinkSearchCriteria();
		return searchCriteria;
	}
	@Override
	public Long _universalGetId(Object object) {
		return ((VehicleFleet2AgriculturePlantsLink)object).getId();
	}
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// The casts throw ClassCastException if the generic context or criteria is not the
		// concrete type this proxy expects.
		return getCount((InvocationContext)context, (VehicleFleet2AgriculturePlantsLinkSearchCriteria)criteria);
	}
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext)context, (VehicleFleet2AgriculturePlantsLinkSearchCriteria)criteria, id);
	}
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		return getList((InvocationContext)context, (VehicleFleet2AgriculturePlantsLinkSearchCriteria)criteria);
	}

	/**
	 * Загружает объект по id: новый шаблон критериев поиска с одним id и count = 1.
	 */
	
	@Override
	public VehicleFleet2AgriculturePlantsLink _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// This works only because the entity criteria class is a CommonSearchCriteria; for id 42
		// the request carries idList [42] with count 1.
		CommonSearchCriteria _sc = (CommonSearchCriteria) this._getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] { id });
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		// A null or empty list means no match and yields null; with several matches only the first
		// entry of getObjList is returned.
		if (list == null || list.isEmpty())
			return null;
		return (VehicleFleet2AgriculturePlantsLink) list.getObjList()[0];
	}
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object item) {
		return save((InvocationContext)context, (VehicleFleet2AgriculturePlantsLink)item);
	}
	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext)context, id);
	}
	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((InvocationContext)context, id);
	}
}
