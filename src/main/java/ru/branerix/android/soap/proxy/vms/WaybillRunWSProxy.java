/*
 * Calls the remote SOAP service for waybill runs, with one service operation per public typed
 * method, and adapts those calls to UniversalListProxy so generic list code can count, page,
 * locate, save and remove WaybillRun records. The constructor creates the single SOAPConnection
 * and registers package-to-namespace pairs on it before any operation runs. Each typed method
 * sends its arguments as positional parameters named param0, param1 and so on, and casts the reply
 * to the class it names as the expected result. The _universal methods cast the generic arguments
 * to the concrete types and delegate to the typed methods, except _universalGetCurrentObject,
 * which filters getList by a one-element id list.
 */
package ru.branerix.android.soap.proxy.vms;

import java.util.List;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.WaybillRunSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WaybillRun;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Отрезки  путевых.
 * WaybillRunWS service proxy.
 */
public class WaybillRunWSProxy implements UniversalListProxy {
	
	/**
	 * Connection shared by every call on this instance; it is assigned only in the constructor, so
	 * each proxy instance owns its own connection and mappings.
	 */
	protected SOAPConnection con;
	/**
	 * Service name sent with every operation; the operation names below use the same base
	 * namespace with an xsd/ suffix.
	 */
	protected QName serviceQName = 
			new QName("http://ws.branerix.ru/business/vms/waybill/run/", "WaybillRunWS");
	
