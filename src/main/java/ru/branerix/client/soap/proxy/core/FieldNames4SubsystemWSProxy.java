package ru.branerix.client.soap.proxy.core;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.FieldNames4SubsystemSearchCriteria;
import ru.branerix.ws.objects.core.entities.FieldNames4Subsystem;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
* SOAP-прокси для служб
* <ul>
* 	<li>declaration "FieldNames4SubsystemWSI"
* 	<ul>
* 		<li>generic-entity {@link ru.branerix.ws.objects.core.entities.FieldNames4Subsystem FieldNames4Subsystem}
* 		<li>search-criteria {@link ru.branerix.ws.objects.core.FieldNames4SubsystemSearchCriteria FieldNames4SubsystemSearchCriteria}
* 	</ul>
* </ul>
*/
public class FieldNames4SubsystemWSProxy implements UniversalListProxy {

    /**
     * Operations use the ".../ui/fieldnames4subsystem/xsd/" namespace while the service itself is
     * named in ".../ui/".
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/core/ui/", "FieldNames4SubsystemWS");

    /**
     * Shared connection that performs every SOAP call; this proxy only stores it.
     */
    protected ServicesConnection con;

    /**
     * The template field is typed as FieldNames4SubsystemSearchCriteria, and each new template
     * replaces the previous one.
     */
    private FieldNames4SubsystemSearchCriteria searchCriteria;

    public FieldNames4SubsystemWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Non-generic subclass so the connection has a concrete Class to deserialise the list result
     * into.
     */
    public static final class SearchResultListFieldNames4Subsystem extends SearchResultList<FieldNames4Subsystem> {}

    public void delete(InvocationContext icontext, Long id) {
        this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/ui/fieldnames4subsystem/xsd/", "delete"), 
        		new Object[]{icontext, id}, null);
    }

    /**
     * Returns the first reply value, or null when the reply is null or empty.
     */
    public FieldNames4Subsystem save(InvocationContext icontext, FieldNames4Subsystem entity) {
        Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/ui/fieldnames4subsystem/xsd/", "save"), 
        		new Object[]{icontext, entity}, FieldNames4Subsystem.class);
        if (result != null && result.length != 0) return (FieldNames4Subsystem)result[0];
        return null;
    }

    public void erase(InvocationContext icontext, Long id) {
        this.con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/ui/fieldnames4subsystem/xsd/", "erase"), 
        		new Object[]{icontext, id}, null);
    }

    /**
     * Null means no value came back; it is not the same as a count of zero.
     */
    public Integer getCount(InvocationContext icontext, FieldNames4SubsystemSearchCriteria searchCriteria) {
        Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/ui/fieldnames4subsystem/xsd/", "getCount"), 
        		new Object[]{icontext, searchCriteria}, Integer.class);
        if (result != null && result.length != 0) return (Integer)result[0];
        return null;
    }

    /**
     * Typed list of FieldNames4Subsystem; null when the reply holds no value.
     */
    public SearchResultListFieldNames4Subsystem getList(InvocationContext icontext, FieldNames4SubsystemSearchCriteria searchCriteria) {
        Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/ui/fieldnames4subsystem/xsd/", "getList"), 
        		new Object[]{icontext, searchCriteria}, SearchResultListFieldNames4Subsystem.class);
        if (result != null && result.length != 0) return (SearchResultListFieldNames4Subsystem)result[0];
        return null;
    }

    /**
     * Argument order context, criteria, id must match the operation's parameters.
     */
    public Integer getRowIndex(InvocationContext icontext, FieldNames4SubsystemSearchCriteria searchCriteria, Long id) {
        Object[] result = this.con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/core/ui/fieldnames4subsystem/xsd/", "getRowIndex"), 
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
        // The template returned here is a FieldNames4SubsystemSearchCriteria, as the count and row-index
        // wrappers cast their criteria to FieldNames4SubsystemSearchCriteria.
        searchCriteria = new FieldNames4SubsystemSearchCriteria();
        return searchCriteria;
	}

    /**
     * Gets the identifier (primary key value) of the specified entity.
     * @param entity The instance of an entity.
     * @return The identifier (primary key value) of the specified instance.
     */
	@Override
	public Long _universalGetId(Object entity) {
		// ClassCastException for non-FieldNames4Subsystem input; NullPointerException for null.
		return ((FieldNames4Subsystem)entity).getId();
	}

    /**
     * General method for call {@link #getCount(InvocationContext, FieldNames4SubsystemSearchCriteria)}
     * @param icontext The invocation context.
     * @param searchCriteria The "view" search criterias.
     * @return The result count.
     */
	@Override
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext icontext, ISearchCriteria searchCriteria) {
		// The cast fails with ClassCastException unless the criteria really are
		// FieldNames4SubsystemSearchCriteria.
		return getCount((InvocationContext) icontext, (FieldNames4SubsystemSearchCriteria)searchCriteria);
	}

    /**
     * General method for call {@link #getRowIndex(InvocationContext, FieldNames4SubsystemSearchCriteria, Long)}
     * @param icontext The invocation context.
     * @param searchCriteria The "view" search criterias.
     * @param id The identifier of the entry being searched.
     * @return The index of the found element in this "view".
     */
	@Override
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext icontext, ISearchCriteria searchCriteria, Long id) {
		return getRowIndex((InvocationContext) icontext, (FieldNames4SubsystemSearchCriteria)searchCriteria, id);
	}

    /**
     * General method for call load records method
     * @param icontext The invocation context.
     * @param searchCriteria The "view" search criterias.
     * @return The search result.
     * @throws ru.branerix.ws.proxy.UniversalProxyException Always, as the service has no {@link ru.branerix.ws.proxy.annotation.LoadListMethod} method.
     */
	@Override
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext icontext, ISearchCriteria searchCriteria) {
		// Throws on every call; any generic caller that loads lists through this proxy gets
		// UniversalProxyException.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.LoadListMethod() in ru.branerix.ws.business.core.ui.FieldNames4SubsystemWSI");
	}

    /**
     * Loads the single instance of an entity with the specified identifier (primary key value).
     * @param icontext The invocation context.
     * @param id The identifier (primary key value) of the specified instance.
     * @return The instance of domain entity.
     */
	@Override
	public FieldNames4Subsystem _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext icontext, Long id) {
        // Builds an id filter as in the other proxies, but the load below always throws, so this
        // method never returns normally.
        CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[] {id});
        // Throws UniversalProxyException from _universalLoadList, so the null checks that follow
        // are never reached.
        SearchResultList list = (SearchResultList)_universalLoadList(icontext, _sc);
        if (list != null && !list.isEmpty())
            return (FieldNames4Subsystem)list.getObjList()[0];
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
     * General method for call {@link #save(InvocationContext, FieldNames4Subsystem)}
     * @param icontext The invocation context.
     * @param entity An instance of an entity.
     * @return The saved instance.
     */
	@Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext icontext, Object entity) {
		// Returns the saved copy from the server rather than the argument passed in.
		return save((InvocationContext) icontext, (FieldNames4Subsystem)entity);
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
