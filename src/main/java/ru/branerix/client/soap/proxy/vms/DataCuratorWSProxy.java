/*
 * Client-side proxy for data-curator records that forwards each operation to a remote service
 * through a ServicesConnection. Each typed method packs its arguments into an Object array behind
 * the context, invokes the named operation and returns the first reply element, or null when the
 * reply is null or empty. The _universal methods adapt these typed methods to the generic
 * UniversalListProxy contract by casting the context and criteria. Unlike list-based single
 * lookups, fetching one record by id here uses a dedicated getCurrentObject operation, so no
 * search criteria are built for it.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.DataCuratorSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DataCurator;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class DataCuratorWSProxy implements UniversalListProxy
{
	/**
	 * Each operation QName below reuses this namespace with xsd/ appended.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/curator/data/", "DataCuratorWS");
	
	/**
	 * Used unchanged for every call; a null value surfaces only when the first method runs.
	 */
	protected ServicesConnection con;
	
	public DataCuratorWSProxy(ServicesConnection con)
	{
		this.con = con;
	}
	
	/**
	 * Exists so a concrete class literal can be passed to invoke for the generic list result.
	 */
	public static final class SearchResultListDataCurator extends ru.branerix.ws.objects.SearchResultList<ru.branerix.ws.objects.vms.entities.DataCurator>
	{
		
	}

	public void delete (InvocationContext context, Long id)
	{
		// No result type is requested, so nothing from the reply is used.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/curator/data/xsd/", "delete"), new Object[] { context, id }, null);
	}

	public ru.branerix.ws.objects.vms.entities.DataCurator save (InvocationContext context, ru.branerix.ws.objects.vms.entities.DataCurator dataCurator)
	{
		// The result is the record as the service returns it, or null on an empty reply.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/curator/data/xsd/", "save"), new Object[] { context, dataCurator }, ru.branerix.ws.objects.vms.entities.DataCurator.class);
		if (result == null || result.length == 0)
		{
			return null;
		}
		else
		{
			return (ru.branerix.ws.objects.vms.entities.DataCurator) result[0];
		}
	}
	
	public void erase (InvocationContext context, Long id)
	{
		// Same arguments as delete; only the operation name sent to the service differs.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/curator/data/xsd/", "erase"), new Object[] { context, id }, null);
	}

	public Integer getCount (InvocationContext context, DataCuratorSearchCriteria criteria)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/curator/data/xsd/", "getCount"), new Object[] { context, criteria }, Integer.class);
		if (result == null || result.length == 0)
		{
			// Null stands for an empty reply and must not be read as zero.
			return null;
		}
		else
		{
			return (Integer) result[0];
		}
	}

	/**
	 * Fetches one record by id in a single remote call rather than through a list query with
	 * criteria.
	 */
	public DataCurator getCurrentObject (InvocationContext context, Long id)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/curator/data/xsd/", "getCurrentObject"), new Object[] { context, id }, DataCurator.class);
		if (result == null || result.length == 0)
		{
			return null;
		}
		else
		{
			// Only the first reply element is read; an empty reply gives null, so a missing record
			// and an empty response look the same.
			return (DataCurator) result[0];
		}
	}

	public SearchResultListDataCurator getList (InvocationContext context, DataCuratorSearchCriteria criteria)
	{
		// The list type passed here must match the type the result is cast to, or the cast on
		// return fails.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/curator/data/xsd/", "getList"), new Object[] { context, criteria }, SearchResultListDataCurator.class);
		if (result == null || result.length == 0)
		{
			return null;
		}
		else
		{
			return (SearchResultListDataCurator) result[0];
		}
	}

	public Integer getRowIndex (InvocationContext context, DataCuratorSearchCriteria criteria, Long id)
	{
		// Arguments go as context, criteria, id, matching the remote operation's parameter order.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/curator/data/xsd/", "getRowIndex"), new Object[] { context, criteria, id }, Integer.class);
		if (result == null || result.length == 0)
		{
			return null;
		}
		else
		{
			return (Integer) result[0];
		}
	}
	
	private DataCuratorSearchCriteria searchCriteria;
	
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate()
	{
		// Replaces the stored criteria with a new object on every call, so each caller gets its
		// own template.
		searchCriteria = new DataCuratorSearchCriteria();
		return searchCriteria;
	}
	
	@Override
	public Long _universalGetId(Object object)
	{
		// Unchecked cast: non-DataCurator arguments throw ClassCastException and null throws
		// NullPointerException.
		return ((DataCurator)object).getId();
	}
	
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
	{
		// The generic criteria must be a DataCuratorSearchCriteria, such as one from
		// _getSearchCriteriaTemplate.
		return getCount((InvocationContext)context, (DataCuratorSearchCriteria) criteria);
	}
	
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id)
	{
		return getRowIndex((InvocationContext)context, (DataCuratorSearchCriteria) criteria, id);
	}
	
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
	{
		return getList((InvocationContext)context, (DataCuratorSearchCriteria) criteria);
	}
	
	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
	{
		// Delegates to the dedicated remote operation, so the result may be null when the service
		// returns nothing.
		return getCurrentObject((InvocationContext)context, id);
	}
	
	
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object)
	{
		// Returns what the service sent back from save, not the argument.
		return save((InvocationContext)context, (DataCurator) object);
	}
	
	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
	{
		delete((InvocationContext)context, id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
	{
	    // Only the context is cast; the id is passed through unchanged.
	    erase((InvocationContext)context, id);
	}	
}
