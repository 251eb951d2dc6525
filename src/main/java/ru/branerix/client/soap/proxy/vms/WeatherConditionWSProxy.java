/*
 * Wraps the remote weather-condition service so callers can save, delete, erase, count, page
 * through and locate weather conditions. Each typed method builds an operation QName, packs its
 * arguments in order into an Object array and hands them to the shared ServicesConnection with the
 * expected result class. It unwraps the first element of the returned array. The _universal
 * methods implement UniversalListProxy by casting the generic arguments to this service's types
 * and delegating to the typed methods, so generic list code can drive this service without knowing
 * its entity type.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.WeatherConditionSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WeatherCondition;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class WeatherConditionWSProxy implements UniversalListProxy {
    /**
     * Service identity passed as the first argument of every call; each operation QName is built
     * afresh per call in its own namespace, separate from this one.
     */
    public static final QName SERVICE_QNAME = new QName(
            "http://ws.branerix.ru/business/vms/weathercondition/",
            "WeatherConditionWS");
    /**
     * Single connection used by every call; the constructor stores it unchecked, so a null
     * connection only fails, with a NullPointerException, on the first call.
     */
    protected ServicesConnection con;

    /**
     * Holds the last template handed out by _getSearchCriteriaTemplate; it is overwritten on every
     * call.
     */
    private WeatherConditionSearchCriteria searchCriteria;

    public WeatherConditionWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Sends the context and id and expects no result; invokeVoid gets null where invoke gets a
     * result class.
     */
    public void delete(InvocationContext invocationContext, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName(
                                    "http://ws.branerix.ru/business/vms/weathercondition/xsd/", "delete"),
                            new Object[]{invocationContext, id},
                            null);
    }

    public WeatherCondition save(InvocationContext invocationContext,
                                   WeatherCondition obj) {
        // The argument array order (context, then entity) must match the operation's parameter
        // order.
        Object[] res = con.invoke(SERVICE_QNAME, new QName(
                                          "http://ws.branerix.ru/business/vms/weathercondition/xsd/", "save"),
                                  new Object[]{invocationContext, obj},
                                  WeatherCondition.class);
        // A null or empty result array yields null rather than an exception, so callers must check
        // for null.
        if (res == null || res.length == 0)
            return null;
        return ((WeatherCondition) res[0]);
    }

    public void erase(InvocationContext invocationContext, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName(
                                    "http://ws.branerix.ru/business/vms/weathercondition/xsd/", "erase"),
                            new Object[]{invocationContext, id},
                            null);
    }

    /**
     * Returns a boxed Integer that can be null, so unboxing it straight into an int throws
     * NullPointerException when the service returned nothing.
     */
    public Integer getCount(InvocationContext invocationContext,
                                     WeatherConditionSearchCriteria search) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName(
                                          "http://ws.branerix.ru/business/vms/weathercondition/xsd/", "getCount"),
                                  new Object[]{invocationContext, search},
                                  Integer.class);
        if (res == null || res.length == 0)
            return null;
        return ((Integer) res[0]);
    }

    public SearchResultListWeatherCondition getList(
            InvocationContext invocationContext,
            WeatherConditionSearchCriteria search) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName(
                                          "http://ws.branerix.ru/business/vms/weathercondition/xsd/", "getList"),
                                  new Object[]{invocationContext, search},
                                  SearchResultListWeatherCondition.class);
        if (res == null || res.length == 0)
            return null;
        return ((SearchResultListWeatherCondition) res[0]);
    }

    /**
     * Sends the criteria and the id together, so the row position is looked up under the same
     * filtering and ordering as getList.
     */
    public Integer getRowIndex(InvocationContext invocationContext,
                                        WeatherConditionSearchCriteria search, Long id) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName(
                                          "http://ws.branerix.ru/business/vms/weathercondition/xsd/", "getRowIndex"),
                                  new Object[]{invocationContext, search, id},
                                  Integer.class);
        if (res == null || res.length == 0)
            return null;
        return ((Integer) res[0]);
    }

    /**
     * A concrete subclass bound to WeatherCondition gives the connection a real Class for the
     * typed list, which a generic class literal like SearchResultList<WeatherCondition>.class
     * cannot express.
     */
    public static final class SearchResultListWeatherCondition extends SearchResultList<WeatherCondition> {
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Each call returns a new, empty criteria object, so a caller that edits it does not
        // change the one held by an earlier caller.
        searchCriteria = new WeatherConditionSearchCriteria();
        return searchCriteria;
    }

    public Long _universalGetId(Object object) {
        return ((WeatherCondition) object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria search) {
        // Casting through Object lets the compiler accept a cast between the two unrelated
        // InvocationContext types; at run time it throws ClassCastException unless the object is
        // really an instance of the ws.objects type.
        return getCount((InvocationContext) (Object) invocationContext, (WeatherConditionSearchCriteria) search);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
                                             ISearchCriteria search, Long id) {
        return getRowIndex((InvocationContext) (Object) invocationContext, (WeatherConditionSearchCriteria) search, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
                                                    ISearchCriteria search) {
        return getList((InvocationContext) (Object) invocationContext, (WeatherConditionSearchCriteria) search);
    }

    @Override
    public WeatherCondition _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // Fetches one entity by id through the list operation. For id 42 the criteria get count 1
        // and id list [42], getList runs, and the first entry is returned. The cast requires the
        // template type to be a CommonSearchCriteria.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
        // An empty or null list, meaning no entity has that id, yields null instead of an index
        // error.
        if (list != null && !list.isEmpty())
            return (WeatherCondition) list.getObjList()[0];

        return null;
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        return save((InvocationContext) (Object) invocationContext, (WeatherCondition) object);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        delete((InvocationContext) (Object) invocationContext, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        erase((InvocationContext) (Object) invocationContext, id);
    }
}
