/*
 * Client-side SOAP proxy for the route service. Each public method packs its arguments into
 * positional param0..paramN pairs and invokes the matching RouteWS operation through one shared
 * SOAPConnection. It then casts the reply to the declared return type. The void operations delete,
 * erase, exportToSIODOV and coordinationRoute pass null as the result class and ignore the reply.
 * The underscore-prefixed methods adapt the proxy to UniversalListProxy: each casts the generic
 * context and criteria to the concrete types and delegates one-to-one to getCount, getRowIndex,
 * getList, getCurrentObject, save, delete or erase.
 */
package ru.branerix.android.soap.proxy.vms;

import java.util.Date;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RouteData2Web;
import ru.branerix.ws.objects.vms.RouteElementSearchCriteria;
import ru.branerix.ws.objects.vms.RouteSearchCriteria;
import ru.branerix.ws.objects.vms.RouteWatchArea;
import ru.branerix.ws.objects.vms.RouteWatchAreaParams;
import ru.branerix.ws.objects.vms.RouteWithElements;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.RouteElement;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * transport package : ru.branerix.android.soap
 *
 * Bean ru.branerix.ws.business.vms.route.RouteWSI
 * @Name: Route Web Service
 * @Description: RouteWS
 */

@SuppressWarnings({"unchecked","rawtypes"})
public class RouteWSProxy implements UniversalListProxy {
    // Shared by all operations; it is created and configured only in the constructor, so every
    // call sees the same endpoint and namespace registrations.
    protected SOAPConnection con;
    // Sent as the service name with each invoke, while the operation names live in the separate
    // route/xsd/ namespace.
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/route/", "RouteWS");

    public RouteWSProxy() {
        // Chains to the URL constructor, so the default localhost endpoint receives exactly the
        // same namespace setup.
        this("http://localhost:9393/vms-ws/services/");
    }

    public RouteWSProxy(String endPointURL) {
        // The registrations that follow complete before the constructor returns, so they are in
        // place before any operation can run through con.
        con = new SOAPConnection(endPointURL);
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }

