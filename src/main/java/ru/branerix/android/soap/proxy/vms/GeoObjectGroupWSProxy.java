/*
 * Wraps the remote SOAP service for the group entity in typed Java calls. Each typed operation
 * sends its arguments as parts param0, param1 and so on through one SOAPConnection, under a fixed
 * service name and operation name, and casts the reply to the declared type. The constructor
 * builds the connection and registers the package-to-namespace pairs first. The
 * underscore-prefixed UniversalListProxy methods narrow the generic context, criteria and object
 * types to this service's types and forward to the typed calls, so generic list code can drive
 * this service.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.geo.GeoObjectGroupSearchCriteria;
import ru.branerix.ws.objects.geo.entities.GeoObjectGroup;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class GeoObjectGroupWSProxy implements UniversalListProxy {
  /**
   * The shared connection for all operations. It is assigned once in the constructor.
   */
  protected SOAPConnection con;
  /**
   * Sent as the service name with every invoke. Operation QNames use the same URI with xsd/
   * appended.
   */
  protected QName serviceQName = new QName("http://ws.branerix.ru/business/geo/geoobjectgroup/", "GeoObjectGroupWS");

  public GeoObjectGroupWSProxy() {
    // Uses a fixed endpoint on the local host.
    this("http://localhost:9393/vms-ws/services/");
  }

  public GeoObjectGroupWSProxy(String endPointURL) {
    // Creates the connection before registering namespaces on it. Each call pairs a Java package
    // with the XML namespace for its types.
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
    // Sends null as the result type since the operation returns no value.
    con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/geo/geoobjectgroup/xsd/", "delete"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, null);
  }
  public GeoObjectGroup save(InvocationContext param0, GeoObjectGroup param1) throws SOAPException {
    // The declared class guides how the connection builds the reply. The cast throws
    // ClassCastException if the reply is of another type.
    Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/geo/geoobjectgroup/xsd/", "save"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, GeoObjectGroup.class);
    return (GeoObjectGroup)result;
  }
  public void erase(InvocationContext param0, Long param1) throws SOAPException {
    // Takes the same parts as delete and sends the id as param1. What separates the two is left to
    // the service.
    con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/geo/geoobjectgroup/xsd/", "erase"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, null);
  }
  public Integer getCount(InvocationContext param0, GeoObjectGroupSearchCriteria param1) throws SOAPException {
    Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/geo/geoobjectgroup/xsd/", "getCount"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, Integer.class);
    return (Integer)result;
  }
  public SearchResultList getList(InvocationContext param0, GeoObjectGroupSearchCriteria param1) throws SOAPException {
    Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/geo/geoobjectgroup/xsd/", "getList"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, SearchResultList.class);
    return (SearchResultList)result;
  }
  public Integer getRowIndex(InvocationContext param0, GeoObjectGroupSearchCriteria param1, Long param2) throws SOAPException {
    // Sends the id as a third part, param2, after the criteria.
    Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/geo/geoobjectgroup/xsd/", "getRowIndex"), new String[] {"param0", "param1", "param2"}, new Object[] {param0, param1, param2}, Integer.class);
    return (Integer)result;
  }
  @Override
  public CommonSearchCriteria _getSearchCriteriaTemplate() {
    return new GeoObjectGroupSearchCriteria();
  }

  @Override
  public Long _universalGetId(Object object) {
    // A null argument gives NullPointerException and an object of another type gives
    // ClassCastException.
    return ((GeoObjectGroup)object).getId();
  }

  @Override
  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria) throws SOAPException {
    // Fails with ClassCastException when the criteria is not the group criteria type that
    // _getSearchCriteriaTemplate returns.
    return getCount((InvocationContext)ic, (GeoObjectGroupSearchCriteria)searchCriteria);
  }
  
  @Override
  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria, Long id) throws SOAPException {
    return getRowIndex((InvocationContext)ic, (GeoObjectGroupSearchCriteria) searchCriteria, id);
  }

  @Override
  public ru.branerix.ws.proxy.interfaces.ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria) throws SOAPException {
    // This cast holds only while SearchResultList implements ISearchResultList.
    return (ru.branerix.ws.proxy.interfaces.ISearchResultList)getList((InvocationContext)ic, (GeoObjectGroupSearchCriteria)searchCriteria);
  }

  @Override
  public GeoObjectGroup _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long objectId) throws SOAPException {
    // Loads a single object by id through the list call. For id 7, the criteria's id list becomes
    // {7}.
    CommonSearchCriteria sc = _getSearchCriteriaTemplate();
    sc.setIdList(new Long[]{objectId});
    ISearchResultList resultList = _universalLoadList(ic, sc);
    // Gives null for an empty reply. Otherwise it gives only the first element of the object list.
    return (GeoObjectGroup) (resultList.isEmpty()?null:resultList.getObjList()[0]);
  }

  @Override
  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Object object) throws SOAPException {
    // Returns the object that comes back from save rather than the argument.
    return save((InvocationContext)ic, (GeoObjectGroup)object);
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
