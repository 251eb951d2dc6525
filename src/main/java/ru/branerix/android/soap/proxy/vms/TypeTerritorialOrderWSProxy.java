/*
 * Exposes the remote SOAP directory service for TypeTerritorialOrder records as typed Java
 * methods. A SOAPConnection is created per instance with its namespace mappings registered at
 * construction. Every typed method sends its arguments through invoke under the shared service
 * name, naming its own operation and the class to decode the reply as. The underscore-prefixed
 * methods implement UniversalListProxy by casting generic arguments to the concrete types and
 * forwarding to the typed methods. _universalGetCurrentObject builds a one-id criteria from the
 * template and takes the first element of the resulting list.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TypeTerritorialOrder;
import ru.branerix.ws.proxy.UniversalListProxy;

public class TypeTerritorialOrderWSProxy implements UniversalListProxy {
	
	/**
	 * Assigned only in the constructor; every operation method sends through this one connection.
	 */
	protected SOAPConnection con;
	/**
	 * Service name passed first to each invoke call; the operation names use this namespace with
	 * xsd/ appended.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/typeterritorialorder/", "TypeTerritorialOrderWS");
	
	public TypeTerritorialOrderWSProxy() {
		// Chains to the URL constructor so that namespace registration is not skipped for the
		// default endpoint.
		this("http://localhost:9393/vms-ws/services/");
	}
	
	public TypeTerritorialOrderWSProxy(String endPointURL) {
		this.con = new SOAPConnection(endPointURL);
		// These mappings must exist before the first invoke, which is guaranteed by registering
		// them while the object is built.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	/**
	 * Удаление сущности по идентификатору
	 *
	 * @param ctx контекст вызова
	 * @param id идентификатор сущности
	 */
	public void delete(InvocationContext ctx, Long id) throws SOAPException {
		// No result class is given and invoke's return value is dropped; parameter names and
		// values are paired by array position.
		con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/directories/typeterritorialorder/xsd/", "delete"), 
			new String[]{"param0", "param1"}, 
			new Object[]{ctx, id}, 
			null
		);
	}
	/**
	 * Сохранение сущности
	 *
	 * @param ctx контекст вызова
	 * @param obj сохраняемая сущность
	 * @return сущность, возвращенная сервисом
	 */
	public TypeTerritorialOrder save(InvocationContext ctx, TypeTerritorialOrder obj) throws SOAPException {
		Object ret = con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/directories/typeterritorialorder/xsd/", "save"), 
			new String[]{"param0", "param1"}, 
			new Object[]{ctx, obj}, 
			TypeTerritorialOrder.class
		);
		// Throws ClassCastException unless the reply is null or a TypeTerritorialOrder.
		return (TypeTerritorialOrder)ret;
	}
	/**
	 * Стирание сущности по идентификатору
	 *
	 * @param ctx контекст вызова
	 * @param id идентификатор сущности
	 */
	public void erase(InvocationContext ctx, Long id) throws SOAPException {
		// Identical argument layout to delete, directed at the erase operation instead.
		con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/directories/typeterritorialorder/xsd/", "erase"), 
			new String[]{"param0", "param1"}, 
			new Object[]{ctx, id}, 
			null
		);
	}
	/**
	 * Возвращает количество сущностей, удовлетворяющих фильтру
	 *
	 * @param ctx контекст вызова
	 * @param sc критерии поиска
	 * @return количество сущностей
	 */
	public Integer getCount(InvocationContext ctx, DirectoriesSearchCriteria sc) throws SOAPException {
		Object ret = con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/directories/typeterritorialorder/xsd/", "getCount"), 
			new String[]{"param0", "param1"}, 
			new Object[]{ctx, sc}, 
			Integer.class
		);
		// May be null if the reply is null, since the count stays boxed.
		return (Integer)ret;
	}
	/**
	 * Возвращает список сущностей, удовлетворяющих фильтру
	 *
	 * @param ctx контекст вызова
	 * @param sc критерии поиска
	 * @return список сущностей
	 */
	public SearchResultList getList(InvocationContext ctx, DirectoriesSearchCriteria sc) throws SOAPException {
		Object ret = con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/directories/typeterritorialorder/xsd/", "getList"), 
			new String[]{"param0", "param1"}, 
			new Object[]{ctx, sc}, 
			SearchResultList.class
		);
		return (SearchResultList)ret;
	}

    /**
     * Возвращает номер строки, на которой находится сущность с заданным идентификатором
     *
     * @param ctx контекст вызова
     * @param sc критерии поиска
     * @param id идентификатор сущности
     * @return номер строки
     */
    public Integer getRowIndex(InvocationContext ctx, DirectoriesSearchCriteria sc, Long id) throws SOAPException {
        // param2 holds the id whose position within the results for sc is requested.
        Object ret = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/directories/typeterritorialorder/xsd/", "getRowIndex"),
                new String[] {"param0","param1","param2"},
                new Object[] {ctx, sc, id},
                Integer.class);
        return (Integer)ret;
    }

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// Returns the DirectoriesSearchCriteria subtype that the _universal methods cast to, so a
		// template-based criteria object survives those casts.
		return new DirectoriesSearchCriteria();
	}

	public Long _universalGetId(Object obj) {
		// Non-TypeTerritorialOrder objects cause ClassCastException, and null causes
		// NullPointerException.
		return ((TypeTerritorialOrder)obj).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ru.branerix.ws.proxy.interfaces.ISearchCriteria sc) throws SOAPException {
		// The intermediate Object cast makes the cross-type context cast compile; a ctx of another
		// class or a criteria that is not DirectoriesSearchCriteria throws ClassCastException at
		// runtime.
		return this.getCount((InvocationContext)((Object)ctx), (DirectoriesSearchCriteria)sc);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ru.branerix.ws.proxy.interfaces.ISearchCriteria sc, Long id) throws SOAPException {
		return this.getRowIndex((InvocationContext)((Object)ctx), (DirectoriesSearchCriteria)sc, id);
	}

	public ru.branerix.ws.proxy.interfaces.ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ru.branerix.ws.proxy.interfaces.ISearchCriteria sc) throws SOAPException {
		// getList's SearchResultList is returned directly as the ISearchResultList it implements.
		return this.getList((InvocationContext)((Object)ctx), (DirectoriesSearchCriteria)sc);
	}

    @Override
    public TypeTerritorialOrder _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) throws SOAPException {
        // With id 5 the criteria carry the id list {5}; the list call then yields either no rows,
        // giving null, or rows whose first element is returned.
        CommonSearchCriteria sc = this._getSearchCriteriaTemplate();
        sc.setIdList(new Long[]{id});
        ru.branerix.ws.proxy.interfaces.ISearchResultList result = this._universalLoadList(ctx, sc);
        return (TypeTerritorialOrder)(result.isEmpty() ? null : result.getObjList()[0]);
    }

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Object obj) throws SOAPException {
		// obj must be a TypeTerritorialOrder; the saved copy from the service is returned as
		// Object.
		return this.save((InvocationContext)((Object)ctx), (TypeTerritorialOrder)obj);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) throws SOAPException {
		// Forwards to the typed delete after the usual context cast.
		this.delete((InvocationContext)((Object)ctx), id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) throws SOAPException {
		// Forwards to the typed erase after the usual context cast.
		this.erase((InvocationContext)((Object)ctx), id);
	}


}
