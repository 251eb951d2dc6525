/*
 * Forwards operations on WayBillDanger records to the WayBillDangerWS SOAP service through a
 * shared ServicesConnection. Each typed method names an operation in the service's xsd namespace
 * and sends its arguments to con as an Object array. If it expects a value, it returns element 0
 * of the reply, or null when the reply is null or empty. The UniversalListProxy methods cast
 * generic contexts, criteria and objects to the concrete types and delegate to the typed methods,
 * so generic list code can count, page, locate and edit records. _universalGetCurrentObject
 * combines the criteria template with list loading to fetch one record by id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.entities.WayBillDanger;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings("all")
public class WayBillDangerWSProxy implements UniversalListProxy {

	/**
	 * Operations use this namespace with "xsd/" appended, for example local part "save" under
	 * ".../waybilldanger/xsd/".
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/waybilldanger/", "WayBillDangerWS");
	
    /**
     * Set by the constructor and used by every remote call in this class.
     */
    protected ServicesConnection con;

    public WayBillDangerWSProxy(ServicesConnection con) {
        this.con = con;
    }

	public void delete(InvocationContext context, java.lang.Long id) {
		// Passes null as the result class because nothing is read back, so any failure can only
		// reach the caller as an exception.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybilldanger/xsd/", "delete"), new Object[]{context, id}, (Class<?>)null);
	}

	public ru.branerix.ws.objects.vms.entities.WayBillDanger save(ru.branerix.ws.objects.InvocationContext context, ru.branerix.ws.objects.vms.entities.WayBillDanger wayBillDanger) {
		// The reply arrives as an Object array: null or empty yields null, otherwise element 0 is
		// cast to WayBillDanger and returned, which is the record the service sends back rather
		// than the argument.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybilldanger/xsd/", "save"), new Object[]{context, wayBillDanger}, ru.branerix.ws.objects.vms.entities.WayBillDanger.class);
		return (result != null && result.length != 0 ) ? (ru.branerix.ws.objects.vms.entities.WayBillDanger)result[0] : null;
	}

	public void erase(InvocationContext context, java.lang.Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybilldanger/xsd/", "erase"), new Object[]{context, id}, (Class<?>)null);
	}

	public java.lang.Integer getCount(ru.branerix.ws.objects.InvocationContext context, ru.branerix.ws.objects.vms.WayBillDangerSearchCriteria searchCriteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybilldanger/xsd/", "getCount"), new Object[]{context, searchCriteria}, java.lang.Integer.class);
		return (result != null && result.length != 0 ) ? (java.lang.Integer)result[0] : null;
	}

	/**
	 * This concrete subclass gives invoke a single Class that fixes the element type to
	 * WayBillDanger, since a parameterized type has no class literal.
	 */
	public static final class SearchResultListWayBillDanger extends SearchResultList<ru.branerix.ws.objects.vms.entities.WayBillDanger> {};
	public SearchResultListWayBillDanger getList(ru.branerix.ws.objects.InvocationContext context, ru.branerix.ws.objects.vms.WayBillDangerSearchCriteria searchCriteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybilldanger/xsd/", "getList"), new Object[]{context, searchCriteria}, SearchResultListWayBillDanger.class);
		return (result != null && result.length != 0 ) ? (SearchResultListWayBillDanger)result[0] : null;
	}

	public java.lang.Integer getRowIndex(ru.branerix.ws.objects.InvocationContext context, ru.branerix.ws.objects.vms.WayBillDangerSearchCriteria searchCriteria, java.lang.Long id) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybilldanger/xsd/", "getRowIndex"), new Object[]{context, searchCriteria, id}, java.lang.Integer.class);
		return (result != null && result.length != 0 ) ? (java.lang.Integer)result[0] : null;
	}

	public java.lang.Integer getMaxNumber(ru.branerix.ws.objects.InvocationContext context, java.util.Date date) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/waybilldanger/xsd/", "getMaxNumber"), new Object[]{context, date}, java.lang.Integer.class);
		return (result != null && result.length != 0 ) ? (java.lang.Integer)result[0] : null;
	}

	private ru.branerix.ws.objects.vms.WayBillDangerSearchCriteria searchCriteria;
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Returns a new criteria object on each call, so filling one in never changes a template
		// handed out earlier.
		this.searchCriteria = new ru.branerix.ws.objects.vms.WayBillDangerSearchCriteria();
		return this.searchCriteria;
	}

	@Override
	public java.lang.Long _universalGetId(Object object) {
		return ((ru.branerix.ws.objects.vms.entities.WayBillDanger)object).getId();
	}

	@Override
	public java.lang.Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		// Throws ClassCastException unless the caller passes the concrete InvocationContext and a
		// WayBillDangerSearchCriteria.
		return getCount((InvocationContext)context, (ru.branerix.ws.objects.vms.WayBillDangerSearchCriteria)searchCriteria);
	}

	@Override
	public java.lang.Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, java.lang.Long id) {
		return getRowIndex((InvocationContext)context, (ru.branerix.ws.objects.vms.WayBillDangerSearchCriteria)searchCriteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		return getList((InvocationContext) context, (ru.branerix.ws.objects.vms.WayBillDangerSearchCriteria)searchCriteria);
	}

	@Override
	public WayBillDanger _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id) {
		// Fetches one record through getList: the template is limited to count 1 and to an id list
		// holding only this id, so id 42 gives idList [42].
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
	    _sc.setCount(1);
	    _sc.setIdList(new Long[]{id});
	    SearchResultList list = (SearchResultList)_universalLoadList(context, _sc);
	    // A null reply or an empty list, such as for an id that matches nothing, yields null;
	    // otherwise the first object is returned.
	    return (list!= null && !list.isEmpty()) ? (WayBillDanger)list.getObjList()[0] : null;
	}

	@Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
        // Returns whatever save returns, including null for an empty reply, not the object passed
        // in.
        return save((InvocationContext) context, (ru.branerix.ws.objects.vms.entities.WayBillDanger) object);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id) {
        delete((InvocationContext) context, id);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long id) {
        erase((InvocationContext) context, id);
    }


	


}
