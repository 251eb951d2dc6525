/*
 * Client-side SOAP proxy for work day calendar records, sending each operation through one
 * SOAPConnection created and configured by the constructor. Typed methods marshal a context plus
 * an id, entity or WorkDayCalendarSearchCriteria as positionally named parameters and cast the
 * reply to the class they requested. The _universal methods let UniversalListProxy callers use the
 * same operations with generic argument types, relying on casts to the concrete types. A single
 * record is fetched by id through the list operation.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.WorkDayCalendarSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WorkDayCalendar;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class WorkDayCalendarWSProxy implements UniversalListProxy {

	/**
	 * One connection per proxy instance, set in the URL constructor and used by every call.
	 */
	protected SOAPConnection con;
	/**
	 * Service name that every invoke passes alongside the operation name.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/workdaycalendar/", "WorkDayCalendarWS");

	public WorkDayCalendarWSProxy() {
		// Uses a built-in local endpoint; pass a URL to reach any other server.
		this("http://localhost:9393/vms-ws/services/");
	}

	public WorkDayCalendarWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		// The package-to-namespace pairs are registered before any operation so that objects of
		// these packages can be sent and received.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");	
	}
		
  
  public void delete(InvocationContext arg0, Long arg1) throws SOAPException {
    // param0 and param1 match the context and id positions in the values array; the null result
    // class reflects that nothing is returned.
    con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/workdaycalendar/xsd/", "delete"), 
      new String[]{"param0", "param1"}, new Object[]{arg0, arg1}, null);   
  }
  
  
  public WorkDayCalendar save(InvocationContext arg0, WorkDayCalendar arg1) throws SOAPException {
    // The expected reply class is WorkDayCalendar, and the cast assumes the connection produced
    // that type.
    Object _res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/workdaycalendar/xsd/", "save"), 
      new String[]{"param0", "param1"}, new Object[]{arg0, arg1}, WorkDayCalendar.class);   
    return (WorkDayCalendar)_res;
  }
  
  
  public void erase(InvocationContext arg0, Long arg1) throws SOAPException {
    // Same arguments as delete, sent under the erase operation name.
    con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/workdaycalendar/xsd/", "erase"), 
      new String[]{"param0", "param1"}, new Object[]{arg0, arg1}, null);   
  }
  
  
  public Integer getCount(InvocationContext arg0, WorkDayCalendarSearchCriteria arg1) throws SOAPException {
    Object _res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/workdaycalendar/xsd/", "getCount"), 
      new String[]{"param0", "param1"}, new Object[]{arg0, arg1}, Integer.class);   
    return (Integer)_res;
  }
  
  
  public SearchResultList getList(InvocationContext arg0, WorkDayCalendarSearchCriteria arg1) throws SOAPException {
    Object _res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/workdaycalendar/xsd/", "getList"), 
      new String[]{"param0", "param1"}, new Object[]{arg0, arg1}, SearchResultList.class);   
    return (SearchResultList)_res;
  }
  
  
  public Integer getRowIndex(InvocationContext arg0, WorkDayCalendarSearchCriteria arg1, Long arg2) throws SOAPException {
    // The record id travels as param2 after the criteria; an Integer reply is expected.
    Object _res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/workdaycalendar/xsd/", "getRowIndex"), 
      new String[]{"param0", "param1", "param2"}, new Object[]{arg0, arg1, arg2}, Integer.class);   
    return (Integer)_res;
  }
  
  @Override
  public CommonSearchCriteria _getSearchCriteriaTemplate() {
	  // Each call yields a new WorkDayCalendarSearchCriteria, which is the class the count, list
	  // and row-index adapters cast to.
	  return (new WorkDayCalendarSearchCriteria());
  }
  
  public Long _universalGetId(Object object) {
	  // Casts to WorkDayCalendar, so any other object throws ClassCastException.
	  return ((WorkDayCalendar)object).getId();
  }

  @Override
  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext p1, ISearchCriteria p2)
      throws SOAPException {
    // Casts the generic context and criteria without checks; criteria of another class fail before
    // the request.
    return getCount((InvocationContext)p1, (WorkDayCalendarSearchCriteria)p2);
  }

  
  @Override
  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext p1, ISearchCriteria p2, Long p3)
      throws SOAPException {
    return getRowIndex((InvocationContext)p1, (WorkDayCalendarSearchCriteria)p2, p3);
  }

  @Override
  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext p1, ISearchCriteria p2)
      throws SOAPException  {
    return getList((InvocationContext)p1, (WorkDayCalendarSearchCriteria)p2);
  }

  @Override
  public WorkDayCalendar _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext p1, Long p2) throws SOAPException  {
      // Builds criteria limited to one id, for example [15] for id 15, then reads the list. An
      // empty result returns null, otherwise the first object.
      CommonSearchCriteria sc = _getSearchCriteriaTemplate();
      sc.setIdList(new Long[]{p2});
      ISearchResultList list = _universalLoadList(p1, sc);
      return (WorkDayCalendar)(list.isEmpty()  ?  null : list.getObjList()[0]);
  }

  @Override
  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext p1, Object p2) throws SOAPException  {
    // Requires a WorkDayCalendar argument and returns the object the service sends back from save.
    return save((InvocationContext)p1, (WorkDayCalendar)p2);
  }

  @Override
  public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext p1, Long p2) throws SOAPException  {
    delete((InvocationContext)p1, p2);
  }

  @Override
  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext p1, Long p2) throws SOAPException  {
    erase((InvocationContext)p1, p2);
  }
  
}
