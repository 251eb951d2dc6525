/*
 * Client proxy for the Transport2DeviceLinkWS service. Each typed method packs its arguments into
 * an Object array and passes them to the shared ServicesConnection, along with the service name
 * and an operation name from the xsd namespace, then unwraps the first element returned. The
 * _universal methods implement UniversalListProxy: they cast the generic context, criteria and
 * entity down to the typed ones and delegate. This lets a generic list component count, list,
 * locate, load one, save, delete and erase Transport2DeviceLink records. Loading a single record
 * reuses the list call with a one-id criteria.
 */
package ru.branerix.client.soap.proxy.vms;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Transport2DeviceLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;
import ru.branerix.ws.proxy.interfaces.InvocationContext;

@SuppressWarnings("all")public  class Transport2DeviceLinkWSProxy implements ru.branerix.ws.proxy.UniversalListProxy {
/**
 * Every call sends this service name; the operation names below use a sibling namespace ending in
 * xsd/.
 */
public static final javax.xml.namespace.QName SERVICE_QNAME=new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/transport/link/","Transport2DeviceLinkWS");
/**
 * Performs every remote call and is assigned in the constructor; it is not null-checked here, so a
 * null connection fails with NullPointerException on the first call.
 */
protected ServicesConnection con;
private Transport2DeviceLinkSearchCriteria searchCriteria;

public Transport2DeviceLinkWSProxy(ServicesConnection con){
this.con=con;
}
/**
 * This non-generic subclass gives invoke a concrete class to produce, which a class literal of the
 * parameterized SearchResultList cannot supply.
 */
public static final class SearchResultListTransport2DeviceLink extends ru.branerix.ws.objects.SearchResultList<ru.branerix.ws.objects.vms.entities.Transport2DeviceLink>{}

public void delete(ru.branerix.ws.objects.InvocationContext context,java.lang.Long id){
// Passes null as the result type, so nothing is returned; erase below sends the same arguments
// under a different operation name.
con.invokeVoid(SERVICE_QNAME,new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/transport/link/xsd/","delete"),new Object[]{context,id},null);
}public ru.branerix.ws.objects.vms.entities.Transport2DeviceLink save(ru.branerix.ws.objects.InvocationContext context,ru.branerix.ws.objects.vms.entities.Transport2DeviceLink entity){
// Returns the first element the connection yields, or null when it yields no array or an empty
// one; the entity passed in is not what is returned.
Object[] res=con.invoke(SERVICE_QNAME,new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/transport/link/xsd/","save"),new Object[]{context,entity},ru.branerix.ws.objects.vms.entities.Transport2DeviceLink.class);
return res!=null&&res.length!=0?(ru.branerix.ws.objects.vms.entities.Transport2DeviceLink)res[0]:null;
}public void erase(ru.branerix.ws.objects.InvocationContext context,java.lang.Long id){
con.invokeVoid(SERVICE_QNAME,new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/transport/link/xsd/","erase"),new Object[]{context,id},null);
}public java.lang.Integer getCount(ru.branerix.ws.objects.InvocationContext context,ru.branerix.ws.objects.vms.Transport2DeviceLinkSearchCriteria searchCriteria){
// Uses the same unwrapping as save, so a missing or empty reply gives a null Integer rather than
// zero, and callers that unbox it must check first.
Object[] res=con.invoke(SERVICE_QNAME,new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/transport/link/xsd/","getCount"),new Object[]{context,searchCriteria},java.lang.Integer.class);
return res!=null&&res.length!=0?(java.lang.Integer)res[0]:null;
}public SearchResultListTransport2DeviceLink getList(ru.branerix.ws.objects.InvocationContext context,ru.branerix.ws.objects.vms.Transport2DeviceLinkSearchCriteria searchCriteria){
// The result class is the subclass above, so the cast of the first element matches the type invoke
// was asked to build.
Object[] res=con.invoke(SERVICE_QNAME,new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/transport/link/xsd/","getList"),new Object[]{context,searchCriteria},SearchResultListTransport2DeviceLink.class);
return res!=null&&res.length!=0?(SearchResultListTransport2DeviceLink)res[0]:null;
}public java.lang.Integer getRowIndex(ru.branerix.ws.objects.InvocationContext context,ru.branerix.ws.objects.vms.Transport2DeviceLinkSearchCriteria searchCriteria,java.lang.Long id){
Object[] res=con.invoke(SERVICE_QNAME,new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/transport/link/xsd/","getRowIndex"),new Object[]{context,searchCriteria,id},java.lang.Integer.class);
return res!=null&&res.length!=0?(java.lang.Integer)res[0]:null;
}
@Override public ISearchCriteria _getSearchCriteriaTemplate(){
// Each call builds a fresh criteria and replaces the one in the field, so a template handed out
// earlier is not changed by later calls.
searchCriteria=new Transport2DeviceLinkSearchCriteria();
return searchCriteria;
}

public java.lang.Long _universalGetId(java.lang.Object object){
// Throws ClassCastException for any object that is not a Transport2DeviceLink, and
// NullPointerException for null.
return ((Transport2DeviceLink)object).getId();
}

public Integer _universalGetCount(InvocationContext context,ISearchCriteria criteria){
// Casting through Object compiles however the two InvocationContext types relate; at run time it
// succeeds only if the object is an instance of the objects-package type, otherwise it throws
// ClassCastException.
return getCount((ru.branerix.ws.objects.InvocationContext)(Object)context,(Transport2DeviceLinkSearchCriteria)criteria);
}public Integer _universalGetRowIndex(InvocationContext context,ISearchCriteria criteria,Long id){
return getRowIndex((ru.branerix.ws.objects.InvocationContext)(Object)context,(Transport2DeviceLinkSearchCriteria)criteria,id);
}public ISearchResultList _universalLoadList(InvocationContext context,ISearchCriteria criteria){
return getList((ru.branerix.ws.objects.InvocationContext)(Object)context,(Transport2DeviceLinkSearchCriteria)criteria);
}
@Override public Transport2DeviceLink _universalGetCurrentObject(InvocationContext context,Long id){
// The cast to CommonSearchCriteria is what makes setCount and setIdList available on the fresh
// template.
final CommonSearchCriteria _sc=(CommonSearchCriteria)_getSearchCriteriaTemplate();
// Restricts the query to one record with the given id; for example, id 42 gives count 1 and id
// list [42].
_sc.setCount(1);
_sc.setIdList(new Long[]{id});

final SearchResultList list=(SearchResultList)_universalLoadList(context,_sc);
// isEmpty is checked before indexing getObjList, so a null or empty reply returns null instead of
// throwing.
return list!=null&&!list.isEmpty()?(Transport2DeviceLink)list.getObjList()[0]:null;
}public java.lang.Object _universalSave(InvocationContext context,java.lang.Object object){
return save((ru.branerix.ws.objects.InvocationContext)(Object)context,(Transport2DeviceLink)object);
}public void _universalDelete(InvocationContext context,Long id){
delete((ru.branerix.ws.objects.InvocationContext)(Object)context,id);
}public void _universalErase(InvocationContext context,Long id){
erase((ru.branerix.ws.objects.InvocationContext)(Object)context,id);
}
}
