/*
 * Client-side SOAP proxy for a work-schedule service. Each typed operation names its arguments
 * param0, param1 and so on, and passes them with the service and operation names to one
 * SOAPConnection, then casts the reply to the class it asked for. The underscore-prefixed methods
 * map the generic UniversalListProxy contract onto those typed operations by casting the generic
 * context and criteria, so generic list code can drive this service. The constructor builds the
 * connection and registers its namespaces once, and every later call shares it.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.WorkScheduleSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WorkSchedule;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class WorkScheduleWSProxy implements UniversalListProxy {

	
	/**
	 * Built in the constructor and used by every operation, so an instance stays bound to one
	 * endpoint for its lifetime.
	 */
	protected SOAPConnection con;
	
	/**
	 * Qualified service name sent as the first argument of every invoke; the operation names use a
	 * separate xsd namespace.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/contract/workschedule/", "WorkScheduleWS");

	
	/**
	 * Delegates to the URL constructor with a fixed local endpoint; pass an explicit URL to reach
	 * any other server.
	 */
	public WorkScheduleWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}
	
	public WorkScheduleWSProxy(String endPointURL) {
		// Each registration pairs a Java package of the transfer objects with an XML namespace, so
		// the connection can map objects from those packages when it builds requests and reads
		// replies.
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	
	/**
	 * The null result class marks an operation with no return value. Parameter names and values
	 * are matched by array position, so the two arrays must stay aligned.
	 */
	public void delete(InvocationContext in0, Long in1) throws SOAPException {
		con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/contract/workschedule/xsd/", "delete"),
			new String[] {"param0", "param1"},
			new Object[] {in0, in1},
			null);
	}

	
	public WorkSchedule save(InvocationContext in0, WorkSchedule in1) throws SOAPException {
		Object result = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/contract/workschedule/xsd/", "save"),
			new String[] {"param0", "param1"},
			new Object[] {in0, in1},
			WorkSchedule.class);
		// The reply arrives as Object; any value that is not a WorkSchedule would throw
		// ClassCastException here.
		return (WorkSchedule) result;
	}

	/**
	 * Same call shape as delete; only the operation name differs.
	 */
	public void erase(InvocationContext in0, Long in1) throws SOAPException {
		con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/contract/workschedule/xsd/", "erase"),
			new String[] {"param0", "param1"},
			new Object[] {in0, in1},
			null);
	}

	
	public Integer getCount(InvocationContext in0, WorkScheduleSearchCriteria in1) throws SOAPException {
		Object result = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/contract/workschedule/xsd/", "getCount"),
			new String[] {"param0", "param1"},
			new Object[] {in0, in1},
			Integer.class);
		return (Integer) result;
	}

	
	public SearchResultList getList(InvocationContext in0, WorkScheduleSearchCriteria in1) throws SOAPException {
		Object result = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/contract/workschedule/xsd/", "getList"),
			new String[] {"param0", "param1"},
			new Object[] {in0, in1},
			SearchResultList.class);
		return (SearchResultList) result;
	}

	
	/**
	 * Three parameters this time, so the extra Long goes out as param2; the reply is cast to
	 * Integer.
	 */
	public Integer getRowIndex(InvocationContext in0, WorkScheduleSearchCriteria in1, Long in2) throws SOAPException {
		Object result = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/contract/workschedule/xsd/", "getRowIndex"),
			new String[] {"param0", "param1", "param2"},
			new Object[] {in0, in1, in2},
			Integer.class);
		return (Integer) result;
	}


	/**
	 * Returns a new criteria object on each call, so callers can fill it in without affecting one
	 * another.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new WorkScheduleSearchCriteria();
	}

	public Long _universalGetId(Object obj) {
		return ((WorkSchedule) obj).getId();
	}

	/**
	 * The cast through Object is required because the interface's InvocationContext and the
	 * objects-package InvocationContext are unrelated types. It compiles either way, but it
	 * succeeds at run time only when ctx really is the objects-package type.
	 */
	public Integer _universalGetCount(
		ru.branerix.ws.proxy.interfaces.InvocationContext ctx,
		ISearchCriteria sc) throws SOAPException {
		return getCount((InvocationContext) (Object) ctx, (WorkScheduleSearchCriteria) sc);
	}

	public Integer _universalGetRowIndex(
		ru.branerix.ws.proxy.interfaces.InvocationContext ctx,
		ISearchCriteria sc,
		Long casePos) throws SOAPException {
		return getRowIndex((InvocationContext) (Object) ctx, (WorkScheduleSearchCriteria) sc, casePos);
	}

	public ISearchResultList _universalLoadList(
		ru.branerix.ws.proxy.interfaces.InvocationContext ctx,
		ISearchCriteria sc) throws SOAPException {
		return getList((InvocationContext) (Object) ctx, (WorkScheduleSearchCriteria) sc);
	}

	@Override
	public WorkSchedule _universalGetCurrentObject(
		ru.branerix.ws.proxy.interfaces.InvocationContext ctx,
		Long id) throws SOAPException {
		// Fetches one record by id through the generic list path: for id 42 the criteria gets
		// idList [42]. The first element of the loaded list is returned, or null when the list is
		// empty.
		CommonSearchCriteria _sc = _getSearchCriteriaTemplate();
		_sc.setIdList(new Long[]{id});
		ISearchResultList sl = _universalLoadList(ctx, _sc);
		return sl.isEmpty() ? null : (WorkSchedule) sl.getObjList()[0];
	}

	public Object _universalSave(
		ru.branerix.ws.proxy.interfaces.InvocationContext ctx,
		Object object) throws SOAPException {
		// Casts the generic object to WorkSchedule and returns whatever the save operation replies
		// with.
		return save((InvocationContext) (Object) ctx, (WorkSchedule) object);
	}

	public void _universalDelete(
		ru.branerix.ws.proxy.interfaces.InvocationContext ctx,
		Long id) throws SOAPException {
		delete((InvocationContext) (Object) ctx, id);
	}

	public void _universalErase(
		ru.branerix.ws.proxy.interfaces.InvocationContext ctx,
		Long id) throws SOAPException {
		erase((InvocationContext) (Object) ctx, id);
	}
	
	

}
