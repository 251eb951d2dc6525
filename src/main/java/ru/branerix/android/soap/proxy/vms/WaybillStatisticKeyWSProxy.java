/*
 * Calls the remote SOAP service for the waybill statistic key directory and exposes it both as
 * typed methods and through UniversalListProxy. The constructor creates one SOAPConnection and
 * registers namespace mappings on it, and every later call goes through that connection. Each
 * typed method builds the operation QName, sends the context and arguments by position, and casts
 * the reply to the requested class. The search operations take a general DirectoriesSearchCriteria
 * rather than a key-specific type, and _universalGetCurrentObject loads one key by filtering
 * getList with an id list.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WaybillStatisticKey;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Справочник ключей статистики путевых листов.
 * WaybillStatisticKeyWS service proxy.
 */
public class WaybillStatisticKeyWSProxy implements UniversalListProxy {
	
	/**
	 * Per-instance connection, created once in the constructor and used by every operation.
	 */
	protected SOAPConnection con;
	/**
	 * Qualified name of the remote service; operation names use this namespace plus xsd/.
	 */
	protected QName serviceQName = 
			new QName("http://ws.branerix.ru/business/vms/directories/statistickey/", "WaybillStatisticKeyWS");
	
	/**
	 * Uses a built-in default endpoint; the other constructor accepts any address.
	 */
	public WaybillStatisticKeyWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}
	
	/**
	 * The same five package-to-namespace pairs are registered as in the other proxies of this
	 * package, so each instance maps these packages on its own connection.
	 */
	public WaybillStatisticKeyWSProxy(String endPointURL) {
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
		// No result class is given (null) and any return value is dropped; failure surfaces only
		// as SOAPException.
		con.invoke(serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/directories/statistickey/xsd/", "delete"),
				new String[] { "param0", "param1" }, 
				new Object[] { context, id },
				null);
	}
	
	/*
	 * Сохранение объекта.
	 */
	public WaybillStatisticKey save(InvocationContext context, WaybillStatisticKey entity) throws SOAPException {
		// The reply is cast to WaybillStatisticKey; callers should keep the returned object rather
		// than the one they sent.
		Object result = con.invoke(serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/directories/statistickey/xsd/", "save"),
				new String[] { "param0", "param1" }, 
				new Object[] { context, entity },
				WaybillStatisticKey.class);
		return (WaybillStatisticKey) result;
	}
	
	/*
	 * Полное удаление объекта с идентификатором id из системы.
	 */
	public void erase(InvocationContext context, Long id) throws SOAPException {
		con.invoke(serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/directories/statistickey/xsd/", "erase"),
				new String[] { "param0", "param1" }, 
				new Object[] { context, id },
				null);
	}
	
	/*
	 * Возвращает количество объектов, удовлетворяющих условиям поиска.
	 */
	public Integer getCount(InvocationContext context, DirectoriesSearchCriteria criteria) throws SOAPException {
		// param0 carries the context and param1 the directory criteria; the Integer count is
		// returned without change.
		Object result = con.invoke(serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/directories/statistickey/xsd/", "getCount"),
				new String[] { "param0", "param1" }, 
				new Object[] { context, criteria },
				Integer.class);
		return (Integer) result;
	}
	
	/*
	 * Возвращает объект SearchResultList с единственным свойствами: список объектов,удовлетворяющих условиям поиска.
	 */
	public SearchResultList getList(InvocationContext context, DirectoriesSearchCriteria criteria) throws SOAPException {
		// Returns the server's result list wrapper cast to SearchResultList.
		Object result = con.invoke(serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/directories/statistickey/xsd/", "getList"),
				new String[] { "param0", "param1" }, 
				new Object[] { context, criteria },
				SearchResultList.class);
		return (SearchResultList) result;
	}
	
	/*
	 * Ищет последовательно в списке объектов, удовлетворящих условиям поиска, 
	 * объект с заданным значением поля id и возвращает его индекс.
	 */
	public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, Long id) throws SOAPException {
		// The third positional parameter is the id to locate within the filtered list.
		Object result = con.invoke(serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/directories/statistickey/xsd/", "getRowIndex"),
				new String[] { "param0", "param1", "param2" }, 
				new Object[] { context, criteria, id },
				Integer.class);
		return (Integer) result;
	}
	
	/**
	 * Creates a new DirectoriesSearchCriteria each time; this is the criteria type the typed
	 * search methods expect.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new DirectoriesSearchCriteria();
	}
	
	/**
	 * The object must be a WaybillStatisticKey or a ClassCastException is thrown.
	 */
	@Override
	public Long _universalGetId(Object object) {
		return ((WaybillStatisticKey) object).getId();
	}
	
	/*
	 * Методы универсального прокси-списка : 
	 */
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, 
			ISearchCriteria criteria) throws SOAPException {
		// The double cast through Object lets the interface's context be passed where
		// ru.branerix.ws.objects.InvocationContext is needed; a context or criteria of another
		// run-time type fails with ClassCastException before the call is sent.
		return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, 
			ISearchCriteria criteria, Long id) throws SOAPException {
		// Same casts as in _universalGetCount, with the id forwarded unchanged.
		return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, 
			ISearchCriteria criteria) throws SOAPException {
		// getList's SearchResultList is returned as an ISearchResultList.
		return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
	}


	@Override
	public WaybillStatisticKey _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		// No single-object server operation is called here; for id 7 the criteria carry the id
		// list [7], the filtered list is loaded, and its first element is taken. The template is a
		// DirectoriesSearchCriteria, so the cast in _universalLoadList holds.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[]{id});
		ISearchResultList list = _universalLoadList(context, sc);
		// An empty list yields null; any elements after the first are ignored.
		return (WaybillStatisticKey) ((list.isEmpty()) ? null : list.getObjList()[0]);
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Object entity) throws SOAPException {
		// The entity must be a WaybillStatisticKey; the server's saved copy is returned.
		return save((InvocationContext) (Object) context, (WaybillStatisticKey) entity);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long id) throws SOAPException {
		// Maps the generic delete to the service's delete operation.
		delete((InvocationContext) (Object) context, id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long id) throws SOAPException {
		// Maps the generic erase to the service's erase operation, which is distinct from delete.
		erase((InvocationContext) (Object) context, id);
	}
	
}
