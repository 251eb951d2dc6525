/*
 * Wraps a remote SOAP service for TypePedestrianCrossing records behind typed methods and the
 * generic UniversalListProxy methods. Every typed method sends its arguments through the shared
 * SOAPConnection as param0, param1 and so on, under an operation QName, and casts the reply to the
 * class it requested. The universal methods cast the interface types to the concrete ones and
 * delegate to the typed methods. The connection and its namespace mappings have to exist before
 * any call, which the constructors guarantee. Single-object lookup combines the criteria template
 * with a list load.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TypePedestrianCrossing;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TypePedestrianCrossingWSProxy implements UniversalListProxy {
   /**
    * Created in the constructor and reused by every call, so one proxy always targets the same
    * endpoint.
    */
   protected SOAPConnection con;
   /**
    * Identifies the service on each invoke; each operation gets its own QName under a related xsd
    * namespace, created per call.
    */
   protected QName serviceQName = new QName("http://ws.vendor.example/business/vms/directories/typepedestriancrossing/", "TypePedestrianCrossingWS");

   public TypePedestrianCrossingWSProxy() {
      // Routes through the URL constructor with a fixed local endpoint, so the namespace
      // registrations always run.
      this("http://localhost:9393/vms-ws/services/");
   }

   public TypePedestrianCrossingWSProxy(String endPointURL) {
      this.con = new SOAPConnection(endPointURL);
      // Maps each Java package of the transferred objects to an XML namespace on the connection
      // before any call can use it.
      this.con.registerNamespace("ru.branerix.ws.objects", "http://ws.vendor.example/objects/");
      this.con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.vendor.example/objects/core/");
      this.con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.vendor.example/objects/core/entities/");
      this.con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.vendor.example/objects/vms/");
      this.con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.vendor.example/objects/vms/entities/");
   }

   public void delete(InvocationContext param0, Long param1) throws SOAPException {
      // With a null result class and no return value, a SOAPException is the only sign of failure.
      this.con.invoke(this.serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typepedestriancrossing/xsd/", "delete"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
   }

   public TypePedestrianCrossing save(InvocationContext param0, TypePedestrianCrossing param1) throws SOAPException {
      // The cast throws ClassCastException if invoke returns another type, while a null reply
      // comes back as null.
      Object ret = this.con.invoke(this.serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typepedestriancrossing/xsd/", "save"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, TypePedestrianCrossing.class);
      return (TypePedestrianCrossing)ret;
   }

   public void erase(InvocationContext param0, Long param1) throws SOAPException {
      this.con.invoke(this.serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typepedestriancrossing/xsd/", "erase"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
   }

   public Integer getCount(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
      Object ret = this.con.invoke(this.serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typepedestriancrossing/xsd/", "getCount"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, Integer.class);
      // A boxed result, so a null reply causes a NullPointerException only when a caller unboxes
      // it.
      return (Integer)ret;
   }

   public SearchResultList getList(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
      Object ret = this.con.invoke(this.serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typepedestriancrossing/xsd/", "getList"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, SearchResultList.class);
      return (SearchResultList)ret;
   }

   public Integer getRowIndex(InvocationContext param0, DirectoriesSearchCriteria param1, Long param2) throws SOAPException {
      // The id goes as param2, after the context and criteria that getList also takes.
      Object ret = this.con.invoke(this.serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typepedestriancrossing/xsd/", "getRowIndex"), new String[]{"param0", "param1", "param2"}, new Object[]{param0, param1, param2}, Integer.class);
      return (Integer)ret;
   }

   public SearchResultList getListWithUrl(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
      // Same arguments and result class as getList; only the operation name differs.
      Object ret = this.con.invoke(this.serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typepedestriancrossing/xsd/", "getListWithUrl"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, SearchResultList.class);
      return (SearchResultList)ret;
   }

   @Override
   public CommonSearchCriteria _getSearchCriteriaTemplate() {
      // A new object per call, so one caller's changes, such as setting an id list, never reach
      // another caller.
      return new DirectoriesSearchCriteria();
   }

   public Long _universalGetId(Object object) {
      // ClassCastException for other entity types, NullPointerException for null.
      return ((TypePedestrianCrossing)object).getId();
   }

   public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
      // Context is cast through Object because the interface type and
      // ru.branerix.ws.objects.InvocationContext are separate types. A wrong runtime class fails with
      // ClassCastException. Criteria must be a DirectoriesSearchCriteria, which is what
      // _getSearchCriteriaTemplate supplies.
      return this.getCount((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria);
   }

   public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException {
      return this.getRowIndex((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria, id);
   }

   public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
      // The SearchResultList is returned as-is because it is a subtype of ISearchResultList.
      return this.getList((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria);
   }

   @Override
   public TypePedestrianCrossing _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
      // Example: id 15 becomes criteria with id list [15] and one getList call; null means no
      // match, otherwise element 0 is returned and any later elements are ignored.
      CommonSearchCriteria sc = this._getSearchCriteriaTemplate();
      sc.setIdList(new Long[]{id});
      ISearchResultList list = this._universalLoadList(context, sc);
      return list.isEmpty()?null:(TypePedestrianCrossing)list.getObjList()[0];
   }

   public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException {
      // Entity must be a TypePedestrianCrossing; the saved object is returned typed as Object.
      return this.save((InvocationContext)(Object)context, (TypePedestrianCrossing)entity);
   }

   public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
      // Delete and erase send the same context and id to differently named operations, and the
      // client does no extra work for either.
      this.delete((InvocationContext)(Object)context, id);
   }

   public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
      this.erase((InvocationContext)(Object)context, id);
   }
}
