/*
 * Client-side stub for the remote WayBillWS SOAP service. Each remote-call method packs its
 * arguments into an Object array, names the operation by a QName in the service's xsd namespace,
 * and hands both to the shared ServicesConnection. Value-returning methods take the first element
 * of the reply array and cast it to the declared type, returning null when the reply is null or
 * empty; void operations go through invokeVoid instead. The underscore-prefixed methods implement
 * UniversalListProxy by casting generic contexts, criteria and entities to the waybill types and
 * delegating to getCount, getRowIndex, getList, getCurrentObject, save, delete and erase. The only
 * state is the connection given at construction and the last search-criteria template handed out.
 */
package ru.branerix.client.soap.proxy.vms;

import java.util.Date;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Device2WayBillLink;
import ru.branerix.ws.objects.vms.DeviceInfo4Granit;
import ru.branerix.ws.objects.vms.NavigationDeviceSearchCriteria;
import ru.branerix.ws.objects.vms.RSRTransportParam;
import ru.branerix.ws.objects.vms.ReplaceReasonRegulary;
import ru.branerix.ws.objects.vms.ReplaceWaybillTransport;
import ru.branerix.ws.objects.vms.RouteRealTimeWithStatus;
import ru.branerix.ws.objects.vms.RouteRealTimeWithStatusSearchCriteria;
import ru.branerix.ws.objects.vms.RouteRunRealTime;
import ru.branerix.ws.objects.vms.RouteRunRealTimeSearchCriteria;
import ru.branerix.ws.objects.vms.WayBillBuildingParams;
import ru.branerix.ws.objects.vms.WayBillSearchCriteria;
import ru.branerix.ws.objects.vms.WaybillAction;
import ru.branerix.ws.objects.vms.WaybillRealTime;
import ru.branerix.ws.objects.vms.WaybillRealTimeSearchCriteria;
import ru.branerix.ws.objects.vms.WaybillRunSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Replace4Waybill;
import ru.branerix.ws.objects.vms.entities.WayBill;
import ru.branerix.ws.objects.vms.entities.WaybillRun;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class WayBillWSProxy implements UniversalListProxy  {

	/**
	 * Every call passes this service name first, while each operation name is built in the
	 * separate .../waybill/xsd/ namespace, so both namespaces must match what the service
	 * publishes.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/waybill/", "WayBillWS");

	/**
	 * Stored as given with no null check, so a null connection is only noticed at the first call,
	 * as a NullPointerException.
	 */
	protected ServicesConnection con;
	
	public WayBillWSProxy(ServicesConnection con) {
		 this.con = con;
	}
	
	/**
	 * A generic class literal cannot carry a type argument, so this empty subclass gives getList a
	 * concrete class object whose declared superclass records WayBill as the element type.
	 */
	public static final class SearchResultListWayBill extends SearchResultList<WayBill>{};

		
	public void delete(InvocationContext arg0, Long arg1)
	{
		// No reply is read: invokeVoid gets null in place of a result class and the method returns
		// nothing.
		con.invokeVoid(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/waybill/xsd/", "delete"), new Object[] {arg0,arg1} ,null);
	}
		
	public WayBill save(InvocationContext arg0, WayBill arg1)
	{
		// The entity goes out as the second element of the argument array, and the reply is
		// expected to hold a WayBill.
		Object res[] = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/waybill/xsd/", "save"), new Object[] {arg0,arg1} ,WayBill.class);
		// Reply handling shared by every value-returning method here: a null reply or an empty
		// array yields null, otherwise element 0 is cast, so a reply of [w] returns w and any
		// further elements are ignored, while an element of another type throws
		// ClassCastException.
		return (res==null||res.length==0)?null:(WayBill)res[0];
	}
		
	public void erase(InvocationContext arg0, Long arg1)
	{
		con.invokeVoid(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/waybill/xsd/", "erase"), new Object[] {arg0,arg1} ,null);
	}
		
	public Integer getCount(InvocationContext arg0, WayBillSearchCriteria arg1)
	{
		Object res[] = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/waybill/xsd/", "getCount"), new Object[] {arg0,arg1} ,Integer.class);
		// The count stays a boxed Integer and may be null, so a caller that unboxes it to int must
		// check for null first.
		return (res==null||res.length==0)?null:(Integer)res[0];
	}
		
	public WayBill getCurrentObject(InvocationContext arg0, Long arg1)
	{
		Object res[] = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/waybill/xsd/", "getCurrentObject"), new Object[] {arg0,arg1} ,WayBill.class);
		return (res==null||res.length==0)?null:(WayBill)res[0];
	}
		
	public void exportToSIODOV(InvocationContext arg0, WayBillSearchCriteria arg1)
	{
		con.invokeVoid(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/waybill/xsd/", "exportToSIODOV"), new Object[] {arg0,arg1} ,null);
	}
		
	public SearchResultListWayBill getList(InvocationContext arg0, WayBillSearchCriteria arg1)
	{
		// The expected type passed to invoke is the concrete SearchResultListWayBill class, and
		// the cast below relies on the reply element being that class or a subclass of it.
		Object res[] = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/waybill/xsd/", "getList"), new Object[] {arg0,arg1} ,SearchResultListWayBill.class);
		return (res==null||res.length==0)?null:(SearchResultListWayBill)res[0];
	}
		
	public Integer getRowIndex(InvocationContext arg0, WayBillSearchCriteria arg1, Long arg2)
	{
		// The criteria and the object id travel as two separate elements, in parameter order after
		// the context.
		Object res[] = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/waybill/xsd/", "getRowIndex"), new Object[] {arg0,arg1,arg2} ,Integer.class);
		return (res==null||res.length==0)?null:(Integer)res[0];
	}
		
	public Replace4Waybill undoingWaybill(InvocationContext arg0, RSRTransportParam arg1)
	{
		Object res[] = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/waybill/xsd/", "undoingWaybill"), new Object[] {arg0,arg1} ,Replace4Waybill.class);
		return (res==null||res.length==0)?null:(Replace4Waybill)res[0];
	}
		
	public Replace4Waybill cancelWaybill(InvocationContext arg0, WaybillAction arg1)
	{
		Object res[] = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/waybill/xsd/", "cancelWaybill"), new Object[] {arg0,arg1} ,Replace4Waybill.class);
		return (res==null||res.length==0)?null:(Replace4Waybill)res[0];
	}
		
	public DeviceInfo4Granit[] getDeviceInfos(InvocationContext arg0, NavigationDeviceSearchCriteria arg1)
	{
		// For array results the whole array is element 0 of the reply, not the reply itself, so
		// res[0] is cast to DeviceInfo4Granit[]; an empty reply gives null rather than an empty
		// array.
		Object res[] = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/waybill/xsd/", "getDeviceInfos"), new Object[] {arg0,arg1} ,DeviceInfo4Granit[].class);
		return (res==null||res.length==0)?null:(DeviceInfo4Granit[])res[0];
	}
		
	public WaybillRun[] createWaybillRunNoSave(InvocationContext arg0, Long arg1, Long arg2)
	{
		// Both Long arguments are passed positionally, so swapping them at a call site changes the
		// request without any compile error.
		Object res[] = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/waybill/xsd/", "createWaybillRunNoSave"), new Object[] {arg0,arg1,arg2} ,WaybillRun[].class);
		return (res==null||res.length==0)?null:(WaybillRun[])res[0];
	}
		
	public void updateRegularityByWaybillList(InvocationContext arg0, WayBillSearchCriteria arg1)
	{
		con.invokeVoid(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/waybill/xsd/", "updateRegularityByWaybillList"), new Object[] {arg0,arg1} ,null);
	}
		
	public WaybillRealTime[] getWaybillRealTime(InvocationContext arg0, WaybillRealTimeSearchCriteria arg1)
	{
		Object res[] = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/waybill/xsd/", "getWaybillRealTime"), new Object[] {arg0,arg1} ,WaybillRealTime[].class);
		return (res==null||res.length==0)?null:(WaybillRealTime[])res[0];
	}
		
	public Device2WayBillLink[] getWayBillListByDeviceIdList(InvocationContext arg0, Long[] arg1, Date arg2)
	{
		// The Long[] and the Date each sit as one element of the argument array, so the id array
		// stays a single argument instead of being spread into separate values.
		Object res[] = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/waybill/xsd/", "getWayBillListByDeviceIdList"), new Object[] {arg0,arg1,arg2} ,Device2WayBillLink[].class);
		return (res==null||res.length==0)?null:(Device2WayBillLink[])res[0];
	}
		
	public RouteRunRealTime[] getRouteRunRealTime(InvocationContext arg0, RouteRunRealTimeSearchCriteria arg1)
	{
		Object res[] = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/waybill/xsd/", "getRouteRunRealTime"), new Object[] {arg0,arg1} ,RouteRunRealTime[].class);
		return (res==null||res.length==0)?null:(RouteRunRealTime[])res[0];
	}
		
	public Replace4Waybill replaceWaybillTransport(InvocationContext arg0, ReplaceWaybillTransport arg1)
	{
		Object res[] = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/waybill/xsd/", "replaceWaybillTransport"), new Object[] {arg0,arg1} ,Replace4Waybill.class);
		return (res==null||res.length==0)?null:(Replace4Waybill)res[0];
	}
		
	public void updateRegularityByWaybillIdList(InvocationContext arg0, Long[] arg1)
	{
		// As in the method above, the id array is sent as one argument and nothing comes back.
		con.invokeVoid(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/waybill/xsd/", "updateRegularityByWaybillIdList"), new Object[] {arg0,arg1} ,null);
	}
		
	public Integer buildWayBillByWarrant(InvocationContext arg0, WayBillBuildingParams arg1)
	{
		Object res[] = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/waybill/xsd/", "buildWayBillByWarrant"), new Object[] {arg0,arg1} ,Integer.class);
		return (res==null||res.length==0)?null:(Integer)res[0];
	}
		
	public RouteRealTimeWithStatus[] getRouteRealTimeWithStatus(InvocationContext arg0, RouteRealTimeWithStatusSearchCriteria arg1)
	{
		Object res[] = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/waybill/xsd/", "getRouteRealTimeWithStatus"), new Object[] {arg0,arg1} ,RouteRealTimeWithStatus[].class);
		return (res==null||res.length==0)?null:(RouteRealTimeWithStatus[])res[0];
	}
		
	public Replace4Waybill newWaybillTransport(InvocationContext arg0, RSRTransportParam arg1)
	{
		Object res[] = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/waybill/xsd/", "newWaybillTransport"), new Object[] {arg0,arg1} ,Replace4Waybill.class);
		return (res==null||res.length==0)?null:(Replace4Waybill)res[0];
	}
		
	public Replace4Waybill replaceWaybillTransportForWeb(InvocationContext arg0, ReplaceWaybillTransport arg1)
	{
		Object res[] = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/waybill/xsd/", "replaceWaybillTransportForWeb"), new Object[] {arg0,arg1} ,Replace4Waybill.class);
		return (res==null||res.length==0)?null:(Replace4Waybill)res[0];
	}
		
	public void replaceReasonRegulary(InvocationContext arg0, ReplaceReasonRegulary arg1)
	{
		con.invokeVoid(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/waybill/xsd/", "replaceReasonRegulary"), new Object[] {arg0,arg1} ,null);
	}
		
	public Integer getMaxNumberForSubdivision(InvocationContext arg0, WayBillSearchCriteria arg1)
	{
		Object res[] = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/waybill/xsd/", "getMaxNumberForSubdivision"), new Object[] {arg0,arg1} ,Integer.class);
		return (res==null||res.length==0)?null:(Integer)res[0];
	}
		
	public Replace4Waybill cancelWaybillForWeb(InvocationContext arg0, WaybillAction arg1)
	{
		Object res[] = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/waybill/xsd/", "cancelWaybillForWeb"), new Object[] {arg0,arg1} ,Replace4Waybill.class);
		return (res==null||res.length==0)?null:(Replace4Waybill)res[0];
	}
		
	public WaybillRealTime[] getWaybillRealTimeWithCpInfo(InvocationContext arg0, WaybillRealTimeSearchCriteria arg1)
	{
		Object res[] = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/waybill/xsd/", "getWaybillRealTimeWithCpInfo"), new Object[] {arg0,arg1} ,WaybillRealTime[].class);
		return (res==null||res.length==0)?null:(WaybillRealTime[])res[0];
	}
		
	public void updateRegularityByWaybillRunCriteria(InvocationContext arg0, WaybillRunSearchCriteria arg1)
	{
		con.invokeVoid(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/waybill/xsd/", "updateRegularityByWaybillRunCriteria"), new Object[] {arg0,arg1} ,null);
	}
		
	/**
	 * Takes a Date rather than search criteria; the Integer result may be null when the reply is
	 * empty.
	 */
	public Integer getMaxNumber(InvocationContext arg0, Date arg1)
	{
		Object res[] = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/waybill/xsd/", "getMaxNumber"), new Object[] {arg0,arg1} ,Integer.class);
		return (res==null||res.length==0)?null:(Integer)res[0];
	}
		
	
	// этот метод использовать для получения эксземпляра критерии поиска, ему надо присваивать значения, и затем передавать его потом  Proxyclass.getList   в качестве посковых критерий
	private WayBillSearchCriteria searchCriteria;
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate(){
		// A new object every time, so filling in one template does not change a template handed
		// out earlier.
		searchCriteria = new WayBillSearchCriteria();
		return searchCriteria;
	}
	
	// возвращает id  объекта
	public Long _universalGetId(Object object){
		// Accepts only WayBill instances: any other type throws ClassCastException, and null
		// throws NullPointerException at getId.
		return ((WayBill)object).getId();
	}	
	
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,ISearchCriteria arg1)
	{
		// The interface-level context is cast through Object to the objects-package
		// InvocationContext; this compiles whatever the two types are, so a context of another
		// runtime class fails here with ClassCastException.
		return getCount((InvocationContext)(Object)context, (WayBillSearchCriteria) arg1);
	}
		
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,ISearchCriteria arg1, Long arg2)
	{
		return getRowIndex((InvocationContext)(Object)context, (WayBillSearchCriteria) arg1,arg2);
	}
		
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria arg1)
	{
		// The typed list is widened to ISearchResultList, and a null reply still comes back as
		// null.
		return getList((InvocationContext)(Object)context, (WayBillSearchCriteria) arg1);
	}
	
	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long arg1){
		return getCurrentObject((InvocationContext)(Object)context, arg1);
	}
	
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context,  Object arg1){
		// The object to save must be a WayBill, or the cast throws ClassCastException before any
		// call is made.
		return save((InvocationContext)(Object)context, (WayBill)arg1);
	}
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context,  Long arg1){
		delete((InvocationContext)(Object)context,arg1);
	}
		 public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context,  Long id){
		// Same context cast as the other universal methods, then delegates to erase with the given
		// id.
		erase((InvocationContext)(Object)context,id);
	}
}
