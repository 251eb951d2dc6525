/*
 * Client-side proxy for a remote SOAP service that handles road repair records. The proxy sends
 * each operation over one SOAPConnection built in the constructor, as a service QName, an
 * operation QName, and parallel arrays of positional parameter names and values. The service
 * exposes two operations the sibling proxies lack: a single-record fetch and a save that also
 * takes an invnum string. The underscore-prefixed methods cast generic UniversalListProxy
 * arguments to the typed ones and forward to those operations. Because of this, generic list code
 * drives the same remote calls as typed callers.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RoadRepairSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadRepair;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RoadRepairWSProxy implements UniversalListProxy
{
  /**
   * This one connection carries every request from this proxy, and its namespace mappings are set
   * once in the constructor.
   */
  protected SOAPConnection con;
  /**
   * The service name sent with every call; operation QNames use the same URI followed by xsd/.
   */
  protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/roadrepair/", "RoadRepairWS");

  public RoadRepairWSProxy()
  {
    // Chains to the URL constructor with a built-in local endpoint so the namespace registration
    // is not skipped.
    this("http://localhost:9393/vms-ws/services/");
  }

  public RoadRepairWSProxy(String endPointURL)
  {
    con = new SOAPConnection(endPointURL);
    // Maps each transfer-object Java package to its XML namespace URI on the connection before the
    // proxy is used.
    con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
    con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
    con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
    con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
    con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
  }

  public void delete(InvocationContext context, Long id)
      throws SOAPException
  {
    InvocationContext param0 = context;
    Long param1 = id;

    // The name and value arrays are parallel, so the name at each index labels the value at the
    // same index; adding a parameter means extending both in the same position.
    String[] paramNames = new String[] {
      "param0",
      "param1",
    };
    Object[] paramObjects = new Object[] {
      param0,
      param1,
    };

    // Passing null as the result class matches the void return; the value invoke yields is
    // discarded and only a SOAPException reaches the caller.
    con.invoke(serviceQName,
              new QName("http://ws.branerix.ru/business/vms/roadrepair/xsd/", "delete"),
              paramNames,
              paramObjects,
              null);
  }

  public RoadRepair save(InvocationContext context, RoadRepair roadrepair)
      throws SOAPException
  {
    InvocationContext param0 = context;
    RoadRepair param1 = roadrepair;

    String[] paramNames = new String[] {
      "param0",
      "param1",
    };
    Object[] paramObjects = new Object[] {
      param0,
      param1,
    };

    // The class passed to invoke must agree with the cast two lines below, otherwise the cast
    // fails at runtime.
    Object retobj = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/roadrepair/xsd/", "save"),
                paramNames,
                paramObjects,
                RoadRepair.class);
    return (RoadRepair)retobj;
  }

  public void erase(InvocationContext context, Long id)
      throws SOAPException
  {
    InvocationContext param0 = context;
    Long param1 = id;

    String[] paramNames = new String[] {
      "param0",
      "param1",
    };
    Object[] paramObjects = new Object[] {
      param0,
      param1,
    };

    // A separate remote operation from delete with the same two arguments; it also expects no
    // result.
    con.invoke(serviceQName,
              new QName("http://ws.branerix.ru/business/vms/roadrepair/xsd/", "erase"),
              paramNames,
              paramObjects,
              null);
  }

  public Integer getCount(InvocationContext context, RoadRepairSearchCriteria sc)
      throws SOAPException
  {
    InvocationContext param0 = context;
    RoadRepairSearchCriteria param1 = sc;

    String[] paramNames = new String[] {
      "param0",
      "param1",
    };
    Object[] paramObjects = new Object[] {
      param0,
      param1,
    };

    Object retobj = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/roadrepair/xsd/", "getCount"),
                paramNames,
                paramObjects,
                Integer.class);
    return (Integer)retobj;
  }

  public RoadRepair getCurrentObject(InvocationContext context, Long roadrepairId)
      throws SOAPException
  {
    InvocationContext param0 = context;
    Long param1 = roadrepairId;

    String[] paramNames = new String[] {
      "param0",
      "param1",
    };
    Object[] paramObjects = new Object[] {
      param0,
      param1,
    };

    // Fetches one record directly by id through its own remote operation, unlike the other
    // proxies' fallback of filtering a list.
    Object retobj = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/roadrepair/xsd/", "getCurrentObject"),
                paramNames,
                paramObjects,
                RoadRepair.class);
    return (RoadRepair)retobj;
  }

  public SearchResultList getList(InvocationContext context, RoadRepairSearchCriteria searchCriteria)
      throws SOAPException
  {
    InvocationContext param0 = context;
    RoadRepairSearchCriteria param1 = searchCriteria;

    String[] paramNames = new String[] {
      "param0",
      "param1",
    };
    Object[] paramObjects = new Object[] {
      param0,
      param1,
    };

    Object retobj = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/roadrepair/xsd/", "getList"),
                paramNames,
                paramObjects,
                SearchResultList.class);
    return (SearchResultList)retobj;
  }

  public Integer getRowIndex(InvocationContext context, RoadRepairSearchCriteria searchCriteria, Long id)
      throws SOAPException
  {
    InvocationContext param0 = context;
    RoadRepairSearchCriteria param1 = searchCriteria;
    Long param2 = id;

    String[] paramNames = new String[] {
      "param0",
      "param1",
      "param2",
    };
    Object[] paramObjects = new Object[] {
      param0,
      param1,
      param2,
    };

    // Three positional parameters are sent in order: context, criteria, then id as param2.
    Object retobj = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/roadrepair/xsd/", "getRowIndex"),
                paramNames,
                paramObjects,
                Integer.class);
    return (Integer)retobj;
  }

  /**
   * Like save, but the invnum string travels as a third parameter, param2, after the record.
   */
  public RoadRepair saveByInvnum(InvocationContext context, RoadRepair object, String invnum)
      throws SOAPException
  {
    InvocationContext param0 = context;
    RoadRepair param1 = object;
    String param2 = invnum;

    String[] paramNames = new String[] {
      "param0",
      "param1",
      "param2",
    };
    Object[] paramObjects = new Object[] {
      param0,
      param1,
      param2,
    };

    Object retobj = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/roadrepair/xsd/", "saveByInvnum"),
                paramNames,
                paramObjects,
                RoadRepair.class);
    return (RoadRepair)retobj;
  }

  @Override
  public CommonSearchCriteria _getSearchCriteriaTemplate()
  {
    // A new RoadRepairSearchCriteria is built on every call, so callers can fill it in without
    // sharing state.
    return new RoadRepairSearchCriteria();
  }

  public Long _universalGetId(Object o)
  {
    // Throws ClassCastException for any object that is not a RoadRepair.
    return ((RoadRepair)o).getId();
  }

  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext universalContext, ISearchCriteria searchCriteria)
      throws SOAPException
  {
    // The context is cast through Object to the ws.objects class, and the criteria must be a
    // RoadRepairSearchCriteria. A caller passing other implementations gets a ClassCastException
    // before any request goes out.
    InvocationContext cntx = (InvocationContext)(Object)universalContext;
    RoadRepairSearchCriteria sc = (RoadRepairSearchCriteria)searchCriteria;

    return getCount(cntx, sc);
  }

  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext universalContext, ISearchCriteria searchCriteria, Long id)
      throws SOAPException
  {
    InvocationContext cntx = (InvocationContext)(Object)universalContext;
    RoadRepairSearchCriteria sc = (RoadRepairSearchCriteria)searchCriteria;

    return getRowIndex(cntx, sc, id);
  }

  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext universalContext, ISearchCriteria searchCriteria)
      throws SOAPException
  {
    InvocationContext cntx = (InvocationContext)(Object)universalContext;
    RoadRepairSearchCriteria sc = (RoadRepairSearchCriteria)searchCriteria;
    return getList(cntx, sc);
  }

  @Override
  public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext universalContext, Long id)
      throws SOAPException
  {
    // Delegates to the dedicated getCurrentObject operation instead of building an id-filtered
    // list query. The result is whatever that call returns, typed only as Object here.
    return getCurrentObject((InvocationContext)(Object)universalContext, id);
  }

  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext universalContext, Object o)
      throws SOAPException
  {
    InvocationContext cntx = (InvocationContext)(Object)universalContext;
    // A non-RoadRepair argument fails this cast with ClassCastException before save is called.
    RoadRepair roadrepair = (RoadRepair)o;
    return save(cntx, roadrepair);
  }

  public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext universalContext, Long id)
      throws SOAPException
  {
    InvocationContext cntx = (InvocationContext)(Object)universalContext;
    delete(cntx, id);
  }

  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext universalContext, Long id)
      throws SOAPException
  {
    InvocationContext cntx = (InvocationContext)(Object)universalContext;
    erase(cntx, id);
  }

}
