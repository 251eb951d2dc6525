/*
 * Client for the WayBillSimpleWS SOAP service that edits, counts, lists and locates WayBillSimple
 * records, and also forwards service operations that take an id, a date or a
 * WayBillSimpleSearchCriteria. Every method builds an operation QName in the service's xsd
 * namespace and passes its arguments as an Object array to the shared ServicesConnection. Methods
 * that expect a value return element 0 of the reply, or null when the reply is null or empty. The
 * UniversalListProxy methods cast generic arguments to the concrete types and delegate to the
 * typed ones. _universalGetCurrentObject chains the criteria template and list loading into a
 * single-record lookup.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.entities.WayBillSimple;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings("all")
public class WayBillSimpleWSProxy implements UniversalListProxy {

	/**
	 * Operation names use this namespace plus "xsd/", for example local part "getList" under
	 * ".../waybillsimple/xsd/".
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/waybillsimple/", "WayBillSimpleWS");
	
    /**
     * Set by the constructor and used by every remote call in this class.
     */
    protected ServicesConnection con;

    public WayBillSimpleWSProxy(ServicesConnection con) {
        this.con = con;
    }

	public void delete(InvocationContext context, java.lang.Long id) {
		// invokeVoid gets null as the result class because nothing is read back, so any failure
		// can only surface as an exception.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybillsimple/xsd/", "delete"), new Object[]{context, id}, (Class<?>)null);
	}

	public ru.branerix.ws.objects.vms.entities.WayBillSimple save(ru.branerix.ws.objects.InvocationContext context, ru.branerix.ws.objects.vms.entities.WayBillSimple wayBillSimple) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybillsimple/xsd/", "save"), new Object[]{context, wayBillSimple}, ru.branerix.ws.objects.vms.entities.WayBillSimple.class);
		return (result != null && result.length != 0 ) ? (ru.branerix.ws.objects.vms.entities.WayBillSimple)result[0] : null;
	}

	public void erase(InvocationContext context, java.lang.Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybillsimple/xsd/", "erase"), new Object[]{context, id}, (Class<?>)null);
	}

	public java.lang.Integer getCount(ru.branerix.ws.objects.InvocationContext context, ru.branerix.ws.objects.vms.WayBillSimpleSearchCriteria searchCriteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybillsimple/xsd/", "getCount"), new Object[]{context, searchCriteria}, java.lang.Integer.class);
		return (result != null && result.length != 0 ) ? (java.lang.Integer)result[0] : null;
	}

	public void exportToSIODOV(ru.branerix.ws.objects.InvocationContext context, ru.branerix.ws.objects.vms.WayBillSimpleSearchCriteria searchCriteria) {
		// Passes the criteria as given and reads no reply, so the only sign of failure is an
		// exception from invokeVoid.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybillsimple/xsd/", "exportToSIODOV"), new Object[]{context, searchCriteria}, (Class<?>)null);
	}

	/**
	 * This concrete subclass gives invoke one Class that fixes the element type to WayBillSimple.
	 */
	public static final class SearchResultListWayBillSimple extends SearchResultList<ru.branerix.ws.objects.vms.entities.WayBillSimple> {};
	public SearchResultListWayBillSimple getList(ru.branerix.ws.objects.InvocationContext context, ru.branerix.ws.objects.vms.WayBillSimpleSearchCriteria searchCriteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybillsimple/xsd/", "getList"), new Object[]{context, searchCriteria}, SearchResultListWayBillSimple.class);
		return (result != null && result.length != 0 ) ? (SearchResultListWayBillSimple)result[0] : null;
	}

	public java.lang.Integer getRowIndex(ru.branerix.ws.objects.InvocationContext context, ru.branerix.ws.objects.vms.WayBillSimpleSearchCriteria searchCriteria, java.lang.Long id) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybillsimple/xsd/", "getRowIndex"), new Object[]{context, searchCriteria, id}, java.lang.Integer.class);
		return (result != null && result.length != 0 ) ? (java.lang.Integer)result[0] : null;
	}

	public java.lang.Integer recalcEvent(ru.branerix.ws.objects.InvocationContext context, java.lang.Long waybillID) {
		// Unlike most calls here, this one passes the extra argument 1800000L to invoke. The reply
		// is unwrapped the same way, so an empty array returns null.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybillsimple/xsd/", "recalcEvent"), new Object[]{context, waybillID}, java.lang.Integer.class, 1800000L);
		return (result != null && result.length != 0 ) ? (java.lang.Integer)result[0] : null;
	}

	public ru.branerix.ws.objects.vms.TransportUI[] getListTransport(ru.branerix.ws.objects.InvocationContext context, java.lang.Long id, java.util.Date date) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybillsimple/xsd/", "getListTransport"), new Object[]{context, id, date}, ru.branerix.ws.objects.vms.TransportUI[].class);
		// The expected type is TransportUI[].class, so element 0 of the reply is the whole array.
		// A null or empty reply gives null, not an empty array.
		return (result != null && result.length != 0 ) ? (ru.branerix.ws.objects.vms.TransportUI[])result[0] : null;
	}

	public java.lang.Integer recalcEvent4TS(ru.branerix.ws.objects.InvocationContext context, ru.branerix.ws.objects.vms.WayBillSimpleSearchCriteria searchCriteria) {
		// Takes criteria instead of a single waybillID and, like recalcEvent, passes 1800000L to
		// invoke.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybillsimple/xsd/", "recalcEvent4TS"), new Object[]{context, searchCriteria}, java.lang.Integer.class, 1800000L);
		return (result != null && result.length != 0 ) ? (java.lang.Integer)result[0] : null;
	}

	public ru.branerix.ws.objects.vms.entities.Route[] getListRoute(ru.branerix.ws.objects.InvocationContext context, java.util.Date date) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybillsimple/xsd/", "getListRoute"), new Object[]{context, date}, ru.branerix.ws.objects.vms.entities.Route[].class);
		// Follows the same pattern with Route[].class: the first reply element is the full array,
		// or null when there is no reply.
		return (result != null && result.length != 0 ) ? (ru.branerix.ws.objects.vms.entities.Route[])result[0] : null;
	}

	public java.lang.Integer createWayBillSimple(ru.branerix.ws.objects.InvocationContext context, ru.branerix.ws.objects.vms.WayBillSimpleSearchCriteria wayBillSimpleSearchCriteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybillsimple/xsd/", "createWayBillSimple"), new Object[]{context, wayBillSimpleSearchCriteria}, java.lang.Integer.class);
		return (result != null && result.length != 0 ) ? (java.lang.Integer)result[0] : null;
	}

	public java.lang.Integer createWayBillSimple4Bash(ru.branerix.ws.objects.InvocationContext context, ru.branerix.ws.objects.vms.WayBillSimpleSearchCriteria wayBillSimpleSearchCriteria) {
		// Has the same call shape as createWayBillSimple but goes under the operation name
		// createWayBillSimple4Bash.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybillsimple/xsd/", "createWayBillSimple4Bash"), new Object[]{context, wayBillSimpleSearchCriteria}, java.lang.Integer.class);
		return (result != null && result.length != 0 ) ? (java.lang.Integer)result[0] : null;
	}

	public java.lang.Integer getMaxNumber(ru.branerix.ws.objects.InvocationContext context, java.util.Date date) {
		// Sends only a date besides the context. A missing reply gives null, so callers must check
		// before unboxing.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybillsimple/xsd/", "getMaxNumber"), new Object[]{context, date}, java.lang.Integer.class);
		return (result != null && result.length != 0 ) ? (java.lang.Integer)result[0] : null;
	}

	private ru.branerix.ws.objects.vms.WayBillSimpleSearchCriteria searchCriteria;
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Every call returns a new criteria object, so filling one in cannot change a template
		// handed out earlier.
		this.searchCriteria = new ru.branerix.ws.objects.vms.WayBillSimpleSearchCriteria();
		return this.searchCriteria;
	}

	@Override
	public java.lang.Long _universalGetId(Object object) {
		return ((ru.branerix.ws.objects.vms.entities.WayBillSimple)object).getId();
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
	public WayBillSimple _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id) {
		// Loads one record by id: the template is cast to CommonSearchCriteria and limited to
		// count 1 and to an id list holding only this id, so id 7 gives idList [7].
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
	    _sc.setCount(1);
	    _sc.setIdList(new Long[]{id});
	    SearchResultList list = (SearchResultList)_universalLoadList(context, _sc);
	    // A null reply or an empty list gives null; otherwise the first object from getObjList is
	    // cast to WayBillSimple.
	    return (list!= null && !list.isEmpty()) ? (WayBillSimple)list.getObjList()[0] : null;
	}

	@Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
        // Casts the generic object to WayBillSimple, so passing another entity type fails before
        // any remote call.
        return save((InvocationContext) context, (ru.branerix.ws.objects.vms.entities.WayBillSimple) object);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id) {
        // Delegates to the remote delete, while _universalErase below uses the separate erase
        // operation with the same arguments.
        delete((InvocationContext) context, id);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id) {
        erase((InvocationContext) context, id);
    }


	


}
