/*
 * Client-side stub for the building SOAP service. Each typed operation packs the invocation
 * context and its arguments into a positional Object array. It sends that array through the shared
 * ServicesConnection together with the service QName and an operation QName in the service's xsd
 * namespace. Operations that return something read the first element of the reply and return null
 * when the reply is null or empty. The underscore methods implement UniversalListProxy by
 * downcasting the generic context, criteria and entity to the concrete types and delegating to the
 * typed operations. This lets a generic list component count, page, locate, load, save, delete and
 * erase buildings through one interface. The only state is the connection passed to the
 * constructor and the last criteria template handed out.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.ws.objects.vms.BuildingSearchCriteria;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * BuildingWS Proxy Сервис для работы с адресом VMS
 **/
public class BuildingWSProxy
        implements UniversalListProxy {
    /**
     * Qualified qualified service name for BuildingWS
     **/
    public static final QName SERVICE_QNAME =
            new QName("http://ws.branerix.ru/business/vms/building/"
                    , "BuildingWS");

    /**
     * Connection to a host provider
     **/
    protected ru.branerix.client.ServicesConnection con;

    /**
     * Search criteria template
     **/
    private BuildingSearchCriteria searchCriteria;

    /**
     * Constructor
     **/
    public BuildingWSProxy(ru.branerix.client.ServicesConnection con) {
        // The connection is stored as given and every operation uses it; nothing checks it here,
        // so a null connection only shows up as a NullPointerException on the first remote call.
        this.con = con;
    }

    /**
     * Result list type for Building
     **/
    public final static class SearchResultListBuilding
            extends ru.branerix.ws.objects.SearchResultList<ru.branerix.ws.objects.vms.entities.Building> {

        /**
         * This subclass fixes the list element type to Building; getList names this class as the
         * expected return class when it calls the connection.
         */
        public SearchResultListBuilding() {
            super();
        }
    }


    /**
     * BuildingWS.delete method proxy;
     */
    public void delete(ru.branerix.ws.objects.InvocationContext invocationContext
            , java.lang.Long id) {
        // The argument array is positional, context then id, and must match the remote operation;
        // null takes the place of the expected return class because nothing is read back.
        con.invokeVoid(SERVICE_QNAME, new QName(
                        "http://ws.branerix.ru/business/vms/building/xsd/", "delete"),
                new Object[] {
                        invocationContext
                        , id
                }, null);
    }

    /**
     * BuildingWS.save method proxy;
     */
    public ru.branerix.ws.objects.vms.entities.Building save(ru.branerix.ws.objects.InvocationContext invocationContext
            , ru.branerix.ws.objects.vms.entities.Building building) {
        // The expected return class is passed to the connection with the request, and the method
        // returns the object read from the reply rather than the building it was given.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName(
                        "http://ws.branerix.ru/business/vms/building/xsd/", "save"),
                new Object[] {
                        invocationContext
                        , building
                }, ru.branerix.ws.objects.vms.entities.Building.class);
        // A null or empty reply yields null instead of an ArrayIndexOutOfBoundsException, so
        // callers must allow for a null save result.
        if (retval == null || retval.length == 0) {
            return null;
        } else {
            // Only the first element of the reply is used; if it is not a Building the cast throws
            // ClassCastException.
            return (ru.branerix.ws.objects.vms.entities.Building) retval[0];
        }
    }

    /**
     * BuildingWS.erase method proxy;
     */
    public void erase(ru.branerix.ws.objects.InvocationContext invocationContext
            , java.lang.Long id) {
        con.invokeVoid(SERVICE_QNAME, new QName(
                        "http://ws.branerix.ru/business/vms/building/xsd/", "erase"),
                new Object[] {
                        invocationContext
                        , id
                }, null);
    }

    /**
     * BuildingWS.getCount method proxy;
     */
    public java.lang.Integer getCount(ru.branerix.ws.objects.InvocationContext invocationContext
            , ru.branerix.ws.objects.vms.BuildingSearchCriteria buildingSearchCriteria) {
        // Takes the same criteria type as getList and getRowIndex, which lets the universal
        // adapters route one criteria object to all three.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName(
                        "http://ws.branerix.ru/business/vms/building/xsd/", "getCount"),
                new Object[] {
                        invocationContext
                        , buildingSearchCriteria
                }, java.lang.Integer.class);
        // A missing reply gives null, not zero, so a caller that unboxes the result into an int
        // would get a NullPointerException.
        if (retval == null || retval.length == 0) {
            return null;
        } else {
            return (java.lang.Integer) retval[0];
        }
    }

    /**
     * BuildingWS.getCurrentObject method proxy;
     */
    public ru.branerix.ws.objects.vms.entities.Building getCurrentObject(ru.branerix.ws.objects.InvocationContext invocationContext
            , java.lang.Long id) {
        // Fetches one building by id through its own remote operation; a null or empty reply comes
        // back as null.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName(
                        "http://ws.branerix.ru/business/vms/building/xsd/", "getCurrentObject"),
                new Object[] {
                        invocationContext
                        , id
                }, ru.branerix.ws.objects.vms.entities.Building.class);
        if (retval == null || retval.length == 0) {
            return null;
        } else {
            return (ru.branerix.ws.objects.vms.entities.Building) retval[0];
        }
    }

    /**
     * BuildingWS.getList method proxy;
     */
    public SearchResultListBuilding getList(ru.branerix.ws.objects.InvocationContext invocationContext
            , ru.branerix.ws.objects.vms.BuildingSearchCriteria buildingSearchCriteria) {
        // The reply is read as the nested SearchResultListBuilding, so the result already carries
        // the Building element type and can be returned as an ISearchResultList by
        // _universalLoadList.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName(
                        "http://ws.branerix.ru/business/vms/building/xsd/", "getList"),
                new Object[] {
                        invocationContext
                        , buildingSearchCriteria
                }, SearchResultListBuilding.class);
        if (retval == null || retval.length == 0) {
            return null;
        } else {
            return (SearchResultListBuilding) retval[0];
        }
    }

    /**
     * BuildingWS.getRowIndex method proxy;
     */
    public java.lang.Integer getRowIndex(ru.branerix.ws.objects.InvocationContext invocationContext
            , ru.branerix.ws.objects.vms.BuildingSearchCriteria buildingSearchCriteria
            , java.lang.Long id) {
        // Three positional arguments: the criteria, then the id of the building whose row index is
        // requested under those criteria.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName(
                        "http://ws.branerix.ru/business/vms/building/xsd/", "getRowIndex"),
                new Object[] {
                        invocationContext
                        , buildingSearchCriteria
                        , id
                }, java.lang.Integer.class);
        if (retval == null || retval.length == 0) {
            return null;
        } else {
            return (java.lang.Integer) retval[0];
        }
    }

    /**
     * BuildingWS.getListNearAdressApprox method proxy;
     */
    public ru.branerix.ws.objects.vms.NearestAddress[] getListNearAdressApprox(ru.branerix.ws.objects.InvocationContext invocationContext
            , ru.branerix.ws.objects.cartography.AdressNearPointParam point) {
        // The expected class is an array type, so the first reply element is itself a
        // NearestAddress array; a null or empty reply gives null, not an empty array.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName(
                        "http://ws.branerix.ru/business/vms/building/xsd/", "getListNearAdressApprox"),
                new Object[] {
                        invocationContext
                        , point
                }, ru.branerix.ws.objects.vms.NearestAddress[].class);
        if (retval == null || retval.length == 0) {
            return null;
        } else {
            return (ru.branerix.ws.objects.vms.NearestAddress[]) retval[0];
        }
    }

    /**
     * BuildingWS.calculateAddressPoint method proxy;
     */
    public ru.branerix.ws.objects.vms.entities.ViewAddressADIS[] calculateAddressPoint(ru.branerix.ws.objects.InvocationContext invocationContext
            , ru.branerix.ws.objects.cartography.AdressNearPointParam point) {
        // Sends the same point parameter type as the nearest-address calls but expects a
        // ViewAddressADIS array; a missing reply again becomes null rather than an empty array.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName(
                        "http://ws.branerix.ru/business/vms/building/xsd/", "calculateAddressPoint"),
                new Object[] {
                        invocationContext
                        , point
                }, ru.branerix.ws.objects.vms.entities.ViewAddressADIS[].class);
        if (retval == null || retval.length == 0) {
            return null;
        } else {
            return (ru.branerix.ws.objects.vms.entities.ViewAddressADIS[]) retval[0];
        }
    }

    /**
     * BuildingWS.calculateCoordinatesAt method proxy;
     */
    public ru.branerix.ws.objects.cartography.GPSPoint calculateCoordinatesAt(ru.branerix.ws.objects.InvocationContext invocationContext
            , ru.branerix.ws.objects.vms.BuildingSearchCriteria buildingSearchCriteria) {
        // Unlike the point-based calls, this one sends building search criteria and expects a
        // single GPSPoint back.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName(
                        "http://ws.branerix.ru/business/vms/building/xsd/", "calculateCoordinatesAt"),
                new Object[] {
                        invocationContext
                        , buildingSearchCriteria
                }, ru.branerix.ws.objects.cartography.GPSPoint.class);
        if (retval == null || retval.length == 0) {
            return null;
        } else {
            return (ru.branerix.ws.objects.cartography.GPSPoint) retval[0];
        }
    }

    /**
     * BuildingWS.getListNearAdress method proxy;
     */
    public ru.branerix.ws.objects.vms.NearestAddress[] getListNearAdress(ru.branerix.ws.objects.InvocationContext invocationContext
            , ru.branerix.ws.objects.cartography.AdressNearPointParam nearPointParam) {
        // Same request and reply shape as getListNearAdressApprox; in this class the two differ
        // only in the operation name that is sent.
        Object[] retval = con.invoke(SERVICE_QNAME, new QName(
                        "http://ws.branerix.ru/business/vms/building/xsd/", "getListNearAdress"),
                new Object[] {
                        invocationContext
                        , nearPointParam
                }, ru.branerix.ws.objects.vms.NearestAddress[].class);
        if (retval == null || retval.length == 0) {
            return null;
        } else {
            return (ru.branerix.ws.objects.vms.NearestAddress[]) retval[0];
        }
    }

    /**
     * @see UniversalListProxy#_getSearchCriteriaTemplate()
     */
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Each call replaces the stored template with a new, empty BuildingSearchCriteria, so
        // changes a caller made to an earlier template are not carried into the next one.
        searchCriteria = new BuildingSearchCriteria();
        return searchCriteria;
    }

    /**
     * @see UniversalListProxy#_universalGetId(Object)
     */
    public Long _universalGetId(Object object) {
        // The cast is unchecked: a non-Building argument throws ClassCastException and a null
        // argument throws NullPointerException.
        return ((ru.branerix.ws.objects.vms.entities.Building) object).getId();
    }

    /**
     * @see UniversalListProxy#_universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext, ISearchCriteria)
     */
    public Integer _universalGetCount(
            ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria SearchCriteria) {
        // The generic context and criteria are downcast to the concrete SOAP types; any other
        // implementation of either interface throws ClassCastException before a remote call is
        // made.
        return getCount(
                (ru.branerix.ws.objects.InvocationContext) invocationContext
                , (ru.branerix.ws.objects.vms.BuildingSearchCriteria) SearchCriteria);
    }

    /**
     * @see UniversalListProxy#_universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext, ISearchCriteria, Long)
     */
    public Integer _universalGetRowIndex(
            ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria searchCriteria,
            Long objectId) {
        // Same casts as _universalGetCount, with objectId forwarded unchanged as the id argument.
        return getRowIndex(
                (ru.branerix.ws.objects.InvocationContext) invocationContext
                , (ru.branerix.ws.objects.vms.BuildingSearchCriteria) searchCriteria
                , objectId);
    }

    /**
     * @see UniversalListProxy#_universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext, ISearchCriteria)
     */
    public ISearchResultList _universalLoadList(
            ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria SearchCriteria) {
        // Returns the typed SearchResultListBuilding as an ISearchResultList; a null result from
        // getList passes through as null.
        return getList(
                (ru.branerix.ws.objects.InvocationContext) invocationContext
                , (ru.branerix.ws.objects.vms.BuildingSearchCriteria) SearchCriteria);
    }

    /**
     * @see UniversalListProxy#_universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext, Long)
     */
    public Object _universalGetCurrentObject(
            ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objectId) {
        // Loads the object through the service's own getCurrentObject operation rather than
        // through a list query filtered by id.
        return getCurrentObject(
                (ru.branerix.ws.objects.InvocationContext) invocationContext
                , objectId);
    }

    /**
     * @see UniversalListProxy#_universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext, Object)
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext,
                                 Object businessObjectNameEntity) {
        // The entity is cast to Building before the call; the value returned is the object read
        // from the reply, or null.
        return save(
                (ru.branerix.ws.objects.InvocationContext) invocationContext
                , (ru.branerix.ws.objects.vms.entities.Building) businessObjectNameEntity);
    }

    /**
     * @see UniversalListProxy#_universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext, Long)
     */
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objectId) {
        // Forwards to the remote delete operation; _universalErase sends the same arguments to
        // erase instead.
        delete(
                (ru.branerix.ws.objects.InvocationContext) invocationContext
                , objectId);
    }

    /**
     * @see UniversalListProxy#_universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext, Long)
     */
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long objectId) {
        // Forwards to erase; the proxy treats delete and erase identically apart from the
        // operation name, so any difference between them lies in the service.
        erase(
                (ru.branerix.ws.objects.InvocationContext) invocationContext
                , objectId);
    }

}