    /**
    * @Name: Удалить
    * @Description: Операция удаления помечает объект как удаленный
    */
    public void delete(InvocationContext in0, Long in1) throws SOAPException {
    // Passes null as the expected result class and keeps nothing from the reply. With a void
    // signature, a failure reaches the caller only as an exception from invoke.
    con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/route/xsd/", "delete"),
        new String[]{"param0", "param1"},
        new Object[]{in0, in1},
        null);
    }


    /**
    * @Name: Сохранить
    * @Description: Операция сохранения объекта
    */
    public Route save(InvocationContext in0, Route in1) throws SOAPException {
    // The Route returned is the one cast from the reply; a null reply yields null and a reply of
    // another type throws ClassCastException.
    Object obj = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/route/xsd/", "save"),
        new String[]{"param0", "param1"},
        new Object[]{in0, in1},
        Route.class);
        return (Route) obj;

    }


    /**
    * @Name: Удалить (фактическое)
    * @Description: Операция стирки записи из БД
    */
    public void erase(InvocationContext in0, Long in1) throws SOAPException {
    // Same call shape as delete, with only the id sent. The operation name is the single thing
    // that distinguishes the two on the client side.
    con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/route/xsd/", "erase"),
        new String[]{"param0", "param1"},
        new Object[]{in0, in1},
        null);
    }


    /**
    * @Name: Получить количество маршрутов по заданным критериям
    */
    public Integer getCount(InvocationContext in0, RouteSearchCriteria in1) throws SOAPException {
    Object obj = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/route/xsd/", "getCount"),
        new String[]{"param0", "param1"},
        new Object[]{in0, in1},
        Integer.class);
        return (Integer) obj;

    }


    /**
    * @Name: Получить маршрут по идентификатору
    */
    public Route getCurrentObject(InvocationContext in0, Long in1) throws SOAPException {
    // Single-object fetch by id; _universalGetCurrentObject delegates straight here.
    Object obj = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/route/xsd/", "getCurrentObject"),
        new String[]{"param0", "param1"},
        new Object[]{in0, in1},
        Route.class);
        return (Route) obj;

    }


    /**
    * @Name: Выгрузить данные в СИОДОВ
    */
    public void exportToSIODOV(InvocationContext in0, RouteSearchCriteria in1) throws SOAPException {
    // The criteria in param1 select what the server processes; no result class is given and
    // nothing is returned to the caller.
    con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/route/xsd/", "exportToSIODOV"),
        new String[]{"param0", "param1"},
        new Object[]{in0, in1},
        null);
    }


    /**
    * @Name: Получить список маршрутов по заданным критериям
    */
    public SearchResultList getList(InvocationContext in0, RouteSearchCriteria in1) throws SOAPException {
    // SearchResultList must be assignable to ISearchResultList, because _universalLoadList returns
    // this result under that interface type.
    Object obj = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/route/xsd/", "getList"),
        new String[]{"param0", "param1"},
        new Object[]{in0, in1},
        SearchResultList.class);
        return (SearchResultList) obj;

    }


    /**
    * @Name: Получить индекс объекта в списке по критериям поиска
    */
    public Integer getRowIndex(InvocationContext in0, RouteSearchCriteria in1, Long in2) throws SOAPException {
    // in2 is the id whose position is looked up among the results that the criteria in1 select,
    // sent as the third parameter.
    Object obj = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/route/xsd/", "getRowIndex"),
        new String[]{"param0", "param1", "param2"},
        new Object[]{in0, in1, in2},
        Integer.class);
        return (Integer) obj;

    }


    /**
    * @Name: Получить зону слежения
    * @Description: Получить зону слежения
    */
    public RouteWatchArea getWatchArea(InvocationContext in0, Long in1) throws SOAPException {
    Object obj = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/route/xsd/", "getWatchArea"),
        new String[]{"param0", "param1"},
        new Object[]{in0, in1},
        RouteWatchArea.class);
        return (RouteWatchArea) obj;

    }


    /**
    * @Name: Информация по айди маршрута
    */
    public String getInfoOnRouteId(InvocationContext in0, Long in1) throws SOAPException {
    Object obj = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/route/xsd/", "getInfoOnRouteId"),
        new String[]{"param0", "param1"},
        new Object[]{in0, in1},
        String.class);
        return (String) obj;

    }


    /**
    * @Name: Обновить зону слежения
    */
    public RouteWatchArea updateWatchArea(InvocationContext in0, RouteWatchArea in1) throws SOAPException {
    // Returns the area decoded from the reply rather than in1, so callers wanting the server's
    // version should use the return value.
    Object obj = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/route/xsd/", "updateWatchArea"),
        new String[]{"param0", "param1"},
        new Object[]{in0, in1},
        RouteWatchArea.class);
        return (RouteWatchArea) obj;

    }


    /**
    * @Name: Сгенерировать и создать маршрут на основе проведенной сардельки
    * @Description: Сгенерировать и создать маршрут на основе проведенной сардельки.
    */
    public Route createSausage(InvocationContext in0, Long in1) throws SOAPException {
    // Only the id in1 is sent; the reply is cast to Route.
    Object obj = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/route/xsd/", "createSausage"),
        new String[]{"param0", "param1"},
        new Object[]{in0, in1},
        Route.class);
        return (Route) obj;

    }


    /**
    * @Name: Получить список этапов маршрута по заданным критериям
    */
    public RouteElement[] getRouteElements(InvocationContext in0, RouteElementSearchCriteria in1) throws SOAPException {
    // The expected class is the array type, so the reply is cast straight to RouteElement[]; a
    // null reply gives null rather than an empty array.
    Object obj = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/route/xsd/", "getRouteElements"),
        new String[]{"param0", "param1"},
        new Object[]{in0, in1},
        RouteElement[].class);
        return (RouteElement[]) obj;

    }


    /**
    * @Name: Получить маршрут по номеру
    */
    public Route getByNumber(InvocationContext in0, String in1) throws SOAPException {
    // The number is sent as a String in param1; a null reply casts to null.
    Object obj = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/route/xsd/", "getByNumber"),
        new String[]{"param0", "param1"},
        new Object[]{in0, in1},
        Route.class);
        return (Route) obj;

    }


    /**
    * @Name: Получить список маршрутов по заданным критериям с полигоном
    */
    public RouteData2Web[] getListWithGeom(InvocationContext in0, RouteSearchCriteria in1) throws SOAPException {
    // Same criteria type as getList, but the reply is cast to a RouteData2Web array instead of a
    // SearchResultList.
    Object obj = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/route/xsd/", "getListWithGeom"),
        new String[]{"param0", "param1"},
        new Object[]{in0, in1},
        RouteData2Web[].class);
        return (RouteData2Web[]) obj;

    }


    /**
    * @Name: Сгенерировать ломанную линию, которая проходит через заданные точки, сгенерировать этапы, проходящие через них, и создать маршрут на основании данных элементов
    * @Description: Сгенерировать ломанную линию, которая проходит через заданные точки, сгенерировать этапы, проходящие через них, и создать маршрут на основании данных элементов
    */
    public RouteWithElements createRouteOnPoints(InvocationContext in0, RouteElement[] in1, Double in2, Double in3) throws SOAPException {
    // Four positional parameters: the element array goes as param1 and the two Double values as
    // param2 and param3. Swapping in2 and in3 would send them under each other's names.
    Object obj = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/route/xsd/", "createRouteOnPoints"),
        new String[]{"param0", "param1", "param2", "param3"},
        new Object[]{in0, in1, in2, in3},
        RouteWithElements.class);
        return (RouteWithElements) obj;

    }


    /**
    * @Name: Получить списко активных маршрутов на указанную дату
    */
    public Route[] getActiveRoutesOnDate(InvocationContext in0, Date in1) throws SOAPException {
    // The Date is passed unchanged as param1; the reply is cast to a Route array.
    Object obj = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/route/xsd/", "getActiveRoutesOnDate"),
        new String[]{"param0", "param1"},
        new Object[]{in0, in1},
        Route[].class);
        return (Route[]) obj;

    }


    /**
    * @Name: Согласовать маршрут
    * @Description: Согласовать маршрут
    */
    public void coordinationRoute(InvocationContext in0, RouteSearchCriteria in1, Integer in2) throws SOAPException {
    // in2 follows the criteria as param2; no result class is given, so nothing comes back.
    con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/route/xsd/", "coordinationRoute"),
        new String[]{"param0", "param1", "param2"},
        new Object[]{in0, in1, in2},
        null);
    }


    /**
    * @Name: Сохранить сгенерированные точки в маршрут
    * @Description: Сохранить сгенерированные точки в маршрут
    */
    public Route saveRouteElements(InvocationContext in0, Route in1, RouteElement[] in2) throws SOAPException {
    // Sends the route and its elements together in one call. The returned Route comes from the
    // reply.
    Object obj = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/route/xsd/", "saveRouteElements"),
        new String[]{"param0", "param1", "param2"},
        new Object[]{in0, in1, in2},
        Route.class);
        return (Route) obj;

    }


    /**
    * @Name: Информация по айди маршрута в ГЖсон
    * @Description: Информация по айди маршрута в ГЖсон
    */
    public String getInfoOnRouteId2GJson(InvocationContext in0, Long in1) throws SOAPException {
    Object obj = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/route/xsd/", "getInfoOnRouteId2GJson"),
        new String[]{"param0", "param1"},
        new Object[]{in0, in1},
        String.class);
        return (String) obj;

    }


    /**
    * @Name: Сгенерировать зону слежения ТС для приложения "Диктор"
    * @Description: Сгенерировать зону слежения ТС для приложения "Диктор"
    */
    public RouteWatchArea[] generateRouteWatchArea(InvocationContext in0, RouteWatchAreaParams in1) throws SOAPException {
    // Takes a single params object and expects an array of watch areas back.
    Object obj = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/route/xsd/", "generateRouteWatchArea"),
        new String[]{"param0", "param1"},
        new Object[]{in0, in1},
        RouteWatchArea[].class);
        return (RouteWatchArea[]) obj;

    }


    /**
    * @Name: Получить маршрут по идентификатору
    */
    public Route getCurrentObjectWithoutRouteDayPart(InvocationContext in0, Long in1, boolean in2) throws SOAPException {
    // The primitive boolean in2 is autoboxed to Boolean when it is placed in the Object array.
    Object obj = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/route/xsd/", "getCurrentObjectWithoutRouteDayPart"),
        new String[]{"param0", "param1", "param2"},
        new Object[]{in0, in1, in2},
        Route.class);
        return (Route) obj;

    }


    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
      // Returns a new criteria object on every call, so callers may fill it without sharing state.
      return new RouteSearchCriteria();
    }

    @Override
    public Long _universalGetId(Object object) {
        // Throws ClassCastException if object is not a Route entity.
        return ((Route) object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ictx, ISearchCriteria criteria) throws SOAPException {
      // The cast through Object lets the compiler accept the context conversion. At runtime it
      // still throws ClassCastException unless ictx is the concrete InvocationContext class and
      // criteria is a RouteSearchCriteria.
      return getCount((InvocationContext) (Object) ictx, (RouteSearchCriteria) criteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ictx, ISearchCriteria criteria, Long id) throws SOAPException {
      return getRowIndex((InvocationContext) (Object) ictx, (RouteSearchCriteria) criteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ictx, ISearchCriteria criteria) throws SOAPException {
      return getList((InvocationContext)(Object) ictx, (RouteSearchCriteria) criteria);
    }

    @Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ictx, Long id) throws SOAPException {
        // Uses the dedicated getCurrentObject operation rather than a filtered list query.
        return getCurrentObject((InvocationContext)(Object) ictx, id);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ictx, Object object) throws SOAPException {
        // The Route cast happens before any call, so an object of another type fails locally with
        // ClassCastException.
        return save((InvocationContext) (Object) ictx, (Route) object);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ictx, Long id) throws SOAPException {
        // The generic delete maps to the delete operation, and _universalErase below maps to
        // erase.
        delete((InvocationContext)(Object) ictx, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ictx, Long id) throws SOAPException {
        erase((InvocationContext)(Object) ictx, id);
    }

}
