/*
 * Client proxy that maps typed Java calls onto operations of the Documents4SubsystemsWS service
 * through a ServicesConnection. Each typed method names one remote operation, sends its arguments
 * as an Object array in declared order, and returns the first element of the reply or null when
 * there is none. The UniversalListProxy methods cast the generic context, criteria and entity to
 * the concrete types and forward to those typed methods. Unlike the list-based lookup in the
 * history and driver proxies, single-object lookup here calls the service's own getCurrentObject
 * operation.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Documents4SubsystemsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Documents4Subsystems;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Клиентский прокси сервиса Documents4SubsystemsWS
 */
public class Documents4SubsystemsWSProxy
	implements UniversalListProxy
{
	/**
	 * Shares its namespace with the history service above but has a different local name, so the
	 * two proxies reach different services.
	 */
	public static final QName SERVICE_QNAME
		= new QName("http://ws.branerix.ru/business/vms/documents4subsystems/", "Documents4SubsystemsWS");

	/**
	 * Set only in the constructor and used by every call; nothing here checks it for null.
	 */
	protected ServicesConnection con;
	/**
	 * Replaced with a new criteria object on each _getSearchCriteriaTemplate call.
	 */
	private Documents4SubsystemsSearchCriteria searchCriteria;

	public Documents4SubsystemsWSProxy(ServicesConnection con)
	{
		this.con = con;
	}
	
	/**
	 * A concrete subclass gives invoke a class literal that carries the element type, which
	 * SearchResultList<Documents4Subsystems> cannot have.
	 */
	public static final class SearchResultListDocuments4Subsystems
		extends
			ru.branerix.ws.objects.SearchResultList<Documents4Subsystems>
	{
	}
	
     /**
     * Удалить объект
     */
    public void delete(
            final InvocationContext context,
            final Long id)
    {
        // Uses invokeVoid with null in the result-type slot, since delete sends back no value.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/documents4subsystems/xsd/", "delete"),
        	new Object[]{ context, id }, null);
    }
     /**
     * Сохранить объект
     */
    public Documents4Subsystems save(
            final InvocationContext context,
            final Documents4Subsystems entity)
    {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/documents4subsystems/xsd/", "save"),
        	new Object[]{ context, entity }, Documents4Subsystems.class);
        // Returns the first reply element cast to the entity type; a null or empty reply gives
        // null, and a wrong type throws ClassCastException.
        return result == null || result.length == 0 ? null : (Documents4Subsystems) result[0];
    }
     /**
     * Стереть объект
     */
    public void erase(
            final InvocationContext context,
            final Long id)
    {
        // Identical to delete apart from the operation name; the difference between the two lies
        // entirely on the service side.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/documents4subsystems/xsd/", "erase"),
        	new Object[]{ context, id }, null);
    }
     /**
     * Получить общее число объектов
     */
    public Integer getCount(
            final InvocationContext context,
            final Documents4SubsystemsSearchCriteria criteria)
    {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/documents4subsystems/xsd/", "getCount"),
        	new Object[]{ context, criteria }, Integer.class);
        // A null return means an empty reply, not zero, and must be checked before unboxing.
        return result == null || result.length == 0 ? null : (Integer) result[0];
    }
     /**
     * Получить заданный объект
     */
    public Documents4Subsystems getCurrentObject(
            final InvocationContext context,
            final Long objectId)
    {
        // Asks the service directly for one object by id instead of filtering a list, so no
        // criteria object is built.
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/documents4subsystems/xsd/", "getCurrentObject"),
        	new Object[]{ context, objectId }, Documents4Subsystems.class);
        // Null when the reply is null or empty, which callers see the same way as an unknown id.
        return result == null || result.length == 0 ? null : (Documents4Subsystems) result[0];
    }
     /**
     * Получить поисковый список объектов
     */
    public SearchResultListDocuments4Subsystems getList(
            final InvocationContext context,
            final Documents4SubsystemsSearchCriteria criteria)
    {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/documents4subsystems/xsd/", "getList"),
        	new Object[]{ context, criteria }, SearchResultListDocuments4Subsystems.class);
        // The reply is expected to be the subclass declared above; another type in the first slot
        // throws ClassCastException.
        return result == null || result.length == 0 ? null : (SearchResultListDocuments4Subsystems) result[0];
    }
     /**
     * Получить индекс строки заданного объекта
     */
    public Integer getRowIndex(
            final InvocationContext context,
            final Documents4SubsystemsSearchCriteria criteria,
            final Long objectId)
    {
        // objectId goes after the criteria, matching the three-parameter order of the remote
        // operation.
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/documents4subsystems/xsd/", "getRowIndex"),
        	new Object[]{ context, criteria, objectId }, Integer.class);
        return result == null || result.length == 0 ? null : (Integer) result[0];
    }

	// UniversalListProxy interface methods with type erasure
	
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate()
	{
		// A fresh object per call keeps templates given to different callers independent.
		searchCriteria = new Documents4SubsystemsSearchCriteria();
		return searchCriteria;
	}
	
	@Override
	public java.lang.Long _universalGetId(Object object)
	{
		// Only Documents4Subsystems instances are accepted; others throw ClassCastException, null
		// throws NullPointerException.
		return ((Documents4Subsystems) object).getId();
	}
	
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
	{
		// The cast through Object lets the compiler accept converting between the two
		// InvocationContext types; at run time the context must be the objects-package class or a
		// ClassCastException follows.
		return getCount((ru.branerix.ws.objects.InvocationContext) (Object) context, (Documents4SubsystemsSearchCriteria) criteria);
	}
	
	@Override
	public Integer _universalGetRowIndex(
		ru.branerix.ws.proxy.interfaces.InvocationContext context,
		ISearchCriteria criteria,
		java.lang.Long selectedId)
	{
		return getRowIndex((ru.branerix.ws.objects.InvocationContext) (Object) context, (Documents4SubsystemsSearchCriteria) criteria, selectedId);
	}
	
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
	{
		// The returned subclass satisfies ISearchResultList through SearchResultList, so no
		// conversion is needed.
		return getList((ru.branerix.ws.objects.InvocationContext) (Object) context, (Documents4SubsystemsSearchCriteria) criteria);
	}

	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId)
	{
		// Delegates to getCurrentObject rather than building a one-id list query as the other
		// proxies do.
		return getCurrentObject((ru.branerix.ws.objects.InvocationContext) (Object) context, objectId);
	}

	@Override
	public Object _universalSave(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Object entity)
	{
		// The entity must be a Documents4Subsystems or the cast throws ClassCastException before
		// any remote call.
		return save((ru.branerix.ws.objects.InvocationContext) (Object) context, (Documents4Subsystems) entity);
	}
	
	@Override
	public void _universalDelete(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id)
	{
		delete((ru.branerix.ws.objects.InvocationContext) (Object) context, id);
	}

	@Override
	public void _universalErase(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id)
	{
		// Like the other wrappers, only the context needs casting; the id is passed through
		// unchanged.
		erase((ru.branerix.ws.objects.InvocationContext) (Object) context, id);
	}
}
