/*
 * Wraps the remote weather-station service: the usual save, delete, erase, count, list and
 * row-index calls plus three weather queries. The queries return a JPEG byte array, weather data
 * and video data, each driven by WeatherParams. Every typed method builds an operation QName,
 * packs its arguments in order and calls the shared ServicesConnection with the expected result
 * class. It then takes the first element of the returned array, or null when that array is null or
 * empty. The _universal methods cast the generic UniversalListProxy arguments to this service's
 * types and delegate, letting generic list screens manage stations.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.WeatherData;
import ru.branerix.ws.objects.vms.WeatherParams;
import ru.branerix.ws.objects.vms.WeatherStationSearchCriteria;
import ru.branerix.ws.objects.vms.WeatherVideoData;
import ru.branerix.ws.objects.vms.entities.WeatherStation;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class WeatherStationWSProxy implements UniversalListProxy {
    /**
     * Identifies the station service on every invoke and invokeVoid; operation names live in a
     * separate namespace built in each method.
     */
    public static final QName SERVICE_QNAME = new QName(
            "http://ws.branerix.ru/business/vms/weatherstation/",
            "WeatherStationWS");
    /**
     * Shared by all calls and stored without a null check, so a missing connection surfaces as a
     * NullPointerException at the first remote call.
     */
    protected ServicesConnection con;

    /**
     * Replaced by each _getSearchCriteriaTemplate call; holds only the newest template.
     */
    private WeatherStationSearchCriteria searchCriteria;

    public WeatherStationWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * No result class is given, and invokeVoid returns nothing, so this call reports nothing back
     * to the caller.
     */
    public void delete(InvocationContext invocationContext, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName(
                                    "http://ws.branerix.ru/business/vms/weatherstation/xsd/", "delete"),
                            new Object[]{invocationContext, id},
                            null);
    }

    public WeatherStation save(InvocationContext invocationContext,
                                   WeatherStation obj) {
        // The context must come first in the argument array, matching the operation's parameter
        // order.
        Object[] res = con.invoke(SERVICE_QNAME, new QName(
                                          "http://ws.branerix.ru/business/vms/weatherstation/xsd/", "save"),
                                  new Object[]{invocationContext, obj},
                                  WeatherStation.class);
        // A null or empty reply becomes a null station rather than an exception.
        if (res == null || res.length == 0)
            return null;
        return ((WeatherStation) res[0]);
    }

    public void erase(InvocationContext invocationContext, Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName(
                                    "http://ws.branerix.ru/business/vms/weatherstation/xsd/", "erase"),
                            new Object[]{invocationContext, id},
                            null);
    }

    /**
     * Result may be null; unboxing it without a check throws NullPointerException.
     */
    public Integer getCount(InvocationContext invocationContext,
                                     WeatherStationSearchCriteria search) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName(
                                          "http://ws.branerix.ru/business/vms/weatherstation/xsd/", "getCount"),
                                  new Object[]{invocationContext, search},
                                  Integer.class);
        if (res == null || res.length == 0)
            return null;
        return ((Integer) res[0]);
    }

    /**
     * Requests an image as raw bytes for the given parameters; byte[].class tells the connection
     * to return the payload as a byte array, and a null or empty reply gives null, not an empty
     * array.
     */
    public byte[] getWeatherJPG(InvocationContext invocationContext,
                                       WeatherParams weatherParams) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName(
                                          "http://ws.branerix.ru/business/vms/weatherstation/xsd/", "getWeatherJPG"),
                                  new Object[]{invocationContext, weatherParams},
                                  byte[].class);
        if (res == null || res.length == 0)
            return null;
        return ((byte[]) res[0]);
    }

    /**
     * The reply's first element is the whole WeatherData array, not a single record; a null or
     * empty reply gives null, so callers must check for null before iterating.
     */
    public WeatherData[] getWeatherData(
            InvocationContext invocationContext,
            WeatherParams weatherParams) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName(
                                          "http://ws.branerix.ru/business/vms/weatherstation/xsd/", "getWeatherData"),
                                  new Object[]{invocationContext, weatherParams},
                                  WeatherData[].class);
        if (res == null || res.length == 0)
            return null;
        return ((WeatherData[]) res[0]);
    }

    public SearchResultListWeatherStation getList(
            InvocationContext invocationContext,
            WeatherStationSearchCriteria search) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName(
                                          "http://ws.branerix.ru/business/vms/weatherstation/xsd/", "getList"),
                                  new Object[]{invocationContext, search},
                                  SearchResultListWeatherStation.class);
        if (res == null || res.length == 0)
            return null;
        return ((SearchResultListWeatherStation) res[0]);
    }

    /**
     * Criteria and id are sent together so the index is computed under the same filter and sort as
     * the list it positions into.
     */
    public Integer getRowIndex(InvocationContext invocationContext,
                                        WeatherStationSearchCriteria search, Long id) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName(
                                          "http://ws.branerix.ru/business/vms/weatherstation/xsd/", "getRowIndex"),
                                  new Object[]{invocationContext, search, id},
                                  Integer.class);
        if (res == null || res.length == 0)
            return null;
        return ((Integer) res[0]);
    }

    /**
     * Same pattern as getWeatherData but typed for WeatherVideoData; the operation name is split
     * onto its own line only for length.
     */
    public WeatherVideoData[] getWeatherListVideoData(
            InvocationContext invocationContext,
            WeatherParams weatherParams) {
        Object[] res = con.invoke(SERVICE_QNAME, new QName(
                                          "http://ws.branerix.ru/business/vms/weatherstation/xsd/",
                                          "getWeatherListVideoData"),
                                  new Object[]{invocationContext, weatherParams},
                                  WeatherVideoData[].class);
        if (res == null || res.length == 0)
            return null;
        return ((WeatherVideoData[]) res[0]);
    }

    /**
     * Gives invoke a concrete Class bound to WeatherStation, which
     * SearchResultList<WeatherStation>.class cannot express.
     */
    public static final class SearchResultListWeatherStation extends SearchResultList<WeatherStation> {
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Returns a new empty criteria object each time, so callers never share one.
        searchCriteria = new WeatherStationSearchCriteria();
        return searchCriteria;
    }

    public Long _universalGetId(Object object) {
        return ((WeatherStation) object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria search) {
        // The double cast through Object bridges two unrelated InvocationContext types; at run
        // time it throws ClassCastException if the object is not the ws.objects type.
        return getCount((InvocationContext) (Object) invocationContext, (WeatherStationSearchCriteria) search);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
                                             ISearchCriteria search, Long id) {
        return getRowIndex((InvocationContext) (Object) invocationContext, (WeatherStationSearchCriteria) search, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
                                                    ISearchCriteria search) {
        return getList((InvocationContext) (Object) invocationContext, (WeatherStationSearchCriteria) search);
    }

    @Override
    public WeatherStation _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        // Looks up one station by id via getList. For id 7 the criteria get count 1 and id list
        // [7], and the first element of the result is returned. The cast requires the template to
        // extend CommonSearchCriteria.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
        // A null or empty list yields null, so an unknown id is not an error here.
        if (list != null && !list.isEmpty())
            return (WeatherStation) list.getObjList()[0];

        return null;
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object object) {
        // The object must be a WeatherStation or the cast throws ClassCastException before any
        // call is made.
        return save((InvocationContext) (Object) invocationContext, (WeatherStation) object);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        delete((InvocationContext) (Object) invocationContext, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) {
        erase((InvocationContext) (Object) invocationContext, id);
    }
}
