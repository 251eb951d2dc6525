/*
 * Client-side proxy for a remote SOAP service that handles road repair status records. Each typed
 * method packs its arguments into parallel name and value arrays and sends them over one shared
 * SOAPConnection, naming the service QName and an operation QName. The underscore-prefixed methods
 * adapt the generic UniversalListProxy contract to these typed calls by casting the context,
 * criteria and entity arguments. This lets generic list code count, locate, load, save and remove
 * records without knowing the concrete types.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadRepairStatus;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RoadRepairStatusWSProxy implements UniversalListProxy
{
  /**
   * The single connection used by every operation; it is created in the constructor and this class
   * never reassigns it.
   */
  protected SOAPConnection con;
  /**
   * Names the service for every invoke call; each operation's own QName reuses this namespace URI
   * with an extra xsd/ segment.
   */
  protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/roadrepairstatus/", "RoadRepairStatusWS");

  public RoadRepairStatusWSProxy()
  {
    // Delegates to the URL constructor with a fixed local endpoint, so the namespace registration
    // still runs.
    this("http://localhost:9393/vms-ws/services/");
  }

  public RoadRepairStatusWSProxy(String endPointURL)
  {
    con = new SOAPConnection(endPointURL);
    // Pairs each Java package of the transfer objects with its XML namespace URI on the
    // connection, before any operation can run.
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

    // The name and value arrays are parallel: the name at index i labels the value at index i, so
    // they must keep the same length and order.
    String[] paramNames = new String[] {
      "param0",
      "param1",
    };
    Object[] paramObjects = new Object[] {
      param0,
      param1,
    };

    // A null result class is passed because delete returns nothing, and whatever invoke returns is
    // ignored; any SOAPException propagates to the caller.
    con.invoke(serviceQName,
              new QName("http://ws.branerix.ru/business/vms/directories/roadrepairstatus/xsd/", "delete"),
              paramNames,
              paramObjects,
              null);
  }

  public RoadRepairStatus save(InvocationContext context, RoadRepairStatus roadrepairstatus)
      throws SOAPException
  {
    InvocationContext param0 = context;
    RoadRepairStatus param1 = roadrepairstatus;

    String[] paramNames = new String[] {
      "param0",
      "param1",
    };
    Object[] paramObjects = new Object[] {
      param0,
      param1,
    };

    // The class given to invoke matches the cast on return, so the two must change together.
    Object retobj = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/directories/roadrepairstatus/xsd/", "save"),
                paramNames,
                paramObjects,
                RoadRepairStatus.class);
    return (RoadRepairStatus)retobj;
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

    con.invoke(serviceQName,
              new QName("http://ws.branerix.ru/business/vms/directories/roadrepairstatus/xsd/", "erase"),
              paramNames,
              paramObjects,
              null);
  }

  public Integer getCount(InvocationContext context, DirectoriesSearchCriteria sc)
      throws SOAPException
  {
    InvocationContext param0 = context;
    DirectoriesSearchCriteria param1 = sc;

    String[] paramNames = new String[] {
      "param0",
      "param1",
    };
    Object[] paramObjects = new Object[] {
      param0,
      param1,
    };

    Object retobj = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/directories/roadrepairstatus/xsd/", "getCount"),
                paramNames,
                paramObjects,
                Integer.class);
    return (Integer)retobj;
  }

  public SearchResultList getList(InvocationContext context, DirectoriesSearchCriteria searchCriteria)
      throws SOAPException
  {
    InvocationContext param0 = context;
    DirectoriesSearchCriteria param1 = searchCriteria;

    String[] paramNames = new String[] {
      "param0",
      "param1",
    };
    Object[] paramObjects = new Object[] {
      param0,
      param1,
    };

    Object retobj = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/directories/roadrepairstatus/xsd/", "getList"),
                paramNames,
                paramObjects,
                SearchResultList.class);
    return (SearchResultList)retobj;
  }

  public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, Long id)
      throws SOAPException
  {
    InvocationContext param0 = context;
    DirectoriesSearchCriteria param1 = criteria;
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

    // The id travels as param2, after the criteria, so the remote side receives three positional
    // parameters in this order.
    Object retobj = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/directories/roadrepairstatus/xsd/", "getRowIndex"),
                paramNames,
                paramObjects,
                Integer.class);
    return (Integer)retobj;
  }

  @Override
  public CommonSearchCriteria _getSearchCriteriaTemplate()
  {
    // A new criteria object is built on every call, so a caller can set fields on it, as
    // _universalGetCurrentObject does, without affecting another caller.
    return new DirectoriesSearchCriteria();
  }

  public Long _universalGetId(Object o)
  {
    // Throws ClassCastException if o is not a RoadRepairStatus.
    return ((RoadRepairStatus)o).getId();
  }

  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext universalContext, ISearchCriteria searchCriteria)
      throws SOAPException
  {
    // The context is cast through Object to the ws.objects type. At runtime the argument must be
    // an instance of that class, and the criteria must be a DirectoriesSearchCriteria; otherwise a
    // ClassCastException is thrown before any request is sent.
    InvocationContext cntx = (InvocationContext)(Object)universalContext;
    DirectoriesSearchCriteria sc = (DirectoriesSearchCriteria)searchCriteria;

    return getCount(cntx, sc);
  }

  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext universalContext, ISearchCriteria searchCriteria, Long id)
      throws SOAPException
  {
    InvocationContext cntx = (InvocationContext)(Object)universalContext;
    DirectoriesSearchCriteria sc = (DirectoriesSearchCriteria)searchCriteria;

    return getRowIndex(cntx, sc, id);
  }

  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext universalContext, ISearchCriteria searchCriteria)
      throws SOAPException
  {
    InvocationContext cntx = (InvocationContext)(Object)universalContext;
    DirectoriesSearchCriteria sc = (DirectoriesSearchCriteria)searchCriteria;
    return getList(cntx, sc);
  }

  @Override
  public RoadRepairStatus _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext universalContext, Long id)
      throws SOAPException
  {
    // Finds one record through the list operation with an id filter. For example, id 7 gives a
    // fresh criteria with idList [7], and the first element of the returned list is the result, or
    // null when the list is empty.
    CommonSearchCriteria sc = _getSearchCriteriaTemplate();
    sc.setIdList(new Long[]{ id });
    ISearchResultList rl = _universalLoadList(universalContext, sc);
    return (RoadRepairStatus)(rl.isEmpty() ? null : rl.getObjList()[0]);
  }

  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext universalContext, Object o)
      throws SOAPException
  {
    InvocationContext cntx = (InvocationContext)(Object)universalContext;
    RoadRepairStatus roadrepairstatus = (RoadRepairStatus)o;
    // An object of another entity type fails at the cast above with ClassCastException, so no
    // request is sent for it.
    return save(cntx, roadrepairstatus);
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
