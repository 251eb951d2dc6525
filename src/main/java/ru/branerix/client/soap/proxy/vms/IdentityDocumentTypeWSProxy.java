/*
 * Links a client to the remote IdentityDocumentTypeWS directory service through a
 * ServicesConnection, with typed methods and the UniversalListProxy adapter. Queries use the
 * shared DirectoriesSearchCriteria, even where the parameter is called commonSearchCriteria. Each
 * typed call sends an operation QName in the xsd namespace plus the context and arguments, then
 * unwraps the first element of the reply array or returns null. The _universal methods cast the
 * generic context, criteria and entity before delegating. A single document type is found by id
 * through a one-row criteria template and getList.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.IdentityDocumentType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

// Proxy-класс для взаимодействия с методами сервиса IdentityDocumentTypeWS
public class IdentityDocumentTypeWSProxy  implements UniversalListProxy {
    /**
     * Stores the template last returned by _getSearchCriteriaTemplate; each call overwrites it and
     * nothing else here uses it.
     */
    private DirectoriesSearchCriteria searchCriteria;

    public IdentityDocumentTypeWSProxy(ServicesConnection con) {
        this.con = con;
    }
    /**
     * Service QName; each operation QName uses the same namespace with xsd/ appended.
     */
    public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/identitydocumenttype/", "IdentityDocumentTypeWS");
    protected ServicesConnection con;
    /**
     * Fixes IdentityDocumentType as the element type so a concrete Class can tell invoke what to
     * expect, which a parameterised type literal cannot do because of erasure.
     */
    public static final class SearchResultListIdentityDocumentType extends SearchResultList<IdentityDocumentType> {}

    /**
     * Sends the id and reads no reply; erase below has the same shape under another operation
     * name.
     */
    public void delete(InvocationContext context, Long object) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/identitydocumenttype/xsd/", "delete"), new Object[]{context, object}, null);
    }

    /**
     * Returns the first reply element as IdentityDocumentType, or null if the reply is null or
     * empty.
     */
    public IdentityDocumentType save(InvocationContext context, IdentityDocumentType entity) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/identitydocumenttype/xsd/", "save"), new Object[]{context, entity}, IdentityDocumentType.class);
        if (result != null && result.length != 0) return ((IdentityDocumentType)result[0]);
        return null;
    }

    public void erase(InvocationContext context, Long object) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/identitydocumenttype/xsd/", "erase"), new Object[]{context, object}, null);
    }

    /**
     * Null, not zero, comes back when the reply is missing or empty.
     */
    public Integer getCount(InvocationContext context, DirectoriesSearchCriteria commonSearchCriteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/identitydocumenttype/xsd/", "getCount"), new Object[]{context, commonSearchCriteria}, Integer.class);
        if (result != null && result.length != 0) return ((Integer)result[0]);
        return null;
    }

    public SearchResultListIdentityDocumentType getList(InvocationContext context, DirectoriesSearchCriteria commonSearchCriteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/identitydocumenttype/xsd/", "getList"), new Object[]{context, commonSearchCriteria}, SearchResultListIdentityDocumentType.class);
        if (result != null && result.length != 0) return ((SearchResultListIdentityDocumentType)result[0]);
        return null;
    }

    /**
     * Passes the id after the criteria; the Integer reply is unwrapped with the same null rule.
     */
    public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria commonSearchCriteria, Long id) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/identitydocumenttype/xsd/", "getRowIndex"), new Object[]{context, commonSearchCriteria, id}, Integer.class);
        if (result != null && result.length != 0) return ((Integer)result[0]);
        return null;
    }

    /**
     * Returns a fresh DirectoriesSearchCriteria every time, so no two callers share one template.
     */
    public ISearchCriteria _getSearchCriteriaTemplate() {
        searchCriteria = new DirectoriesSearchCriteria();
        return searchCriteria;
    }

@Override
public Long _universalGetId(Object object) {
    return ((IdentityDocumentType) object).getId();
}
@Override
public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
    // The cast through Object lets the interface's InvocationContext reach the ws.objects type at
    // compile time; at run time a different type throws ClassCastException.
    return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
}

@Override
public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
    return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria, id);
}

@Override
public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
    return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
}

@Override
public IdentityDocumentType _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
    // This cast succeeds only if DirectoriesSearchCriteria is a CommonSearchCriteria at run time.
    CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
    _sc.setCount(1);
    // Count 1 with a one-element id list, e.g. {3}, limits the query to that document type.
    _sc.setIdList(new Long[]{id});

    SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
    // Null reply or empty list yields null; otherwise element 0 of the list is returned.
    if (list != null && !list.isEmpty()){
        return (IdentityDocumentType) list.getObjList()[0];
    }
    return null;
}

@Override
public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
    // A non-IdentityDocumentType argument fails the cast before the remote save is sent.
    return save((InvocationContext) (Object) context, (IdentityDocumentType) object);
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
