/*
 * Gives generic list code, through UniversalListProxy, access to a remote SOAP service holding
 * VolumeWork records: counting, listing, fetching by id, saving, deleting and erasing. A single
 * SOAPConnection, set up with the object namespaces in the constructor, carries every call. Each
 * typed method names its operation by a QName in the volumework xsd namespace and returns the
 * reply cast to the class it asked for. The _universal entry points narrow their arguments to the
 * concrete context and to WorkTerritorialOrderSearchCriteria. So any criteria object handed in
 * must be of that class, not a criteria class named after VolumeWork.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.WorkTerritorialOrderSearchCriteria;
import ru.branerix.ws.objects.vms.entities.VolumeWork;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class VolumeWorkWSProxy
  implements UniversalListProxy
{
  /**
   * Built once per proxy instance and shared by every invoke below.
   */
  protected SOAPConnection con;
  /**
   * Identifies the VolumeWork service on each call; operation names live in the related xsd
   * namespace instead.
   */
  protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/territorialorder/volumework/", "VolumeWorkWS");

  public VolumeWorkWSProxy()
  {
    // Falls back to a fixed endpoint on the local host when no URL is given.
    this("http://localhost:9393/vms-ws/services/");
  }

  public VolumeWorkWSProxy(String endPointURL)
  {
    this.con = new SOAPConnection(endPointURL);
    // Registered in the constructor, before any invoke can run.
    this.con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
    this.con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
    this.con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
    this.con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
    this.con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
  }

  public void delete(InvocationContext param0, Long param1)
    throws SOAPException
  {
    // A null return class means no reply value is read; param0 and param1 are matched to the
    // values by array position.
    this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/volumework/xsd/", "delete"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, null);
  }

  public VolumeWork save(InvocationContext param0, VolumeWork param1)
    throws SOAPException
  {
    // Returns the object the service sends back after saving, read as VolumeWork, rather than the
    // argument itself.
    Object _returnValue = this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/volumework/xsd/", "save"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, VolumeWork.class);

    return (VolumeWork)_returnValue;
  }

  public void erase(InvocationContext param0, Long param1)
    throws SOAPException
  {
    // Identical in shape to delete and differs only in the operation name sent.
    this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/volumework/xsd/", "erase"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, null);
  }

  public Integer getCount(InvocationContext param0, WorkTerritorialOrderSearchCriteria param1)
    throws SOAPException
  {
    Object _returnValue = this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/volumework/xsd/", "getCount"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, Integer.class);

    return (Integer)_returnValue;
  }

  /**
   * The criteria, including any id list set on them, go to the service as param1; the reply is
   * read as a SearchResultList.
   */
  public SearchResultList getList(InvocationContext param0, WorkTerritorialOrderSearchCriteria param1)
    throws SOAPException
  {
    Object _returnValue = this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/volumework/xsd/", "getList"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, SearchResultList.class);

    return (SearchResultList)_returnValue;
  }

  public Integer getRowIndex(InvocationContext param0, WorkTerritorialOrderSearchCriteria param1, Long param2)
    throws SOAPException
  {
    // The id of the record being located is sent as the third argument, param2.
    Object _returnValue = this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/volumework/xsd/", "getRowIndex"), new String[] { "param0", "param1", "param2" }, new Object[] { param0, param1, param2 }, Integer.class);

    return (Integer)_returnValue;
  }

  @Override
  public CommonSearchCriteria _getSearchCriteriaTemplate() {
    // The criteria class used throughout this proxy is WorkTerritorialOrderSearchCriteria; a fresh
    // one is returned each time so callers can fill it freely.
    return new WorkTerritorialOrderSearchCriteria();
  }

  public Long _universalGetId(Object o) {
    // Throws ClassCastException for any object that is not a VolumeWork.
    return ((VolumeWork)o).getId();
  }

  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) throws SOAPException {
    // Casting through Object lets the interface context be treated as
    // ws.objects.InvocationContext; at run time this only works when the object is really of that
    // class.
    return getCount((InvocationContext)(Object)context, (WorkTerritorialOrderSearchCriteria)searchCriteria);
  }

  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long id) throws SOAPException {
    return getRowIndex((InvocationContext)(Object)context, (WorkTerritorialOrderSearchCriteria)searchCriteria, id);
  }

  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) throws SOAPException
  {
    return getList((InvocationContext)(Object)context, (WorkTerritorialOrderSearchCriteria)searchCriteria);
  }

  @Override
  public VolumeWork _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
    // Looks up a single record by id, reusing the list operation with a one-element id list.
    CommonSearchCriteria sc = _getSearchCriteriaTemplate();
    sc.setIdList(new Long[] { id });
    ISearchResultList list = _universalLoadList(context, sc);
    // An empty reply yields null; otherwise the first object is returned, so a duplicate match
    // would be silently dropped.
    return (VolumeWork)(list.isEmpty() ? null : list.getObjList()[0]);
  }

  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException {
    // Requires a VolumeWork and forwards to save, returning what the service sent back.
    return save((InvocationContext)(Object)context, (VolumeWork)object);
  }

  public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
    delete((InvocationContext)(Object)context, id);
  }

  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
    erase((InvocationContext)(Object)context, id);
  }
}
