/*
 * Client-side proxy for Bridges entities, forwarding record operations to one web service as SOAP
 * calls over a single SOAPConnection. Every typed method names its operation with a QName in the
 * service's xsd namespace, sends aligned argument-name and value arrays plus the expected result
 * class to con.invoke, and casts the reply. The UniversalListProxy methods cast their generic
 * arguments to the concrete Bridges types and call the typed methods. The constructor registers
 * namespaces on con before any call.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.BridgesSearchCriteria;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Прокси веб-сервиса <b>BridgesWS</b><br>
 */
public class BridgesWSProxy implements UniversalListProxy {
/**
 * Shared connection for all calls of this instance, set once in the constructor.
 */
protected SOAPConnection con;
/**
 * Service QName supplied to every invoke; the operation QNames add xsd/ to the same path.
 */
protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/roadobject/bridges/", "BridgesWS");
/**
 * Delegates to the URL constructor with a fixed local endpoint, so registration still happens.
 */
public BridgesWSProxy() {
this("http://localhost:9393/vms-ws/services/");
}
/**
 * Registers the five package-to-namespace pairs on con before the proxy is handed out, so every
 * later operation uses them.
 */
public BridgesWSProxy(String endPointURL) {
con = new SOAPConnection(endPointURL);
con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
}
/**
 * Passes null as the result class and ignores what invoke returns; errors reach the caller only as
 * SOAPException.
 */
public void delete(ru.branerix.ws.objects.InvocationContext param0, java.lang.Long param1) throws SOAPException {
con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/roadobject/bridges/xsd/", "delete"), new String[]{"param0", "param1"}, new Object[] {param0, param1}, null);
}
/**
 * Sends the entity with the context and casts the reply to Bridges; any other reply type throws
 * ClassCastException.
 */
public ru.branerix.ws.objects.vms.entities.Bridges save(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.vms.entities.Bridges param1) throws SOAPException {
Object  _result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/roadobject/bridges/xsd/", "save"), new String[]{"param0", "param1"}, new Object[] {param0, param1}, ru.branerix.ws.objects.vms.entities.Bridges.class);
return (ru.branerix.ws.objects.vms.entities.Bridges)_result;
}
/**
 * Same shape as delete, but invokes the erase operation.
 */
public void erase(ru.branerix.ws.objects.InvocationContext param0, java.lang.Long param1) throws SOAPException {
con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/roadobject/bridges/xsd/", "erase"), new String[]{"param0", "param1"}, new Object[] {param0, param1}, null);
}
/**
 * The reply of the count request is cast to Integer; param0 and param1 must stay in step with the
 * values array.
 */
public java.lang.Integer getCount(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.vms.BridgesSearchCriteria param1) throws SOAPException {
Object  _result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/roadobject/bridges/xsd/", "getCount"), new String[]{"param0", "param1"}, new Object[] {param0, param1}, java.lang.Integer.class);
return (java.lang.Integer)_result;
}
public ru.branerix.ws.objects.SearchResultList getList(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.vms.BridgesSearchCriteria param1) throws SOAPException {
Object  _result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/roadobject/bridges/xsd/", "getList"), new String[]{"param0", "param1"}, new Object[] {param0, param1}, ru.branerix.ws.objects.SearchResultList.class);
return (ru.branerix.ws.objects.SearchResultList)_result;
}
/**
 * The id is appended as param2 after the context and criteria.
 */
public java.lang.Integer getRowIndex(ru.branerix.ws.objects.InvocationContext param0, ru.branerix.ws.objects.vms.BridgesSearchCriteria param1, java.lang.Long param2) throws SOAPException {
Object  _result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/roadobject/bridges/xsd/", "getRowIndex"), new String[]{"param0", "param1", "param2"}, new Object[] {param0, param1, param2}, java.lang.Integer.class);
return (java.lang.Integer)_result;
}
/**
 * Each call gives a new BridgesSearchCriteria, which _universalGetCurrentObject then fills with an
 * id list.
 */
@Override
public CommonSearchCriteria _getSearchCriteriaTemplate() {
return new BridgesSearchCriteria();
}
/**
 * Only Bridges objects are accepted; other types throw ClassCastException, and null throws
 * NullPointerException on getId.
 */
public Long _universalGetId(Object object) {
return ((ru.branerix.ws.objects.vms.entities.Bridges)object).getId();
}
/**
 * Casting through Object lets the interface-typed context compile as the concrete class; a context
 * or criteria of the wrong runtime class throws ClassCastException.
 */
public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
return this.getCount((ru.branerix.ws.objects.InvocationContext)(Object)context,(ru.branerix.ws.objects.vms.BridgesSearchCriteria)criteria);
}
public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, java.lang.Long id) throws SOAPException {
return this.getRowIndex((ru.branerix.ws.objects.InvocationContext)(Object)context,(ru.branerix.ws.objects.vms.BridgesSearchCriteria)criteria,id);
}
/**
 * Returns getList's SearchResultList directly as an ISearchResultList.
 */
public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException {
return this.getList((ru.branerix.ws.objects.InvocationContext)(Object)context,(ru.branerix.ws.objects.vms.BridgesSearchCriteria)criteria);
}
/**
 * Single-record lookup: the template criteria gets id list [id], the list is loaded, and the first
 * object or null is returned. Example: id 5 sets idList {5}; a one-record reply returns that
 * Bridges object, and an empty one returns null.
 */
@Override
public ru.branerix.ws.objects.vms.entities.Bridges _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id) throws SOAPException {
CommonSearchCriteria sc = _getSearchCriteriaTemplate();
sc.setIdList(new Long[]{id});
ISearchResultList list = _universalLoadList(context, sc);
return (ru.branerix.ws.objects.vms.entities.Bridges)(list.isEmpty() ? null : list.getObjList()[0]);
}
/**
 * Forwards to save after casting the object to Bridges.
 */
public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException {
return this.save((ru.branerix.ws.objects.InvocationContext)(Object)context,(ru.branerix.ws.objects.vms.entities.Bridges)object);
}
/**
 * Delete and erase need only the id and the cast context, and pass both straight to the typed
 * operation.
 */
public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id) throws SOAPException {
this.delete((ru.branerix.ws.objects.InvocationContext)(Object)context,id);
}
public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id) throws SOAPException {
this.erase((ru.branerix.ws.objects.InvocationContext)(Object)context,id);
}
}
