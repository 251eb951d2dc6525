/*
 * Calls the remote warranty-period directory service over SOAP. Every operation goes through one
 * SOAPConnection that the constructor creates and prepares with namespace registrations. The typed
 * methods build a request from positional parameter names and values. The universal methods cast
 * generic arguments to concrete classes and delegate to those typed methods. Search criteria here
 * use the shared DirectoriesSearchCriteria class instead of an entity-specific one.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WarrantyPeriod;

public class WarrantyPeriodWSProxy implements ru.branerix.ws.proxy.UniversalListProxy {
/**
 * Set only in the constructor and shared by all calls of this instance.
 */
protected SOAPConnection con;
protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/warrantyperiod/", "WarrantyPeriodWS");

public WarrantyPeriodWSProxy()
{
  // Falls back to a fixed default endpoint on the local host.
  this("http://localhost:9393/vms-ws/services/");
}

public WarrantyPeriodWSProxy(String endPointURL)
{
  con = new SOAPConnection(endPointURL);
  // These registrations must come before the first invoke. They match the five object packages to
  // the XML namespaces used in requests and replies.
  con.registerNamespace("ru.branerix.ws.objects"         , "http://ws.branerix.ru/objects/");
  con.registerNamespace("ru.branerix.ws.objects.core"    , "http://ws.branerix.ru/objects/core/");
  con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");

  con.registerNamespace("ru.branerix.ws.objects.vms"     , "http://ws.branerix.ru/objects/vms/");
  con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
}

public void delete(InvocationContext param0, Long param1) throws SOAPException
{
  // No result class is given because the operation returns nothing. The parameter names and values
  // pair up by index.
  con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/warrantyperiod/xsd/", "delete")
    , new String[] {"param0"
, "param1"}
    , new Object[] {param0
, param1}
    , null);
}

public WarrantyPeriod save(InvocationContext param0, WarrantyPeriod param1) throws SOAPException
{
  // The returned object comes from the service reply, not from param1.
  Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/warrantyperiod/xsd/", "save")
    , new String[] {"param0"
, "param1"}
    , new Object[] {param0
, param1}
    , ru.branerix.ws.objects.vms.entities.WarrantyPeriod.class);
  return (ru.branerix.ws.objects.vms.entities.WarrantyPeriod)ret;
}

public void erase(InvocationContext param0, Long param1) throws SOAPException
{
  // Sends the same id-based request as delete under the erase operation name.
  con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/warrantyperiod/xsd/", "erase")
    , new String[] {"param0"
, "param1"}
    , new Object[] {param0
, param1}
    , null);
}

public Integer getCount(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException
{
  // Counts directory entries matching generic directory criteria. The reply is cast to Integer.
  Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/warrantyperiod/xsd/", "getCount")
    , new String[] {"param0"
, "param1"}
    , new Object[] {param0
, param1}
    , Integer.class);
  return (Integer)ret;
}

public SearchResultList getList(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException
{
  // Returns the service's result list. _universalLoadList and _universalGetCurrentObject both
  // build on this call.
  Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/warrantyperiod/xsd/", "getList")
    , new String[] {"param0"
, "param1"}
    , new Object[] {param0
, param1}
    , ru.branerix.ws.objects.SearchResultList.class);
  return (ru.branerix.ws.objects.SearchResultList)ret;
}

public Integer getRowIndex(InvocationContext param0, DirectoriesSearchCriteria param1, Long param2) throws SOAPException
{
  // The id is sent as the third positional argument, param2, and the reply is a boxed Integer.
  Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/warrantyperiod/xsd/", "getRowIndex")
    , new String[] {"param0"
, "param1"
, "param2"}
    , new Object[] {param0
, param1
, param2}
    , Integer.class);
  return (Integer)ret;
}

@Override
public CommonSearchCriteria _getSearchCriteriaTemplate()
{
  // Returns DirectoriesSearchCriteria because the universal methods cast criteria to that class. A
  // different template would fail that cast in _universalGetCurrentObject.
  return new DirectoriesSearchCriteria();
}
public Long _universalGetId(Object object)
{
  // Casts to WarrantyPeriod, so other objects raise ClassCastException.
  return ((WarrantyPeriod)object).getId();
}
public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ru.branerix.ws.proxy.interfaces.ISearchCriteria sc) throws SOAPException
{
  // The context and criteria must be the concrete classes named in the casts, or the call fails
  // before reaching the service.
  return getCount((InvocationContext)context, (DirectoriesSearchCriteria) sc);
}
public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ru.branerix.ws.proxy.interfaces.ISearchCriteria sc, Long id) throws SOAPException
{
  return getRowIndex((InvocationContext)context, (DirectoriesSearchCriteria) sc, id);
}
public ru.branerix.ws.proxy.interfaces.ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ru.branerix.ws.proxy.interfaces.ISearchCriteria sc) throws SOAPException
{
  return getList((InvocationContext)context, (DirectoriesSearchCriteria) sc);
}
@Override
public WarrantyPeriod _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException{
    // Single-object lookup via the list query. An id such as 7 becomes idList [7], and the method
    // yields the first match, or null if the result is empty.
    CommonSearchCriteria sc = _getSearchCriteriaTemplate();
    sc.setIdList(new Long[]{id});
    ru.branerix.ws.proxy.interfaces.ISearchResultList sr = _universalLoadList(context, sc);
    // Extra matches beyond the first are discarded.
    return (WarrantyPeriod) (sr.isEmpty() ? null : sr.getObjList()[0]);
};
public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException
{
  // Widened to Object for the generic save contract. The value is still the reply from save.
  return save((InvocationContext)context, (WarrantyPeriod)object);
}
public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException{
  // Forwards to the remote delete, while _universalErase forwards to erase.
  delete((InvocationContext)context, id);
}
public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException{
  erase((InvocationContext)context, id);
}
}
