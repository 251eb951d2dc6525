/*
 * Exposes a remote video data SOAP service as typed Java calls and adapts them to the generic
 * UniversalListProxy contract. Each typed method passes con.invoke the service name, an operation
 * name under the service's xsd namespace, positional parameter names param0, param1 and so on, the
 * values and the expected result class, and casts the reply. The _universal methods convert
 * generic contexts, criteria and objects to this service's types and delegate to the typed
 * methods, giving shared list code count, paging, row lookup, load, save and removal for video
 * data. Namespaces are registered in the constructor, ahead of any call.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.VideoDataSearchCriteria;
import ru.branerix.ws.objects.vms.entities.VideoData;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class VideoDataWSProxy implements UniversalListProxy {
  /**
   * Set once by the constructor and used by every call on this proxy.
   */
  protected SOAPConnection con;
  /**
   * Sent as the service argument of every invoke; each operation name adds an xsd segment to this
   * namespace.
   */
  protected QName serviceQName =
      new QName("http://ws.branerix.ru/business/vms/data/video/", "VideoDataWS");

  /**
   * Uses a local server on port 9393 when no endpoint is supplied.
   */
  public VideoDataWSProxy() {
    this("http://localhost:9393/vms-ws/services/");
  }

  public VideoDataWSProxy(String endPointURL) {
    con = new SOAPConnection(endPointURL);
    // Associates each Java package of the transferred objects with the XML namespace URI the
    // service expects; all five are set here before any invoke.
    con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
    con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
    con.registerNamespace(
        "ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
    con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
    con.registerNamespace(
        "ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
  }

  /**
   * The null result class reflects that delete returns nothing, so any reply is dropped.
   */
  public void delete(InvocationContext context, Long id) throws SOAPException {
    con.invoke(
        serviceQName,
        new QName("http://ws.branerix.ru/business/vms/data/video/xsd/", "delete"),
        new String[] {"param0", "param1"},
        new Object[] {context, id},
        null);
  }

  /**
   * Returns the object from the service's reply, not the one passed in.
   */
  public VideoData save(InvocationContext context, VideoData videoData) throws SOAPException {
    Object result =
        con.invoke(
            serviceQName,
            new QName("http://ws.branerix.ru/business/vms/data/video/xsd/", "save"),
            new String[] {"param0", "param1"},
            new Object[] {context, videoData},
            VideoData.class);
    return (VideoData) result;
  }

  public void erase(InvocationContext context, Long id) throws SOAPException {
    con.invoke(
        serviceQName,
        new QName("http://ws.branerix.ru/business/vms/data/video/xsd/", "erase"),
        new String[] {"param0", "param1"},
        new Object[] {context, id},
        null);
  }

  public Integer getCount(InvocationContext context, VideoDataSearchCriteria criteria)
      throws SOAPException {
    Object result =
        con.invoke(
            serviceQName,
            new QName("http://ws.branerix.ru/business/vms/data/video/xsd/", "getCount"),
            new String[] {"param0", "param1"},
            new Object[] {context, criteria},
            Integer.class);
    return (Integer) result;
  }

  /**
   * Returns the raw SearchResultList, which the generic code reads as an ISearchResultList.
   */
  public SearchResultList getList(InvocationContext context, VideoDataSearchCriteria criteria)
      throws SOAPException {
    Object result =
        con.invoke(
            serviceQName,
            new QName("http://ws.branerix.ru/business/vms/data/video/xsd/", "getList"),
            new String[] {"param0", "param1"},
            new Object[] {context, criteria},
            SearchResultList.class);
    return (SearchResultList) result;
  }

  /**
   * Adds param2 for the id whose row position under these criteria is wanted.
   */
  public Integer getRowIndex(
      InvocationContext context, VideoDataSearchCriteria criteria, Long id) throws SOAPException {
    Object result =
        con.invoke(
            serviceQName,
            new QName("http://ws.branerix.ru/business/vms/data/video/xsd/", "getRowIndex"),
            new String[] {"param0", "param1", "param2"},
            new Object[] {context, criteria, id},
            Integer.class);
    return (Integer) result;
  }

  /**
   * Hands out VideoDataSearchCriteria, the type the _universal casts require, so criteria built
   * from it pass them.
   */
  @Override
  public CommonSearchCriteria _getSearchCriteriaTemplate() {
    return new VideoDataSearchCriteria();
  }

  public Long _universalGetId(Object object) {
    return ((VideoData) object).getId();
  }

  /**
   * Routing the cast through Object lets two distinct InvocationContext types be converted; a
   * context or criteria of the wrong class throws ClassCastException at run time.
   */
  public Integer _universalGetCount(
      ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
      throws SOAPException {
    return getCount((InvocationContext) (Object) context, (VideoDataSearchCriteria) criteria);
  }

  public Integer _universalGetRowIndex(
      ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id)
      throws SOAPException {
    return getRowIndex(
        (InvocationContext) (Object) context, (VideoDataSearchCriteria) criteria, id);
  }

  public ISearchResultList _universalLoadList(
      ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
      throws SOAPException {
    return getList((InvocationContext) (Object) context, (VideoDataSearchCriteria) criteria);
  }

  /**
   * Loads one record by id through the list call: id 5 gives the id list [5], getList runs, and
   * the first returned object is the result, or null when the list is empty.
   */
  @Override
  public VideoData _universalGetCurrentObject(
      ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
    ru.branerix.ws.objects.CommonSearchCriteria sc = _getSearchCriteriaTemplate();
    sc.setIdList(new Long[] {id});
    ISearchResultList list = _universalLoadList(context, sc);
    return (VideoData) (list.isEmpty() ? null : list.getObjList()[0]);
  }

  /**
   * Passing anything other than VideoData throws ClassCastException before a call is made.
   */
  public Object _universalSave(
      ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException {
    return save((InvocationContext) (Object) context, (VideoData) object);
  }

  public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
      throws SOAPException {
    delete((InvocationContext) (Object) context, id);
  }

  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
      throws SOAPException {
    erase((InvocationContext) (Object) context, id);
  }
}
