/*
 * Client proxy for a remote SOAP service that manages attachments. One shared connection carries
 * every call; each typed method names one service operation, supplies positional parameters and
 * states the class the reply should be turned into. The _universal methods wrap the typed ones for
 * generic list code through UniversalListProxy, casting the interface context and criteria to
 * InvocationContext and AttachmentsSearchCriteria. New criteria come from
 * _getSearchCriteriaTemplate, and looking up one record by id is built on the list call rather
 * than on a separate operation.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.AttachmentsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Attachments;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class AttachmentsWSProxy implements UniversalListProxy {

/**
 * Built once in the constructor and reused, so every call uses the same endpoint and namespace
 * mappings.
 */
protected SOAPConnection con;
protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/attachments/", "AttachmentsWS");
public AttachmentsWSProxy() {
// Uses a fixed default endpoint when no URL is given.
this("http://localhost:9393/vms-ws/services/");
}
public AttachmentsWSProxy(String endPointURL) {
con = new SOAPConnection(endPointURL);
// Maps each Java package of the objects sent or received to its XML namespace; doing so in the
// constructor means the mappings are in place before the first invoke.
con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
}
public void delete(InvocationContext param0, Long param1) throws SOAPException {
// Parameter names and values match by array position; the null result class means no reply object
// is expected, and the return value is ignored.
con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/attachments/xsd/", "delete"),
new String[] { "param0","param1" },
new Object[] { param0,param1 },
null);
}
public Attachments save(InvocationContext param0, Attachments param1) throws SOAPException {
// Attachments.class sets the type of the reply; the cast below throws ClassCastException for any
// other type and leaves null as null.
Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/attachments/xsd/", "save"),
new String[] { "param0","param1" },
new Object[] { param0,param1 },
Attachments.class);
return (Attachments)ret;
}
public void erase(InvocationContext param0, Long param1) throws SOAPException {
con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/attachments/xsd/", "erase"),
new String[] { "param0","param1" },
new Object[] { param0,param1 },
null);
}
public Integer getCount(InvocationContext param0, AttachmentsSearchCriteria param1) throws SOAPException {
// A null reply stays null after the cast, so callers that need an int must guard against it.
Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/attachments/xsd/", "getCount"),
new String[] { "param0","param1" },
new Object[] { param0,param1 },
Integer.class);
return (Integer)ret;
}
public SearchResultList getList(InvocationContext param0, AttachmentsSearchCriteria param1) throws SOAPException {
Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/attachments/xsd/", "getList"),
new String[] { "param0","param1" },
new Object[] { param0,param1 },
SearchResultList.class);
return (SearchResultList)ret;
}
public Integer getRowIndex(InvocationContext param0, AttachmentsSearchCriteria param1, Long param2) throws SOAPException {
// Passes the criteria plus an id as param2 and returns the service's Integer reply without further
// processing.
Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/attachments/xsd/", "getRowIndex"),
new String[] { "param0","param1","param2" },
new Object[] { param0,param1,param2 },
Integer.class);
return (Integer)ret;
}
public CommonSearchCriteria _getSearchCriteriaTemplate() {
// Fresh criteria per call, so callers can set filters without sharing state.
return new AttachmentsSearchCriteria();
}
public Long _universalGetId(Object obj) {
return ((Attachments) obj).getId();
}
public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext param0, ISearchCriteria param1) throws SOAPException {
// The cast to AttachmentsSearchCriteria throws ClassCastException for any other criteria class.
return getCount((InvocationContext)param0,(AttachmentsSearchCriteria)param1);
}
public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext param0, ISearchCriteria param1, Long param2) throws SOAPException {
return getRowIndex((InvocationContext)param0,(AttachmentsSearchCriteria)param1,param2);
}
public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext param0, ISearchCriteria param1) throws SOAPException {
return getList((InvocationContext)param0,(AttachmentsSearchCriteria)param1);
}
public Attachments _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long param1) throws SOAPException {
		// Looks up one attachment by id through getList: the template is given an id list of just
		// that id, so 15 becomes [15]. The first object returned is the answer, null if none came
		// back, and any others are ignored.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();		
		sc.setIdList(new Long[]{param1});
		ISearchResultList rl = _universalLoadList(param0, sc);
		return (Attachments)(rl.isEmpty() ? null : rl.getObjList()[0]);
}
public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Object param1) throws SOAPException {
// Returns the service's copy of the saved attachment rather than the argument.
return save((InvocationContext)param0,(Attachments)param1);
}
public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long param1) throws SOAPException {
delete((InvocationContext)param0,param1);
}
public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long param1) throws SOAPException {
erase((InvocationContext)param0,param1);
}
}
