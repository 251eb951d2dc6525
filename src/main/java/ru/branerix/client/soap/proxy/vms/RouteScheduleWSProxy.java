package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RouteScheduleSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RouteSchedule;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

// *********************************************************************
// * Proxy класс для работы с веб-сервисом <tt>RouteScheduleWS</tt><br>
// * 
// * Метод {@link #_getSearchCriteriaTemplate()}  возвращает шаблон класса условий поиска для дополнительной настройки. 
// ***********************************************************************
public class RouteScheduleWSProxy implements UniversalListProxy {
	/**
	 * Service name for all calls. Operation names use this namespace with "xsd/" appended.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/route/schedule/", "RouteScheduleWS");
	
	/** Соединение для взаимодействия с сервером */
	protected ServicesConnection con = null;
	
	/**
	 * The connection is not checked; a null one fails at the first call.
	 */
	public RouteScheduleWSProxy(ServicesConnection connection) {
		this.con = connection;
		
	}

	// ***************************************************************************
	// * Класс-обертка для результата поиска по {@link RouteScheduleSearchCriteria } <br>
	// ***************************************************************************
	public static final class SearchResultListRouteSchedule extends SearchResultList<RouteSchedule> {
	}

	// ***************************************************************************
	// * Удаление сущности<br>
	// * <code>context</code> - контекст выполнения операции удаления сущности с сервера<br>
	// * <code>objId</code> - идентификатор удаляемой сущности<br>
	// ***************************************************************************
	public void delete(InvocationContext context, Long objId) {
		// Void call with no result class; nothing is read back.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/route/schedule/xsd/","delete"), new Object[]{context,objId} ,null);
	}

	// ***************************************************************************
	// * Сохранение в БД указанной сущности<br>
	// * <code>context</code> - контекст выполнения операции сохранения сущности в БД<br>
	// * <code>obj</code> - сохраняемая сущность<br>
	// * Возвращает сохраненную сущность или null, если ответ пуст<br>
	// ***************************************************************************
	public RouteSchedule save(InvocationContext context, RouteSchedule obj) {
		// Arguments go in the order context then entity.
		Object[] rets = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/route/schedule/xsd/", "save"), new Object[]{context,obj}, RouteSchedule.class);
		// A null or empty response gives null. Only the first element is used.
		return rets==null||rets.length==0?null:(RouteSchedule)rets[0];
	}

	// ***************************************************************************
	// * Физическое удаление сущности из БД<br>
	// * <code>context</code> - контекст выполнения операции физического удаления сущности из БД<br>
	// * <code>objId</code> - идентификатор удаляемой сущности<br>
	// ***************************************************************************
	public void erase(InvocationContext context, Long objId) {
		// Same arguments as delete, sent as the "erase" operation.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/route/schedule/xsd/","erase"), new Object[]{context,objId}, null);
	}

	// ****************************************************************************
	// * Возвращает количество записей<br>
	// * <code>context</code> - контекст выполнения операции получения количества записей<br>
	// * <code>criteria</code> - объект, описывающий условия поиска<br>
	// * Возвращаемое значение: количество записей<br>
	// ****************************************************************************
	public Integer getCount(InvocationContext context, RouteScheduleSearchCriteria criteria) {
		// Result deserialized as Integer.
		Object[] rets = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/route/schedule/xsd/", "getCount"), new Object[]{context,criteria},Integer.class);
		// Returns null, not 0, when the response is empty.
		return rets==null||rets.length==0?null:(Integer)rets[0];
	}

	// *****************************************************************************
	// * Возвращает список записей<br>
	// * <code>context</code> - контекст выполнения операции поиска записей<br>
	// * <code>criteria</code> - объект, описывающий условия поиска<br>
	// * Возвращаемое значение: список записей<br>
	// *******************************************************************************
	public SearchResultListRouteSchedule getList(InvocationContext context, RouteScheduleSearchCriteria criteria) {
		// Deserialized into the nested wrapper class, typed as RouteSchedule.
		Object[] rets = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/route/schedule/xsd/", "getList"), new Object[]{context,criteria},SearchResultListRouteSchedule.class);
		// A null or empty response gives null, not an empty list.
		return rets==null||rets.length==0?null:(SearchResultListRouteSchedule)rets[0];
	}

	// *****************************************************************************
	// * Возвращает номер строки по идентификатору с учетом условий поиска<br>
	// * <code>context</code> - контекст выполнения операции определения номера строки<br>
	// * <code>criteria</code> - объект, описывающий условия поиска<br>
	// * <code>objId</code> - идентификатор объекта(строки)<br>
	// * Возвращаемое значение: номер строки для объекта с указанным идентификатором<br>
	// *******************************************************************************
	public Integer getRowIndex(InvocationContext context, RouteScheduleSearchCriteria criteria, Long objId) {
		// Arguments are context, criteria and id, in that order.
		Object[] rets = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/route/schedule/xsd/", "getRowIndex"), new Object[]{context,criteria,objId}, Integer.class);
		// Returns null when the response is empty.
		return rets==null||rets.length==0?null:(Integer)rets[0];
	}


	// *************************************************************************************
	// * Создает новый шаблон условий поиска для дополнительной настройки<br>
	// **************************************************************************************
	private RouteScheduleSearchCriteria searchCriteria = null;
	/**
	 * Each call creates a new criteria object and replaces the stored field.
	 */
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new RouteScheduleSearchCriteria();
		return searchCriteria;
	}

	// ************************************************* Работа со списками ****************************************************
	public Long _universalGetId(Object obj) {return ((RouteSchedule)obj).getId();}

	/**
	 * The context is cast through Object because the InvocationContext types are unrelated; a
	 * wrong runtime type throws ClassCastException. The criteria must be a
	 * RouteScheduleSearchCriteria.
	 */
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria){
		return getCount((InvocationContext)(Object)context, (RouteScheduleSearchCriteria)criteria);
	}

	/**
	 * Same casts as _universalGetCount.
	 */
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id){
		return getRowIndex((InvocationContext)(Object)context, (RouteScheduleSearchCriteria)criteria, id);
	}

	/**
	 * Same casts. The list is returned as ISearchResultList.
	 */
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria){
		return getList((InvocationContext)(Object)context, (RouteScheduleSearchCriteria)criteria);
	}

	/**
	 * Loads a single RouteSchedule by id through a one-row search, or returns null.
	 */
	@Override
	public RouteSchedule _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id){
		// The cast assumes the template class extends CommonSearchCriteria.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		// Limits the result to one row.
		_sc.setCount(1); 
		// A null id is still sent inside the array.
		_sc.setIdList(new Long[] {id});  
		// Uses the list call so that its casts and operation are shared.
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc); 
		// A null list or an empty list returns null.
		if(list!=null && !(list.isEmpty()))
			return (RouteSchedule)list.getObjList()[0];
		else
			return null;
	}

	/**
	 * The object must be a RouteSchedule, otherwise ClassCastException is thrown.
	 */
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object){
		return save((InvocationContext)(Object)context, (RouteSchedule)object);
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
