/*
 * Gives read-only access to the remote simple-waybill UI service, exposing count, list and
 * row-index operations through one SOAPConnection and adapting them to UniversalListProxy. Lookups
 * by id are answered by loading a list filtered to that single id. The save, delete and erase
 * universal methods send no request and always throw UniversalProxyException, so generic code must
 * not call them on this proxy.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.WayBillSimpleSearchCriteria;
import ru.branerix.ws.objects.vms.WayBillSimpleUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class WayBillSimpleUIWSProxy implements UniversalListProxy {

	/**
	 * Connection shared by the three remote operations; it is set once in the constructor.
	 */
	protected SOAPConnection con;
	protected QName serviceQName;
	
	public WayBillSimpleUIWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	/**
	 * Registers the same five object packages as the waybill-danger proxy before any call can be
	 * made.
	 */
	public WayBillSimpleUIWSProxy(String endPointURL) {
		this.serviceQName = new QName("http://ws.branerix.ru/business/vms/waybillsimple/ui/", "WayBillSimpleUIWS");
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}



	public Integer getCount(InvocationContext arg0,
			WayBillSimpleSearchCriteria arg1) throws SOAPException {
		// Sends the criteria as param1 and returns the server's Integer count as it is.
		Object r = con.invoke(serviceQName, new QName(
				"http://ws.branerix.ru/business/vms/waybillsimple/ui/xsd/",
				"getCount"), new String[] { "param0", "param1" },
				new Object[] { arg0, arg1 }, Integer.class);
		return (Integer) r;
	}

	public SearchResultList getList(InvocationContext arg0,
			WayBillSimpleSearchCriteria arg1) throws SOAPException {
		Object r = con.invoke(serviceQName, new QName(
				"http://ws.branerix.ru/business/vms/waybillsimple/ui/xsd/",
				"getList"), new String[] { "param0", "param1" },
				new Object[] { arg0, arg1 },
				SearchResultList.class);
		return (SearchResultList) r;
	}

	/**
	 * The three positional names must stay in step with the three values, the criteria and the id
	 * in param2.
	 */
	public Integer getRowIndex(InvocationContext arg0,
			WayBillSimpleSearchCriteria arg1, Long arg2) throws SOAPException {
		Object r = con
				.invoke(serviceQName,
						new QName(
								"http://ws.branerix.ru/business/vms/waybillsimple/ui/xsd/",
								"getRowIndex"), new String[] { "param0",
								"param1", "param2" }, new Object[] { arg0, arg1,
								arg2 }, Integer.class);
		return (Integer) r;
	}


	
    //------------------------------------------------------------------------------------------------------------
    // Universal methods -----------------------------------------------------------------------------------------
    //------------------------------------------------------------------------------------------------------------
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
    	// Returns a new criteria object each time, so setting an id list on it in
    	// _universalGetCurrentObject changes no shared state.
    	return new WayBillSimpleSearchCriteria();
    }
    
    public Long _universalGetId(final Object obj) {
        // Throws ClassCastException unless obj is a WayBillSimpleUI, and NullPointerException if
        // obj is null.
        return ((WayBillSimpleUI) obj).getId(); 
    }
    
    public Integer _universalGetCount(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria template)
            throws SOAPException {
        return getCount((InvocationContext) context, 
                (WayBillSimpleSearchCriteria) template);
    }
    
    public Integer _universalGetRowIndex(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria template,
            final Long id) throws SOAPException {
        return getRowIndex((InvocationContext) context, 
                (WayBillSimpleSearchCriteria) template, id);
    }
    
    public ISearchResultList _universalLoadList(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria template)
            throws SOAPException {
        return getList((InvocationContext) context, 
                (WayBillSimpleSearchCriteria) template);
    }

    public WayBillSimpleUI _universalGetCurrentObject(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) throws SOAPException {
    	final CommonSearchCriteria sc = this._getSearchCriteriaTemplate();
		// Restricts the search to the one requested id; for id 7 the criteria carry [7] and the
		// list holds at most that row.
		sc.setIdList(new Long[]{id});
		
    	final ISearchResultList list = _universalLoadList(context, sc);
    	// Returns null when nothing matches; otherwise it casts the first element, so a row of
    	// another type fails with ClassCastException.
    	return list.isEmpty() ? null : (WayBillSimpleUI) list.getObjList()[0];
    }
	
        public Object _universalSave(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Object entity) {
        // Always throws, so generic code must not offer saving for this proxy; no request reaches
        // the service.
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.vms.waybill.WayBillSimpleUIWSI");
    	}
    
    public void _universalDelete(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
    	// Always throws before contacting the service, so a delete from generic list code fails at
    	// once.
    	throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.vms.waybill.WayBillSimpleUIWSI");
    }

    public void _universalErase(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
    	// Erase is likewise refused with UniversalProxyException on every call.
    	throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.vms.waybill.WayBillSimpleUIWSI");
    }

}
