/*
 * Exposes a SOAP service for conversation statuses through typed client methods. The methods send
 * the invocation context and their arguments through the shared ServicesConnection and take the
 * first element of the returned array as the result, or null when the array is null or empty.
 * Searches use the general DirectoriesSearchCriteria rather than a status-specific type. The
 * UniversalListProxy methods cast generic arguments and delegate to the typed ones, except the
 * lookup by ID, which is built from the list call.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ConversationStatus;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ConversationStatusWSProxy implements UniversalListProxy {
    /**
     * Calls are addressed to this service name, and the operation QNames use the matching xsd/
     * namespace.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/conversation/", "ConversationStatusWS");
    /**
     * The shared connection is stored without a null check, so a null value fails only at the
     * first call.
     */
    protected ServicesConnection con;

    public ConversationStatusWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Fixes the element type to ConversationStatus so that getList can pass a concrete class as
     * the expected result, which a generic type cannot provide.
     */
    public static final class SearchResultListConversationStatus extends SearchResultList<ConversationStatus> {}

    /**
     * Удаляет статус
     *
     * @param context контекст
     * @param id ИД удаляемого статуса
     */
    public void delete(final InvocationContext context, final Long id) {
        // With no result to read, null stands where invoke would take a result class.
        con.invokeVoid(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/directories/conversation/xsd/", "delete"),
            new Object[] { context, id },
            null);
    }

    /**
     * Создает/сохраняет статус
     *
     * @param context контекст
     * @param conversationStatus сохраняемый статус
     */
    public ConversationStatus save(final InvocationContext context, final ConversationStatus conversationStatus) {
        final Object[] _retVal = con.invoke(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/directories/conversation/xsd/", "save"),
            new Object[] {context, conversationStatus} ,
            ConversationStatus.class);
        // Only the first array element is returned, and a null or empty array gives null.
        return (_retVal != null && _retVal.length != 0) ? (ConversationStatus)_retVal[0] : null;
    }

    /**
     * Стирает статус
     *
     * @param context контекст
     * @param id ИД стираемого статуса
     */
    public void erase(final InvocationContext context, final Long id) {
        // Same arguments as delete, but sent to the separate erase operation, whose meaning is
        // defined by the service.
        con.invokeVoid(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/directories/conversation/xsd/", "erase"),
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
                            final DirectoriesSearchCriteria searchCriteria) {
        final Object[] _retVal = con.invoke(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/directories/conversation/xsd/", "getCount"),
            new Object[] {context, searchCriteria},
            Integer.class);
        // A caller that unboxes this count must first check it for null.
        return (_retVal != null && _retVal.length != 0) ? (Integer)_retVal[0] : null;
    }

    /**
     * Возвращает набор объектов, удовлетворяющих условиям поиска
     *
     * @param context контекст
     * @param searchCriteria объект, хранящий условия поиска
     *
     * @return список, содержащий возвращаемые объекты
     */
    public SearchResultListConversationStatus getList(final InvocationContext context,
                                                        final DirectoriesSearchCriteria searchCriteria) {
        final Object[] _retVal = con.invoke(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/directories/conversation/xsd/", "getList"),
            new Object[] {context, searchCriteria},
            SearchResultListConversationStatus.class);
        return (_retVal != null && _retVal.length != 0) ? (SearchResultListConversationStatus)_retVal[0] : null;
    }

    /**
     * Возвращает номер строки статуса, удовлетворяющего условиям поиска
     *
     * @param context контекст
     * @param searchCriteria объект, хранящий условия поиска
     * @param objectId ИД статуса, для которого производится поиск
     *
     * @return номер строки, в которой расположен статус с заданным ID
     */
    public Integer getRowIndex(final InvocationContext context,
                               final DirectoriesSearchCriteria searchCriteria,
                               final Long objectId) {
        // The arguments go by position: the context, the criteria, then the status ID.
        final Object[] _retVal = con.invoke(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/directories/conversation/xsd/", "getRowIndex"),
            new Object[] {context, searchCriteria, objectId},
            Integer.class);
        return (_retVal != null && _retVal.length != 0) ? (Integer)_retVal[0] : null;
    }

    /**
     * Overwritten by every call to _getSearchCriteriaTemplate, including the one inside
     * _universalGetCurrentObject.
     */
    private DirectoriesSearchCriteria searchCriteria;

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Every call returns a new, empty criteria object.
        searchCriteria = new DirectoriesSearchCriteria();
        return searchCriteria;
    }

    public Long _universalGetId(Object object) {
        // Null gives a NullPointerException, and a non-ConversationStatus object gives a
        // ClassCastException.
        return ((ConversationStatus)object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        // Both casts need the concrete classes. A DirectoriesSearchCriteria is the only criteria
        // type accepted.
        return this.getCount((InvocationContext)context, (DirectoriesSearchCriteria)searchCriteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long objectId) {
        return this.getRowIndex((InvocationContext)context, (DirectoriesSearchCriteria)searchCriteria, objectId);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        return this.getList((InvocationContext)context, (DirectoriesSearchCriteria)searchCriteria);
    }

    // The service has no getCurrentObject, so the object is loaded as a one-element list filtered by its ID
    @Override
    public ConversationStatus _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // The cast relies on the template, a DirectoriesSearchCriteria, also being a
        // CommonSearchCriteria. That is where the count and ID-list setters come from.
        final CommonSearchCriteria _sc =(CommonSearchCriteria)_getSearchCriteriaTemplate();
        // Limits the answer to one row. For id 42, the criteria become a count of 1 and an ID list
        // of [42], and they go through getList.
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        // The list comes from getList through _universalLoadList, and casting it to the raw
        // SearchResultList gives access to isEmpty and getObjList.
        final SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
        // A null list or an empty one, meaning no status with that ID, falls through to the null
        // return below.
        if(list != null && !list.isEmpty()){
            // The first element is the match. Any further elements are ignored.
            return (ConversationStatus) list.getObjList()[0];
        }
        return null;
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
        // The cast to ConversationStatus fails before the service is contacted if another type is
        // passed.
        return this.save((InvocationContext)context, (ConversationStatus)object);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        this.delete((InvocationContext)context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Converts the context type and delegates to erase, and there is nothing to return.
        this.erase((InvocationContext)context, id);
    }
}
