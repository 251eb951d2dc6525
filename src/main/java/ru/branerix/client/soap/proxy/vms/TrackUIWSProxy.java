/*
 * Client-side proxy that sends TrackUI save, delete, erase, count, single-object, list and
 * row-index requests to a remote SOAP service through a shared ServicesConnection. Every typed
 * method builds an operation QName under the service's xsd namespace, packs its arguments into an
 * Object array in a fixed order and returns the first element of the reply, or null when the reply
 * is null or empty. The underscore methods implement UniversalListProxy by casting the generic
 * context, criteria and entity to the concrete types and delegating to the matching typed method.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.draw.TrackUISearchCriteria;
import ru.branerix.ws.objects.draw.entities.TrackUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TrackUIWSProxy implements UniversalListProxy {
  /**
   * Qualified name of web service 
   */
  public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/draw/track/", "TrackUIWS");
  
  /**
   * Connection to services
   */
  
  protected ServicesConnection con;
  
  /**
   * Stored without a null check; every remote call below goes through this connection.
   */
  public TrackUIWSProxy(final ServicesConnection con) {
    super();
    this.con = con;
  }
  
  /* Criteria for list 
   * 
   */
  private TrackUISearchCriteria searchCriteria;
  
  /**
   * Collection of objects. Impl to override basic Object 
   *
   */
  public static final class SearchResultListTrackUI extends SearchResultList<TrackUI> { }
  
  public void delete(final InvocationContext context, final Long id) {
    // invokeVoid is given null as the result class because no value is returned.
    this.con.invokeVoid(
      SERVICE_QNAME,
      new QName("http://ws.branerix.ru/business/draw/track/xsd/", "delete"),
      new Object[] {context, id},
      null);
  }
  
  public TrackUI save(final InvocationContext context, final TrackUI entity) {
    final Object[] o = this.con.invoke(
      SERVICE_QNAME,
      new QName("http://ws.branerix.ru/business/draw/track/xsd/", "save"),
      new Object[] {context, entity},
      TrackUI.class);
    // Only o[0] is used; a null or empty reply gives null to the caller.
    return ((o == null) || (o.length == 0)) ? null : (TrackUI) o[0];   
  }
  
  public void erase(final InvocationContext context, final Long id) {
    this.con.invokeVoid(
      SERVICE_QNAME,
      new QName("http://ws.branerix.ru/business/draw/track/xsd/", "erase"),
      new Object[] {context, id},
      null);
  }
  
  public Integer getCount(final InvocationContext context, final TrackUISearchCriteria criteria) {
    final Object[] o = this.con.invoke(
      SERVICE_QNAME,
      new QName("http://ws.branerix.ru/business/draw/track/xsd/", "getCount"),
      new Object[] {context, criteria},
      Integer.class);
    return ((o == null) || (o.length == 0)) ? null : (Integer) o[0];
  }
  
  public TrackUI getCurrentObject(final InvocationContext context, final Long id) {
    // Fetches one TrackUI by id through its own remote operation rather than a filtered list.
    final Object[] o = this.con.invoke(
      SERVICE_QNAME,
      new QName("http://ws.branerix.ru/business/draw/track/xsd/", "getCurrentObject"),
      new Object[] {context, id},
      TrackUI.class);
    return ((o == null) || (o.length == 0)) ? null : (TrackUI) o[0];
  }
  
  public SearchResultListTrackUI getList(final InvocationContext context, final TrackUISearchCriteria criteria) {
    // SearchResultListTrackUI is the declared result type so the reply can be cast to the concrete
    // list class.
    final Object[] o = this.con.invoke(
      SERVICE_QNAME,
      new QName("http://ws.branerix.ru/business/draw/track/xsd/", "getList"),
      new Object[] {context, criteria},
      SearchResultListTrackUI.class);
    return ((o == null) || (o.length == 0)) ? null : (SearchResultListTrackUI) o[0];
  }
  
  public Integer getRowIndex(final InvocationContext context, final TrackUISearchCriteria criteria, final Long id) {
    // Context, criteria and id are sent in that order, matching the remote parameter list.
    final Object[] o = this.con.invoke(
      SERVICE_QNAME,
      new QName("http://ws.branerix.ru/business/draw/track/xsd/", "getRowIndex"),
      new Object[] {context, criteria, id},
      Integer.class);
    return ((o == null) || (o.length == 0)) ? null : (Integer) o[0];
  }

  @Override
  public ISearchCriteria _getSearchCriteriaTemplate() {
    // A new criteria object is created on every call and also kept in the field, replacing any
    // earlier one.
    this.searchCriteria = new TrackUISearchCriteria();
    return this.searchCriteria;
  }
  
  @Override
  public Long _universalGetId(final Object object) {
    // A non-TrackUI argument throws ClassCastException.
    return ((TrackUI) object).getId();
  }
  
  @Override
  public Integer _universalGetCount(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) {
    // Casting through Object allows the interface-typed context to be cast to the concrete
    // InvocationContext; a context of another runtime class throws ClassCastException here.
    return getCount((InvocationContext) (Object) context, (TrackUISearchCriteria) criteria);
  }
  
  @Override
  public Integer _universalGetRowIndex(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria, final Long id) {
    return getRowIndex((InvocationContext) (Object) context, (TrackUISearchCriteria) criteria, id);
  }
  
  @Override
  public ISearchResultList _universalLoadList(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) {
    return getList((InvocationContext) (Object) context, (TrackUISearchCriteria) criteria);
  }

  @Override
  public Object _universalGetCurrentObject(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
    // Delegates to the dedicated getCurrentObject operation, so the search criteria field is left
    // untouched.
    return getCurrentObject((InvocationContext) (Object) context, id);
  }
  
  @Override
  public Object _universalSave(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Object entity) {
    // The returned object is whatever the save operation replies with, or null on an empty reply.
    return save((InvocationContext) (Object) context, (TrackUI) entity);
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
