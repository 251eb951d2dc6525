/*
 * Client-side proxy that maps typed calls for AmountFunds records onto operations of a remote SOAP
 * service through a shared ServicesConnection. Each typed method builds an operation QName, packs
 * the invocation context and its arguments into an Object array, and unwraps the first element of
 * the response array. The _universal methods implement UniversalListProxy by casting generic
 * arguments to the concrete types and delegating to the typed methods. Generic list code can
 * therefore count, page and fetch single records without knowing the entity type, provided its
 * criteria come from _getSearchCriteriaTemplate.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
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
	 * Service name for every call; each operation QName uses this namespace with xsd/ appended, so
	 * the two strings must change together.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/territorialorder/amountfunds/", "AmountFundsWS");

	protected ServicesConnection con;

	public AmountFundsWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * A concrete non-generic subclass is needed so getList can pass a Class for the response type,
	 * because SearchResultList<AmountFunds>.class cannot be written under Java type erasure.
	 */
	public static final class SearchResultListAmountFunds extends SearchResultList<AmountFunds> {
	}

	public void delete(InvocationContext context, Long id) {
		// No response is read, and null is passed where the other calls give the expected return
		// class.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/territorialorder/amountfunds/xsd/", "delete"),
				new Object[] { context, id }, null);
	}

	public AmountFunds save(InvocationContext context, AmountFunds entity) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/territorialorder/amountfunds/xsd/", "save"),
				new Object[] { context, entity }, AmountFunds.class);
		// A null or empty response array yields null instead of an exception, so callers must
		// null-check the saved entity; elements after the first are ignored.
		return result == null || result.length == 0 ? null : (AmountFunds) result[0];
	}

	public void erase(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/territorialorder/amountfunds/xsd/", "erase"),
				new Object[] { context, id }, null);
	}

	public Integer getCount(InvocationContext context, WorkTerritorialOrderSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/territorialorder/amountfunds/xsd/", "getCount"),
				new Object[] { context, criteria }, Integer.class);
		return result == null || result.length == 0 ? null : (Integer) result[0];
	}

	public SearchResultListAmountFunds getList(InvocationContext context, WorkTerritorialOrderSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/territorialorder/amountfunds/xsd/", "getList"),
				new Object[] { context, criteria }, SearchResultListAmountFunds.class);
		return result == null || result.length == 0 ? null : (SearchResultListAmountFunds) result[0];
	}

    public Integer getRowIndex(InvocationContext context, WorkTerritorialOrderSearchCriteria criteria, Long id) {
        // Sends the criteria together with the record id and returns the service's Integer answer,
        // or null when the response is empty.
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/territorialorder/amountfunds/xsd/", "getRowIndex"),
                new Object[] { context, criteria, id }, Integer.class);
        return result == null || result.length == 0 ? null : (Integer) result[0];
    }

	private WorkTerritorialOrderSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// A new criteria object is created on every call, so two callers filling templates never
		// share state through it.
		searchCriteria = new WorkTerritorialOrderSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object object) {
		return ((AmountFunds)object).getId();
	}
	
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		// The cast through Object compiles whatever the relation between the two InvocationContext
		// types; at run time the argument must really be the ws.objects type, and the criteria a
		// WorkTerritorialOrderSearchCriteria, or ClassCastException is thrown.
		return getCount((InvocationContext) (Object) context, (WorkTerritorialOrderSearchCriteria)criteria);
	}

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
        return getRowIndex((InvocationContext) (Object) context, (WorkTerritorialOrderSearchCriteria)criteria, id);
    }
	
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
		return getList((InvocationContext) (Object) context, (WorkTerritorialOrderSearchCriteria)criteria);
	}

	@Override
	public AmountFunds _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Loads a single record through the list operation: for id 42 the request carries count 1
		// and idList [42], and the first element of the returned list is the result. A null or
		// empty list gives null. The template must be a CommonSearchCriteria for setCount and
		// setIdList to be available.
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[] {id});
        SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
        return list == null || list.isEmpty() ? null : (AmountFunds) list.getObjList()[0];
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
		// The entity must be an AmountFunds; the saved copy comes back typed as Object to fit the
		// generic interface.
		return save((InvocationContext) (Object) context, (AmountFunds)entity);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext) (Object) context, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((InvocationContext) (Object) context, id);
	}
}
