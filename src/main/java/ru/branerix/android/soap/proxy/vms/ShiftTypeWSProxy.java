/*
 * Client-side stub for a remote shift-type directory service: each typed method packs its
 * arguments into a positional SOAP call on one shared SOAPConnection and casts the reply to the
 * expected class. The constructor builds that connection and registers package-to-namespace
 * mappings, so they are in place before any call goes out. The lower half adapts the typed methods
 * to the generic UniversalListProxy contract by casting interface-level contexts, criteria and
 * objects down to the concrete types and delegating. Generic list code can then count, page,
 * locate, load, save and remove ShiftType records without knowing the type.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ShiftType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ShiftTypeWSProxy implements UniversalListProxy {
    /**
     * Created once in the constructor and reused by every call in this class; invoke on it is the
     * only way these methods reach the server.
     */
    protected SOAPConnection con;
    /**
     * Names the target service; the operation QNames below use the same URI with an xsd/ suffix,
     * so moving the service means changing both.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/shifttype/", "ShiftTypeWS");

    public ShiftTypeWSProxy() {
        // Delegates to the URL constructor with a fixed local endpoint, so the namespace
        // registration still runs.
        this("http://localhost:9393/vms-ws/services/");
    }

    public ShiftTypeWSProxy(String endPointURL) {
        // Each registration pairs a Java package of transfer objects with its XML namespace URI;
        // only the five packages listed here get a mapping on this connection.
        con = new SOAPConnection(endPointURL);

        //LOCAL NAMESPACES TO PREFIX MAPPING
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }

    public void delete(
            InvocationContext context,
            Long id
            ) throws SOAPException {
        // The names array and the values array are matched by index, so param0 carries the context
        // and param1 the id; the result class is null and the return value of invoke is not read.
        con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/directories/shifttype/xsd/", "delete"),
                new String[]{"param0", "param1"},
                new Object[]{context, id},
                null);
    }

    public ShiftType save(
            InvocationContext context,
            ShiftType shiftType
            ) throws SOAPException {
        Object res = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/directories/shifttype/xsd/", "save"),
                new String[]{"param0", "param1"},
                new Object[]{context, shiftType},
                ShiftType.class);
        // The cast relies on invoke producing an object of the class passed as its last argument;
        // any other type fails here with ClassCastException.
        return (ShiftType) res;
    }

    public void erase(
            InvocationContext context,
            Long id
            ) throws SOAPException {
        // Same shape as delete; only the operation name sent to the server differs.
        con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/directories/shifttype/xsd/", "erase"),
                new String[]{"param0", "param1"},
                new Object[]{context, id},
                null);
    }

    public Integer getCount(
            InvocationContext context,
            DirectoriesSearchCriteria sc
            ) throws SOAPException {
        Object res = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/directories/shifttype/xsd/", "getCount"),
                new String[]{"param0", "param1"},
                new Object[]{context, sc},
                Integer.class);
        return (Integer) res;
    }

    public SearchResultList getList(
            InvocationContext context,
            DirectoriesSearchCriteria sc
            ) throws SOAPException {
        Object res = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/directories/shifttype/xsd/", "getList"),
                new String[]{"param0", "param1"},
                new Object[]{context, sc},
                SearchResultList.class);
        return (SearchResultList) res;
    }

    public Integer getRowIndex(
            InvocationContext context,
            DirectoriesSearchCriteria sc,
            Long id
            ) throws SOAPException {
        // With three arguments the names array runs to param2 in step with the values array; both
        // arrays must stay the same length and order.
        Object res = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/directories/shifttype/xsd/", "getRowIndex"),
                new String[]{"param0", "param1", "param2"},
                new Object[]{context, sc, id},
                Integer.class);
        return (Integer) res;
    }

    //UNIVERSAL PART
    //Methods defined in UniversalListProxy interface!
    
    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        // Returns a new criteria object on each call, so callers can fill one without affecting
        // another.
        return new DirectoriesSearchCriteria();
    }

    public Long _universalGetId(Object object) {
        // Passing anything other than a ShiftType throws ClassCastException.
        return ((ShiftType) object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) throws SOAPException {
        // The downcasts require sc to be a DirectoriesSearchCriteria, such as one obtained from
        // _getSearchCriteriaTemplate, or a ClassCastException follows.
        return getCount((InvocationContext) context, (DirectoriesSearchCriteria) sc);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc, Long id) throws SOAPException {
        return getRowIndex((InvocationContext) context, (DirectoriesSearchCriteria) sc, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) throws SOAPException {
        return getList((InvocationContext) context, (DirectoriesSearchCriteria) sc);
    }

    @Override
    public ShiftType _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        // Fetches one record by filtering the list query on a single id and returning the first
        // element, or null when the result is empty. For id 7, the criteria get idList [7],
        // getList runs with them, and whatever ShiftType the server puts first is returned.
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        sc.setIdList(new Long[] { id });
        ISearchResultList list = _universalLoadList(context, sc);
        return list.isEmpty() ? null : (ShiftType) list.getObjList()[0];
    }
    
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException {
        return save((InvocationContext) context, (ShiftType) object);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        delete((InvocationContext) context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        erase((InvocationContext) context, id);
    }

}
