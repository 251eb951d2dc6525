/*
 * Maps the operations of one remote SOAP directory service for TypeSurfaceTreatment records onto
 * typed Java methods. The constructor opens a SOAPConnection for the chosen endpoint and registers
 * the package-to-namespace pairs before any call is made. Each typed method then calls invoke with
 * the shared service name, its own operation name, positional parameter names and the class to
 * read the reply into. The underscore-prefixed methods satisfy UniversalListProxy by casting the
 * generic context, criteria and object types to the concrete ones and delegating to the typed
 * methods. One of them chains the criteria template with a list load to fetch a single record by
 * id.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TypeSurfaceTreatment;
import ru.branerix.ws.proxy.UniversalListProxy;

public class TypeSurfaceTreatmentWSProxy implements UniversalListProxy {
	
	/**
	 * Built once in the constructor and shared by every operation method, so all calls go to the
	 * same endpoint with the same namespace mappings.
	 */
	protected SOAPConnection con;
	/**
	 * First argument of every invoke call; the operation names below use this namespace extended
	 * with xsd/.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/typesurfacetreatment/", "TypeSurfaceTreatmentWS");
	
	public TypeSurfaceTreatmentWSProxy() {
		// Delegates to the URL constructor, so the default endpoint gets the same namespace
		// registration.
		this("http://localhost:9393/vms-ws/services/");
	}
	
	public TypeSurfaceTreatmentWSProxy(String endPointURL) {
		this.con = new SOAPConnection(endPointURL);
		// Each Java package holding transferred types is paired with its XML namespace here, in
		// the constructor, so every operation method finds the mappings already in place.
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
		// Null is passed as the result class and the value invoke returns is ignored; param0 and
		// param1 are matched to the value array by position, so both arrays must keep the same
		// order.
		con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/directories/typesurfacetreatment/xsd/", "delete"), 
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
	public TypeSurfaceTreatment save(InvocationContext ctx, TypeSurfaceTreatment obj) throws SOAPException {
		Object ret = con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/directories/typesurfacetreatment/xsd/", "save"), 
			new String[]{"param0", "param1"}, 
			new Object[]{ctx, obj}, 
			TypeSurfaceTreatment.class
		);
		// The cast succeeds only for null or a TypeSurfaceTreatment; any other reply object throws
		// ClassCastException here.
		return (TypeSurfaceTreatment)ret;
	}
	/**
	 * Стирание сущности по идентификатору
	 *
	 * @param ctx контекст вызова
	 * @param id идентификатор сущности
	 */
	public void erase(InvocationContext ctx, Long id) throws SOAPException {
		// Same request shape as delete, context first and id second, but sent to the erase
		// operation.
		con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/directories/typesurfacetreatment/xsd/", "erase"), 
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
			new QName("http://ws.branerix.ru/business/vms/directories/typesurfacetreatment/xsd/", "getCount"), 
			new String[]{"param0", "param1"}, 
			new Object[]{ctx, sc}, 
			Integer.class
		);
		// Returned boxed, so a null reply reaches the caller as null rather than zero.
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
			new QName("http://ws.branerix.ru/business/vms/directories/typesurfacetreatment/xsd/", "getList"), 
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
        // Three positional parameters here: param2 carries the id whose row position is looked up
        // under criteria sc.
        Object ret = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/directories/typesurfacetreatment/xsd/", "getRowIndex"),
                new String[] {"param0","param1","param2"},
                new Object[] {ctx, sc, id},
                Integer.class);
        return (Integer)ret;
    }

	/**
	 * Возвращает список сущностей, удовлетворяющих фильтру, через операцию getListWithUrl
	 *
	 * @param ctx контекст вызова
	 * @param sc критерии поиска
	 * @return список сущностей
	 */
	public SearchResultList getListWithUrl(InvocationContext ctx, DirectoriesSearchCriteria sc) throws SOAPException {
		// Same arguments and result class as getList, but sent to the getListWithUrl operation.
		Object ret = con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/directories/typesurfacetreatment/xsd/", "getListWithUrl"), 
			new String[]{"param0", "param1"}, 
			new Object[]{ctx, sc}, 
			SearchResultList.class
		);
		return (SearchResultList)ret;
	}	

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// Always a DirectoriesSearchCriteria, the exact type the _universal methods cast criteria
		// to, so criteria started from this template pass those casts.
		return new DirectoriesSearchCriteria();
	}

	public Long _universalGetId(Object obj) {
		// Throws ClassCastException for any other object and NullPointerException for null.
		return ((TypeSurfaceTreatment)obj).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ru.branerix.ws.proxy.interfaces.ISearchCriteria sc) throws SOAPException {
		// Casting through Object lets the compiler accept the cast between the two
		// InvocationContext types; at runtime ctx must be the objects-package class and sc a
		// DirectoriesSearchCriteria, or ClassCastException is thrown.
		return this.getCount((InvocationContext)((Object)ctx), (DirectoriesSearchCriteria)sc);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ru.branerix.ws.proxy.interfaces.ISearchCriteria sc, Long id) throws SOAPException {
		return this.getRowIndex((InvocationContext)((Object)ctx), (DirectoriesSearchCriteria)sc, id);
	}

	public ru.branerix.ws.proxy.interfaces.ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ru.branerix.ws.proxy.interfaces.ISearchCriteria sc) throws SOAPException {
		// The SearchResultList returned by getList is handed back as the interface type it
		// implements.
		return this.getList((InvocationContext)((Object)ctx), (DirectoriesSearchCriteria)sc);
	}

    @Override
    public TypeSurfaceTreatment _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) throws SOAPException {
        // Fetches one record by id: for id 17 the template gets the id list {17}, the list load
        // runs with it, and the first element is returned, or null when the result is empty.
        CommonSearchCriteria sc = this._getSearchCriteriaTemplate();
        sc.setIdList(new Long[]{id});
        ru.branerix.ws.proxy.interfaces.ISearchResultList result = this._universalLoadList(ctx, sc);
        return (TypeSurfaceTreatment)(result.isEmpty() ? null : result.getObjList()[0]);
    }

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Object obj) throws SOAPException {
		// Returns the record the service sends back, typed as Object for the interface; obj must
		// be a TypeSurfaceTreatment.
		return this.save((InvocationContext)((Object)ctx), (TypeSurfaceTreatment)obj);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) throws SOAPException {
		// Same context cast as the other _universal methods, then the typed delete.
		this.delete((InvocationContext)((Object)ctx), id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) throws SOAPException {
		// Same context cast, then the typed erase.
		this.erase((InvocationContext)((Object)ctx), id);
	}


}
