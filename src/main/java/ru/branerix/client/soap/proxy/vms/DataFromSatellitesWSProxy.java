/*
 * Client-side proxy that forwards operations on satellite data records to a remote service through
 * a ServicesConnection. Besides the save, delete, erase, count, list and row-index calls shared
 * with the other proxies, it offers three date-keyed queries returning arrays of correction and
 * integrity items. Every typed method sends the context first, then its arguments, and returns the
 * first element of the reply or null when the reply is null or empty. The _universal methods adapt
 * the typed calls to UniversalListProxy by casting the generic context and criteria. A single
 * record is fetched by a list query narrowed to one id.
 */
package ru.branerix.client.soap.proxy.vms;

import java.util.Date;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.DataFromSatellitesSearchCriteria;
import ru.branerix.ws.objects.vms.FastCorrectionItem;
import ru.branerix.ws.objects.vms.IntegrityItem;
import ru.branerix.ws.objects.vms.LongCorrectionItem;
import ru.branerix.ws.objects.vms.entities.DataFromSatellites;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class DataFromSatellitesWSProxy implements UniversalListProxy
{
	/**
	 * Operation QNames reuse this namespace with an xsd/ suffix; they are not derived from this
	 * constant.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/satellites/", "DataFromSatellitesWS");
	
	/**
	 * Shared by every remote call from this instance and set only by the constructor.
	 */
	protected ServicesConnection con;
	
	public DataFromSatellitesWSProxy(ServicesConnection con)
	{
		this.con = con;
	}
	
	/**
	 * Gives invoke a concrete class literal for the generic result list, which a parameterised
	 * type cannot provide.
	 */
	public static final class SearchResultListDataFromSatellites extends ru.branerix.ws.objects.SearchResultList<ru.branerix.ws.objects.vms.entities.DataFromSatellites>
	{
		
	}

	public void delete (InvocationContext context, Long id)
	{
		// No reply type is passed, so the call's outcome is not inspected here.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/satellites/xsd/", "delete"), new Object[] { context, id }, null);
	}

	public ru.branerix.ws.objects.vms.entities.DataFromSatellites save (InvocationContext context, ru.branerix.ws.objects.vms.entities.DataFromSatellites dataFromSatellites)
	{
		// A null or empty reply array turns into a null result rather than an error.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/satellites/xsd/", "save"), new Object[] { context, dataFromSatellites }, ru.branerix.ws.objects.vms.entities.DataFromSatellites.class);
		if (result == null || result.length == 0)
		{
			return null;
		}
		else
		{
			return (ru.branerix.ws.objects.vms.entities.DataFromSatellites) result[0];
		}
	}
	
	public void erase (InvocationContext context, Long id)
	{
		// Sends the same arguments as delete under a separate operation name.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/satellites/xsd/", "erase"), new Object[] { context, id }, null);
	}

	public FastCorrectionItem[] getListFastCorrection (InvocationContext context, Date date)
	{
		// The expected type is an array class, so the whole array arrives as the first reply
		// element.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/satellites/xsd/", "getListFastCorrection"), new Object[] { context, date }, FastCorrectionItem[].class);
		if (result == null || result.length == 0)
		{
			return null;
		}
		else
		{
			// Returns null, not an empty array, when the reply carries nothing, so callers
			// iterating the result need a null check.
			return (FastCorrectionItem[]) result[0];
		}
	}

	public IntegrityItem[] getListIntegrityMonitoring (InvocationContext context, Date date)
	{
		// Same pattern as the fast-correction query: context and date in, one array out.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/satellites/xsd/", "getListIntegrityMonitoring"), new Object[] { context, date }, IntegrityItem[].class);
		if (result == null || result.length == 0)
		{
			return null;
		}
		else
		{
			return (IntegrityItem[]) result[0];
		}
	}

	public LongCorrectionItem[] getListLongCorrection (InvocationContext context, Date date)
	{
		// The date is passed as given with no null check, so any handling of a null date is left
		// to the remote side.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/satellites/xsd/", "getListLongCorrection"), new Object[] { context, date }, LongCorrectionItem[].class);
		if (result == null || result.length == 0)
		{
			return null;
		}
		else
		{
			// A null return here means an empty reply, distinct from an empty array sent by the
			// service.
			return (LongCorrectionItem[]) result[0];
		}
	}

	public Integer getCount (InvocationContext context, DataFromSatellitesSearchCriteria criteria)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/satellites/xsd/", "getCount"), new Object[] { context, criteria }, Integer.class);
		if (result == null || result.length == 0)
		{
			// Null rather than zero when nothing comes back, so unboxing without a check throws
			// NullPointerException.
			return null;
		}
		else
		{
			return (Integer) result[0];
		}
	}

	public SearchResultListDataFromSatellites getList (InvocationContext context, DataFromSatellitesSearchCriteria criteria)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/satellites/xsd/", "getList"), new Object[] { context, criteria }, SearchResultListDataFromSatellites.class);
		if (result == null || result.length == 0)
		{
			return null;
		}
		else
		{
			return (SearchResultListDataFromSatellites) result[0];
		}
	}

	public Integer getRowIndex (InvocationContext context, DataFromSatellitesSearchCriteria criteria, Long id)
	{
		// The id follows the criteria in the argument array, matching the remote parameter order.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/satellites/xsd/", "getRowIndex"), new Object[] { context, criteria, id }, Integer.class);
		if (result == null || result.length == 0)
		{
			return null;
		}
		else
		{
			return (Integer) result[0];
		}
	}
	
	private DataFromSatellitesSearchCriteria searchCriteria;
	
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate()
	{
		// Stores and returns a new criteria object on each call, so templates handed out earlier
		// are not reused.
		searchCriteria = new DataFromSatellitesSearchCriteria();
		return searchCriteria;
	}
	
	@Override
	public Long _universalGetId(Object object)
	{
		// Unchecked cast: a non-DataFromSatellites argument throws ClassCastException.
		return ((DataFromSatellites)object).getId();
	}
	
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
	{
		// The casts require the concrete context class and a DataFromSatellitesSearchCriteria;
		// other implementations fail at runtime.
		return getCount((InvocationContext)context, (DataFromSatellitesSearchCriteria) criteria);
	}
	
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id)
	{
		return getRowIndex((InvocationContext)context, (DataFromSatellitesSearchCriteria) criteria, id);
	}
	
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
	{
		return getList((InvocationContext)context, (DataFromSatellitesSearchCriteria) criteria);
	}
	
	@Override
	public DataFromSatellites _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
	{
		// Depends on DataFromSatellitesSearchCriteria being a CommonSearchCriteria, which provides
		// setCount and setIdList.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		_sc.setIdList(new Long[]{id});
		// Returns to the generic path, so the lookup costs one getList call.
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
				
		if (list != null && !list.isEmpty())
		{
			// Index zero is read only after isEmpty has excluded an empty list; extra elements are
			// ignored.
			return (DataFromSatellites) list.getObjList()[0];
		}
		return null;
	}
	
	
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object)
	{
		// Returns save's result, which is null when the reply is empty.
		return save((InvocationContext)context, (DataFromSatellites) object);
	}
	
	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
	{
		delete((InvocationContext)context, id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
	{
	    // Passes the id through unchanged; only the context needs a cast.
	    erase((InvocationContext)context, id);
	}
	
}
