/*
 * Talks to a remote SOAP service for ContainerSite records. Beyond the usual create, update,
 * remove, count, paging and row-lookup calls, it offers a visited-site query, a bounding-box query
 * over ids and a date range, and an import by file name. The constructor creates the single
 * SOAPConnection and registers package-to-namespace pairs. Each typed method invokes one named
 * operation with positional parameters param0, param1 and so on and casts the decoded reply to the
 * class it asked for. The underscore-prefixed methods implement UniversalListProxy by casting
 * generic context and criteria to this service's types and delegating, so generic list code can
 * work with container sites without knowing their class.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.vms.ContainerSiteSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ContainerSite;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ContainerSiteWSProxy implements UniversalListProxy {

	/**
	 * Built in the constructor and shared by every call this instance makes.
	 */
	protected SOAPConnection con;
	/**
	 * Service name given to each invoke; operation names live in a separate namespace ending in
	 * xsd/.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/containersite/", "ContainerSiteWS");
	
	public ContainerSiteWSProxy() {
		// Forwards to the URL constructor with a fixed default endpoint so setup is not
		// duplicated.
		this("http://localhost:9393/vms-ws/services/");
	}

	public ContainerSiteWSProxy(String endPointURL) {
		// Registers each Java package whose objects are sent or received with its XML namespace
		// URI; this completes before the instance can make any call.
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

    public void delete(InvocationContext context,java.lang.Long id) throws SOAPException {
        // The operation returns nothing, so the reply class is null and invoke's result is
        // dropped.
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/containersite/xsd/", "delete"), new String[] { "param0", "param1" }, new Object[] { context, id }, null);    }

    
    public ru.branerix.ws.objects.vms.entities.ContainerSite save(InvocationContext context,ru.branerix.ws.objects.vms.entities.ContainerSite entity) throws SOAPException {
        // Requests the reply as ContainerSite.class and casts it; a reply of another type fails
        // with ClassCastException.
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/containersite/xsd/", "save"), new String[] { "param0", "param1" }, new Object[] { context, entity }, ru.branerix.ws.objects.vms.entities.ContainerSite.class);
        return (ru.branerix.ws.objects.vms.entities.ContainerSite)result;
    }

    
    public void erase(InvocationContext context,java.lang.Long id) throws SOAPException {
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/containersite/xsd/", "erase"), new String[] { "param0", "param1" }, new Object[] { context, id }, null);    }

    
    /**
     * Uses the same criteria type as getList, so a total and its pages can come from one criteria
     * object.
     */
    public java.lang.Integer getCount(InvocationContext context,ru.branerix.ws.objects.vms.ContainerSiteSearchCriteria criteria) throws SOAPException {
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/containersite/xsd/", "getCount"), new String[] { "param0", "param1" }, new Object[] { context, criteria }, java.lang.Integer.class);
        return (java.lang.Integer)result;
    }

    
    public ru.branerix.ws.objects.SearchResultList getList(InvocationContext context,ru.branerix.ws.objects.vms.ContainerSiteSearchCriteria criteria) throws SOAPException {
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/containersite/xsd/", "getList"), new String[] { "param0", "param1" }, new Object[] { context, criteria }, ru.branerix.ws.objects.SearchResultList.class);
        return (ru.branerix.ws.objects.SearchResultList)result;
    }

    
    /**
     * param2 carries the id whose position in the criteria's result set is wanted; a null Integer
     * reply is returned as is.
     */
    public java.lang.Integer getRowIndex(InvocationContext context,ru.branerix.ws.objects.vms.ContainerSiteSearchCriteria criteria,java.lang.Long id) throws SOAPException {
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/containersite/xsd/", "getRowIndex"), new String[] { "param0", "param1", "param2" }, new Object[] { context, criteria, id }, java.lang.Integer.class);
        return (java.lang.Integer)result;
    }

    
    /**
     * Sends an id array and a date range as four positional parameters. The reply class is an
     * array type, so the cast yields VisitedContainerSite[] directly.
     */
    public ru.branerix.ws.objects.vms.VisitedContainerSite[] getVisitedContainerSite(InvocationContext context,java.lang.Long[] ids,java.util.Date dateFrom,java.util.Date dateTo) throws SOAPException {
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/containersite/xsd/", "getVisitedContainerSite"), new String[] { "param0", "param1", "param2", "param3" }, new Object[] { context, ids, dateFrom, dateTo }, ru.branerix.ws.objects.vms.VisitedContainerSite[].class);
        return (ru.branerix.ws.objects.vms.VisitedContainerSite[])result;
    }

    
    /**
     * Only the file name string is sent, not the file's contents, and the result comes back as a
     * SearchResultList, the same type getList returns.
     */
    public ru.branerix.ws.objects.SearchResultList importContainerSiteFromFile(InvocationContext context,java.lang.String fileName) throws SOAPException {
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/containersite/xsd/", "importContainerSiteFromFile"), new String[] { "param0", "param1" }, new Object[] { context, fileName }, ru.branerix.ws.objects.SearchResultList.class);
        return (ru.branerix.ws.objects.SearchResultList)result;
    }

    
    /**
     * Takes the same four arguments as getVisitedContainerSite, but asks for the reply as a String
     * and returns it unparsed.
     */
    public java.lang.String getBbox(InvocationContext context,java.lang.Long[] ids,java.util.Date dateFrom,java.util.Date dateTo) throws SOAPException {
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/containersite/xsd/", "getBbox"), new String[] { "param0", "param1", "param2", "param3" }, new Object[] { context, ids, dateFrom, dateTo }, java.lang.String.class);
        return (java.lang.String)result;
    }

    
    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        return new ContainerSiteSearchCriteria();
    }

    public Long _universalGetId(Object object) {
        return ((ContainerSite)object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,ru.branerix.ws.proxy.interfaces.ISearchCriteria criteria) throws SOAPException {
        // The cast through Object turns the generic interface context into the concrete
        // InvocationContext; it holds at runtime only if the object is a
        // ru.branerix.ws.objects.InvocationContext, and the criteria must be a
        // ContainerSiteSearchCriteria.
        return getCount((InvocationContext)(Object)context, (ContainerSiteSearchCriteria)criteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,ru.branerix.ws.proxy.interfaces.ISearchCriteria criteria,java.lang.Long id) throws SOAPException {
        return getRowIndex((InvocationContext)(Object)context, (ContainerSiteSearchCriteria)criteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,ru.branerix.ws.proxy.interfaces.ISearchCriteria criteria) throws SOAPException {
        return getList((InvocationContext)(Object)context, (ContainerSiteSearchCriteria)criteria);
    }

    @Override
    public ContainerSite _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        sc.setIdList(new Long[] { id });
        ISearchResultList list = _universalLoadList(context, sc);
        return (ContainerSite) (list.isEmpty() ? null : list.getObjList()[0]);
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context,Object object) throws SOAPException {
        // The object must be a ContainerSite, otherwise the cast throws ClassCastException.
        return save((InvocationContext)(Object)context, (ContainerSite)object);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context,java.lang.Long id) throws SOAPException {
        // Delete and erase pass the same arguments to separate remote operations; their difference
        // is defined by the service.
        delete((InvocationContext)(Object)context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context,java.lang.Long id) throws SOAPException {
        erase((InvocationContext)(Object)context, id);
    }

}
