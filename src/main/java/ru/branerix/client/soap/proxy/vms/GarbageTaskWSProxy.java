/*
 * Exposes the GarbageTask operations of one SOAP service as typed Java methods. Each method sends
 * the service name, an operation name, its arguments and the expected result class through the
 * shared ServicesConnection, then returns null for a null or empty reply or else its first
 * element. The underscore-prefixed methods fulfil UniversalListProxy by casting generic arguments
 * onto these calls. Unlike list-based lookups, a single object is fetched by id through the
 * service's own getCurrentObject operation.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.GarbageTaskSearchCriteria;
import ru.branerix.ws.objects.vms.entities.GarbageTask;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class GarbageTaskWSProxy implements UniversalListProxy {

	/**
	 * Sent as the service name on every call; operation names use this namespace plus xsd/.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/garbagetask/", "GarbageTaskWS");
	
	protected ServicesConnection con;
	
	public GarbageTaskWSProxy(ServicesConnection clientServices) {
		con = clientServices;
	}

	/**
	 * Concrete subclass whose class literal tells invoke the element type of a list reply.
	 */
	public static final class SearchResultListGarbageTask extends SearchResultList<GarbageTask> {}
	
	public void delete(InvocationContext arg0, Long arg1) {
		// No reply value is read, so invokeVoid gets a null result class.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/garbagetask/xsd/", "delete"), new Object[] { arg0, arg1 }, null);
	}

	public GarbageTask save(InvocationContext arg0, GarbageTask arg1) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/garbagetask/xsd/", "save"), new Object[] { arg0, arg1 }, GarbageTask.class);
		return result == null || result.length == 0 ? null : (GarbageTask) result[0];
	}

	public void erase(InvocationContext arg0, Long arg1) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/garbagetask/xsd/", "erase"), new Object[] { arg0, arg1 }, null);
	}

	public Integer getCount(InvocationContext arg0, GarbageTaskSearchCriteria arg1) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/garbagetask/xsd/", "getCount"), new Object[] { arg0, arg1 }, Integer.class);
		return result == null || result.length == 0 ? null : (Integer) result[0];
	}

	public GarbageTask getCurrentObject(InvocationContext arg0, Long arg1) {
		// Asks the service directly for one object by id; a null or empty reply is turned into
		// null.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/garbagetask/xsd/", "getCurrentObject"), new Object[] { arg0, arg1 }, GarbageTask.class);
		return result == null || result.length == 0 ? null : (GarbageTask) result[0];
	}

	public SearchResultListGarbageTask getList(InvocationContext arg0, GarbageTaskSearchCriteria arg1) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/garbagetask/xsd/", "getList"), new Object[] { arg0, arg1 }, SearchResultListGarbageTask.class);
		return result == null || result.length == 0 ? null : (SearchResultListGarbageTask) result[0];
	}

	public Integer getRowIndex(InvocationContext arg0, GarbageTaskSearchCriteria arg1, Long arg2) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/garbagetask/xsd/", "getRowIndex"), new Object[] { arg0, arg1, arg2 }, Integer.class);
		return result == null || result.length == 0 ? null : (Integer) result[0];
	}
	
	/**
	 * Overwritten each time _getSearchCriteriaTemplate runs.
	 */
	private GarbageTaskSearchCriteria searchCriteria;

	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new GarbageTaskSearchCriteria();
		return searchCriteria;
	}

    public Long _universalGetId(Object object) {
    	// Throws ClassCastException for anything but a GarbageTask.
    	return ((GarbageTask) object).getId();
    }

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria iSearchCriteria) {
		// The cast via Object lets the interface-typed context be treated as the concrete
		// InvocationContext class; a different run-time class raises ClassCastException.
		return getCount((InvocationContext) (Object) invocationContext, (GarbageTaskSearchCriteria) iSearchCriteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria iSearchCriteria, Long aLong) {
		return getRowIndex((InvocationContext) (Object) invocationContext, (GarbageTaskSearchCriteria) iSearchCriteria, aLong);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria iSearchCriteria) {
		return getList((InvocationContext) (Object) invocationContext, (GarbageTaskSearchCriteria) iSearchCriteria);
	}

	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long aLong) {
		// Delegates straight to the getCurrentObject operation instead of building a one-id
		// criteria and loading a list.
		return getCurrentObject((InvocationContext) (Object) invocationContext, aLong);
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object o) {
		return save((InvocationContext) (Object) invocationContext, (GarbageTask) o);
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
