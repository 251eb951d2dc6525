/*
 * Calls the remote SOAP service for waybill statistics, with typed methods for each operation and
 * UniversalListProxy methods that cast generic arguments and delegate to them. One SOAPConnection
 * is created in the constructor, with namespace mappings registered before any call. Unlike the
 * run and key proxies, this service has a getCurrentObject operation, and
 * _universalGetCurrentObject delegates to it instead of filtering the list by id. Arguments go as
 * positional parameters param0, param1, param2, and replies are cast to the class requested.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.WaybillStatisticSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WaybillStatistic;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Статистика путевых листов.
 * WaybillStatisticWS service proxy.
 */
public class WaybillStatisticWSProxy implements UniversalListProxy {
	
	/**
	 * Connection owned by this instance and used by every operation; set only in the constructor.
	 */
	protected SOAPConnection con;
	/**
	 * Service QName; each operation below qualifies its name with this namespace plus xsd/.
	 */
	protected QName serviceQName = 
			new QName("http://ws.branerix.ru/business/vms/waybill/statistic/", "WaybillStatisticWS");
	
	/**
	 * Falls back to a fixed default endpoint; use the other constructor for any other server.
	 */
	public WaybillStatisticWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}
	
	/**
	 * Maps five Java packages to XML namespaces on the new connection; this must happen before any
	 * operation, which the constructor guarantees.
	 */
	public WaybillStatisticWSProxy(String endPointURL) {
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
		// The null result class means no reply is read; errors arrive as SOAPException.
		con.invoke(serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/waybill/statistic/xsd/", "delete"),
				new String[] { "param0", "param1" }, 
				new Object[] { context, id },
				null);
	}
	
	/*
	 * Сохранение объекта.
	 */
	public WaybillStatistic save(InvocationContext context, WaybillStatistic entity) throws SOAPException {
		// The server's reply is cast to WaybillStatistic and returned in place of the argument.
		Object result = con.invoke(serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/waybill/statistic/xsd/", "save"),
				new String[] { "param0", "param1" }, 
				new Object[] { context, entity },
				WaybillStatistic.class);
		return (WaybillStatistic) result;
	}
	
	/*
	 * Полное удаление объекта с идентификатором id из системы.
	 */
	public void erase(InvocationContext context, Long id) throws SOAPException {
		con.invoke(serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/waybill/statistic/xsd/", "erase"),
				new String[] { "param0", "param1" }, 
				new Object[] { context, id },
				null);
	}
	
	/*
	 * Возвращает количество объектов, удовлетворяющих условиям поиска.
	 */
	public Integer getCount(InvocationContext context, WaybillStatisticSearchCriteria criteria) throws SOAPException {
		// Context and criteria are paired with param0 and param1 by position.
		Object result = con.invoke(serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/waybill/statistic/xsd/", "getCount"),
				new String[] { "param0", "param1" }, 
				new Object[] { context, criteria },
				Integer.class);
		return (Integer) result;
	}
	
	/*
	 * Возвращает объект с указанным идентификатором.
	 */
	public WaybillStatistic getCurrentObject(InvocationContext context, Long id) throws SOAPException {
		// Asks the server for one object by id in a single call, rather than loading a filtered
		// list.
		Object result = con.invoke(serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/waybill/statistic/xsd/", "getCurrentObject"),
				new String[] { "param0", "param1" }, 
				new Object[] { context, id },
				WaybillStatistic.class);
		return (WaybillStatistic) result;
	}
	
	/*
	 * Возвращает объект SearchResultList с единственным свойствами: список объектов,удовлетворяющих условиям поиска.
	 */
	public SearchResultList getList(InvocationContext context, WaybillStatisticSearchCriteria criteria) throws SOAPException {
		// Reply is requested and cast as SearchResultList.
		Object result = con.invoke(serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/waybill/statistic/xsd/", "getList"),
				new String[] { "param0", "param1" }, 
				new Object[] { context, criteria },
				SearchResultList.class);
		return (SearchResultList) result;
	}
	
	/*
	 * Ищет последовательно в списке объектов, удовлетворящих условиям поиска, 
	 * объект с заданным значением поля id и возвращает его индекс.
	 */
	public Integer getRowIndex(InvocationContext context, WaybillStatisticSearchCriteria criteria, Long id) throws SOAPException {
		// The id is sent third, after the criteria that define the list being searched.
		Object result = con.invoke(serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/waybill/statistic/xsd/", "getRowIndex"),
				new String[] { "param0", "param1", "param2" }, 
				new Object[] { context, criteria, id },
				Integer.class);
		return (Integer) result;
	}
	
	/**
	 * A fresh WaybillStatisticSearchCriteria on each call, matching the type the typed methods
	 * cast to.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new WaybillStatisticSearchCriteria();
	}
	
	/**
	 * Throws ClassCastException for any object that is not a WaybillStatistic.
	 */
	@Override
	public Long _universalGetId(Object object) {
		return ((WaybillStatistic) object).getId();
	}
	
	/*
	 * Методы универсального прокси-списка : 
	 */
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, 
			ISearchCriteria criteria) throws SOAPException {
		// Casting via Object compiles whatever the relation of the two InvocationContext types; at
		// run time the context must be ru.branerix.ws.objects.InvocationContext and the criteria a
		// WaybillStatisticSearchCriteria, else ClassCastException.
		return getCount((InvocationContext) (Object) context, (WaybillStatisticSearchCriteria) criteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, 
			ISearchCriteria criteria, Long id) throws SOAPException {
		// Same casts as _universalGetCount; the id is passed through.
		return getRowIndex((InvocationContext) (Object) context, (WaybillStatisticSearchCriteria) criteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, 
			ISearchCriteria criteria) throws SOAPException {
		// Returns the SearchResultList from getList as an ISearchResultList.
		return getList((InvocationContext) (Object) context, (WaybillStatisticSearchCriteria) criteria);
	}


	@Override
	public Object _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		// Delegates to the server's getCurrentObject, so whatever that operation returns for an
		// unknown id reaches the caller unchanged.
		return getCurrentObject((InvocationContext) (Object) context, id);
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Object entity) throws SOAPException {
		// Requires a WaybillStatistic and returns the server's saved object.
		return save((InvocationContext) (Object) context, (WaybillStatistic) entity);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long id) throws SOAPException {
		// Generic delete routed to the delete operation.
		delete((InvocationContext) (Object) context, id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long id) throws SOAPException {
		// Generic erase routed to the erase operation, separate from delete.
		erase((InvocationContext) (Object) context, id);
	}
	
}
