/*
 * Calls the remote RepairingUser2GroupLink operations through one ServicesConnection and adapts
 * them to UniversalListProxy. Each typed method sends the InvocationContext and its other
 * arguments as an Object array to an operation in the service namespace plus "xsd/". It returns
 * the first element of the reply, or null for a null or empty reply. The generic underscore
 * methods cast the interface-typed arguments to the concrete ones and delegate. Single-entry
 * lookup builds a one-row, one-id criteria from the template and reuses getList. The proxy also
 * offers getRepairingUserList, which takes no criteria and returns an array of rights owners.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.entities.RightsOwner;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.vms.RepairingUser2GroupLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RepairingUser2GroupLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Client proxy of the RepairingUser2GroupLinkWS service.
 */
public class RepairingUser2GroupLinkWSProxy implements UniversalListProxy {
    /**
     * Service QName for every call; the operation names below use the same URI with "xsd/"
     * appended.
     */
    final public static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/repairinguser/link/", "RepairingUser2GroupLinkWS");
    /**
     * Connection shared by all calls of this proxy; only the constructor assigns it.
     */
    protected ServicesConnection con;

    public RepairingUser2GroupLinkWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Concrete result class for getList, because SearchResultList<RepairingUser2GroupLink> has no
     * class literal to pass to invoke.
     */
    final public static class SearchResultListRepairingUser2GroupLink extends SearchResultList<RepairingUser2GroupLink> {
        public SearchResultListRepairingUser2GroupLink() {
            super();
        }
    }

    public void delete(InvocationContext context, Long id) {
        // Result type null: nothing is read back from the remote delete operation.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/repairinguser/link/xsd/", "delete"), new Object[] {context, id}, null);
    }

    public RepairingUser2GroupLink save(InvocationContext context, RepairingUser2GroupLink object) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/repairinguser/link/xsd/", "save"), new Object[] {context, object}, RepairingUser2GroupLink.class);
        // Null or empty reply gives null; otherwise the first element, and a wrong type there
        // throws ClassCastException.
        if (retval != null && retval.length != 0) return (RepairingUser2GroupLink) retval[0];
        return null;
    }

    public void erase(InvocationContext context, Long id) {
        // Same call shape as delete with a different operation name; the effect of each is decided
        // by the service.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/repairinguser/link/xsd/", "erase"), new Object[] {context, id}, null);
    }

    public Integer getCount(InvocationContext context, RepairingUser2GroupLinkSearchCriteria criteria) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/repairinguser/link/xsd/", "getCount"), new Object[] {context, criteria}, Integer.class);
        // Null rather than zero when nothing comes back, so check before unboxing.
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    public SearchResultListRepairingUser2GroupLink getList(InvocationContext context, RepairingUser2GroupLinkSearchCriteria criteria) {
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/repairinguser/link/xsd/", "getList"), new Object[] {context, criteria}, SearchResultListRepairingUser2GroupLink.class);
        if (retval != null && retval.length != 0) return (SearchResultListRepairingUser2GroupLink) retval[0];
        return null;
    }

    public Integer getRowIndex(InvocationContext context, RepairingUser2GroupLinkSearchCriteria criteria, Long id) {
        // The index is relative to the rows selected by the criteria sent alongside the id.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/repairinguser/link/xsd/", "getRowIndex"), new Object[] {context, criteria, id}, Integer.class);
        if (retval != null && retval.length != 0) return (Integer) retval[0];
        return null;
    }

    /**
     * Sends only the context and no criteria, so the whole result depends on the service and the
     * caller's context.
     */
    public RightsOwner[] getRepairingUserList(InvocationContext context) {
        // The expected result type is User[], while the method returns it as RightsOwner[]. The
        // cast succeeds only if the array that arrives is assignable to RightsOwner[]; otherwise
        // ClassCastException.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/repairinguser/link/xsd/", "getRepairingUserList"), new Object[] {context}, User[].class);
        if (retval != null && retval.length != 0) return (RightsOwner[]) retval[0];
        return null;
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // New instance per call, and the criteria type the generic methods cast to; it must also
        // be a CommonSearchCriteria for _universalGetCurrentObject.
        return new RepairingUser2GroupLinkSearchCriteria();
    }

    @Override
    public Long _universalGetId(Object object) {
        // ClassCastException for any object that is not a RepairingUser2GroupLink.
        return ((RepairingUser2GroupLink) object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        // Casts throw ClassCastException unless the caller passes the concrete context class and a
        // RepairingUser2GroupLinkSearchCriteria.
        return getCount((ru.branerix.ws.objects.InvocationContext) invocationContext, (RepairingUser2GroupLinkSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long id) {
        return getRowIndex((ru.branerix.ws.objects.InvocationContext) invocationContext, (RepairingUser2GroupLinkSearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
        return getList((ru.branerix.ws.objects.InvocationContext) invocationContext, (RepairingUser2GroupLinkSearchCriteria) criteria);
    }

    @Override
    public RepairingUser2GroupLink _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // The cast exposes setCount and setIdList; it fails unless the template class is a
        // CommonSearchCriteria.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        // Example: id 7 gives count 1 and idList [7], so getList returns at most that entry.
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
        // Any missing piece — no response, an empty list, or a null or empty object array — leads
        // to null below.
        if (list != null && !list.isEmpty() && list.getObjList() != null && list.getObjList().length > 0) {
            return (RepairingUser2GroupLink) list.getObjList()[0];
        }
        return null;
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        // Returns the entity from the service's save reply, not the object passed in.
        return save((ru.branerix.ws.objects.InvocationContext) invocationContext, (RepairingUser2GroupLink) object);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        delete((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // Passes the id unchanged, null included; only the context is narrowed.
        erase((ru.branerix.ws.objects.InvocationContext) invocationContext, id);
    }
}
