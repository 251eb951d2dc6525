package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TypeFerry;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Прокси-класс для веб-сервиса "TypeFerryWS".
 */
public class TypeFerryWSProxy implements UniversalListProxy {

    /** Квалифицированное имя сервиса. */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/typeferry/",
            "TypeFerryWS");

    /** Соединение с сервером приложения. */
    protected ServicesConnection con;

    /** Последний созданный шаблон критерия поиска. */
    private DirectoriesSearchCriteria searchCriteria;

    /**
     * Конструктор.
     *
     * @param con соединение с сервером приложения.
     */
    public TypeFerryWSProxy(ServicesConnection con) {
        // A null connection is accepted here and only fails when the first request is made.
        this.con = con;
    }

    /**
     * Список DirectoriesTypeFerry.
     */
    public static final class SearchResultListTypeFerry extends SearchResultList<TypeFerry> {
    }

    /**
     * Удаление DirectoriesTypeFerry.
     *
     * @param context контекст вызова
     * @param id      ID DirectoriesTypeFerry
     */
    public void delete(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/directories/typeferry/xsd/", "delete"),
                new Object[]{context, id}, null);
    }

    /**
     * Запись DirectoriesTypeFerry.
     *
     * @param context контекст вызова
     * @param obj     DirectoriesTypeFerry для записи
     * @return записанный DirectoriesTypeFerry
     */
    public TypeFerry save(InvocationContext context, TypeFerry obj) {
        // Results come back as an array, and only its first element is used.
        Object[] _res = con.invoke(SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/directories/typeferry/xsd/", "save"),
                new Object[]{context, obj}, TypeFerry.class);
        // Null is returned for a null or empty reply, so the caller cannot assume the saved object
        // always comes back.
        return _res != null && _res.length != 0 ? (TypeFerry) _res[0] : null;
    }

    /**
     * Удаление объекта (любого контейнера объектов) в корзину.
     *
     * @param context вызова
     * @param id      объекта (объект может являться, как директорией, так и любой другой сущностью)
     */
    public void erase(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/directories/typeferry/xsd/", "erase"),
                new Object[]{context, id}, null);
    }

    /**
     * Получение количество записей DirectoriesTypeFerry по критерию.
     *
     * @param context         контекст вызова
     * @param serchCriteria критерий поиска
     * @return количество записей
     */
    public Integer getCount(InvocationContext context, DirectoriesSearchCriteria serchCriteria) {
        Object[] _res = con.invoke(SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/directories/typeferry/xsd/", "getCount"),
                new Object[]{context, serchCriteria}, Integer.class);
        // A null result means no value was returned; it does not stand for zero records.
        return _res != null && _res.length != 0 ? (Integer) _res[0] : null;
    }

    /**
     * Получение списка DirectoriesTypeFerry.
     *
     * @param context        контекст вызова
     * @param serchCriteria критерий поиска
     * @return список DirectoriesTypeFerry
     */
    public SearchResultListTypeFerry getList(InvocationContext context,
                                                   DirectoriesSearchCriteria serchCriteria) {
        Object[] _res = con.invoke(SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/directories/typeferry/xsd/", "getList"),
                new Object[]{context, serchCriteria}, SearchResultListTypeFerry.class);
        // The cast is valid because SearchResultListTypeFerry was requested as the result class.
        return _res != null && _res.length != 0 ? (SearchResultListTypeFerry) _res[0] : null;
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
                new QName("http://ws.branerix.ru/business/vms/directories/typeferry/xsd/", "getRowIndex"),
                new Object[]{context, searchCriteria, id}, Integer.class);
        // Returns null when the server gives no row index in its reply.
        return _res != null && _res.length != 0 ? (Integer) _res[0] : null;
    }

    /**
     * Получение списка DirectoriesTypeFerry с URL.
     *
     * @param context        контекст вызова
     * @param serchCriteria критерий поиска
     * @return список DirectoriesTypeFerry
     */
    public SearchResultListTypeFerry getListWithUrl(InvocationContext context,
                                                                      DirectoriesSearchCriteria serchCriteria) {
        Object[] _res = con.invoke(SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/directories/typeferry/xsd/", "getListWithUrl"),
                new Object[]{context, serchCriteria}, SearchResultListTypeFerry.class);
        return _res != null && _res.length != 0 ? (SearchResultListTypeFerry) _res[0] : null;
    }

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Overwrites the stored template each time, so the field refers only to the latest one.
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
		// Fails with ClassCastException for objects that are not TypeFerry.
		return ((TypeFerry) template).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria serchCriteria) {
		// The context is cast through Object because the interface and implementation context
		// types are unrelated.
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
	public TypeFerry _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		// Depends on DirectoriesSearchCriteria also being a CommonSearchCriteria, which this cast
		// requires.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});
		SearchResultList list = (SearchResultList) _universalLoadList(ctx, _sc);
		// An empty or null list both lead to a null return, which means the object was not found.
		if (list != null && !list.isEmpty()) {
			return (TypeFerry) list.getObjList()[0];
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
        // The object passed in must be a TypeFerry, otherwise the cast throws.
        return save((InvocationContext) (Object) ctx, (TypeFerry) template);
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
		// Sends the erase operation to the server, which moves the object to the recycle bin.
		erase((InvocationContext) (Object) ctx, id);
	}
}
