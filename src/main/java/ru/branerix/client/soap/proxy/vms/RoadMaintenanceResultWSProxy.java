/*
 * Client proxy for the RoadMaintenanceResultWS SOAP service. Unlike
 * RoadMaintenanceResultUIWSProxy, which takes the same criteria type, it also supports save,
 * delete and erase on RoadMaintenanceResult entities. Each typed method wraps its arguments in an
 * Object array and calls the shared ServicesConnection with the service QName and an operation
 * QName. It returns element 0 of the reply, or null when there is none. The UniversalListProxy
 * methods cast generic arguments to the local types and delegate, and the single-object lookup is
 * a one-row getList filtered by id.
 */
package ru.branerix.client.soap.proxy.vms;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RoadMaintenanceResultSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadMaintenanceResult;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings({"unused", "unchecked"})
public class RoadMaintenanceResultWSProxy implements UniversalListProxy {
    // RoadMaintenanceByLotWSProxy uses the same namespace, and both proxies send operations in the
    // same xsd/ namespace. The local name here is what differs between their calls.
    public static final javax.xml.namespace.QName SERVICE_QNAME = new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/road/maintanence/", "RoadMaintenanceResultWS");
    // Supplied by the constructor and used for all remote calls.
    protected ServicesConnection con;

    // Replaced by each _getSearchCriteriaTemplate call, including the one inside
    // _universalGetCurrentObject.
    private RoadMaintenanceResultSearchCriteria searchCriteria;

    public RoadMaintenanceResultWSProxy(ServicesConnection con) {
        this.con = con;
    }
    // Class token used to read getList replies.
    public static final class SearchResultListRoadMaintenanceResult extends SearchResultList<RoadMaintenanceResult> {}

    public void delete(final InvocationContext context, final Long id) {
         // Passes no result type because nothing is returned; erase differs only in the operation
         // name.
         con.invokeVoid(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/", "delete"), new Object[] {context, id}, null);
    }
    public RoadMaintenanceResult save(final InvocationContext context, final RoadMaintenanceResult roadMaintenanceResult) {
        Object[] result = con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/", "save"), new Object[] {context,  roadMaintenanceResult}, RoadMaintenanceResult.class);
        // A null or empty reply yields null. Otherwise element 0 is cast to RoadMaintenanceResult
        // and returned as the service sent it.
        if ((result == null) || result.length == 0) {
            return null;
        } else {
            return ((RoadMaintenanceResult) result[0]);
        }
    }
    public void erase(final InvocationContext context, final Long id) {
         con.invokeVoid(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/", "erase"), new Object[] {context, id}, null);
    }
    public Integer getCount(final InvocationContext context, final RoadMaintenanceResultSearchCriteria criteria) {
        // Same unwrapping as save, with the reply read as an Integer.
        Object[] result = con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/", "getCount"), new Object[] {context,  criteria}, Integer.class);
        if ((result == null) || result.length == 0) {
            return null;
        } else {
            return ((Integer) result[0]);
        }
    }
    public SearchResultListRoadMaintenanceResult getList(final InvocationContext context, final RoadMaintenanceResultSearchCriteria criteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/", "getList"), new Object[] {context,  criteria}, SearchResultListRoadMaintenanceResult.class);
        if ((result == null) || result.length == 0) {
            return null;
        } else {
            return ((SearchResultListRoadMaintenanceResult) result[0]);
        }
    }
    public Integer getRowIndex(final InvocationContext context, final RoadMaintenanceResultSearchCriteria criteria, final Long id) {
        // The criteria and id go as the second and third arguments after the context.
        Object[] result = con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/road/maintanence/xsd/", "getRowIndex"), new Object[] {context,  criteria, id}, Integer.class);
        if ((result == null) || result.length == 0) {
            return null;
        } else {
            return ((Integer) result[0]);
        }
    }
    @Override
    public ISearchCriteria _getSearchCriteriaTemplate(){
        // Creates fresh criteria on each call; the field keeps only the latest.
        searchCriteria = new RoadMaintenanceResultSearchCriteria();
        return searchCriteria;
    }
      @Override
      public Long _universalGetId(final Object object) {
          return ((RoadMaintenanceResult) object).getId();
      }
      @Override
      public Integer _universalGetCount(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) {
          // The context is cast through Object to the local InvocationContext and the criteria to
          // RoadMaintenanceResultSearchCriteria. A mismatch throws ClassCastException.
          return getCount((InvocationContext) (Object) context, (RoadMaintenanceResultSearchCriteria) criteria);
      }
      @Override
      public Integer _universalGetRowIndex(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria, final Long id) {
          return getRowIndex((InvocationContext) (Object) context, (RoadMaintenanceResultSearchCriteria) criteria, id);
      }
      @Override
      public ISearchResultList _universalLoadList(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) {
          return getList((InvocationContext) (Object) context, (RoadMaintenanceResultSearchCriteria) criteria);
      }
    /**
    * Get single object by loading a one-element list filtered by id.
    */
      @Override
      public RoadMaintenanceResult _universalGetCurrentObject(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
              // Requires RoadMaintenanceResultSearchCriteria to be a CommonSearchCriteria at
              // runtime.
              CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
              // For id 12 the request carries count 1 and idList [12], then loads through getList.
              _sc.setCount(1); _sc.setIdList(new Long[]{id});
              SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
              // Returns the first object of the list, or null for a null or empty list.
              if (list == null || list.isEmpty()) { return null; } else { return (RoadMaintenanceResult)list.getObjList()[0]; }
      }
      @Override
      public Object _universalSave(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Object entity) {
          // The entity must be a RoadMaintenanceResult. The service's reply, or null, is passed
          // back as Object.
          return save((InvocationContext) (Object) context, (RoadMaintenanceResult) entity);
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
