/*
 * Client proxy for the Event2DeviceWS SOAP service that forwards each typed call as one named
 * operation over a single SOAPConnection. Its constructor registers the same package namespaces as
 * the directory proxies plus the two events packages, so the Event2Device entity and its search
 * criteria can be mapped. Unlike the directory proxies, it exposes a getCurrentObject operation
 * and uses it directly for single-object lookup. The UniversalListProxy methods cast generic
 * context, criteria and entity arguments to the concrete classes and delegate to the typed
 * methods.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.events.Event2DeviceSearchCriteria;
import ru.branerix.ws.objects.events.entities.Event2Device;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * WebService client proxy for Event2DeviceWS
 */

public class Event2DeviceWSProxy implements UniversalListProxy
{
  /**
   * All operations share this connection and the service name below.
   */
  protected SOAPConnection con;

  protected QName serviceQName = new QName("http://ws.branerix.ru/business/events/event2device/", "Event2DeviceWS");

  public Event2DeviceWSProxy()
  {
    // Same setup as the URL constructor, with a fixed local endpoint.
    this("http://localhost:9393/vms-ws/services/");
  }

  public Event2DeviceWSProxy(String endPointURL)
  {
    con = new SOAPConnection(endPointURL);
    con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
    con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
    con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
    con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
    con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    // Adds the events packages, which contain Event2Device and Event2DeviceSearchCriteria; both
    // are sent or received by this service's operations.
    con.registerNamespace("ru.branerix.ws.objects.events", "http://ws.branerix.ru/objects/events/");
    con.registerNamespace("ru.branerix.ws.objects.events.entities", "http://ws.branerix.ru/objects/events/entities/");
  }


  public void delete(InvocationContext param0, Long param1) throws SOAPException
  {
    // No result class is given, so whatever invoke returns is discarded.
    con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/events/event2device/xsd/", "delete"),
        new String[] {"param0", "param1"},
        new Object[] {param0, param1},
        null);
  }

  public Event2Device save(InvocationContext param0, Event2Device param1) throws SOAPException
  {
    // Returns the Event2Device built from the save response; any other result type makes the cast
    // throw ClassCastException.
    Object res = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/events/event2device/xsd/", "save"),
        new String[] {"param0", "param1"},
        new Object[] {param0, param1},
        Event2Device.class);
    return (Event2Device) res;
  }

  public void erase(InvocationContext param0, Long param1) throws SOAPException
  {
    con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/events/event2device/xsd/", "erase"),
        new String[] {"param0", "param1"},
        new Object[] {param0, param1},
        null);
  }

  public Integer getCount(InvocationContext param0, Event2DeviceSearchCriteria param1) throws SOAPException
  {
    // Uses Event2DeviceSearchCriteria rather than DirectoriesSearchCriteria, so the _universal
    // methods must be given criteria of that class.
    Object res = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/events/event2device/xsd/", "getCount"),
        new String[] {"param0", "param1"},
        new Object[] {param0, param1},
        Integer.class);
    return (Integer) res;
  }

  public Event2Device getCurrentObject(InvocationContext param0, Long param1) throws SOAPException
  {
    // Fetches one record by id with its own operation, so the list service is not used for this
    // lookup.
    Object res = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/events/event2device/xsd/", "getCurrentObject"),
        new String[] {"param0", "param1"},
        new Object[] {param0, param1},
        Event2Device.class);
    return (Event2Device) res;
  }

  public SearchResultList getList(InvocationContext param0, Event2DeviceSearchCriteria param1) throws SOAPException
  {
    Object res = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/events/event2device/xsd/", "getList"),
        new String[] {"param0", "param1"},
        new Object[] {param0, param1},
        SearchResultList.class);
    return (SearchResultList) res;
  }

  public Integer getRowIndex(InvocationContext param0, Event2DeviceSearchCriteria param1, Long param2) throws SOAPException
  {
    // The id goes as param2 next to the criteria, and the service's Integer reply is returned
    // unchanged.
    Object res = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/events/event2device/xsd/", "getRowIndex"),
        new String[] {"param0", "param1", "param2"},
        new Object[] {param0, param1, param2},
        Integer.class);
    return (Integer) res;
  }



  @Override
  public CommonSearchCriteria _getSearchCriteriaTemplate()
  {
    // Returns a new Event2DeviceSearchCriteria on each call, so it matches the casts in the
    // _universal methods below.
    return new Event2DeviceSearchCriteria();
  }

  public Long _universalGetId(Object object)
  {
    return ((Event2Device) object).getId();
  }

  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) throws SOAPException
  {
    // Casting through Object lets the interface context type convert to the concrete class; a
    // context or criteria of another class throws ClassCastException at run time.
    return getCount((InvocationContext) (Object) context, (Event2DeviceSearchCriteria) sc);
  }

  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc, Long id) throws SOAPException
  {
    return getRowIndex((InvocationContext) (Object) context, (Event2DeviceSearchCriteria) sc, id);
  }

  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) throws SOAPException
  {
    return getList((InvocationContext) (Object) context, (Event2DeviceSearchCriteria) sc);
  }

  @Override
  public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException
  {
    // Delegates to the service's getCurrentObject rather than filtering getList by id, so what
    // comes back for an unknown id depends on that operation's response.
    return getCurrentObject((InvocationContext) (Object) context, id);
  }

  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException
  {
    // The object must be an Event2Device, otherwise the cast fails before anything is sent.
    return save((InvocationContext) (Object) context, (Event2Device) object);
  }

  public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException
  {
    delete((InvocationContext) (Object) context, id);
  }

  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException
  {
    erase((InvocationContext) (Object) context, id);
  }

}
