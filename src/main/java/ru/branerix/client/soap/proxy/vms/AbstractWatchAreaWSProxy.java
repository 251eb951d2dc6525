/*
 * Client-side SOAP proxy for the abstract-watch-area service, using a caller-supplied
 * ServicesConnection. It has delete, erase, count, list and row-index operations but no typed
 * save. Calls with a result take the first element of the array that invoke returns, and null or
 * empty replies become null. The universal methods adapt the generic list interface onto these
 * calls, except save, which throws. Loading the current object reuses the list call with a
 * criteria limited to one id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.AbstractWatchAreaSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AbstractWatchArea;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class AbstractWatchAreaWSProxy implements UniversalListProxy {

	/**
	 * A concrete subclass gives invoke a Class object for the generic list type, which erasure
	 * would otherwise prevent.
	 */
	public static final class SearchResultListAbstractWatchArea extends SearchResultList <AbstractWatchArea> {}

	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/watcharea/", "AbstractWatchAreaWS");
	protected ServicesConnection con;
	/**
	 * Overwritten by each template request; it keeps only the latest criteria created.
	 */
	private AbstractWatchAreaSearchCriteria searchCriteria;

	
	public AbstractWatchAreaWSProxy(ServicesConnection con) {
		this.con = con;
	}
	
	

	
	/**
	 * invokeVoid is given a null result class because delete returns nothing.
	 */
	public void delete(InvocationContext in0, Long in1) {
		con.invokeVoid(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/", "delete"),
			new Object[] {in0, in1}, 
			null);
	}

	public void erase(InvocationContext in0, Long in1) {
		con.invokeVoid(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/", "erase"),
			new Object[] {in0, in1}, 
			null);
	}

	
	public Integer getCount(InvocationContext in0, AbstractWatchAreaSearchCriteria in1) {
		Object[] resArray = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/", "getCount"),
			new Object[] {in0, in1},
			Integer.class);
		// A null or zero-length reply array yields a null count rather than zero.
		return resArray == null || resArray.length == 0? null : (Integer) resArray[0];
	}

	
	public SearchResultListAbstractWatchArea getList(InvocationContext in0, AbstractWatchAreaSearchCriteria in1) {
		Object[] resArray = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/", "getList"),
			new Object[] {in0, in1},
			SearchResultListAbstractWatchArea.class);
		return resArray == null || resArray.length == 0 ? null : (SearchResultListAbstractWatchArea) resArray[0];
	}

	
	/**
	 * Passes the criteria and an extra Long as three positional arguments and unwraps the first
	 * reply element.
	 */
	public Integer getRowIndex(InvocationContext in0, AbstractWatchAreaSearchCriteria in1, Long in2) {
		Object[] resArray = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/vms/watcharea/xsd/", "getRowIndex"),
			new Object[] {in0, in1, in2},
			Integer.class);
		return resArray == null || resArray.length == 0 ? null : (Integer) resArray[0];
	}


	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new AbstractWatchAreaSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object obj) {
		return ((AbstractWatchArea) obj).getId();
	}

	/**
	 * The cast through Object is needed because the generic and objects-package context types are
	 * unrelated; the cast fails at run time for any other implementation.
	 */
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria sc) {
		return getCount((InvocationContext) (Object) ctx, (AbstractWatchAreaSearchCriteria) sc);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria sc, Long casePos) {
		return getRowIndex((InvocationContext) (Object) ctx, (AbstractWatchAreaSearchCriteria) sc, casePos);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria sc) {
		return getList((InvocationContext) (Object) ctx, (AbstractWatchAreaSearchCriteria) sc);
	}

	@Override
	public AbstractWatchArea _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		// For id 15 the criteria carries count 1 and idList [15]. A null or empty list returns
		// null, and otherwise the first element is cast to AbstractWatchArea.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});
		SearchResultList lst = (SearchResultList) _universalLoadList(ctx, _sc);
		return lst == null || lst.isEmpty() ? null : (AbstractWatchArea) lst.getObjList()[0];
	}

	/**
	 * Always throws UniversalProxyException, so generic callers can't save watch areas through
	 * this proxy.
	 */
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Object object) {
			throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.vms.watcharea.AbstractWatchAreaWSI");
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		delete((InvocationContext) (Object) ctx, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		erase((InvocationContext) (Object) ctx, id);
	}
	
	

}
