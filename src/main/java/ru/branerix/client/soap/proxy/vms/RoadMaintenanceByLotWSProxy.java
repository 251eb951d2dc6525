/*
 * Client-side proxy for the RoadMaintenanceByLotWS SOAP service. Typed methods wrap their
 * arguments in an Object array, call the shared ServicesConnection with the service QName and an
 * operation QName, and unwrap the first element of the reply. The UniversalListProxy methods cast
 * generic arguments to the local InvocationContext, RoadMaintenanceByLotSearchCriteria and
 * RoadMaintenanceByLot before delegating. Besides the list operations, the class offers
 * calcOfWorksOnMaintenanceOfRoads, which returns an array of WorksOnMaintenanceOfRoads for given
 * criteria and can only be called directly.
 */
package ru.branerix.client.soap.proxy.vms;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RoadMaintenanceByLotSearchCriteria;
import ru.branerix.ws.objects.vms.WorksOnMaintenanceOfRoads;
import ru.branerix.ws.objects.vms.entities.RoadMaintenanceByLot;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings({"unused", "unchecked"})
public class RoadMaintenanceByLotWSProxy implements UniversalListProxy {
    // RoadMaintenanceResultWSProxy uses the same service namespace with a different local name.
    // Operations here use this namespace with "xsd/" appended.
    public static final javax.xml.namespace.QName SERVICE_QNAME = new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/road/maintanence/", "RoadMaintenanceByLotWS");
    // Set once by the constructor and used by every remote call; it is not checked for null.
    protected ServicesConnection con;

    // Replaced by each call to _getSearchCriteriaTemplate, including the one inside
    // _universalGetCurrentObject.
    private RoadMaintenanceByLotSearchCriteria searchCriteria;

    public RoadMaintenanceByLotWSProxy(ServicesConnection con) {
        this.con = con;
    }
    // Gives getList a concrete class token for the expected result type.
    public static final class SearchResultListRoadMaintenanceByLot extends SearchResultList<RoadMaintenanceByLot> {}

    public void delete(final InvocationContext context, final Long id) {
         // Passes no result type because nothing is returned. erase below differs only in the
         // operation name.
         con.invokeVoid(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/", "delete"), new Object[] {context, id}, null);
    }
    public RoadMaintenanceByLot save(final InvocationContext context, final RoadMaintenanceByLot roadMaintenanceByLot) {
        Object[] result = con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/", "save"), new Object[] {context,  roadMaintenanceByLot}, RoadMaintenanceByLot.class);
        // A null or empty reply becomes null. Otherwise element 0 is cast to RoadMaintenanceByLot.
        if ((result == null) || result.length == 0) {
            return null;
        } else {
            return ((RoadMaintenanceByLot) result[0]);
        }
    }
    public void erase(final InvocationContext context, final Long id) {
         con.invokeVoid(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/", "erase"), new Object[] {context, id}, null);
    }
    // Criteria here are of type RoadMaintenanceByLotSearchCriteria, which the universal methods
    // below cast to.
    public Integer getCount(final InvocationContext context, final RoadMaintenanceByLotSearchCriteria criteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/", "getCount"), new Object[] {context,  criteria}, Integer.class);
        if ((result == null) || result.length == 0) {
            return null;
        } else {
            return ((Integer) result[0]);
        }
    }
    public SearchResultListRoadMaintenanceByLot getList(final InvocationContext context, final RoadMaintenanceByLotSearchCriteria criteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/", "getList"), new Object[] {context,  criteria}, SearchResultListRoadMaintenanceByLot.class);
        if ((result == null) || result.length == 0) {
            return null;
        } else {
            return ((SearchResultListRoadMaintenanceByLot) result[0]);
        }
    }
    // Sends the context, criteria and id as three arguments. The Integer reply is passed through,
    // or null when the reply is empty.
    public Integer getRowIndex(final InvocationContext context, final RoadMaintenanceByLotSearchCriteria criteria, final Long id) {
        Object[] result = con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/", "getRowIndex"), new Object[] {context,  criteria, id}, Integer.class);
        if ((result == null) || result.length == 0) {
            return null;
        } else {
            return ((Integer) result[0]);
        }
    }
    // The expected type is the array class, so the whole array arrives as element 0 of the reply
    // and is cast back. An empty reply gives null rather than an empty array.
    public WorksOnMaintenanceOfRoads[] calcOfWorksOnMaintenanceOfRoads(final InvocationContext context, RoadMaintenanceByLotSearchCriteria criteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/", "calcOfWorksOnMaintenanceOfRoads"), new Object[] {context,  criteria}, WorksOnMaintenanceOfRoads[].class);
        if ((result == null) || result.length == 0) {
            return null;
        } else {
            return ((WorksOnMaintenanceOfRoads[]) result[0]);
        }
    }
    @Override
    public ISearchCriteria _getSearchCriteriaTemplate(){
        // Creates a new criteria object on each call, so each caller gets its own template.
        searchCriteria = new RoadMaintenanceByLotSearchCriteria();
        return searchCriteria;
    }
      @Override
      public Long _universalGetId(final Object object) {
          return ((RoadMaintenanceByLot) object).getId();
      }
      @Override
      public Integer _universalGetCount(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) {
          // The context is cast through Object to the local InvocationContext and the criteria to
          // RoadMaintenanceByLotSearchCriteria. A mismatch in either throws ClassCastException at
          // runtime.
          return getCount((InvocationContext) (Object) context, (RoadMaintenanceByLotSearchCriteria) criteria);
      }
      @Override
      public Integer _universalGetRowIndex(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria, final Long id) {
          return getRowIndex((InvocationContext) (Object) context, (RoadMaintenanceByLotSearchCriteria) criteria, id);
      }
      @Override
      public ISearchResultList _universalLoadList(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) {
          return getList((InvocationContext) (Object) context, (RoadMaintenanceByLotSearchCriteria) criteria);
      }
    /**
    * Get single object by loading a one-element list filtered by id.
    */
      @Override
      public RoadMaintenanceByLot _universalGetCurrentObject(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
              // The cast to CommonSearchCriteria succeeds only if
              // RoadMaintenanceByLotSearchCriteria extends it.
              CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
              // For id 7 the criteria ask for a single row with idList [7]. The request then goes
              // through _universalLoadList and so through getList.
              _sc.setCount(1); _sc.setIdList(new Long[]{id});
              SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
              // Returns the first object of the list, or null when the list is null or empty.
              if (list == null || list.isEmpty()) { return null; } else { return (RoadMaintenanceByLot)list.getObjList()[0]; }
      }
      @Override
      public Object _universalSave(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Object entity) {
          // An entity that is not a RoadMaintenanceByLot throws ClassCastException before any
          // remote call.
          return save((InvocationContext) (Object) context, (RoadMaintenanceByLot) entity);
      }
      @Override
      public void _universalDelete(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
          delete((InvocationContext) (Object) context, id);
      }
      @Override
      public void _universalErase(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
          erase((InvocationContext) (Object) context, id);
      }
}