	/**
	 * Delegates to the other constructor with a fixed default endpoint; pass an address explicitly
	 * to reach any other server.
	 */
	public WaybillRunWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}
	
	/**
	 * Registers five Java package names against their XML namespaces; since the connection is
	 * created here, every proxy instance repeats this registration.
	 */
	public WaybillRunWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", 
				"http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", 
				"http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", 
				"http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", 
				"http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", 
				"http://ws.branerix.ru/objects/vms/entities/");
	}
	
	/*
	 * Удаление объекта по его идентификатору.
	 */
	public void delete(InvocationContext context, Long id) throws SOAPException {
		// Passes null as the result class and ignores the return value, so the call either
		// completes or throws SOAPException.
		con.invoke(serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/waybill/run/xsd/", "delete"),
				new String[] { "param0", "param1" }, 
				new Object[] { context, id },
				null);
	}
	
	/*
	 * Сохранение объекта.
	 */
	public WaybillRun save(InvocationContext context, WaybillRun entity) throws SOAPException {
		// The reply is requested as WaybillRun.class and cast to it, so the caller gets the object
		// the server sent back, not the argument it passed.
		Object result = con.invoke(serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/waybill/run/xsd/", "save"),
				new String[] { "param0", "param1" }, 
				new Object[] { context, entity },
				WaybillRun.class);
		return (WaybillRun) result;
	}
	
	/*
	 * Полное удаление объекта с идентификатором id из системы.
	 */
	public void erase(InvocationContext context, Long id) throws SOAPException {
		con.invoke(serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/waybill/run/xsd/", "erase"),
				new String[] { "param0", "param1" }, 
				new Object[] { context, id },
				null);
	}
	
	/*
	 * Возвращает количество объектов, удовлетворяющих условиям поиска.
	 */
	public Integer getCount(InvocationContext context, WaybillRunSearchCriteria criteria) throws SOAPException {
		// Names and values are paired by array position: param0 is always the context and param1
		// the criteria.
		Object result = con.invoke(serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/waybill/run/xsd/", "getCount"),
				new String[] { "param0", "param1" }, 
				new Object[] { context, criteria },
				Integer.class);
		return (Integer) result;
	}
	
	/*
	 * Возвращает объект SearchResultList с единственным свойствами: список объектов,удовлетворяющих условиям поиска.
	 */
	public SearchResultList getList(InvocationContext context, WaybillRunSearchCriteria criteria) throws SOAPException {
		Object result = con.invoke(serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/waybill/run/xsd/", "getList"),
				new String[] { "param0", "param1" }, 
				new Object[] { context, criteria },
				SearchResultList.class);
		return (SearchResultList) result;
	}
	
	/*
	 * Ищет последовательно в списке объектов, удовлетворящих условиям поиска, 
	 * объект с заданным значением поля id и возвращает его индекс.
	 */
	public Integer getRowIndex(InvocationContext context, WaybillRunSearchCriteria criteria, Long id) throws SOAPException {
		// The id travels as param2, after the context and criteria, and the server's Integer reply
		// is returned as is.
		Object result = con.invoke(serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/waybill/run/xsd/", "getRowIndex"),
				new String[] { "param0", "param1", "param2" }, 
				new Object[] { context, criteria, id },
				Integer.class);
		return (Integer) result;
	}
	
	/*
	 * Возвращает список отрезков по путевому листу и путёвке.
	 */
	public List getWaybillRun(InvocationContext context, Long waybillId, Long warrantId, int[] flag) throws SOAPException {
		// flag is sent as an int array in param3; the reply is requested as a raw List and
		// returned without element checks, so callers must know the element type.
		Object result = con.invoke(serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/waybill/run/xsd/", "getWaybillRun"),
				new String[] { "param0", "param1", "param2", "param3" }, 
				new Object[] { context, waybillId, warrantId, flag },
				List.class);
		return (List) result;
	}
	
	/*
	 * Удаляет все отрезки по путевому листу и путёвке.
	 */
	public void deleteAllByWaybillAndWarrant(InvocationContext context, Long waybillId, Long warrantId) throws SOAPException {
		// No result is read; the two ids are sent in the order waybill then warrant, matching
		// param1 and param2.
		con.invoke(serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/waybill/run/xsd/", "deleteAllByWaybillAndWarrant"),
				new String[] { "param0", "param1", "param2" }, 
				new Object[] { context, waybillId, warrantId },
				null);
	}
	
	/**
	 * Returns a new criteria object on each call, so a caller can fill it without affecting later
	 * callers.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new WaybillRunSearchCriteria();
	}
	
	/**
	 * Throws ClassCastException if the object is not a WaybillRun.
	 */
	@Override
	public Long _universalGetId(Object object) {
		return ((WaybillRun) object).getId();
	}
	
	/*
	 * Методы универсального прокси-списка : 
	 */
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, 
			ISearchCriteria criteria) throws SOAPException {
		// Casting through Object compiles whatever the relation between the interface's
		// InvocationContext and ru.branerix.ws.objects.InvocationContext; at run time the context
		// must be the latter and the criteria a WaybillRunSearchCriteria, otherwise
		// ClassCastException is thrown before any call is sent.
		return getCount((InvocationContext) (Object) context, (WaybillRunSearchCriteria) criteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, 
			ISearchCriteria criteria, Long id) throws SOAPException {
		// Same casts as _universalGetCount, then the id is passed on unchanged.
		return getRowIndex((InvocationContext) (Object) context, (WaybillRunSearchCriteria) criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, 
			ISearchCriteria criteria) throws SOAPException {
		// The SearchResultList returned by getList is handed back as an ISearchResultList.
		return getList((InvocationContext) (Object) context, (WaybillRunSearchCriteria) criteria);
	}


	@Override
	public WaybillRun _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		// Finds one record by filtering the list: for id 42 the template's id list becomes [42]
		// and getList is called with it. The template is a WaybillRunSearchCriteria, so the cast
		// in _universalLoadList succeeds.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[]{id});
		ISearchResultList list = _universalLoadList(context, sc);
		// Returns null when nothing matches; if several records came back, only the first is
		// returned.
		return (WaybillRun) ((list.isEmpty()) ? null : list.getObjList()[0]);
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Object entity) throws SOAPException {
		// The entity must be a WaybillRun; the saved object from the server is returned.
		return save((InvocationContext) (Object) context, (WaybillRun) entity);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long id) throws SOAPException {
		// Forwards to delete, which is a separate server operation from erase.
		delete((InvocationContext) (Object) context, id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long id) throws SOAPException {
		// Forwards to erase, the operation for full removal of the record.
		erase((InvocationContext) (Object) context, id);
	}
	
}
