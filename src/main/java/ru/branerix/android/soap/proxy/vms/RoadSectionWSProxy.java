/*
 * Client-side proxy for a remote SOAP service that handles road section records, with search
 * criteria typed as WorkTerritorialOrderSearchCriteria. Typed methods put their arguments into
 * parallel positional name and value arrays and call invoke on one shared SOAPConnection with a
 * service QName and an operation QName. The underscore-prefixed methods satisfy the generic
 * UniversalListProxy contract by casting context, criteria and entity arguments to those types and
 * calling the typed methods. Single-record lookup goes through the list operation with an id
 * filter.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.WorkTerritorialOrderSearchCriteria;
import ru.branerix.ws.objects.vms.entities.RoadSection;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RoadSectionWSProxy implements UniversalListProxy
{
  /**
   * The one connection used for all requests; the constructor creates it and registers its
   * namespaces.
   */
  protected SOAPConnection con;
  /**
   * The service name given to every invoke; each operation QName uses this URI with xsd/ appended.
   */
  protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/territorialorder/roadsection/", "RoadSectionWS");

  public RoadSectionWSProxy()
  {
    // Falls through to the URL constructor with a fixed local endpoint so the setup there always
    // runs.
    this("http://localhost:9393/vms-ws/services/");
  }

  public RoadSectionWSProxy(String endPointURL)
  {
    con = new SOAPConnection(endPointURL);
    // Each line ties a Java package of the transfer objects to its XML namespace URI on the
    // connection, before any call is made.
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

    // The name and value arrays must stay aligned index by index, since the name at index i labels
    // the value at index i.
    String[] paramNames = new String[] {
      "param0",
      "param1",
    };
    Object[] paramObjects = new Object[] {
      param0,
      param1,
    };

    // No result class is given because this operation returns nothing, and the value from invoke
    // is dropped; a SOAPException propagates.
    con.invoke(serviceQName,
              new QName("http://ws.branerix.ru/business/vms/territorialorder/roadsection/xsd/", "delete"),
              paramNames,
              paramObjects,
              null);
  }

  public RoadSection save(InvocationContext context, RoadSection roadsection)
      throws SOAPException
  {
    InvocationContext param0 = context;
    RoadSection param1 = roadsection;

    String[] paramNames = new String[] {
      "param0",
      "param1",
    };
    Object[] paramObjects = new Object[] {
      param0,
      param1,
    };

    // The class passed to invoke and the cast on return name the same type and must change
    // together.
    Object retobj = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/territorialorder/roadsection/xsd/", "save"),
                paramNames,
                paramObjects,
                RoadSection.class);
    return (RoadSection)retobj;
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
              new QName("http://ws.branerix.ru/business/vms/territorialorder/roadsection/xsd/", "erase"),
              paramNames,
              paramObjects,
              null);
  }

  /**
   * The criteria type here is WorkTerritorialOrderSearchCriteria, and the generic adapters below
   * cast to this same type.
   */
  public Integer getCount(InvocationContext context, WorkTerritorialOrderSearchCriteria sc)
      throws SOAPException
  {
    InvocationContext param0 = context;
    WorkTerritorialOrderSearchCriteria param1 = sc;

    String[] paramNames = new String[] {
      "param0",
      "param1",
    };
    Object[] paramObjects = new Object[] {
      param0,
      param1,
    };

    Object retobj = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/territorialorder/roadsection/xsd/", "getCount"),
                paramNames,
                paramObjects,
                Integer.class);
    return (Integer)retobj;
  }

  public SearchResultList getList(InvocationContext context, WorkTerritorialOrderSearchCriteria searchCriteria)
      throws SOAPException
  {
    InvocationContext param0 = context;
    WorkTerritorialOrderSearchCriteria param1 = searchCriteria;

    String[] paramNames = new String[] {
      "param0",
      "param1",
    };
    Object[] paramObjects = new Object[] {
      param0,
      param1,
    };

    Object retobj = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/territorialorder/roadsection/xsd/", "getList"),
                paramNames,
                paramObjects,
                SearchResultList.class);
    return (SearchResultList)retobj;
  }

  public Integer getRowIndex(InvocationContext context, WorkTerritorialOrderSearchCriteria searchCriteria, Long id)
      throws SOAPException
  {
    InvocationContext param0 = context;
    WorkTerritorialOrderSearchCriteria param1 = searchCriteria;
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

    // Sends context, criteria and id as param0, param1 and param2, in that order.
    Object retobj = con.invoke(serviceQName,
                new QName("http://ws.branerix.ru/business/vms/territorialorder/roadsection/xsd/", "getRowIndex"),
                paramNames,
                paramObjects,
                Integer.class);
    return (Integer)retobj;
  }

  @Override
  public CommonSearchCriteria _getSearchCriteriaTemplate()
  {
    // Each call returns a new criteria object, so _universalGetCurrentObject can set its id list
    // without touching criteria held by anyone else.
    return new WorkTerritorialOrderSearchCriteria();
  }

  public Long _universalGetId(Object o)
  {
    // Throws ClassCastException if o is not a RoadSection.
    return ((RoadSection)o).getId();
  }

  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext universalContext, ISearchCriteria searchCriteria)
      throws SOAPException
  {
    // The cast through Object requires the runtime context to be the ws.objects class, and the
    // criteria must be a WorkTerritorialOrderSearchCriteria; otherwise a ClassCastException occurs
    // before any request.
    InvocationContext cntx = (InvocationContext)(Object)universalContext;
    WorkTerritorialOrderSearchCriteria sc = (WorkTerritorialOrderSearchCriteria)searchCriteria;

    return getCount(cntx, sc);
  }

  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext universalContext, ISearchCriteria searchCriteria, Long id)
      throws SOAPException
  {
    InvocationContext cntx = (InvocationContext)(Object)universalContext;
    WorkTerritorialOrderSearchCriteria sc = (WorkTerritorialOrderSearchCriteria)searchCriteria;

    return getRowIndex(cntx, sc, id);
  }

  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext universalContext, ISearchCriteria searchCriteria)
      throws SOAPException
  {
    InvocationContext cntx = (InvocationContext)(Object)universalContext;
    WorkTerritorialOrderSearchCriteria sc = (WorkTerritorialOrderSearchCriteria)searchCriteria;
    return getList(cntx, sc);
  }

  @Override
  public RoadSection _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext universalContext, Long id)
      throws SOAPException
  {
    // Builds a one-id filter and reuses the list operation. For example, id 12 yields idList [12];
    // the first element of the returned list is the result, or null if the list is empty.
    CommonSearchCriteria sc = _getSearchCriteriaTemplate();
    sc.setIdList(new Long[]{ id });
    ISearchResultList rl = _universalLoadList(universalContext, sc);
    return (RoadSection)(rl.isEmpty() ? null : rl.getObjList()[0]);
  }

  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext universalContext, Object o)
      throws SOAPException
  {
    InvocationContext cntx = (InvocationContext)(Object)universalContext;
    // A non-RoadSection argument fails here with ClassCastException, so save is never called for
    // it.
    RoadSection roadsection = (RoadSection)o;
    return save(cntx, roadsection);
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
