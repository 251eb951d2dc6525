/*
 * Exposes the GarbageTask4Job operations of one SOAP service as typed Java methods, plus a
 * getRoute call that takes an id and a Date and returns a String. Each method passes the service
 * name, an operation name, its argument array and the expected result class to the shared
 * ServicesConnection and unwraps the reply. The underscore-prefixed methods implement
 * UniversalListProxy by casting generic arguments onto the typed calls. A single object is fetched
 * by id through the list operation, using a one-row criteria created by
 * _getSearchCriteriaTemplate.
 */
package ru.branerix.client.soap.proxy.vms;

import java.util.Date;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.GarbageTask4JobSearchCriteria;
import ru.branerix.ws.objects.vms.entities.GarbageTask4Job;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class GarbageTask4JobWSProxy implements UniversalListProxy {

	/**
	 * Service name sent with every call; operation names use this namespace with an xsd/ suffix.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/garbagetask4job/", "GarbageTask4JobWS");
	
	protected ServicesConnection con;
	
	public GarbageTask4JobWSProxy(ServicesConnection clientServices) {
		con = clientServices;
	}

	/**
	 * Concrete subclass so that its class literal can name the element type when passed to invoke
	 * as the expected result.
	 */
	public static final class SearchResultListGarbageTask4Job extends SearchResultList<GarbageTask4Job> {}
	
	public void delete(InvocationContext arg0, Long arg1) {
		// invokeVoid receives a null result class because nothing is read from the reply.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/garbagetask4job/xsd/", "delete"), new Object[] { arg0, arg1 }, null);
	}

	public GarbageTask4Job save(InvocationContext arg0, GarbageTask4Job arg1) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/garbagetask4job/xsd/", "save"), new Object[] { arg0, arg1 }, GarbageTask4Job.class);
		// A null or empty reply gives null; otherwise the first element, cast to GarbageTask4Job,
		// is returned and any further elements are ignored.
		return result == null || result.length == 0 ? null : (GarbageTask4Job) result[0];
	}

	public void erase(InvocationContext arg0, Long arg1) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/garbagetask4job/xsd/", "erase"), new Object[] { arg0, arg1 }, null);
	}

	public Integer getCount(InvocationContext arg0, GarbageTask4JobSearchCriteria arg1) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/garbagetask4job/xsd/", "getCount"), new Object[] { arg0, arg1 }, Integer.class);
		return result == null || result.length == 0 ? null : (Integer) result[0];
	}

	public SearchResultListGarbageTask4Job getList(InvocationContext arg0, GarbageTask4JobSearchCriteria arg1) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/garbagetask4job/xsd/", "getList"), new Object[] { arg0, arg1 }, SearchResultListGarbageTask4Job.class);
		return result == null || result.length == 0 ? null : (SearchResultListGarbageTask4Job) result[0];
	}

	public Integer getRowIndex(InvocationContext arg0, GarbageTask4JobSearchCriteria arg1, Long arg2) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/garbagetask4job/xsd/", "getRowIndex"), new Object[] { arg0, arg1, arg2 }, Integer.class);
		return result == null || result.length == 0 ? null : (Integer) result[0];
	}
	
	public String getRoute(InvocationContext arg0, Long arg1,
			Date arg2) {
		// The three arguments are sent in this order and the reply is unwrapped as a String by the
		// same null-or-first rule.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/garbagetask4job/xsd/", "getRoute"), new Object[] { arg0, arg1, arg2 }, String.class);
		return result == null || result.length == 0 ? null : (String) result[0];
	}
	
	/**
	 * Replaced by each _getSearchCriteriaTemplate call, so it always refers to the last criteria
	 * created.
	 */
	private GarbageTask4JobSearchCriteria searchCriteria;

	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new GarbageTask4JobSearchCriteria();
		return searchCriteria;
	}

    public Long _universalGetId(Object object) {
    	// A ClassCastException follows if the object is not a GarbageTask4Job.
    	return ((GarbageTask4Job) object).getId();
    }

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria iSearchCriteria) {
		// Casting through Object lets the interface-typed context compile as the concrete
		// InvocationContext class; the passed object must be that class at run time.
		return getCount((InvocationContext) (Object) invocationContext, (GarbageTask4JobSearchCriteria) iSearchCriteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria iSearchCriteria, Long aLong) {
		return getRowIndex((InvocationContext) (Object) invocationContext, (GarbageTask4JobSearchCriteria) iSearchCriteria, aLong);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria iSearchCriteria) {
		return getList((InvocationContext) (Object) invocationContext, (GarbageTask4JobSearchCriteria) iSearchCriteria);
	}

	@Override
	public GarbageTask4Job _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long aLong) {
		// The template is used as a CommonSearchCriteria to set a count of 1 and an id list
		// holding only the given id; _universalLoadList later casts it back to
		// GarbageTask4JobSearchCriteria, which holds because the template created that type. A
		// null or empty list yields null, otherwise its first object.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{ aLong });
		SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
		return list == null || list.isEmpty() ? null : (GarbageTask4Job) list.getObjList()[0];
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object o) {
		return save((InvocationContext) (Object) invocationContext, (GarbageTask4Job) o);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long aLong) {
		delete((InvocationContext) (Object) invocationContext, aLong);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long aLong) {
		erase((InvocationContext) (Object) invocationContext, aLong);
	}

}
