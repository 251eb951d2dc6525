/*
 * Exposes the FunctionalServices directory operations of one SOAP service as typed Java methods.
 * Each method hands the service name, an operation name, its arguments and the expected result
 * class to the shared ServicesConnection, then unwraps the reply. The underscore-prefixed methods
 * adapt the generic UniversalListProxy contract onto those typed calls by casting their arguments.
 * Fetching one object by id goes through the list operation with a single-id criteria built from
 * _getSearchCriteriaTemplate.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.police.entities.FunctionalServices;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class FunctionalServicesWSProxy implements UniversalListProxy {

	/**
	 * Every call targets this service; the operation names below live in the same namespace with
	 * an xsd/ suffix.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/police/directories/functionalservices/", "FunctionalServicesWS");
	
	/**
	 * Set by the constructor; every operation is routed through it.
	 */
	protected ServicesConnection con;
	
	public FunctionalServicesWSProxy(ServicesConnection clientServices) {
		con = clientServices;
	}

	/**
	 * A concrete subclass fixes the element type, so its class literal can be passed to invoke as
	 * the expected result type, which a parameterized SearchResultList literal cannot be.
	 */
	public static final class SearchResultListFunctionalServices extends SearchResultList<FunctionalServices> {}
	
	public void delete(InvocationContext arg0, Long arg1) {
		// Uses invokeVoid with a null result class because no reply value is read back.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/directories/functionalservices/xsd/", "delete"), new Object[] { arg0, arg1 }, null);
	}

	public FunctionalServices save(InvocationContext arg0, FunctionalServices arg1) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/directories/functionalservices/xsd/", "save"), new Object[] { arg0, arg1 }, FunctionalServices.class);
		// A null or empty reply yields null; otherwise only the first element is used and cast to
		// the requested class.
		return result == null || result.length == 0 ? null : (FunctionalServices) result[0];
	}

	public void erase(InvocationContext arg0, Long arg1) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/directories/functionalservices/xsd/", "erase"), new Object[] { arg0, arg1 }, null);
	}

	public Integer getCount(InvocationContext arg0, DirectoriesSearchCriteria arg1) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/directories/functionalservices/xsd/", "getCount"), new Object[] { arg0, arg1 }, Integer.class);
		return result == null || result.length == 0 ? null : (Integer) result[0];
	}

	public SearchResultListFunctionalServices getList(InvocationContext arg0, DirectoriesSearchCriteria arg1) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/directories/functionalservices/xsd/", "getList"), new Object[] { arg0, arg1 }, SearchResultListFunctionalServices.class);
		return result == null || result.length == 0 ? null : (SearchResultListFunctionalServices) result[0];
	}

	public Integer getRowIndex(InvocationContext arg0, DirectoriesSearchCriteria arg1, Long arg2) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/directories/functionalservices/xsd/", "getRowIndex"), new Object[] { arg0, arg1, arg2 }, Integer.class);
		return result == null || result.length == 0 ? null : (Integer) result[0];
	}
	
	public SearchResultListFunctionalServices getListWithUrl(InvocationContext arg0, DirectoriesSearchCriteria arg1) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/police/directories/functionalservices/xsd/", "getListWithUrl"), new Object[] { arg0, arg1 }, SearchResultListFunctionalServices.class);
		// Same outcome as the other unwrapping lines; here the cast is applied after the
		// null-or-first choice.
		return (SearchResultListFunctionalServices) (result == null || result.length == 0 ? null : result[0]);
	}
	
	/**
	 * Holds the criteria most recently handed out by _getSearchCriteriaTemplate; each call
	 * replaces it.
	 */
	private DirectoriesSearchCriteria searchCriteria;

	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new DirectoriesSearchCriteria();
		return searchCriteria;
	}

    /**
     * Throws ClassCastException if the object is not a FunctionalServices.
     */
    public Long _universalGetId(Object object) {
    	return ((ru.branerix.ws.objects.police.entities.FunctionalServices) object).getId();
    }

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria iSearchCriteria) {
		// The detour through Object lets the interface-typed context be cast to the concrete
		// InvocationContext class; at run time the passed object must really be that class or a
		// ClassCastException is thrown.
		return getCount((InvocationContext) (Object) invocationContext, (DirectoriesSearchCriteria) iSearchCriteria);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria iSearchCriteria, Long aLong) {
		return getRowIndex((InvocationContext) (Object) invocationContext, (DirectoriesSearchCriteria) iSearchCriteria, aLong);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria iSearchCriteria) {
		return getList((InvocationContext) (Object) invocationContext, (DirectoriesSearchCriteria) iSearchCriteria);
	}

	@Override
	public ru.branerix.ws.objects.police.entities.FunctionalServices _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long aLong) {
		// Builds a fresh criteria limited to one row whose id list holds only the requested id,
		// e.g. id 42 gives count 1 and idList [42], then loads it through the list path, which
		// casts it back to DirectoriesSearchCriteria. A null or empty result list gives null;
		// otherwise the first object is returned.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{ aLong });
		SearchResultList list = (SearchResultList) _universalLoadList(invocationContext, _sc);
		return list == null || list.isEmpty() ? null : (FunctionalServices) list.getObjList()[0];
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object o) {
		return save((InvocationContext) (Object) invocationContext, (ru.branerix.ws.objects.police.entities.FunctionalServices) o);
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
