package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TypeControlObject;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Прокси-класс для веб-сервиса "TypeControlObjectWS".
 */
public class TypeControlObjectWSProxy implements UniversalListProxy {

    /** Квалифицированное имя сервиса. */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/typecontrolobject/",
            "TypeControlObjectWS");

    /** Соединение с сервером приложения. */
    protected ServicesConnection con;

    /** Последний созданный шаблон критерия поиска. */
    private DirectoriesSearchCriteria searchCriteria;

    /**
     * Конструктор.
     *
     * @param con соединение с сервером приложения.
     */
    public TypeControlObjectWSProxy(ServicesConnection con) {
        // The connection is stored as given; a null value fails only when the first service method
        // runs.
        this.con = con;
    }

    /**
     * Список DirectoriesTypeControlObject.
     */
    public static final class SearchResultListTypeControlObject extends SearchResultList<TypeControlObject> {
    }

    /**
     * Удаление DirectoriesTypeControlObject.
     *
     * @param context контекст вызова
     * @param id      ID DirectoriesTypeControlObject
     */
    public void delete(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/directories/typecontrolobject/xsd/", "delete"),
                new Object[]{context, id}, null);
    }

    /**
     * Запись DirectoriesTypeControlObject.
     *
     * @param context контекст вызова
     * @param obj     DirectoriesTypeControlObject для записи
     * @return записанный DirectoriesTypeControlObject
     */
    public TypeControlObject save(InvocationContext context, TypeControlObject obj) {
        // The service and operation namespaces differ in the trailing xsd segment, and both must
        // match the server contract.
        Object[] _res = con.invoke(SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/directories/typecontrolobject/xsd/", "save"),
                new Object[]{context, obj}, TypeControlObject.class);
        // Returns the first element of the reply, or null when the reply is null or empty.
        return _res != null && _res.length != 0 ? (TypeControlObject) _res[0] : null;
    }

    /**
     * Удаление объекта (любого контейнера объектов) в корзину.
     *
     * @param context вызова
     * @param id      объекта (объект может являться, как директорией, так и любой другой сущностью)
     */
    public void erase(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/directories/typecontrolobject/xsd/", "erase"),
                new Object[]{context, id}, null);
    }

    /**
     * Получение количество записей DirectoriesTypeControlObject по критерию.
     *
     * @param context         контекст вызова
     * @param serchCriteria критерий поиска
     * @return количество записей
     */
    public Integer getCount(InvocationContext context, DirectoriesSearchCriteria serchCriteria) {
        Object[] _res = con.invoke(SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/directories/typecontrolobject/xsd/", "getCount"),
                new Object[]{context, serchCriteria}, Integer.class);
        // A missing reply gives null, not zero, so unboxing the result without a check can throw.
        return _res != null && _res.length != 0 ? (Integer) _res[0] : null;
    }

    /**
     * Получение списка DirectoriesTypeControlObject.
     *
     * @param context        контекст вызова
     * @param serchCriteria критерий поиска
     * @return список DirectoriesTypeControlObject
     */
    public SearchResultListTypeControlObject getList(InvocationContext context,
                                                   DirectoriesSearchCriteria serchCriteria) {
        Object[] _res = con.invoke(SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/directories/typecontrolobject/xsd/", "getList"),
                new Object[]{context, serchCriteria}, SearchResultListTypeControlObject.class);
        // SearchResultListTypeControlObject is passed as the result class so the deserialized
        // element can be cast directly.
        return _res != null && _res.length != 0 ? (SearchResultListTypeControlObject) _res[0] : null;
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
                new QName("http://ws.branerix.ru/business/vms/directories/typecontrolobject/xsd/", "getRowIndex"),
                new Object[]{context, searchCriteria, id}, Integer.class);
        // The id is sent as the third argument after the criteria; reordering the array changes
        // the request the server receives.
        return _res != null && _res.length != 0 ? (Integer) _res[0] : null;
    }

    /**
     * Получение списка DirectoriesTypeControlObject с URL.
     *
     * @param context        контекст вызова
     * @param serchCriteria критерий поиска
     * @return список DirectoriesTypeControlObject
     */
    public SearchResultListTypeControlObject getListWithUrl(InvocationContext context,
                                                                      DirectoriesSearchCriteria serchCriteria) {
        Object[] _res = con.invoke(SERVICE_QNAME,
                new QName("http://ws.branerix.ru/business/vms/directories/typecontrolobject/xsd/", "getListWithUrl"),
                new Object[]{context, serchCriteria}, SearchResultListTypeControlObject.class);
        return _res != null && _res.length != 0 ? (SearchResultListTypeControlObject) _res[0] : null;
    }

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new DirectoriesSearchCriteria();
		// The field always holds the most recently created template; earlier templates are not
		// reused.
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
		return ((TypeControlObject) template).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria serchCriteria) {
		// The cast through Object bridges two unrelated context types; a context of another
		// runtime class throws ClassCastException.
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
	public TypeControlObject _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		// Builds a new template on every call, so this lookup never sees filters left over from
		// earlier searches.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		// Filtering by this single id together with a count of 1 makes the first element the
		// requested object.
		_sc.setIdList(new Long[]{id});
		SearchResultList list = (SearchResultList) _universalLoadList(ctx, _sc);
		// Null is returned both when the list is missing and when no object has this id.
		if (list != null && !list.isEmpty()) {
			return (TypeControlObject) list.getObjList()[0];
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
        // The template must be a TypeControlObject; any other type fails at the cast with
        // ClassCastException.
        return save((InvocationContext) (Object) ctx, (TypeControlObject) template);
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
        // Calls delete, which is separate from erase and does not go through the recycle bin
        // operation.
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
		// Erase is the recycle bin variant; use _universalDelete to go through the delete
		// operation instead.
		erase((InvocationContext) (Object) ctx, id);
	}
}
