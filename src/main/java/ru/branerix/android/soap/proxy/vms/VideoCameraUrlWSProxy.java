/*
 * Exposes a remote video camera URL SOAP service as typed Java calls and adapts them to the
 * generic UniversalListProxy contract. Every typed method builds an operation name in the
 * service's xsd namespace, names its arguments param0, param1 and so on by position, and passes
 * them with the expected result class to con.invoke, casting what comes back. The _universal
 * methods convert the generic context and criteria to this service's types and delegate, so shared
 * list code can count, page, locate, load, save and remove camera URLs through one interface. The
 * constructor registers all namespaces before the first call.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.VideoCameraUrlSearchCriteria;
import ru.branerix.ws.objects.vms.entities.VideoCameraUrl;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class VideoCameraUrlWSProxy implements UniversalListProxy {
  /**
   * One connection per proxy, built in the constructor and reused by every operation.
   */
  protected SOAPConnection con;
  /**
   * Service name sent with each call; operations live in the same path with an added xsd segment.
   */
  protected QName serviceQName =
      new QName(
          "http://ws.branerix.ru/business/vms/data/videocamera/", "VideoCameraUrlWS");

  /**
   * Without an explicit URL the proxy points at a local server on port 9393.
   */
  public VideoCameraUrlWSProxy() {
    this("http://localhost:9393/vms-ws/services/");
  }

  public VideoCameraUrlWSProxy(String endPointURL) {
    con = new SOAPConnection(endPointURL);
    // Maps each Java package of the exchanged objects to its XML namespace URI; all five must be
    // in place before the first invoke.
    con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
    con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
    con.registerNamespace(
        "ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
    con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
    con.registerNamespace(
        "ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
  }

  /**
   * Null stands in the result class position because the delete reply carries nothing that is
   * returned.
   */
  public void delete(InvocationContext context, Long id) throws SOAPException {
    con.invoke(
        serviceQName,
        new QName("http://ws.branerix.ru/business/vms/data/videocamera/xsd/", "delete"),
        new String[] {"param0", "param1"},
        new Object[] {context, id},
        null);
  }

  /**
   * The saved object returned is whatever the service sends back, not the instance passed in.
   */
  public VideoCameraUrl save(InvocationContext context, VideoCameraUrl videoCameraUrl)
      throws SOAPException {
    Object result =
        con.invoke(
            serviceQName,
            new QName("http://ws.branerix.ru/business/vms/data/videocamera/xsd/", "save"),
            new String[] {"param0", "param1"},
            new Object[] {context, videoCameraUrl},
            VideoCameraUrl.class);
    return (VideoCameraUrl) result;
  }

  public void erase(InvocationContext context, Long id) throws SOAPException {
    con.invoke(
        serviceQName,
        new QName("http://ws.branerix.ru/business/vms/data/videocamera/xsd/", "erase"),
        new String[] {"param0", "param1"},
        new Object[] {context, id},
        null);
  }

  /**
   * The service's reply is cast to Integer, so any other result type throws ClassCastException.
   */
  public Integer getCount(InvocationContext context, VideoCameraUrlSearchCriteria criteria)
      throws SOAPException {
    Object result =
        con.invoke(
            serviceQName,
            new QName("http://ws.branerix.ru/business/vms/data/videocamera/xsd/", "getCount"),
            new String[] {"param0", "param1"},
            new Object[] {context, criteria},
            Integer.class);
    return (Integer) result;
  }

  public SearchResultList getList(
      InvocationContext context, VideoCameraUrlSearchCriteria criteria) throws SOAPException {
    Object result =
        con.invoke(
            serviceQName,
            new QName("http://ws.branerix.ru/business/vms/data/videocamera/xsd/", "getList"),
            new String[] {"param0", "param1"},
            new Object[] {context, criteria},
            SearchResultList.class);
    return (SearchResultList) result;
  }

  /**
   * The third parameter, param2, is the id whose row position within the criteria's result is
   * requested.
   */
  public Integer getRowIndex(
      InvocationContext context, VideoCameraUrlSearchCriteria criteria, Long id)
      throws SOAPException {
    Object result =
        con.invoke(
            serviceQName,
            new QName("http://ws.branerix.ru/business/vms/data/videocamera/xsd/", "getRowIndex"),
            new String[] {"param0", "param1", "param2"},
            new Object[] {context, criteria, id},
            Integer.class);
    return (Integer) result;
  }

  /**
   * Returns the concrete criteria type that the _universal casts expect, so criteria built from
   * this template are accepted there.
   */
  @Override
  public CommonSearchCriteria _getSearchCriteriaTemplate() {
    return new VideoCameraUrlSearchCriteria();
  }

  public Long _universalGetId(Object object) {
    return ((VideoCameraUrl) object).getId();
  }

  /**
   * Going through Object lets the compiler allow a cast between the two different
   * InvocationContext types; a context of the wrong class throws ClassCastException at run time,
   * and so does criteria that is not VideoCameraUrlSearchCriteria.
   */
  public Integer _universalGetCount(
      ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
      throws SOAPException {
    return getCount(
        (InvocationContext) (Object) context, (VideoCameraUrlSearchCriteria) criteria);
  }

  public Integer _universalGetRowIndex(
      ru.branerix.ws.proxy.interfaces.InvocationContext context,
      ISearchCriteria criteria,
      Long id)
      throws SOAPException {
    return getRowIndex(
        (InvocationContext) (Object) context,
        (VideoCameraUrlSearchCriteria) criteria,
        id);
  }

  public ISearchResultList _universalLoadList(
      ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
      throws SOAPException {
    return getList(
        (InvocationContext) (Object) context, (VideoCameraUrlSearchCriteria) criteria);
  }

  /**
   * Fetches one camera URL by id through the list operation: id 7 becomes the id list [7], getList
   * runs, and the first object returned is the answer, or null for an empty result.
   */
  @Override
  public VideoCameraUrl _universalGetCurrentObject(
      ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
    ru.branerix.ws.objects.CommonSearchCriteria sc = _getSearchCriteriaTemplate();
    sc.setIdList(new Long[] {id});
    ISearchResultList list = _universalLoadList(context, sc);
    return (VideoCameraUrl) (list.isEmpty() ? null : list.getObjList()[0]);
  }

  /**
   * An object that is not a VideoCameraUrl fails the cast before anything is sent.
   */
  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object)
      throws SOAPException {
    return save((InvocationContext) (Object) context, (VideoCameraUrl) object);
  }

  public void _universalDelete(
      ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
    delete((InvocationContext) (Object) context, id);
  }

  /**
   * Erase is sent as its own operation, apart from delete, with the same context and id
   * parameters.
   */
  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
      throws SOAPException {
    erase((InvocationContext) (Object) context, id);
  }
}
