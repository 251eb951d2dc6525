/*
 * Client-side proxy for the layer service. Its typed methods send the service QName, an operation
 * QName and an argument array through the ServicesConnection. The _universal methods implement
 * UniversalListProxy by casting the generic arguments to the Layer-specific types and delegating
 * to those methods. Results are element 0 of the returned array, or null when that array is null
 * or empty. AbstractMapnikEntrySearchCriteria is the criteria type for count, list and row index.
 * A single layer by id comes from a dedicated getCurrentObject operation rather than a one-row
 * list query.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.cartography.AbstractMapnikEntrySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.Layer;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class LayerWSProxy implements UniversalListProxy {
  /**
   * Every operation QName in this class uses this namespace with "xsd/" appended.
   */
  public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/cartography/mapnik/", "LayerWS");
  protected ServicesConnection con;
  /**
   * Concrete subclass that pins the generic list to Layer, since a parameterised type has no class
   * literal. Its class is the expected result type handed to the connection in getList.
   */
  public static final class SearchResultListLayer extends ru.branerix.ws.objects.SearchResultList<ru.branerix.ws.objects.cartography.entities.Layer> {}
  public LayerWSProxy(ServicesConnection con) {
    this.con = con;
  }
  public void delete(InvocationContext invocationContext, java.lang.Long id) {
    // delete and erase share a signature and the invokeVoid path, with null as the result class;
    // only the operation name sent differs.
    con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "delete"), new Object[] { invocationContext, id }, null);
  }
  public ru.branerix.ws.objects.cartography.entities.Layer save(InvocationContext invocationContext, ru.branerix.ws.objects.cartography.entities.Layer layer) {
    // Returns the Layer the server sends back rather than the argument, or null if the result
    // array is null or empty.
    Object[] resultArr = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "save"), new Object[] { invocationContext, layer }, ru.branerix.ws.objects.cartography.entities.Layer.class);
    if(resultArr != null && resultArr.length != 0) {
      return (ru.branerix.ws.objects.cartography.entities.Layer)resultArr[0];
    }
    return null;
  }
  public void erase(InvocationContext invocationContext, java.lang.Long id) {
    con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "erase"), new Object[] { invocationContext, id }, null);
  }
  public java.lang.Integer getCount(InvocationContext invocationContext, ru.branerix.ws.objects.cartography.AbstractMapnikEntrySearchCriteria criteria) {
    Object[] resultArr = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "getCount"), new Object[] { invocationContext, criteria }, java.lang.Integer.class);
    if(resultArr != null && resultArr.length != 0) {
      return (java.lang.Integer)resultArr[0];
    }
    return null;
  }
  public SearchResultListLayer getList(InvocationContext invocationContext, ru.branerix.ws.objects.cartography.AbstractMapnikEntrySearchCriteria criteria) {
    // Passing the nested list class gives a reply typed as a layer list, which _universalLoadList
    // returns as an ISearchResultList.
    Object[] resultArr = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "getList"), new Object[] { invocationContext, criteria }, LayerWSProxy.SearchResultListLayer.class);
    if(resultArr != null && resultArr.length != 0) {
      return (LayerWSProxy.SearchResultListLayer)resultArr[0];
    }
    return null;
  }
  public java.lang.Integer getRowIndex(InvocationContext invocationContext, ru.branerix.ws.objects.cartography.AbstractMapnikEntrySearchCriteria criteria, java.lang.Long id) {
    // Sends the criteria together with the id, and returns the server's Integer answer, or null on
    // an empty reply.
    Object[] resultArr = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "getRowIndex"), new Object[] { invocationContext, criteria, id }, java.lang.Integer.class);
    if(resultArr != null && resultArr.length != 0) {
      return (java.lang.Integer)resultArr[0];
    }
    return null;
  }
  /**
   * The id goes to the server as is, and no criteria object is built; an empty or null reply gives
   * null.
   */
  public ru.branerix.ws.objects.cartography.entities.Layer getCurrentObject(InvocationContext invocationContext, java.lang.Long id) {
    Object[] resultArr = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "getCurrentObject"), new Object[] { invocationContext, id }, ru.branerix.ws.objects.cartography.entities.Layer.class);
    if(resultArr != null && resultArr.length != 0) {
      return (ru.branerix.ws.objects.cartography.entities.Layer)resultArr[0];
    }
    return null;
  }
  /**
   * Creates a new criteria object per call and records it in searchCriteria, so filling in one
   * template leaves earlier ones untouched.
   */
  public ISearchCriteria _getSearchCriteriaTemplate() {
    searchCriteria = new AbstractMapnikEntrySearchCriteria();
    return searchCriteria;
  }
  private AbstractMapnikEntrySearchCriteria searchCriteria;
  public java.lang.Long _universalGetId(Object objInstance) {
    return ((Layer)objInstance).getId();
  }
  public java.lang.Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, java.lang.Long id) {
    // The double cast through Object lets the two context types convert at compile time. At
    // runtime the argument must be an ru.branerix.ws.objects.InvocationContext and the criteria an
    // AbstractMapnikEntrySearchCriteria, or a ClassCastException is thrown.
    return this.getRowIndex((InvocationContext)(Object)invocationContext, (AbstractMapnikEntrySearchCriteria)criteria, id);
  }
  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
    return this.getList((InvocationContext)(Object)invocationContext, (AbstractMapnikEntrySearchCriteria)criteria);
  }
  public java.lang.Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) {
    return this.getCount((InvocationContext)(Object)invocationContext, (AbstractMapnikEntrySearchCriteria)criteria);
  }
  public java.lang.Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, java.lang.Object toBeSaved) {
    // toBeSaved must be a Layer, otherwise the cast fails before anything is sent.
    return this.save((InvocationContext)(Object)invocationContext, (Layer)toBeSaved);
  }
  public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, java.lang.Long id) {
    this.delete((InvocationContext)(Object)invocationContext, id);
  }
  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, java.lang.Long id) {
    this.erase((InvocationContext)(Object)invocationContext, id);
  }
  /**
   * Delegates to getCurrentObject, so this is one remote call returning that result or null, with
   * no criteria or list involved.
   */
  @Override
  public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, java.lang.Long idValue) {
    return this.getCurrentObject((InvocationContext)(Object)invocationContext, idValue);
  }
}
