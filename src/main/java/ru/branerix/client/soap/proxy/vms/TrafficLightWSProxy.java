/*
 * Client-side proxy for TrafficLight entities that forwards save, delete, erase, count, list and
 * row-index requests to a remote SOAP service over a shared ServicesConnection. Each typed method
 * wraps its arguments in an Object array, names the operation by a QName in the service's xsd
 * namespace and unwraps the first element of the reply, falling back to null. The
 * UniversalListProxy methods cast generic arguments to TrafficLight types and delegate. Fetching
 * one object by id is done through the list operation with a one-id filter.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.TrafficLightSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TrafficLight;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TrafficLightWSProxy implements UniversalListProxy {
  /**
   * Qualified name of web service 
   */
  public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/roadsafety/trafficlight/", "TrafficLightWS");
  
  /**
   * Connection to services
   */
  
  protected ServicesConnection con;
  
  /**
   * Keeps the given connection for all remote calls; it is not checked for null here.
   */
  public TrafficLightWSProxy(final ServicesConnection con) {
    super();
    this.con = con;
  }
  
  /* Criteria for list 
   * 
   */
  private TrafficLightSearchCriteria searchCriteria;
  
  /**
   * Collection of objects. Impl to override basic Object 
   *
   */
  public static final class SearchResultListTrafficLight extends SearchResultList<TrafficLight> { }
  
  public void delete(final InvocationContext context, final Long id) {
    // No result class is needed since the operation's reply is not read.
    this.con.invokeVoid(
      SERVICE_QNAME,
      new QName("http://ws.branerix.ru/business/vms/roadsafety/trafficlight/xsd/", "delete"),
      new Object[] {context, id},
      null);
  }
  
  public TrafficLight save(final InvocationContext context, final TrafficLight entity) {
    final Object[] o = this.con.invoke(
      SERVICE_QNAME,
      new QName("http://ws.branerix.ru/business/vms/roadsafety/trafficlight/xsd/", "save"),
      new Object[] {context, entity},
      TrafficLight.class);
    // A null or empty reply yields null; otherwise the first element is cast to TrafficLight.
    return ((o == null) || (o.length == 0)) ? null : (TrafficLight) o[0];   
  }
  
  public void erase(final InvocationContext context, final Long id) {
    this.con.invokeVoid(
      SERVICE_QNAME,
      new QName("http://ws.branerix.ru/business/vms/roadsafety/trafficlight/xsd/", "erase"),
      new Object[] {context, id},
      null);
  }
  
  public Integer getCount(final InvocationContext context, final TrafficLightSearchCriteria criteria) {
    final Object[] o = this.con.invoke(
      SERVICE_QNAME,
      new QName("http://ws.branerix.ru/business/vms/roadsafety/trafficlight/xsd/", "getCount"),
      new Object[] {context, criteria},
      Integer.class);
    return ((o == null) || (o.length == 0)) ? null : (Integer) o[0];
  }
  
  public SearchResultListTrafficLight getList(final InvocationContext context, final TrafficLightSearchCriteria criteria) {
    // Passing the nested list class as result type lets the reply be cast to
    // SearchResultListTrafficLight.
    final Object[] o = this.con.invoke(
      SERVICE_QNAME,
      new QName("http://ws.branerix.ru/business/vms/roadsafety/trafficlight/xsd/", "getList"),
      new Object[] {context, criteria},
      SearchResultListTrafficLight.class);
    return ((o == null) || (o.length == 0)) ? null : (SearchResultListTrafficLight) o[0];
  }
  
  public Integer getRowIndex(final InvocationContext context, final TrafficLightSearchCriteria criteria, final Long id) {
    // Parameters go as context, criteria, id; this order must match the remote operation.
    final Object[] o = this.con.invoke(
      SERVICE_QNAME,
      new QName("http://ws.branerix.ru/business/vms/roadsafety/trafficlight/xsd/", "getRowIndex"),
      new Object[] {context, criteria, id},
      Integer.class);
    return ((o == null) || (o.length == 0)) ? null : (Integer) o[0];
  }

  @Override
  public ISearchCriteria _getSearchCriteriaTemplate() {
    // Every call stores and returns a fresh criteria, discarding any previously built template.
    this.searchCriteria = new TrafficLightSearchCriteria();
    return this.searchCriteria;
  }
  
  @Override
  public Long _universalGetId(final Object object) {
    return ((TrafficLight) object).getId();
  }
  
  @Override
  public Integer _universalGetCount(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) {
    // The double cast via Object converts the interface-typed context to the concrete
    // InvocationContext and throws ClassCastException if the object is of another class.
    return getCount((InvocationContext) (Object) context, (TrafficLightSearchCriteria) criteria);
  }
  
  @Override
  public Integer _universalGetRowIndex(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria, final Long id) {
    return getRowIndex((InvocationContext) (Object) context, (TrafficLightSearchCriteria) criteria, id);
  }
  
  @Override
  public ISearchResultList _universalLoadList(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) {
    return getList((InvocationContext) (Object) context, (TrafficLightSearchCriteria) criteria);
  }

  /**
   * Looks up one object with the list operation: a fresh template cast to CommonSearchCriteria
   * gets count 1 and the single id, so for id 7 the request asks for at most one row with idList
   * {7}. The first entry of the reply is returned, or null if the list is null or empty.
   */
  @Override
  public TrafficLight _universalGetCurrentObject(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
    final CommonSearchCriteria criteria = (CommonSearchCriteria) _getSearchCriteriaTemplate();
    criteria.setCount(1);
    criteria.setIdList(new Long[] {id});
    final SearchResultList list = (SearchResultList) _universalLoadList(context, criteria);
    // Checking isEmpty first keeps getObjList()[0] from being read on an empty result.
    return ((list == null) || (list.isEmpty())) ? null : (TrafficLight) list.getObjList()[0];
  }
  
  @Override
  public Object _universalSave(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Object entity) {
    // A non-TrafficLight entity throws ClassCastException before anything is sent.
    return save((InvocationContext) (Object) context, (TrafficLight) entity);
  }
  
  @Override
  public void _universalDelete(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
    delete((InvocationContext) (Object) context, id);
  }
  
  @Override
  public void _universalErase(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
    erase((InvocationContext) (Object) context, id);
  }
    
}
