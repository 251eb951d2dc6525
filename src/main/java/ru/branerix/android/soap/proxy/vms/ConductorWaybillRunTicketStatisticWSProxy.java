/*
 * Sends create, update, remove, count, paging and lookup requests for
 * ConductorWaybillRunTicketStatistic records to a remote SOAP service and returns the decoded
 * replies. The constructor builds one SOAPConnection and registers package-to-namespace pairs on
 * it. Each typed method then calls invoke on that shared connection, passing the service QName, an
 * operation QName, positional parameter names param0, param1 and so on, the argument values, and
 * the class the reply should be decoded to. The underscore-prefixed methods fulfil
 * UniversalListProxy by casting generic context and criteria objects to this service's concrete
 * types and delegating to the typed methods, so generic list code can handle these records without
 * knowing their type.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.vms.ConductorWaybillRunTicketStatisticSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ConductorWaybillRunTicketStatistic;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ConductorWaybillRunTicketStatisticWSProxy implements UniversalListProxy {

	/**
	 * Assigned in the constructor and shared by every remote call made through this instance.
	 */
	protected SOAPConnection con;
	/**
	 * First argument of each invoke call; the operation names sit in a separate namespace that
	 * ends in xsd/.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/conductor/statistic/", "ConductorWaybillRunTicketStatisticWS");
	
	public ConductorWaybillRunTicketStatisticWSProxy() {
		// Delegates to the URL constructor with a fixed default endpoint, so connection setup and
		// namespace registration live in one place.
		this("http://localhost:9393/vms-ws/services/");
	}

	public ConductorWaybillRunTicketStatisticWSProxy(String endPointURL) {
		// Each registration pairs a Java package, whose classes travel as arguments or replies,
		// with an XML namespace URI. They run before the constructor returns, so they come before
		// any invoke made through the instance.
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

    /**
     * The reply class is null because the operation returns nothing, so whatever invoke returns is
     * ignored.
     */
    public void delete(InvocationContext context,java.lang.Long id) throws SOAPException {
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/conductor/statistic/xsd/", "delete"), new String[] { "param0", "param1" }, new Object[] { context, id }, null);    }

    
    /**
     * The reply is requested as ConductorWaybillRunTicketStatistic.class and cast back; a reply of
     * any other type would throw ClassCastException at the cast.
     */
    public ru.branerix.ws.objects.vms.entities.ConductorWaybillRunTicketStatistic save(InvocationContext context,ru.branerix.ws.objects.vms.entities.ConductorWaybillRunTicketStatistic entity) throws SOAPException {
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/conductor/statistic/xsd/", "save"), new String[] { "param0", "param1" }, new Object[] { context, entity }, ru.branerix.ws.objects.vms.entities.ConductorWaybillRunTicketStatistic.class);
        return (ru.branerix.ws.objects.vms.entities.ConductorWaybillRunTicketStatistic)result;
    }

    
    public void erase(InvocationContext context,java.lang.Long id) throws SOAPException {
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/conductor/statistic/xsd/", "erase"), new String[] { "param0", "param1" }, new Object[] { context, id }, null);    }

    
    /**
     * Takes the same criteria type as getList, so one criteria object can serve both the total
     * count and a page of results.
     */
    public java.lang.Integer getCount(InvocationContext context,ru.branerix.ws.objects.vms.ConductorWaybillRunTicketStatisticSearchCriteria criteria) throws SOAPException {
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/conductor/statistic/xsd/", "getCount"), new String[] { "param0", "param1" }, new Object[] { context, criteria }, java.lang.Integer.class);
        return (java.lang.Integer)result;
    }

    
    public ru.branerix.ws.objects.SearchResultList getList(InvocationContext context,ru.branerix.ws.objects.vms.ConductorWaybillRunTicketStatisticSearchCriteria criteria) throws SOAPException {
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/conductor/statistic/xsd/", "getList"), new String[] { "param0", "param1" }, new Object[] { context, criteria }, ru.branerix.ws.objects.SearchResultList.class);
        return (ru.branerix.ws.objects.SearchResultList)result;
    }

    
    /**
     * The third positional parameter, param2, carries the id whose position within the criteria's
     * result set is asked for. The Integer reply is returned as it comes, possibly null.
     */
    public java.lang.Integer getRowIndex(InvocationContext context,ru.branerix.ws.objects.vms.ConductorWaybillRunTicketStatisticSearchCriteria criteria,java.lang.Long id) throws SOAPException {
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/conductor/statistic/xsd/", "getRowIndex"), new String[] { "param0", "param1", "param2" }, new Object[] { context, criteria, id }, java.lang.Integer.class);
        return (java.lang.Integer)result;
    }

    
    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        return new ConductorWaybillRunTicketStatisticSearchCriteria();
    }

    public Long _universalGetId(Object object) {
        return ((ConductorWaybillRunTicketStatistic)object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,ru.branerix.ws.proxy.interfaces.ISearchCriteria criteria) throws SOAPException {
        // The cast through Object converts the generic interface context to the concrete
        // InvocationContext. It succeeds at runtime only when the passed object really is a
        // ru.branerix.ws.objects.InvocationContext, and the criteria must be a
        // ConductorWaybillRunTicketStatisticSearchCriteria.
        return getCount((InvocationContext)(Object)context, (ConductorWaybillRunTicketStatisticSearchCriteria)criteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,ru.branerix.ws.proxy.interfaces.ISearchCriteria criteria,java.lang.Long id) throws SOAPException {
        return getRowIndex((InvocationContext)(Object)context, (ConductorWaybillRunTicketStatisticSearchCriteria)criteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,ru.branerix.ws.proxy.interfaces.ISearchCriteria criteria) throws SOAPException {
        return getList((InvocationContext)(Object)context, (ConductorWaybillRunTicketStatisticSearchCriteria)criteria);
    }

    @Override
    public ConductorWaybillRunTicketStatistic _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        sc.setIdList(new Long[] { id });
        ISearchResultList list = _universalLoadList(context, sc);
        return (ConductorWaybillRunTicketStatistic) (list.isEmpty() ? null : list.getObjList()[0]);
    }

    /**
     * The object must be a ConductorWaybillRunTicketStatistic; save's typed reply is returned
     * widened to Object.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context,Object object) throws SOAPException {
        return save((InvocationContext)(Object)context, (ConductorWaybillRunTicketStatistic)object);
    }

    /**
     * Delete and erase send identical arguments to different remote operations; how they differ is
     * decided by the service.
     */
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context,java.lang.Long id) throws SOAPException {
        delete((InvocationContext)(Object)context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context,java.lang.Long id) throws SOAPException {
        erase((InvocationContext)(Object)context, id);
    }

}
