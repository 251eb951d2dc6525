/*
 * Client-side proxy for the remote conductor warrant service, offering typed calls and the generic
 * UniversalListProxy contract over one shared SOAPConnection. Every typed method builds an
 * operation name in the warrant xsd namespace, passes parameters named param0, param1 and so on
 * with their values, and casts the result to the declared type. It also offers a batch operation,
 * buildWarrantsByScheduleTemplate, that returns an array of errors. The _universal adapters cast
 * their interface-typed arguments to the concrete classes and delegate to the typed methods.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ConductorWarrantSearchCriteria;
import ru.branerix.ws.objects.vms.WarrantBuildingError;
import ru.branerix.ws.objects.vms.WarrantBuildingParamsByScheduleTemplate;
import ru.branerix.ws.objects.vms.entities.ConductorWarrant;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ConductorWarrantWSProxy implements UniversalListProxy
{
	/**
	 * Configured once in the constructor and reused by every call, so all calls share the same
	 * endpoint and namespace mappings.
	 */
	protected SOAPConnection con;
	/**
	 * Names the service; the per-call operation names use the separate xsd namespace instead.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/warrant/", "ConductorWarrantWS");

	public ConductorWarrantWSProxy ()
	{
		// Uses a fixed default endpoint and then runs the same registrations as the URL
		// constructor.
		this("http://localhost:9393/vms-ws/services/");
	}

	public ConductorWarrantWSProxy(String endPointURL)
	{
		// All five mappings are registered before this connection can be used by any method below.
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects","http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core","http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms","http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.branerix.ru/objects/vms/entities/");
	}

	public void delete(InvocationContext param0,Long param1)
		throws SOAPException
	{
		// No result class is given and the return value of invoke is discarded; errors reach the
		// caller as SOAPException.
		con.invoke(serviceQName,new QName(
					"http://ws.branerix.ru/business/vms/warrant/xsd/","delete"),new String[] {"param0","param1"},new Object[] {param0,param1},null);
	}

	/**
	 * The caller gets back the ConductorWarrant produced by invoke, not the param1 it sent.
	 */
	public ConductorWarrant save(InvocationContext param0,ConductorWarrant param1)
		throws SOAPException
	{
		Object res = null;
		res = con.invoke(serviceQName,new QName(
					"http://ws.branerix.ru/business/vms/warrant/xsd/","save"),new String[] {"param0","param1"},new Object[] {param0,param1},ConductorWarrant.class);
		return (ConductorWarrant)res;
	}

	public void erase(InvocationContext param0,Long param1)
		throws SOAPException
	{
		con.invoke(serviceQName,new QName(
					"http://ws.branerix.ru/business/vms/warrant/xsd/","erase"),new String[] {"param0","param1"},new Object[] {param0,param1},null);
	}

	/**
	 * Result type is fixed to Integer by the class passed to invoke, and the cast relies on that.
	 */
	public Integer getCount(InvocationContext param0,ConductorWarrantSearchCriteria param1)
		throws SOAPException
	{
		Object res = null;
		res = con.invoke(serviceQName,new QName(
					"http://ws.branerix.ru/business/vms/warrant/xsd/","getCount"),new String[] {"param0","param1"},new Object[] {param0,param1},Integer.class);
		return (Integer)res;
	}

	/**
	 * The returned SearchResultList also serves as the ISearchResultList of _universalLoadList, so
	 * the generic contract shares this remote call.
	 */
	public SearchResultList getList(InvocationContext param0,ConductorWarrantSearchCriteria param1)
		throws SOAPException
	{
		Object res = null;
		res = con.invoke(serviceQName,new QName(
					"http://ws.branerix.ru/business/vms/warrant/xsd/","getList"),new String[] {"param0","param1"},new Object[] {param0,param1},SearchResultList.class);
		return (SearchResultList)res;
	}

	/**
	 * The id in param2 is sent as a third named parameter next to the criteria; the Integer comes
	 * from the service.
	 */
	public Integer getRowIndex(InvocationContext param0,ConductorWarrantSearchCriteria param1,Long param2)
		throws SOAPException
	{
		Object res = null;
		res = con.invoke(serviceQName,new QName(
					"http://ws.branerix.ru/business/vms/warrant/xsd/","getRowIndex"),new String[] {"param0","param1","param2"},new Object[] {param0,param1,param2},Integer.class);
		return (Integer)res;
	}

	/**
	 * Passes WarrantBuildingError[].class so the response is produced as an array, which is then
	 * cast to that array type.
	 */
	public WarrantBuildingError[] buildWarrantsByScheduleTemplate(InvocationContext param0,WarrantBuildingParamsByScheduleTemplate param1)
		throws SOAPException
	{
		Object res = null;
		res = con.invoke(serviceQName,new QName(
					"http://ws.branerix.ru/business/vms/warrant/xsd/","buildWarrantsByScheduleTemplate"),new String[] {"param0","param1"},new Object[] {param0,param1},WarrantBuildingError[].class);
		return (WarrantBuildingError[])res;
	}


	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() 
	{
		// A new criteria object is returned on each call, so the id list set in
		// _universalGetCurrentObject stays local to that lookup.
		return new ConductorWarrantSearchCriteria();
	}

	public Long _universalGetId(Object object)
	{
		// Throws ClassCastException for any object that is not a ConductorWarrant.
		return ((ConductorWarrant)object).getId();
	}

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException 
    {
        // The context and criteria must be the concrete InvocationContext and
        // ConductorWarrantSearchCriteria, or the casts throw.
        return this.getCount((InvocationContext) context,(ConductorWarrantSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria,Long idValue) throws SOAPException 
    {
        return this.getRowIndex((InvocationContext) context,(ConductorWarrantSearchCriteria) criteria, idValue);
    }

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException 
	{
		return this.getList((InvocationContext) context,(ConductorWarrantSearchCriteria) criteria);
	}

	@Override
	public ConductorWarrant _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long idValue) throws SOAPException 
	{
		// Finds one warrant by filtering the list call on a single id. For example, idValue 7
		// becomes idList [7]. The template's type lets _universalLoadList cast it, and the method
		// returns element 0, or null if nothing matched.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		Long[] idList = new Long[]{idValue};
		sc.setIdList(idList );
		ISearchResultList list = this._universalLoadList(context, sc);
		return (ConductorWarrant) (list.isEmpty() ? null : list.getObjList()[0]);
	}
	
    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException 
    {
        // Returned as Object to satisfy the generic signature; it is the saved ConductorWarrant
        // from the service.
        return this.save((InvocationContext) context,(ConductorWarrant) object);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException 
    {
        // Delete and erase are separate remote operations that both take only an id, so callers of
        // the generic contract choose between them.
        this.delete((InvocationContext) context, id);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException 
    {
        this.erase((InvocationContext) context, id);
    }

}
