/*
 * Forwards create, read, update and delete calls for TypeOfBridge records to a remote SOAP service
 * through one SOAPConnection. Each typed method builds an operation QName, names its arguments
 * param0, param1 and so on, and passes the class it expects back. The underscore-prefixed methods
 * satisfy the generic UniversalListProxy contract by casting their arguments and calling the typed
 * methods. The connection and service QName are set up at construction and shared by every call
 * afterwards. _universalGetCurrentObject chains the criteria template, the list load and the
 * result check into a single lookup by id.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TypeOfBridge;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TypeOfBridgeWSProxy implements UniversalListProxy {
   /**
    * Built once in the constructor, so an instance talks to one endpoint for its whole life.
    */
   protected SOAPConnection con;
   /**
    * Sent with every invoke to pick the service; the operation QNames below sit under a separate
    * xsd namespace and are created anew on each call.
    */
   protected QName serviceQName = new QName("http://ws.vendor.example/business/vms/directories/typeofbridge/", "TypeOfBridgeWS");

   public TypeOfBridgeWSProxy() {
      // Delegates to the other constructor with a fixed local endpoint, so the namespace
      // registrations run in both cases.
      this("http://localhost:9393/vms-ws/services/");
   }

   public TypeOfBridgeWSProxy(String endPointURL) {
      this.con = new SOAPConnection(endPointURL);
      // Pairs each Java package of the transferred objects with an XML namespace before any invoke
      // can run, so every call shares the same mappings.
      this.con.registerNamespace("ru.branerix.ws.objects", "http://ws.vendor.example/objects/");
      this.con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.vendor.example/objects/core/");
      this.con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.vendor.example/objects/core/entities/");
      this.con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.vendor.example/objects/vms/");
      this.con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.vendor.example/objects/vms/entities/");
   }

   public void delete(InvocationContext param0, Long param1) throws SOAPException {
      // The null result class and the ignored return value mean that only a SOAPException reports
      // a failure.
      this.con.invoke(this.serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typeofbridge/xsd/", "delete"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
   }

   public TypeOfBridge save(InvocationContext param0, TypeOfBridge param1) throws SOAPException {
      // The class argument tells invoke what to build from the reply; the cast throws
      // ClassCastException if invoke returns another type, and a null reply passes through as
      // null.
      Object ret = this.con.invoke(this.serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typeofbridge/xsd/", "save"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, TypeOfBridge.class);
      return (TypeOfBridge)ret;
   }

   public void erase(InvocationContext param0, Long param1) throws SOAPException {
      this.con.invoke(this.serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typeofbridge/xsd/", "erase"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
   }

   public Integer getCount(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
      // The result is boxed, so a null reply fails only when a caller unboxes it.
      Object ret = this.con.invoke(this.serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typeofbridge/xsd/", "getCount"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, Integer.class);
      return (Integer)ret;
   }

   public SearchResultList getList(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
      Object ret = this.con.invoke(this.serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typeofbridge/xsd/", "getList"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, SearchResultList.class);
      return (SearchResultList)ret;
   }

   public Integer getRowIndex(InvocationContext param0, DirectoriesSearchCriteria param1, Long param2) throws SOAPException {
      // The id is sent as a third parameter, after the same context and criteria that getCount and
      // getList take.
      Object ret = this.con.invoke(this.serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typeofbridge/xsd/", "getRowIndex"), new String[]{"param0", "param1", "param2"}, new Object[]{param0, param1, param2}, Integer.class);
      return (Integer)ret;
   }

   public SearchResultList getListWithUrl(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
      Object ret = this.con.invoke(this.serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typeofbridge/xsd/", "getListWithUrl"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, SearchResultList.class);
      return (SearchResultList)ret;
   }

   @Override
   public CommonSearchCriteria _getSearchCriteriaTemplate() {
      // Returns a new instance on every call, so a caller can fill it, as
      // _universalGetCurrentObject does with an id list, without affecting anyone else's criteria.
      return new DirectoriesSearchCriteria();
   }

   public Long _universalGetId(Object object) {
      // Throws ClassCastException for any object that is not a TypeOfBridge, and
      // NullPointerException for null.
      return ((TypeOfBridge)object).getId();
   }

   public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
      // The cast through Object is needed because the interface context type and
      // ru.branerix.ws.objects.InvocationContext are different types. The cast compiles either way,
      // but it throws ClassCastException at run time unless the caller passes the objects type.
      // The criteria cast likewise expects the template's DirectoriesSearchCriteria.
      return this.getCount((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria);
   }

   public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException {
      return this.getRowIndex((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria, id);
   }

   public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
      // Returns the SearchResultList directly, because it is a subtype of ISearchResultList.
      return this.getList((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria);
   }

   @Override
   public TypeOfBridge _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
      // Example: id 42 produces criteria whose id list is [42] and triggers one getList call; the
      // method returns the first element, or null when nothing matched, and ignores any further
      // matches.
      CommonSearchCriteria sc = this._getSearchCriteriaTemplate();
      sc.setIdList(new Long[]{id});
      ISearchResultList list = this._universalLoadList(context, sc);
      return list.isEmpty()?null:(TypeOfBridge)list.getObjList()[0];
   }

   public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException {
      // Passes on whatever save returns, typed as Object to fit the generic interface.
      return this.save((InvocationContext)(Object)context, (TypeOfBridge)entity);
   }

   public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
      this.delete((InvocationContext)(Object)context, id);
   }

   public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
      this.erase((InvocationContext)(Object)context, id);
   }
}
