/*
 * Client-side proxy for the remote conductor waybill service. It provides typed calls plus the
 * generic UniversalListProxy contract, all over one SOAPConnection set up in the constructor. Each
 * typed method builds an operation name in the waybill xsd namespace, sends named parameters with
 * their values, and casts the result to the declared type. Unlike the other list proxies, it
 * fetches one object through a dedicated remote getCurrentObject call rather than by filtering the
 * list on an id. It also adds calls returning waybill-run arrays, ticket statistics and a maximum
 * number for a date.
 */
package ru.branerix.android.soap.proxy.vms;

import java.util.Date;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ConductorWayBillSearchCriteria;
import ru.branerix.ws.objects.vms.ConductorWaybillWithTicketStatistic;
import ru.branerix.ws.objects.vms.entities.ConductorWayBill;
import ru.branerix.ws.objects.vms.entities.ConductorWaybillRun;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ConductorWayBillWSProxy implements UniversalListProxy
{
	/**
	 * Built and given its namespace mappings once, then reused by every operation of this proxy.
	 */
	protected SOAPConnection con;
	/**
	 * Service name shared by all calls; operation names are built per call in the xsd namespace.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/waybill/", "ConductorWayBillWS");

	public ConductorWayBillWSProxy ()
	{
		// Falls back to a fixed default endpoint and otherwise behaves as the URL constructor.
		this("http://localhost:9393/vms-ws/services/");
	}

	public ConductorWayBillWSProxy(String endPointURL)
	{
		// The five package-to-namespace registrations complete before the proxy can make any call.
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
		// The result class is null and nothing from invoke is returned; SOAPException is the
		// checked failure path.
		con.invoke(serviceQName,new QName(
					"http://ws.branerix.ru/business/vms/waybill/xsd/","delete"),new String[] {"param0","param1"},new Object[] {param0,param1},null);
	}

	/**
	 * Returns the ConductorWayBill produced by invoke, not param1, so callers should keep the
	 * returned reference.
	 */
	public ConductorWayBill save(InvocationContext param0,ConductorWayBill param1)
		throws SOAPException
	{
		Object res = null;
		res = con.invoke(serviceQName,new QName(
					"http://ws.branerix.ru/business/vms/waybill/xsd/","save"),new String[] {"param0","param1"},new Object[] {param0,param1},ConductorWayBill.class);
		return (ConductorWayBill)res;
	}

	public void erase(InvocationContext param0,Long param1)
		throws SOAPException
	{
		con.invoke(serviceQName,new QName(
					"http://ws.branerix.ru/business/vms/waybill/xsd/","erase"),new String[] {"param0","param1"},new Object[] {param0,param1},null);
	}

	public Integer getCount(InvocationContext param0,ConductorWayBillSearchCriteria param1)
		throws SOAPException
	{
		Object res = null;
		res = con.invoke(serviceQName,new QName(
					"http://ws.branerix.ru/business/vms/waybill/xsd/","getCount"),new String[] {"param0","param1"},new Object[] {param0,param1},Integer.class);
		return (Integer)res;
	}

	/**
	 * Fetches a single waybill by id in one remote call, with param1 as the id; this is the method
	 * behind _universalGetCurrentObject.
	 */
	public ConductorWayBill getCurrentObject(InvocationContext param0,Long param1)
		throws SOAPException
	{
		Object res = null;
		res = con.invoke(serviceQName,new QName(
					"http://ws.branerix.ru/business/vms/waybill/xsd/","getCurrentObject"),new String[] {"param0","param1"},new Object[] {param0,param1},ConductorWayBill.class);
		return (ConductorWayBill)res;
	}

	public SearchResultList getList(InvocationContext param0,ConductorWayBillSearchCriteria param1)
		throws SOAPException
	{
		Object res = null;
		res = con.invoke(serviceQName,new QName(
					"http://ws.branerix.ru/business/vms/waybill/xsd/","getList"),new String[] {"param0","param1"},new Object[] {param0,param1},SearchResultList.class);
		return (SearchResultList)res;
	}

	/**
	 * Sends the criteria and an id in param2 together, and returns the Integer computed by the
	 * service.
	 */
	public Integer getRowIndex(InvocationContext param0,ConductorWayBillSearchCriteria param1,Long param2)
		throws SOAPException
	{
		Object res = null;
		res = con.invoke(serviceQName,new QName(
					"http://ws.branerix.ru/business/vms/waybill/xsd/","getRowIndex"),new String[] {"param0","param1","param2"},new Object[] {param0,param1,param2},Integer.class);
		return (Integer)res;
	}

	/**
	 * Takes two Long ids besides the context and returns the ConductorWaybillRun array the service
	 * builds. The array is produced by passing ConductorWaybillRun[].class to invoke.
	 */
	public ConductorWaybillRun[] createWaybillRunNoSave(InvocationContext param0,Long param1,Long param2)
		throws SOAPException
	{
		Object res = null;
		res = con.invoke(serviceQName,new QName(
					"http://ws.branerix.ru/business/vms/waybill/xsd/","createWaybillRunNoSave"),new String[] {"param0","param1","param2"},new Object[] {param0,param1,param2},ConductorWaybillRun[].class);
		return (ConductorWaybillRun[])res;
	}

	/**
	 * Shares the search criteria type with getList but returns a plain
	 * ConductorWaybillWithTicketStatistic array, not a SearchResultList.
	 */
	public ConductorWaybillWithTicketStatistic[] getConductorWaybillWithTicket(InvocationContext param0,ConductorWayBillSearchCriteria param1)
		throws SOAPException
	{
		Object res = null;
		res = con.invoke(serviceQName,new QName(
					"http://ws.branerix.ru/business/vms/waybill/xsd/","getConductorWaybillWithTicket"),new String[] {"param0","param1"},new Object[] {param0,param1},ConductorWaybillWithTicketStatistic[].class);
		return (ConductorWaybillWithTicketStatistic[])res;
	}

	/**
	 * Sends the Date as param1 and returns the Integer the service reports for it.
	 */
	public Integer getMaxNumber(InvocationContext param0,Date param1)
		throws SOAPException
	{
		Object res = null;
		res = con.invoke(serviceQName,new QName(
					"http://ws.branerix.ru/business/vms/waybill/xsd/","getMaxNumber"),new String[] {"param0","param1"},new Object[] {param0,param1},Integer.class);
		return (Integer)res;
	}


	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() 
	{
		// A fresh criteria object is returned on each call, so changes a caller makes to it do not
		// leak to other callers.
		return new ConductorWayBillSearchCriteria();
	}

	public Long _universalGetId(Object object)
	{
		// Any object other than a ConductorWayBill fails with ClassCastException.
		return ((ConductorWayBill)object).getId();
	}

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException 
    {
        // The generic context and criteria are cast to the concrete classes, so other
        // implementations throw ClassCastException.
        return this.getCount((InvocationContext) context,(ConductorWayBillSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria,Long idValue) throws SOAPException 
    {
        return this.getRowIndex((InvocationContext) context,(ConductorWayBillSearchCriteria) criteria, idValue);
    }

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) throws SOAPException 
	{
		// The SearchResultList from getList is returned directly as the ISearchResultList of the
		// generic contract.
		return this.getList((InvocationContext) context,(ConductorWayBillSearchCriteria) criteria);
	}

	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long idValue) throws SOAPException 
	{
		// Delegates to the dedicated remote lookup instead of the id-list search the other proxies
		// use, so the result is whatever that operation returns for idValue.
		return this.getCurrentObject((InvocationContext) context,idValue );
	}
	
    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) throws SOAPException 
    {
        // The saved ConductorWayBill from the service is returned typed as Object for the generic
        // signature.
        return this.save((InvocationContext) context,(ConductorWayBill) object);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException 
    {
        this.delete((InvocationContext) context, id);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException 
    {
        // Only the context is cast; the id passes through unchanged to the remote erase operation.
        this.erase((InvocationContext) context, id);
    }
}
