/*
 * Read-only client proxy for the RoadMaintenanceResultUIWS SOAP service, offering only count, list
 * and row-index calls. Each call wraps its arguments in an Object array for the shared
 * ServicesConnection and unwraps the first element of the reply. Its UniversalListProxy
 * implementation delegates count, row index, list loading and single-object lookup to those calls,
 * while save, delete and erase always throw UniversalProxyException. It takes the same
 * RoadMaintenanceResultSearchCriteria type as RoadMaintenanceResultWSProxy but returns
 * RoadMaintenanceResultUI rows.
 */
package ru.branerix.client.soap.proxy.vms;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RoadMaintenanceResultSearchCriteria;
import ru.branerix.ws.objects.vms.RoadMaintenanceResultUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings({"unused", "unchecked"})
public class RoadMaintenanceResultUIWSProxy implements UniversalListProxy {
    // This namespace ends in "/ui/", separate from the one used by the RoadMaintenanceByLot and
    // RoadMaintenanceResult services. Operations use it with "xsd/" appended.
    public static final javax.xml.namespace.QName SERVICE_QNAME = new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/road/maintanence/ui/", "RoadMaintenanceResultUIWS");
    protected ServicesConnection con;

    // Overwritten with a fresh object by each _getSearchCriteriaTemplate call.
    private RoadMaintenanceResultSearchCriteria searchCriteria;

    public RoadMaintenanceResultUIWSProxy(ServicesConnection con) {
        this.con = con;
    }
    // Concrete class token used to read getList replies.
    public static final class SearchResultListRoadMaintenanceResultUI extends SearchResultList<RoadMaintenanceResultUI> {}

    public Integer getCount(final InvocationContext context, final RoadMaintenanceResultSearchCriteria criteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/road/maintanence/ui/xsd/", "getCount"), new Object[] {context,  criteria}, Integer.class);
        // A null or empty reply maps to null. Otherwise element 0 is the count.
        if ((result == null) || result.length == 0) {
            return null;
        } else {
            return ((Integer) result[0]);
        }
    }
    public SearchResultListRoadMaintenanceResultUI getList(final InvocationContext context, final RoadMaintenanceResultSearchCriteria criteria) {
        // The reply is read as SearchResultListRoadMaintenanceResultUI and returned as is, or null
        // when empty.
        Object[] result = con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/road/maintanence/ui/xsd/", "getList"), new Object[] {context,  criteria}, SearchResultListRoadMaintenanceResultUI.class);
        if ((result == null) || result.length == 0) {
            return null;
        } else {
            return ((SearchResultListRoadMaintenanceResultUI) result[0]);
        }
    }
    public Integer getRowIndex(final InvocationContext context, final RoadMaintenanceResultSearchCriteria criteria, final Long id) {
        // Sends the id as a third argument after the context and criteria, with the same
        // null-on-empty unwrapping.
        Object[] result = con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/road/maintanence/ui/xsd/", "getRowIndex"), new Object[] {context,  criteria, id}, Integer.class);
        if ((result == null) || result.length == 0) {
            return null;
        } else {
            return ((Integer) result[0]);
        }
    }
    @Override
    public ISearchCriteria _getSearchCriteriaTemplate(){
        searchCriteria = new RoadMaintenanceResultSearchCriteria();
        return searchCriteria;
    }
      @Override
      public Long _universalGetId(final Object object) {
          // The object must be a RoadMaintenanceResultUI, or a ClassCastException is thrown.
          return ((RoadMaintenanceResultUI) object).getId();
      }
      @Override
      public Integer _universalGetCount(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) {
          // Casting through Object lets the compiler accept the conversion between the two
          // InvocationContext types. A context of any other runtime type throws
          // ClassCastException.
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
      public RoadMaintenanceResultUI _universalGetCurrentObject(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
              CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
              // Asks for one row with the id in idList; for example, id 5 gives count 1 and idList
              // [5].
              _sc.setCount(1); _sc.setIdList(new Long[]{id});
              SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
              // A null or empty list gives null. Otherwise the first object is cast to
              // RoadMaintenanceResultUI.
              if (list == null || list.isEmpty()) { return null; } else { return (RoadMaintenanceResultUI)list.getObjList()[0]; }
      }
      @Override
      public Object _universalSave(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Object entity) {
          // No save operation is offered, so the universal save fails at once without contacting
          // the service. Delete and erase below behave the same way.
          throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.vms.road.maintanence.RoadMaintenanceResultUIWSI");
      }
      @Override
      public void _universalDelete(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
          throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.vms.road.maintanence.RoadMaintenanceResultUIWSI");
      }
      @Override
      public void _universalErase(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
          throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.vms.road.maintanence.RoadMaintenanceResultUIWSI");
      }
}
