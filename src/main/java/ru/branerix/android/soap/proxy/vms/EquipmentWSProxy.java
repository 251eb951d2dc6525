/*
 * Client proxy that maps Java calls onto SOAP operations of the EquipmentWS service over a shared
 * SOAPConnection. Construction registers the package namespaces, and then each typed method sends
 * one operation from the service's xsd namespace with positional argument names. The
 * UniversalListProxy methods cast the generic arguments to the concrete context,
 * DirectoriesSearchCriteria and Equipment classes and forward to the typed methods. Single-object
 * lookup is built on the list operation.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Equipment;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * WebService client proxy for EquipmentWS
 */

public class EquipmentWSProxy implements UniversalListProxy
{
  /**
   * Connection that carries every request; it is set once in the URL constructor.
   */
  protected SOAPConnection con;

  protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/equipment/", "EquipmentWS");

  /**
   * Uses a fixed local endpoint and otherwise shares all setup with the URL constructor.
   */
  public EquipmentWSProxy()
  {
    this("http://localhost:9393/vms-ws/services/");
  }

  public EquipmentWSProxy(String endPointURL)
  {
    // The namespace mappings must be in place before the first call so that request and response
    // objects from these packages can be related to XML namespaces.
    con = new SOAPConnection(endPointURL);
    con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
    con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
    con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
    con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
    con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
  }


  public void delete(InvocationContext param0, Long param1) throws SOAPException
  {
    // The null result class marks a call whose response is not used.
    con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/directories/equipment/xsd/", "delete"),
        new String[] {"param0", "param1"},
        new Object[] {param0, param1},
        null);
  }

  public Equipment save(InvocationContext param0, Equipment param1) throws SOAPException
  {
    // Returns the Equipment the service sends back for the save, cast from the connection's Object
    // result.
    Object res = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/directories/equipment/xsd/", "save"),
        new String[] {"param0", "param1"},
        new Object[] {param0, param1},
        Equipment.class);
    return (Equipment) res;
  }

  public void erase(InvocationContext param0, Long param1) throws SOAPException
  {
    con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/directories/equipment/xsd/", "erase"),
        new String[] {"param0", "param1"},
        new Object[] {param0, param1},
        null);
  }

  public Integer getCount(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException
  {
    Object res = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/directories/equipment/xsd/", "getCount"),
        new String[] {"param0", "param1"},
        new Object[] {param0, param1},
        Integer.class);
    return (Integer) res;
  }

  public SearchResultList getList(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException
  {
    Object res = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/directories/equipment/xsd/", "getList"),
        new String[] {"param0", "param1"},
        new Object[] {param0, param1},
        SearchResultList.class);
    return (SearchResultList) res;
  }

  public Integer getRowIndex(InvocationContext param0, DirectoriesSearchCriteria param1, Long param2) throws SOAPException
  {
    // Sends param2, the id, together with the filtering criteria, and returns the service's
    // Integer answer.
    Object res = con.invoke(serviceQName,
        new QName("http://ws.branerix.ru/business/vms/directories/equipment/xsd/", "getRowIndex"),
        new String[] {"param0", "param1", "param2"},
        new Object[] {param0, param1, param2},
        Integer.class);
    return (Integer) res;
  }



  @Override
  public CommonSearchCriteria _getSearchCriteriaTemplate()
  {
    // Each call returns a new template, which the lookup below fills with an id list.
    return new DirectoriesSearchCriteria();
  }

  public Long _universalGetId(Object object)
  {
    return ((Equipment) object).getId();
  }

  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) throws SOAPException
  {
    // The detour through Object lets this cast compile from the interface type; a context that is
    // not a ws.objects.InvocationContext, or criteria that is not DirectoriesSearchCriteria, fails
    // with ClassCastException.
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
  public Equipment _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException
  {
    // Builds a one-id criteria and reuses the list call. For example, id 7 gives idList [7]; no
    // match yields null, and if several rows come back only the first is used.
    CommonSearchCriteria sc = _getSearchCriteriaTemplate();
    sc.setIdList(new Long[] {id});
    ISearchResultList list = _universalLoadList(context, sc);
    return (Equipment) (list.isEmpty() ? null : list.getObjList()[0]);
  }

  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException
  {
    // A non-Equipment object fails the cast before any request is sent.
    return save((InvocationContext) (Object) context, (Equipment) object);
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
