/*
 * Client-side proxy that turns curator operations into remote calls through a ServicesConnection.
 * Each typed method packs the context and its arguments into an Object array, invokes a named
 * operation and returns the first reply element, or null when the reply is null or empty. The
 * _universal methods let a generic list component use this proxy through UniversalListProxy by
 * casting interface-typed arguments to the curator types before delegating. A single curator is
 * fetched by running the list query restricted to one id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.CuratorSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Curator;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class CuratorWSProxy implements UniversalListProxy
{
	/**
	 * Operation names use this namespace with an xsd/ suffix, built separately in each method.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/curator/", "CuratorWS");
	
	/**
	 * Shared by all calls from this proxy; it is never replaced after construction.
	 */
	protected ServicesConnection con;
	
	public CuratorWSProxy(ServicesConnection con)
	{
		this.con = con;
	}
	
	/**
	 * Concrete subclass so invoke can receive a class literal for the generic result list.
	 */
	public static final class SearchResultListCurator extends ru.branerix.ws.objects.SearchResultList<ru.branerix.ws.objects.vms.entities.Curator>
	{
		
	}

	public void delete (InvocationContext context, Long id)
	{
		// A null result type tells invoke nothing is expected back.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/curator/xsd/", "delete"), new Object[] { context, id }, null);
	}

	public ru.branerix.ws.objects.vms.entities.Curator save (InvocationContext context, ru.branerix.ws.objects.vms.entities.Curator curator)
	{
		// A null or empty reply becomes null, so callers must check the result before using it.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/curator/xsd/", "save"), new Object[] { context, curator }, ru.branerix.ws.objects.vms.entities.Curator.class);
		if (result == null || result.length == 0)
		{
			return null;
		}
		else
		{
			return (ru.branerix.ws.objects.vms.entities.Curator) result[0];
		}
	}
	
	public void erase (InvocationContext context, Long id)
	{
		// Erase and delete send identical arguments and differ only in the remote operation name.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/curator/xsd/", "erase"), new Object[] { context, id }, null);
	}

	public Integer getCount (InvocationContext context, CuratorSearchCriteria criteria)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/curator/xsd/", "getCount"), new Object[] { context, criteria }, Integer.class);
		if (result == null || result.length == 0)
		{
			// Null here means no reply, which differs from a count of zero.
			return null;
		}
		else
		{
			return (Integer) result[0];
		}
	}

	public SearchResultListCurator getList (InvocationContext context, CuratorSearchCriteria criteria)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/curator/xsd/", "getList"), new Object[] { context, criteria }, SearchResultListCurator.class);
		if (result == null || result.length == 0)
		{
			return null;
		}
		else
		{
			return (SearchResultListCurator) result[0];
		}
	}

	public Integer getRowIndex (InvocationContext context, CuratorSearchCriteria criteria, Long id)
	{
		// The id is sent after the criteria, as the remote operation expects.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/curator/xsd/", "getRowIndex"), new Object[] { context, criteria, id }, Integer.class);
		if (result == null || result.length == 0)
		{
			return null;
		}
		else
		{
			return (Integer) result[0];
		}
	}
	
	private CuratorSearchCriteria searchCriteria;
	
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate()
	{
		// A new criteria object on every call, stored in the field and replacing the earlier one.
		searchCriteria = new CuratorSearchCriteria();
		return searchCriteria;
	}
	
	@Override
	public Long _universalGetId(Object object)
	{
		// Casts without a check, so a non-Curator argument throws ClassCastException.
		return ((Curator)object).getId();
	}
	
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
	{
		// The context must be the concrete InvocationContext class and the criteria a
		// CuratorSearchCriteria, or the casts fail.
		return getCount((InvocationContext)context, (CuratorSearchCriteria) criteria);
	}
	
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id)
	{
		return getRowIndex((InvocationContext)context, (CuratorSearchCriteria) criteria, id);
	}
	
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
	{
		return getList((InvocationContext)context, (CuratorSearchCriteria) criteria);
	}
	
	@Override
	public Curator _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
	{
		// Works only while CuratorSearchCriteria is a CommonSearchCriteria; setCount and setIdList
		// come from that type.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});
		// Goes through the list operation, so the object returned carries whatever fields getList
		// fills in.
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
				
		if (list != null && !list.isEmpty())
		{
			// Safe to read index zero because the empty case was excluded; any other elements are
			// dropped.
			return (Curator) list.getObjList()[0];
		}
		return null;
	}
	
	
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object)
	{
		// Hands back save's result, which is null when the service returns nothing.
		return save((InvocationContext)context, (Curator) object);
	}
	
	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
	{
		delete((InvocationContext)context, id);
	}
	
	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
	{
	    erase((InvocationContext)context, id);
	}
}
