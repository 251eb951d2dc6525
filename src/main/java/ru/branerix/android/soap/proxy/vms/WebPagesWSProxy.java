/*
 * Client-side SOAP proxy for web page records. Each typed method packs its arguments into
 * positionally named parameters and sends one operation of the web pages service through a single
 * SOAPConnection, then casts the reply to the expected type. The constructor creates that
 * connection and registers the package-to-namespace pairs before any call can use it. The
 * _universal methods let generic list code drive this proxy through UniversalListProxy: they cast
 * the interface-level context and criteria to the concrete classes and delegate to the typed
 * methods. Loading one record by id is built on the list call, not on a separate operation.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.WebPagesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WebPages;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class WebPagesWSProxy implements UniversalListProxy {

	/**
	 * Created once in the constructor and shared by every operation, so all calls of one instance
	 * go to the same endpoint.
	 */
	protected SOAPConnection con;
	/**
	 * Names the remote service; every invoke passes it together with an operation name built in a
	 * separate namespace.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/web/webpages/", "WebPagesWS");

	public WebPagesWSProxy() {
		// The no-argument form falls back to a fixed local endpoint, so code that targets another
		// server must use the URL constructor.
		this("http://localhost:9393/vms-ws/services/");
	}

	public WebPagesWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		// Each call pairs a Java package of the transferred objects with an XML namespace, and all
		// of them are set here before the first invoke can run.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");	
	}
		
  
  public void delete(InvocationContext arg0, Long arg1) throws SOAPException {
    // The names array and the values array are parallel: param0 carries the context and param1 the
    // id. The null result class fits an operation that returns nothing.
    con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/web/webpages/xsd/", "delete"), 
      new String[]{"param0", "param1"}, new Object[]{arg0, arg1}, null);   
  }
  
  
  public WebPages save(InvocationContext arg0, WebPages arg1) throws SOAPException {
    // The last argument tells the connection which class to expect back; the cast below throws
    // ClassCastException if the reply is of another type.
    Object _res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/web/webpages/xsd/", "save"), 
      new String[]{"param0", "param1"}, new Object[]{arg0, arg1}, WebPages.class);   
    return (WebPages)_res;
  }
  
  
  public void erase(InvocationContext arg0, Long arg1) throws SOAPException {
    con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/web/webpages/xsd/", "erase"), 
      new String[]{"param0", "param1"}, new Object[]{arg0, arg1}, null);   
  }
  
  
  public Integer getCount(InvocationContext arg0, WebPagesSearchCriteria arg1) throws SOAPException {
    Object _res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/web/webpages/xsd/", "getCount"), 
      new String[]{"param0", "param1"}, new Object[]{arg0, arg1}, Integer.class);   
    return (Integer)_res;
  }
  
  
  public SearchResultList getList(InvocationContext arg0, WebPagesSearchCriteria arg1) throws SOAPException {
    Object _res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/web/webpages/xsd/", "getList"), 
      new String[]{"param0", "param1"}, new Object[]{arg0, arg1}, SearchResultList.class);   
    return (SearchResultList)_res;
  }
  
  
  public Integer getRowIndex(InvocationContext arg0, WebPagesSearchCriteria arg1, Long arg2) throws SOAPException {
    // A third parameter, param2, carries the record id next to the criteria, and the reply is read
    // as an Integer.
    Object _res = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/web/webpages/xsd/", "getRowIndex"), 
      new String[]{"param0", "param1", "param2"}, new Object[]{arg0, arg1, arg2}, Integer.class);   
    return (Integer)_res;
  }
  
  @Override
  public CommonSearchCriteria _getSearchCriteriaTemplate() {
	  // A fresh WebPagesSearchCriteria is returned on each call; the count, list and row-index
	  // methods below cast to this class, so a template of any other class would make them throw.
	  return (new WebPagesSearchCriteria());
  }
  
  public Long _universalGetId(Object object) {
	  return ((WebPages)object).getId();
  }

  @Override
  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext p1, ISearchCriteria p2)
      throws SOAPException {
    // Both casts are unchecked: a context of another InvocationContext implementation, or criteria
    // that are not WebPagesSearchCriteria, throw ClassCastException before any request is sent.
    return getCount((InvocationContext)p1, (WebPagesSearchCriteria)p2);
  }

  
  @Override
  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext p1, ISearchCriteria p2, Long p3)
      throws SOAPException {
    return getRowIndex((InvocationContext)p1, (WebPagesSearchCriteria)p2, p3);
  }

  @Override
  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext p1, ISearchCriteria p2)
      throws SOAPException  {
    return getList((InvocationContext)p1, (WebPagesSearchCriteria)p2);
  }

  @Override
  public WebPages _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext p1, Long p2) throws SOAPException  {
      // Restricts a template criteria to the single id (id 42 gives idList [42]) and reuses the
      // list call. An empty result gives null; otherwise the first element of the object list is
      // returned.
      CommonSearchCriteria sc = _getSearchCriteriaTemplate();
      sc.setIdList(new Long[]{p2});
      ISearchResultList list = _universalLoadList(p1, sc);
      return (WebPages)(list.isEmpty()  ?  null : list.getObjList()[0]);
  }

  @Override
  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext p1, Object p2) throws SOAPException  {
    return save((InvocationContext)p1, (WebPages)p2);
  }

  @Override
  public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext p1, Long p2) throws SOAPException  {
    delete((InvocationContext)p1, p2);
  }

  @Override
  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext p1, Long p2) throws SOAPException  {
    erase((InvocationContext)p1, p2);
  }
  
}
