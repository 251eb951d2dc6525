/*
 * Client-side proxy for Binding2BusRoutes entities, mapping create, remove, count, list and
 * row-index requests onto SOAP operations of one web service. Each typed method builds an
 * operation QName under the service's xsd namespace, hands parallel name and value arrays to
 * con.invoke with the expected result class, and casts the reply. The UniversalListProxy methods
 * narrow generic context, criteria and object arguments to concrete types and delegate to the
 * typed methods. The namespace registrations made in the constructor are in place before any call
 * on con.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.Binding2BusRoutesSearchCriteria;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Прокси веб-сервиса <b>Binding2BusRoutesWS</b><br>
 */
public class Binding2BusRoutesWSProxy implements UniversalListProxy {
/**
 * One connection per proxy, assigned in the constructor and reused by every operation.
 */
protected SOAPConnection con;
/**
 * Service QName given to each invoke; it uses the same base path as the UI proxy without the ui
 * segment, so the two proxies reach different services.
 */
protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/route/binding/", "Binding2BusRoutesWS");
/**
 * Uses a fixed local endpoint and still goes through the URL constructor's registrations.
 */
public Binding2BusRoutesWSProxy() {
this("http://localhost:9393/vms-ws/services/");
}
/**
 * Maps five Java packages to XML namespaces on the fresh connection before the proxy can be used,
 * so each later invoke sees the same mappings.
 */
public Binding2BusRoutesWSProxy(String endPointURL) {
con = new SOAPConnection(endPointURL);
con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
}
/**
 * Null result class with the returned value ignored: the caller learns only whether a
 * SOAPException was thrown.
 */
public void delete(ru.branerix.ws.objects.InvocationContext param0, java.lang.Long param1) throws SOAPException {
con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/route/binding/xsd/", "delete"), new String[]{"param0", "param1"}, new Object[] {param0, param1}, null);
}
/**
 * Returns the server's reply cast to the entity class; a mismatched reply type throws
 * ClassCastException.
 */
public ru.branerix.ws.objects.vms.entities.Binding2BusRoutes save(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.vms.entities.Binding2BusRoutes param1) throws SOAPException {
Object  _result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/route/binding/xsd/", "save"), new String[]{"param0", "param1"}, new Object[] {param0, param1}, ru.branerix.ws.objects.vms.entities.Binding2BusRoutes.class);
return (ru.branerix.ws.objects.vms.entities.Binding2BusRoutes)_result;
}
/**
 * Same call shape as delete, differing only in the operation name sent to the service.
 */
public void erase(ru.branerix.ws.objects.InvocationContext param0, java.lang.Long param1) throws SOAPException {
con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/route/binding/xsd/", "erase"), new String[]{"param0", "param1"}, new Object[] {param0, param1}, null);
}
/**
 * Argument names param0 and param1 follow the order of the values array; both arrays must change
 * together.
 */
public java.lang.Integer getCount(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.vms.Binding2BusRoutesSearchCriteria param1) throws SOAPException {
Object  _result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/route/binding/xsd/", "getCount"), new String[]{"param0", "param1"}, new Object[] {param0, param1}, java.lang.Integer.class);
return (java.lang.Integer)_result;
}
public ru.branerix.ws.objects.SearchResultList getList(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.vms.Binding2BusRoutesSearchCriteria param1) throws SOAPException {
Object  _result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/route/binding/xsd/", "getList"), new String[]{"param0", "param1"}, new Object[] {param0, param1}, ru.branerix.ws.objects.SearchResultList.class);
return (ru.branerix.ws.objects.SearchResultList)_result;
}
/**
 * Adds the id as a third argument, param2.
 */
public java.lang.Integer getRowIndex(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.vms.Binding2BusRoutesSearchCriteria param1, java.lang.Long param2) throws SOAPException {
Object  _result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/route/binding/xsd/", "getRowIndex"), new String[]{"param0", "param1", "param2"}, new Object[] {param0, param1, param2}, java.lang.Integer.class);
return (java.lang.Integer)_result;
}
/**
 * Creates a new criteria on each call, so filling in one instance affects no other caller.
 */
@Override
public CommonSearchCriteria _getSearchCriteriaTemplate() {
return new Binding2BusRoutesSearchCriteria();
}
/**
 * Casts to the entity class from the entities package, unlike the UI proxy whose items are
 * Binding2BusRoutesUI; a null object throws NullPointerException.
 */
public Long _universalGetId(Object object) {
return ((ru.branerix.ws.objects.vms.entities.Binding2BusRoutes)object).getId();
}
/**
 * The cast through Object makes the interface-typed context compile as the concrete
 * InvocationContext; a runtime instance of another class throws ClassCastException, and the
 * criteria must be a Binding2BusRoutesSearchCriteria.
 */
public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
return this.getCount((ru.branerix.ws.objects.InvocationContext)(Object)context,(ru.branerix.ws.objects.vms.Binding2BusRoutesSearchCriteria)criteria);
}
public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, java.lang.Long id) throws SOAPException {
return this.getRowIndex((ru.branerix.ws.objects.InvocationContext)(Object)context,(ru.branerix.ws.objects.vms.Binding2BusRoutesSearchCriteria)criteria,id);
}
/**
 * The list from getList is handed back typed as ISearchResultList.
 */
public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
return this.getList((ru.branerix.ws.objects.InvocationContext)(Object)context,(ru.branerix.ws.objects.vms.Binding2BusRoutesSearchCriteria)criteria);
}
/**
 * Builds a template criteria, sets its id list to the single id, loads through _universalLoadList
 * and returns element 0 or null. Example: id 3 yields idList {3}, and an empty reply yields null.
 */
@Override
public ru.branerix.ws.objects.vms.entities.Binding2BusRoutes _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id) throws SOAPException {
CommonSearchCriteria sc = _getSearchCriteriaTemplate();
sc.setIdList(new Long[]{id});
ISearchResultList list = _universalLoadList(context, sc);
return (ru.branerix.ws.objects.vms.entities.Binding2BusRoutes)(list.isEmpty() ? null : list.getObjList()[0]);
}
/**
 * Forwards to save; the object must be a Binding2BusRoutes entity or the cast throws
 * ClassCastException.
 */
public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException {
return this.save((ru.branerix.ws.objects.InvocationContext)(Object)context,(ru.branerix.ws.objects.vms.entities.Binding2BusRoutes)object);
}
/**
 * Delete and erase forward the id unchanged after the context cast.
 */
public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id) throws SOAPException {
this.delete((ru.branerix.ws.objects.InvocationContext)(Object)context,id);
}
public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id) throws SOAPException {
this.erase((ru.branerix.ws.objects.InvocationContext)(Object)context,id);
}
}
