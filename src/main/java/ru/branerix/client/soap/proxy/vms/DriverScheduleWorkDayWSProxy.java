/*
 * Client-side proxy that turns typed calls on driver schedule work-day records into SOAP
 * operations sent through a shared ServicesConnection. It also exposes them through the
 * underscore-prefixed UniversalListProxy methods. Each typed method builds an operation QName in
 * the xsd/ namespace, passes the context and arguments as an Object array, and unwraps the first
 * element of the reply, giving null when the reply array is null or empty. The underscore methods
 * cast the generic context and criteria to the concrete types and delegate to the typed methods,
 * so callers must pass objects of those concrete classes.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.DriverScheduleWorkDaySearchCriteria;
import ru.branerix.ws.objects.vms.entities.DriverScheduleWorkDay;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class DriverScheduleWorkDayWSProxy
    implements UniversalListProxy
{
  /**
   * Every operation below is addressed to this service name, while the operation names themselves
   * sit in the separate namespace ending in xsd/.
   */
  public static final QName SERVICE_QNAME = new QName(
      "http://ws.branerix.ru/business/vms/driver/schedule/", "DriverScheduleWorkDayWS");
  /**
   * Set once by the constructor and used by every remote call; this class never replaces it.
   */
  protected ServicesConnection con;
  private DriverScheduleWorkDaySearchCriteria searchCriteria;

  public DriverScheduleWorkDayWSProxy(ServicesConnection connection) {
    this.con = connection;
  }
  /**
   * Gives invoke a concrete class to bind the getList reply to, since a generic
   * SearchResultList<DriverScheduleWorkDay> has no class literal of its own.
   */
  public static final class SearchResultListDriverScheduleWorkDay
      extends SearchResultList<DriverScheduleWorkDay>
  {
  }

  /**
   * Nothing is read back, and invokeVoid gets null as its last argument; erase sends the same
   * context and id and differs only in the operation name.
   */
  public void delete(InvocationContext context, Long id) {
    this.con.invokeVoid(SERVICE_QNAME, new QName(
        "http://ws.branerix.ru/business/vms/driver/schedule/xsd/", "delete"), new Object[] {
        context, id}, null);
  }

  public DriverScheduleWorkDay save(InvocationContext context, DriverScheduleWorkDay entity) {
    Object[] o = this.con.invoke(SERVICE_QNAME,
        new QName("http://ws.branerix.ru/business/vms/driver/schedule/xsd/", "save"),
        new Object[] {context, entity}, DriverScheduleWorkDay.class);
    // A null or empty reply array is reported as null rather than as an exception, so callers must
    // check the result.
    if ((o == null) || (o.length == 0))
      return null;
    return (DriverScheduleWorkDay)o[0];
  }

  public void erase(InvocationContext context, Long id) {
    this.con.invokeVoid(SERVICE_QNAME, new QName(
        "http://ws.branerix.ru/business/vms/driver/schedule/xsd/", "erase"), new Object[] {
        context, id}, null);
  }

  public Integer getCount(InvocationContext context, DriverScheduleWorkDaySearchCriteria sc) {
    Object[] o = this.con.invoke(SERVICE_QNAME,
        new QName("http://ws.branerix.ru/business/vms/driver/schedule/xsd/", "getCount"),
        new Object[] {context, sc}, Integer.class);
    if ((o == null) || (o.length == 0))
      return null;
    return (Integer)o[0];
  }

  public SearchResultListDriverScheduleWorkDay getList(
      InvocationContext context, DriverScheduleWorkDaySearchCriteria sc)
  {
    Object[] o = this.con.invoke(SERVICE_QNAME, 
      new QName("http://ws.branerix.ru/business/vms/driver/schedule/xsd/", "getList"), 
      new Object[] { context, sc }, 
      SearchResultListDriverScheduleWorkDay.class);
    if ((o == null) || (o.length == 0))
      return null;
    return (SearchResultListDriverScheduleWorkDay)o[0];
  }

  public Integer getRowIndex(InvocationContext context, DriverScheduleWorkDaySearchCriteria sc, Long id)
  {
    Object[] o = this.con.invoke(SERVICE_QNAME, 
      new QName("http://ws.branerix.ru/business/vms/driver/schedule/xsd/", 
      "getRowIndex"), 
      new Object[] { context, sc, id }, 
      Integer.class);
    if ((o == null) || (o.length == 0))
      return null;
    return (Integer)o[0];
  }

  /**
   * Unlike every other call in this class, this one passes the extra 300000L argument to invoke.
   */
  public Integer createScheduleForDrivers(InvocationContext context, 
    DriverScheduleWorkDaySearchCriteria sc)
  {
    Object[] o = this.con.invoke(SERVICE_QNAME, new QName(
      "http://ws.branerix.ru/business/vms/driver/schedule/xsd/", 
      "createScheduleForDrivers"), 
      new Object[] { context, sc }, 
      Integer.class, 300000L);
    if ((o == null) || (o.length == 0))
      return null;
    return (Integer)o[0];
  }

  /**
   * The reply is bound straight to an entity array rather than to a SearchResultList wrapper.
   */
  public DriverScheduleWorkDay[] getListFromGaragNum(InvocationContext context, 
    DriverScheduleWorkDaySearchCriteria sc)
  {
    Object[] o = this.con.invoke(SERVICE_QNAME, 
      new QName("http://ws.branerix.ru/business/vms/driver/schedule/xsd/", 
      "getListFromGaragNum"), 
      new Object[] { context, sc }, 
      DriverScheduleWorkDay[].class);
    if ((o == null) || (o.length == 0))
      return null;
    return (DriverScheduleWorkDay[])o[0];
  }

  /**
   * Builds a new criteria on each call and stores it in searchCriteria, replacing whatever the
   * previous call left there.
   */
  public ISearchCriteria _getSearchCriteriaTemplate() {
    this.searchCriteria = new DriverScheduleWorkDaySearchCriteria();
    return this.searchCriteria;
  }

  public Long _universalGetId(Object object) {
    return ((DriverScheduleWorkDay)object).getId();
  }

  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc)
  {
    // The cast through Object lets the compiler accept a conversion between the two unrelated
    // InvocationContext types. At runtime it succeeds only when ic really is a
    // ru.branerix.ws.objects.InvocationContext, and sc must be a
    // DriverScheduleWorkDaySearchCriteria, otherwise ClassCastException.
    return getCount((InvocationContext)(Object)ic, (DriverScheduleWorkDaySearchCriteria)sc);
  }

  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc, Long id)
  {
    return getRowIndex((InvocationContext)(Object)ic, (DriverScheduleWorkDaySearchCriteria)sc, id);
  }

  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc)
  {
    return getList((InvocationContext)(Object)ic, (DriverScheduleWorkDaySearchCriteria)sc);
  }

  /**
   * Looks up one record by id through the list operation. For example, id 42 gives criteria with
   * count 1 and id list [42]; a null or empty list yields null, otherwise the first element is
   * returned.
   */
  public DriverScheduleWorkDay _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
    // Relies on the template being a CommonSearchCriteria, because setCount and setIdList are
    // called on that type.
    CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
    _sc.setCount(1);
    _sc.setIdList(new Long[] { id });
    SearchResultList list = (SearchResultList)_universalLoadList(ic, _sc);
    if ((list != null) && (!list.isEmpty())) {
      return (DriverScheduleWorkDay)list.getObjList()[0];
    }
    return null;
  }

  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Object obj)
  {
    return save((InvocationContext)(Object)ic, (DriverScheduleWorkDay)obj);
  }

  public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id)
  {
    delete((InvocationContext)(Object)ic, id);
  }

  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id)
  {
    erase((InvocationContext)(Object)ic, id);
  }
}
