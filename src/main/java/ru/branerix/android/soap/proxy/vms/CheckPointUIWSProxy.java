/*
 * Client-side proxy for a read-only checkpoint list service reached over SOAP. getCount, getList
 * and getRowIndex each send one operation through the connection built in the constructor, naming
 * arguments param0, param1, param2 by position. The underscore-prefixed methods adapt the generic
 * UniversalListProxy contract to those three by casting context and criteria. The save, delete and
 * erase entry points throw instead, because this service offers no such operations.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.CheckPointSearchCriteria;
import ru.branerix.ws.objects.vms.CheckPointUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class CheckPointUIWSProxy implements UniversalListProxy {

    /**
     * Created once in the constructor and shared by all three remote operations.
     */
    protected SOAPConnection con;

    /**
     * The service name is fixed here, while each call adds its operation name from the xsd
     * namespace.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/checkpoint/ui/", "CheckPointUIWS");

    /**
     * Falls back to a fixed local endpoint, so pass the real server address to the other
     * constructor.
     */
    public CheckPointUIWSProxy() { this("http://localhost:9393/vms-ws/services/"); }

    public CheckPointUIWSProxy(String endPointURL) {
        con = new SOAPConnection(endPointURL);
        // Maps every Java package whose objects cross the wire to its XML namespace before any
        // call is made.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }

    /**
     * Returns the number of rows the criteria match, read back as an Integer.
     */
    public Integer getCount(InvocationContext ctx, CheckPointSearchCriteria sc) throws SOAPException {
        Object retVal = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/checkpoint/ui/xsd/", "getCount"),
                new String[]{"param0", "param1"},
                new Object[]{ctx, sc},
                Integer.class);
        return (Integer) retVal;
    }

    public SearchResultList getList(InvocationContext ctx, CheckPointSearchCriteria sc) throws SOAPException {
        Object retVal = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/checkpoint/ui/xsd/", "getList"),
                new String[]{"param0", "param1"},
                new Object[]{ctx, sc},
                SearchResultList.class);
        // The reply is read as SearchResultList, which is what lets _universalLoadList return it
        // as an ISearchResultList.
        return (SearchResultList) retVal;
    }

    /**
     * Reports where the row with this id sits in the list that sc defines; id travels as param2.
     */
    public Integer getRowIndex(InvocationContext ctx, CheckPointSearchCriteria sc, Long id) throws SOAPException {
        Object retVal = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/checkpoint/ui/xsd/", "getRowIndex"),
                new String[]{"param0", "param1", "param2"},
                new Object[]{ctx, sc, id},
                Integer.class);
        return (Integer) retVal;
    }


    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        // Must stay CheckPointSearchCriteria, because the universal methods cast the criteria they
        // receive to that class.
        return new CheckPointSearchCriteria();
    }

    public Long _universalGetId(Object object) {
        return ((CheckPointUI) object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) throws SOAPException {
        // The cast through Object always compiles, but fails at run time unless the context really
        // is the objects-package InvocationContext.
        return getCount((InvocationContext) (Object) context, (CheckPointSearchCriteria) searchCriteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long id) throws SOAPException {
        return getRowIndex((InvocationContext) (Object) context, (CheckPointSearchCriteria) searchCriteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) throws SOAPException {
        return getList((InvocationContext) (Object) context, (CheckPointSearchCriteria) searchCriteria);
    }

    @Override
    public CheckPointUI _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        // Fetches a single row by id, for example id 7 becomes criteria with id list [7] passed to
        // getList.
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        sc.setIdList(new Long[]{id});
        ISearchResultList list = _universalLoadList(context, sc);
        // Returns null when nothing matches; otherwise it takes only the first element and casts
        // it to CheckPointUI.
        return list.isEmpty() ? null : (CheckPointUI) list.getObjList()[0];
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
        // Generic callers get a UniversalProxyException here, an unchecked failure, since no save
        // operation exists for this service.
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.vms.checkpoint.CheckPointUIWSI");
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Fails the same way for delete, so generic code must not offer deletion for this list.
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.vms.checkpoint.CheckPointUIWSI");
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Erase is likewise unavailable and always throws UniversalProxyException.
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.vms.checkpoint.CheckPointUIWSI");
    }

}
