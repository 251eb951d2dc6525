/*
 * Client proxy for a remote SOAP service managing Municipality records. Each typed method makes
 * one invoke on a shared SOAPConnection, listing parameter names and values in matching order and
 * giving the class to cast the reply to. The _universal methods adapt the generic list-proxy
 * interface by casting its context, criteria and entity arguments to the concrete types and
 * delegating. _universalGetCurrentObject fetches one record by id through the list call. The
 * connection and its package-to-namespace mappings are created in the constructor and reused by
 * all calls.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.MunicipalitySearchCriteria;
import ru.branerix.ws.objects.vms.entities.Municipality;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class MunicipalityWSProxy implements UniversalListProxy {
   /**
    * Shared by all calls; prepared with namespace mappings in the constructor.
    */
   protected SOAPConnection con;
   /**
    * Sent as the service name on every invoke; operation names take the same namespace plus xsd/.
    */
   protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/subject/municipality/", "MunicipalityWS");

   public MunicipalityWSProxy() {
      // Supplies a fixed local endpoint when none is given.
      this("http://localhost:9393/vms-ws/services/");
   }

   public MunicipalityWSProxy(String endPointURL) {
      con = new SOAPConnection(endPointURL);
      // Registers one Java package per line against its XML namespace URI before any call is
      // possible.
      con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
      con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
      con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
      con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
      con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
   }

   public void delete(InvocationContext context, Long id) throws SOAPException {
      // Positional pairing: param0 is the context, param1 the id. The null result type leaves
      // nothing to return.
      con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/subject/municipality/xsd/", "delete"), new String[]{"param0", "param1"}, new Object[]{context, id}, (Class)null);
   }

   public Municipality save(InvocationContext context, Municipality entity) throws SOAPException {
      // Returns the server's reply cast to Municipality, not the argument that was sent.
      Object result = con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/subject/municipality/xsd/", "save"), new String[]{"param0", "param1"}, new Object[]{context, entity}, Municipality.class);
      return (Municipality)result;
   }

   public void erase(InvocationContext context, Long id) throws SOAPException {
      // Shaped exactly like delete apart from the operation name.
      con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/subject/municipality/xsd/", "erase"), new String[]{"param0", "param1"}, new Object[]{context, id}, (Class)null);
   }

   public Integer getCount(InvocationContext context, MunicipalitySearchCriteria criteria) throws SOAPException {
      Object result = con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/subject/municipality/xsd/", "getCount"), new String[]{"param0", "param1"}, new Object[]{context, criteria}, Integer.class);
      return (Integer)result;
   }

   public SearchResultList getList(InvocationContext context, MunicipalitySearchCriteria criteria) throws SOAPException {
      Object result = con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/subject/municipality/xsd/", "getList"), new String[]{"param0", "param1"}, new Object[]{context, criteria}, SearchResultList.class);
      return (SearchResultList)result;
   }

   public Integer getRowIndex(InvocationContext context, MunicipalitySearchCriteria criteria, Long id) throws SOAPException {
      // Takes three values: context, criteria and the id to locate.
      Object result = con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/subject/municipality/xsd/", "getRowIndex"), new String[]{"param0", "param1", "param2"}, new Object[]{context, criteria, id}, Integer.class);
      return (Integer)result;
   }

   public CommonSearchCriteria _getSearchCriteriaTemplate() {
      // Returns the MunicipalitySearchCriteria type that every _universal criteria cast requires.
      return new MunicipalitySearchCriteria();
   }

   public Long _universalGetId(Object object) {
      return ((Municipality)object).getId();
   }

   public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
      // The double cast through Object compiles for any context object but throws
      // ClassCastException at run time if it is not the ws.objects InvocationContext. Criteria of
      // any other type fail the same way.
      return this.getCount((InvocationContext)(Object)context, (MunicipalitySearchCriteria)criteria);
   }

   public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException {
      return this.getRowIndex((InvocationContext)(Object)context, (MunicipalitySearchCriteria)criteria, id);
   }

   public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
      return this.getList((InvocationContext)(Object)context, (MunicipalitySearchCriteria)criteria);
   }

   public Municipality _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
      CommonSearchCriteria sc = this._getSearchCriteriaTemplate();
      // For id 15 the id list is [15], so the list call is limited to that record.
      sc.setIdList(new Long[]{id});
      ISearchResultList list = this._universalLoadList(context, sc);
      // Returns null for an empty list, otherwise only the first entry.
      return list.isEmpty() ? null : (Municipality)list.getObjList()[0];
   }

   public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException {
      // Throws ClassCastException unless entity is a Municipality.
      return this.save((InvocationContext)(Object)context, (Municipality)entity);
   }

   public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
      this.delete((InvocationContext)(Object)context, id);
   }

   public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
      this.erase((InvocationContext)(Object)context, id);
   }
}
