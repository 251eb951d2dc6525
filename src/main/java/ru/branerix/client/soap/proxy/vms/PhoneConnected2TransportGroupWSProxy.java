/*
 * Exposes the PhoneConnected2TransportGroupWS SOAP service as typed Java calls and also through
 * the generic UniversalListProxy methods. Every typed method sends an operation QName in the phone
 * xsd namespace and an argument array that starts with the invocation context. The
 * ServicesConnection from the constructor carries out the call. Methods with a result read the
 * first element of the returned array, or return null when the array is null or empty. The
 * _universal methods cast their generic arguments to this entity's types and forward them to the
 * typed methods, so both entry points share one request path.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.PhoneConnected2TransportGroupSearchCriteria;
import ru.branerix.ws.objects.vms.entities.PhoneConnected2TransportGroup;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PhoneConnected2TransportGroupWSProxy implements UniversalListProxy 
{
	/**
	 * The service URI ends in phone/ rather than in the entity's full name; each operation QName
	 * appends xsd/ to this same URI.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/phone/", "PhoneConnected2TransportGroupWS");
	/**
	 * Non-generic subclass used as the result Class in getList, so the list deserializes as
	 * holding PhoneConnected2TransportGroup items.
	 */
	public static final class SearchResultListPhoneConnected2TransportGroup extends SearchResultList<PhoneConnected2TransportGroup> {}
	/**
	 * Connection used for every request; it is assigned once in the constructor.
	 */
	protected ServicesConnection con;

	public PhoneConnected2TransportGroupWSProxy(ServicesConnection con)
	{	
		this.con = con;
	}


	public void delete(InvocationContext context, Long id)
	{
		// invokeVoid is called with a null result type since nothing is read back from delete.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/phone/xsd/", "delete"), 
				new Object[] { context, id }, null);
	}

	public PhoneConnected2TransportGroup save(InvocationContext context, PhoneConnected2TransportGroup entity)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/phone/xsd/", "save"), 
				new Object[] { context, entity }, PhoneConnected2TransportGroup.class);
		// Only result[0] is used; a null or empty array gives null, and an element of another type
		// makes the cast throw.
		return 	(result != null && result.length != 0) ? ((PhoneConnected2TransportGroup)result[0]) : null;
	}

	public void erase(InvocationContext context, Long id)
	{
		// Sends the same context and id pair as delete, but under the erase operation name.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/phone/xsd/", "erase"), 
				new Object[] { context, id }, null);
	}

	public Integer getCount(InvocationContext context, PhoneConnected2TransportGroupSearchCriteria criteria)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/phone/xsd/", "getCount"), 
				new Object[] { context, criteria }, Integer.class);
		// Null rather than zero when the service returns no value, so callers must check for it
		// before unboxing.
		return 	(result != null && result.length != 0) ? ((Integer)result[0]) : null;
	}

	public SearchResultListPhoneConnected2TransportGroup getList(InvocationContext context, PhoneConnected2TransportGroupSearchCriteria criteria)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/phone/xsd/", "getList"), 
				new Object[] { context, criteria }, SearchResultListPhoneConnected2TransportGroup.class);
		// The returned element is cast straight to the
		// SearchResultListPhoneConnected2TransportGroup subclass, so it has to be an instance of
		// that class, not just a SearchResultList.
		return 	(result != null && result.length != 0) ? ((SearchResultListPhoneConnected2TransportGroup)result[0]) : null;
	}

	public Integer getRowIndex(InvocationContext context, PhoneConnected2TransportGroupSearchCriteria criteria, Long id)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/phone/xsd/", "getRowIndex"), 
				new Object[] { context, criteria, id }, Integer.class);
		// The id is sent together with the criteria; the method returns null when the service
		// gives back no value.
		return 	(result != null && result.length != 0) ? ((Integer)result[0]) : null;
	}

	private PhoneConnected2TransportGroupSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate()
	{
		// Every call allocates a new criteria object and overwrites the field with it.
		searchCriteria = new PhoneConnected2TransportGroupSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object object)
	{
		// Accepts only PhoneConnected2TransportGroup; any other object throws ClassCastException,
		// and null throws NullPointerException.
		return ((PhoneConnected2TransportGroup)object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
	{
		// A criteria object of another entity type fails at this cast before anything is sent.
		return getCount((InvocationContext) (Object) context, (PhoneConnected2TransportGroupSearchCriteria)criteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id)
	{
		return getRowIndex((InvocationContext) (Object) context, (PhoneConnected2TransportGroupSearchCriteria)criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
	{
		return getList((InvocationContext) (Object) context, (PhoneConnected2TransportGroupSearchCriteria)criteria);
	}


	@Override
	public PhoneConnected2TransportGroup _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long id)
	{
		// PhoneConnected2TransportGroupSearchCriteria has to be a CommonSearchCriteria, or this
		// cast throws before the count and id list can be set.
		CommonSearchCriteria _sc = (CommonSearchCriteria) this._getSearchCriteriaTemplate();
		_sc.setCount(1);
		// Example: id 3 gives a count of 1 and the id list [3], so at most one row is requested.
		_sc.setIdList(new Long[]{id});
		SearchResultList list = (SearchResultList) this._universalLoadList(context, _sc);
		// A null list and an empty list both produce null instead of an exception.
		if ( list == null || list.isEmpty() )
		{
			return null;
		}
		else
		{
			// Returns the first element of the raw list, cast to the entity type.
			return (PhoneConnected2TransportGroup) list.getObjList()[0];
		}
	}


	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object)
	{
		// The object must be a PhoneConnected2TransportGroup; the saved result, or null, is
		// returned as Object.
		return this.save((InvocationContext) (Object) context, (PhoneConnected2TransportGroup)object);
	}


	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
	{
		this.delete((InvocationContext) (Object) context, id);		
	}


	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
	{
		// Forwards to erase, whose request differs from delete's only in the operation name.
		this.erase((InvocationContext) (Object) context, id);
	}
}
