/*
 * Client-side proxy for the service that keeps statement-to-declaration status links, calling it
 * over SOAP through a ServicesConnection. Each typed method sends the invocation context and its
 * arguments to an operation named in the service URI plus "xsd/". Where a value is returned, it
 * unwraps the first element of the response, or null when the response is null or empty. The
 * UniversalListProxy methods cast generic arguments to the concrete types and delegate. The one
 * exception is the current-object lookup, which has no typed counterpart here: it builds a
 * one-row, id-filtered criteria and reuses the list call.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Statement2DeclarationStatusLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Statement2DeclarationStatusLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Прокси для работы с сервисом контроля состояния
 * связи между заявлением и ГТД для использования вне сервера приложений.
 */
public class Statement2DeclarationStatusLinkWSProxy implements UniversalListProxy {
    
    /**
     * Service name sent with each call. The operation QNames add "xsd/" to the same URI.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/cargo/link/", "Statement2DeclarationStatusLinkWS");

    /**
     * Connection given to the constructor and used for every remote call.
     */
    protected ServicesConnection con;

    public Statement2DeclarationStatusLinkWSProxy(final ServicesConnection con) {
        this.con = con;
    }

    /**
     * Результирующий список для класса сущности
     * связи заявления со статусом ГТД.
     */
    public static final class SearchResultListStatement2DeclarationStatusLink extends SearchResultList<Statement2DeclarationStatusLink> {
    }

    /**
     * Удаление по идентификатору.
     */
    public void delete(InvocationContext context, Long id) {
        // Null result class because delete yields nothing to unwrap.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/cargo/link/xsd/", "delete"), new Object[] { context, id }, null);
    }

    /**
     * Сохранение.
     */
    public Statement2DeclarationStatusLink save(InvocationContext context, Statement2DeclarationStatusLink statement2DeclarationStatusLink) {
        final Object[] retAr = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/cargo/link/xsd/", "save"), new Object[] { context, statement2DeclarationStatusLink }, Statement2DeclarationStatusLink.class);
        // A null or empty response array gives null, so callers must handle a missing saved link.
        return (retAr != null && retAr.length != 0 ? (Statement2DeclarationStatusLink)retAr[0] : null);
    }

    /**
     * Takes the same arguments as delete but calls the "erase" operation.
     */
    public void erase(InvocationContext context, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/cargo/link/xsd/", "erase"), new Object[] { context, id }, null);
    }

    /**
     * Получение количества сущностей согласно критерию поиска.
     */
    public Integer getCount(InvocationContext context, Statement2DeclarationStatusLinkSearchCriteria criteria) {
        final Object[] retAr = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/cargo/link/xsd/", "getCount"), new Object[] { context, criteria }, Integer.class);
        // Null, not zero, is returned when the service gives no value. Unboxing it without a check
        // would throw.
        return (retAr != null && retAr.length != 0 ? (Integer)retAr[0] : null);
    }

    /**
     * Получение списка сущностей согласно критерию отбора.
     */
    public SearchResultListStatement2DeclarationStatusLink getList(InvocationContext context, Statement2DeclarationStatusLinkSearchCriteria criteria) {
        // The nested list subclass is passed as the expected type, and the first element is cast
        // to it.
        final Object[] retAr = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/cargo/link/xsd/", "getList"), new Object[] { context, criteria }, SearchResultListStatement2DeclarationStatusLink.class);
        return (retAr != null && retAr.length != 0 ? (SearchResultListStatement2DeclarationStatusLink)retAr[0] : null);
    }

    public Integer getRowIndex(InvocationContext context, Statement2DeclarationStatusLinkSearchCriteria criteria, Long id) {
        // Sends context, criteria and id in that order, and returns the service's Integer answer
        // or null.
        final Object[] retAr = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/cargo/link/xsd/", "getRowIndex"), new Object[] { context, criteria, id }, Integer.class);
        return (retAr != null && retAr.length != 0 ? (Integer)retAr[0] : null);
    }
    
    /**
     * Replaced on each template request, including the internal one in _universalGetCurrentObject.
     */
    private Statement2DeclarationStatusLinkSearchCriteria searchCriteria;

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // A new criteria object per call keeps templates independent of each other.
        searchCriteria = new Statement2DeclarationStatusLinkSearchCriteria();
        return searchCriteria;
    }

    @Override
    public Long _universalGetId(Object object) {
        // Throws ClassCastException for any other type and NullPointerException for null.
        return ((Statement2DeclarationStatusLink)object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,
            ISearchCriteria criteria) {
        // The generic criteria must be a Statement2DeclarationStatusLinkSearchCriteria, or the
        // cast throws ClassCastException.
        return getCount((InvocationContext)context, (Statement2DeclarationStatusLinkSearchCriteria)criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
            ISearchCriteria criteria, Long id) {
        return getRowIndex((InvocationContext)context, (Statement2DeclarationStatusLinkSearchCriteria)criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,
            ISearchCriteria criteria) {
        return getList((InvocationContext)context, (Statement2DeclarationStatusLinkSearchCriteria)criteria);
    }

    @Override
    public Statement2DeclarationStatusLink _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // The cast assumes the link criteria type extends CommonSearchCriteria; otherwise this
        // throws ClassCastException.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        // Requests at most one row from the service.
        _sc.setCount(1);
        // Restricts the search to the given id. For example, id 7 becomes the id list [7], so a
        // match yields a one-element list and no match yields an empty one.
        _sc.setIdList(new Long[]{id});
        // Runs through the universal list path, which sends the regular "getList" operation.
        SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
        if (list != null && !list.isEmpty()) {
            // Returns element 0 only. A null or empty list leads to the null branch.
            return (Statement2DeclarationStatusLink) list.getObjList()[0];
        } else {
            return null;
        }
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
        // The entity is cast before delegating, so a mismatched object fails locally.
        return save((InvocationContext)context, (Statement2DeclarationStatusLink)entity);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        delete((InvocationContext)context, id);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        erase((InvocationContext)context, id);
    }

}
