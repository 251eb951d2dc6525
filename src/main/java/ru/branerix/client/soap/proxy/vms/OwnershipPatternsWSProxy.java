/*
 * Presents the OwnershipPatterns service to client code as typed methods that share one
 * ServicesConnection. Each method wraps its arguments in an Object array, in declaration order,
 * and hands them with the service QName and an operation QName to the connection. Methods that
 * return a value request a result class and give back the first element of the reply, or null if
 * the reply is null or empty. The UniversalListProxy methods cast the generic context, criteria
 * and entity types to the OwnershipPatterns ones and delegate to the typed calls. Loading one
 * record by id goes through getList with a one-id criteria object.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.OwnershipPatternsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.OwnershipPatterns;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Client proxy of the OwnershipPatternsWS service.
 */
public class OwnershipPatternsWSProxy implements UniversalListProxy {
    /**
     * Service QName; each operation lives in the same namespace with xsd/ appended, written out
     * separately in every method.
     */
    final public static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/ownershippatterns/", "OwnershipPatternsWS");
    /**
     * The only connection these calls use; it is stored without a null check.
     */
    protected ServicesConnection con;

    public OwnershipPatternsWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Concrete subclass so getList can hand the connection an actual class literal for the result
     * list.
     */
    final public static class SearchResultListOwnershipPatterns extends SearchResultList<OwnershipPatterns> {
        public SearchResultListOwnershipPatterns() {
            super();
        }
    }

    /**
     * Passes a null result class, so no reply value is read; erase is the same call with a
     * different operation name.
     */
    public void delete(InvocationContext arg0, Long arg1) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/ownershippatterns/xsd/", "delete"), new Object[] {arg0, arg1}, null);
    }

    public OwnershipPatterns save(InvocationContext arg0, OwnershipPatterns arg1) {
        // Returns the record from the reply rather than arg1, which matters if the service fills
        // in fields such as the id; null for an empty reply.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/ownershippatterns/xsd/", "save"), new Object[] {arg0, arg1}, OwnershipPatterns.class);
        if (retval != null && retval.length != 0) return (OwnershipPatterns) retval[0];
        return null;
    }

    public void erase(InvocationContext arg0, Long arg1) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/ownershippatterns/xsd/", "erase"), new Object[] {arg0, arg1}, null);
    }

    public Integer getCount(InvocationContext arg0, OwnershipPatternsSearchCriteria arg1) {
        // A null return signals a null or empty reply and is different from a count of zero.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/ownershippatterns/xsd/", "getCount"), new Object[] {arg0, arg1}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    public SearchResultListOwnershipPatterns getList(InvocationContext arg0, OwnershipPatternsSearchCriteria arg1) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/ownershippatterns/xsd/", "getList"), new Object[] {arg0, arg1}, SearchResultListOwnershipPatterns.class);
        if (retval != null && retval.length != 0) return (SearchResultListOwnershipPatterns) retval[0];
        return null;
    }

    public Integer getRowIndex(InvocationContext arg0, OwnershipPatternsSearchCriteria arg1, Long arg2) {
        // arg2 is the id whose position within the list selected by arg1 is wanted; null if the
        // reply is empty.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/ownershippatterns/xsd/", "getRowIndex"), new Object[] {arg0, arg1, arg2}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Returns a new object each time, so the lookup below can alter it without touching anyone
        // else's criteria.
        return new OwnershipPatternsSearchCriteria();
    }

    @Override
    public Long _universalGetId(Object object) {
        return ((OwnershipPatterns) object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        // ClassCastException follows if the context is not the ws.objects InvocationContext or the
        // criteria are not OwnershipPatternsSearchCriteria.
        return getCount((ru.branerix.ws.objects.InvocationContext) invocationContext, (OwnershipPatternsSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) {
        return getRowIndex((ru.branerix.ws.objects.InvocationContext) invocationContext, (OwnershipPatternsSearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getList((ru.branerix.ws.objects.InvocationContext) invocationContext, (OwnershipPatternsSearchCriteria) criteria);
    }

    @Override
    public OwnershipPatterns _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // Fetches one record by filtering getList; the cast requires the template to be a
        // CommonSearchCriteria, which supplies the count and id-list setters.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        // For id 3 the request carries count 1 and idList [3], so at most that one record comes
        // back.
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
        // Each of the four conditions guards the indexing below; failing any of them, as for an
        // unknown id, returns null rather than throwing.
        if (list != null && !list.isEmpty() && list.getObjList() != null && list.getObjList().length > 0) {
            return (OwnershipPatterns) list.getObjList()[0];
        }
        return null;
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        // The cast rejects objects of other classes before anything is sent.
        return save((ru.branerix.ws.objects.InvocationContext) invocationContext, (OwnershipPatterns) object);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // Routes the generic delete to the typed one; the context cast throws for other
        // InvocationContext implementations.
        delete((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        erase((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }
}
