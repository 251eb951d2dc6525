/*
 * Read-only client proxy for the Transport2KindLinkWS service. It offers count, list and row-index
 * calls, each sent through the ServicesConnection as an Object array with the service name and an
 * xsd-namespace operation name, and each unwrapping the first reply element or returning null. The
 * _universal read methods cast the generic arguments to the kind-link types and delegate. The
 * universal save, delete and erase entry points always throw UniversalProxyException, so a generic
 * component using this proxy can only read.
 */
package ru.branerix.client.soap.proxy.vms;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Transport2KindLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Transport2KindLink;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;
import ru.branerix.ws.proxy.interfaces.InvocationContext;

@SuppressWarnings("all")public  class Transport2KindLinkWSProxy implements ru.branerix.ws.proxy.UniversalListProxy {
/**
 * Every call carries this service name; operation names use the sibling namespace ending in xsd/.
 */
public static final javax.xml.namespace.QName SERVICE_QNAME=new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/transport/link/","Transport2KindLinkWS");
/**
 * Connection for every remote call, set in the constructor; a null value fails only when a call is
 * made.
 */
protected ServicesConnection con;
private Transport2KindLinkSearchCriteria searchCriteria;

public Transport2KindLinkWSProxy(ServicesConnection con){
this.con=con;
}
/**
 * Concrete list subclass that invoke is asked to build, because a parameterized SearchResultList
 * has no class literal.
 */
public static final class SearchResultListTransport2KindLink extends ru.branerix.ws.objects.SearchResultList<ru.branerix.ws.objects.vms.entities.Transport2KindLink>{}

public java.lang.Integer getCount(ru.branerix.ws.objects.InvocationContext context,ru.branerix.ws.objects.vms.Transport2KindLinkSearchCriteria searchCriteria){
// A null or empty reply makes this return null, not 0.
Object[] res=con.invoke(SERVICE_QNAME,new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/transport/link/xsd/","getCount"),new Object[]{context,searchCriteria},java.lang.Integer.class);
return res!=null&&res.length!=0?(java.lang.Integer)res[0]:null;
}public SearchResultListTransport2KindLink getList(ru.branerix.ws.objects.InvocationContext context,ru.branerix.ws.objects.vms.Transport2KindLinkSearchCriteria searchCriteria){
Object[] res=con.invoke(SERVICE_QNAME,new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/transport/link/xsd/","getList"),new Object[]{context,searchCriteria},SearchResultListTransport2KindLink.class);
// Casts the first reply element to the subclass that was passed as the result class, or returns
// null when there is none.
return res!=null&&res.length!=0?(SearchResultListTransport2KindLink)res[0]:null;
}public java.lang.Integer getRowIndex(ru.branerix.ws.objects.InvocationContext context,ru.branerix.ws.objects.vms.Transport2KindLinkSearchCriteria searchCriteria,java.lang.Long id){
// Arguments go out as context, criteria, id in that order.
Object[] res=con.invoke(SERVICE_QNAME,new javax.xml.namespace.QName("http://ws.branerix.ru/business/vms/transport/link/xsd/","getRowIndex"),new Object[]{context,searchCriteria,id},java.lang.Integer.class);
return res!=null&&res.length!=0?(java.lang.Integer)res[0]:null;
}
@Override public ISearchCriteria _getSearchCriteriaTemplate(){
// A fresh criteria each call; the field is overwritten, so earlier templates stay untouched.
searchCriteria=new Transport2KindLinkSearchCriteria();
return searchCriteria;
}

public java.lang.Long _universalGetId(java.lang.Object object){
// Throws ClassCastException for any other type, and NullPointerException for null.
return ((Transport2KindLink)object).getId();
}

public Integer _universalGetCount(InvocationContext context,ISearchCriteria criteria){
// Casting through Object always compiles; at run time the context must be the objects-package
// InvocationContext, or ClassCastException is thrown.
return getCount((ru.branerix.ws.objects.InvocationContext)(Object)context,(Transport2KindLinkSearchCriteria)criteria);
}public Integer _universalGetRowIndex(InvocationContext context,ISearchCriteria criteria,Long id){
return getRowIndex((ru.branerix.ws.objects.InvocationContext)(Object)context,(Transport2KindLinkSearchCriteria)criteria,id);
}public ISearchResultList _universalLoadList(InvocationContext context,ISearchCriteria criteria){
return getList((ru.branerix.ws.objects.InvocationContext)(Object)context,(Transport2KindLinkSearchCriteria)criteria);
}
@Override public Transport2KindLink _universalGetCurrentObject(InvocationContext context,Long id){
// The CommonSearchCriteria view of the new template provides setCount and setIdList.
final CommonSearchCriteria _sc=(CommonSearchCriteria)_getSearchCriteriaTemplate();
_sc.setCount(1);
// With id 15 the query asks for count 1 and id list [15].
_sc.setIdList(new Long[]{id});

final SearchResultList list=(SearchResultList)_universalLoadList(context,_sc);
// A null or empty list yields null; the first element is read only after isEmpty is checked.
return list!=null&&!list.isEmpty()?(Transport2KindLink)list.getObjList()[0]:null;
}public java.lang.Object _universalSave(InvocationContext context,java.lang.Object object){
// There is no typed save here, so a universal save always fails with this exception, whatever
// object is passed.
throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.vms.transport.link.Transport2KindLinkWSI");
}public void _universalDelete(InvocationContext context,Long id){
// Deleting by id is likewise unavailable through this proxy and always throws.
throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.vms.transport.link.Transport2KindLinkWSI");
}public void _universalErase(InvocationContext context,Long id){
// Erase always throws too, so the proxy never sends a modifying call.
throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.vms.transport.link.Transport2KindLinkWSI");
}
}
