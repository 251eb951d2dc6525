/*
 * Client-side proxy that forwards log book operations to a remote SOAP service through a shared
 * ServicesConnection. Each typed method builds an operation QName in the service's xsd namespace
 * and packs its arguments into a positional Object array. It returns the first element of the
 * reply, or null when the reply is null or empty. The _universal methods adapt the generic
 * UniversalListProxy contract to these typed calls by casting the context, criteria and entity.
 * _universalGetCurrentObject fetches a single record by id through the list call.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.LogBookSearchCriteria;
import ru.branerix.ws.objects.vms.entities.LogBook;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class LogBookWSProxy implements UniversalListProxy
{
	private LogBookSearchCriteria	searchCriteria;

	/**
	 * Qualified service name sent with every call; each operation name reuses this namespace with
	 * an added xsd segment.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/logbook/",
	    "LogBookWS");

	/**
	 * Carries out every remote call; set once by the constructor and shared by all methods.
	 */
	protected ServicesConnection con;

	public LogBookWSProxy(ServicesConnection con)
	{
		this.con = con;
	}

	/**
	 * Concrete subclass that fixes the element type, so a plain Class object can be passed to
	 * invoke as the expected reply type; SearchResultList<LogBook> alone cannot give one because
	 * of type erasure.
	 */
	public static final class SearchResultListLogBook extends SearchResultList<LogBook> {}

	public void delete(InvocationContext context, Long id) {
		// No reply type is passed because nothing is returned; the array order, context then id,
		// is the positional order of the remote parameters.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/logbook/xsd/", "delete"), new Object[] { context, id } , null);
	}

	public LogBook save(InvocationContext context, LogBook object) {
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/logbook/xsd/", "save"), new Object[] { context, object } , LogBook.class);
		// A null or empty reply yields null rather than an exception, so callers must check the
		// saved object before using it.
		if (objects == null || objects.length == 0)
			return null;
		return (LogBook) objects[0];
	}

	public void erase(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/logbook/xsd/", "erase"), new Object[] { context, id } , null);
	}

	public Integer getCount(InvocationContext context, LogBookSearchCriteria searchCriteria) {
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/logbook/xsd/", "getCount"), new Object[] { context, searchCriteria } , Integer.class);
		if (objects == null || objects.length == 0)
			return null;
		// The cast relies on the connection having converted the reply to the Integer class named
		// in the invoke call.
		return (Integer) objects[0];
	}

	public SearchResultListLogBook getList(InvocationContext context, LogBookSearchCriteria searchCriteria) {
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/logbook/xsd/", "getList"), new Object[] { context, searchCriteria } , SearchResultListLogBook.class);
		if (objects == null || objects.length == 0)
			return null;
		return (SearchResultListLogBook) objects[0];
	}

	public Integer getRowIndex(InvocationContext context, LogBookSearchCriteria searchCriteria, Long id) {
		// The id travels as a third positional argument, after the criteria.
		Object[] objects = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/logbook/xsd/", "getRowIndex"), new Object[] { context, searchCriteria, id } , Integer.class);
		if (objects == null || objects.length == 0)
			return null;
		return (Integer) objects[0];
	}

	@Override
	public ISearchCriteria _getSearchCriteriaTemplate()
	{
		// Each call creates a new criteria object and overwrites the stored one, so no caller
		// receives filters set by an earlier caller.
		searchCriteria = new LogBookSearchCriteria();
		return searchCriteria;
	}

	public Long _universalGetId(Object object)
	{
		// A non-LogBook argument throws ClassCastException; a null id is returned unchanged.
		return ((LogBook)object).getId();
	}

	@Override
  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc)
	{
		// Casting through Object lets the generic context type be passed where the typed one is
		// needed. At run time the context must really be the objects-package InvocationContext,
		// and the criteria a LogBookSearchCriteria, or a ClassCastException is thrown.
		return getCount((InvocationContext) (Object) context, (LogBookSearchCriteria)sc);
	}

@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc, Long id)
	{
		return getRowIndex((InvocationContext) (Object) context, (LogBookSearchCriteria)sc, id);
	}

	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc)
	{
		return getList((InvocationContext) (Object) context, (LogBookSearchCriteria)sc);
	}

	@Override
	public LogBook _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context,
	    Long id)
	{
		// This cast requires LogBookSearchCriteria to extend CommonSearchCriteria; the template is
		// new, so no earlier filters leak into the lookup.
		CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
		_sc.setCount(1);
		// For id 42 the criteria carry count 1 and idList [42], narrowing the list call to that
		// one record.
		_sc.setIdList(new Long[] { id });
		SearchResultList current = (SearchResultList) _universalLoadList(context, _sc);

		// A null or empty list means no record matched, so null is returned; otherwise the first
		// element of the object array is the record.
		if (current != null && !current.isEmpty()) return (LogBook) current.getObjList()[0];

		return null;
	}

	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
		return save((InvocationContext) (Object) context, (LogBook)object);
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
