/*
 * Turns calls on TypeTrafficIntersection records into SOAP operations of one remote directory
 * service. The constructor sets up a SOAPConnection for the endpoint and registers the namespace
 * mappings that later calls depend on. Each typed method calls invoke with the common service
 * name, an operation name in the xsd namespace, positional parameter names, the argument values
 * and the expected reply class. The underscore-prefixed methods make the proxy usable through
 * UniversalListProxy: they cast generic contexts, criteria and objects to the concrete types and
 * call the typed methods. Looking up a single record combines the criteria template, an id filter
 * and a list load.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TypeTrafficIntersection;
import ru.branerix.ws.proxy.UniversalListProxy;

public class TypeTrafficIntersectionWSProxy implements UniversalListProxy {
	
	/**
	 * Created in the constructor and reused by every operation, so endpoint and namespace mappings
	 * are fixed for the life of the instance.
	 */
	protected SOAPConnection con;
	/**
	 * Passed as the service argument to every invoke; operation names share this namespace plus an
	 * xsd/ suffix.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/typetrafficintersection/", "TypeTrafficIntersectionWS");
	
	public TypeTrafficIntersectionWSProxy() {
		// Routes through the URL constructor so the default endpoint receives the same namespace
		// setup.
		this("http://localhost:9393/vms-ws/services/");
	}
	
	public TypeTrafficIntersectionWSProxy(String endPointURL) {
		this.con = new SOAPConnection(endPointURL);
		// Registered at construction so no operation can run before the package-to-namespace
		// mappings exist.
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
		// The null result class and the unused return value mean no reply data reaches the caller;
		// param names and values line up by index.
		con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/directories/typetrafficintersection/xsd/", "delete"), 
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
	public TypeTrafficIntersection save(InvocationContext ctx, TypeTrafficIntersection obj) throws SOAPException {
		Object ret = con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/directories/typetrafficintersection/xsd/", "save"), 
			new String[]{"param0", "param1"}, 
			new Object[]{ctx, obj}, 
			TypeTrafficIntersection.class
		);
		// Cast holds only for null or a TypeTrafficIntersection reply; anything else throws
		// ClassCastException.
		return (TypeTrafficIntersection)ret;
	}
	/**
	 * Стирание сущности по идентификатору
	 *
	 * @param ctx контекст вызова
	 * @param id идентификатор сущности
	 */
	public void erase(InvocationContext ctx, Long id) throws SOAPException {
		// Sends ctx and id in the same layout as delete, but to the erase operation.
		con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/directories/typetrafficintersection/xsd/", "erase"), 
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
			new QName("http://ws.branerix.ru/business/vms/directories/typetrafficintersection/xsd/", "getCount"), 
			new String[]{"param0", "param1"}, 
			new Object[]{ctx, sc}, 
			Integer.class
		);
		// The count is boxed, so a null reply comes back as null and unboxing it at the caller
		// would throw.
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
			new QName("http://ws.branerix.ru/business/vms/directories/typetrafficintersection/xsd/", "getList"), 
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
        // The third parameter, param2, is the id whose row index under criteria sc is asked for.
        Object ret = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/directories/typetrafficintersection/xsd/", "getRowIndex"),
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
		// Uses getList's argument layout and result class but names the getListWithUrl operation.
		Object ret = con.invoke(
			serviceQName, 
			new QName("http://ws.branerix.ru/business/vms/directories/typetrafficintersection/xsd/", "getListWithUrl"), 
			new String[]{"param0", "param1"}, 
			new Object[]{ctx, sc}, 
			SearchResultList.class
		);
		return (SearchResultList)ret;
	}	

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// Hands out a DirectoriesSearchCriteria, matching the cast in the _universal methods, so
		// criteria built from it pass those casts.
		return new DirectoriesSearchCriteria();
	}

	public Long _universalGetId(Object obj) {
		// Throws ClassCastException if obj is not a TypeTrafficIntersection and
		// NullPointerException if it is null.
		return ((TypeTrafficIntersection)obj).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ru.branerix.ws.proxy.interfaces.ISearchCriteria sc) throws SOAPException {
		// The detour through Object lets the compiler accept the context cast; at runtime a ctx of
		// a different class, or criteria that are not DirectoriesSearchCriteria, raise
		// ClassCastException.
		return this.getCount((InvocationContext)((Object)ctx), (DirectoriesSearchCriteria)sc);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ru.branerix.ws.proxy.interfaces.ISearchCriteria sc, Long id) throws SOAPException {
		return this.getRowIndex((InvocationContext)((Object)ctx), (DirectoriesSearchCriteria)sc, id);
	}

	public ru.branerix.ws.proxy.interfaces.ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ru.branerix.ws.proxy.interfaces.ISearchCriteria sc) throws SOAPException {
		// The concrete SearchResultList is returned as the ISearchResultList interface it
		// implements.
		return this.getList((InvocationContext)((Object)ctx), (DirectoriesSearchCriteria)sc);
	}

    @Override
    public TypeTrafficIntersection _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) throws SOAPException {
        // For id 8 the template receives the id list {8}, the list is loaded with it, and the
        // method yields the first object found or null when the list is empty.
        CommonSearchCriteria sc = this._getSearchCriteriaTemplate();
        sc.setIdList(new Long[]{id});
        ru.branerix.ws.proxy.interfaces.ISearchResultList result = this._universalLoadList(ctx, sc);
        return (TypeTrafficIntersection)(result.isEmpty() ? null : result.getObjList()[0]);
    }

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Object obj) throws SOAPException {
		// obj must be a TypeTrafficIntersection; the stored record returned by the service comes
		// back typed as Object.
		return this.save((InvocationContext)((Object)ctx), (TypeTrafficIntersection)obj);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) throws SOAPException {
		// Applies the usual context cast and calls the typed delete.
		this.delete((InvocationContext)((Object)ctx), id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) throws SOAPException {
		// Applies the usual context cast and calls the typed erase.
		this.erase((InvocationContext)((Object)ctx), id);
	}


}
