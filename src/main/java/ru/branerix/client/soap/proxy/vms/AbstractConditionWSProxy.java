/*
 * Client-side SOAP proxy for the abstract-condition service. It sends every operation through a
 * ServicesConnection that the caller supplies. Calls without a result use invokeVoid. The other
 * calls use invoke, which returns an array; its first element is the result, and a null or empty
 * array gives null. The underscore-prefixed methods adapt the generic list interface to these
 * typed calls by casting the context and criteria. A single-record lookup is built from a criteria
 * filtered to one id, followed by a list load.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.draw.AbstractConditionSearchCriteria;
import ru.branerix.ws.objects.draw.entities.AbstractCondition;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class AbstractConditionWSProxy implements UniversalListProxy {

	/**
	 * A concrete subclass is needed because generics are erased at run time:
	 * SearchResultList<AbstractCondition>.class can't be written, but this class can be passed to
	 * invoke as the expected reply type.
	 */
	public static final class SearchResultListAbstractCondition extends SearchResultList <AbstractCondition> {}

	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/draw/abstractcondition/", "AbstractConditionWS");
	/**
	 * Injected rather than created here, so several proxies can share one connection.
	 */
	protected ServicesConnection con;
	/**
	 * Replaced on every call to _getSearchCriteriaTemplate, so it always holds only the most
	 * recently created template.
	 */
	private AbstractConditionSearchCriteria searchCriteria;

	
	public AbstractConditionWSProxy(ServicesConnection con) {
		this.con = con;
	}
	
	

	
	public void delete(InvocationContext in0, Long in1){
		con.invokeVoid(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/draw/abstractcondition/xsd/", "delete"),
			new Object[] {in0, in1}, 
			null);
	}

	
	public AbstractCondition save(InvocationContext in0, AbstractCondition in1){
		Object[] resArray = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/draw/abstractcondition/xsd/", "save"),
			new Object[] {in0, in1},
			AbstractCondition.class);
		// A missing or empty result array becomes null, not an exception; callers must handle a
		// null save result.
		return resArray == null || resArray.length == 0 ? null : (AbstractCondition) resArray[0];
	}

	public void erase(InvocationContext in0, Long in1){
		con.invokeVoid(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/draw/abstractcondition/xsd/", "erase"),
			new Object[] {in0, in1}, 
			null);
	}

	
	public Integer getCount(InvocationContext in0, AbstractConditionSearchCriteria in1){
		Object[] resArray = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/draw/abstractcondition/xsd/", "getCount"),
			new Object[] {in0, in1},
			Integer.class);
		return resArray == null || resArray.length == 0? null : (Integer) resArray[0];
	}

	
	/**
	 * The reply is cast to the nested list subclass, matching the class passed to invoke.
	 */
	public SearchResultListAbstractCondition getList(InvocationContext in0, AbstractConditionSearchCriteria in1){
		Object[] resArray = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/draw/abstractcondition/xsd/", "getList"),
			new Object[] {in0, in1},
			SearchResultListAbstractCondition.class);
		return resArray == null || resArray.length == 0 ? null : (SearchResultListAbstractCondition) resArray[0];
	}

	
	/**
	 * The extra Long travels as the third positional argument; an empty reply gives null.
	 */
	public Integer getRowIndex(InvocationContext in0, AbstractConditionSearchCriteria in1, Long in2){
		Object[] resArray = con.invoke(
			SERVICE_QNAME,
			new QName("http://ws.branerix.ru/business/draw/abstractcondition/xsd/", "getRowIndex"),
			new Object[] {in0, in1, in2},
			Integer.class);
		return resArray == null || resArray.length == 0 ? null : (Integer) resArray[0];
	}


	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		// Each call creates a new object, so earlier templates handed to callers are not changed
		// by later calls.
		searchCriteria = new AbstractConditionSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object obj) {
		return ((AbstractCondition) obj).getId();
	}

	/**
	 * The cast through Object bridges two unrelated InvocationContext types and succeeds only if
	 * ctx is really the objects-package one.
	 */
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria sc) {
		return getCount((InvocationContext) (Object) ctx, (AbstractConditionSearchCriteria) sc);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria sc, Long casePos) {
		return getRowIndex((InvocationContext) (Object) ctx, (AbstractConditionSearchCriteria) sc, casePos);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, ISearchCriteria sc) {
		return getList((InvocationContext) (Object) ctx, (AbstractConditionSearchCriteria) sc);
	}

	@Override
	public AbstractCondition _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		// For id 7 this builds a criteria with count 1 and idList [7]. The list is checked for
		// null and for emptiness before its first element is taken, so a missing record yields
		// null.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});
		SearchResultList lst = (SearchResultList) _universalLoadList(ctx, _sc);
		return lst == null || lst.isEmpty() ? null : (AbstractCondition) lst.getObjList()[0];
	}

	/**
	 * Casts the generic object to AbstractCondition, so any other type throws ClassCastException
	 * before a request is sent.
	 */
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Object object) {
			return save((InvocationContext) (Object) ctx, (AbstractCondition) object);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		delete((InvocationContext) (Object) ctx, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ctx, Long id) {
		erase((InvocationContext) (Object) ctx, id);
	}
	
	

}
