/*
 * Client proxy for a remote SOAP service holding MobileDevice records. Typed methods send
 * positional parameters named param0, param1 and so on through one SOAPConnection and cast
 * whatever comes back. The _universal methods give generic list code one entity-agnostic entry
 * point by casting the generic context, criteria and entity arguments and delegating to the typed
 * methods. _universalGetCurrentObject combines the criteria template with the list load to fetch
 * one record by id. Namespace mappings are registered on the connection in the constructor, before
 * any call can be made.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.MobileDeviceSearchCriteria;
import ru.branerix.ws.objects.vms.entities.MobileDevice;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class MobileDeviceWSProxy implements UniversalListProxy {
    /**
     * One connection shared by every call; its namespace mappings are set once in the constructor.
     */
    protected SOAPConnection con;
    /**
     * Service name sent with each call; operations use the same namespace with xsd/ appended.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/mobiledevice/", 
                                             "MobileDeviceWS");
    
    public MobileDeviceWSProxy() {
    	// Delegates to the URL constructor with a fixed local endpoint.
    	this("http://localhost:9393/vms-ws/services/");
    }
    
    public MobileDeviceWSProxy(String endPointURL) {
        this.con = new SOAPConnection(endPointURL);
        // Maps each Java package whose objects travel in calls to an XML namespace URI.
        this.con.registerNamespace("ru.branerix.ws.objects","http://ws.branerix.ru/objects/");
        this.con.registerNamespace("ru.branerix.ws.objects.core","http://ws.branerix.ru/objects/core/");
        this.con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.branerix.ru/objects/core/entities/");
        this.con.registerNamespace("ru.branerix.ws.objects.vms","http://ws.branerix.ru/objects/vms/");
        this.con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.branerix.ru/objects/vms/entities/");
    }

    public void delete(InvocationContext context,Long id) throws SOAPException {
        // param0 carries the context and param1 the id; the null result type means nothing is cast
        // or returned.
        this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/mobiledevice/xsd/", "delete"), 
                   new String[] {"param0","param1"}, 
                   new Object[] { context,id }, null);
    }

    public MobileDevice save(InvocationContext context,MobileDevice entity) throws SOAPException {
        // The reply from the server, not the entity passed in, is what the caller gets back.
        Object result = this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/mobiledevice/xsd/", "save"), 
                   new String[] {"param0","param1"}, 
                   new Object[] { context,entity }, MobileDevice.class);
        return (MobileDevice)result;
    }

    public void erase(InvocationContext context,Long id) throws SOAPException {
        // Identical in shape to delete; only the operation name differs.
        this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/mobiledevice/xsd/", "erase"), 
                   new String[] {"param0","param1"}, 
                   new Object[] { context,id }, null);
    }

    public Integer getCount(InvocationContext context,MobileDeviceSearchCriteria criteria) throws SOAPException {
        Object result = this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/mobiledevice/xsd/", "getCount"), 
                   new String[] {"param0","param1"}, 
                   new Object[] { context,criteria }, Integer.class);
        return (Integer)result;
    }

    public SearchResultList getList(InvocationContext context,MobileDeviceSearchCriteria criteria) throws SOAPException {
        Object result = this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/mobiledevice/xsd/", "getList"), 
                   new String[] {"param0","param1"}, 
                   new Object[] { context,criteria }, SearchResultList.class);
        return (SearchResultList)result;
    }

    public Integer getRowIndex(InvocationContext context,MobileDeviceSearchCriteria criteria,Long id) throws SOAPException {
        // Three positional values: context, criteria and the id whose row index is requested.
        Object result = this.con.invoke(this.serviceQName, new QName("http://ws.branerix.ru/business/vms/mobiledevice/xsd/", "getRowIndex"), 
                   new String[] {"param0","param1","param2"}, 
                   new Object[] { context,criteria,id }, Integer.class);
        return (Integer)result;
    }

    public CommonSearchCriteria _getSearchCriteriaTemplate(){
    	// Must return MobileDeviceSearchCriteria, because every _universal criteria cast below
    	// expects that type.
    	return new MobileDeviceSearchCriteria();
    }
    
	public Long _universalGetId(Object object) {
		return ((MobileDevice)object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException{
		// Going through Object makes the context cast compile regardless of how the two context
		// types relate; a mismatched object still fails at run time with ClassCastException, as
		// does criteria of another type.
		return getCount((InvocationContext)(Object)context, (MobileDeviceSearchCriteria)criteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) throws SOAPException{
		return getRowIndex((InvocationContext)(Object)context, (MobileDeviceSearchCriteria)criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException{
		return getList((InvocationContext)(Object)context, (MobileDeviceSearchCriteria)criteria);
	}

	public MobileDevice _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException{
		// Builds a criteria for a single id: for id 7 the id list becomes [7] and the generic list
		// load runs with it.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[]{id});
		ISearchResultList list = _universalLoadList(context, sc);
		// Null when nothing matched; otherwise the first element only, even if more came back.
		return list.isEmpty() ? null : (MobileDevice)list.getObjList()[0];
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) throws SOAPException{
		// The entity cast throws ClassCastException for anything but a MobileDevice.
		return save((InvocationContext)(Object)context, (MobileDevice)entity);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException{
		// Forwards with only the context cast; the id passes through unchanged.
		delete((InvocationContext)(Object)context, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException{
		erase((InvocationContext)(Object)context, id);
	}
}
