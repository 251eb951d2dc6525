/*
 * Client-side proxy that forwards save, delete, erase, count, list and row-index calls for
 * TimetableOutput entities to a remote SOAP service over a shared ServicesConnection. Each typed
 * method names its operation by a QName in the service's xsd namespace, passes its arguments as an
 * Object array in a fixed order and unwraps the first element of the reply. The underscore methods
 * satisfy UniversalListProxy by casting generic arguments to the concrete types and delegating to
 * the typed methods. The single-object lookup is built on the list operation with an id filter.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.TimetableOutputSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TimetableOutput;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class TimetableOutputWSProxy implements UniversalListProxy {
  /**
   * Qualified name of web service 
   */
  public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/timetableoutput/", "TimetableOutputWS");
  
  /**
   * Connection to services
   */
  
  protected ServicesConnection con;
  
  /**
   * The connection is kept as given and used by every remote call below; a null one fails only on
   * the first call.
   */
  public TimetableOutputWSProxy(final ServicesConnection con) {
    super();
    this.con = con;
  }
  
  /* Criteria for list 
   * 
   */
  private TimetableOutputSearchCriteria searchCriteria;
  
  /**
   * Collection of objects. Impl to override basic Object 
   *
   */
  public static final class SearchResultListTimetableOutput extends SearchResultList<TimetableOutput> { }
  
  public void delete(final InvocationContext context, final Long id) {
    // Nothing is read back, so null is passed as the result class.
    this.con.invokeVoid(
      SERVICE_QNAME,
      new QName("http://ws.branerix.ru/business/vms/timetableoutput/xsd/", "delete"),
      new Object[] {context, id},
      null);
  }
  
  public TimetableOutput save(final InvocationContext context, final TimetableOutput entity) {
    final Object[] o = this.con.invoke(
      SERVICE_QNAME,
      new QName("http://ws.branerix.ru/business/vms/timetableoutput/xsd/", "save"),
      new Object[] {context, entity},
      TimetableOutput.class);
    // A null or empty reply maps to null rather than an exception; any extra elements are ignored.
    return ((o == null) || (o.length == 0)) ? null : (TimetableOutput) o[0];   
  }
  
  public void erase(final InvocationContext context, final Long id) {
    this.con.invokeVoid(
      SERVICE_QNAME,
      new QName("http://ws.branerix.ru/business/vms/timetableoutput/xsd/", "erase"),
      new Object[] {context, id},
      null);
  }
  
  public Integer getCount(final InvocationContext context, final TimetableOutputSearchCriteria criteria) {
    final Object[] o = this.con.invoke(
      SERVICE_QNAME,
      new QName("http://ws.branerix.ru/business/vms/timetableoutput/xsd/", "getCount"),
      new Object[] {context, criteria},
      Integer.class);
    return ((o == null) || (o.length == 0)) ? null : (Integer) o[0];
  }
  
  public SearchResultListTimetableOutput getList(final InvocationContext context, final TimetableOutputSearchCriteria criteria) {
    // The nested list class is passed as the expected result type so the unwrapped value can be
    // cast to it.
    final Object[] o = this.con.invoke(
      SERVICE_QNAME,
      new QName("http://ws.branerix.ru/business/vms/timetableoutput/xsd/", "getList"),
      new Object[] {context, criteria},
      SearchResultListTimetableOutput.class);
    return ((o == null) || (o.length == 0)) ? null : (SearchResultListTimetableOutput) o[0];
  }
  
  public Integer getRowIndex(final InvocationContext context, final TimetableOutputSearchCriteria criteria, final Long id) {
    // The argument order context, criteria, id must match the remote operation's parameters.
    final Object[] o = this.con.invoke(
      SERVICE_QNAME,
      new QName("http://ws.branerix.ru/business/vms/timetableoutput/xsd/", "getRowIndex"),
      new Object[] {context, criteria, id},
      Integer.class);
    return ((o == null) || (o.length == 0)) ? null : (Integer) o[0];
  }

  @Override
  public ISearchCriteria _getSearchCriteriaTemplate() {
    // Each call replaces the stored criteria with a new instance, so a template never carries
    // filters from an earlier one.
    this.searchCriteria = new TimetableOutputSearchCriteria();
    return this.searchCriteria;
  }
  
  @Override
  public Long _universalGetId(final Object object) {
    return ((TimetableOutput) object).getId();
  }
  
  @Override
  public Integer _universalGetCount(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) {
    // The cast through Object lets the interface-typed context be cast to the concrete
    // InvocationContext; a context of another class throws ClassCastException before any remote
    // call.
    return getCount((InvocationContext) (Object) context, (TimetableOutputSearchCriteria) criteria);
  }
  
  @Override
  public Integer _universalGetRowIndex(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria, final Long id) {
    return getRowIndex((InvocationContext) (Object) context, (TimetableOutputSearchCriteria) criteria, id);
  }
  
  @Override
  public ISearchResultList _universalLoadList(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) {
    return getList((InvocationContext) (Object) context, (TimetableOutputSearchCriteria) criteria);
  }

  /**
   * Reuses the list operation instead of a dedicated lookup: for id 42 the template gets count 1
   * and idList {42}, a one-entry reply yields that entity and a null or empty reply yields null.
   * The template must be a CommonSearchCriteria for the cast to succeed, and the call also
   * replaces the stored searchCriteria.
   */
  @Override
  public TimetableOutput _universalGetCurrentObject(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
    final CommonSearchCriteria criteria = (CommonSearchCriteria) _getSearchCriteriaTemplate();
    criteria.setCount(1);
    criteria.setIdList(new Long[] {id});
    final SearchResultList list = (SearchResultList) _universalLoadList(context, criteria);
    // isEmpty is checked first so index 0 is only read from a non-empty list.
    return ((list == null) || (list.isEmpty())) ? null : (TimetableOutput) list.getObjList()[0];
  }
  
  @Override
  public Object _universalSave(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Object entity) {
    return save((InvocationContext) (Object) context, (TimetableOutput) entity);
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
