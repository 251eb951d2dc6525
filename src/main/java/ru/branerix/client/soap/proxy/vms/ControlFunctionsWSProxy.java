/*
 * Exposes a SOAP service for ControlFunctions entities as typed client calls. Each call builds an
 * operation QName, puts the invocation context first in the argument array, and invokes it through
 * the shared ServicesConnection. Where a value is expected, the first element of the returned
 * array is the result, and a null or empty array becomes null. The UniversalListProxy methods cast
 * their generic arguments to the ControlFunctions types and delegate to the typed calls, so
 * generic list code can use this service without knowing its entity class.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.events.ControlFunctionsSearchCriteria;
import ru.branerix.ws.objects.events.entities.ControlFunctions;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ControlFunctionsWSProxy implements UniversalListProxy {
    /**
     * Shares its namespace and every operation QName with ControlFunctionsListWSProxy. The local
     * service name ControlFunctionsWS is the only part that directs calls here.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/events/controlfunctions/", "ControlFunctionsWS");
    /**
     * All calls go through this connection. It is taken from the constructor unchecked, so null
     * shows up as a NullPointerException on the first call.
     */
    protected ServicesConnection con;

    public ControlFunctionsWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Exists so that getList can pass a real class as the expected result type, because
     * SearchResultList<ControlFunctions> has no class literal.
     */
    public static final class SearchResultListControlFunctions extends SearchResultList<ControlFunctions> {}

    /**
     * Удаляет объект
     *
     * @param context контекст
     * @param id ИД удаляемого объекта
     */
    public void delete(final InvocationContext context, final Long id) {
        // invokeVoid is given null for the result class because delete reads no answer.
        con.invokeVoid(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/events/controlfunctions/xsd/", "delete"),
            new Object[] { context, id },
            null);
    }

    /**
     * Создает/сохраняет объект
     *
     * @param context контекст
     * @param controlFunctions сохраняемый объект
     */
    public ControlFunctions save(final InvocationContext context, final ControlFunctions controlFunctions) {
        // ControlFunctions.class is the type the connection should read the answer as. The caller
        // receives that answer, not the object it passed in.
        final Object[] _retVal = con.invoke(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/events/controlfunctions/xsd/", "save"),
            new Object[] {context, controlFunctions} ,
            ControlFunctions.class);
        // Only index 0 of the answer is read. A null or zero-length array returns null, so callers
        // must handle a missing result.
        return (_retVal != null && _retVal.length != 0) ? (ControlFunctions)_retVal[0] : null;
    }

    /**
     * Стирает объект
     *
     * @param context контекст
     * @param id ИД стираемого объекта
     */
    public void erase(final InvocationContext context, final Long id) {
        // Erase has the same arguments as delete but goes to a separate operation. The difference
        // between the two lies with the service.
        con.invokeVoid(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/events/controlfunctions/xsd/", "erase"),
            new Object[] {context, id},
            null);
    }

    /**
     * Получает количество объектов
     *
     * @param context контекст
     * @param searchCriteria объект, хранящий условия поиска
     *
     * @return количество объектов согласно установленным ограничениям
     */
    public Integer getCount(final InvocationContext context,
                            final ControlFunctionsSearchCriteria searchCriteria) {
        final Object[] _retVal = con.invoke(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/events/controlfunctions/xsd/", "getCount"),
            new Object[] {context, searchCriteria},
            Integer.class);
        // Null is possible here, so unboxing the result into an int without a check throws a
        // NullPointerException.
        return (_retVal != null && _retVal.length != 0) ? (Integer)_retVal[0] : null;
    }

    /**
     * Получает данные одного объекта
     *
     * @param context контекст
     * @param objectId ИД объекта, данные которого следует вернуть
     *
     * @return данные объекта с заданным ID
     */
    public ControlFunctions getCurrentObject(final InvocationContext context, final Long objectId) {
        final Object[] _retVal = con.invoke(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/events/controlfunctions/xsd/", "getCurrentObject"),
            new Object[] {context, objectId},
            ControlFunctions.class);
        // Null comes back both for an empty answer and for an answer whose first element is null.
        return (_retVal != null && _retVal.length != 0) ? (ControlFunctions)_retVal[0] : null;
    }

    /**
     * Возвращает набор объектов, удовлетворяющих условиям поиска
     *
     * @param context контекст
     * @param searchCriteria объект, хранящий условия поиска
     *
     * @return список, содержащий возвращаемые объекты
     */
    public SearchResultListControlFunctions getList(final InvocationContext context,
                                                        final ControlFunctionsSearchCriteria searchCriteria) {
        final Object[] _retVal = con.invoke(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/events/controlfunctions/xsd/", "getList"),
            new Object[] {context, searchCriteria},
            SearchResultListControlFunctions.class);
        // The cast is valid only if the connection built the nested result class that was
        // requested.
        return (_retVal != null && _retVal.length != 0) ? (SearchResultListControlFunctions)_retVal[0] : null;
    }

    /**
     * Возвращает номер строки объекта, удовлетворяющего условиям поиска
     *
     * @param context контекст
     * @param searchCriteria объект, хранящий условия поиска
     * @param objectId ИД объекта, для которого производится поиск
     *
     * @return номер строки, в которой расположен объект с заданным ID
     */
    public Integer getRowIndex(final InvocationContext context,
                               final ControlFunctionsSearchCriteria searchCriteria,
                               final Long objectId) {
        // The service reads the arguments by position: the context, the criteria, then the object
        // ID.
        final Object[] _retVal = con.invoke(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/events/controlfunctions/xsd/", "getRowIndex"),
            new Object[] {context, searchCriteria, objectId},
            Integer.class);
        return (_retVal != null && _retVal.length != 0) ? (Integer)_retVal[0] : null;
    }

    /**
     * Replaced with a new instance each time _getSearchCriteriaTemplate runs. In the typed search
     * methods the same-named parameter hides it.
     */
    private ControlFunctionsSearchCriteria searchCriteria;

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Each call yields an independent, empty ControlFunctionsSearchCriteria.
        searchCriteria = new ControlFunctionsSearchCriteria();
        return searchCriteria;
    }

    public Long _universalGetId(Object object) {
        // Throws NullPointerException for null and ClassCastException for any object that is not
        // ControlFunctions.
        return ((ControlFunctions)object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        // The casts demand the concrete InvocationContext and ControlFunctionsSearchCriteria, so
        // other implementations of the interfaces fail before any call is made.
        return this.getCount((InvocationContext)context, (ControlFunctionsSearchCriteria)searchCriteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long objectId) {
        return this.getRowIndex((InvocationContext)context, (ControlFunctionsSearchCriteria)searchCriteria, objectId);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        // Returns getList's result unchanged, typed as ISearchResultList, and null when getList
        // gives null.
        return this.getList((InvocationContext)context, (ControlFunctionsSearchCriteria)searchCriteria);
    }

    @Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // The service's own getCurrentObject operation serves this lookup by ID.
        return this.getCurrentObject((InvocationContext)context, id);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
        // The entity cast runs before the call, so a wrong type never reaches the service.
        return this.save((InvocationContext)context, (ControlFunctions)object);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        this.delete((InvocationContext)context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // After the context cast, erase does all the work, and there is no result to pass back.
        this.erase((InvocationContext)context, id);
    }
}
