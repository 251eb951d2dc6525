/*
 * Calls the remote watch-area-type directory service over SOAP. The constructor prepares a single
 * SOAPConnection with namespace registrations, and every operation then reuses it. Typed methods
 * send positional parameters and cast each reply to the declared type. The UniversalListProxy
 * methods convert generic contexts and criteria to concrete classes and forward to those typed
 * calls. Lookup of one entry by id is built on the list query.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.WatchAreaType;

public class WatchAreaTypeWSProxy implements ru.branerix.ws.proxy.UniversalListProxy {
	/**
	 * Created in the constructor and used by every operation, so all requests from one instance go
	 * to the same endpoint.
	 */
	protected SOAPConnection con;
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/watchareatype/", "WatchAreaTypeWS");

	public WatchAreaTypeWSProxy()
	{
		// Chains to the URL constructor with a fixed default endpoint on the local host.
		this("http://localhost:9393/vms-ws/services/");
	}

	public WatchAreaTypeWSProxy(String endPointURL)
	{
		con = new SOAPConnection(endPointURL);
		// Registration has to finish before any invoke. It ties the five object packages to their
		// XML namespaces.
		con.registerNamespace("ru.branerix.ws.objects"         , "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core"    , "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");

		con.registerNamespace("ru.branerix.ws.objects.vms"     , "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	public void delete(InvocationContext param0, Long param1) throws SOAPException
	{
		// The null result class marks a void operation, and the two arrays must stay aligned by
		// index.
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/watchareatype/xsd/", "delete")
				, new String[] {"param0"
				, "param1"}
				, new Object[] {param0
				, param1}
		, null);
	}

	public WatchAreaType save(InvocationContext param0, WatchAreaType param1) throws SOAPException
	{
		// Returns the decoded reply, so callers should keep this object rather than the one they
		// passed in.
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/watchareatype/xsd/", "save")
				, new String[] {"param0"
				, "param1"}
				, new Object[] {param0
				, param1}
		, ru.branerix.ws.objects.vms.entities.WatchAreaType.class);
		return (ru.branerix.ws.objects.vms.entities.WatchAreaType)ret;
	}

	public void erase(InvocationContext param0, Long param1) throws SOAPException
	{
		// Identical request to delete under the erase operation name. What differs is up to the
		// service.
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/watchareatype/xsd/", "erase")
				, new String[] {"param0"
				, "param1"}
				, new Object[] {param0
				, param1}
		, null);
	}

	public Integer getCount(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException
	{
		// Sends generic directory criteria and returns the service's count as a boxed Integer.
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/watchareatype/xsd/", "getCount")
				, new String[] {"param0"
				, "param1"}
				, new Object[] {param0
				, param1}
		, Integer.class);
		return (Integer)ret;
	}

	public SearchResultList getList(InvocationContext param0, DirectoriesSearchCriteria param1) throws SOAPException
	{
		// This call backs both _universalLoadList and _universalGetCurrentObject.
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/watchareatype/xsd/", "getList")
				, new String[] {"param0"
				, "param1"}
				, new Object[] {param0
				, param1}
		, ru.branerix.ws.objects.SearchResultList.class);
		return (ru.branerix.ws.objects.SearchResultList)ret;
	}

	public Integer getRowIndex(InvocationContext param0, DirectoriesSearchCriteria param1, Long param2) throws SOAPException
	{
		// The id is added as param2, the third entry of both arrays.
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/directories/watchareatype/xsd/", "getRowIndex")
				, new String[] {"param0"
				, "param1"
				, "param2"}
				, new Object[] {param0
				, param1
				, param2}
		, Integer.class);
		return (Integer)ret;
	}

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate()
	{
		// Returns DirectoriesSearchCriteria because the universal methods cast criteria to that
		// class. Returning anything else would break _universalGetCurrentObject.
		return new DirectoriesSearchCriteria();
	}
	public Long _universalGetId(Object object)
	{
		// Casts to WatchAreaType, so passing any other object raises ClassCastException.
		return ((WatchAreaType)object).getId();
	}
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ru.branerix.ws.proxy.interfaces.ISearchCriteria sc) throws SOAPException
	{
		// Both arguments must be the concrete classes named in the casts, or a ClassCastException
		// is thrown before any request.
		return getCount((InvocationContext)context, (DirectoriesSearchCriteria) sc);
	}
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ru.branerix.ws.proxy.interfaces.ISearchCriteria sc, Long id) throws SOAPException
	{
		return getRowIndex((InvocationContext)context, (DirectoriesSearchCriteria) sc, id);
	}
	public ru.branerix.ws.proxy.interfaces.ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ru.branerix.ws.proxy.interfaces.ISearchCriteria sc) throws SOAPException
	{
		return getList((InvocationContext)context, (DirectoriesSearchCriteria) sc);
	}
	@Override
	public WatchAreaType _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException{
		// Finds one entry by id through the list query. For id 3 the criteria carry idList [3],
		// and the method returns the first match, or null when the result is empty.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		sc.setIdList(new Long[]{id});
		ru.branerix.ws.proxy.interfaces.ISearchResultList sr = _universalLoadList(context, sc);
		// Only index 0 is read, so additional matches are ignored.
		return (WatchAreaType) (sr.isEmpty() ? null : sr.getObjList()[0]);
	};
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException
	{
		// Returns the reply from save, widened to Object for the generic contract.
		return save((InvocationContext)context, (WatchAreaType)object);
	}
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException{
		// Delegates to the remote delete, while the erase adapter below delegates to erase.
		delete((InvocationContext)context, id);
	}
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException{
		erase((InvocationContext)context, id);
	}
}
