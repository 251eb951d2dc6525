/*
 * Client-side SOAP proxy for the abstract-waybill service, driven through a ServicesConnection
 * that the caller supplies. Its typed operations cover delete, erase, count, list and row index;
 * there is no save. Result-bearing calls read the first element of the reply array from invoke and
 * return null when that array is null or empty. The universal methods cast generic arguments and
 * delegate to these calls, except save, which throws. Single-object lookup runs a one-id list
 * query.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.AbstractWayBillSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AbstractWayBill;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class AbstractWayBillWSProxy implements UniversalListProxy {

	/**
	 * Subclassing fixes the element type in a real class, because a parameterized class literal
	 * can't be passed to invoke.
	 */
	public static final class SearchResultListAbstractWayBill extends SearchResultList <AbstractWayBill> {}

	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/abstractwaybill/", "AbstractWayBillWS");
	/**
	 * Injected and possibly shared; this proxy never creates or closes it.
	 */
	protected ServicesConnection con;
	/**
	 * Reassigned by every template request, so it reflects only the most recent criteria.
	 */
	private AbstractWayBillSearchCriteria searchCriteria;

	
	public AbstractWayBillWSProxy(ServicesConnection con) {
		this.con = con;
	}
	
	

	
	public void delete(InvocationContext in0, Long in1){
		con.invokeVoid(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/abstractwaybill/xsd/", "delete"),
			new Object[] {in0, in1}, 
			null);
	}

	/**
	 * Identical to delete apart from the operation name sent to the service.
	 */
	public void erase(InvocationContext in0, Long in1){
		con.invokeVoid(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/abstractwaybill/xsd/", "erase"),
			new Object[] {in0, in1}, 
			null);
	}

	
	public Integer getCount(InvocationContext in0, AbstractWayBillSearchCriteria in1){
		Object[] resArray = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/abstractwaybill/xsd/", "getCount"),
			new Object[] {in0, in1},
			Integer.class);
		// A missing reply gives null, so callers unboxing the count to int must check for it
		// first.
		return resArray == null || resArray.length == 0? null : (Integer) resArray[0];
	}

	
	public SearchResultListAbstractWayBill getList(InvocationContext in0, AbstractWayBillSearchCriteria in1){
		Object[] resArray = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/abstractwaybill/xsd/", "getList"),
			new Object[] {in0, in1},
			SearchResultListAbstractWayBill.class);
		return resArray == null || resArray.length == 0 ? null : (SearchResultListAbstractWayBill) resArray[0];
	}

	
	/**
	 * The Long goes as the third positional argument; only the first reply element is used.
	 */
	public Integer getRowIndex(InvocationContext in0, AbstractWayBillSearchCriteria in1, Long in2){
		Object[] resArray = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/abstractwaybill/xsd/", "getRowIndex"),
			new Object[] {in0, in1, in2},
			Integer.class);
		return resArray == null || resArray.length == 0 ? null : (Integer) resArray[0];
	}


	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new AbstractWayBillSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object obj) {
		return ((AbstractWayBill) obj).getId();
	}

	/**
	 * The casts through Object reconcile the unrelated context types; the criteria must be an
	 * AbstractWayBillSearchCriteria or the cast fails.
	 */
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria sc) {
		return getCount((InvocationContext) (Object) ctx, (AbstractWayBillSearchCriteria) sc);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria sc, Long casePos) {
		return getRowIndex((InvocationContext) (Object) ctx, (AbstractWayBillSearchCriteria) sc, casePos);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria sc) {
		return getList((InvocationContext) (Object) ctx, (AbstractWayBillSearchCriteria) sc);
	}

	@Override
	public AbstractWayBill _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		// For id 9 the criteria gets count 1 and idList [9]. A null or empty list returns null;
		// otherwise the first entry is returned as an AbstractWayBill.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});
		SearchResultList lst = (SearchResultList) _universalLoadList(ctx, _sc);
		return lst == null || lst.isEmpty() ? null : (AbstractWayBill) lst.getObjList()[0];
	}

	/**
	 * Always throws UniversalProxyException, so saving a waybill through the generic interface is
	 * rejected on every call.
	 */
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Object object) {
			throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.vms.waybill.AbstractWayBillWSI");
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		delete((InvocationContext) (Object) ctx, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		erase((InvocationContext) (Object) ctx, id);
	}
	
	

}
