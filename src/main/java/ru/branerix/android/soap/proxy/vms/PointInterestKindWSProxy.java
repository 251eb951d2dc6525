/*
 * Client proxy for the point-of-interest-kind directory SOAP service. Every typed method sends the
 * context first, then its other arguments as param1 and param2, over one SOAPConnection, and casts
 * the reply to the class it asked for. Searches use the shared DirectoriesSearchCriteria type from
 * the core package rather than a type of its own. The _universal methods adapt UniversalListProxy
 * calls to these typed methods by runtime casts, and fetching a single record by id is built on
 * the list operation.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.PointInterestKind;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PointInterestKindWSProxy implements UniversalListProxy {

  /**
   * Created once in the URL constructor and used by every operation, so all calls of an instance
   * go to the same endpoint with the same namespace mappings.
   */
  protected SOAPConnection con;
  /**
   * Identifies the service under the directories path; operation names are qualified by the
   * matching xsd namespace instead of this one.
   */
  protected QName serviceQName = new QName("http://ws.company.example/business/vms/directories/pointinterestkind/", "PointInterestKindWS");
  
  /**
   * Chains to the URL constructor, so a default-built proxy gets the same namespace mappings as
   * any other.
   */
  public PointInterestKindWSProxy() {
    this("http://localhost:9393/vms-ws/services/");
  }

  public PointInterestKindWSProxy(String endPointURL) {
    con = new SOAPConnection(endPointURL);
    con.registerNamespace("ru.branerix.ws.objects", "http://ws.company.example/objects/");
    // The core mapping is the one that covers DirectoriesSearchCriteria, the criteria type this
    // proxy sends; the vms.entities mapping covers PointInterestKind.
    con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.company.example/objects/core/");
    con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.company.example/objects/core/entities/");
    con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.company.example/objects/vms/");
    con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.company.example/objects/vms/entities/");
  }

  /**
   * No reply value is expected, since null is given as the return class, and the result of invoke
   * is ignored.
   */
  public void delete(InvocationContext arg0, Long arg1) throws SOAPException {
    con.invoke(serviceQName, new QName("http://ws.company.example/business/vms/directories/pointinterestkind/xsd/", "delete"), new String[] { "param0", "param1" }, new Object[] { arg0, arg1 }, null);
  }

  /**
   * Asking invoke for PointInterestKind is what lets the cast succeed; a null reply stays null.
   */
  public PointInterestKind save(InvocationContext arg0, PointInterestKind arg1) throws SOAPException {
    Object result = con.invoke(serviceQName, new QName("http://ws.company.example/business/vms/directories/pointinterestkind/xsd/", "save"), new String[] { "param0", "param1" }, new Object[] { arg0, arg1 }, PointInterestKind.class);
    return (PointInterestKind)result;
  }

  /**
   * Sends exactly the same arguments as delete; the two differ here only in the operation name.
   */
  public void erase(InvocationContext arg0, Long arg1) throws SOAPException {
    con.invoke(serviceQName, new QName("http://ws.company.example/business/vms/directories/pointinterestkind/xsd/", "erase"), new String[] { "param0", "param1" }, new Object[] { arg0, arg1 }, null);
  }

  public Integer getCount(InvocationContext arg0, DirectoriesSearchCriteria arg1) throws SOAPException {
    Object result = con.invoke(serviceQName, new QName("http://ws.company.example/business/vms/directories/pointinterestkind/xsd/", "getCount"), new String[] { "param0", "param1" }, new Object[] { arg0, arg1 }, Integer.class);
    return (Integer)result;
  }

  /**
   * The list comes back as SearchResultList, which is also what _universalLoadList hands out as
   * ISearchResultList.
   */
  public SearchResultList getList(InvocationContext arg0, DirectoriesSearchCriteria arg1) throws SOAPException {
    Object result = con.invoke(serviceQName, new QName("http://ws.company.example/business/vms/directories/pointinterestkind/xsd/", "getList"), new String[] { "param0", "param1" }, new Object[] { arg0, arg1 }, SearchResultList.class);
    return (SearchResultList)result;
  }

  /**
   * Locates a record id within the result of the given criteria; the three values go as param0 to
   * param2, and the Integer is passed back untouched.
   */
  public Integer getRowIndex(InvocationContext arg0, DirectoriesSearchCriteria arg1, Long arg2) throws SOAPException {
    Object result = con.invoke(serviceQName, new QName("http://ws.company.example/business/vms/directories/pointinterestkind/xsd/", "getRowIndex"), new String[] { "param0", "param1", "param2" }, new Object[] { arg0, arg1, arg2 }, Integer.class);
    return (Integer)result;
  }

  /**
   * Returns a new DirectoriesSearchCriteria each time, so criteria built from it pass the cast in
   * _universalLoadList and the other criteria-taking universal methods.
   */
  @Override
  public CommonSearchCriteria _getSearchCriteriaTemplate() {
    return new DirectoriesSearchCriteria();
  }

  /**
   * Anything other than a PointInterestKind raises ClassCastException, and null raises
   * NullPointerException.
   */
  public Long _universalGetId(Object object) {
    return ((PointInterestKind)object).getId();
  }

  /**
   * The cast through Object is checked only at runtime; a context that is not an objects-package
   * InvocationContext, or criteria that are not DirectoriesSearchCriteria, fail with
   * ClassCastException before any request is sent.
   */
  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
    return getCount((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria);
  }

  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException {
    return getRowIndex((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria, id);
  }

  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
    return getList((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria);
  }

  /**
   * Finds one record by id through getList: the template receives a one-element id list, for
   * example {7} for id 7, and the first listed object is returned, or null if the list is empty.
   */
  @Override
  public PointInterestKind _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
    CommonSearchCriteria sc = _getSearchCriteriaTemplate();
    sc.setIdList(new Long[] {id});
    ISearchResultList list = _universalLoadList(context, sc);
    return (PointInterestKind)(list.isEmpty()?null:list.getObjList()[0]);
  }
  
  /**
   * Returns the PointInterestKind from the save reply, typed as Object to match the interface.
   */
  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException {
    return save((InvocationContext)(Object)context, (PointInterestKind)entity);
  }

  public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
    delete((InvocationContext)(Object)context, id);
  }

  /**
   * Maps the generic erase onto the typed one after the context cast; the id is not checked here.
   */
  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
    erase((InvocationContext)(Object)context, id);
  }
}
