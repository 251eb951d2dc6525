/*
 * Client proxy for a remote SOAP service that keeps attachment-type directory entries. Each typed
 * method wraps a single operation of that service as an invoke on one connection shared by the
 * whole instance: it passes the operation name, positional parameters and the class the reply
 * should become. The _universal methods let generic list code drive the same operations through
 * UniversalListProxy, casting its interface-typed arguments to the concrete context and
 * DirectoriesSearchCriteria. The entity class is always written with its fully qualified name,
 * because this file does not import it.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class AttachmentTypeWSProxy implements UniversalListProxy {

/**
 * The one connection behind every call; it is built and configured in the constructor before any
 * method can use it.
 */
protected SOAPConnection con;
protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/attachmenttype/", "AttachmentTypeWS");
public AttachmentTypeWSProxy() {
// Delegates with a fixed default endpoint; callers that need another server pass its URL instead.
this("http://localhost:9393/vms-ws/services/");
}
public AttachmentTypeWSProxy(String endPointURL) {
con = new SOAPConnection(endPointURL);
// Registers Java-package to XML-namespace pairs for every package whose objects travel over this
// connection. Since this runs inside the constructor, no invoke can happen before the mappings
// exist.
con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
}
public void delete(InvocationContext param0, Long param1) throws SOAPException {
// The operation is qualified in the service namespace's xsd sub-namespace, and a null result class
// goes with the discarded return value.
con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/attachmenttype/xsd/", "delete"),
new String[] { "param0","param1" },
new Object[] { param0,param1 },
null);
}
public ru.branerix.ws.objects.vms.entities.AttachmentType save(InvocationContext param0, ru.branerix.ws.objects.vms.entities.AttachmentType param1) throws SOAPException {
// Asks for the reply as an AttachmentType; the cast that follows fails with ClassCastException on
// any other type and lets null through unchanged.
Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/attachmenttype/xsd/", "save"),
new String[] { "param0","param1" },
new Object[] { param0,param1 },
ru.branerix.ws.objects.vms.entities.AttachmentType.class);
return (ru.branerix.ws.objects.vms.entities.AttachmentType)ret;
}
public void erase(InvocationContext param0, Long param1) throws SOAPException {
con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/attachmenttype/xsd/", "erase"),
new String[] { "param0","param1" },
new Object[] { param0,param1 },
null);
}
public Integer getCount(InvocationContext param0, ru.branerix.ws.objects.core.DirectoriesSearchCriteria param1) throws SOAPException {
// The Integer cast keeps a null reply as null, so unboxing it without a check would throw
// NullPointerException.
Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/attachmenttype/xsd/", "getCount"),
new String[] { "param0","param1" },
new Object[] { param0,param1 },
Integer.class);
return (Integer)ret;
}
public SearchResultList getList(InvocationContext param0, ru.branerix.ws.objects.core.DirectoriesSearchCriteria param1) throws SOAPException {
Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/attachmenttype/xsd/", "getList"),
new String[] { "param0","param1" },
new Object[] { param0,param1 },
SearchResultList.class);
return (SearchResultList)ret;
}
public Integer getRowIndex(InvocationContext param0, ru.branerix.ws.objects.core.DirectoriesSearchCriteria param1, Long param2) throws SOAPException {
// Same pattern with an extra id parameter; the three names and three values must stay in matching
// order.
Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/attachmenttype/xsd/", "getRowIndex"),
new String[] { "param0","param1","param2" },
new Object[] { param0,param1,param2 },
Integer.class);
return (Integer)ret;
}
public CommonSearchCriteria _getSearchCriteriaTemplate() {
// A new DirectoriesSearchCriteria for each call, so one caller's filter settings never leak into
// another's.
return new ru.branerix.ws.objects.core.DirectoriesSearchCriteria();
}
public Long _universalGetId(Object obj) {
return ((ru.branerix.ws.objects.vms.entities.AttachmentType) obj).getId();
}
public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext param0, ISearchCriteria param1) throws SOAPException {
// A ClassCastException follows if the generic caller supplies criteria of another class; criteria
// built from _getSearchCriteriaTemplate always pass the cast.
return getCount((InvocationContext)param0,(ru.branerix.ws.objects.core.DirectoriesSearchCriteria)param1);
}
public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext param0, ISearchCriteria param1, Long param2) throws SOAPException {
return getRowIndex((InvocationContext)param0,(ru.branerix.ws.objects.core.DirectoriesSearchCriteria)param1,param2);
}
public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext param0, ISearchCriteria param1) throws SOAPException {
// SearchResultList is returned as ISearchResultList directly, with no copying or conversion.
return getList((InvocationContext)param0,(ru.branerix.ws.objects.core.DirectoriesSearchCriteria)param1);
}
public ru.branerix.ws.objects.vms.entities.AttachmentType _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long param1) throws SOAPException {
		// Fetches a single entry by id via getList: the template gets a one-element id list, for
		// example 7 becomes [7]. The first object in the result is returned, or null if the list
		// is empty; extra matches are dropped.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();		
		sc.setIdList(new Long[]{param1});
		ISearchResultList rl = _universalLoadList(param0, sc);
		return (ru.branerix.ws.objects.vms.entities.AttachmentType)(rl.isEmpty() ? null : rl.getObjList()[0]);
}
public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Object param1) throws SOAPException {
// Hands back the saved entry as returned by the service, typed as Object to satisfy the generic
// interface.
return save((InvocationContext)param0,(ru.branerix.ws.objects.vms.entities.AttachmentType)param1);
}
public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long param1) throws SOAPException {
delete((InvocationContext)param0,param1);
}
public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long param1) throws SOAPException {
erase((InvocationContext)param0,param1);
}
}
