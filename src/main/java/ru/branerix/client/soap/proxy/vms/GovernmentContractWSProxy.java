/*
 * Wraps the remote GovernmentContractWS SOAP service so callers can save, delete, erase, count,
 * list and locate government contracts through one ServicesConnection. Each typed method builds an
 * operation QName in the service's xsd namespace and hands the context and arguments to the
 * connection. It then returns the first element of the reply, or null when nothing came back. The
 * _universal methods adapt these typed calls to UniversalListProxy by casting the generic context,
 * criteria and entity to the concrete types. _universalGetCurrentObject combines the criteria
 * template with getList to fetch one contract by id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.GovernmentContractSearchCriteria;
import ru.branerix.ws.objects.vms.entities.GovernmentContract;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

// Proxy-класс для взаимодействия с методами сервиса GovernmentContractWS
public class GovernmentContractWSProxy  implements UniversalListProxy {
    /**
     * Holds the criteria object most recently built by _getSearchCriteriaTemplate; each call
     * replaces it, and no other method here reads it.
     */
    private GovernmentContractSearchCriteria searchCriteria;

    public GovernmentContractWSProxy(ServicesConnection con) {
        this.con = con;
    }
    /**
     * Names the service itself; every call pairs it with an operation QName whose namespace adds
     * the xsd/ segment.
     */
    public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/contract/governmentcontract/", "GovernmentContractWS");
    protected ServicesConnection con;
    /**
     * Empty concrete subclass that fixes the element type, so a Class object for the generic
     * result list can be passed to invoke as the expected reply type;
     * SearchResultList<GovernmentContract>.class cannot be written because type arguments are
     * erased.
     */
    public static final class SearchResultListGovernmentContract extends SearchResultList<GovernmentContract> {}

    /**
     * Sends only the id and expects no reply; delete and erase differ here just in the operation
     * name they send.
     */
    public void delete(InvocationContext context, Long object) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/contract/governmentcontract/xsd/", "delete"), new Object[]{context, object}, null);
    }

    /**
     * Returns the first reply element cast to GovernmentContract, or null when the connection
     * returns null or an empty array.
     */
    public GovernmentContract save(InvocationContext context, GovernmentContract entity) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/contract/governmentcontract/xsd/", "save"), new Object[]{context, entity}, GovernmentContract.class);
        if (result != null && result.length != 0) return ((GovernmentContract)result[0]);
        return null;
    }

    public void erase(InvocationContext context, Long object) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/contract/governmentcontract/xsd/", "erase"), new Object[]{context, object}, null);
    }

    /**
     * A null or empty reply yields null rather than zero, so a caller unboxing the Integer must
     * check it first.
     */
    public Integer getCount(InvocationContext context, GovernmentContractSearchCriteria listCriteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/contract/governmentcontract/xsd/", "getCount"), new Object[]{context, listCriteria}, Integer.class);
        if (result != null && result.length != 0) return ((Integer)result[0]);
        return null;
    }

    public SearchResultListGovernmentContract getList(InvocationContext context, GovernmentContractSearchCriteria listCriteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/contract/governmentcontract/xsd/", "getList"), new Object[]{context, listCriteria}, SearchResultListGovernmentContract.class);
        if (result != null && result.length != 0) return ((SearchResultListGovernmentContract)result[0]);
        return null;
    }

    public Integer getRowIndex(InvocationContext context, GovernmentContractSearchCriteria listCriteria, Long id) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/contract/governmentcontract/xsd/", "getRowIndex"), new Object[]{context, listCriteria, id}, Integer.class);
        if (result != null && result.length != 0) return ((Integer)result[0]);
        return null;
    }

    /**
     * Builds a fresh criteria object on every call, so filling in one template never changes an
     * earlier one.
     */
    public ISearchCriteria _getSearchCriteriaTemplate() {
        searchCriteria = new GovernmentContractSearchCriteria();
        return searchCriteria;
    }

@Override
public Long _universalGetId(Object object) {
    return ((GovernmentContract) object).getId();
}
@Override
public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
    // Casting through Object lets the compiler accept the conversion between the two
    // InvocationContext types; at run time the object must really be a
    // ru.branerix.ws.objects.InvocationContext or a ClassCastException is thrown, and the same
    // holds for the criteria cast.
    return getCount((InvocationContext) (Object) context, (GovernmentContractSearchCriteria) criteria);
}

@Override
public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
    return getRowIndex((InvocationContext) (Object) context, (GovernmentContractSearchCriteria) criteria, id);
}

@Override
public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
    return getList((InvocationContext) (Object) context, (GovernmentContractSearchCriteria) criteria);
}

@Override
public GovernmentContract _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
    // Requires the template to be a CommonSearchCriteria at run time so that its count and id list
    // can be set.
    CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
    _sc.setCount(1);
    // For example, id 42 yields idList {42} with count 1, asking for just that contract.
    _sc.setIdList(new Long[]{id});

    // Reuses the list operation through _universalLoadList, so list views and single lookups hit
    // the same remote getList.
    SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
    // A null reply or an empty list, meaning no contract with that id, gives null; otherwise the
    // first object is the match.
    if (list != null && !list.isEmpty()){
        return (GovernmentContract) list.getObjList()[0];
    }
    return null;
}

@Override
public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
    // Returns whatever save unwraps from the server's reply, which is null when the reply is
    // empty.
    return save((InvocationContext) (Object) context, (GovernmentContract) object);
}

@Override
public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
    delete((InvocationContext) (Object) context, id);
}

@Override
public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
    erase((InvocationContext) (Object) context, id);
}
}
