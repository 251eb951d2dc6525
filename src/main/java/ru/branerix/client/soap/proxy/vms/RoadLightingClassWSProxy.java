/*
 * Client-side proxy for the RoadLightingClassWS SOAP service. Each typed method packs its
 * arguments into an Object array and passes them to the shared ServicesConnection, together with
 * the service QName and an operation QName. It then unwraps the first element of the reply. The
 * underscore-prefixed methods implement UniversalListProxy by casting the generic context,
 * criteria and entity types to the concrete ones and delegating to the typed methods.
 * _universalGetCurrentObject combines the criteria template with getList to fetch one entity by
 * id, and it replaces the stored searchCriteria as a side effect.
 */
package ru.branerix.client.soap.proxy.vms;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadLightingClass;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings({"unused", "unchecked"})
public class RoadLightingClassWSProxy implements UniversalListProxy {
    // Qualified name of the remote service. Every operation below is addressed with a second QName
    // whose namespace is this one with "xsd/" appended and whose local part is the operation name.
    public static final javax.xml.namespace.QName SERVICE_QNAME = new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/directories/roadlightingclass/", "RoadLightingClassWS");
    // Supplied by the constructor and used for every remote call. The class never reassigns it or
    // checks it for null.
    protected ServicesConnection con;

    // Holds the criteria most recently created by _getSearchCriteriaTemplate; each call to that
    // method replaces it.
    private DirectoriesSearchCriteria searchCriteria;

    public RoadLightingClassWSProxy(ServicesConnection con) {
        this.con = con;
    }
    // Concrete subclass that fixes the generic element type, so getList and getListWithUrl can
    // pass a plain class token to con.invoke as the expected result type.
    public static final class SearchResultListRoadLightingClass extends SearchResultList<RoadLightingClass> {}

    public void delete(final InvocationContext context, final Long id) {
         // delete and erase send the same arguments and differ here only in the operation name.
         // The null last argument gives no result type, since nothing is returned.
         con.invokeVoid(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/directories/roadlightingclass/xsd/", "delete"), new Object[] {context, id}, null);
    }
    public RoadLightingClass save(final InvocationContext context, final RoadLightingClass roadLightingClass) {
        Object[] result = con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/directories/roadlightingclass/xsd/", "save"), new Object[] {context,  roadLightingClass}, RoadLightingClass.class);
        // A null or empty reply maps to null. Otherwise element 0 is the result, and it must be a
        // RoadLightingClass or the cast throws ClassCastException.
        if ((result == null) || result.length == 0) {
            return null;
        } else {
            return ((RoadLightingClass) result[0]);
        }
    }
    public void erase(final InvocationContext context, final Long id) {
         con.invokeVoid(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/directories/roadlightingclass/xsd/", "erase"), new Object[] {context, id}, null);
    }
    public Integer getCount(final InvocationContext context, final DirectoriesSearchCriteria criteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/directories/roadlightingclass/xsd/", "getCount"), new Object[] {context,  criteria}, Integer.class);
        if ((result == null) || result.length == 0) {
            return null;
        } else {
            return ((Integer) result[0]);
        }
    }
    // Same call shape as getCount, but the reply is read as SearchResultListRoadLightingClass. It
    // returns null when the service returns nothing.
    public SearchResultListRoadLightingClass getList(final InvocationContext context, final DirectoriesSearchCriteria criteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/directories/roadlightingclass/xsd/", "getList"), new Object[] {context,  criteria}, SearchResultListRoadLightingClass.class);
        if ((result == null) || result.length == 0) {
            return null;
        } else {
            return ((SearchResultListRoadLightingClass) result[0]);
        }
    }
    // The id is sent as a third argument after the context and criteria. The Integer reply is
    // passed through, or null when the reply is empty.
    public Integer getRowIndex(final InvocationContext context, final DirectoriesSearchCriteria criteria, final Long id) {
        Object[] result = con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/directories/roadlightingclass/xsd/", "getRowIndex"), new Object[] {context,  criteria, id}, Integer.class);
        if ((result == null) || result.length == 0) {
            return null;
        } else {
            return ((Integer) result[0]);
        }
    }
    // Identical to getList except for the operation name. It is not reached by the universal
    // methods below, which load through getList.
    public SearchResultListRoadLightingClass getListWithUrl(final InvocationContext context, final DirectoriesSearchCriteria criteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/directories/roadlightingclass/xsd/", "getListWithUrl"), new Object[] {context,  criteria}, SearchResultListRoadLightingClass.class);
        if ((result == null) || result.length == 0) {
            return null;
        } else {
            return ((SearchResultListRoadLightingClass) result[0]);
        }
    }
    @Override
    public ISearchCriteria _getSearchCriteriaTemplate(){
        // A fresh criteria object is created on every call, so a caller can modify the returned
        // template without touching earlier ones. The field keeps only the latest.
        searchCriteria = new DirectoriesSearchCriteria();
        return searchCriteria;
    }
      @Override
      public Long _universalGetId(final Object object) {
          // Throws ClassCastException for anything other than a RoadLightingClass.
          return ((RoadLightingClass) object).getId();
      }
      @Override
      public Integer _universalGetCount(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) {
          // Casting through Object lets the compiler accept the conversion between the two
          // InvocationContext types. At runtime the context must be an
          // ru.branerix.ws.objects.InvocationContext and the criteria a DirectoriesSearchCriteria,
          // or a ClassCastException is thrown.
          return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
      }
      @Override
      public Integer _universalGetRowIndex(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria, final Long id) {
          return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria, id);
      }
      @Override
      public ISearchResultList _universalLoadList(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) {
          return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
      }
    /**
    * Get single object by loading a one-element list filtered by id.
    */
      @Override
      public RoadLightingClass _universalGetCurrentObject(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
              // The cast is checked at runtime and succeeds only if DirectoriesSearchCriteria is a
              // CommonSearchCriteria.
              CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
              // For id 42 the request carries count 1 and idList [42], so at most one row is asked
              // for. A null id is still wrapped into a one-element array.
              _sc.setCount(1); _sc.setIdList(new Long[]{id});
              SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
              // A null or empty list yields null. Otherwise the first element of getObjList is
              // returned, and matching it to the id is left to the service.
              if (list == null || list.isEmpty()) { return null; } else { return (RoadLightingClass)list.getObjList()[0]; }
      }
      @Override
      public Object _universalSave(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Object entity) {
          // The entity must be a RoadLightingClass. The object returned by save, or null, is
          // passed back.
          return save((InvocationContext) (Object) context, (RoadLightingClass) entity);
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
