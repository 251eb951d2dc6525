/*
 * Exposes a remote vehicle fleet SOAP service as typed Java calls and adapts them to the generic
 * UniversalListProxy contract. Each typed method hands con.invoke the service name, an operation
 * name in the service's xsd namespace, positional parameter names param0, param1 and so on, the
 * argument values and the class expected back, then casts the result. The _universal methods cast
 * their generic arguments to this service's types and delegate to the typed methods. This lets
 * generic list code count, page, locate, load, save and remove fleets without knowing the entity
 * class.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.VehicleFleetSearchCriteria;
import ru.branerix.ws.objects.vms.entities.VehicleFleet;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class VehicleFleetWSProxy implements UniversalListProxy {
  /**
   * Created once in the constructor and shared by every call; it holds the endpoint and the
   * namespace mappings.
   */
  protected SOAPConnection con;
  /**
   * Passed as the first argument of every invoke; operation names use a separate namespace ending
   * in xsd.
   */
  protected QName serviceQName =
      new QName("http://ws.branerix.ru/business/vms/fleet/", "VehicleFleetWS");

  /**
   * Falls back to a local endpoint on port 9393 when no URL is given.
   */
  public VehicleFleetWSProxy() {
    this("http://localhost:9393/vms-ws/services/");
  }

  public VehicleFleetWSProxy(String endPointURL) {
    con = new SOAPConnection(endPointURL);
    // Pairs each Java package of the exchanged objects with the XML namespace URI the service
    // uses; all five are set here, before any method can invoke.
    con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
    con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
    con.registerNamespace(
        "ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
    con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
    con.registerNamespace(
        "ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
  }

  /**
   * Passes null as the expected return class since delete yields no result, and the reply is
   * discarded.
   */
  public void delete(InvocationContext context, Long id) throws SOAPException {
    con.invoke(
        serviceQName,
        new QName("http://ws.branerix.ru/business/vms/fleet/xsd/", "delete"),
        new String[] {"param0", "param1"},
        new Object[] {context, id},
        null);
  }

  /**
   * Returns the fleet the service sends back, not the argument passed in.
   */
  public VehicleFleet save(InvocationContext context, VehicleFleet vehicleFleet)
      throws SOAPException {
    Object result =
        con.invoke(
            serviceQName,
            new QName("http://ws.branerix.ru/business/vms/fleet/xsd/", "save"),
            new String[] {"param0", "param1"},
            new Object[] {context, vehicleFleet},
            VehicleFleet.class);
    return (VehicleFleet) result;
  }

  public void erase(InvocationContext context, Long id) throws SOAPException {
    con.invoke(
        serviceQName,
        new QName("http://ws.branerix.ru/business/vms/fleet/xsd/", "erase"),
        new String[] {"param0", "param1"},
        new Object[] {context, id},
        null);
  }

  public Integer getCount(InvocationContext context, VehicleFleetSearchCriteria criteria)
      throws SOAPException {
    Object result =
        con.invoke(
            serviceQName,
            new QName("http://ws.branerix.ru/business/vms/fleet/xsd/", "getCount"),
            new String[] {"param0", "param1"},
            new Object[] {context, criteria},
            Integer.class);
    return (Integer) result;
  }

  public SearchResultList getList(InvocationContext context, VehicleFleetSearchCriteria criteria)
      throws SOAPException {
    Object result =
        con.invoke(
            serviceQName,
            new QName("http://ws.branerix.ru/business/vms/fleet/xsd/", "getList"),
            new String[] {"param0", "param1"},
            new Object[] {context, criteria},
            SearchResultList.class);
    return (SearchResultList) result;
  }

  /**
   * Sends three parameters, with param2 carrying the id whose position in the criteria's result is
   * asked for.
   */
  public Integer getRowIndex(
      InvocationContext context, VehicleFleetSearchCriteria criteria, Long id)
      throws SOAPException {
    Object result =
        con.invoke(
            serviceQName,
            new QName("http://ws.branerix.ru/business/vms/fleet/xsd/", "getRowIndex"),
            new String[] {"param0", "param1", "param2"},
            new Object[] {context, criteria, id},
            Integer.class);
    return (Integer) result;
  }

  /**
   * Supplies criteria of the concrete type the _universal methods cast to, so generic callers that
   * start from this template pass those casts.
   */
  @Override
  public CommonSearchCriteria _getSearchCriteriaTemplate() {
    return new VehicleFleetSearchCriteria();
  }

  public Long _universalGetId(Object object) {
    return ((VehicleFleet) object).getId();
  }

  /**
   * The cast through Object lets the compiler accept a conversion between the two distinct
   * InvocationContext types; at run time a context that is not the objects type throws
   * ClassCastException, as does criteria of another class.
   */
  public Integer _universalGetCount(
      ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
      throws SOAPException {
    return getCount(
        (InvocationContext) (Object) context, (VehicleFleetSearchCriteria) criteria);
  }

  public Integer _universalGetRowIndex(
      ru.branerix.ws.proxy.interfaces.InvocationContext context,
      ISearchCriteria criteria,
      Long id)
      throws SOAPException {
    return getRowIndex(
        (InvocationContext) (Object) context,
        (VehicleFleetSearchCriteria) criteria,
        id);
  }

  public ISearchResultList _universalLoadList(
      ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
      throws SOAPException {
    return getList(
        (InvocationContext) (Object) context, (VehicleFleetSearchCriteria) criteria);
  }

  /**
   * Finds one fleet by reusing the list call: for id 42 the criteria's id list becomes [42],
   * getList runs, and the first returned object is the result, or null when nothing matches.
   */
  @Override
  public VehicleFleet _universalGetCurrentObject(
      ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
    ru.branerix.ws.objects.CommonSearchCriteria sc = _getSearchCriteriaTemplate();
    sc.setIdList(new Long[] {id});
    ISearchResultList list = _universalLoadList(context, sc);
    return (VehicleFleet) (list.isEmpty() ? null : list.getObjList()[0]);
  }

  /**
   * Saving an object that is not a VehicleFleet throws ClassCastException before any call is sent.
   */
  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object)
      throws SOAPException {
    return save((InvocationContext) (Object) context, (VehicleFleet) object);
  }

  public void _universalDelete(
      ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
    delete((InvocationContext) (Object) context, id);
  }

  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
      throws SOAPException {
    erase((InvocationContext) (Object) context, id);
  }
}
