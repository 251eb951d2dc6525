package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Route2StopLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Route2StopLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

// *********************************************************************
// * Proxy класс для работы с веб-сервисом <tt>Route2StopLinkWS</tt><br>
// * 
// * Метод {@link #_getSearchCriteriaTemplate()}  возвращает шаблон класса условий поиска для дополнительной настройки. 
// ***********************************************************************
public class Route2StopLinkWSProxy implements UniversalListProxy {
	/**
	 * Service name that every call of this proxy sends. The operation names below use the same
	 * namespace with "xsd/" appended, so a change of namespace has to be made in both places.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/route/stop-link/", "Route2StopLinkWS");
	
	/** Соединение для взаимодействия с сервером */
	protected ServicesConnection con = null;
	
	/**
	 * The connection is stored as given and is not checked. A null connection therefore only fails
	 * at the first call, with a NullPointerException.
	 */
	public Route2StopLinkWSProxy(ServicesConnection connection) {
		this.con = connection;
		
	}

	// ***************************************************************************
	// * Класс-обертка для результата поиска по {@link Route2StopLinkSearchCriteria } <br>
	// ***************************************************************************
	public static final class SearchResultListRoute2StopLink extends SearchResultList<Route2StopLink> {
	}

	// ***************************************************************************
	// * Удаление сущности<br>
	// * <code>context</code> - контекст выполнения операции удаления сущности с сервера<br>
	// * <code>objId</code> - идентификатор удаляемой сущности<br>
	// ***************************************************************************
	public void delete(InvocationContext context, Long objId) {
		// This is a void call with null as the result class, so nothing is read back. Any failure
		// reaches the caller only if invokeVoid throws it.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/route/stop-link/xsd/","delete"), new Object[]{context,objId} ,null);
	}

	// ***************************************************************************
	// * Сохранение в БД указанной сущности<br>
	// * <code>context</code> - контекст выполнения операции сохранения сущности в БД<br>
	// * <code>obj</code> - сохраняемая сущность<br>
	// * Возвращает сохраненную сущность или null, если ответ пуст<br>
	// ***************************************************************************
	public Route2StopLink save(InvocationContext context, Route2StopLink obj) {
		// Arguments go in the order context then entity, which must match the parameter order of
		// the server operation.
		Object[] rets = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/route/stop-link/xsd/", "save"), new Object[]{context,obj}, Route2StopLink.class);
		// A null or empty response gives null. Only the first returned element is used, and any
		// further elements are ignored.
		return rets==null||rets.length==0?null:(Route2StopLink)rets[0];
	}

	// ***************************************************************************
	// * Физическое удаление сущности из БД<br>
	// * <code>context</code> - контекст выполнения операции физического удаления сущности из БД<br>
	// * <code>objId</code> - идентификатор удаляемой сущности<br>
	// ***************************************************************************
	public void erase(InvocationContext context, Long objId) {
		// Uses the same argument layout as delete, but calls the "erase" operation instead.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/route/stop-link/xsd/","erase"), new Object[]{context,objId}, null);
	}

	// ****************************************************************************
	// * Возвращает количество записей<br>
	// * <code>context</code> - контекст выполнения операции получения количества записей<br>
	// * <code>criteria</code> - объект, описывающий условия поиска<br>
	// * Возвращаемое значение: количество записей<br>
	// ****************************************************************************
	public Integer getCount(InvocationContext context, Route2StopLinkSearchCriteria criteria) {
		// Integer.class tells the connection what type to deserialize the result as.
		Object[] rets = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/route/stop-link/xsd/", "getCount"), new Object[]{context,criteria},Integer.class);
		// Returns null rather than 0 when the response is empty, so callers must check for null
		// before unboxing.
		return rets==null||rets.length==0?null:(Integer)rets[0];
	}

