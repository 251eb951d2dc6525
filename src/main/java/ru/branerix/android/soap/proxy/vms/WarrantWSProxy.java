/*
 * Calls the remote warrant service over SOAP. Each public operation packs its arguments into one
 * request on a shared SOAPConnection and casts the reply to its declared return type. The
 * constructor must run first, because it creates the connection and registers the object
 * namespaces that every later call depends on. The underscore-prefixed methods adapt the typed
 * operations to the generic UniversalListProxy contract by casting the interface-typed context and
 * criteria to the concrete classes. They also derive a single-object lookup from the list query.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.WarrantBuildingError;
import ru.branerix.ws.objects.vms.WarrantBuildingParams;
import ru.branerix.ws.objects.vms.WarrantBuildingParamsByScheduleTemplate;
import ru.branerix.ws.objects.vms.WarrantRealTime;
import ru.branerix.ws.objects.vms.WarrantRealTimeSearchCriteria;
import ru.branerix.ws.objects.vms.WarrantSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Warrant;

public class WarrantWSProxy implements ru.branerix.ws.proxy.UniversalListProxy {
/**
 * Created once in the constructor and used by every operation of this instance, so the endpoint
 * cannot change after construction.
 */
protected SOAPConnection con;
/**
 * Service name sent with every call. Each operation name is built separately in its own namespace,
 * which extends this one with an xsd segment.
 */
protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/warrant/", "WarrantWS");

/**
 * Delegates to the URL constructor with a fixed default endpoint on the local host.
 */
public WarrantWSProxy()
{
  this("http://localhost:9393/vms-ws/services/");
}

public WarrantWSProxy(String endPointURL)
{
  con = new SOAPConnection(endPointURL);
  // The five registrations must happen before any invoke. They bind each object package used by
  // the parameters and results (common, core, core entities, vms, vms entities) to the XML
  // namespace the service expects.
  con.registerNamespace("ru.branerix.ws.objects"         , "http://ws.branerix.ru/objects/");
  con.registerNamespace("ru.branerix.ws.objects.core"    , "http://ws.branerix.ru/objects/core/");
  con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");

  con.registerNamespace("ru.branerix.ws.objects.vms"     , "http://ws.branerix.ru/objects/vms/");
  con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
}

public void delete(InvocationContext param0, Long param1) throws SOAPException
{
  // Void operation, so the result class is null and the return value of invoke is dropped. The
  // name and value arrays are matched by position and must keep the same length and order.
  con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/warrant/xsd/", "delete")
    , new String[] {"param0"
, "param1"}
    , new Object[] {param0
, param1}
    , null);
}

public Warrant save(InvocationContext param0, Warrant param1) throws SOAPException
{
  // Returns the reply decoded from the service rather than param1, so callers should take the
  // returned object as the saved state.
  Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/warrant/xsd/", "save")
    , new String[] {"param0"
, "param1"}
    , new Object[] {param0
, param1}
    , ru.branerix.ws.objects.vms.entities.Warrant.class);
  // The cast assumes invoke yields the class passed as its last argument. A mismatch surfaces here
  // as a ClassCastException.
  return (ru.branerix.ws.objects.vms.entities.Warrant)ret;
}

public void erase(InvocationContext param0, Long param1) throws SOAPException
{
  // Same request shape as delete, sent under a different operation name. The service alone decides
  // how the two differ.
  con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/warrant/xsd/", "erase")
    , new String[] {"param0"
, "param1"}
    , new Object[] {param0
, param1}
    , null);
}

public Integer getCount(InvocationContext param0, WarrantSearchCriteria param1) throws SOAPException
{
  // Returns the count the service reports for the given criteria as a boxed Integer.
  Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/warrant/xsd/", "getCount")
    , new String[] {"param0"
, "param1"}
    , new Object[] {param0
, param1}
    , Integer.class);
  return (Integer)ret;
}

public SearchResultList getList(InvocationContext param0, WarrantSearchCriteria param1) throws SOAPException
{
  Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/warrant/xsd/", "getList")
    , new String[] {"param0"
, "param1"}
    , new Object[] {param0
, param1}
    , ru.branerix.ws.objects.SearchResultList.class);
  return (ru.branerix.ws.objects.SearchResultList)ret;
}

public Integer getRowIndex(InvocationContext param0, WarrantSearchCriteria param1, Long param2) throws SOAPException
{
  // Three positional arguments: the id travels as param2, in the third slot of both arrays.
  Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/warrant/xsd/", "getRowIndex")
    , new String[] {"param0"
, "param1"
, "param2"}
    , new Object[] {param0
, param1
, param2}
    , Integer.class);
  return (Integer)ret;
}

