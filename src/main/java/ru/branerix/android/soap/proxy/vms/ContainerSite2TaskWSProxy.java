/*
 * Forwards create, update, remove, count, paging and lookup requests for ContainerSite2Task
 * records to a remote SOAP service over one connection. The connection is built and given its
 * package-to-namespace pairs at construction. Every typed method sends a single named operation
 * with positional parameters param0, param1 and so on, then casts the decoded reply to the
 * requested class. The underscore-prefixed methods satisfy UniversalListProxy: they cast the
 * generic context and criteria to this service's concrete types and call the typed methods, so
 * generic list code can count, page, locate, load, save and remove these records.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.vms.ContainerSite2TaskSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ContainerSite2Task;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ContainerSite2TaskWSProxy implements UniversalListProxy {

	/**
	 * Created once in the constructor and reused by each remote call of the instance.
	 */
	protected SOAPConnection con;
	/**
	 * Passed as the service argument of every invoke; the operations use a separate namespace
	 * ending in xsd/.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/containersite2task/", "ContainerSite2TaskWS");
	
	public ContainerSite2TaskWSProxy() {
		// Chains to the URL constructor with a fixed default endpoint, so setup happens in one
		// place.
		this("http://localhost:9393/vms-ws/services/");
	}

	public ContainerSite2TaskWSProxy(String endPointURL) {
		// Pairs each Java package of the exchanged objects with its XML namespace URI before the
		// instance can issue any call.
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

    public void delete(InvocationContext context,java.lang.Long id) throws SOAPException {
        // Null reply class because the operation yields no value; the result of invoke is
        // discarded.
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/containersite2task/xsd/", "delete"), new String[] { "param0", "param1" }, new Object[] { context, id }, null);    }

    
    public ru.branerix.ws.objects.vms.entities.ContainerSite2Task save(InvocationContext context,ru.branerix.ws.objects.vms.entities.ContainerSite2Task entity) throws SOAPException {
        // Reply decoded as ContainerSite2Task.class and cast back; any other reply type throws
        // ClassCastException here.
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/containersite2task/xsd/", "save"), new String[] { "param0", "param1" }, new Object[] { context, entity }, ru.branerix.ws.objects.vms.entities.ContainerSite2Task.class);
        return (ru.branerix.ws.objects.vms.entities.ContainerSite2Task)result;
    }

    
    public void erase(InvocationContext context,java.lang.Long id) throws SOAPException {
        con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/containersite2task/xsd/", "erase"), new String[] { "param0", "param1" }, new Object[] { context, id }, null);    }

    
    /**
     * Shares its criteria type with getList, so the count and the pages can come from one criteria
     * object.
     */
    public java.lang.Integer getCount(InvocationContext context,ru.branerix.ws.objects.vms.ContainerSite2TaskSearchCriteria criteria) throws SOAPException {
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/containersite2task/xsd/", "getCount"), new String[] { "param0", "param1" }, new Object[] { context, criteria }, java.lang.Integer.class);
        return (java.lang.Integer)result;
    }

    
    public ru.branerix.ws.objects.SearchResultList getList(InvocationContext context,ru.branerix.ws.objects.vms.ContainerSite2TaskSearchCriteria criteria) throws SOAPException {
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/containersite2task/xsd/", "getList"), new String[] { "param0", "param1" }, new Object[] { context, criteria }, ru.branerix.ws.objects.SearchResultList.class);
        return (ru.branerix.ws.objects.SearchResultList)result;
    }

    
    /**
     * Three positional parameters; param2 is the id whose position within the criteria's results
     * is requested, and the Integer reply is passed back unchanged.
     */
    public java.lang.Integer getRowIndex(InvocationContext context,ru.branerix.ws.objects.vms.ContainerSite2TaskSearchCriteria criteria,java.lang.Long id) throws SOAPException {
        Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/containersite2task/xsd/", "getRowIndex"), new String[] { "param0", "param1", "param2" }, new Object[] { context, criteria, id }, java.lang.Integer.class);
        return (java.lang.Integer)result;
    }

    
    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        return new ContainerSite2TaskSearchCriteria();
    }

    public Long _universalGetId(Object object) {
        return ((ContainerSite2Task)object).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,ru.branerix.ws.proxy.interfaces.ISearchCriteria criteria) throws SOAPException {
        // Casting through Object converts the generic interface context to the concrete
        // InvocationContext; at runtime it works only if the object is a
        // ru.branerix.ws.objects.InvocationContext, and the criteria must be a
        // ContainerSite2TaskSearchCriteria.
        return getCount((InvocationContext)(Object)context, (ContainerSite2TaskSearchCriteria)criteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,ru.branerix.ws.proxy.interfaces.ISearchCriteria criteria,java.lang.Long id) throws SOAPException {
        return getRowIndex((InvocationContext)(Object)context, (ContainerSite2TaskSearchCriteria)criteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,ru.branerix.ws.proxy.interfaces.ISearchCriteria criteria) throws SOAPException {
        return getList((InvocationContext)(Object)context, (ContainerSite2TaskSearchCriteria)criteria);
    }

    @Override
    public ContainerSite2Task _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        sc.setIdList(new Long[] { id });
        ISearchResultList list = _universalLoadList(context, sc);
        return (ContainerSite2Task) (list.isEmpty() ? null : list.getObjList()[0]);
    }

    /**
     * Throws ClassCastException unless the object is a ContainerSite2Task.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context,Object object) throws SOAPException {
        return save((InvocationContext)(Object)context, (ContainerSite2Task)object);
    }

    /**
     * Delete and erase share arguments but call separate remote operations, whose difference lies
     * in the service.
     */
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context,java.lang.Long id) throws SOAPException {
        delete((InvocationContext)(Object)context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context,java.lang.Long id) throws SOAPException {
        erase((InvocationContext)(Object)context, id);
    }

}
