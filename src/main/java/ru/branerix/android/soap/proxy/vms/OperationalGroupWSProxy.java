/*
 * Wraps the SOAP operational group directory service as a typed Java client. Every typed method
 * sends its operation, with the invocation context and one or two positional arguments, through
 * one shared SOAPConnection and casts the reply. Searches use the general
 * DirectoriesSearchCriteria rather than a type-specific criteria class. This proxy has no typed
 * single-object fetch, so _universalGetCurrentObject builds an id filter from the criteria
 * template and reuses the list call. The other _universal methods convert generic arguments to the
 * concrete types and delegate to the typed methods.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.OperationalGroup;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class OperationalGroupWSProxy implements UniversalListProxy {
    /**
     * Created once in the constructor and reused by every operation.
     */
    protected SOAPConnection con;
    /**
     * Service name for every call; operation names sit in the xsd sub-namespace beneath it.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/operationalgroup/", "OperationalGroupWS");

    public OperationalGroupWSProxy() {
        // Delegates to the URL constructor with a built-in default endpoint, so namespace
        // registration happens in one place.
        this("http://localhost:9393/vms-ws/services/"); //$NON-NLS-1$
    }

    public OperationalGroupWSProxy(String endPointURL) {
        con = new SOAPConnection(endPointURL);
        // Only the base, core and vms packages are registered; they cover
        // DirectoriesSearchCriteria in core and OperationalGroup in vms.entities.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }

    public void delete(InvocationContext context, Long id) throws SOAPException {
        // Void operation: a null result class is passed and the value returned by invoke is
        // ignored.
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/operationalgroup/xsd/", "delete"), new String[]{"param0", "param1"}, new Object[]{context, id}, null);
    }

    public OperationalGroup save(InvocationContext context, OperationalGroup operationalGroup) throws SOAPException {
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/operationalgroup/xsd/", "save"), new String[]{"param0", "param1"}, new Object[]{context, operationalGroup}, OperationalGroup.class);
        // A reply of any other type throws ClassCastException, and a null reply is returned as
        // null.
        return (OperationalGroup) res;
    }

    public void erase(InvocationContext context, Long id) throws SOAPException {
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/operationalgroup/xsd/", "erase"), new String[]{"param0", "param1"}, new Object[]{context, id}, null);
    }

    public Integer getCount(InvocationContext context, DirectoriesSearchCriteria criteria) throws SOAPException {
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/operationalgroup/xsd/", "getCount"), new String[]{"param0", "param1"}, new Object[]{context, criteria}, Integer.class);
        return (Integer) res;
    }

    public SearchResultList getList(InvocationContext context, DirectoriesSearchCriteria criteria) throws SOAPException {
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/operationalgroup/xsd/", "getList"), new String[]{"param0", "param1"}, new Object[]{context, criteria}, SearchResultList.class);
        return (SearchResultList) res;
    }

    public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, Long id) throws SOAPException {
        // Three positional parameters are sent in the order context, criteria, id.
        Object res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/operationalgroup/xsd/", "getRowIndex"), new String[]{"param0", "param1", "param2"}, new Object[]{context, criteria, id}, Integer.class);
        return (Integer) res;
    }

    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        // A new object on each call, so setting its id list in _universalGetCurrentObject never
        // leaks into another caller's criteria.
        return new DirectoriesSearchCriteria();
    }

    @Override
    public Long _universalGetId(Object object) {
        // Any object that is not an OperationalGroup throws ClassCastException.
        return ((OperationalGroup) object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
        // The cast through Object lets the interface-typed context compile against the concrete
        // class; the object must still be a concrete InvocationContext at run time, and the
        // criteria must be DirectoriesSearchCriteria.
        return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException {
        return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
        // SearchResultList is handed back as ISearchResultList without conversion, so it must
        // implement that interface.
        return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
    }

    @Override
    public OperationalGroup _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        // the service has no getCurrentObject operation, so the object is looked up by id through the list
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();

        // A one-element id list limits the search to that id; for id 42 the criteria carry [42]
        // and nothing else is filled in.
        sc.setIdList(new Long[]{id});
        // Passing the template through _universalLoadList works because it was created as
        // DirectoriesSearchCriteria, which that method casts back to.
        ISearchResultList list = _universalLoadList(context, sc);
        // An empty reply yields null instead of an exception; otherwise only the first element is
        // returned and any further elements are ignored.
        return (OperationalGroup) (list.isEmpty() ? null : list.getObjList()[0]);
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException {
        // The entity must be an OperationalGroup; the object returned by the service is passed
        // back as is.
        return save((InvocationContext) (Object) context, (OperationalGroup) entity);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        // Uses the same context conversion as the other universal methods.
        delete((InvocationContext) (Object) context, id);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        erase((InvocationContext) (Object) context, id);
    }
}