public Warrant save_internal(InvocationContext param0, Warrant param1) throws SOAPException
{
  Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/warrant/xsd/", "save_internal")
    , new String[] {"param0"
, "param1"}
    , new Object[] {param0
, param1}
    , ru.branerix.ws.objects.vms.entities.Warrant.class);
  return (ru.branerix.ws.objects.vms.entities.Warrant)ret;
}

public WarrantBuildingError[] buildWarrantsByScheduleTemplate(InvocationContext param0, WarrantBuildingParamsByScheduleTemplate param1) throws SOAPException
{
  // The expected class is an array type, so the reply is read as an array of building errors and
  // cast back to the same array type.
  Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/warrant/xsd/", "buildWarrantsByScheduleTemplate")
    , new String[] {"param0"
, "param1"}
    , new Object[] {param0
, param1}
    , ru.branerix.ws.objects.vms.WarrantBuildingError[].class);
  return (ru.branerix.ws.objects.vms.WarrantBuildingError[])ret;
}

public WarrantBuildingError[] fillWarrantsFromFile(InvocationContext param0, String param1) throws SOAPException
{
  // The file is passed as a plain String, param1. Problems come back as an array of building
  // errors, just as in buildWarrantsByScheduleTemplate.
  Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/warrant/xsd/", "fillWarrantsFromFile")
    , new String[] {"param0"
, "param1"}
    , new Object[] {param0
, param1}
    , ru.branerix.ws.objects.vms.WarrantBuildingError[].class);
  return (ru.branerix.ws.objects.vms.WarrantBuildingError[])ret;
}

public WarrantRealTime[] getWarrantRealTime(InvocationContext param0, WarrantRealTimeSearchCriteria param1) throws SOAPException
{
  // Returns an array of real-time records for the criteria, using the same array-typed reply as
  // the building calls.
  Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/warrant/xsd/", "getWarrantRealTime")
    , new String[] {"param0"
, "param1"}
    , new Object[] {param0
, param1}
    , ru.branerix.ws.objects.vms.WarrantRealTime[].class);
  return (ru.branerix.ws.objects.vms.WarrantRealTime[])ret;
}

public Integer buildWarrantByTimetable(InvocationContext param0, WarrantBuildingParams param1) throws SOAPException
{
  // Unlike the template-based build, this call returns a single Integer instead of an error array.
  Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/warrant/xsd/", "buildWarrantByTimetable")
    , new String[] {"param0"
, "param1"}
    , new Object[] {param0
, param1}
    , Integer.class);
  return (Integer)ret;
}

@Override
public CommonSearchCriteria _getSearchCriteriaTemplate()
{
  // This must be the same criteria class that the universal methods cast to.
  // _universalGetCurrentObject passes this template straight into _universalLoadList, which casts
  // it to WarrantSearchCriteria.
  return new WarrantSearchCriteria();
}
public Long _universalGetId(Object object)
{
  // Any object other than a Warrant fails the cast with ClassCastException.
  return ((Warrant)object).getId();
}
public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ru.branerix.ws.proxy.interfaces.ISearchCriteria sc) throws SOAPException
{
  // Both casts require the concrete InvocationContext and WarrantSearchCriteria. Any other
  // implementation fails before a request is sent.
  return getCount((InvocationContext)context, (WarrantSearchCriteria) sc);
}
public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ru.branerix.ws.proxy.interfaces.ISearchCriteria sc, Long id) throws SOAPException
{
  return getRowIndex((InvocationContext)context, (WarrantSearchCriteria) sc, id);
}
public ru.branerix.ws.proxy.interfaces.ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ru.branerix.ws.proxy.interfaces.ISearchCriteria sc) throws SOAPException
{
  return getList((InvocationContext)context, (WarrantSearchCriteria) sc);
}
@Override
public Warrant _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException{
    // Looks up one warrant through the list query. For id 42 the criteria carry idList [42], the
    // result's first object is returned, and null is returned when the result is empty.
    CommonSearchCriteria sc = _getSearchCriteriaTemplate();
    sc.setIdList(new Long[]{id});
    ru.branerix.ws.proxy.interfaces.ISearchResultList sr = _universalLoadList(context, sc);
    // Only the first element is read, and any further matches are ignored.
    return (Warrant) (sr.isEmpty() ? null : sr.getObjList()[0]);
};
public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException
{
  // Returns the object produced by save, widened to Object to fit the generic contract.
  return save((InvocationContext)context, (Warrant)object);
}
public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException{
  // Runs the remote delete operation by id. The erase adapter below calls the remote erase
  // instead.
  delete((InvocationContext)context, id);
}
public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException{
  erase((InvocationContext)context, id);
}
}
