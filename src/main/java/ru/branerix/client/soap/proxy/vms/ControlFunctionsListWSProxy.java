/*
 * Exposes a SOAP service for ControlFunctionsList entities through typed client methods. Each
 * method builds an operation QName, places the invocation context first among the arguments, and
 * sends the call through the shared ServicesConnection. Methods with a result take the first
 * element of the array that the connection returns, or return null when that array is null or
 * empty. The UniversalListProxy methods cast generic context, criteria and entity arguments to the
 * concrete types and forward them to the typed methods. Generic list code can therefore drive this
 * service through the interface alone.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.events.ControlFunctionsListSearchCriteria;
import ru.branerix.ws.objects.events.entities.ControlFunctionsList;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ControlFunctionsListWSProxy implements UniversalListProxy {
    /**
     * The namespace is the same one used by ControlFunctionsWSProxy. Only the local service name,
     * ControlFunctionsListWS, separates the two, and the operation QNames below are identical in
     * both proxies.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/events/controlfunctions/", "ControlFunctionsListWS");
    /**
     * Every operation goes through this one connection. The constructor stores it without a null
     * check, so a null connection fails only when the first method is called.
     */
    protected ServicesConnection con;

    public ControlFunctionsListWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * This concrete subclass with its element type fixed exists because a generic type has no
     * class literal of its own. getList hands its class to invoke as the expected result type.
     */
    public static final class SearchResultListControlFunctionsList extends SearchResultList<ControlFunctionsList> {}

    /**
     * Удаляет объект
     *
     * @param context контекст
     * @param id ИД удаляемого объекта
     */
    public void delete(final InvocationContext context, final Long id) {
        // No result is read, so invokeVoid receives null in the slot where invoke takes a result
        // class.
        con.invokeVoid(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/events/controlfunctions/xsd/", "delete"),
            new Object[] { context, id },
            null);
    }

    /**
     * Создает/сохраняет объект
     *
     * @param context контекст
     * @param controlFunctionsList сохраняемый объект
     */
    public ControlFunctionsList save(final InvocationContext context, final ControlFunctionsList controlFunctionsList) {
        // Asks the connection to read the answer as ControlFunctionsList. The returned object, not
        // the argument, is what the caller gets back.
        final Object[] _retVal = con.invoke(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/events/controlfunctions/xsd/", "save"),
            new Object[] {context, controlFunctionsList} ,
            ControlFunctionsList.class);
        // The first element of the answer array is the result. A missing or empty array is mapped
        // to null rather than an index error.
        return (_retVal != null && _retVal.length != 0) ? (ControlFunctionsList)_retVal[0] : null;
    }

    /**
     * Стирает объект
     *
     * @param context контекст
     * @param id ИД стираемого объекта
     */
    public void erase(final InvocationContext context, final Long id) {
        // The arguments match delete, but the call goes to the separate erase operation, and its
        // effect is defined by the service.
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
                            final ControlFunctionsListSearchCriteria searchCriteria) {
        final Object[] _retVal = con.invoke(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/events/controlfunctions/xsd/", "getCount"),
            new Object[] {context, searchCriteria},
            Integer.class);
        // A null here reaches any caller that unboxes the count into a primitive as a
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
    public ControlFunctionsList getCurrentObject(final InvocationContext context, final Long objectId) {
        final Object[] _retVal = con.invoke(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/events/controlfunctions/xsd/", "getCurrentObject"),
            new Object[] {context, objectId},
            ControlFunctionsList.class);
        // The returned object can be null, either from an empty answer or from a null first
        // element.
        return (_retVal != null && _retVal.length != 0) ? (ControlFunctionsList)_retVal[0] : null;
    }

    /**
     * Возвращает набор объектов, удовлетворяющих условиям поиска
     *
     * @param context контекст
     * @param searchCriteria объект, хранящий условия поиска
     *
     * @return список, содержащий возвращаемые объекты
     */
    public SearchResultListControlFunctionsList getList(final InvocationContext context,
                                                        final ControlFunctionsListSearchCriteria searchCriteria) {
        final Object[] _retVal = con.invoke(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/events/controlfunctions/xsd/", "getList"),
            new Object[] {context, searchCriteria},
            SearchResultListControlFunctionsList.class);
        // The cast relies on the connection honouring the result class given to invoke.
        return (_retVal != null && _retVal.length != 0) ? (SearchResultListControlFunctionsList)_retVal[0] : null;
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
                               final ControlFunctionsListSearchCriteria searchCriteria,
                               final Long objectId) {
        // Positional arguments: the context, the criteria, then the object ID. The service reads
        // them in that order.
        final Object[] _retVal = con.invoke(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/events/controlfunctions/xsd/", "getRowIndex"),
            new Object[] {context, searchCriteria, objectId},
            Integer.class);
        return (_retVal != null && _retVal.length != 0) ? (Integer)_retVal[0] : null;
    }

    /**
     * Set by _getSearchCriteriaTemplate and replaced on each of its calls. Inside getCount,
     * getList and getRowIndex the parameter of the same name hides it.
     */
    private ControlFunctionsListSearchCriteria searchCriteria;

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Returns a new, empty criteria object on every call instead of reusing the one stored
        // earlier.
        searchCriteria = new ControlFunctionsListSearchCriteria();
        return searchCriteria;
    }

    public Long _universalGetId(Object object) {
        // A null argument gives a NullPointerException, and an object of another class gives a
        // ClassCastException.
        return ((ControlFunctionsList)object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        // Both casts throw ClassCastException unless the caller passes the concrete
        // InvocationContext and ControlFunctionsListSearchCriteria. A null passes through
        // unchanged.
        return this.getCount((InvocationContext)context, (ControlFunctionsListSearchCriteria)searchCriteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long objectId) {
        return this.getRowIndex((InvocationContext)context, (ControlFunctionsListSearchCriteria)searchCriteria, objectId);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        // getList's nested result type is widened to ISearchResultList, and null stays null.
        return this.getList((InvocationContext)context, (ControlFunctionsListSearchCriteria)searchCriteria);
    }

    @Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // This proxy calls the service's own getCurrentObject operation directly instead of
        // loading a filtered list.
        return this.getCurrentObject((InvocationContext)context, id);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
        // The cast to ControlFunctionsList fails before anything is sent if the wrong entity type
        // is passed.
        return this.save((InvocationContext)context, (ControlFunctionsList)object);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        this.delete((InvocationContext)context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Converts the context type and then delegates to erase. The remove operations have no
        // return value to forward.
        this.erase((InvocationContext)context, id);
    }
}