	// *****************************************************************************
	// * Возвращает список записей<br>
	// * <code>context</code> - контекст выполнения операции поиска записей<br>
	// * <code>criteria</code> - объект, описывающий условия поиска<br>
	// * Возвращаемое значение: список записей<br>
	// *******************************************************************************
	public SearchResultListRoute2StopLink getList(InvocationContext context, Route2StopLinkSearchCriteria criteria) {
		// The result is deserialized into the concrete nested wrapper class, which keeps the
		// element type as Route2StopLink.
		Object[] rets = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/route/stop-link/xsd/", "getList"), new Object[]{context,criteria},SearchResultListRoute2StopLink.class);
		// A null or empty response gives null, not an empty list.
		return rets==null||rets.length==0?null:(SearchResultListRoute2StopLink)rets[0];
	}

	// *****************************************************************************
	// * Возвращает номер строки по идентификатору с учетом условий поиска<br>
	// * <code>context</code> - контекст выполнения операции определения номера строки<br>
	// * <code>criteria</code> - объект, описывающий условия поиска<br>
	// * <code>objId</code> - идентификатор объекта(строки)<br>
	// * Возвращаемое значение: номер строки для объекта с указанным идентификатором<br>
	// *******************************************************************************
	public Integer getRowIndex(InvocationContext context, Route2StopLinkSearchCriteria criteria, Long objId) {
		// Arguments are context, criteria and id, in that order.
		Object[] rets = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/route/stop-link/xsd/", "getRowIndex"), new Object[]{context,criteria,objId}, Integer.class);
		// Returns null when the response is empty, so there is no index to use.
		return rets==null||rets.length==0?null:(Integer)rets[0];
	}


	// *************************************************************************************
	// * Создает новый шаблон условий поиска для дополнительной настройки<br>
	// **************************************************************************************
	private Route2StopLinkSearchCriteria searchCriteria = null;
	/**
	 * Each call replaces the stored field with a new criteria object. Earlier templates are not
	 * reused, and changing one does not affect the next.
	 */
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new Route2StopLinkSearchCriteria();
		return searchCriteria;
	}

	// ************************************************* Работа со списками ****************************************************
	public Long _universalGetId(Object obj) {return ((Route2StopLink)obj).getId();}

	/**
	 * The context is cast through Object because the interface and the service use two unrelated
	 * InvocationContext types. The cast succeeds only if the runtime object really is
	 * ru.branerix.ws.objects.InvocationContext; otherwise it throws ClassCastException. The criteria
	 * must be a Route2StopLinkSearchCriteria.
	 */
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria){
		return getCount((InvocationContext)(Object)context, (Route2StopLinkSearchCriteria)criteria);
	}

	/**
	 * Uses the same casts as _universalGetCount.
	 */
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id){
		return getRowIndex((InvocationContext)(Object)context, (Route2StopLinkSearchCriteria)criteria, id);
	}

	/**
	 * Uses the same casts. The typed list returned is passed back as ISearchResultList.
	 */
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria){
		return getList((InvocationContext)(Object)context, (Route2StopLinkSearchCriteria)criteria);
	}

	/**
	 * Loads a single object by id. It builds a new template, limits it to one row and to this id,
	 * and returns the first element or null.
	 */
	@Override
	public Route2StopLink _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id){
		// The cast assumes that the template class extends CommonSearchCriteria.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		// Limits the result to one row; with a single id, more rows are not expected.
		_sc.setCount(1); 
		// A null id is still wrapped in the array and sent as given.
		_sc.setIdList(new Long[] {id});  
		// Goes through _universalLoadList so that the same casts and the same service call are
		// used.
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc); 
		// A null list and an empty list both lead to null being returned.
		if(list!=null && !(list.isEmpty()))
			return (Route2StopLink)list.getObjList()[0];
		else
			return null;
	}

	/**
	 * The object must be a Route2StopLink, otherwise ClassCastException is thrown.
	 */
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object){
		return save((InvocationContext)(Object)context, (Route2StopLink)object);
	}

	/**
	 * Delegates to delete, which sends the "delete" operation; _universalErase sends "erase".
	 */
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id){
		delete((InvocationContext)(Object)context, id);
	}

	/**
	 * Delegates to erase.
	 */
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id){
		erase((InvocationContext)(Object)context, id);
	}
}
