/*
 * Wraps a remote SOAP service for VolumeBudgetAppropriations records so that generic list code can
 * count, list, fetch, save, delete and erase them through the UniversalListProxy interface. Each
 * typed method sends one operation over the SOAPConnection built in the constructor. It names the
 * operation by a QName in the service's xsd namespace, passes argument names and values as
 * parallel arrays, and gives the class the reply should be read as. The _universal methods cast
 * their interface-typed arguments down and delegate to the typed methods. Callers must therefore
 * pass the concrete InvocationContext and VolumeBudgetAppropriationsSearchCriteria types, or a
 * ClassCastException is thrown before any call is sent.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.VolumeBudgetAppropriationsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.VolumeBudgetAppropriations;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class VolumeBudgetAppropriationsWSProxy
  implements UniversalListProxy
{
  /**
   * Created once in the constructor and shared by every remote call this proxy makes.
   */
  protected SOAPConnection con;
  /**
   * Service name sent as the first argument of every invoke; the operation QNames below use a
   * separate namespace that adds an xsd segment.
   */
  protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/territorialorder/volumebudgetappropriations/", "VolumeBudgetAppropriationsWS");

  public VolumeBudgetAppropriationsWSProxy()
  {
    // Delegates to the URL constructor with a fixed endpoint on the local host, so this form only
    // reaches a service running on the same machine.
    this("http://localhost:9393/vms-ws/services/");
  }

  public VolumeBudgetAppropriationsWSProxy(String endPointURL)
  {
    this.con = new SOAPConnection(endPointURL);
    // Registrations run before any call can be made, one per object package, from the base objects
    // package down to vms entities.
    this.con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
    this.con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
    this.con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
    this.con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
    this.con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
  }

  public void delete(InvocationContext param0, Long param1)
    throws SOAPException
  {
    // The null return class marks this as a void operation. The name and value arrays are
    // positional pairs and must keep the same length and order.
    this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/volumebudgetappropriations/xsd/", "delete"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, null);
  }

  public VolumeBudgetAppropriations save(InvocationContext param0, VolumeBudgetAppropriations param1)
    throws SOAPException
  {
    // The reply is read as VolumeBudgetAppropriations and returned, so the caller gets the object
    // as the service sent it back, not the instance it passed in.
    Object _returnValue = this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/volumebudgetappropriations/xsd/", "save"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, VolumeBudgetAppropriations.class);

    return (VolumeBudgetAppropriations)_returnValue;
  }

  public void erase(InvocationContext param0, Long param1)
    throws SOAPException
  {
    // Same arguments as delete, sent under the erase operation name; any difference between the
    // two is decided by the service.
    this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/volumebudgetappropriations/xsd/", "erase"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, null);
  }

  public Integer getCount(InvocationContext param0, VolumeBudgetAppropriationsSearchCriteria param1)
    throws SOAPException
  {
    Object _returnValue = this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/volumebudgetappropriations/xsd/", "getCount"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, Integer.class);

    return (Integer)_returnValue;
  }

  public SearchResultList getList(InvocationContext param0, VolumeBudgetAppropriationsSearchCriteria param1)
    throws SOAPException
  {
    Object _returnValue = this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/volumebudgetappropriations/xsd/", "getList"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, SearchResultList.class);

    return (SearchResultList)_returnValue;
  }

  public Integer getRowIndex(InvocationContext param0, VolumeBudgetAppropriationsSearchCriteria param1, Long param2)
    throws SOAPException
  {
    // Three positional arguments; the record id travels third, as param2.
    Object _returnValue = this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/volumebudgetappropriations/xsd/", "getRowIndex"), new String[] { "param0", "param1", "param2" }, new Object[] { param0, param1, param2 }, Integer.class);

    return (Integer)_returnValue;
  }

  @Override
  public CommonSearchCriteria _getSearchCriteriaTemplate() {
    // A new criteria object is built on each call, so _universalGetCurrentObject can set an id
    // list on it without touching criteria held elsewhere.
    return new VolumeBudgetAppropriationsSearchCriteria();
  }

  public Long _universalGetId(Object o) {
    return ((VolumeBudgetAppropriations)o).getId();
  }

  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) throws SOAPException {
    // The cast goes through Object because the interface InvocationContext and
    // ws.objects.InvocationContext are unrelated types; it compiles, but fails at run time unless
    // the context really is a ws.objects.InvocationContext.
    return getCount((InvocationContext)(Object)context, (VolumeBudgetAppropriationsSearchCriteria)searchCriteria);
  }

  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long id) throws SOAPException {
    return getRowIndex((InvocationContext)(Object)context, (VolumeBudgetAppropriationsSearchCriteria)searchCriteria, id);
  }

  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) throws SOAPException
  {
    return getList((InvocationContext)(Object)context, (VolumeBudgetAppropriationsSearchCriteria)searchCriteria);
  }

  @Override
  public VolumeBudgetAppropriations _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
    // Fetches one record by id through the list operation instead of a dedicated get call.
    CommonSearchCriteria sc = _getSearchCriteriaTemplate();
    // With id 7 the criteria carry the id list [7], so the service is asked only for that record.
    sc.setIdList(new Long[] { id });
    ISearchResultList list = _universalLoadList(context, sc);
    // Returns the first element of the reply, or null when nothing matched; any further elements
    // are ignored.
    return (VolumeBudgetAppropriations)(list.isEmpty() ? null : list.getObjList()[0]);
  }

  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException {
    // The object must be a VolumeBudgetAppropriations; the saved copy the service returns is
    // passed back as Object.
    return save((InvocationContext)(Object)context, (VolumeBudgetAppropriations)object);
  }

  public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
    delete((InvocationContext)(Object)context, id);
  }

  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
    erase((InvocationContext)(Object)context, id);
  }
}
