/*
 * Client-side stub for a remote waybill list service, reached over SOAP through one SOAPConnection
 * built in the constructor. The typed calls count, page and locate records by sending one named
 * operation with positional parameters and casting the reply to the expected type. The
 * underscore-prefixed methods adapt the UniversalListProxy contract: they cast generic context and
 * criteria to the concrete types and delegate to those typed calls. Fetching a single record goes
 * through the list call filtered by id, and save, delete and erase are refused with
 * UniversalProxyException.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.WayBillSearchCriteria;
import ru.branerix.ws.objects.vms.WaybillUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Автоматически сгенерированный класс-прослойка.
 *
 */
public class WaybillUIWSProxy implements UniversalListProxy {

	/**
	 * Created once in the constructor and shared by every remote call on this instance.
	 */
	protected SOAPConnection con;
	/**
	 * Names the remote service; every operation sends it together with an operation QName from the
	 * service's xsd namespace.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/waybill-ui/", "WaybillUIWS");

	public WaybillUIWSProxy() {
		// Chains to the endpoint constructor with a fixed local default, so the namespace
		// registrations run on both paths.
		this("http://localhost:9393/vms-ws/services/");
	}

	public WaybillUIWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);

		// Each call pairs a Java package of the transfer objects with an XML namespace URI;
		// because this happens in the constructor, every later invoke on this instance sees all
		// five mappings.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}
	
    // ru.branerix.ws.business.vms.waybill.WaybillUIWSI.getCount
    public Integer getCount(InvocationContext arg0, WayBillSearchCriteria arg1) throws SOAPException {
        // Arguments go positionally, arg0 as param0 and arg1 as param1, and the last argument
        // names the class the reply is read as.
        Object result = con.invoke(
            serviceQName, 
            new QName("http://ws.branerix.ru/business/vms/waybill-ui/xsd/", "getCount"), 
            new String[] { "param0", "param1" }, 
            new Object[] { arg0, arg1 },
            Integer.class);
        // A reply of another type throws ClassCastException here, while a null reply passes
        // through as null.
        return (Integer) result;
    }

    // ru.branerix.ws.business.vms.waybill.WaybillUIWSI.getList
    public SearchResultList getList(InvocationContext arg0, WayBillSearchCriteria arg1) throws SOAPException {
        Object result = con.invoke(
            serviceQName, 
            new QName("http://ws.branerix.ru/business/vms/waybill-ui/xsd/", "getList"), 
            new String[] { "param0", "param1" }, 
            new Object[] { arg0, arg1 },
            SearchResultList.class);
        return (SearchResultList) result;
    }

    // ru.branerix.ws.business.vms.waybill.WaybillUIWSI.getRowIndex
    public Integer getRowIndex(InvocationContext arg0, WayBillSearchCriteria arg1, Long arg2) throws SOAPException {
        // The object id travels as the third positional parameter, param2.
        Object result = con.invoke(
            serviceQName, 
            new QName("http://ws.branerix.ru/business/vms/waybill-ui/xsd/", "getRowIndex"), 
            new String[] { "param0", "param1", "param2" }, 
            new Object[] { arg0, arg1, arg2 },
            Integer.class);
        return (Integer) result;
    }

	// universalProxy
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// A new criteria object each time, so filling it in cannot affect later callers.
		return new WayBillSearchCriteria();
	}

	public Long _universalGetId(Object object) {
		return ((WaybillUI) object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) throws SOAPException {
		// The generic context and criteria are cast down to the concrete types, so callers must
		// pass the ones from ru.branerix.ws.objects, or a ClassCastException follows.
		return getCount((InvocationContext) context, (WayBillSearchCriteria) sc);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc, Long objectId) throws SOAPException {
		return getRowIndex((InvocationContext) context, (WayBillSearchCriteria) sc, objectId);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) throws SOAPException {
		return getList((InvocationContext) context, (WayBillSearchCriteria) sc);
	}

	@Override
	public WaybillUI _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long currentId) throws SOAPException {
		// For currentId 42 the criteria carry idList [42], the list call runs, and the first
		// element comes back, or null when the list is empty.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[] {currentId});
		ISearchResultList list = _universalLoadList(context, sc);
		return (WaybillUI) (list.isEmpty() ? null : list.getObjList()[0]);
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		// Always throws without contacting the server, and so do delete and erase below.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.vms.waybill.WaybillUIWSI");
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.vms.waybill.WaybillUIWSI");
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.vms.waybill.WaybillUIWSI");
	}

}
