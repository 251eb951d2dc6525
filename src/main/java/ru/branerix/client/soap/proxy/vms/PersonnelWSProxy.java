/*
 * Wraps the PersonnelWS SOAP service in typed Java methods and exposes the same operations through
 * the untyped UniversalListProxy methods. The typed methods build an operation QName under the
 * personnel xsd namespace, pack the context and arguments into an array and call the
 * ServicesConnection given to the constructor. invoke returns an array whose first element is cast
 * to the expected type, and invokeVoid is used when nothing comes back. The _universal methods
 * only narrow their arguments and forward them, so both paths send the same requests.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.PersonnelSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Personnel;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PersonnelWSProxy implements UniversalListProxy 
{
	/**
	 * Service name sent with each request; the operation names use the same URI plus xsd/.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/personnel/", "PersonnelWS");
	/**
	 * Concrete subclass whose Class object tells invoke to build a result list of Personnel, which
	 * a generic type argument alone cannot express at runtime.
	 */
	public static final class SearchResultListPersonnel extends SearchResultList<Personnel> {}
	protected ServicesConnection con;

	public PersonnelWSProxy(ServicesConnection con)
	{	
		this.con = con;
	}


	public void delete(InvocationContext context, Long id)
	{
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/personnel/xsd/", "delete"), 
				new Object[] { context, id }, null);
	}

	public Personnel save(InvocationContext context, Personnel entity)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/personnel/xsd/", "save"), 
				new Object[] { context, entity }, Personnel.class);
		// A null or zero-length result array yields null; any extra elements after the first are
		// ignored.
		return 	(result != null && result.length != 0) ? ((Personnel)result[0]) : null;
	}

	public void erase(InvocationContext context, Long id)
	{
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/personnel/xsd/", "erase"), 
				new Object[] { context, id }, null);
	}

	public Integer getCount(InvocationContext context, PersonnelSearchCriteria criteria)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/personnel/xsd/", "getCount"), 
				new Object[] { context, criteria }, Integer.class);
		// May be null when the service returns no value, so callers have to check before unboxing.
		return 	(result != null && result.length != 0) ? ((Integer)result[0]) : null;
	}

	public SearchResultListPersonnel getList(InvocationContext context, PersonnelSearchCriteria criteria)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/personnel/xsd/", "getList"), 
				new Object[] { context, criteria }, SearchResultListPersonnel.class);
		return 	(result != null && result.length != 0) ? ((SearchResultListPersonnel)result[0]) : null;
	}

	public Integer getRowIndex(InvocationContext context, PersonnelSearchCriteria criteria, Long id)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/personnel/xsd/", "getRowIndex"), 
				new Object[] { context, criteria, id }, Integer.class);
		// Sends the criteria together with the id so the service can locate that record in the
		// filtered list; like getCount, the method returns null when there is no result.
		return 	(result != null && result.length != 0) ? ((Integer)result[0]) : null;
	}

	private PersonnelSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate()
	{
		// Each call creates a new PersonnelSearchCriteria, so callers can change the returned
		// template without affecting templates handed out earlier.
		searchCriteria = new PersonnelSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object object)
	{
		return ((Personnel)object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
	{
		// Both casts happen before any remote call, so a criteria object built for another entity
		// fails here with ClassCastException.
		return getCount((InvocationContext) (Object) context, (PersonnelSearchCriteria)criteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id)
	{
		return getRowIndex((InvocationContext) (Object) context, (PersonnelSearchCriteria)criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
	{
		return getList((InvocationContext) (Object) context, (PersonnelSearchCriteria)criteria);
	}


	@Override
	public Personnel _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long id)
	{
		// Relies on PersonnelSearchCriteria being a CommonSearchCriteria so that the row limit and
		// id filter can be set.
		CommonSearchCriteria _sc = (CommonSearchCriteria) this._getSearchCriteriaTemplate();
		_sc.setCount(1);
		// With id 7 the request asks for at most one row whose id is in [7].
		_sc.setIdList(new Long[]{id});
		SearchResultList list = (SearchResultList) this._universalLoadList(context, _sc);
		// Both a missing list and an empty list mean no match, and both lead to null.
		if ( list == null || list.isEmpty() )
		{
			return null;
		}
		else
		{
			// Takes the first element of the returned list and casts it to Personnel.
			return (Personnel) list.getObjList()[0];
		}
	}


	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object)
	{
		// The caller must pass a Personnel; the saved entity or null comes back as Object.
		return this.save((InvocationContext) (Object) context, (Personnel)object);
	}


	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
	{
		this.delete((InvocationContext) (Object) context, id);		
	}


	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
	{
		this.erase((InvocationContext) (Object) context, id);
	}
}
