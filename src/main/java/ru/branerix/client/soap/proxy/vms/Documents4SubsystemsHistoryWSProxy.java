/*
 * Client-side proxy that maps typed Java calls onto operations of one remote service through a
 * shared ServicesConnection. Each typed method builds an operation QName in the service namespace
 * with xsd/ appended, packs its arguments into an Object array in parameter order, and returns the
 * first element of the reply, or null when the reply is null or empty. The underscore methods
 * implement UniversalListProxy: they downcast the loosely typed context, criteria and entity to
 * the concrete types and forward to the typed methods. Single-object lookup is built on getList
 * with a one-id criteria, because this proxy has no dedicated call for it.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Documents4SubsystemsHistorySearchCriteria;
import ru.branerix.ws.objects.vms.entities.Documents4SubsystemsHistory;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Клиентский прокси сервиса Documents4SubsystemsHistoryWS
 */
public class Documents4SubsystemsHistoryWSProxy
	implements UniversalListProxy
{
	/**
	 * Names the remote service; every call below sends it together with an operation name from the
	 * same namespace plus xsd/.
	 */
	public static final QName SERVICE_QNAME
		= new QName("http://ws.branerix.ru/business/vms/documents4subsystems/", "Documents4SubsystemsHistoryWS");

	/**
	 * Used by every remote call and set only in the constructor; it is never checked for null, so
	 * a null connection shows up as a NullPointerException on the first call.
	 */
	protected ServicesConnection con;
	/**
	 * Holds the criteria most recently built by _getSearchCriteriaTemplate; each call there
	 * replaces it with a new object.
	 */
	private Documents4SubsystemsHistorySearchCriteria searchCriteria;

	public Documents4SubsystemsHistoryWSProxy(ServicesConnection con)
	{
		this.con = con;
	}
	
	/**
	 * Fixes the list's element type in a concrete class, so its class literal can be passed to
	 * invoke as the expected result type, which a parameterized SearchResultList cannot supply.
	 */
	public static final class SearchResultListDocuments4SubsystemsHistory
		extends
			ru.branerix.ws.objects.SearchResultList<Documents4SubsystemsHistory>
	{
	}
	
     /**
     * Удалить объект
     */
    public void delete(
            final InvocationContext context,
            final Long id)
    {
        // Arguments travel in the order the remote operation declares them; null goes where the
        // value-returning calls pass the expected result class.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/documents4subsystems/xsd/", "delete"),
        	new Object[]{ context, id }, null);
    }
     /**
     * Сохранить объект
     */
    public Documents4SubsystemsHistory save(
            final InvocationContext context,
            final Documents4SubsystemsHistory entity)
    {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/documents4subsystems/xsd/", "save"),
        	new Object[]{ context, entity }, Documents4SubsystemsHistory.class);
        // Only the first reply element is used and extra elements are ignored; an element of
        // another type throws ClassCastException.
        return result == null || result.length == 0 ? null : (Documents4SubsystemsHistory) result[0];
    }
     /**
     * Стереть объект
     */
    public void erase(
            final InvocationContext context,
            final Long id)
    {
        // Same call shape as delete with only the operation name changed, so the client cannot
        // tell the two apart; what each does is decided by the service.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/documents4subsystems/xsd/", "erase"),
        	new Object[]{ context, id }, null);
    }
     /**
     * Получить общее число объектов
     */
    public Integer getCount(
            final InvocationContext context,
            final Documents4SubsystemsHistorySearchCriteria criteria)
    {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/documents4subsystems/xsd/", "getCount"),
        	new Object[]{ context, criteria }, Integer.class);
        // Null here means no reply, not a count of zero, so callers that unbox it must check
        // first.
        return result == null || result.length == 0 ? null : (Integer) result[0];
    }
     /**
     * Получить поисковый список объектов
     */
    public SearchResultListDocuments4SubsystemsHistory getList(
            final InvocationContext context,
            final Documents4SubsystemsHistorySearchCriteria criteria)
    {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/documents4subsystems/xsd/", "getList"),
        	new Object[]{ context, criteria }, SearchResultListDocuments4SubsystemsHistory.class);
        return result == null || result.length == 0 ? null : (SearchResultListDocuments4SubsystemsHistory) result[0];
    }
     /**
     * Получить индекс строки заданного объекта
     */
    public Integer getRowIndex(
            final InvocationContext context,
            final Documents4SubsystemsHistorySearchCriteria criteria,
            final Long objectId)
    {
        // Sends criteria and objectId in that order; the index is whatever the service reports,
        // and null if the reply is empty.
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/documents4subsystems/xsd/", "getRowIndex"),
        	new Object[]{ context, criteria, objectId }, Integer.class);
        return result == null || result.length == 0 ? null : (Integer) result[0];
    }

	// UniversalListProxy interface methods with type erasure
	
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate()
	{
		// Builds a new criteria on every call, so a template handed out earlier is never shared
		// with or changed by a later caller.
		searchCriteria = new Documents4SubsystemsHistorySearchCriteria();
		return searchCriteria;
	}
	
	@Override
	public java.lang.Long _universalGetId(Object object)
	{
		// Accepts only Documents4SubsystemsHistory; any other object throws ClassCastException and
		// null throws NullPointerException.
		return ((Documents4SubsystemsHistory) object).getId();
	}
	
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
	{
		// The cast through Object lets the compiler accept turning the interface-package
		// InvocationContext into the objects-package one; at run time it still throws
		// ClassCastException unless the context really is that class, and the criteria must be the
		// history-specific class.
		return getCount((ru.branerix.ws.objects.InvocationContext) (Object) context, (Documents4SubsystemsHistorySearchCriteria) criteria);
	}
	
	@Override
	public Integer _universalGetRowIndex(
		ru.branerix.ws.proxy.interfaces.InvocationContext context,
		ISearchCriteria criteria,
		java.lang.Long selectedId)
	{
		return getRowIndex((ru.branerix.ws.objects.InvocationContext) (Object) context, (Documents4SubsystemsHistorySearchCriteria) criteria, selectedId);
	}
	
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
	{
		return getList((ru.branerix.ws.objects.InvocationContext) (Object) context, (Documents4SubsystemsHistorySearchCriteria) criteria);
	}

	@Override
	public Documents4SubsystemsHistory _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId)
	{
		// The cast to CommonSearchCriteria reaches setCount and setIdList and relies on the
		// history criteria extending it; building the template also replaces the searchCriteria
		// field.
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		// Together with the id list this asks for one row matching one id: objectId 42 gives count
		// 1 and idList [42].
		_sc.setCount(1);
		_sc.setIdList(new Long[]{ objectId });
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		// A null or empty list means nothing came back for that id and yields null; otherwise the
		// first row is returned.
		return list == null || list.isEmpty() ? null : (Documents4SubsystemsHistory) list.getObjList()[0];
	}

	@Override
	public Object _universalSave(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Object entity)
	{
		// Forwards to save and returns its result, which is null when the reply is empty.
		return save((ru.branerix.ws.objects.InvocationContext) (Object) context, (Documents4SubsystemsHistory) entity);
	}
	
	@Override
	public void _universalDelete(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id)
	{
		delete((ru.branerix.ws.objects.InvocationContext) (Object) context, id);
	}

	@Override
	public void _universalErase(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id)
	{
		erase((ru.branerix.ws.objects.InvocationContext) (Object) context, id);
	}
}
