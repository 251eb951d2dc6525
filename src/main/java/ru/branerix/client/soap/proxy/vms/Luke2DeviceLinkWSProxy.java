/*
 * Client-side proxy that routes Luke2DeviceLink operations to a remote SOAP service through a
 * shared ServicesConnection. Each typed method builds its operation QName in the service's xsd
 * namespace and sends its arguments in a positional Object array. It returns the first element of
 * the reply, or null when the reply is null or empty. The _universal methods map the generic
 * UniversalListProxy calls onto these typed methods by casting the context, criteria and entity.
 * _universalGetCurrentObject reads one link by id through the list operation.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Luke2DeviceLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Luke2DeviceLink;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Luke2DeviceLinkWSProxy implements UniversalListProxy
{
	private Luke2DeviceLinkSearchCriteria	searchCriteria;

	/**
	 * Service name included in every call; operation names use the same namespace extended by an
	 * xsd segment.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/communication/link/",
	    "Luke2DeviceLinkWS");

	/**
	 * Executes each remote call; set in the constructor and shared across all methods.
	 */
	protected ServicesConnection con;

	public Luke2DeviceLinkWSProxy(ServicesConnection con)
	{
		this.con = con;
	}

	/**
	 * Gives invoke a concrete Class for the reply, since the erased generic
	 * SearchResultList<Luke2DeviceLink> has no class literal of its own.
	 */
	public static final class SearchResultListLuke2DeviceLink extends SearchResultList<Luke2DeviceLink> {}

	public void delete(InvocationContext context, Long id) {
		// No reply type because delete returns nothing; the argument order, context then id, must
		// match the remote operation's parameters.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/communication/link/xsd/", "delete"), new Object[] { context, id } , null);
	}

	public Luke2DeviceLink save(InvocationContext context, Luke2DeviceLink object) {
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/communication/link/xsd/", "save"), new Object[] { context, object } , Luke2DeviceLink.class);
		// A reply that is null or has no elements turns into a null result, so callers must handle
		// a null link.
		if (objects == null || objects.length == 0)
			return null;
		return (Luke2DeviceLink) objects[0];
	}

	public void erase(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/communication/link/xsd/", "erase"), new Object[] { context, id } , null);
	}

	public Integer getCount(InvocationContext context, Luke2DeviceLinkSearchCriteria searchCriteria) {
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/communication/link/xsd/", "getCount"), new Object[] { context, searchCriteria } , Integer.class);
		if (objects == null || objects.length == 0)
			return null;
		// Casting is valid only because Integer.class was requested from invoke for this reply.
		return (Integer) objects[0];
	}

	public SearchResultListLuke2DeviceLink getList(InvocationContext context, Luke2DeviceLinkSearchCriteria searchCriteria) {
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/communication/link/xsd/", "getList"), new Object[] { context, searchCriteria } , SearchResultListLuke2DeviceLink.class);
		if (objects == null || objects.length == 0)
			return null;
		return (SearchResultListLuke2DeviceLink) objects[0];
	}

	public Integer getRowIndex(InvocationContext context, Luke2DeviceLinkSearchCriteria searchCriteria, Long id) {
		// The id follows the criteria as the third positional argument.
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/communication/link/xsd/", "getRowIndex"), new Object[] { context, searchCriteria, id } , Integer.class);
		if (objects == null || objects.length == 0)
			return null;
		return (Integer) objects[0];
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate()
	{
		// A new criteria object is made on each call and overwrites the stored one, so callers
		// always start from an unfilled template.
		searchCriteria = new Luke2DeviceLinkSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object object)
	{
		// Fails with ClassCastException when the object is not a Luke2DeviceLink.
		return ((Luke2DeviceLink)object).getId();
	}

	@Override
  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc)
	{
		// Going through Object lets the generic context be passed as the objects-package type. The
		// actual runtime context must be that type, and the criteria a
		// Luke2DeviceLinkSearchCriteria, or a ClassCastException is thrown.
		return getCount((InvocationContext) (Object) context, (Luke2DeviceLinkSearchCriteria)sc);
	}

@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc, Long id)
	{
		return getRowIndex((InvocationContext) (Object) context, (Luke2DeviceLinkSearchCriteria)sc, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc)
	{
		return getList((InvocationContext) (Object) context, (Luke2DeviceLinkSearchCriteria)sc);
	}

	@Override
	public Luke2DeviceLink _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context,
	    Long id)
	{
		// Works only if Luke2DeviceLinkSearchCriteria extends CommonSearchCriteria; the new
		// template has no prior filters.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		// Given id 15, the criteria get count 1 and idList [15], so getList is narrowed to that
		// single link.
		_sc.setIdList(new Long[] { id });
		SearchResultList current = (SearchResultList) _universalLoadList(context, _sc);

		// When the list is null or empty no link matched and null is returned; otherwise the first
		// array element is the link.
		if (current != null && !current.isEmpty()) return (Luke2DeviceLink) current.getObjList()[0];

		return null;
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		return save((InvocationContext) (Object) context, (Luke2DeviceLink)object);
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
