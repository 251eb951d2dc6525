/*
 * Proxies a remote SOAP service for AvailabilityStatus records, with save, delete, erase, count,
 * list and row-index calls. Each method sends the invocation context and its arguments through the
 * shared ServicesConnection, addressed by SERVICE_QNAME and an operation QName. Value-returning
 * calls unwrap element 0 of the reply, or return null when the reply is null or empty. The
 * UniversalListProxy methods cast their generic arguments and delegate to the typed methods, and
 * _universalGetCurrentObject uses the template and the list call to look up one record by id.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.entities.AvailabilityStatus;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class AvailabilityStatusWSProxy implements UniversalListProxy {

	public static final QName SERVICE_QNAME = new QName(
			"http://ws.branerix.ru/business/cartography/directories/availstatus/",
			"AvailabilityStatusWS");

	/**
	 * _getSearchCriteriaTemplate replaces this field on every call; getCount, getList and
	 * getRowIndex use their own same-named parameter instead.
	 */
	private DirectoriesSearchCriteria searchCriteria;
	/**
	 * This subclass exists so getList can name a result class typed for AvailabilityStatus, since
	 * Java allows no class literal for a parameterized type.
	 */
	public static final class SearchResultListAvailabilityStatus extends
			SearchResultList<AvailabilityStatus> {

	}
	protected ServicesConnection con;
 
	public AvailabilityStatusWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * No reply value is used: the result-type argument is null and the method returns nothing,
	 * which is also how erase works.
	 */
	public void delete(InvocationContext pContext, Long id) {

		con.invokeVoid(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/cartography/directories/availstatus/xsd/",
				"delete"), new Object[] { pContext, id }, null);

	}

	public AvailabilityStatus save(InvocationContext pContext, AvailabilityStatus object) {

		Object[] value = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/cartography/directories/availstatus/xsd/",
				"save"), new Object[] { pContext, object },
				AvailabilityStatus.class);

		// A missing or empty reply returns null; any other reply has element 0 cast to
		// AvailabilityStatus, which throws if the type differs.
		if (value == null || value.length == 0)
			 return null;
		else
			 return (AvailabilityStatus) value[0];
	}

	public void erase(InvocationContext pContext, Long id) {

		con.invokeVoid(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/cartography/directories/availstatus/xsd/",
				"erase"), new Object[] { pContext, id }, null);

	}

	public java.lang.Integer getCount(InvocationContext pContext,
			DirectoriesSearchCriteria searchCriteria) {

		Object[] value = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/cartography/directories/availstatus/xsd/",
				"getCount"), new Object[] { pContext, searchCriteria },
				java.lang.Integer.class);

		// This returns null rather than 0 when the reply is empty, so an int assignment would
		// throw NullPointerException.
		if (value == null || value.length == 0)
			 return null;
		else
			 return (java.lang.Integer) value[0];
	}

	public SearchResultListAvailabilityStatus getList(InvocationContext pContext,
			DirectoriesSearchCriteria searchCriteria) {

		Object[] value = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/cartography/directories/availstatus/xsd/",
				"getList"), new Object[] { pContext, searchCriteria },
				SearchResultListAvailabilityStatus.class);

		if (value == null || value.length == 0)
			 return null;
		else
			 return (SearchResultListAvailabilityStatus) value[0];
	}

	/**
	 * value0 is the id to locate; _universalGetRowIndex passes its id argument into this position.
	 */
	public java.lang.Integer getRowIndex(InvocationContext pContext,
			DirectoriesSearchCriteria searchCriteria, Long value0) {

		Object[] value = con.invoke(SERVICE_QNAME, new QName(
				"http://ws.branerix.ru/business/cartography/directories/availstatus/xsd/",
				"getRowIndex"), new Object[] { pContext, searchCriteria,
				value0 }, java.lang.Integer.class);

		if (value == null || value.length == 0)
			 return null;
		else
			 return (java.lang.Integer) value[0];
	}

	

	/**
	 * Each call hands out a fresh DirectoriesSearchCriteria and records it in the field, dropping
	 * the previous one.
	 */
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {

		searchCriteria = new DirectoriesSearchCriteria();

		return searchCriteria;
	}

	@Override
	public Long _universalGetId(Object object) {
		return ((AvailabilityStatus) object).getId();
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext pContext,
			ISearchCriteria pCriteria, Long id) {

		// The casts through Object and to DirectoriesSearchCriteria fail with ClassCastException
		// if the arguments are not those concrete types at run time.
		return getRowIndex((InvocationContext) (Object) pContext,
				(DirectoriesSearchCriteria) pCriteria, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext pContext,
			ISearchCriteria pCriteria) {

		return getList((InvocationContext) (Object) pContext,
				(DirectoriesSearchCriteria) pCriteria);
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext pContext, ISearchCriteria pCriteria) {

		return getCount((InvocationContext) (Object) pContext,
				(DirectoriesSearchCriteria) pCriteria);
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext pContext, Object object) {

		return save((InvocationContext) (Object) pContext,
				(AvailabilityStatus) object);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext pContext, Long id) {

		delete((InvocationContext) (Object) pContext, id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext pContext, Long id) {

		erase((InvocationContext) (Object) pContext, id);
	}

	/**
	 * With objId 15, the criteria get count 1 and id list [15], and getList is called. The result
	 * is the first object in the list, or null if the list is null or empty.
	 */
	@Override
	public AvailabilityStatus _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext pContext, Long objId) {

		// The cast to CommonSearchCriteria is needed for setCount and setIdList, and it throws if
		// DirectoriesSearchCriteria does not extend that type.
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{objId});

		SearchResultList list = (SearchResultList) _universalLoadList(pContext, _sc);

		if (list != null && !list.isEmpty())
			 return (AvailabilityStatus)list.getObjList()[0];
		else
			 return null;
	}
}
