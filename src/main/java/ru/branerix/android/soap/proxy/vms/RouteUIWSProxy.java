/*
 * Client-side SOAP proxy for a read-only route listing service. Each public operation sends its
 * arguments through one shared SOAPConnection to the named operation and casts the reply to the
 * declared type. The underscore-prefixed methods adapt it to UniversalListProxy, so generic list
 * code can count, page, locate and fetch routes. Fetching by id is built on getList. Save, delete
 * and erase always throw UniversalProxyException.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RouteSearchCriteria;
import ru.branerix.ws.objects.vms.RouteUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * transport package : ru.branerix.android.soap
 *
 * Bean ru.branerix.ws.business.vms.route.RouteUIWSI
 * @Name: RouteUI Web Service
 * @Description: RouteUIWS
 */

@SuppressWarnings({"unchecked","rawtypes"})
public class RouteUIWSProxy implements UniversalListProxy {
    // Created once in the constructor and reused by every operation, so every call carries the
    // namespace registrations made there.
    protected SOAPConnection con;
    // Sent as the service name with every invoke; the operation names use their own namespace
    // ending in xsd/.
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/route-ui/", "RouteUIWS");

    public RouteUIWSProxy() {
        // Chains to the URL constructor, so the default localhost instance gets the same namespace
        // setup as a custom endpoint.
        this("http://localhost:9393/vms-ws/services/");
    }

    public RouteUIWSProxy(String endPointURL) {
        con = new SOAPConnection(endPointURL);
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }

    /**
    * @Name: Получить количество маршрутов по заданным критериям
    */
    public Integer getCount(InvocationContext in0, RouteSearchCriteria in1) throws SOAPException {
    // Names and values are positional: param0 pairs with in0 and param1 with in1, so both arrays
    // must keep the same length and order.
    Object obj = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/route-ui/xsd/", "getCount"),
        new String[]{"param0", "param1"},
        new Object[]{in0, in1},
        Integer.class);
        // A null reply casts to null; a reply of any other type fails here with
        // ClassCastException.
        return (Integer) obj;

    }


    /**
    * @Name: Получить список маршрутов по заданным критериям
    */
    public SearchResultList getList(InvocationContext in0, RouteSearchCriteria in1) throws SOAPException {
    Object obj = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/route-ui/xsd/", "getList"),
        new String[]{"param0", "param1"},
        new Object[]{in0, in1},
        SearchResultList.class);
        return (SearchResultList) obj;

    }


    /**
    * @Name: Получить индекс объекта в списке по критериям поиска
    */
    public Integer getRowIndex(InvocationContext in0, RouteSearchCriteria in1, Long in2) throws SOAPException {
    Object obj = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/route-ui/xsd/", "getRowIndex"),
        new String[]{"param0", "param1", "param2"},
        new Object[]{in0, in1, in2},
        Integer.class);
        return (Integer) obj;

    }


    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
      // Returns a new criteria object on each call, so _universalGetCurrentObject can set its id
      // list without touching any caller's criteria.
      return new RouteSearchCriteria();
    }

    @Override
    public Long _universalGetId(Object object) {
        return ((RouteUI) object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ictx, ISearchCriteria criteria) throws SOAPException {
      // The detour through Object lets the compiler accept the cast from the interface-typed
      // context. At runtime it throws ClassCastException unless ictx is a
      // ru.branerix.ws.objects.InvocationContext and criteria is a RouteSearchCriteria.
      return getCount((InvocationContext) (Object) ictx, (RouteSearchCriteria) criteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ictx, ISearchCriteria criteria, Long id) throws SOAPException {
      return getRowIndex((InvocationContext) (Object) ictx, (RouteSearchCriteria) criteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ictx, ISearchCriteria criteria) throws SOAPException {
      return getList((InvocationContext)(Object) ictx, (RouteSearchCriteria) criteria);
    }

    @Override
    public RouteUI _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ictx, Long id) throws SOAPException {
      // Fetch by id goes through the list operation. For id 42 the criteria carry idList [42] and
      // getList is called. The first object of the result is returned, or null when the list is
      // empty; any further matches are ignored.
      CommonSearchCriteria sc = _getSearchCriteriaTemplate();
      sc.setIdList(new Long[]{id});
      ISearchResultList list = _universalLoadList(ictx, sc);
      return (RouteUI) (list.isEmpty() ? null : list.getObjList()[0]);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ictx, Object object) {
            // Always throws an unchecked exception without contacting the server; delete and erase
            // below behave the same way.
            throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.vms.route.RouteUIWSI");
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ictx, Long id) {
            throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.vms.route.RouteUIWSI");
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ictx, Long id) {
            throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.vms.route.RouteUIWSI");
    }

}
