/*
 * Client-side proxy that forwards management service operations to a remote SOAP service over a
 * shared ServicesConnection, using entity and criteria types from the geo packages. Each typed
 * method names its operation in the service's xsd namespace and sends its arguments as a
 * positional Object array. It returns the first element of the reply, or null when the reply is
 * null or empty. The _universal methods adapt generic list handling to these typed calls through
 * casts of the context, criteria and entity. _universalGetCurrentObject retrieves one record by id
 * via getList.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.geo.ManagementServiceSearchCriteria;
import ru.branerix.ws.objects.geo.entities.ManagementService;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ManagementServiceWSProxy implements UniversalListProxy
{
	private ManagementServiceSearchCriteria	searchCriteria;

	/**
	 * Qualified service name used for every call; each operation QName uses this namespace
	 * followed by an xsd segment.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/geo/managementservice/",
	    "ManagementServiceWS");

	/**
	 * Handles every remote invocation; stored by the constructor and used by all methods.
	 */
	protected ServicesConnection con;

	public ManagementServiceWSProxy(ServicesConnection con)
	{
		this.con = con;
	}

	/**
	 * Concrete subclass whose class literal tells invoke what to build from the reply, something
	 * the erased SearchResultList<ManagementService> cannot express.
	 */
	public static final class SearchResultListManagementService extends SearchResultList<ManagementService> {}

	public void delete(InvocationContext context, Long id) {
		// The null reply type reflects an operation with no result; context and id are sent in the
		// remote parameter order.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/geo/managementservice/xsd/", "delete"), new Object[] { context, id } , null);
	}

	public ManagementService save(InvocationContext context, ManagementService object) {
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/geo/managementservice/xsd/", "save"), new Object[] { context, object } , ManagementService.class);
		// A missing or empty reply comes back as null rather than an error, so callers must check
		// the returned record.
		if (objects == null || objects.length == 0)
			return null;
		return (ManagementService) objects[0];
	}

	public void erase(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/geo/managementservice/xsd/", "erase"), new Object[] { context, id } , null);
	}

	public Integer getCount(InvocationContext context, ManagementServiceSearchCriteria searchCriteria) {
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/geo/managementservice/xsd/", "getCount"), new Object[] { context, searchCriteria } , Integer.class);
		if (objects == null || objects.length == 0)
			return null;
		// The cast assumes invoke honoured the Integer.class reply type it was given.
		return (Integer) objects[0];
	}

	public SearchResultListManagementService getList(InvocationContext context, ManagementServiceSearchCriteria searchCriteria) {
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/geo/managementservice/xsd/", "getList"), new Object[] { context, searchCriteria } , SearchResultListManagementService.class);
		if (objects == null || objects.length == 0)
			return null;
		return (SearchResultListManagementService) objects[0];
	}

	public Integer getRowIndex(InvocationContext context, ManagementServiceSearchCriteria searchCriteria, Long id) {
		// The id is passed third, after the criteria.
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/geo/managementservice/xsd/", "getRowIndex"), new Object[] { context, searchCriteria, id } , Integer.class);
		if (objects == null || objects.length == 0)
			return null;
		return (Integer) objects[0];
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate()
	{
		// Each call builds a new criteria object and replaces the stored one, so every caller gets
		// a template with no earlier settings.
		searchCriteria = new ManagementServiceSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object object)
	{
		// Throws ClassCastException if the object is not a ManagementService.
		return ((ManagementService)object).getId();
	}

	@Override
  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc)
	{
		// Casting via Object lets the interface context type reach the typed method. The real
		// runtime object must be the objects-package InvocationContext, and the criteria a
		// ManagementServiceSearchCriteria, or a ClassCastException occurs.
		return getCount((InvocationContext) (Object) context, (ManagementServiceSearchCriteria)sc);
	}

@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc, Long id)
	{
		return getRowIndex((InvocationContext) (Object) context, (ManagementServiceSearchCriteria)sc, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc)
	{
		return getList((InvocationContext) (Object) context, (ManagementServiceSearchCriteria)sc);
	}

	@Override
	public ManagementService _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context,
	    Long id)
	{
		// Depends on ManagementServiceSearchCriteria being a CommonSearchCriteria; the template is
		// new, so no stale filters are applied.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		// For id 3 the criteria become count 1 and idList [3], restricting getList to that one
		// record.
		_sc.setIdList(new Long[] { id });
		SearchResultList current = (SearchResultList) _universalLoadList(context, _sc);

		// A null or empty list means nothing matched and null is returned; otherwise the first
		// element of the object array is the record.
		if (current != null && !current.isEmpty()) return (ManagementService) current.getObjList()[0];

		return null;
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		return save((InvocationContext) (Object) context, (ManagementService)object);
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
