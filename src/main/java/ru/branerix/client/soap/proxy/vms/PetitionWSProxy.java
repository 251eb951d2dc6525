/*
 * Turns calls against the PetitionWS SOAP service into typed Java methods and plugs them into the
 * generic UniversalListProxy interface. Requests go from a typed method to the ServicesConnection
 * as an operation QName in the petition xsd namespace, plus an array holding the context followed
 * by the operation's own arguments. Results come back as an array, and only its first element is
 * used. The _universal methods downcast their generic arguments and reuse the typed methods.
 * _universalGetCurrentObject combines _getSearchCriteriaTemplate and _universalLoadList to fetch a
 * single Petition by id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.PetitionSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Petition;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PetitionWSProxy implements UniversalListProxy 
{
	/**
	 * Qualified service name shared by all operations; each operation QName adds xsd/ to this URI.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/petition/", "PetitionWS");
	/**
	 * Gives getList a Class object that fixes the list's element type to Petition, which
	 * SearchResultList<Petition> cannot do as a class literal.
	 */
	public static final class SearchResultListPetition extends SearchResultList<Petition> {}
	protected ServicesConnection con;

	public PetitionWSProxy(ServicesConnection con)
	{	
		this.con = con;
	}


	public void delete(InvocationContext context, Long id)
	{
		// The trailing null is passed as the result type because delete returns no value.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/petition/xsd/", "delete"), 
				new Object[] { context, id }, null);
	}

	public Petition save(InvocationContext context, Petition entity)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/petition/xsd/", "save"), 
				new Object[] { context, entity }, Petition.class);
		// Returns null when the connection gives back no array or an empty one; otherwise the
		// first element must be a Petition or the cast throws.
		return 	(result != null && result.length != 0) ? ((Petition)result[0]) : null;
	}

	public void erase(InvocationContext context, Long id)
	{
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/petition/xsd/", "erase"), 
				new Object[] { context, id }, null);
	}

	public Integer getCount(InvocationContext context, PetitionSearchCriteria criteria)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/petition/xsd/", "getCount"), 
				new Object[] { context, criteria }, Integer.class);
		// A missing result becomes null rather than zero, so a null count is not the same as an
		// empty result.
		return 	(result != null && result.length != 0) ? ((Integer)result[0]) : null;
	}

	public SearchResultListPetition getList(InvocationContext context, PetitionSearchCriteria criteria)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/petition/xsd/", "getList"), 
				new Object[] { context, criteria }, SearchResultListPetition.class);
		// The element is cast to the SearchResultListPetition subclass itself, so the connection
		// has to build exactly that type from the Class object it was given.
		return 	(result != null && result.length != 0) ? ((SearchResultListPetition)result[0]) : null;
	}

	public Integer getRowIndex(InvocationContext context, PetitionSearchCriteria criteria, Long id)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/petition/xsd/", "getRowIndex"), 
				new Object[] { context, criteria, id }, Integer.class);
		// Passes the criteria and the id together; the method returns null when the service gives
		// back no value.
		return 	(result != null && result.length != 0) ? ((Integer)result[0]) : null;
	}

	private PetitionSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate()
	{
		// Builds a new, unfilled PetitionSearchCriteria on every call and keeps it in the
		// searchCriteria field.
		searchCriteria = new PetitionSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object object)
	{
		// Works only for Petition objects; other types throw ClassCastException.
		return ((Petition)object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
	{
		// The criteria must be a PetitionSearchCriteria, otherwise the cast throws before the
		// service is called.
		return getCount((InvocationContext) (Object) context, (PetitionSearchCriteria)criteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id)
	{
		return getRowIndex((InvocationContext) (Object) context, (PetitionSearchCriteria)criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
	{
		return getList((InvocationContext) (Object) context, (PetitionSearchCriteria)criteria);
	}


	@Override
	public Petition _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long id)
	{
		// Cast needed to reach setCount and setIdList, which belong to CommonSearchCriteria rather
		// than to ISearchCriteria.
		CommonSearchCriteria _sc = (CommonSearchCriteria) this._getSearchCriteriaTemplate();
		_sc.setCount(1);
		// Example: id 15 gives criteria limited to one row with the id list [15].
		_sc.setIdList(new Long[]{id});
		SearchResultList list = (SearchResultList) this._universalLoadList(context, _sc);
		// Both a null list and an empty list mean no Petition came back, so null is returned.
		if ( list == null || list.isEmpty() )
		{
			return null;
		}
		else
		{
			// Casts the first element of the raw list to Petition.
			return (Petition) list.getObjList()[0];
		}
	}


	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object)
	{
		// Narrows the generic object to Petition and returns the saved result unchanged, including
		// null.
		return this.save((InvocationContext) (Object) context, (Petition)object);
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
