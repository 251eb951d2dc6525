/*
 * Client proxy for a remote SOAP service handling UIModule2Subsystem entities. Each typed method
 * sends its arguments as an Object array through the ServicesConnection and returns the first
 * element of the reply, or null if the reply is null or empty. The underscore methods implement
 * UniversalListProxy by casting generic context, criteria and entity arguments to concrete types
 * and forwarding them. A single record is loaded by building a one-id criteria from the template
 * and running getList, which also replaces the searchCriteria field.
 */
package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.UIModule2SubsystemSearchCriteria;
import ru.branerix.ws.objects.core.entities.UIModule2Subsystem;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings("unchecked")
public class UIModule2SubsystemWSProxy implements UniversalListProxy
{
	/**
	 * The operation QNames do not share this namespace; they carry an extra module2subsystem path
	 * segment. They cannot be derived from SERVICE_QNAME and must be edited in each method.
	 */
	public final static QName SERVICE_QNAME =
		new QName("http://ws.provider.example/business/core/ui/", "UIModule2SubsystemWS");

	protected ServicesConnection con;

	public UIModule2SubsystemWSProxy(ServicesConnection con)
	{
		this.con = con;
	}

	/**
	 * A class literal cannot take a type argument, so this empty subclass gives invoke a concrete
	 * result type with UIModule2Subsystem as its elements.
	 */
	public final static class SearchResultListUIModule2Subsystem extends SearchResultList<UIModule2Subsystem> {}

	public void delete(InvocationContext context, Long id)
	{
		// A null result type is passed because nothing is returned; erase has the same shape under
		// another operation name.
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.provider.example/business/core/ui/module2subsystem/xsd/", "delete"), new Object[] {context, id}, null);
	}

	public UIModule2Subsystem save(InvocationContext context, UIModule2Subsystem entity)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.provider.example/business/core/ui/module2subsystem/xsd/", "save"), new Object[] {context, entity}, UIModule2Subsystem.class);
		// A null or empty reply becomes null instead of failing, and only the first element is
		// used.
		return (result == null || result.length == 0) ? null : (UIModule2Subsystem) result[0];
	}

	public void erase(InvocationContext context, Long id)
	{
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.provider.example/business/core/ui/module2subsystem/xsd/", "erase"), new Object[] {context, id}, null);
	}

	public Integer getCount(InvocationContext context, UIModule2SubsystemSearchCriteria criteria)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.provider.example/business/core/ui/module2subsystem/xsd/", "getCount"), new Object[] {context, criteria}, Integer.class);
		return (result == null || result.length == 0) ? null : (Integer) result[0];
	}

	public SearchResultListUIModule2Subsystem getList(InvocationContext context, UIModule2SubsystemSearchCriteria criteria)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.provider.example/business/core/ui/module2subsystem/xsd/", "getList"), new Object[] {context, criteria}, SearchResultListUIModule2Subsystem.class);
		return (result == null || result.length == 0) ? null : (SearchResultListUIModule2Subsystem) result[0];
	}

	public Integer getRowIndex(InvocationContext context, UIModule2SubsystemSearchCriteria criteria, Long id)
	{
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.provider.example/business/core/ui/module2subsystem/xsd/", "getRowIndex"), new Object[] {context, criteria, id}, Integer.class);
		// Context, criteria and id go out in that order; with no reply the index is null, not
		// zero.
		return (result == null || result.length == 0) ? null : (Integer) result[0];
	}

    // UniversalListProxy implementation

	private UIModule2SubsystemSearchCriteria searchCriteria;

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate()
    {
        // Each call returns a new criteria object, so callers never share one, and the field holds
        // only the latest.
        searchCriteria = new UIModule2SubsystemSearchCriteria();
        return searchCriteria;
    }

    @Override
    public Long _universalGetId(Object object)
    {
        // A null object passes the cast and then throws NullPointerException.
        return ((UIModule2Subsystem) object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
    {
        // Any InvocationContext or criteria implementation other than the concrete types throws
        // ClassCastException.
        return getCount((InvocationContext) context, (UIModule2SubsystemSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id)
    {
        return getRowIndex((InvocationContext) context, (UIModule2SubsystemSearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
    {
        return getList((InvocationContext) context, (UIModule2SubsystemSearchCriteria) criteria);
    }

    @Override
    public UIModule2Subsystem _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
    {
        // This cast requires UIModule2SubsystemSearchCriteria to be a CommonSearchCriteria.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        // For id 15 the request holds count 1 and id list [15], so getList is asked for just that
        // record.
        _sc.setCount(1);
        _sc.setIdList(new Long[] {id});
        SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
        // A null or empty list gives null; otherwise the first array element is returned.
        return (list == null || list.isEmpty()) ? null : (UIModule2Subsystem) list.getObjList()[0];
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
    {
        erase((InvocationContext) context, id);
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity)
    {
        // A wrong entity type fails at this cast before any remote call is made.
        return save((InvocationContext) context, (UIModule2Subsystem) entity);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
    {
        delete((InvocationContext) context, id);
    }
}
