/*
 * Client proxy for a remote SOAP service that stores amount-funds records. Each typed method turns
 * one call into an invoke on a single shared connection, giving the operation name, positional
 * parameter names and values, and the class expected back. The _universal methods adapt these
 * calls to the generic UniversalListProxy interface by casting its interface-typed context and
 * criteria to concrete types, so generic list code can count, list, locate, fetch, save and remove
 * records without knowing the entity. Every search call takes WorkTerritorialOrderSearchCriteria,
 * which is also the template handed out for new criteria.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.WorkTerritorialOrderSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AmountFunds;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class AmountFundsWSProxy implements UniversalListProxy {

/**
 * Created once in the constructor and reused by every call, so all calls share one endpoint and
 * one set of namespace mappings.
 */
protected SOAPConnection con;
protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/territorialorder/amountfunds/", "AmountFundsWS");
/**
 * Falls back to a fixed default endpoint; use the other constructor to reach any other server.
 */
public AmountFundsWSProxy() {
this("http://localhost:9393/vms-ws/services/");
}
public AmountFundsWSProxy(String endPointURL) {
con = new SOAPConnection(endPointURL);
// Pairs each Java package of transferred objects with an XML namespace; because this runs in the
// constructor, every later invoke sees the complete set of mappings.
con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
}
public void delete(InvocationContext param0, Long param1) throws SOAPException {
// The names array and the values array line up by position, and the result class is null because
// nothing is returned and the reply is discarded.
con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/amountfunds/xsd/", "delete"),
new String[] { "param0","param1" },
new Object[] { param0,param1 },
null);
}
public AmountFunds save(InvocationContext param0, AmountFunds param1) throws SOAPException {
// AmountFunds.class is the type the connection is asked to produce; the cast below throws
// ClassCastException for any other type, while a null reply passes through as null.
Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/amountfunds/xsd/", "save"),
new String[] { "param0","param1" },
new Object[] { param0,param1 },
AmountFunds.class);
return (AmountFunds)ret;
}
public void erase(InvocationContext param0, Long param1) throws SOAPException {
con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/amountfunds/xsd/", "erase"),
new String[] { "param0","param1" },
new Object[] { param0,param1 },
null);
}
public Integer getCount(InvocationContext param0, WorkTerritorialOrderSearchCriteria param1) throws SOAPException {
// A null reply yields a null Integer rather than zero, so callers that unbox it must check first.
Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/amountfunds/xsd/", "getCount"),
new String[] { "param0","param1" },
new Object[] { param0,param1 },
Integer.class);
return (Integer)ret;
}
public SearchResultList getList(InvocationContext param0, WorkTerritorialOrderSearchCriteria param1) throws SOAPException {
Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/amountfunds/xsd/", "getList"),
new String[] { "param0","param1" },
new Object[] { param0,param1 },
SearchResultList.class);
return (SearchResultList)ret;
}
public Integer getRowIndex(InvocationContext param0, WorkTerritorialOrderSearchCriteria param1, Long param2) throws SOAPException {
// Sends the criteria plus one id as a third positional parameter and returns whatever Integer the
// service replies with.
Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/territorialorder/amountfunds/xsd/", "getRowIndex"),
new String[] { "param0","param1","param2" },
new Object[] { param0,param1,param2 },
Integer.class);
return (Integer)ret;
}
public CommonSearchCriteria _getSearchCriteriaTemplate() {
// Returns a new instance on each call, so callers can fill in their own criteria without affecting
// one another.
return new WorkTerritorialOrderSearchCriteria();
}
public Long _universalGetId(Object obj) {
return ((AmountFunds) obj).getId();
}
public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext param0, ISearchCriteria param1) throws SOAPException {
// These casts throw ClassCastException unless the caller passes the concrete InvocationContext and
// WorkTerritorialOrderSearchCriteria, which is why criteria should come from
// _getSearchCriteriaTemplate.
return getCount((InvocationContext)param0,(WorkTerritorialOrderSearchCriteria)param1);
}
public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext param0, ISearchCriteria param1, Long param2) throws SOAPException {
return getRowIndex((InvocationContext)param0,(WorkTerritorialOrderSearchCriteria)param1,param2);
}
public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext param0, ISearchCriteria param1) throws SOAPException {
return getList((InvocationContext)param0,(WorkTerritorialOrderSearchCriteria)param1);
}
public AmountFunds _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long param1) throws SOAPException {
		// Loads one record by id through the list call: a fresh template gets an id list holding
		// just that id, so 42 becomes [42]. The first entry of the result is returned, null when
		// the result is empty, and any further entries are ignored.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();		
		sc.setIdList(new Long[]{param1});
		ISearchResultList rl = _universalLoadList(param0, sc);
		return (AmountFunds)(rl.isEmpty() ? null : rl.getObjList()[0]);
}
public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Object param1) throws SOAPException {
// Returns the object the service sends back from save, not the argument passed in.
return save((InvocationContext)param0,(AmountFunds)param1);
}
public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long param1) throws SOAPException {
delete((InvocationContext)param0,param1);
}
public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext param0, Long param1) throws SOAPException {
erase((InvocationContext)param0,param1);
}
}
