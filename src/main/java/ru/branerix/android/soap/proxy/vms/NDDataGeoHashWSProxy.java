/*
 * A SOAP client proxy for a geohash data service. Each typed operation names a remote operation in
 * the service's xsd namespace, sends its arguments as named parameters over one shared
 * SOAPConnection and casts the returned Object to the expected type. The constructor must pair
 * packages with XML namespaces before any call is made. The _universal methods meet the generic
 * UniversalListProxy contract by casting generic context, criteria and object arguments to the
 * concrete types and delegating to the typed operations.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DateRange;
import ru.branerix.ws.objects.vms.NDDataGeoHashSearchCriteria;
import ru.branerix.ws.objects.vms.TransportInZone;
import ru.branerix.ws.objects.vms.entities.NDDataGeoHash;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class NDDataGeoHashWSProxy implements UniversalListProxy {
  /**
   * Created once in the constructor and reused by every operation, so it is never null after
   * construction.
   */
  protected SOAPConnection con;
  /**
   * Identifies the service on every invoke; operation names use a separate xsd namespace.
   */
  protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/data/", "NDDataGeoHashWS");

  public NDDataGeoHashWSProxy() {
    // Delegates to the URL constructor with a fixed local default endpoint, so the namespace setup
    // runs here too.
    this("http://localhost:9393/vms-ws/services/");
  }

  public NDDataGeoHashWSProxy(String endPointURL) {
    con = new SOAPConnection(endPointURL);
    // Each package whose types travel in requests or responses is paired with its XML namespace
    // here, before any invoke can run.
    con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
    con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
    con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
    con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
    con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
  }

  public void delete(InvocationContext param0, Long param1) throws SOAPException {
    // The names array and the values array are matched by position; a null result class is passed
    // because the operation returns nothing.
    con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/data/xsd/","delete"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, null);
  }

  public ru.branerix.ws.objects.vms.entities.NDDataGeoHash save(InvocationContext param0, NDDataGeoHash param1) throws SOAPException {
    // The result class passed to invoke matches the cast below; a differently typed reply would
    // fail the cast with ClassCastException.
    Object o = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/data/xsd/","save"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, ru.branerix.ws.objects.vms.entities.NDDataGeoHash.class);
    return (ru.branerix.ws.objects.vms.entities.NDDataGeoHash) o;
  }

  /**
   * A separate remote operation with the same argument shape as delete.
   */
  public void erase(InvocationContext param0, Long param1) throws SOAPException {
    con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/data/xsd/","erase"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, null);
  }

  public Integer getCount(InvocationContext param0, NDDataGeoHashSearchCriteria param1) throws SOAPException {
    Object o = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/data/xsd/","getCount"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, Integer.class);
    return (Integer) o;
  }

  public SearchResultList getList(InvocationContext param0, NDDataGeoHashSearchCriteria param1) throws SOAPException {
    Object o = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/data/xsd/","getList"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, ru.branerix.ws.objects.SearchResultList.class);
    return (ru.branerix.ws.objects.SearchResultList) o;
  }

  /**
   * The record id goes as the third named parameter, after the context and the criteria.
   */
  public Integer getRowIndex(InvocationContext param0, NDDataGeoHashSearchCriteria param1, Long param2) throws SOAPException {
    Object o = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/data/xsd/","getRowIndex"), new String[] {"param0", "param1", "param2"}, new Object[] {param0, param1, param2}, Integer.class);
    return (Integer) o;
  }

  public TransportInZone[] haveBeenInZone(InvocationContext param0, String param1, DateRange param2) throws SOAPException {
    // An array class is passed as the result type, so the reply is cast straight to
    // TransportInZone[].
    Object o = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/data/xsd/","haveBeenInZone"), new String[] {"param0", "param1", "param2"}, new Object[] {param0, param1, param2}, ru.branerix.ws.objects.vms.TransportInZone[].class);
    return (TransportInZone[]) o;
  }


  @Override
  public CommonSearchCriteria _getSearchCriteriaTemplate() {
    // A fresh criteria object each call, so one caller's changes never leak into another's
    // template.
    return new NDDataGeoHashSearchCriteria();
  }

  public Long _universalGetId(Object object) {
    return ((NDDataGeoHash)object).getId();
  }

  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
    // The casts assume callers pass the concrete context and criteria types; other implementations
    // throw ClassCastException.
    return getCount((ru.branerix.ws.objects.InvocationContext) context, (NDDataGeoHashSearchCriteria) criteria);
  }

  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException {
    return getRowIndex((ru.branerix.ws.objects.InvocationContext) context, (NDDataGeoHashSearchCriteria) criteria, id);
  }

  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
    return getList((ru.branerix.ws.objects.InvocationContext) context, (NDDataGeoHashSearchCriteria) criteria);
  }

  @Override
  public NDDataGeoHash _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
    // The template is an NDDataGeoHashSearchCriteria, which lets the cast in _universalLoadList
    // succeed.
    CommonSearchCriteria sc = _getSearchCriteriaTemplate();
    // For id 42 the criteria restricts the search to idList [42], so at most that record is
    // expected back.
    sc.setIdList(new Long[] {id});
    ISearchResultList list = _universalLoadList(context, sc);
    // An empty result gives null rather than an exception; otherwise the first loaded object is
    // returned.
    return (NDDataGeoHash) (list.isEmpty() ? null : list.getObjList()[0]);
  }

  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException {
    // Returns what the service sent back from save, not the object that was passed in.
    return save((ru.branerix.ws.objects.InvocationContext) context, (NDDataGeoHash) object);
  }

  public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
    // Unwraps the generic context and reuses the typed delete call.
    delete((ru.branerix.ws.objects.InvocationContext) context, id);
  }

  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
    // Like _universalDelete, but routed to the remote erase operation.
    erase((ru.branerix.ws.objects.InvocationContext) context, id);
  }


}
