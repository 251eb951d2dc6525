/*
 * Read-only client proxy for driver UI records. getCount, getList and getRowIndex each send a SOAP
 * operation through the shared ServicesConnection and unwrap the first element of the reply,
 * returning null for a null or empty reply. The underscore methods adapt the generic
 * UniversalListProxy interface by casting context and criteria to concrete types and delegating,
 * while save, delete and erase through that interface always throw UniversalProxyException.
 * _universalGetCurrentObject combines the criteria template with getList to fetch one record by
 * id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.DriverSearchCriteria;
import ru.branerix.ws.objects.vms.DriverUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class DriverUIWSProxy
    implements UniversalListProxy
{
  /**
   * Operations are addressed to this service name but named in the driver xsd/ namespace, the same
   * operation namespace that DriverWSProxy uses under a different service name.
   */
  public static final QName SERVICE_QNAME = new QName(
      "http://ws.branerix.ru/business/vms/driver/", "DriverUIWS");
  protected ServicesConnection con;
  private DriverSearchCriteria searchCriteria;

  public DriverUIWSProxy(ServicesConnection connection) {
    this.con = connection;
  }
  /**
   * Concrete subclass so that invoke has a class literal to bind the generic list reply to.
   */
  public static final class SearchResultListDriverUI
      extends SearchResultList<DriverUI>
  {
  }

  public Integer getCount(InvocationContext context, DriverSearchCriteria sc) {
    Object[] o = this.con.invoke(SERVICE_QNAME,
        new QName("http://ws.branerix.ru/business/vms/driver/xsd/", "getCount"),
        new Object[] {context, sc}, Integer.class);
    if ((o == null) || (o.length == 0))
      return null;
    return (Integer)o[0];
  }

  /**
   * Returns the list wrapper as sent back; the result is null only when the reply array is null or
   * empty.
   */
  public SearchResultListDriverUI getList(InvocationContext context, DriverSearchCriteria sc) {
    Object[] o = this.con.invoke(SERVICE_QNAME,
        new QName("http://ws.branerix.ru/business/vms/driver/xsd/", "getList"),
        new Object[] {context, sc}, SearchResultListDriverUI.class);
    if ((o == null) || (o.length == 0))
      return null;
    return (SearchResultListDriverUI)o[0];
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
   * Creates a fresh DriverSearchCriteria on every call and overwrites searchCriteria with it.
   */
  public ISearchCriteria _getSearchCriteriaTemplate() {
    this.searchCriteria = new DriverSearchCriteria();
    return this.searchCriteria;
  }

  public Long _universalGetId(Object object) {
    return ((DriverUI)object).getId();
  }

  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria sc)
  {
    // The double cast compiles for unrelated types but throws ClassCastException unless ic is
    // actually the ru.branerix.ws.objects InvocationContext and sc a DriverSearchCriteria.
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
   * For example, id 7 becomes criteria with count 1 and id list [7]. The first list element comes
   * back, or null if the list is null or empty.
   */
  public DriverUI _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
    CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
    _sc.setCount(1);
    _sc.setIdList(new Long[] { id });
    SearchResultList list = (SearchResultList)_universalLoadList(ic, _sc);
    if ((list != null) && (!list.isEmpty())) {
      return (DriverUI)list.getObjList()[0];
    }
    return null;
  }

  /**
   * This proxy has no write operations, so every call to the three generic write methods fails
   * with UniversalProxyException instead of reaching the server.
   */
  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Object obj)
  {
    throw new UniversalProxyException(
        "Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.vms.driver.DriverUIWSI");
  }

  public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id)
  {
    throw new UniversalProxyException(
        "Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.vms.driver.DriverUIWSI");
  }

  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id)
  {
    throw new UniversalProxyException(
        "Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.vms.driver.DriverUIWSI");
  }
}
