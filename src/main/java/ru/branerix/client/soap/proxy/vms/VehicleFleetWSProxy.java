/*
 * Client-side SOAP proxy for VehicleFleet records, built as a thin layer over ServicesConnection:
 * the typed methods each wrap one remote operation, and the _universal methods adapt them to the
 * generic UniversalListProxy contract through casts. Replies arrive as Object arrays; every
 * non-void method returns null when the array is null or empty and otherwise casts element 0.
 * Loading a single object goes from the template to _universalLoadList to getList, so it costs one
 * remote list call.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.VehicleFleetSearchCriteria;
import ru.branerix.ws.objects.vms.entities.VehicleFleet;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class VehicleFleetWSProxy implements UniversalListProxy {
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/fleet/", "VehicleFleetWS");
	/**
	 * Set once by the constructor and used by every remote call; this class never replaces it.
	 */
	protected ServicesConnection con;

	public VehicleFleetWSProxy(ServicesConnection con){
		this.con = con;
	}

	/**
	 * Exists so getList can name a concrete class for the reply, since
	 * SearchResultList<VehicleFleet>.class is not valid Java.
	 */
	public static final class SearchResultListVehicleFleet extends SearchResultList<VehicleFleet>{

	}
	public void delete(InvocationContext context, Long id){
		con.invokeVoid(SERVICE_QNAME
				, new QName("http://ws.branerix.ru/business/vms/fleet/xsd/", "delete")
				,new Object[]{context, id}
					,null
				);
		
	}
	public VehicleFleet save(InvocationContext context, VehicleFleet item){
		Object[] result = con.invoke(SERVICE_QNAME
				, new QName("http://ws.branerix.ru/business/vms/fleet/xsd/", "save")
				,new Object[]{context, item}
					,VehicleFleet.class
				);
		if(result==null||result.length==0) return null;
		return (VehicleFleet)result[0];
	}
	/**
	 * Takes the same arguments as delete but names a different operation; neither reads a reply.
	 */
	public void erase(InvocationContext context, Long id){
		con.invokeVoid(SERVICE_QNAME
				, new QName("http://ws.branerix.ru/business/vms/fleet/xsd/", "erase")
				,new Object[]{context, id}
					,null
				);
		
	}
	public Integer getCount(InvocationContext context, VehicleFleetSearchCriteria criteria){
		Object[] result = con.invoke(SERVICE_QNAME
				, new QName("http://ws.branerix.ru/business/vms/fleet/xsd/", "getCount")
				,new Object[]{context, criteria}
					,Integer.class
				);
		if(result==null||result.length==0) return null;
		return (Integer)result[0];
	}
	/**
	 * Returns the typed subclass, which _universalLoadList passes on as ISearchResultList without
	 * a further cast.
	 */
	public SearchResultListVehicleFleet getList(InvocationContext context, VehicleFleetSearchCriteria criteria){
		Object[] result = con.invoke(SERVICE_QNAME
				, new QName("http://ws.branerix.ru/business/vms/fleet/xsd/", "getList")
				,new Object[]{context, criteria}
					,SearchResultListVehicleFleet.class
				);
		if(result==null||result.length==0) return null;
		return (SearchResultListVehicleFleet)result[0];
	}
	/**
	 * Sends criteria and id together as the second and third arguments; a missing reply gives
	 * null, which callers must check before unboxing.
	 */
	public Integer getRowIndex(InvocationContext context, VehicleFleetSearchCriteria criteria, Long id){
		Object[] result = con.invoke(SERVICE_QNAME
				, new QName("http://ws.branerix.ru/business/vms/fleet/xsd/", "getRowIndex")
				,new Object[]{context, criteria, id}
					,Integer.class
				);
		if(result==null||result.length==0) return null;
		return (Integer)result[0];
	}
	private VehicleFleetSearchCriteria searchCriteria;
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		 // Each call returns a new criteria instance and overwrites the field, so callers do not
		 // share a template object.
		 searchCriteria=new VehicleFleetSearchCriteria();
		return searchCriteria;
	}
	@Override
	public Long _universalGetId(Object object) {
		return ((VehicleFleet)object).getId();
	}
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		return getCount((InvocationContext)context, (VehicleFleetSearchCriteria)criteria);
	}
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
		return getRowIndex((InvocationContext)context, (VehicleFleetSearchCriteria)criteria, id);
	}
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		return getList((InvocationContext)context, (VehicleFleetSearchCriteria)criteria);
	}

	/**
	 * Загружает объект по id: новый шаблон критериев поиска с одним id и count = 1.
	 */
	
	@Override
	public VehicleFleet _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// The cast requires VehicleFleetSearchCriteria to extend CommonSearchCriteria; for
		// example, id 7 becomes idList [7] with count 1.
		CommonSearchCriteria _sc = (CommonSearchCriteria) this._getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[] { id });
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		if (list == null || list.isEmpty())
			return null;
		// Only the first element is taken, and an element of another type fails the cast.
		return (VehicleFleet) list.getObjList()[0];
	}	
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object item) {
		// Items that are not VehicleFleet throw ClassCastException; the saved object from save,
		// possibly null, is returned as Object.
		return save((InvocationContext)context, (VehicleFleet)item);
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
