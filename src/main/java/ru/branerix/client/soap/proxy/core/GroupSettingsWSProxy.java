package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.core.entities.GroupSettings;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * SOAP proxy for the "GroupSettingsWS" service, with GroupSettings as the entity and
 * DirectoriesSearchCriteria as the search criteria.
 */
public class GroupSettingsWSProxy implements UniversalListProxy {

    /**
     * Service name for GroupSettingsWS; the operation QNames below are sent under the
     * ".../directories/groupsettings/xsd/" namespace.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/core/directories/groupsettings/", "GroupSettingsWS");

    /**
     * Shared connection that performs every SOAP call; its lifecycle belongs to the caller.
     */
    protected ServicesConnection con;

    /**
     * The last template created; each call to _getSearchCriteriaTemplate replaces it.
     */
    private DirectoriesSearchCriteria searchCriteria;

    public GroupSettingsWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Non-generic subclass so the list result has a concrete runtime Class to deserialise into.
     */
    public static final class SearchResultListGroupSettings extends SearchResultList<GroupSettings> {}

    public void delete(InvocationContext icontext, Long id) {
        this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/directories/groupsettings/xsd/", "delete"), 
        		new Object[]{icontext, id}, null);
    }

    /**
     * Returns the first reply value, or null when the reply is null or empty.
     */
    public GroupSettings save(InvocationContext icontext, GroupSettings entity) {
        Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/directories/groupsettings/xsd/", "save"), 
        		new Object[]{icontext, entity}, GroupSettings.class);
        if (result != null && result.length != 0) return (GroupSettings)result[0];
        return null;
    }

    public void erase(InvocationContext icontext, Long id) {
        this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/directories/groupsettings/xsd/", "erase"), 
        		new Object[]{icontext, id}, null);
    }

    /**
     * Null when the reply is empty; callers must check before unboxing.
     */
    public Integer getCount(InvocationContext icontext, DirectoriesSearchCriteria searchCriteria) {
        Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/directories/groupsettings/xsd/", "getCount"), 
        		new Object[]{icontext, searchCriteria}, Integer.class);
        if (result != null && result.length != 0) return (Integer)result[0];
        return null;
    }

    /**
     * Backs _universalLoadList and so also single-object loading by id.
     */
    public SearchResultListGroupSettings getList(InvocationContext icontext, DirectoriesSearchCriteria searchCriteria) {
        Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/directories/groupsettings/xsd/", "getList"), 
        		new Object[]{icontext, searchCriteria}, SearchResultListGroupSettings.class);
        if (result != null && result.length != 0) return (SearchResultListGroupSettings)result[0];
        return null;
    }

    public Integer getRowIndex(InvocationContext icontext, DirectoriesSearchCriteria searchCriteria, Long id) {
        Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/directories/groupsettings/xsd/", "getRowIndex"), 
        		new Object[]{icontext, searchCriteria, id}, Integer.class);
        if (result != null && result.length != 0) return (Integer)result[0];
        return null;
    }

    /**
     * Creates a new template of search criteria.
     * @return The template of search criteria, used for pass a record filter to {@link ru.branerix.ws.proxy.UniversalListProxy} methods.
     */
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
        // Matches the criteria type that getCount, getList and getRowIndex expect, so the
        // universal casts succeed.
        searchCriteria = new DirectoriesSearchCriteria();
        return searchCriteria;
	}

    /**
     * Gets the identifier (primary key value) of the specified entity.
     * @param entity The instance of an entity.
     * @return The identifier (primary key value) of the specified instance.
     */
	@Override
	public Long _universalGetId(Object entity) {
		// ClassCastException for other types; NullPointerException for null.
		return ((GroupSettings)entity).getId();
	}

    /**
     * General method for call {@link #getCount(InvocationContext, DirectoriesSearchCriteria)}
     * @param icontext The invocation context.
     * @param searchCriteria The "view" search criterias.
     * @return The result count.
     */
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext icontext, ISearchCriteria searchCriteria) {
		return getCount((InvocationContext) icontext, (DirectoriesSearchCriteria)searchCriteria);
	}

    /**
     * General method for call {@link #getRowIndex(InvocationContext, DirectoriesSearchCriteria, Long)}
     * @param icontext The invocation context.
     * @param searchCriteria The "view" search criterias.
     * @param id The identifier of the entry being searched.
     * @return The index of the found element in this "view".
     */
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext icontext, ISearchCriteria searchCriteria, Long id) {
		return getRowIndex((InvocationContext) icontext, (DirectoriesSearchCriteria)searchCriteria, id);
	}

    /**
     * General method for call load records method
     * @param icontext The invocation context.
     * @param searchCriteria The "view" search criterias.
     * @return The search result.
     */
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext icontext, ISearchCriteria searchCriteria) {
		// Uses getList, the only list operation this service exposes.
		return getList((InvocationContext) icontext, (DirectoriesSearchCriteria)searchCriteria);
	}

    /**
     * Loads the single instance of an entity with the specified identifier (primary key value).
     * @param icontext The invocation context.
     * @param id The identifier (primary key value) of the specified instance.
     * @return The instance of domain entity.
     */
	@Override
	public GroupSettings _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext icontext, Long id) {
        // Requires DirectoriesSearchCriteria to extend CommonSearchCriteria so count and id list
        // can be set.
        CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
        // Count 1 and a one-element id list restrict the load to the requested row.
        _sc.setCount(1);
        _sc.setIdList(new Long[] {id});
        // A null or empty result gives null, meaning no row with this id was found.
        SearchResultList list = (SearchResultList)_universalLoadList(icontext, _sc);
        if (list != null && !list.isEmpty())
            return (GroupSettings)list.getObjList()[0];
        return null;
	}

	/**
     * General method for call {@link #erase(InvocationContext, Long)}
     * @param icontext The invocation context.
     * @param id The identifier (primary key value) of the specific instence.
     */
	@Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext icontext, Long id) {
		erase((InvocationContext) icontext, id);
	}

    /**
     * General method for call {@link #save(InvocationContext, GroupSettings)}
     * @param icontext The invocation context.
     * @param entity An instance of an entity.
     * @return The saved instance.
     */
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext icontext, Object entity) {
		// Returns the server's copy, which may differ from the argument, for example by a
		// generated id.
		return save((InvocationContext) icontext, (GroupSettings)entity);
	}

    /**
     * General method for call {@link #delete(InvocationContext, Long)}
     * @param icontext The invocation context.
     * @param id The identifier (primary key value) of the specific instence.
     */
	@Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext icontext, Long id) {
		delete((InvocationContext) icontext, id);
	}

}
