/*
 * Acts as a client stub for one remote SOAP service, turning each typed call into a con.invoke
 * request that names the service, the operation, positional parameter names and the expected
 * result class, then casts the reply to that class. The constructor builds the one SOAPConnection
 * that every call shares and registers package-to-namespace pairs on it. The underscore-prefixed
 * methods adapt the generic UniversalListProxy contract to the typed calls by casting the
 * interface-level context, criteria and object to concrete types, so generic list code can count,
 * page, locate, load, save, delete and erase these entities without knowing their type.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.rds.RDSrvActionSearchCriteria;
import ru.branerix.ws.objects.rds.entities.RDSrvAction;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class RDSrvActionWSProxy implements UniversalListProxy 
{
	/**
	 * Created once per proxy instance and reused by every operation below.
	 */
	protected SOAPConnection con;
	
	/**
	 * Passed as the first argument of every invoke; the operation QNames use a sibling namespace
	 * ending in xsd/.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/rds/action/", "RDSrvActionWS");
	
	public RDSrvActionWSProxy()
	{
		// Falls back to a fixed local endpoint; callers that talk to another server must use the
		// URL constructor.
		this("http://localhost:9393/vms-ws/services/");
	}
	
	public RDSrvActionWSProxy(String endPointURL)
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
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/rds/action/xsd/", "delete"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, null);
	}
public RDSrvAction save(InvocationContext param0, RDSrvAction param1)
		throws SOAPException
	{
		// Names and values travel as two parallel arrays, so a new parameter must be added at the
		// same index in both.
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/rds/action/xsd/", "save"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, RDSrvAction.class);
		return (RDSrvAction)result;
	}
public void erase(InvocationContext param0, Long param1)
		throws SOAPException
	{
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/rds/action/xsd/", "erase"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, null);
	}
public Integer getCount(InvocationContext param0, RDSrvActionSearchCriteria param1)
		throws SOAPException
	{
		// The reply is requested as Integer and cast, so a null reply yields a null count rather
		// than zero.
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/rds/action/xsd/", "getCount"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, Integer.class);
		return (Integer)result;
	}
public RDSrvAction getCurrentObject(InvocationContext param0, Long param1)
		throws SOAPException
	{
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/rds/action/xsd/", "getCurrentObject"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, RDSrvAction.class);
		return (RDSrvAction)result;
	}
public SearchResultList getList(InvocationContext param0, RDSrvActionSearchCriteria param1)
		throws SOAPException
	{
		// Searches with the same criteria type as getCount, which lets a list page the results
		// against the total.
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/rds/action/xsd/", "getList"), new String[] { "param0", "param1" }, new Object[] { param0, param1 }, SearchResultList.class);
		return (SearchResultList)result;
	}
public Integer getRowIndex(InvocationContext param0, RDSrvActionSearchCriteria param1, Long param2)
		throws SOAPException
	{
		// Three parallel entries here: context, criteria and the id whose position in that search
		// result is asked for.
		Object result = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/rds/action/xsd/", "getRowIndex"), new String[] { "param0", "param1", "param2" }, new Object[] { param0, param1, param2 }, Integer.class);
		return (Integer)result;
	}

	
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// A fresh object each call, and its concrete type is the one the _universal methods below
		// cast criteria to.
		return new RDSrvActionSearchCriteria();
	}

	@Override
	public Long _universalGetId(Object obj) {
		// Throws ClassCastException for an object of another type and NullPointerException for
		// null.
		return ((RDSrvAction)obj).getId();
	}

	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) throws SOAPException {
		// Both casts succeed only when the generic caller passed the concrete context and criteria
		// classes imported here.
		return getCount((InvocationContext)context, (RDSrvActionSearchCriteria)sc);
	}

	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc, Long id) throws SOAPException {
		return getRowIndex((InvocationContext)context, (RDSrvActionSearchCriteria)sc, id);
	}
	
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) throws SOAPException {
		return getList((InvocationContext)context, (RDSrvActionSearchCriteria)sc);
	}

	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
		// Delegates straight to the service's own single-object operation.
		return getCurrentObject((InvocationContext)context, id);
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException {
		// The returned object is whatever save yields, typed as Object for the generic caller.
		return save((InvocationContext)context, (RDSrvAction)object);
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
