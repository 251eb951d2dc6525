/*
 * Client-side proxy that turns operations on crosswalk records into remote calls through a shared
 * ServicesConnection. Each typed method builds an operation QName, passes the context and its
 * arguments as an Object array, and unwraps the first element of the returned array. The
 * _universal methods fulfil the generic UniversalListProxy contract. They cast the interface-typed
 * context and criteria to the concrete types and delegate to the typed methods, so a generic list
 * component can drive this proxy without knowing the entity type. Fetching one object by id is
 * built on the list query rather than on a separate operation.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.CrosswalkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Crosswalk;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class CrosswalkWSProxy implements UniversalListProxy
{
	/**
	 * Operation QNames below are built separately from this namespace followed by xsd/, so
	 * changing this URI does not change them.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/roadobject/crosswalk/", "CrosswalkWS");
	
	/**
	 * Set once in the constructor and never null-checked, so a null connection fails only at the
	 * first remote call.
	 */
	protected ServicesConnection con;
	
	public CrosswalkWSProxy(ServicesConnection con)
	{
		this.con = con;
	}
	
	/**
	 * Empty subclass that fixes the generic parameter, giving a concrete class literal to pass to
	 * invoke as the expected result type; type erasure rules out
	 * SearchResultList<Crosswalk>.class.
	 */
	public static final class SearchResultListCrosswalk extends ru.branerix.ws.objects.SearchResultList<ru.branerix.ws.objects.vms.entities.Crosswalk>
	{
		
	}

	public void delete (InvocationContext context, Long id)
	{
		// The trailing null means no result type is expected, and nothing is read back.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/crosswalk/xsd/", "delete"), new Object[] { context, id }, null);
	}

	public ru.branerix.ws.objects.vms.entities.Crosswalk save (InvocationContext context, ru.branerix.ws.objects.vms.entities.Crosswalk crosswalk)
	{
		// Only the first element of the reply array is used; a null or empty reply yields null
		// instead of an exception.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/crosswalk/xsd/", "save"), new Object[] { context, crosswalk }, ru.branerix.ws.objects.vms.entities.Crosswalk.class);
		if (result == null || result.length == 0)
		{
			return null;
		}
		else
		{
			return (ru.branerix.ws.objects.vms.entities.Crosswalk) result[0];
		}
	}
	
	public void erase (InvocationContext context, Long id)
	{
		// Same call shape as delete but a different remote operation; the proxy adds no further
		// distinction between the two.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/crosswalk/xsd/", "erase"), new Object[] { context, id }, null);
	}

	public Integer getCount (InvocationContext context, CrosswalkSearchCriteria criteria)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/crosswalk/xsd/", "getCount"), new Object[] { context, criteria }, Integer.class);
		if (result == null || result.length == 0)
		{
			// Returns null rather than zero when the reply is empty, so callers unboxing to int
			// must check for null first.
			return null;
		}
		else
		{
			return (Integer) result[0];
		}
	}

	public SearchResultListCrosswalk getList (InvocationContext context, CrosswalkSearchCriteria criteria)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/crosswalk/xsd/", "getList"), new Object[] { context, criteria }, SearchResultListCrosswalk.class);
		if (result == null || result.length == 0)
		{
			return null;
		}
		else
		{
			return (SearchResultListCrosswalk) result[0];
		}
	}

	public Integer getRowIndex (InvocationContext context, CrosswalkSearchCriteria criteria, Long id)
	{
		// Context, criteria and id are sent in that order, matching the remote operation's
		// parameter order.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/crosswalk/xsd/", "getRowIndex"), new Object[] { context, criteria, id }, Integer.class);
		if (result == null || result.length == 0)
		{
			return null;
		}
		else
		{
			return (Integer) result[0];
		}
	}

	private CrosswalkSearchCriteria searchCriteria;
	
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate()
	{
		// Each call creates a fresh criteria object and stores it here, replacing the previous
		// one, so a template already handed out is never reused.
		searchCriteria = new CrosswalkSearchCriteria();
		return searchCriteria;
	}
	
	@Override
	public Long _universalGetId(Object object)
	{
		// Throws ClassCastException for anything other than a Crosswalk, and NullPointerException
		// on null.
		return ((Crosswalk)object).getId();
	}
	
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
	{
		// Both casts require the concrete context class and a CrosswalkSearchCriteria, for example
		// one from _getSearchCriteriaTemplate; other implementations throw ClassCastException.
		return getCount((InvocationContext)context, (CrosswalkSearchCriteria) criteria);
	}
	
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id)
	{
		return getRowIndex((InvocationContext)context, (CrosswalkSearchCriteria) criteria, id);
	}
	
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
	{
		return getList((InvocationContext)context, (CrosswalkSearchCriteria) criteria);
	}
	
	@Override
	public Crosswalk _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
	{
		// Relies on the template being a CommonSearchCriteria, which supplies setCount and
		// setIdList; otherwise this cast throws ClassCastException.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		// Restricts the query to this single id; with a null id the array holds one null element.
		_sc.setIdList(new Long[]{id});
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
				
		if (list != null && !list.isEmpty())
		{
			// Indexing without a length check is safe only because isEmpty ruled out an empty
			// list; any further elements are ignored.
			return (Crosswalk) list.getObjList()[0];
		}
		return null;
	}
	
	
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object)
	{
		// Returns the entity sent back by save, or null on an empty reply, not the object passed
		// in.
		return save((InvocationContext)context, (Crosswalk) object);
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
