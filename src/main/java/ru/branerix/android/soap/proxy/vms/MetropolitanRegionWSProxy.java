/*
 * Client-side proxy for one remote SOAP service that manages MetropolitanRegion records. Each
 * typed method packs an invocation context and its arguments into a named-parameter call on one
 * shared SOAPConnection and casts the reply to the expected type. The _universal methods map the
 * generic list-proxy interface onto the typed methods by casting their loosely typed arguments.
 * That lets generic list code count, page, locate, load, save, delete and erase records without
 * knowing the entity type. The connection and its namespace mappings are built once in the
 * constructor and reused by every later call.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.MetropolitanRegion;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class MetropolitanRegionWSProxy implements UniversalListProxy {
   /**
    * Created in the constructor and shared by every remote call this proxy makes.
    */
   protected SOAPConnection con;
   /**
    * Passed as the first argument of every invoke; operation names are qualified with a separate
    * namespace ending in xsd/.
    */
   protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/metropolitainregion/", "MetropolitanRegionWS");

   public MetropolitanRegionWSProxy() {
      // Uses a fixed local endpoint when the caller supplies none.
      this("http://localhost:9393/vms-ws/services/");
   }

   public MetropolitanRegionWSProxy(String endPointURL) {
      con = new SOAPConnection(endPointURL);
      // Each call pairs a Java package of transferred objects with an XML namespace URI, one
      // package per line; all five are in place before any method can invoke.
      con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
      con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
      con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
      con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
      con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
   }

   public void delete(InvocationContext context, Long id) throws SOAPException {
      // Names and values are matched by position, so param0 is the context and param1 the id. Null
      // is passed as the expected result type and nothing is returned.
      con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/metropolitainregion/xsd/", "delete"), new String[]{"param0", "param1"}, new Object[]{context, id}, (Class)null);
   }

   public MetropolitanRegion save(InvocationContext context, MetropolitanRegion entity) throws SOAPException {
      // Returns the object sent back by the server rather than the argument, cast to
      // MetropolitanRegion.
      Object result = con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/metropolitainregion/xsd/", "save"), new String[]{"param0", "param1"}, new Object[]{context, entity}, MetropolitanRegion.class);
      return (MetropolitanRegion)result;
   }

   public void erase(InvocationContext context, Long id) throws SOAPException {
      // Same request shape as delete, differing only in the operation name, so any difference
      // between the two is decided by the server.
      con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/metropolitainregion/xsd/", "erase"), new String[]{"param0", "param1"}, new Object[]{context, id}, (Class)null);
   }

   public Integer getCount(InvocationContext context, DirectoriesSearchCriteria criteria) throws SOAPException {
      Object result = con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/metropolitainregion/xsd/", "getCount"), new String[]{"param0", "param1"}, new Object[]{context, criteria}, Integer.class);
      return (Integer)result;
   }

   public SearchResultList getList(InvocationContext context, DirectoriesSearchCriteria criteria) throws SOAPException {
      Object result = con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/metropolitainregion/xsd/", "getList"), new String[]{"param0", "param1"}, new Object[]{context, criteria}, SearchResultList.class);
      return (SearchResultList)result;
   }

   public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, Long id) throws SOAPException {
      // The only three-parameter call here: context, criteria and the id whose position is asked
      // for.
      Object result = con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/metropolitainregion/xsd/", "getRowIndex"), new String[]{"param0", "param1", "param2"}, new Object[]{context, criteria, id}, Integer.class);
      return (Integer)result;
   }

   public CommonSearchCriteria _getSearchCriteriaTemplate() {
      // A fresh DirectoriesSearchCriteria, the one criteria type the _universal casts below
      // accept.
      return new DirectoriesSearchCriteria();
   }

   public Long _universalGetId(Object object) {
      return ((MetropolitanRegion)object).getId();
   }

   public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
      // The cast through Object always compiles between the two context types, but throws
      // ClassCastException at run time unless the object really is the ws.objects
      // InvocationContext. The criteria cast fails for anything not built as
      // DirectoriesSearchCriteria.
      return this.getCount((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria);
   }

   public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException {
      return this.getRowIndex((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria, id);
   }

   public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
      return this.getList((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria);
   }

   public MetropolitanRegion _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
      CommonSearchCriteria sc = this._getSearchCriteriaTemplate();
      // Example: id 42 gives a criteria whose id list is [42], which is then loaded through the
      // generic list path.
      sc.setIdList(new Long[]{id});
      ISearchResultList list = this._universalLoadList(context, sc);
      // An empty result yields null; if several rows come back, only the first is returned.
      return list.isEmpty() ? null : (MetropolitanRegion)list.getObjList()[0];
   }

   public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException {
      // Throws ClassCastException unless entity is a MetropolitanRegion.
      return this.save((InvocationContext)(Object)context, (MetropolitanRegion)entity);
   }

   public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
      this.delete((InvocationContext)(Object)context, id);
   }

   public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
      this.erase((InvocationContext)(Object)context, id);
   }
}
