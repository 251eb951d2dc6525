/*
 * Client proxy that turns Java calls into SOAP operations on the EmergancyReasonWS service through
 * one SOAPConnection. The constructor registers package-to-namespace mappings first. After that,
 * each typed method sends one operation, named in the service's xsd namespace, with its arguments
 * named param0, param1 and so on. The _universal methods implement UniversalListProxy by casting
 * its generic context, criteria and entity types to the concrete ones and delegating to the typed
 * methods, so callers must pass instances of those concrete classes.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.EmergancyReason;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * WebService client proxy for EmergancyReasonWS
 */

public class EmergancyReasonWSProxy implements UniversalListProxy
{
  /**
   * Created by the constructor and shared by every call below.
   */
  protected SOAPConnection con;

  /**
   * Service name sent with every invoke; each operation QName uses this URI with an xsd/ suffix
   * instead.
   */
  protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/emergancyreason/", "EmergancyReasonWS");

  public EmergancyReasonWSProxy()
  {
    this("http://localhost:9393/vms-ws/services/");
  }

  public EmergancyReasonWSProxy(String endPointURL)
  {
    // Registering these mappings before any invoke lets the connection relate classes from these
    // Java packages, such as EmergancyReason and DirectoriesSearchCriteria, to their XML
    // namespaces.
    con = new SOAPConnection(endPointURL);
    con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
    con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
    con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
    con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
    con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
  }


  public void delete(InvocationContext param0, Long param1) throws SOAPException
  {
    // A null result class and an ignored return value treat the operation as returning nothing;
    // erase is sent the same way and differs only in the operation name.
    con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/directories/emergancyreason/xsd/", "delete"),
        new String[] {"param0", "param1"},
        new Object[] {param0, param1},
        null);
  }

  public EmergancyReason save(InvocationContext param0, EmergancyReason param1) throws SOAPException
  {
    // The result class tells the connection what to build from the response; if anything else
    // comes back, the cast below throws ClassCastException.
    Object res = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/directories/emergancyreason/xsd/", "save"),
        new String[] {"param0", "param1"},
        new Object[] {param0, param1},
        EmergancyReason.class);
    return (EmergancyReason) res;
  }

  public void erase(InvocationContext param0, Long param1) throws SOAPException
  {
    con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/directories/emergancyreason/xsd/", "erase"),
        new String[] {"param0", "param1"},
        new Object[] {param0, param1},
        null);
  }

  public Integer getCount(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException
  {
    Object res = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/directories/emergancyreason/xsd/", "getCount"),
        new String[] {"param0", "param1"},
        new Object[] {param0, param1},
        Integer.class);
    return (Integer) res;
  }

  public SearchResultList getList(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException
  {
    Object res = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/directories/emergancyreason/xsd/", "getList"),
        new String[] {"param0", "param1"},
        new Object[] {param0, param1},
        SearchResultList.class);
    return (SearchResultList) res;
  }

  public Integer getRowIndex(InvocationContext param0, DirectoriesSearchCriteria param1, Long param2) throws SOAPException
  {
    // Sends the id as a third named argument, param2, alongside the criteria.
    Object res = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/directories/emergancyreason/xsd/", "getRowIndex"),
        new String[] {"param0", "param1", "param2"},
        new Object[] {param0, param1, param2},
        Integer.class);
    return (Integer) res;
  }



  @Override
  public CommonSearchCriteria _getSearchCriteriaTemplate()
  {
    // Returns a new instance on each call, so setting the id list for one lookup cannot leak into
    // another.
    return new DirectoriesSearchCriteria();
  }

  public Long _universalGetId(Object object)
  {
    return ((EmergancyReason) object).getId();
  }

  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) throws SOAPException
  {
    // Casting through Object makes the conversion from the interface context type compile; at run
    // time a context or criteria of another class throws ClassCastException.
    return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria) sc);
  }

  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc, Long id) throws SOAPException
  {
    return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria) sc, id);
  }

  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) throws SOAPException
  {
    return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) sc);
  }

  @Override
  public EmergancyReason _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException
  {
    // This proxy has no single-object operation, so the lookup goes through getList with the
    // criteria narrowed to one id. For id 42 the criteria carry idList [42]; an empty result gives
    // null, otherwise only element 0 is returned.
    CommonSearchCriteria sc = _getSearchCriteriaTemplate();
    sc.setIdList(new Long[] {id});
    ISearchResultList list = _universalLoadList(context, sc);
    return (EmergancyReason) (list.isEmpty() ? null : list.getObjList()[0]);
  }

  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException
  {
    return save((InvocationContext) (Object) context, (EmergancyReason) object);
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
