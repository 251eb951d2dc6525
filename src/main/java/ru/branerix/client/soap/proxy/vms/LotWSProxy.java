/*
 * Client-side proxy that sends lot operations to a remote SOAP service over a shared
 * ServicesConnection. Each typed method names its operation in the service's xsd namespace and
 * passes its arguments as a positional Object array. It returns the first element of the reply, or
 * null when the reply is null or empty. The _universal methods let generic list code drive these
 * typed calls by casting the context, criteria and entity. _universalGetCurrentObject loads a
 * single lot by id through getList.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.LotSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Lot;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class LotWSProxy implements UniversalListProxy
{
	private LotSearchCriteria	searchCriteria;

	/**
	 * Service name used for every call; operation names share this namespace plus an xsd segment.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/lot/",
	    "LotWS");

	/**
	 * Performs all remote calls; assigned in the constructor and used by every method.
	 */
	protected ServicesConnection con;

	public LotWSProxy(ServicesConnection con)
	{
		this.con = con;
	}

	/**
	 * Non-generic subclass whose Class object can be handed to invoke as the reply type, which the
	 * erased SearchResultList<Lot> cannot supply.
	 */
	public static final class SearchResultListLot extends SearchResultList<Lot> {}

	public void delete(InvocationContext context, Long id) {
		// Passing null as the reply type matches an operation with no result; context and id go in
		// the remote operation's parameter order.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/lot/xsd/", "delete"), new Object[] { context, id } , null);
	}

	public Lot save(InvocationContext context, Lot object) {
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/lot/xsd/", "save"), new Object[] { context, object } , Lot.class);
		// An empty or null reply gives null instead of failing, so callers should test the
		// returned lot.
		if (objects == null || objects.length == 0)
			return null;
		return (Lot) objects[0];
	}

	public void erase(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/lot/xsd/", "erase"), new Object[] { context, id } , null);
	}

	public Integer getCount(InvocationContext context, LotSearchCriteria searchCriteria) {
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/lot/xsd/", "getCount"), new Object[] { context, searchCriteria } , Integer.class);
		if (objects == null || objects.length == 0)
			return null;
		// The cast depends on invoke having produced the Integer requested by its last argument.
		return (Integer) objects[0];
	}

	public SearchResultListLot getList(InvocationContext context, LotSearchCriteria searchCriteria) {
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/lot/xsd/", "getList"), new Object[] { context, searchCriteria } , SearchResultListLot.class);
		if (objects == null || objects.length == 0)
			return null;
		return (SearchResultListLot) objects[0];
	}

	public Integer getRowIndex(InvocationContext context, LotSearchCriteria searchCriteria, Long id) {
		// The id is sent as a third positional argument, after the criteria.
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/lot/xsd/", "getRowIndex"), new Object[] { context, searchCriteria, id } , Integer.class);
		if (objects == null || objects.length == 0)
			return null;
		return (Integer) objects[0];
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate()
	{
		// A fresh criteria object replaces the stored one on every call, so one caller's filters
		// never reach another caller.
		searchCriteria = new LotSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object object)
	{
		// Throws ClassCastException unless the object is a Lot.
		return ((Lot)object).getId();
	}

	@Override
  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc)
	{
		// The detour through Object lets the interface context type be passed on as the
		// objects-package type. That holds only when the runtime object really is that type, and
		// the criteria a LotSearchCriteria; otherwise a ClassCastException is thrown.
		return getCount((InvocationContext) (Object) context, (LotSearchCriteria)sc);
	}

@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc, Long id)
	{
		return getRowIndex((InvocationContext) (Object) context, (LotSearchCriteria)sc, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc)
	{
		return getList((InvocationContext) (Object) context, (LotSearchCriteria)sc);
	}

	@Override
	public Lot _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context,
	    Long id)
	{
		// Requires LotSearchCriteria to be a CommonSearchCriteria; being new, the template carries
		// no leftover filters.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		// With id 7 the criteria hold count 1 and idList [7], so the list call is narrowed to that
		// lot.
		_sc.setIdList(new Long[] { id });
		SearchResultList current = (SearchResultList) _universalLoadList(context, _sc);

		// No result or an empty list returns null; otherwise the first entry of the object array
		// is the requested lot.
		if (current != null && !current.isEmpty()) return (Lot) current.getObjList()[0];

		return null;
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		return save((InvocationContext) (Object) context, (Lot)object);
	}

	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		delete((InvocationContext) (Object) context, id);
	}

	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((InvocationContext) (Object) context, id);
	}
}
