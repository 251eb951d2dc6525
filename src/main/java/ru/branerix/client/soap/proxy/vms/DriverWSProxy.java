/*
 * Client proxy for driver entities that maps typed calls onto SOAP operations of the driver
 * service through a shared ServicesConnection. The reads (getCount, getList, getRowIndex) and save
 * unwrap the first element of the array that invoke returns, and give null when that array is null
 * or empty. delete and erase go through invokeVoid and return nothing. The underscore
 * UniversalListProxy methods cast the generic context and criteria to concrete types and forward
 * to these typed methods, so unlike DriverUIWSProxy this class supports saving, deleting and
 * erasing through the generic interface.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.DriverSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class DriverWSProxy
    implements UniversalListProxy
{
  /**
   * Same namespace as the DriverUIWSProxy service but a different local name, so both proxies use
   * the same operation QNames while reaching different services.
   */
  public static final QName SERVICE_QNAME = new QName(
      "http://ws.branerix.ru/business/vms/driver/", "DriverWS");
  protected ServicesConnection con;
  private DriverSearchCriteria searchCriteria;

  public DriverWSProxy(ServicesConnection connection) {
    this.con = connection;
  }
  /**
   * Gives invoke a concrete class for getList replies, since a generic SearchResultList<Driver>
   * has no class literal.
   */
  public static final class SearchResultListDriver
      extends SearchResultList<Driver>
  {
  }

  /**
   * Nothing is read back, and invokeVoid gets null as its last argument; erase below sends the
   * identical context and id and differs only in the operation name.
   */
  public void delete(InvocationContext context, Long id) {
    this.con.invokeVoid(SERVICE_QNAME, new QName(
        "http://ws.branerix.ru/business/vms/driver/xsd/", "delete"), new Object[] {
        context, id}, null);
  }

  /**
   * Returns the entity taken from the server's reply rather than the argument, or null when the
   * reply array is null or empty.
   */
  public Driver save(InvocationContext context, Driver entity) {
    Object[] o = this.con.invoke(SERVICE_QNAME,
        new QName("http://ws.branerix.ru/business/vms/driver/xsd/", "save"),
        new Object[] {context, entity}, Driver.class);
    if ((o == null) || (o.length == 0))
      return null;
    return (Driver)o[0];
  }

  public void erase(InvocationContext context, Long id) {
    this.con.invokeVoid(SERVICE_QNAME, new QName(
        "http://ws.branerix.ru/business/vms/driver/xsd/", "erase"), new Object[] {
        context, id}, null);
  }

  public Integer getCount(InvocationContext context, DriverSearchCriteria sc) {
    Object[] o = this.con.invoke(SERVICE_QNAME,
        new QName("http://ws.branerix.ru/business/vms/driver/xsd/", "getCount"),
        new Object[] {context, sc}, Integer.class);
    if ((o == null) || (o.length == 0))
      return null;
    return (Integer)o[0];
  }

  public SearchResultListDriver getList(InvocationContext context, DriverSearchCriteria sc) {
    Object[] o = this.con.invoke(SERVICE_QNAME,
        new QName("http://ws.branerix.ru/business/vms/driver/xsd/", "getList"),
        new Object[] {context, sc}, SearchResultListDriver.class);
    if ((o == null) || (o.length == 0))
      return null;
    return (SearchResultListDriver)o[0];
  }

  public Integer getRowIndex(InvocationContext context, DriverSearchCriteria sc, Long id)
  {
    Object[] o = this.con.invoke(SERVICE_QNAME,
        new QName("http://ws.branerix.ru/business/vms/driver/xsd/", "getRowIndex"),
        new Object[] {context, sc, id}, Integer.class);
    if ((o == null) || (o.length == 0))
      return null;
    return (Integer)o[0];
  }

  /**
   * Every call builds a new criteria and replaces the searchCriteria field with it.
   */
  public ISearchCriteria _getSearchCriteriaTemplate() {
    this.searchCriteria = new DriverSearchCriteria();
    return this.searchCriteria;
  }

  public Long _universalGetId(Object object) {
    return ((Driver)object).getId();
  }

  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc)
  {
    // The cast through Object only satisfies the compiler. At runtime ic must really be a
    // ru.branerix.ws.objects.InvocationContext and sc a DriverSearchCriteria, or
    // ClassCastException is thrown.
    return getCount((InvocationContext)(Object)ic, (DriverSearchCriteria)sc);
  }

  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc, Long id)
  {
    return getRowIndex((InvocationContext)(Object)ic, (DriverSearchCriteria)sc, id);
  }

  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc)
  {
    return getList((InvocationContext)(Object)ic, (DriverSearchCriteria)sc);
  }

  /**
   * Fetches one driver by id via getList. The template gets count 1 and an id list holding only
   * the id, then the first element is returned, or null when nothing comes back.
   */
  public Driver _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
    CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
    _sc.setCount(1);
    _sc.setIdList(new Long[] { id });
    SearchResultList list = (SearchResultList)_universalLoadList(ic, _sc);
    if ((list != null) && (!list.isEmpty())) {
      return (Driver)list.getObjList()[0];
    }
    return null;
  }

  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Object obj)
  {
    return save((InvocationContext)(Object)ic, (Driver)obj);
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
