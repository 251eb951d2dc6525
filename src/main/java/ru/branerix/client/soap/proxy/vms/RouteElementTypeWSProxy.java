package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RouteElementType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

// *********************************************************************
// * Proxy класс для работы с веб-сервисом <tt>RouteElementTypeWS</tt><br>
// * 
// * Метод {@link #_getSearchCriteriaTemplate()}  возвращает шаблон класса условий поиска для дополнительной настройки. 
// ***********************************************************************
public class RouteElementTypeWSProxy implements UniversalListProxy {
	/**
	 * Service name for every call of this proxy. Operation names use this namespace with "xsd/"
	 * appended.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/routeelementtype/", "RouteElementTypeWS");
	
	/** Соединение для взаимодействия с сервером */
	protected ServicesConnection con = null;
	
	/**
	 * The connection is stored without a check, so a null one fails only at the first call.
	 */
	public RouteElementTypeWSProxy(ServicesConnection connection) {
		this.con = connection;
		
	}

	// ***************************************************************************
	// * Класс-обертка для результата поиска по {@link DirectoriesSearchCriteria } <br>
	// ***************************************************************************
	public static final class SearchResultListRouteElementType extends SearchResultList<RouteElementType> {
	}

	// ***************************************************************************
	// * Удаление сущности<br>
	// * <code>context</code> - контекст выполнения операции удаления сущности с сервера<br>
	// * <code>objId</code> - идентификатор удаляемой сущности<br>
	// ***************************************************************************
	public void delete(InvocationContext context, Long objId) {
		// This is a void call with no result class. Only exceptions thrown by invokeVoid reach the
		// caller.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/routeelementtype/xsd/","delete"), new Object[]{context,objId} ,null);
	}

	// ***************************************************************************
	// * Сохранение в БД указанной сущности<br>
	// * <code>context</code> - контекст выполнения операции сохранения сущности в БД<br>
	// * <code>obj</code> - сохраняемая сущность<br>
	// * Возвращает сохраненную сущность или null, если ответ пуст<br>
	// ***************************************************************************
	public RouteElementType save(InvocationContext context, RouteElementType obj) {
		// Arguments go in the order context then entity.
		Object[] rets = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/routeelementtype/xsd/", "save"), new Object[]{context,obj}, RouteElementType.class);
		// A null or empty response gives null. Only the first element is used.
		return rets==null||rets.length==0?null:(RouteElementType)rets[0];
	}

	// ***************************************************************************
	// * Физическое удаление сущности из БД<br>
	// * <code>context</code> - контекст выполнения операции физического удаления сущности из БД<br>
	// * <code>objId</code> - идентификатор удаляемой сущности<br>
	// ***************************************************************************
	public void erase(InvocationContext context, Long objId) {
		// Same argument layout as delete, sent as the "erase" operation.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/routeelementtype/xsd/","erase"), new Object[]{context,objId}, null);
	}

	// ****************************************************************************
	// * Возвращает количество записей<br>
	// * <code>context</code> - контекст выполнения операции получения количества записей<br>
	// * <code>criteria</code> - объект, описывающий условия поиска<br>
	// * Возвращаемое значение: количество записей<br>
	// ****************************************************************************
	public Integer getCount(InvocationContext context, DirectoriesSearchCriteria criteria) {
		// The criteria type here is the shared DirectoriesSearchCriteria, not a criteria class
		// specific to this entity.
		Object[] rets = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/routeelementtype/xsd/", "getCount"), new Object[]{context,criteria},Integer.class);
		// Returns null rather than 0 on an empty response, so check for null before unboxing.
		return rets==null||rets.length==0?null:(Integer)rets[0];
	}

	// *****************************************************************************
	// * Возвращает список записей<br>
	// * <code>context</code> - контекст выполнения операции поиска записей<br>
	// * <code>criteria</code> - объект, описывающий условия поиска<br>
	// * Возвращаемое значение: список записей<br>
	// *******************************************************************************
	public SearchResultListRouteElementType getList(InvocationContext context, DirectoriesSearchCriteria criteria) {
		// The result is deserialized into the nested wrapper class, typed as RouteElementType.
		Object[] rets = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/routeelementtype/xsd/", "getList"), new Object[]{context,criteria},SearchResultListRouteElementType.class);
		// A null or empty response gives null, not an empty list.
		return rets==null||rets.length==0?null:(SearchResultListRouteElementType)rets[0];
	}

	// *****************************************************************************
	// * Возвращает номер строки по идентификатору с учетом условий поиска<br>
	// * <code>context</code> - контекст выполнения операции определения номера строки<br>
	// * <code>criteria</code> - объект, описывающий условия поиска<br>
	// * <code>objId</code> - идентификатор объекта(строки)<br>
	// * Возвращаемое значение: номер строки для объекта с указанным идентификатором<br>
	// *******************************************************************************
	public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, Long objId) {
		// Arguments are context, criteria and id, in that order.
		Object[] rets = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/routeelementtype/xsd/", "getRowIndex"), new Object[]{context,criteria,objId}, Integer.class);
		// Returns null when the response is empty.
		return rets==null||rets.length==0?null:(Integer)rets[0];
	}


	// *************************************************************************************
	// * Создает новый шаблон условий поиска для дополнительной настройки<br>
	// **************************************************************************************
	private DirectoriesSearchCriteria searchCriteria = null;
	/**
	 * Each call creates a new DirectoriesSearchCriteria and stores it in the field, replacing any
	 * earlier one.
	 */
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}

	// ************************************************* Работа со списками ****************************************************
	public Long _universalGetId(Object obj) {return ((RouteElementType)obj).getId();}

	/**
	 * The context is cast through Object because the two InvocationContext types are unrelated; a
	 * mismatched runtime type throws ClassCastException. The criteria must be a
	 * DirectoriesSearchCriteria.
	 */
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria){
		return getCount((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria);
	}

	/**
	 * Uses the same casts as _universalGetCount.
	 */
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id){
		return getRowIndex((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria, id);
	}

	/**
	 * Uses the same casts. The list is returned as ISearchResultList.
	 */
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria){
		return getList((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria);
	}

	/**
	 * Loads a single RouteElementType by id through a one-row search, or returns null.
	 */
	@Override
	public RouteElementType _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id){
		// The cast assumes that DirectoriesSearchCriteria extends CommonSearchCriteria.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		// Limits the result to one row.
		_sc.setCount(1); 
		// A null id is sent inside the array as given.
		_sc.setIdList(new Long[] {id});  
		// Reuses the list call so the casts and the service operation stay the same.
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc); 
		// A null list or an empty list returns null.
		if(list!=null && !(list.isEmpty()))
			return (RouteElementType)list.getObjList()[0];
		else
			return null;
	}

	/**
	 * The object must be a RouteElementType, otherwise ClassCastException is thrown.
	 */
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object){
		return save((InvocationContext)(Object)context, (RouteElementType)object);
	}

	/**
	 * Sends the "delete" operation, not "erase".
	 */
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id){
		delete((InvocationContext)(Object)context, id);
	}

	/**
	 * Sends the "erase" operation.
	 */
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id){
		erase((InvocationContext)(Object)context, id);
	}
}
