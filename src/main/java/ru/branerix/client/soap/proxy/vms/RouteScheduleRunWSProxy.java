package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RouteScheduleRunSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RouteScheduleRun;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

// *********************************************************************
// * Proxy класс для работы с веб-сервисом <tt>RouteScheduleRunWS</tt><br>
// * 
// * Метод {@link #_getSearchCriteriaTemplate()}  возвращает шаблон класса условий поиска для дополнительной настройки. 
// ***********************************************************************
public class RouteScheduleRunWSProxy implements UniversalListProxy {
	/**
	 * Service name for all calls. Operation names use this namespace with "xsd/" appended.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/route/schedule-run/", "RouteScheduleRunWS");
	
	/** Соединение для взаимодействия с сервером */
	protected ServicesConnection con = null;
	
	/**
	 * The connection is not checked; a null one fails at the first call.
	 */
	public RouteScheduleRunWSProxy(ServicesConnection connection) {
		this.con = connection;
		
	}

	// ***************************************************************************
	// * Класс-обертка для результата поиска по {@link RouteScheduleRunSearchCriteria } <br>
	// ***************************************************************************
	public static final class SearchResultListRouteScheduleRun extends SearchResultList<RouteScheduleRun> {
	}

	// ***************************************************************************
	// * Удаление сущности<br>
	// * <code>context</code> - контекст выполнения операции удаления сущности с сервера<br>
	// * <code>objId</code> - идентификатор удаляемой сущности<br>
	// ***************************************************************************
	public void delete(InvocationContext context, Long objId) {
		// Void call; nothing is read back from the response.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/route/schedule-run/xsd/","delete"), new Object[]{context,objId} ,null);
	}

	// ***************************************************************************
	// * Сохранение в БД указанной сущности<br>
	// * <code>context</code> - контекст выполнения операции сохранения сущности в БД<br>
	// * <code>obj</code> - сохраняемая сущность<br>
	// * Возвращает сохраненную сущность или null, если ответ пуст<br>
	// ***************************************************************************
	public RouteScheduleRun save(InvocationContext context, RouteScheduleRun obj) {
		// Arguments go in the order context then entity.
		Object[] rets = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/route/schedule-run/xsd/", "save"), new Object[]{context,obj}, RouteScheduleRun.class);
		// A null or empty response gives null. Only the first element is used.
		return rets==null||rets.length==0?null:(RouteScheduleRun)rets[0];
	}

	// ***************************************************************************
	// * Физическое удаление сущности из БД<br>
	// * <code>context</code> - контекст выполнения операции физического удаления сущности из БД<br>
	// * <code>objId</code> - идентификатор удаляемой сущности<br>
	// ***************************************************************************
	public void erase(InvocationContext context, Long objId) {
		// Same arguments as delete, sent as the "erase" operation.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/route/schedule-run/xsd/","erase"), new Object[]{context,objId}, null);
	}

	// ****************************************************************************
	// * Возвращает количество записей<br>
	// * <code>context</code> - контекст выполнения операции получения количества записей<br>
	// * <code>criteria</code> - объект, описывающий условия поиска<br>
	// * Возвращаемое значение: количество записей<br>
	// ****************************************************************************
	public Integer getCount(InvocationContext context, RouteScheduleRunSearchCriteria criteria) {
		// Result deserialized as Integer.
		Object[] rets = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/route/schedule-run/xsd/", "getCount"), new Object[]{context,criteria},Integer.class);
		// Returns null, not 0, when the response is empty.
		return rets==null||rets.length==0?null:(Integer)rets[0];
	}

	// *****************************************************************************
	// * Возвращает список записей<br>
	// * <code>context</code> - контекст выполнения операции поиска записей<br>
	// * <code>criteria</code> - объект, описывающий условия поиска<br>
	// * Возвращаемое значение: список записей<br>
	// *******************************************************************************
	public SearchResultListRouteScheduleRun getList(InvocationContext context, RouteScheduleRunSearchCriteria criteria) {
		// Deserialized into the nested wrapper class, typed as RouteScheduleRun.
		Object[] rets = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/route/schedule-run/xsd/", "getList"), new Object[]{context,criteria},SearchResultListRouteScheduleRun.class);
		// A null or empty response gives null, not an empty list.
		return rets==null||rets.length==0?null:(SearchResultListRouteScheduleRun)rets[0];
	}

	// *****************************************************************************
	// * Возвращает номер строки по идентификатору с учетом условий поиска<br>
	// * <code>context</code> - контекст выполнения операции определения номера строки<br>
	// * <code>criteria</code> - объект, описывающий условия поиска<br>
	// * <code>objId</code> - идентификатор объекта(строки)<br>
	// * Возвращаемое значение: номер строки для объекта с указанным идентификатором<br>
	// *******************************************************************************
	public Integer getRowIndex(InvocationContext context, RouteScheduleRunSearchCriteria criteria, Long objId) {
		// Arguments are context, criteria and id, in that order.
		Object[] rets = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/route/schedule-run/xsd/", "getRowIndex"), new Object[]{context,criteria,objId}, Integer.class);
		// Returns null when the response is empty.
		return rets==null||rets.length==0?null:(Integer)rets[0];
	}


	// *************************************************************************************
	// * Создает новый шаблон условий поиска для дополнительной настройки<br>
	// **************************************************************************************
	private RouteScheduleRunSearchCriteria searchCriteria = null;
	/**
	 * Each call creates a new criteria object and replaces the stored field.
	 */
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new RouteScheduleRunSearchCriteria();
		return searchCriteria;
	}

	// ************************************************* Работа со списками ****************************************************
	public Long _universalGetId(Object obj) {return ((RouteScheduleRun)obj).getId();}

	/**
	 * The context is cast through Object because the InvocationContext types are unrelated; a
	 * wrong runtime type throws ClassCastException. The criteria must be a
	 * RouteScheduleRunSearchCriteria.
	 */
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria){
		return getCount((InvocationContext)(Object)context, (RouteScheduleRunSearchCriteria)criteria);
	}

	/**
	 * Same casts as _universalGetCount.
	 */
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id){
		return getRowIndex((InvocationContext)(Object)context, (RouteScheduleRunSearchCriteria)criteria, id);
	}

	/**
	 * Same casts. The list is returned as ISearchResultList.
	 */
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria){
		return getList((InvocationContext)(Object)context, (RouteScheduleRunSearchCriteria)criteria);
	}

	/**
	 * Loads a single RouteScheduleRun by id through a one-row search, or returns null.
	 */
	@Override
	public RouteScheduleRun _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id){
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
			return (RouteScheduleRun)list.getObjList()[0];
		else
			return null;
	}

	/**
	 * The object must be a RouteScheduleRun, otherwise ClassCastException is thrown.
	 */
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object){
		return save((InvocationContext)(Object)context, (RouteScheduleRun)object);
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
