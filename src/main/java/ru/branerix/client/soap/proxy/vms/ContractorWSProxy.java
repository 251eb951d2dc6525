/*
 * Exposes a contractor SOAP service through typed client methods. Each method builds an operation
 * QName in the service's xsd namespace, puts the invocation context first in an Object array with
 * the other arguments, and passes it to the shared ServicesConnection. Methods that return a value
 * ask the connection for an array and take its first element, returning null when the array is
 * null or empty. The underscore-prefixed methods implement UniversalListProxy by casting generic
 * arguments to contractor types and delegating to the typed methods. This lets generic list code
 * count, list, load, save and remove contractors without knowing the entity class.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ContractorSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Contractor;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ContractorWSProxy implements UniversalListProxy {
    /**
     * Every call names this service, while the operation names sit in a separate namespace ending
     * in xsd/.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/contractor/", "ContractorWS");
    /**
     * Stored as given by the constructor and never checked for null, so a null connection fails
     * with a NullPointerException only on the first call.
     */
    protected ServicesConnection con;

    public ContractorWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * A class literal cannot carry a type argument, so this empty subclass fixes the element type
     * to Contractor. Its class is the result type that getList passes to invoke.
     */
    public static final class SearchResultListContractor extends SearchResultList<Contractor> {}

    /**
     * Удаляет контрагента
     *
     * @param context контекст
     * @param id ИД удаляемого контрагента
     */
    public void delete(final InvocationContext context, final Long id) {
        // Delete expects no result, so the final argument is null where invoke would receive a
        // result class.
        con.invokeVoid(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/contractor/xsd/", "delete"),
            new Object[] { context, id },
            null);
    }

    /**
     * Создает/сохраняет контрагента
     *
     * @param context контекст
     * @param contractor контрагент
     */
    public Contractor save(final InvocationContext context, final Contractor contractor) {
        // Contractor.class tells the connection which type to read the result as. The method
        // returns what the connection yields, not the argument it was given.
        final Object[] _retVal = con.invoke(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/contractor/xsd/", "save"),
            new Object[] {context, contractor} ,
            Contractor.class);
        // Only the first array element is used. A null or zero-length array gives null instead of
        // an exception, so callers must check for null.
        return (_retVal != null && _retVal.length != 0) ? (Contractor)_retVal[0] : null;
    }

    /**
     * Стирает контрагента
     *
     * @param context контекст
     * @param id ИД стираемого контрагента
     */
    public void erase(final InvocationContext context, final Long id) {
        // Erase goes to its own operation with the same arguments as delete, and the service
        // decides how the two differ.
        con.invokeVoid(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/contractor/xsd/", "erase"),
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
                            final ContractorSearchCriteria searchCriteria) {
        final Object[] _retVal = con.invoke(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/contractor/xsd/", "getCount"),
            new Object[] {context, searchCriteria},
            Integer.class);
        // Can be null, so a caller that unboxes the result into an int would get a
        // NullPointerException.
        return (_retVal != null && _retVal.length != 0) ? (Integer)_retVal[0] : null;
    }

    /**
     * Получает данные одного контрагента
     *
     * @param context контекст
     * @param objectId ИД контрагента, данные которого следует вернуть
     *
     * @return данные контрагента с заданным ID
     */
    public Contractor getCurrentObject(final InvocationContext context, final Long objectId) {
        final Object[] _retVal = con.invoke(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/contractor/xsd/", "getCurrentObject"),
            new Object[] {context, objectId},
            Contractor.class);
        return (_retVal != null && _retVal.length != 0) ? (Contractor)_retVal[0] : null;
    }

    /**
     * Возвращает набор объектов, удовлетворяющих условиям поиска
     *
     * @param context контекст
     * @param searchCriteria объект, хранящий условия поиска
     *
     * @return список, содержащий возвращаемые объекты
     */
    public SearchResultListContractor getList(final InvocationContext context,
                                                        final ContractorSearchCriteria searchCriteria) {
        final Object[] _retVal = con.invoke(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/contractor/xsd/", "getList"),
            new Object[] {context, searchCriteria},
            SearchResultListContractor.class);
        // The cast succeeds only if the connection built an instance of the nested class requested
        // one line above.
        return (_retVal != null && _retVal.length != 0) ? (SearchResultListContractor)_retVal[0] : null;
    }

    /**
     * Возвращает номер строки контрагента, удовлетворяющего условиям поиска
     *
     * @param context контекст
     * @param searchCriteria объект, хранящий условия поиска
     * @param objectId ИД контрагента, для которого производится поиск
     *
     * @return номер строки, в которой расположен контрагент с заданным ID
     */
    public Integer getRowIndex(final InvocationContext context,
                               final ContractorSearchCriteria searchCriteria,
                               final Long objectId) {
        // The arguments are positional: the context, then the criteria, then the ID. Reordering
        // them changes what the service receives.
        final Object[] _retVal = con.invoke(SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/contractor/xsd/", "getRowIndex"),
            new Object[] {context, searchCriteria, objectId},
            Integer.class);
        return (_retVal != null && _retVal.length != 0) ? (Integer)_retVal[0] : null;
    }

    /**
     * Holds the template most recently created by _getSearchCriteriaTemplate. The typed methods
     * use their own searchCriteria parameter, which hides this field.
     */
    private ContractorSearchCriteria searchCriteria;

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Each call replaces the stored template with a new empty ContractorSearchCriteria, so two
        // callers never share one template.
        searchCriteria = new ContractorSearchCriteria();
        return searchCriteria;
    }

    public Long _universalGetId(Object object) {
        // Throws ClassCastException for a non-Contractor argument and NullPointerException for
        // null.
        return ((Contractor)object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        // The casts require the caller to pass the concrete InvocationContext and
        // ContractorSearchCriteria classes, otherwise a ClassCastException is thrown before any
        // call is made. A null value passes through the casts unchanged.
        return this.getCount((InvocationContext)context, (ContractorSearchCriteria)searchCriteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long objectId) {
        return this.getRowIndex((InvocationContext)context, (ContractorSearchCriteria)searchCriteria, objectId);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
        // The typed list result is returned as the generic ISearchResultList, and it is null
        // whenever getList returns null.
        return this.getList((InvocationContext)context, (ContractorSearchCriteria)searchCriteria);
    }

    @Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        return this.getCurrentObject((InvocationContext)context, id);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
        // Passing anything other than a Contractor fails at the cast, before the service is
        // contacted.
        return this.save((InvocationContext)context, (Contractor)object);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        this.delete((InvocationContext)context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Like the other universal methods, this only converts the context type and then
        // delegates.
        this.erase((InvocationContext)context, id);
    }
}
