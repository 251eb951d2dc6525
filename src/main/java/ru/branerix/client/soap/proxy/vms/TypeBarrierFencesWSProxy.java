package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TypeBarrierFences;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Прокси-класс для веб-сервиса "TypeBarrierFencesWS".
 */
public class TypeBarrierFencesWSProxy implements UniversalListProxy {

    /** Квалифицированное имя сервиса. */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/typebarrierfences/",
            "TypeBarrierFencesWS");

    /** Соединение с сервером приложения. */
    protected ServicesConnection con;

    /** Последний созданный шаблон критерия поиска. */
    private DirectoriesSearchCriteria searchCriteria;

    /**
     * Конструктор.
     *
     * @param con соединение с сервером приложения.
     */
    public TypeBarrierFencesWSProxy(ServicesConnection con) {
        // The connection is stored without a null check, so a null here surfaces only on the first
        // service call as a NullPointerException.
        this.con = con;
    }

    /**
     * Список DirectoriesTypeBarrierFences.
     */
    public static final class SearchResultListTypeBarrierFences extends SearchResultList<TypeBarrierFences> {
    }

    /**
     * Удаление DirectoriesTypeBarrierFences.
     *
     * @param context контекст вызова
     * @param id      ID DirectoriesTypeBarrierFences
     */
    public void delete(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/directories/typebarrierfences/xsd/", "delete"),
                new Object[]{context, id}, null);
    }

    /**
     * Запись DirectoriesTypeBarrierFences.
     *
     * @param context контекст вызова
     * @param obj     DirectoriesTypeBarrierFences для записи
     * @return записанный DirectoriesTypeBarrierFences
     */
    public TypeBarrierFences save(InvocationContext context, TypeBarrierFences obj) {
        // The operation name must match the xsd namespace of the service; a renamed or mistyped
        // local part reaches a different or missing operation on the server.
        Object[] _res = con.invoke(SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/directories/typebarrierfences/xsd/", "save"),
                new Object[]{context, obj}, TypeBarrierFences.class);
        // A null or empty result array yields null rather than an exception, so callers must treat
        // null as "nothing saved back".
        return _res != null && _res.length != 0 ? (TypeBarrierFences) _res[0] : null;
    }

    /**
     * Удаление объекта (любого контейнера объектов) в корзину.
     *
     * @param context вызова
     * @param id      объекта (объект может являться, как директорией, так и любой другой сущностью)
     */
    public void erase(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/directories/typebarrierfences/xsd/", "erase"),
                new Object[]{context, id}, null);
    }

    /**
     * Получение количество записей DirectoriesTypeBarrierFences по критерию.
     *
     * @param context         контекст вызова
     * @param serchCriteria критерий поиска
     * @return количество записей
     */
    public Integer getCount(InvocationContext context, DirectoriesSearchCriteria serchCriteria) {
        Object[] _res = con.invoke(SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/directories/typebarrierfences/xsd/", "getCount"),
                new Object[]{context, serchCriteria}, Integer.class);
        // Null means the call returned no value, not a count of zero; callers doing arithmetic
        // must check for it.
        return _res != null && _res.length != 0 ? (Integer) _res[0] : null;
    }

    /**
     * Получение списка DirectoriesTypeBarrierFences.
     *
     * @param context        контекст вызова
     * @param serchCriteria критерий поиска
     * @return список DirectoriesTypeBarrierFences
     */
    public SearchResultListTypeBarrierFences getList(InvocationContext context,
                                                   DirectoriesSearchCriteria serchCriteria) {
        Object[] _res = con.invoke(SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/directories/typebarrierfences/xsd/", "getList"),
                new Object[]{context, serchCriteria}, SearchResultListTypeBarrierFences.class);
        // The result class passed to invoke is the concrete subclass, so the cast here matches
        // what the connection was asked to build.
        return _res != null && _res.length != 0 ? (SearchResultListTypeBarrierFences) _res[0] : null;
    }

    /**
     * Получить позицию объекта с заданным идентификатором в списке.
     * @param context контекст вызова
     * @param searchCriteria критерий поиска
     * @param id идентификатор объекта
     * @return позиция объекта с заданным идентификатором в списке
     */
    public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria searchCriteria, Long id) {
        Object[] _res = con.invoke(SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/directories/typebarrierfences/xsd/", "getRowIndex"),
                new Object[]{context, searchCriteria, id}, Integer.class);
        // Null is returned when the server sends nothing back, which callers cannot tell apart
        // from an object absent from the list.
        return _res != null && _res.length != 0 ? (Integer) _res[0] : null;
    }

    /**
     * Получение списка DirectoriesTypeBarrierFences с URL.
     *
     * @param context        контекст вызова
     * @param serchCriteria критерий поиска
     * @return список DirectoriesTypeBarrierFences
     */
    public SearchResultListTypeBarrierFences getListWithUrl(InvocationContext context,
                                                                      DirectoriesSearchCriteria serchCriteria) {
        Object[] _res = con.invoke(SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/directories/typebarrierfences/xsd/", "getListWithUrl"),
                new Object[]{context, serchCriteria}, SearchResultListTypeBarrierFences.class);
        return _res != null && _res.length != 0 ? (SearchResultListTypeBarrierFences) _res[0] : null;
    }

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call replaces the stored template with a fresh object, so callers never share
		// criteria built by an earlier call.
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}
	
    /**
     * Получение ID объекта
     * 
     * @param template
     *            объект
     * @return ID объекта
     */
	public Long _universalGetId(Object template) {
		// Throws ClassCastException for any object that is not a TypeBarrierFences, and
		// NullPointerException for null.
		return ((TypeBarrierFences) template).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria serchCriteria) {
		// The double cast through Object is required because the two InvocationContext types are
		// unrelated at compile time; a wrong runtime type fails here with ClassCastException.
		return getCount((InvocationContext) (Object) ctx, (DirectoriesSearchCriteria) serchCriteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria serchCriteria,
			Long id) {
		return getRowIndex((InvocationContext) (Object) ctx, (DirectoriesSearchCriteria) serchCriteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria serchCriteria) {
		return getList((InvocationContext) (Object) ctx, (DirectoriesSearchCriteria) serchCriteria);
	}

	
    /**
     * Получение текущего объекта по ID.
     * 
     * @param ctx
     *            Контекст вызова.
     * @param id
     *            Идентификатор текущего элемента
     * @return Текущий объект
     */
	@Override
	public TypeBarrierFences _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		// The template is a DirectoriesSearchCriteria, and this cast relies on it being a
		// CommonSearchCriteria too.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		// Asking for one row with a single id limits the lookup to the one requested object.
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});
		SearchResultList list = (SearchResultList) _universalLoadList(ctx, _sc);
		// Both a null list and an empty list mean the id was not found, and null is returned in
		// either case.
		if (list != null && !list.isEmpty()) {
			return (TypeBarrierFences) list.getObjList()[0];
		}
		return null;
	}
	
    /**
     * Сохранение объекта
     * 
     * @param ctx
     *            Контекст вызова.
     * @param template
     *            Текущий даннелемент для сохранения
     * @return сохраненный даннелемент
     */
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Object template) {
        // The template must be a TypeBarrierFences, otherwise the cast throws before any call is
        // made.
        return save((InvocationContext) (Object) ctx, (TypeBarrierFences) template);
	}

    /**
     * Удаление
     * 
     * @param ctx
     *            Контекст вызова.
     * @param id
     *            Идентификатор удаляемого даннелемента.
     */
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
        delete((InvocationContext) (Object) ctx, id);
	}

    /**
     * Удаление в корзину
     * 
     * @param ctx
     *            Контекст вызова.
     * @param id
     *            Идентификатор удаляемого даннелемента.
     */
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		// Goes through the erase operation, which moves the object to the recycle bin, unlike
		// _universalDelete, which calls delete.
		erase((InvocationContext) (Object) ctx, id);
	}
}
