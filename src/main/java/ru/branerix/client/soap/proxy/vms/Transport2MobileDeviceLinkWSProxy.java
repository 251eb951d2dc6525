/*
 * Client proxy for the Transport2MobileDeviceLinkWS service. Its entities are
 * Transport2MobileDeviceLink, but its criteria type is Transport2DeviceLinkSearchCriteria, the
 * same one the device-link proxy uses. Typed methods send an Object array of arguments through the
 * ServicesConnection with the service name and an xsd-namespace operation name, then return the
 * first reply element or null. The _universal methods cast generic arguments to these types and
 * delegate. Loading a single record is a list call restricted to one id.
 */
package ru.branerix.client.soap.proxy.vms;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Transport2DeviceLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Transport2MobileDeviceLink;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;
import ru.branerix.ws.proxy.interfaces.InvocationContext;

@SuppressWarnings("all")public  class Transport2MobileDeviceLinkWSProxy implements ru.branerix.ws.proxy.UniversalListProxy {
/**
 * This service name is sent with every call; operation names come from the namespace ending in
 * xsd/.
 */
public static final javax.xml.namespace.QName SERVICE_QNAME=new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/transport/link/","Transport2MobileDeviceLinkWS");
/**
 * Performs all remote calls; it is assigned only through the constructor here and is not
 * null-checked.
 */
protected ServicesConnection con;
/**
 * Holds the device-link criteria type, since this service takes the same criteria class as the
 * device-link service.
 */
private Transport2DeviceLinkSearchCriteria searchCriteria;

public Transport2MobileDeviceLinkWSProxy(ServicesConnection con){
this.con=con;
}
/**
 * Non-generic subclass that serves as the result class for getList, which a parameterized class
 * literal cannot express.
 */
public static final class SearchResultListTransport2MobileDeviceLink extends ru.branerix.ws.objects.SearchResultList<ru.branerix.ws.objects.vms.entities.Transport2MobileDeviceLink>{}

public void delete(ru.branerix.ws.objects.InvocationContext context,java.lang.Long id){
// No result type is given, so the call returns nothing; erase sends the same context and id under
// another operation name.
con.invokeVoid(SERVICE_QNAME,new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/transport/link/xsd/","delete"),new Object[]{context,id},null);
}public ru.branerix.ws.objects.vms.entities.Transport2MobileDeviceLink save(ru.branerix.ws.objects.InvocationContext context,ru.branerix.ws.objects.vms.entities.Transport2MobileDeviceLink entity){
// Returns the first reply element cast to the mobile link, or null when the reply array is null or
// empty.
Object[] res=con.invoke(SERVICE_QNAME,new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/transport/link/xsd/","save"),new Object[]{context,entity},ru.branerix.ws.objects.vms.entities.Transport2MobileDeviceLink.class);
return res!=null&&res.length!=0?(ru.branerix.ws.objects.vms.entities.Transport2MobileDeviceLink)res[0]:null;
}public void erase(ru.branerix.ws.objects.InvocationContext context,java.lang.Long id){
con.invokeVoid(SERVICE_QNAME,new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/transport/link/xsd/","erase"),new Object[]{context,id},null);
}public java.lang.Integer getCount(ru.branerix.ws.objects.InvocationContext context,ru.branerix.ws.objects.vms.Transport2DeviceLinkSearchCriteria searchCriteria){
// Takes device-link criteria; a missing or empty reply gives null instead of a count of zero.
Object[] res=con.invoke(SERVICE_QNAME,new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/transport/link/xsd/","getCount"),new Object[]{context,searchCriteria},java.lang.Integer.class);
return res!=null&&res.length!=0?(java.lang.Integer)res[0]:null;
}public SearchResultListTransport2MobileDeviceLink getList(ru.branerix.ws.objects.InvocationContext context,ru.branerix.ws.objects.vms.Transport2DeviceLinkSearchCriteria searchCriteria){
Object[] res=con.invoke(SERVICE_QNAME,new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/transport/link/xsd/","getList"),new Object[]{context,searchCriteria},SearchResultListTransport2MobileDeviceLink.class);
return res!=null&&res.length!=0?(SearchResultListTransport2MobileDeviceLink)res[0]:null;
}public java.lang.Integer getRowIndex(ru.branerix.ws.objects.InvocationContext context,ru.branerix.ws.objects.vms.Transport2DeviceLinkSearchCriteria searchCriteria,java.lang.Long id){
// Sends context, criteria and id in that order, and returns the Integer reply or null.
Object[] res=con.invoke(SERVICE_QNAME,new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/transport/link/xsd/","getRowIndex"),new Object[]{context,searchCriteria,id},java.lang.Integer.class);
return res!=null&&res.length!=0?(java.lang.Integer)res[0]:null;
}
@Override public ISearchCriteria _getSearchCriteriaTemplate(){
// Builds a new device-link criteria each time and replaces the field, so templates given out
// earlier are not shared.
searchCriteria=new Transport2DeviceLinkSearchCriteria();
return searchCriteria;
}

public java.lang.Long _universalGetId(java.lang.Object object){
// Throws ClassCastException for any object that is not a Transport2MobileDeviceLink, and
// NullPointerException for null.
return ((Transport2MobileDeviceLink)object).getId();
}

public Integer _universalGetCount(InvocationContext context,ISearchCriteria criteria){
// The criteria must be a Transport2DeviceLinkSearchCriteria, and the context an instance of the
// objects-package InvocationContext; casting through Object makes the context cast compile but not
// succeed, so either mismatch throws ClassCastException.
return getCount((ru.branerix.ws.objects.InvocationContext)(Object)context,(Transport2DeviceLinkSearchCriteria)criteria);
}public Integer _universalGetRowIndex(InvocationContext context,ISearchCriteria criteria,Long id){
return getRowIndex((ru.branerix.ws.objects.InvocationContext)(Object)context,(Transport2DeviceLinkSearchCriteria)criteria,id);
}public ISearchResultList _universalLoadList(InvocationContext context,ISearchCriteria criteria){
return getList((ru.branerix.ws.objects.InvocationContext)(Object)context,(Transport2DeviceLinkSearchCriteria)criteria);
}
@Override public Transport2MobileDeviceLink _universalGetCurrentObject(InvocationContext context,Long id){
// The fresh template is viewed as CommonSearchCriteria to use setCount and setIdList.
final CommonSearchCriteria _sc=(CommonSearchCriteria)_getSearchCriteriaTemplate();
_sc.setCount(1);
// For id 99 the criteria carries count 1 and id list [99].
_sc.setIdList(new Long[]{id});

final SearchResultList list=(SearchResultList)_universalLoadList(context,_sc);
// Returns null for a null or empty list; only after the isEmpty check is the first object read and
// cast to the mobile link type.
return list!=null&&!list.isEmpty()?(Transport2MobileDeviceLink)list.getObjList()[0]:null;
}public java.lang.Object _universalSave(InvocationContext context,java.lang.Object object){
// Passes the cast object to save and returns its result, which may be null.
return save((ru.branerix.ws.objects.InvocationContext)(Object)context,(Transport2MobileDeviceLink)object);
}public void _universalDelete(InvocationContext context,Long id){
delete((ru.branerix.ws.objects.InvocationContext)(Object)context,id);
}public void _universalErase(InvocationContext context,Long id){
erase((ru.branerix.ws.objects.InvocationContext)(Object)context,id);
}
}
