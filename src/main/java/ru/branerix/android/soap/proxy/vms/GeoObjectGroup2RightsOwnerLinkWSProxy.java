/*
 * Exposes one remote SOAP service as plain Java calls for the rights-owner link entity. Each typed
 * operation puts its arguments into named parts param0, param1 and so on, hands them with a fixed
 * service name and operation name to a shared SOAPConnection, and casts the reply to the declared
 * return type. The constructor creates that connection and registers the package-to-namespace
 * pairs, so the connection is set up before any operation can run. The underscore-prefixed methods
 * implement UniversalListProxy by casting the generic context, criteria and object types down to
 * this service's concrete types and forwarding to the typed operations.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.geo.GeoObjectGroup2RightsOwnerLinkSearchCriteria;
import ru.branerix.ws.objects.geo.entities.GeoObjectGroup2RightsOwnerLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class GeoObjectGroup2RightsOwnerLinkWSProxy implements UniversalListProxy {
  /**
   * Every operation goes through this one connection. It is created in the constructor and this
   * class never replaces it.
   */
  protected SOAPConnection con;
  /**
   * Every invoke passes this service name. Operation names use a sibling namespace made by adding
   * xsd/ to this URI.
   */
  protected QName serviceQName = new QName("http://ws.branerix.ru/business/geo/geoobject/link/", "GeoObjectGroup2RightsOwnerLinkWS");

  public GeoObjectGroup2RightsOwnerLinkWSProxy() {
    // Delegates to the endpoint constructor with a fixed local endpoint, so calls go to a service
    // on the same host.
    this("http://localhost:9393/vms-ws/services/");
  }

  public GeoObjectGroup2RightsOwnerLinkWSProxy(String endPointURL) {
    // The namespace registrations below need this connection to exist first. Each pairs a Java
    // package with the XML namespace of its types, covering the base, core, vms and geo packages
    // and their entities subpackages.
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
    // Passes null as the result type because the operation returns nothing, and the value of
    // invoke is ignored.
    con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/geo/geoobject/link/xsd/", "delete"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, null);
  }
  public GeoObjectGroup2RightsOwnerLink save(InvocationContext param0, GeoObjectGroup2RightsOwnerLink param1) throws SOAPException {
    // The class argument tells the connection what to build from the reply. The cast throws
    // ClassCastException if it builds anything else.
    Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/geo/geoobject/link/xsd/", "save"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, GeoObjectGroup2RightsOwnerLink.class);
    return (GeoObjectGroup2RightsOwnerLink)result;
  }
  public void erase(InvocationContext param0, Long param1) throws SOAPException {
    // Same shape as delete, with the id sent as param1. How the two operations differ is decided
    // by the service.
    con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/geo/geoobject/link/xsd/", "erase"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, null);
  }
  public Integer getCount(InvocationContext param0, GeoObjectGroup2RightsOwnerLinkSearchCriteria param1) throws SOAPException {
    Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/geo/geoobject/link/xsd/", "getCount"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, Integer.class);
    return (Integer)result;
  }
  public GeoObjectGroup2RightsOwnerLink[] getRights4User(InvocationContext param0, Long param1) throws SOAPException {
    // The reply is expected to be an array, so the array class is passed rather than the element
    // class.
    Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/geo/geoobject/link/xsd/", "getRights4User"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, GeoObjectGroup2RightsOwnerLink[].class);
    return (GeoObjectGroup2RightsOwnerLink[])result;
  }
  public SearchResultList getList(InvocationContext param0, GeoObjectGroup2RightsOwnerLinkSearchCriteria param1) throws SOAPException {
    Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/geo/geoobject/link/xsd/", "getList"), new String[] {"param0", "param1"}, new Object[] {param0, param1}, SearchResultList.class);
    return (SearchResultList)result;
  }
  public Integer getRowIndex(InvocationContext param0, GeoObjectGroup2RightsOwnerLinkSearchCriteria param1, Long param2) throws SOAPException {
    // Sends three parts, with the id as param2 after the criteria.
    Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/geo/geoobject/link/xsd/", "getRowIndex"), new String[] {"param0", "param1", "param2"}, new Object[] {param0, param1, param2}, Integer.class);
    return (Integer)result;
  }
  @Override
  public CommonSearchCriteria _getSearchCriteriaTemplate() {
    return new GeoObjectGroup2RightsOwnerLinkSearchCriteria();
  }

  @Override
  public Long _universalGetId(Object object) {
    // Calls getId directly, so a null argument gives NullPointerException and an object of another
    // entity type gives ClassCastException.
    return ((GeoObjectGroup2RightsOwnerLink)object).getId();
  }

  @Override
  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria) throws SOAPException {
    // The cast fails if a generic caller passes criteria built for another service.
    // _getSearchCriteriaTemplate supplies the matching type.
    return getCount((InvocationContext)ic, (GeoObjectGroup2RightsOwnerLinkSearchCriteria)searchCriteria);
  }
  
  @Override
  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria, Long id) throws SOAPException {
    return getRowIndex((InvocationContext)ic, (GeoObjectGroup2RightsOwnerLinkSearchCriteria) searchCriteria, id);
  }

  @Override
  public ru.branerix.ws.proxy.interfaces.ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria) throws SOAPException {
    // Casts the typed reply to the generic list interface, which works only if SearchResultList
    // implements ISearchResultList.
    return (ru.branerix.ws.proxy.interfaces.ISearchResultList)getList((InvocationContext)ic, (GeoObjectGroup2RightsOwnerLinkSearchCriteria)searchCriteria);
  }

  @Override
  public GeoObjectGroup2RightsOwnerLink _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long objectId) throws SOAPException {
    // Fetches one record by id through the list operation instead of a dedicated call. For
    // objectId 42, the criteria carries the id list {42}.
    CommonSearchCriteria sc = _getSearchCriteriaTemplate();
    sc.setIdList(new Long[]{objectId});
    ISearchResultList resultList = _universalLoadList(ic, sc);
    // Returns null when the reply is empty. Otherwise it returns only the first element, even if
    // the service sends back more than one.
    return (GeoObjectGroup2RightsOwnerLink) (resultList.isEmpty()?null:resultList.getObjList()[0]);
  }

  @Override
  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Object object) throws SOAPException {
    // Returns the object the service sends back from save, not the argument that was passed in.
    return save((InvocationContext)ic, (GeoObjectGroup2RightsOwnerLink)object);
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
