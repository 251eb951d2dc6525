/*
 * Client-side proxy that exposes the remote conductor service both as typed Java methods and
 * through the generic UniversalListProxy contract. Each typed method forwards its arguments to the
 * one SOAPConnection built in the constructor. It names the operation by a qualified name in the
 * service's xsd namespace and casts the returned Object to its declared type. The _universal
 * methods cast interface-typed contexts and criteria to the concrete classes and then delegate to
 * the typed methods, so generic callers must pass those concrete classes.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ConductorSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Conductor;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ConductorWSProxy implements UniversalListProxy
{
	/**
	 * Shared by every call on this proxy; it is created and given its package-to-namespace
	 * mappings once, in the constructor.
	 */
	protected SOAPConnection con;
	/**
	 * Names the service itself, while each call builds its own operation name in a separate xsd
	 * namespace.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/conductor/", "ConductorWS");

	/**
	 * Delegates to the URL constructor with a fixed default endpoint, so both constructors end
	 * with the same namespace registrations.
	 */
	public ConductorWSProxy ()
	{
		this("http://localhost:9393/vms-ws/services/");
	}

	public ConductorWSProxy(String endPointURL)
	{
		// The five registrations pair each Java object package with an XML namespace. They run
		// here so they are in place before any invoke on this connection.
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects","http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core","http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms","http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.branerix.ru/objects/vms/entities/");
	}

	/**
	 * Passes null as the result class and ignores whatever invoke returns; SOAPException is the
	 * only checked failure.
	 */
	public void delete(InvocationContext param0,Long param1)
		throws SOAPException
	{
		con.invoke(serviceQName,new QName(
					"http://ws.branerix.ru/business/vms/conductor/xsd/","delete"),new String[] {"param0","param1"},new Object[] {param0,param1},null);
	}

	/**
	 * Returns the object produced by invoke, cast to Conductor, rather than param1, so callers
	 * should continue with the returned reference.
	 */
	public Conductor save(InvocationContext param0,Conductor param1)
		throws SOAPException
	{
		Object res = null;
		res = con.invoke(serviceQName,new QName(
					"http://ws.branerix.ru/business/vms/conductor/xsd/","save"),new String[] {"param0","param1"},new Object[] {param0,param1},Conductor.class);
		return (Conductor)res;
	}

	public void erase(InvocationContext param0,Long param1)
		throws SOAPException
	{
		con.invoke(serviceQName,new QName(
					"http://ws.branerix.ru/business/vms/conductor/xsd/","erase"),new String[] {"param0","param1"},new Object[] {param0,param1},null);
	}

	/**
	 * The Integer is the value the service sends back for these criteria; a response of another
	 * type fails the cast with ClassCastException.
	 */
	public Integer getCount(InvocationContext param0,ConductorSearchCriteria param1)
		throws SOAPException
	{
		Object res = null;
		res = con.invoke(serviceQName,new QName(
					"http://ws.branerix.ru/business/vms/conductor/xsd/","getCount"),new String[] {"param0","param1"},new Object[] {param0,param1},Integer.class);
		return (Integer)res;
	}

	public SearchResultList getList(InvocationContext param0,ConductorSearchCriteria param1)
		throws SOAPException
	{
		Object res = null;
		res = con.invoke(serviceQName,new QName(
					"http://ws.branerix.ru/business/vms/conductor/xsd/","getList"),new String[] {"param0","param1"},new Object[] {param0,param1},SearchResultList.class);
		return (SearchResultList)res;
	}

	/**
	 * Sends three named parameters, the criteria plus an id in param2, and returns the Integer the
	 * service computes for them.
	 */
	public Integer getRowIndex(InvocationContext param0,ConductorSearchCriteria param1,Long param2)
		throws SOAPException
	{
		Object res = null;
		res = con.invoke(serviceQName,new QName(
					"http://ws.branerix.ru/business/vms/conductor/xsd/","getRowIndex"),new String[] {"param0","param1","param2"},new Object[] {param0,param1,param2},Integer.class);
		return (Integer)res;
	}


	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() 
	{
		// A new instance on every call, so _universalGetCurrentObject can set an id list on it
		// without affecting any other caller.
		return new ConductorSearchCriteria();
	}

	public Long _universalGetId(Object object)
	{
		// Any object that is not a Conductor fails here with ClassCastException.
		return ((Conductor)object).getId();
	}

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException 
    {
        // Casts fail with ClassCastException if the context or criteria are not the concrete
        // classes the typed methods take.
        return this.getCount((InvocationContext) context,(ConductorSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria,Long idValue) throws SOAPException 
    {
        return this.getRowIndex((InvocationContext) context,(ConductorSearchCriteria) criteria, idValue);
    }

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException 
	{
		return this.getList((InvocationContext) context,(ConductorSearchCriteria) criteria);
	}

	@Override
	public Conductor _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long idValue) throws SOAPException 
	{
		// Looks up by id through the list call. For example, idValue 42 becomes idList [42], and
		// the cast to ConductorSearchCriteria in _universalLoadList succeeds because the template
		// is that type. The result is the first element, or null when the list is empty.
		CommonSearchCriteria sc = _getSearchCriteriaTemplate();
		Long[] idList = new Long[]{idValue};
		sc.setIdList(idList );
		ISearchResultList list = this._universalLoadList(context, sc);
		return (Conductor) (list.isEmpty() ? null : list.getObjList()[0]);
	}
	
    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException 
    {
        // The saved Conductor returned by the service is passed back typed as Object to fit the
        // generic signature.
        return this.save((InvocationContext) context,(Conductor) object);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException 
    {
        this.delete((InvocationContext) context, id);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException 
    {
        this.erase((InvocationContext) context, id);
    }

}
