/*
 * Client proxy for the Transport2DriverLinkWS service, built the same way as the other link
 * proxies. Typed methods send their arguments through the ServicesConnection as an Object array
 * with the service name and an xsd-namespace operation name, and return the first element of the
 * reply or null. The _universal methods adapt UniversalListProxy calls by casting the generic
 * context, criteria and entity to the driver-link types and delegating. The single-record lookup
 * goes through the list operation with a criteria limited to one id.
 */
package ru.branerix.client.soap.proxy.vms;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Transport2DriverLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Transport2DriverLink;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;
import ru.branerix.ws.proxy.interfaces.InvocationContext;

@SuppressWarnings("all")public  class Transport2DriverLinkWSProxy implements ru.branerix.ws.proxy.UniversalListProxy {
/**
 * This service name goes with every call, while the operation names come from the namespace ending
 * in xsd/.
 */
public static final javax.xml.namespace.QName SERVICE_QNAME=new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/transport/link/","Transport2DriverLinkWS");
/**
 * Shared connection for all calls; a null value passed to the constructor only surfaces as
 * NullPointerException on the first call.
 */
protected ServicesConnection con;
private Transport2DriverLinkSearchCriteria searchCriteria;

public Transport2DriverLinkWSProxy(ServicesConnection con){
this.con=con;
}
/**
 * Gives invoke a concrete, non-generic class for the list reply, since a parameterized type has no
 * class literal of its own.
 */
public static final class SearchResultListTransport2DriverLink extends ru.branerix.ws.objects.SearchResultList<ru.branerix.ws.objects.vms.entities.Transport2DriverLink>{}

public void delete(ru.branerix.ws.objects.InvocationContext context,java.lang.Long id){
// Sends the context and id and expects no result, hence the null result class.
con.invokeVoid(SERVICE_QNAME,new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/transport/link/xsd/","delete"),new Object[]{context,id},null);
}public ru.branerix.ws.objects.vms.entities.Transport2DriverLink save(ru.branerix.ws.objects.InvocationContext context,ru.branerix.ws.objects.vms.entities.Transport2DriverLink entity){
// Yields the first returned element as the saved link, or null if the reply array is null or
// empty.
Object[] res=con.invoke(SERVICE_QNAME,new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/transport/link/xsd/","save"),new Object[]{context,entity},ru.branerix.ws.objects.vms.entities.Transport2DriverLink.class);
return res!=null&&res.length!=0?(ru.branerix.ws.objects.vms.entities.Transport2DriverLink)res[0]:null;
}public void erase(ru.branerix.ws.objects.InvocationContext context,java.lang.Long id){
// Same argument shape as delete, but sent under the erase operation name.
con.invokeVoid(SERVICE_QNAME,new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/transport/link/xsd/","erase"),new Object[]{context,id},null);
}public java.lang.Integer getCount(ru.branerix.ws.objects.InvocationContext context,ru.branerix.ws.objects.vms.Transport2DriverLinkSearchCriteria searchCriteria){
// A null or empty reply gives null rather than 0, so unboxing the result without a check throws
// NullPointerException.
Object[] res=con.invoke(SERVICE_QNAME,new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/transport/link/xsd/","getCount"),new Object[]{context,searchCriteria},java.lang.Integer.class);
return res!=null&&res.length!=0?(java.lang.Integer)res[0]:null;
}public SearchResultListTransport2DriverLink getList(ru.branerix.ws.objects.InvocationContext context,ru.branerix.ws.objects.vms.Transport2DriverLinkSearchCriteria searchCriteria){
Object[] res=con.invoke(SERVICE_QNAME,new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/transport/link/xsd/","getList"),new Object[]{context,searchCriteria},SearchResultListTransport2DriverLink.class);
return res!=null&&res.length!=0?(SearchResultListTransport2DriverLink)res[0]:null;
}public java.lang.Integer getRowIndex(ru.branerix.ws.objects.InvocationContext context,ru.branerix.ws.objects.vms.Transport2DriverLinkSearchCriteria searchCriteria,java.lang.Long id){
// Sends context, criteria and id in that order, and unwraps the reply to Integer or null like
// getCount.
Object[] res=con.invoke(SERVICE_QNAME,new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/transport/link/xsd/","getRowIndex"),new Object[]{context,searchCriteria,id},java.lang.Integer.class);
return res!=null&&res.length!=0?(java.lang.Integer)res[0]:null;
}
@Override public ISearchCriteria _getSearchCriteriaTemplate(){
// Returns a new criteria every time and overwrites the field, so callers never share a template
// object.
searchCriteria=new Transport2DriverLinkSearchCriteria();
return searchCriteria;
}

public java.lang.Long _universalGetId(java.lang.Object object){
// Throws ClassCastException for any object that is not a Transport2DriverLink, and
// NullPointerException for null.
return ((Transport2DriverLink)object).getId();
}

public Integer _universalGetCount(InvocationContext context,ISearchCriteria criteria){
// The double cast through Object is accepted by the compiler whatever the relation of the two
// context types; at run time the object must be the objects-package InvocationContext, or
// ClassCastException is thrown.
return getCount((ru.branerix.ws.objects.InvocationContext)(Object)context,(Transport2DriverLinkSearchCriteria)criteria);
}public Integer _universalGetRowIndex(InvocationContext context,ISearchCriteria criteria,Long id){
return getRowIndex((ru.branerix.ws.objects.InvocationContext)(Object)context,(Transport2DriverLinkSearchCriteria)criteria,id);
}public ISearchResultList _universalLoadList(InvocationContext context,ISearchCriteria criteria){
return getList((ru.branerix.ws.objects.InvocationContext)(Object)context,(Transport2DriverLinkSearchCriteria)criteria);
}
@Override public Transport2DriverLink _universalGetCurrentObject(InvocationContext context,Long id){
// Gets a fresh template and views it as CommonSearchCriteria to reach setCount and setIdList.
final CommonSearchCriteria _sc=(CommonSearchCriteria)_getSearchCriteriaTemplate();
_sc.setCount(1);
// For id 7 the criteria becomes count 1 with id list [7], a query for that single record.
_sc.setIdList(new Long[]{id});

final SearchResultList list=(SearchResultList)_universalLoadList(context,_sc);
// Returns null when the list is null or empty; otherwise returns the first object, which is only
// read after isEmpty is checked.
return list!=null&&!list.isEmpty()?(Transport2DriverLink)list.getObjList()[0]:null;
}public java.lang.Object _universalSave(InvocationContext context,java.lang.Object object){
return save((ru.branerix.ws.objects.InvocationContext)(Object)context,(Transport2DriverLink)object);
}public void _universalDelete(InvocationContext context,Long id){
delete((ru.branerix.ws.objects.InvocationContext)(Object)context,id);
}public void _universalErase(InvocationContext context,Long id){
erase((ru.branerix.ws.objects.InvocationContext)(Object)context,id);
}
}
