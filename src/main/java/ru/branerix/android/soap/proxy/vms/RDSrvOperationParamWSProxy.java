/*
 * Acts as a client stub for a remote SOAP directory service, turning each typed call into a
 * con.invoke request that names the service, the operation, positional parameter names and the
 * expected result class, then casts the reply. The constructor builds the one SOAPConnection every
 * call shares and registers package-to-namespace pairs on it. Searches take the shared
 * DirectoriesSearchCriteria type instead of an entity-specific one. The underscore-prefixed
 * methods adapt the generic UniversalListProxy contract to the typed calls; since the service has
 * no single-object operation, loading one object is built from a filtered getList call.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.rds.entities.RDSrvOperationParam;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RDSrvOperationParamWSProxy implements UniversalListProxy 
{
	/**
	 * Created once per proxy instance and reused by every operation below.
	 */
	protected SOAPConnection con;
	
	/**
	 * Passed as the first argument of every invoke; the operation QNames use a sibling namespace
	 * ending in xsd/.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/rds/directories/operationparam/", "RDSrvOperationParamWS");
	
	public RDSrvOperationParamWSProxy()
	{
		// Falls back to a fixed local endpoint; callers that talk to another server must use the
		// URL constructor.
		this("http://localhost:9393/vms-ws/services/");
	}
	
	public RDSrvOperationParamWSProxy(String endPointURL)
	{
		con = new SOAPConnection(endPointURL);
		
		// Each call pairs a Java package of transfer objects with an XML namespace URI; the seven
		// pairs cover the base, core, vms and rds packages and their entities subpackages.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
		con.registerNamespace("ru.branerix.ws.objects.rds", "http://ws.branerix.ru/objects/rds/");
		con.registerNamespace("ru.branerix.ws.objects.rds.entities", "http://ws.branerix.ru/objects/rds/entities/");
	}
		
	public void delete(InvocationContext param0, Long param1)
		throws SOAPException
	{
		// Null is passed as the result class and the return of invoke is ignored, so the caller
		// learns of a failure only if invoke throws.
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/rds/directories/operationparam/xsd/", "delete"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, null);
	}
public RDSrvOperationParam save(InvocationContext param0, RDSrvOperationParam param1)
		throws SOAPException
	{
		// Names and values travel as two parallel arrays, so a new parameter must be added at the
		// same index in both.
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/rds/directories/operationparam/xsd/", "save"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, RDSrvOperationParam.class);
		return (RDSrvOperationParam)result;
	}
public void erase(InvocationContext param0, Long param1)
		throws SOAPException
	{
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/rds/directories/operationparam/xsd/", "erase"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, null);
	}
public Integer getCount(InvocationContext param0, DirectoriesSearchCriteria param1)
		throws SOAPException
	{
		// The reply is requested as Integer and cast, so a null reply yields a null count rather
		// than zero.
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/rds/directories/operationparam/xsd/", "getCount"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, Integer.class);
		return (Integer)result;
	}
public SearchResultList getList(InvocationContext param0, DirectoriesSearchCriteria param1)
		throws SOAPException
	{
		// Also serves _universalGetCurrentObject, which narrows the criteria to one id.
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/rds/directories/operationparam/xsd/", "getList"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, SearchResultList.class);
		return (SearchResultList)result;
	}
public Integer getRowIndex(InvocationContext param0, DirectoriesSearchCriteria param1, Long param2)
		throws SOAPException
	{
		// Three parallel entries here: context, criteria and the id whose position in that search
		// result is asked for.
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/rds/directories/operationparam/xsd/", "getRowIndex"), new String[] { "param0", "param1", "param2" }, new Object[] { param0, param1, param2 }, Integer.class);
		return (Integer)result;
	}

	
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// A fresh object each call, so setting its id list in _universalGetCurrentObject never
		// leaks into another search.
		return new DirectoriesSearchCriteria();
	}

	@Override
	public Long _universalGetId(Object obj) {
		// Throws ClassCastException for an object of another type and NullPointerException for
		// null.
		return ((RDSrvOperationParam)obj).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) throws SOAPException {
		// The criteria cast fails for any criteria type other than DirectoriesSearchCriteria or a
		// subclass of it.
		return getCount((InvocationContext)context, (DirectoriesSearchCriteria)sc);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc, Long id) throws SOAPException {
		return getRowIndex((InvocationContext)context, (DirectoriesSearchCriteria)sc, id);
	}
	
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) throws SOAPException {
		return getList((InvocationContext)context, (DirectoriesSearchCriteria)sc);
	}

	// The service offers no single-object lookup, so the object is fetched as a list filtered by its id
	@Override
	public RDSrvOperationParam _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		// For id 7 the criteria gets the id list [7], and the load goes through the same cast path
		// as a normal list.
		CommonSearchCriteria sc =  _getSearchCriteriaTemplate();
		sc.setIdList(new Long[]{id});
		ISearchResultList list = _universalLoadList(context, sc);
		// Returns null when the list reports empty; otherwise the first element, with no check
		// that more than one came back.
		return (RDSrvOperationParam) (list.isEmpty() ? null : list.getObjList()[0]);
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException {
		// The returned object is whatever save yields, typed as Object for the generic caller.
		return save((InvocationContext)context, (RDSrvOperationParam)object);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		delete((InvocationContext)context, id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		// Same shape as _universalDelete, but routed to the separate erase operation.
		erase((InvocationContext)context, id);
	}
}
