/*
 * Client-side stub for the remote WaybillCalendarWS SOAP service, built like the waybill proxy but
 * offering only the list and CRUD operations. Each call sends the context and its other arguments
 * as an Object array, together with an operation QName in the .../calendar/xsd/ namespace. Value
 * results are element 0 of the reply, or null when the reply is null or empty. The
 * UniversalListProxy methods cast the generic arguments to WaybillCalendar types and delegate to
 * the typed methods.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.WaybillCalendarSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WaybillCalendar;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class WaybillCalendarWSProxy implements UniversalListProxy  {

	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/waybill/calendar/", "WaybillCalendarWS");

	protected ServicesConnection con;
	
	public WaybillCalendarWSProxy(ServicesConnection con) {
		 this.con = con;
	}
	
	/**
	 * A concrete subclass, since a generic class literal cannot name WaybillCalendar; it is the
	 * expected result type given to invoke in getList.
	 */
	public static final class SearchResultListWaybillCalendar extends SearchResultList<WaybillCalendar>{};

		
	public void delete(InvocationContext arg0, Long arg1)
	{
		// invokeVoid gets null as the result class and no reply is read.
		con.invokeVoid(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/waybill/calendar/xsd/", "delete"), new Object[] {arg0,arg1} ,null);
	}
		
	public WaybillCalendar save(InvocationContext arg0, WaybillCalendar arg1)
	{
		Object res[] = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/waybill/calendar/xsd/", "save"), new Object[] {arg0,arg1} ,WaybillCalendar.class);
		// A null or empty reply yields null; otherwise element 0 is cast, so a reply of [c]
		// returns c and extra elements are ignored.
		return (res==null||res.length==0)?null:(WaybillCalendar)res[0];
	}
		
	public void erase(InvocationContext arg0, Long arg1)
	{
		con.invokeVoid(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/waybill/calendar/xsd/", "erase"), new Object[] {arg0,arg1} ,null);
	}
		
	public Integer getCount(InvocationContext arg0, WaybillCalendarSearchCriteria arg1)
	{
		Object res[] = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/waybill/calendar/xsd/", "getCount"), new Object[] {arg0,arg1} ,Integer.class);
		// The count stays a boxed Integer and is null on an empty reply, so check it before
		// unboxing.
		return (res==null||res.length==0)?null:(Integer)res[0];
	}
		
	public WaybillCalendar getCurrentObject(InvocationContext arg0, Long arg1)
	{
		Object res[] = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/waybill/calendar/xsd/", "getCurrentObject"), new Object[] {arg0,arg1} ,WaybillCalendar.class);
		return (res==null||res.length==0)?null:(WaybillCalendar)res[0];
	}
		
	public SearchResultListWaybillCalendar getList(InvocationContext arg0, WaybillCalendarSearchCriteria arg1)
	{
		Object res[] = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/waybill/calendar/xsd/", "getList"), new Object[] {arg0,arg1} ,SearchResultListWaybillCalendar.class);
		return (res==null||res.length==0)?null:(SearchResultListWaybillCalendar)res[0];
	}
		
	public Integer getRowIndex(InvocationContext arg0, WaybillCalendarSearchCriteria arg1, Long arg2)
	{
		// The criteria and the id are sent as separate elements, in parameter order after the
		// context.
		Object res[] = con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/waybill/calendar/xsd/", "getRowIndex"), new Object[] {arg0,arg1,arg2} ,Integer.class);
		return (res==null||res.length==0)?null:(Integer)res[0];
	}
		
	
	// этот метод использовать для получения эксземпляра критерии поиска, ему надо присваивать значения, и затем передавать его потом  Proxyclass.getList   в качестве посковых критерий
	private WaybillCalendarSearchCriteria searchCriteria;
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate(){
		searchCriteria = new WaybillCalendarSearchCriteria();
		return searchCriteria;
	}
	
	// возвращает id  объекта
	public Long _universalGetId(Object object){
		// Only WaybillCalendar objects are accepted; any other type throws ClassCastException, and
		// null throws NullPointerException.
		return ((WaybillCalendar)object).getId();
	}	
	
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,ISearchCriteria arg1)
	{
		// The cast through Object compiles for any context type, so a context of the wrong runtime
		// class fails here with ClassCastException.
		return getCount((InvocationContext)(Object)context, (WaybillCalendarSearchCriteria) arg1);
	}
		
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,ISearchCriteria arg1, Long arg2)
	{
		return getRowIndex((InvocationContext)(Object)context, (WaybillCalendarSearchCriteria) arg1,arg2);
	}
		
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria arg1)
	{
		// Returns the typed list as ISearchResultList, or null when the reply is empty.
		return getList((InvocationContext)(Object)context, (WaybillCalendarSearchCriteria) arg1);
	}
	
	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long arg1){
		return getCurrentObject((InvocationContext)(Object)context, arg1);
	}
	
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context,  Object arg1){
		// A non-WaybillCalendar argument throws ClassCastException before the remote call is made.
		return save((InvocationContext)(Object)context, (WaybillCalendar)arg1);
	}
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context,  Long arg1){
		delete((InvocationContext)(Object)context,arg1);
	}
		 public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context,  Long id){
		erase((InvocationContext)(Object)context,id);
	}
}
