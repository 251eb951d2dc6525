/*
 * Client proxy that maps typed Java calls onto operations of the DriverExcludedDayWS service
 * through a ServicesConnection. Each typed method sends its arguments as an Object array to an
 * operation in the service namespace with xsd/ appended and returns the first reply element, or
 * null when the reply is null or empty. The UniversalListProxy methods downcast generic arguments
 * and forward to these typed methods. Fetching one object runs getList with a criteria limited to
 * one row and one id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.DriverExcludedDaySearchCriteria;
import ru.branerix.ws.objects.vms.entities.DriverExcludedDay;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Клиентский прокси сервиса DriverExcludedDayWS
 */
public class DriverExcludedDayWSProxy
	implements UniversalListProxy
{
	/**
	 * Names the remote service; the operation QNames below use the same namespace with xsd/ added.
	 */
	public static final QName SERVICE_QNAME
		= new QName("http://ws.branerix.ru/business/vms/driver/excludedday/", "DriverExcludedDayWS");

	/**
	 * Assigned once in the constructor and used by every remote call, with no null check.
	 */
	protected ServicesConnection con;
	/**
	 * Overwritten with a new criteria object whenever _getSearchCriteriaTemplate runs.
	 */
	private DriverExcludedDaySearchCriteria searchCriteria;

	public DriverExcludedDayWSProxy(ServicesConnection con)
	{
		this.con = con;
	}
	
	/**
	 * Gives invoke a concrete class bound to DriverExcludedDay, since a parameterized type has no
	 * class literal of its own.
	 */
	public static final class SearchResultListDriverExcludedDay
		extends
			ru.branerix.ws.objects.SearchResultList<DriverExcludedDay>
	{
	}
	
     /**
     * Удалить объект
     */
    public void delete(
            final InvocationContext context,
            final Long id)
    {
        // null takes the place of the result class, as delete returns no value.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/driver/excludedday/xsd/", "delete"),
        	new Object[]{ context, id }, null);
    }
     /**
     * Сохранить объект
     */
    public DriverExcludedDay save(
            final InvocationContext context,
            final DriverExcludedDay entity)
    {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/driver/excludedday/xsd/", "save"),
        	new Object[]{ context, entity }, DriverExcludedDay.class);
        // Uses only the first element of the reply; an empty or null reply gives null.
        return result == null || result.length == 0 ? null : (DriverExcludedDay) result[0];
    }
     /**
     * Стереть объект
     */
    public void erase(
            final InvocationContext context,
            final Long id)
    {
        // Differs from delete only in the operation it names; the service alone decides what each
        // does.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/driver/excludedday/xsd/", "erase"),
        	new Object[]{ context, id }, null);
    }
     /**
     * Получить общее число объектов
     */
    public Integer getCount(
            final InvocationContext context,
            final DriverExcludedDaySearchCriteria criteria)
    {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/driver/excludedday/xsd/", "getCount"),
        	new Object[]{ context, criteria }, Integer.class);
        // Null means an empty reply rather than zero and must be checked before unboxing.
        return result == null || result.length == 0 ? null : (Integer) result[0];
    }
     /**
     * Получить поисковый список объектов
     */
    public SearchResultListDriverExcludedDay getList(
            final InvocationContext context,
            final DriverExcludedDaySearchCriteria criteria)
    {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/driver/excludedday/xsd/", "getList"),
        	new Object[]{ context, criteria }, SearchResultListDriverExcludedDay.class);
        // The first reply element must be the subclass above, otherwise the cast throws
        // ClassCastException.
        return result == null || result.length == 0 ? null : (SearchResultListDriverExcludedDay) result[0];
    }
     /**
     * Получить индекс строки заданного объекта
     */
    public Integer getRowIndex(
            final InvocationContext context,
            final DriverExcludedDaySearchCriteria criteria,
            final Long objectId)
    {
        // Sends criteria then objectId, the order the remote operation expects.
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/driver/excludedday/xsd/", "getRowIndex"),
        	new Object[]{ context, criteria, objectId }, Integer.class);
        return result == null || result.length == 0 ? null : (Integer) result[0];
    }

	// UniversalListProxy interface methods with type erasure
	
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate()
	{
		// Each call builds a new criteria, so callers never share one template object.
		searchCriteria = new DriverExcludedDaySearchCriteria();
		return searchCriteria;
	}
	
	@Override
	public java.lang.Long _universalGetId(Object object)
	{
		// Throws ClassCastException for anything that is not a DriverExcludedDay, and
		// NullPointerException for null.
		return ((DriverExcludedDay) object).getId();
	}
	
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
	{
		// Casting through Object lets the compiler accept the switch between the two
		// InvocationContext types; at run time the context must really be the objects-package
		// class.
		return getCount((ru.branerix.ws.objects.InvocationContext) (Object) context, (DriverExcludedDaySearchCriteria) criteria);
	}
	
	@Override
	public Integer _universalGetRowIndex(
		ru.branerix.ws.proxy.interfaces.InvocationContext context,
		ISearchCriteria criteria,
		java.lang.Long selectedId)
	{
		// The criteria must be a DriverExcludedDaySearchCriteria or the cast fails before any
		// remote call.
		return getRowIndex((ru.branerix.ws.objects.InvocationContext) (Object) context, (DriverExcludedDaySearchCriteria) criteria, selectedId);
	}
	
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
	{
		return getList((ru.branerix.ws.objects.InvocationContext) (Object) context, (DriverExcludedDaySearchCriteria) criteria);
	}

	@Override
	public DriverExcludedDay _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId)
	{
		// Relies on DriverExcludedDaySearchCriteria extending CommonSearchCriteria to reach
		// setCount and setIdList; this also replaces the searchCriteria field.
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		// One row and one id: objectId 7 gives count 1 and idList [7].
		_sc.setCount(1);
		_sc.setIdList(new Long[]{ objectId });
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		// A null or empty list yields null; otherwise the first row is cast to DriverExcludedDay.
		return list == null || list.isEmpty() ? null : (DriverExcludedDay) list.getObjList()[0];
	}

	@Override
	public Object _universalSave(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Object entity)
	{
		// Returns save's result, null when the reply is empty.
		return save((ru.branerix.ws.objects.InvocationContext) (Object) context, (DriverExcludedDay) entity);
	}
	
	@Override
	public void _universalDelete(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id)
	{
		// Only the context is cast; the id passes through unchanged.
		delete((ru.branerix.ws.objects.InvocationContext) (Object) context, id);
	}

	@Override
	public void _universalErase(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id)
	{
		erase((ru.branerix.ws.objects.InvocationContext) (Object) context, id);
	}
}
