/*
 * Gives client code typed calls to the PersonWS SOAP service and also adapts those calls to the
 * generic UniversalListProxy contract. Each typed method puts the invocation context and its
 * arguments into an Object array. It names the operation with a QName in the service's xsd
 * namespace and hands both to the shared ServicesConnection. The _universal methods cast the
 * generic context, criteria and entity arguments down to the Person-specific types and then
 * delegate to the typed methods. This lets code that only knows UniversalListProxy count, list,
 * load, save and remove Person records.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.PersonSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Person;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class PersonWSProxy implements UniversalListProxy 
{
	/**
	 * Qualified name of the remote service, passed on every call; each operation QName below uses
	 * this URI with an extra xsd/ segment.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/person/", "PersonWS");
	/**
	 * Non-generic subclass so that getList can hand invoke a Class object that fixes the element
	 * type to Person, since Java has no class literal for SearchResultList<Person>.
	 */
	public static final class SearchResultListPerson extends SearchResultList<Person> {}
	/**
	 * Connection that performs every remote call; the constructor sets it and nothing here checks
	 * it for null.
	 */
	protected ServicesConnection con;

	public PersonWSProxy(ServicesConnection con)
	{	
		this.con = con;
	}


	public void delete(InvocationContext context, Long id)
	{
		// invokeVoid gets null as the expected result type because delete reads nothing back.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/person/xsd/", "delete"), 
				new Object[] { context, id }, null);
	}

	public Person save(InvocationContext context, Person entity)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/person/xsd/", "save"), 
				new Object[] { context, entity }, Person.class);
		// Only the first element of the returned array is used; a null or empty array makes save
		// return null instead of throwing.
		return 	(result != null && result.length != 0) ? ((Person)result[0]) : null;
	}

	public void erase(InvocationContext context, Long id)
	{
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/person/xsd/", "erase"), 
				new Object[] { context, id }, null);
	}

	public Integer getCount(InvocationContext context, PersonSearchCriteria criteria)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/person/xsd/", "getCount"), 
				new Object[] { context, criteria }, Integer.class);
		// The boxed result is null when the service sends nothing back, so a caller that unboxes
		// it into an int gets a NullPointerException.
		return 	(result != null && result.length != 0) ? ((Integer)result[0]) : null;
	}

	public SearchResultListPerson getList(InvocationContext context, PersonSearchCriteria criteria)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/person/xsd/", "getList"), 
				new Object[] { context, criteria }, SearchResultListPerson.class);
		return 	(result != null && result.length != 0) ? ((SearchResultListPerson)result[0]) : null;
	}

	public Integer getRowIndex(InvocationContext context, PersonSearchCriteria criteria, Long id)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/person/xsd/", "getRowIndex"), 
				new Object[] { context, criteria, id }, Integer.class);
		return 	(result != null && result.length != 0) ? ((Integer)result[0]) : null;
	}

	/**
	 * Holds the template built most recently by _getSearchCriteriaTemplate; each call replaces it
	 * with a fresh instance.
	 */
	private PersonSearchCriteria searchCriteria;

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate()
	{
		searchCriteria = new PersonSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object object)
	{
		// Throws ClassCastException for anything but a Person and NullPointerException for null.
		return ((Person)object).getId();
	}

	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
	{
		// The cast goes through Object because the two InvocationContext types are unrelated at
		// compile time. At runtime the argument must be an ru.branerix.ws.objects.InvocationContext,
		// or a ClassCastException is thrown.
		return getCount((InvocationContext) (Object) context, (PersonSearchCriteria)criteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id)
	{
		return getRowIndex((InvocationContext) (Object) context, (PersonSearchCriteria)criteria, id);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
	{
		return getList((InvocationContext) (Object) context, (PersonSearchCriteria)criteria);
	}


	@Override
	public Person _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Long id)
	{
		// The cast to CommonSearchCriteria is what exposes setCount and setIdList, so
		// PersonSearchCriteria has to be a CommonSearchCriteria or this line throws.
		CommonSearchCriteria _sc = (CommonSearchCriteria) this._getSearchCriteriaTemplate();
		_sc.setCount(1);
		// Example: id 42 gives criteria with a count of 1 and an id list of [42], and getList
		// sends these to the service.
		_sc.setIdList(new Long[]{id});
		SearchResultList list = (SearchResultList) this._universalLoadList(context, _sc);
		// A null list from getList and an empty list both lead to null here rather than an
		// exception.
		if ( list == null || list.isEmpty() )
		{
			return null;
		}
		else
		{
			return (Person) list.getObjList()[0];
		}
	}


	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object)
	{
		// The object must be a Person; whatever save returns, null included, is passed straight
		// back.
		return this.save((InvocationContext) (Object) context, (Person)object);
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
