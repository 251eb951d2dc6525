/*
 * Wraps the remote SOAP service for the layer entity in typed Java calls. Each typed operation
 * packs its arguments into parts param0, param1 and so on, sends them through one SOAPConnection
 * under a fixed service name and operation name, and casts the reply to the declared type. The
 * constructor creates the connection and registers package-to-namespace pairs before any call. The
 * underscore-prefixed UniversalListProxy methods cast the generic context, criteria and object
 * types to this service's types and forward to the typed operations, so generic list code works
 * with this service.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.geo.GeoObjectLayerSearchCriteria;
import ru.branerix.ws.objects.geo.entities.GeoObjectLayer;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class GeoObjectLayerWSProxy implements UniversalListProxy {
  /**
   * The one connection every call uses. It is set in the constructor and not reassigned by this
   * class.
   */
  protected SOAPConnection con;
  /**
   * Passed as the service name in each invoke. Operation names sit under the same URI with xsd/
   * added.
   */
  protected QName serviceQName = new QName("http://ws.branerix.ru/business/geo/geoobjectlayer/", "GeoObjectLayerWS");

  public GeoObjectLayerWSProxy() {
    // Falls back to a fixed endpoint on the local host.
    this("http://localhost:9393/vms-ws/services/");
  }

  public GeoObjectLayerWSProxy(String endPointURL) {
    // The connection must exist before the namespace registrations below. Each registration pairs
    // a Java package with the XML namespace of its types.
    con = new SOAPConnection(endPointURL);
    con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
    con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
    con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
    con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
    con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    con.registerNamespace("ru.branerix.ws.objects.geo", "http://ws.branerix.ru/objects/geo/");
    con.registerNamespace("ru.branerix.ws.objects.geo.entities", "http://ws.branerix.ru/objects/geo/entities/");
  }

  public void delete(InvocationContext param0, Long param1) throws SOAPException {
    // The null result type marks an operation with no return value.
    con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/geo/geoobjectlayer/xsd/", "delete"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, null);
  }
  public GeoObjectLayer save(InvocationContext param0, GeoObjectLayer param1) throws SOAPException {
    // The class argument decides what the connection builds from the reply. A mismatch surfaces as
    // ClassCastException at this cast.
    Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/geo/geoobjectlayer/xsd/", "save"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, GeoObjectLayer.class);
    return (GeoObjectLayer)result;
  }
  public void erase(InvocationContext param0, Long param1) throws SOAPException {
    // Mirrors delete, with the id sent as param1. The service decides how erase differs from
    // delete.
    con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/geo/geoobjectlayer/xsd/", "erase"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, null);
  }
  public Integer getCount(InvocationContext param0, GeoObjectLayerSearchCriteria param1) throws SOAPException {
    Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/geo/geoobjectlayer/xsd/", "getCount"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, Integer.class);
    return (Integer)result;
  }
  public SearchResultList getList(InvocationContext param0, GeoObjectLayerSearchCriteria param1) throws SOAPException {
    Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/geo/geoobjectlayer/xsd/", "getList"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, SearchResultList.class);
    return (SearchResultList)result;
  }
  public Integer getRowIndex(InvocationContext param0, GeoObjectLayerSearchCriteria param1, Long param2) throws SOAPException {
    // Adds the id as param2 after the criteria, giving three parts.
    Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/geo/geoobjectlayer/xsd/", "getRowIndex"), new String[] {"param0", "param1", "param2"}, new Object[] {param0, param1, param2}, Integer.class);
    return (Integer)result;
  }
  @Override
  public CommonSearchCriteria _getSearchCriteriaTemplate() {
    return new GeoObjectLayerSearchCriteria();
  }

  @Override
  public Long _universalGetId(Object object) {
    // Throws NullPointerException for null and ClassCastException for an object that is not a
    // layer.
    return ((GeoObjectLayer)object).getId();
  }

  @Override
  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria) throws SOAPException {
    // The criteria must be the layer criteria type from _getSearchCriteriaTemplate, or the cast
    // throws ClassCastException.
    return getCount((InvocationContext)ic, (GeoObjectLayerSearchCriteria)searchCriteria);
  }
  
  @Override
  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria, Long id) throws SOAPException {
    return getRowIndex((InvocationContext)ic, (GeoObjectLayerSearchCriteria) searchCriteria, id);
  }

  @Override
  public ru.branerix.ws.proxy.interfaces.ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria) throws SOAPException {
    // Depends on SearchResultList implementing ISearchResultList for this cast to succeed.
    return (ru.branerix.ws.proxy.interfaces.ISearchResultList)getList((InvocationContext)ic, (GeoObjectLayerSearchCriteria)searchCriteria);
  }

  @Override
  public GeoObjectLayer _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long objectId) throws SOAPException {
    // Looks up one object by id using the list call. For id 3, the id list is set to {3}.
    CommonSearchCriteria sc = _getSearchCriteriaTemplate();
    sc.setIdList(new Long[]{objectId});
    ISearchResultList resultList = _universalLoadList(ic, sc);
    // Returns null if nothing matches. Otherwise it returns the first element of the object list.
    return (GeoObjectLayer) (resultList.isEmpty()?null:resultList.getObjList()[0]);
  }

  @Override
  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Object object) throws SOAPException {
    // The result is what the service returns from save, not the object that was passed in.
    return save((InvocationContext)ic, (GeoObjectLayer)object);
  }

  @Override
  public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) throws SOAPException {
    delete((InvocationContext)ic, id);
  }

  @Override
  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) throws SOAPException {
    erase((InvocationContext)ic, id);
  }

}
