/*
 * Read-only client for the WayBillSimpleUIWS SOAP service that returns WayBillSimpleUI rows
 * selected by a WayBillSimpleSearchCriteria. getCount, getList and getRowIndex each name an
 * operation in the service's xsd namespace, send their arguments through the shared
 * ServicesConnection and unwrap the first element of the reply. The UniversalListProxy methods
 * cast generic arguments to these concrete types and delegate, so generic list code can count,
 * page and locate rows. _universalGetCurrentObject reuses the criteria template and list loading
 * to fetch one row by id. Save, delete and erase are not offered: their universal methods always
 * throw UniversalProxyException.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.WayBillSimpleUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings("all")
public class WayBillSimpleUIWSProxy implements UniversalListProxy {

	/**
	 * Operations use this namespace with "xsd/" appended. It differs from the WayBillSimpleWS
	 * service namespace only by the "ui/" segment, though both services take
	 * WayBillSimpleSearchCriteria.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/waybillsimple/ui/", "WayBillSimpleUIWS");
	
    protected ServicesConnection con;

    public WayBillSimpleUIWSProxy(ServicesConnection con) {
        this.con = con;
    }


	public java.lang.Integer getCount(ru.branerix.ws.objects.InvocationContext context, ru.branerix.ws.objects.vms.WayBillSimpleSearchCriteria searchCriteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybillsimple/ui/xsd/", "getCount"), new Object[]{context, searchCriteria}, java.lang.Integer.class);
		// A null or empty reply array gives null rather than 0, so callers must check before
		// unboxing the count.
		return (result != null && result.length != 0 ) ? (java.lang.Integer)result[0] : null;
	}

	/**
	 * This subclass pins the element type to WayBillSimpleUI so that a single Class can be passed
	 * to invoke, since a parameterized type has no class literal.
	 */
	public static final class SearchResultListWayBillSimpleUI extends SearchResultList<ru.branerix.ws.objects.vms.WayBillSimpleUI> {};
	public SearchResultListWayBillSimpleUI getList(ru.branerix.ws.objects.InvocationContext context, ru.branerix.ws.objects.vms.WayBillSimpleSearchCriteria searchCriteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybillsimple/ui/xsd/", "getList"), new Object[]{context, searchCriteria}, SearchResultListWayBillSimpleUI.class);
		return (result != null && result.length != 0 ) ? (SearchResultListWayBillSimpleUI)result[0] : null;
	}

	public java.lang.Integer getRowIndex(ru.branerix.ws.objects.InvocationContext context, ru.branerix.ws.objects.vms.WayBillSimpleSearchCriteria searchCriteria, java.lang.Long id) {
		// The id is sent together with the criteria, so the returned index depends on the
		// filtering and ordering that the criteria carries.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybillsimple/ui/xsd/", "getRowIndex"), new Object[]{context, searchCriteria, id}, java.lang.Integer.class);
		return (result != null && result.length != 0 ) ? (java.lang.Integer)result[0] : null;
	}

	private ru.branerix.ws.objects.vms.WayBillSimpleSearchCriteria searchCriteria;
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Returns a new WayBillSimpleSearchCriteria on every call, so filling one in never alters
		// a template handed out earlier.
		this.searchCriteria = new ru.branerix.ws.objects.vms.WayBillSimpleSearchCriteria();
		return this.searchCriteria;
	}

	@Override
	public java.lang.Long _universalGetId(Object object) {
		return ((ru.branerix.ws.objects.vms.WayBillSimpleUI)object).getId();
	}

	@Override
	public java.lang.Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		// Throws ClassCastException unless the caller passes the concrete InvocationContext and a
		// WayBillSimpleSearchCriteria.
		return getCount((InvocationContext)context, (ru.branerix.ws.objects.vms.WayBillSimpleSearchCriteria)searchCriteria);
	}

	@Override
	public java.lang.Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, java.lang.Long id) {
		return getRowIndex((InvocationContext)context, (ru.branerix.ws.objects.vms.WayBillSimpleSearchCriteria)searchCriteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		return getList((InvocationContext) context, (ru.branerix.ws.objects.vms.WayBillSimpleSearchCriteria)searchCriteria);
	}

	@Override
	public WayBillSimpleUI _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id) {
		// Looks up one row by id: the template is limited to count 1 and to an id list holding
		// only this id, so id 7 gives idList [7], and then it is loaded through getList.
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
	    _sc.setCount(1);
	    _sc.setIdList(new Long[]{id});
	    SearchResultList list = (SearchResultList)_universalLoadList(context, _sc);
	    // A null reply or an empty list yields null; otherwise the first row is cast to
	    // WayBillSimpleUI.
	    return (list!= null && !list.isEmpty()) ? (WayBillSimpleUI)list.getObjList()[0] : null;
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		// Always throws without any remote call, because this proxy has no save operation, so
		// generic callers must treat this list as read-only; delete and erase below behave the
		// same way.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.vms.waybill.WayBillSimpleUIWSI");
	}

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id) {
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.vms.waybill.WayBillSimpleUIWSI");
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id) {
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.vms.waybill.WayBillSimpleUIWSI");
    }


	


}
