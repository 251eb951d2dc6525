/*
 * Read-only client proxy for the DriverScheduleWorkDayUIWS service: it offers count, list and
 * row-index calls through a ServicesConnection, each returning the first reply element or null.
 * The UniversalListProxy wrappers cast generic arguments to DriverScheduleWorkDaySearchCriteria
 * and forward to those calls, while the entity type returned is DriverScheduleWorkDayUI.
 * Single-object lookup runs getList with a one-id criteria. Save, delete and erase through the
 * universal interface always throw UniversalProxyException.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.DriverScheduleWorkDaySearchCriteria;
import ru.branerix.ws.objects.vms.DriverScheduleWorkDayUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Клиентский прокси сервиса DriverScheduleWorkDayUIWS (только чтение)
 */
public class DriverScheduleWorkDayUIWSProxy
	implements UniversalListProxy
{
	/**
	 * Its namespace differs from the other proxies, and the operation QNames add xsd/ to it.
	 */
	public static final QName SERVICE_QNAME
		= new QName("http://ws.branerix.ru/business/vms/driver/schedule/ui/", "DriverScheduleWorkDayUIWS");

	/**
	 * Set once in the constructor and used by each remote call without a null check.
	 */
	protected ServicesConnection con;
	/**
	 * Note the criteria type is DriverScheduleWorkDaySearchCriteria, not one named after the UI
	 * entity.
	 */
	private DriverScheduleWorkDaySearchCriteria searchCriteria;

	public DriverScheduleWorkDayUIWSProxy(ServicesConnection con)
	{
		this.con = con;
	}
	
	/**
	 * Concrete subclass so invoke gets a class literal bound to DriverScheduleWorkDayUI rows.
	 */
	public static final class SearchResultListDriverScheduleWorkDayUI
		extends
			ru.branerix.ws.objects.SearchResultList<DriverScheduleWorkDayUI>
	{
	}
	
     /**
     * Получить общее число объектов
     */
    public Integer getCount(
            final InvocationContext context,
            final DriverScheduleWorkDaySearchCriteria criteria)
    {
        // Sends context and criteria; a null reply becomes null, which is not the same as zero.
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/driver/schedule/ui/xsd/", "getCount"),
        	new Object[]{ context, criteria }, Integer.class);
        return result == null || result.length == 0 ? null : (Integer) result[0];
    }
     /**
     * Получить поисковый список объектов
     */
    public SearchResultListDriverScheduleWorkDayUI getList(
            final InvocationContext context,
            final DriverScheduleWorkDaySearchCriteria criteria)
    {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/driver/schedule/ui/xsd/", "getList"),
        	new Object[]{ context, criteria }, SearchResultListDriverScheduleWorkDayUI.class);
        // Takes the first reply element only; a null or empty reply gives null.
        return result == null || result.length == 0 ? null : (SearchResultListDriverScheduleWorkDayUI) result[0];
    }
     /**
     * Получить индекс строки заданного объекта
     */
    public Integer getRowIndex(
            final InvocationContext context,
            final DriverScheduleWorkDaySearchCriteria criteria,
            final Long objectId)
    {
        // Passes objectId after the criteria, the order the remote operation declares.
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/driver/schedule/ui/xsd/", "getRowIndex"),
        	new Object[]{ context, criteria, objectId }, Integer.class);
        return result == null || result.length == 0 ? null : (Integer) result[0];
    }

	// UniversalListProxy interface methods with type erasure
	
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate()
	{
		// A new criteria per call, so earlier templates stay unchanged.
		searchCriteria = new DriverScheduleWorkDaySearchCriteria();
		return searchCriteria;
	}
	
	@Override
	public java.lang.Long _universalGetId(Object object)
	{
		// Only DriverScheduleWorkDayUI objects are accepted; others throw ClassCastException.
		return ((DriverScheduleWorkDayUI) object).getId();
	}
	
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
	{
		// The cast through Object lets the compiler accept changing InvocationContext types; at
		// run time the context must be the objects-package class.
		return getCount((ru.branerix.ws.objects.InvocationContext) (Object) context, (DriverScheduleWorkDaySearchCriteria) criteria);
	}
	
	@Override
	public Integer _universalGetRowIndex(
		ru.branerix.ws.proxy.interfaces.InvocationContext context,
		ISearchCriteria criteria,
		java.lang.Long selectedId)
	{
		return getRowIndex((ru.branerix.ws.objects.InvocationContext) (Object) context, (DriverScheduleWorkDaySearchCriteria) criteria, selectedId);
	}
	
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
	{
		return getList((ru.branerix.ws.objects.InvocationContext) (Object) context, (DriverScheduleWorkDaySearchCriteria) criteria);
	}

	@Override
	public DriverScheduleWorkDayUI _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId)
	{
		// Needs DriverScheduleWorkDaySearchCriteria to extend CommonSearchCriteria for setCount
		// and setIdList; this call also replaces the searchCriteria field.
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
		_sc.setCount(1);
		// With count 1 this asks for the single row with that id, e.g. objectId 15 gives idList
		// [15].
		_sc.setIdList(new Long[]{ objectId });
		SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
		// Null or empty list gives null; otherwise the first row is cast to the UI type.
		return list == null || list.isEmpty() ? null : (DriverScheduleWorkDayUI) list.getObjList()[0];
	}

	@Override
	public Object _universalSave(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Object entity)
	{
		// No remote call is made; any generic save attempt fails at once with
		// UniversalProxyException.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod()"
			+ " in ru.branerix.ws.business.vms.driver.schedule.DriverScheduleWorkDayUIWSI");
	}
	
	@Override
	public void _universalDelete(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id)
	{
		// Delete is refused in the same way, so generic callers must expect this exception for
		// this proxy.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod()"
			+ " in ru.branerix.ws.business.vms.driver.schedule.DriverScheduleWorkDayUIWSI");
	}

	@Override
	public void _universalErase(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id)
	{
		// Erase also throws right away, leaving only the read operations usable through the
		// universal interface.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod()"
			+ " in ru.branerix.ws.business.vms.driver.schedule.DriverScheduleWorkDayUIWSI");
	}
}
