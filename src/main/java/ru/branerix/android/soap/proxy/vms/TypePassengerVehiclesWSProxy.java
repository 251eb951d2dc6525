/*
 * Gives typed and generic access to a remote SOAP service that stores TypePassengerVehicles
 * records, using one SOAPConnection created in the constructor. The typed methods each send one
 * named operation with positional parameters and cast the reply to the class they asked for. The
 * universal methods cast the interface's context, criteria and entity types to the concrete ones
 * and then call the typed methods. A single-record lookup is built from the criteria template and
 * a list load.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TypePassengerVehicles;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TypePassengerVehiclesWSProxy implements UniversalListProxy {
   /**
    * Shared by all calls and fixed at construction, so switching endpoints requires a new proxy.
    */
   protected SOAPConnection con;
   /**
    * Sent with each invoke to pick the service; operation names are separate QNames that every
    * method creates anew.
    */
   protected QName serviceQName = new QName("http://ws.vendor.example/business/vms/directories/typepassengervehicles/", "TypePassengerVehiclesWS");

   public TypePassengerVehiclesWSProxy() {
      // Reuses the URL constructor with a fixed local endpoint, so the namespace setup is never
      // skipped.
      this("http://localhost:9393/vms-ws/services/");
   }

   public TypePassengerVehiclesWSProxy(String endPointURL) {
      this.con = new SOAPConnection(endPointURL);
      // Registers the package-to-namespace pairs once, before any call, so every later invoke uses
      // the same mappings.
      this.con.registerNamespace("ru.branerix.ws.objects", "http://ws.vendor.example/objects/");
      this.con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.vendor.example/objects/core/");
      this.con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.vendor.example/objects/core/entities/");
      this.con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.vendor.example/objects/vms/");
      this.con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.vendor.example/objects/vms/entities/");
   }

   public void delete(InvocationContext param0, Long param1) throws SOAPException {
      // No result class is passed and nothing is returned, so failure shows up only as a
      // SOAPException.
      this.con.invoke(this.serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typepassengervehicles//xsd/", "delete"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
   }

   public TypePassengerVehicles save(InvocationContext param0, TypePassengerVehicles param1) throws SOAPException {
      // Throws ClassCastException if invoke returns something other than TypePassengerVehicles; a
      // null reply is returned unchanged.
      Object ret = this.con.invoke(this.serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typepassengervehicles//xsd/", "save"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, TypePassengerVehicles.class);
      return (TypePassengerVehicles)ret;
   }

   public void erase(InvocationContext param0, Long param1) throws SOAPException {
      this.con.invoke(this.serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typepassengervehicles//xsd/", "erase"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
   }

   public Integer getCount(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
      Object ret = this.con.invoke(this.serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typepassengervehicles//xsd/", "getCount"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, Integer.class);
      // A boxed Integer: a null reply becomes a NullPointerException only where a caller unboxes
      // it.
      return (Integer)ret;
   }

   public SearchResultList getList(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException {
      Object ret = this.con.invoke(this.serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typepassengervehicles//xsd/", "getList"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, SearchResultList.class);
      return (SearchResultList)ret;
   }

   public Integer getRowIndex(InvocationContext param0, DirectoriesSearchCriteria param1, Long param2) throws SOAPException {
      // Takes the same context and criteria as getList, plus the id as param2.
      Object ret = this.con.invoke(this.serviceQName, new QName("http://ws.vendor.example/business/vms/directories/typepassengervehicles//xsd/", "getRowIndex"), new String[]{"param0", "param1", "param2"}, new Object[]{param0, param1, param2}, Integer.class);
      return (Integer)ret;
   }

   @Override
   public CommonSearchCriteria _getSearchCriteriaTemplate() {
      // Each call returns a fresh object, so filling one does not change criteria held by anyone
      // else.
      return new DirectoriesSearchCriteria();
   }

   public Long _universalGetId(Object object) {
      // Fails with ClassCastException for any other entity type, and with NullPointerException for
      // null.
      return ((TypePassengerVehicles)object).getId();
   }

   public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
      // The double cast through Object lets the interface context pass as the objects
      // InvocationContext; it throws ClassCastException at run time if the object is of another
      // class, and criteria must be a DirectoriesSearchCriteria.
      return this.getCount((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria);
   }

   public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException {
      return this.getRowIndex((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria, id);
   }

   public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
      return this.getList((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria);
   }

   @Override
   public TypePassengerVehicles _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
      // Example: id 7 becomes criteria with id list [7], so getList runs once; an empty result
      // yields null, otherwise element 0 is returned and any further matches are dropped.
      CommonSearchCriteria sc = this._getSearchCriteriaTemplate();
      sc.setIdList(new Long[]{id});
      ISearchResultList list = this._universalLoadList(context, sc);
      return list.isEmpty()?null:(TypePassengerVehicles)list.getObjList()[0];
   }

   public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException {
      // The entity must be a TypePassengerVehicles; the saved object is returned as Object.
      return this.save((InvocationContext)(Object)context, (TypePassengerVehicles)entity);
   }

   public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
      this.delete((InvocationContext)(Object)context, id);
   }

   public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
      this.erase((InvocationContext)(Object)context, id);
   }
}
