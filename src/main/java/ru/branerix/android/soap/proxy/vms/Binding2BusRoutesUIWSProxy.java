/*
 * Read-only client-side proxy for Binding2BusRoutesUI rows, served by one web service through a
 * single SOAPConnection. The count, list and row-index requests build an operation QName in the
 * service's xsd namespace, pass named arguments to con.invoke and cast the reply. The
 * UniversalListProxy methods cast generic arguments to the concrete types and delegate to those
 * requests. The three write methods throw instead of contacting the service.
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
 * Прокси веб-сервиса <b>Binding2BusRoutesUIWS</b><br>
 */
public class Binding2BusRoutesUIWSProxy implements UniversalListProxy {
/**
 * Connection created in the constructor and used by every remote call of this instance.
 */
protected SOAPConnection con;
/**
 * Service QName for invoke; the operation names live under the same path with xsd/ appended.
 */
protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/route/binding/ui/", "Binding2BusRoutesUIWS");
/**
 * Falls through to the URL constructor with a fixed local endpoint.
 */
public Binding2BusRoutesUIWSProxy() {
this("http://localhost:9393/vms-ws/services/");
}
/**
 * Registers the same five package-to-namespace pairs as the other proxies in this package, before
 * any request can be made on con.
 */
public Binding2BusRoutesUIWSProxy(String endPointURL) {
con = new SOAPConnection(endPointURL);
con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
}
/**
 * The reply is cast to Integer, so a reply of another type throws ClassCastException here.
 */
public java.lang.Integer getCount(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.vms.Binding2BusRoutesSearchCriteria param1) throws SOAPException {
Object  _result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/route/binding/ui/xsd/", "getCount"), new String[]{"param0", "param1"}, new Object[] {param0, param1}, java.lang.Integer.class);
return (java.lang.Integer)_result;
}
public ru.branerix.ws.objects.SearchResultList getList(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.vms.Binding2BusRoutesSearchCriteria param1) throws SOAPException {
Object  _result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/route/binding/ui/xsd/", "getList"), new String[]{"param0", "param1"}, new Object[] {param0, param1}, ru.branerix.ws.objects.SearchResultList.class);
return (ru.branerix.ws.objects.SearchResultList)_result;
}
/**
 * The id is sent as param2 after the context and the criteria; the names array must stay aligned
 * with the values array.
 */
public java.lang.Integer getRowIndex(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.vms.Binding2BusRoutesSearchCriteria param1, java.lang.Long param2) throws SOAPException {
Object  _result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/route/binding/ui/xsd/", "getRowIndex"), new String[]{"param0", "param1", "param2"}, new Object[] {param0, param1, param2}, java.lang.Integer.class);
return (java.lang.Integer)_result;
}
/**
 * Gives a new Binding2BusRoutesSearchCriteria per call. Binding2BusRoutesWSProxy uses the same
 * criteria class, but lists built with it here come from the UI service.
 */
@Override
public CommonSearchCriteria _getSearchCriteriaTemplate() {
return new Binding2BusRoutesSearchCriteria();
}
/**
 * List items here are ru.branerix.ws.objects.vms.Binding2BusRoutesUI, not the entity class used by
 * Binding2BusRoutesWSProxy; passing an entity throws ClassCastException.
 */
public Long _universalGetId(Object object) {
return ((ru.branerix.ws.objects.vms.Binding2BusRoutesUI)object).getId();
}
/**
 * The cast through Object lets the interface-typed context compile as the concrete class; at run
 * time a context or criteria of another class fails with ClassCastException.
 */
public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
return this.getCount((ru.branerix.ws.objects.InvocationContext)(Object)context,(ru.branerix.ws.objects.vms.Binding2BusRoutesSearchCriteria)criteria);
}
public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, java.lang.Long id) throws SOAPException {
return this.getRowIndex((ru.branerix.ws.objects.InvocationContext)(Object)context,(ru.branerix.ws.objects.vms.Binding2BusRoutesSearchCriteria)criteria,id);
}
public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
return this.getList((ru.branerix.ws.objects.InvocationContext)(Object)context,(ru.branerix.ws.objects.vms.Binding2BusRoutesSearchCriteria)criteria);
}
/**
 * Fetches one row by id: the template criteria gets id list [id] and is loaded through
 * _universalLoadList. The first item is returned, or null if nothing matched; for id 12, a reply
 * of one row returns that row.
 */
@Override
public ru.branerix.ws.objects.vms.Binding2BusRoutesUI _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id) throws SOAPException {
CommonSearchCriteria sc = _getSearchCriteriaTemplate();
sc.setIdList(new Long[]{id});
ISearchResultList list = _universalLoadList(context, sc);
return (ru.branerix.ws.objects.vms.Binding2BusRoutesUI)(list.isEmpty() ? null : list.getObjList()[0]);
}
/**
 * Throws UniversalProxyException unconditionally and makes no SOAP call; its message names the
 * SaveMethod annotation missing from the service interface. The method declares no SOAPException,
 * so callers see only this runtime exception.
 */
public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
throw new ru.branerix.ws.proxy.UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.vms.route.binding.Binding2BusRoutesUIWSI");
}
/**
 * Same unconditional failure for delete, with the message naming DeleteMethod.
 */
public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id) {
throw new ru.branerix.ws.proxy.UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.vms.route.binding.Binding2BusRoutesUIWSI");
}
/**
 * Same unconditional failure for erase, with the message naming EraseMethod.
 */
public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id) {
throw new ru.branerix.ws.proxy.UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.vms.route.binding.Binding2BusRoutesUIWSI");
}
}
