/*
 * Client-side proxy that relays TrafficObject requests to a remote SOAP service over a shared
 * ServicesConnection: save, delete, erase, count, lookup by id, list and row index. Typed methods
 * assemble an operation QName in the service's xsd namespace, send their arguments as an Object
 * array in fixed order and return the first element of the reply, or null when the reply is null
 * or empty. The underscore methods adapt UniversalListProxy calls by casting the generic arguments
 * to TrafficObject types and delegating. This includes the single-object lookup, which uses its
 * own remote operation.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.TrafficObjectSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TrafficObject;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TrafficObjectWSProxy implements UniversalListProxy {
  /**
   * Qualified name of web service 
   */
  public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/roadobject/trafficobject/", "TrafficObjectWS");
  
  /**
   * Connection to services
   */
  
  protected ServicesConnection con;
  
  /**
   * The connection is used as given by every remote call; passing null fails only when the first
   * call is made.
   */
  public TrafficObjectWSProxy(final ServicesConnection con) {
    super();
    this.con = con;
  }
  
  /* Criteria for list 
   * 
   */
  private TrafficObjectSearchCriteria searchCriteria;
  
  /**
   * Collection of objects. Impl to override basic Object 
   *
   */
  public static final class SearchResultListTrafficObject extends SearchResultList<TrafficObject> { }
  
  public void delete(final InvocationContext context, final Long id) {
    // The trailing null means no result type is expected from delete.
    this.con.invokeVoid(
      SERVICE_QNAME,
      new QName("http://ws.branerix.ru/business/vms/roadobject/trafficobject/xsd/", "delete"),
      new Object[] {context, id},
      null);
  }
  
  public TrafficObject save(final InvocationContext context, final TrafficObject entity) {
    final Object[] o = this.con.invoke(
      SERVICE_QNAME,
      new QName("http://ws.branerix.ru/business/vms/roadobject/trafficobject/xsd/", "save"),
      new Object[] {context, entity},
      TrafficObject.class);
    // Only the first element counts; a missing or empty reply returns null.
    return ((o == null) || (o.length == 0)) ? null : (TrafficObject) o[0];   
  }
  
  public void erase(final InvocationContext context, final Long id) {
    this.con.invokeVoid(
      SERVICE_QNAME,
      new QName("http://ws.branerix.ru/business/vms/roadobject/trafficobject/xsd/", "erase"),
      new Object[] {context, id},
      null);
  }
  
  public Integer getCount(final InvocationContext context, final TrafficObjectSearchCriteria criteria) {
    final Object[] o = this.con.invoke(
      SERVICE_QNAME,
      new QName("http://ws.branerix.ru/business/vms/roadobject/trafficobject/xsd/", "getCount"),
      new Object[] {context, criteria},
      Integer.class);
    return ((o == null) || (o.length == 0)) ? null : (Integer) o[0];
  }
  
  public TrafficObject getCurrentObject(final InvocationContext context, final Long id) {
    // Asks the service for one TrafficObject by id directly; no search criteria is built.
    final Object[] o = this.con.invoke(
      SERVICE_QNAME,
      new QName("http://ws.branerix.ru/business/vms/roadobject/trafficobject/xsd/", "getCurrentObject"),
      new Object[] {context, id},
      TrafficObject.class);
    return ((o == null) || (o.length == 0)) ? null : (TrafficObject) o[0];
  }
  
  public SearchResultListTrafficObject getList(final InvocationContext context, final TrafficObjectSearchCriteria criteria) {
    // The nested SearchResultListTrafficObject class is named as the expected reply type so the
    // cast below holds.
    final Object[] o = this.con.invoke(
      SERVICE_QNAME,
      new QName("http://ws.branerix.ru/business/vms/roadobject/trafficobject/xsd/", "getList"),
      new Object[] {context, criteria},
      SearchResultListTrafficObject.class);
    return ((o == null) || (o.length == 0)) ? null : (SearchResultListTrafficObject) o[0];
  }
  
  public Integer getRowIndex(final InvocationContext context, final TrafficObjectSearchCriteria criteria, final Long id) {
    // The argument array must keep the order context, criteria, id expected by the remote
    // operation.
    final Object[] o = this.con.invoke(
      SERVICE_QNAME,
      new QName("http://ws.branerix.ru/business/vms/roadobject/trafficobject/xsd/", "getRowIndex"),
      new Object[] {context, criteria, id},
      Integer.class);
    return ((o == null) || (o.length == 0)) ? null : (Integer) o[0];
  }

  @Override
  public ISearchCriteria _getSearchCriteriaTemplate() {
    // Creates a new criteria on each call and stores it, overwriting the previous template.
    this.searchCriteria = new TrafficObjectSearchCriteria();
    return this.searchCriteria;
  }
  
  @Override
  public Long _universalGetId(final Object object) {
    // Throws ClassCastException for an object that is not a TrafficObject.
    return ((TrafficObject) object).getId();
  }
  
  @Override
  public Integer _universalGetCount(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) {
    // Casting through Object lets the interface context be converted to the concrete
    // InvocationContext; a mismatched runtime class throws ClassCastException before the call.
    return getCount((InvocationContext) (Object) context, (TrafficObjectSearchCriteria) criteria);
  }
  
  @Override
  public Integer _universalGetRowIndex(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria, final Long id) {
    return getRowIndex((InvocationContext) (Object) context, (TrafficObjectSearchCriteria) criteria, id);
  }
  
  @Override
  public ISearchResultList _universalLoadList(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) {
    return getList((InvocationContext) (Object) context, (TrafficObjectSearchCriteria) criteria);
  }

  @Override
  public Object _universalGetCurrentObject(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
    // Unlike a list-based lookup, this goes straight to getCurrentObject and leaves the stored
    // criteria unchanged.
    return getCurrentObject((InvocationContext) (Object) context, id);
  }
  
  @Override
  public Object _universalSave(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Object entity) {
    // Returns the entity from the save reply, which may be null if the reply is empty.
    return save((InvocationContext) (Object) context, (TrafficObject) entity);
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
