/*
 * Client-side proxy for one remote SOAP directory service. Each typed method builds an operation
 * QName in the service's xsd namespace, packs the invocation context and its arguments into an
 * Object array, and passes them to the ServicesConnection given to the constructor. It then
 * unwraps the first element of the reply. The underscore methods implement UniversalListProxy by
 * casting the interface-level context, criteria and entity to the concrete classes and delegating
 * to the typed methods. _universalGetCurrentObject chains the template and list calls to fetch one
 * record by id.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.entities.DisabledPersonKind;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class DisabledPersonKindWSProxy implements UniversalListProxy {

	/**
	 * Qualified name of the remote service, passed to every call; the operation names share this
	 * URI with an added xsd/ segment.
	 */
	public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/cartography/directories/disabledpersonkind/", "DisabledPersonKindWS");

    protected ServicesConnection con;
    /**
     * Holds the template most recently built by _getSearchCriteriaTemplate; each call to that
     * method replaces it.
     */
    private DirectoriesSearchCriteria searchCriteria;

    public DisabledPersonKindWSProxy(ServicesConnection con){
        this.con = con;
    }

    /**
     * A concrete subclass gives getList a class literal to pass to invoke, which the parameterized
     * SearchResultList<DisabledPersonKind> cannot provide.
     */
    public static final  class SearchResultListDisabledPersonKind extends SearchResultList<DisabledPersonKind> {}

    public void delete(InvocationContext context, Long id) {
    	// For void operations, null goes where the other calls pass the expected result class.
    	con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/disabledpersonkind/xsd/", "delete"), new Object[] {context, id}, null);
    }

    public DisabledPersonKind save(InvocationContext context, DisabledPersonKind entity) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/disabledpersonkind/xsd/", "save"), new Object[] {context, entity}, DisabledPersonKind.class);
        // The first element of the reply is cast to the entity, or null is returned when the reply
        // is null or empty; any later elements are ignored.
        return result != null && result.length != 0? (DisabledPersonKind) result[0]: null;
    }

    public void erase(InvocationContext context, Long id) {
    	con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/disabledpersonkind/xsd/", "erase"), new Object[] {context, id}, null);
    }

    public Integer getCount(InvocationContext context, DirectoriesSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/disabledpersonkind/xsd/", "getCount"), new Object[] {context, criteria}, Integer.class);
        return result != null && result.length != 0? (Integer) result[0]: null;
    }

    public SearchResultListDisabledPersonKind getList(InvocationContext context, DirectoriesSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/disabledpersonkind/xsd/", "getList"), new Object[] {context, criteria}, SearchResultListDisabledPersonKind.class);
        return result != null && result.length != 0? (SearchResultListDisabledPersonKind) result[0]: null;
    }

    public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, Long id) {
		// The argument order is context, criteria, then the id whose row position is requested.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/directories/disabledpersonkind/xsd/", "getRowIndex"), new Object[] {context, criteria, id}, Integer.class);
        return result != null && result.length != 0?(Integer) result[0]: null;
    }


    /**
     * Builds a fresh criteria object on every call, so changes made to one template never reach a
     * template obtained earlier.
     */
    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        searchCriteria = new DirectoriesSearchCriteria();
        return searchCriteria;
    }

    @Override
    public Long _universalGetId(Object object) {
        // Throws ClassCastException for anything that is not a DisabledPersonKind.
        return ((DisabledPersonKind)object).getId();
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
        // Both casts happen before any remote call, so a criteria object of another class fails
        // here locally.
        return getRowIndex((InvocationContext) context, (DirectoriesSearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        return getList((InvocationContext) context, (DirectoriesSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        return getCount((InvocationContext) context, (DirectoriesSearchCriteria) criteria);
    }

    @Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
        return save((InvocationContext) context, (DisabledPersonKind) entity);
    }

    @Override
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        delete((InvocationContext) context, id);
    }

    @Override
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        erase((InvocationContext) context, id);
    }

    @Override
    public DisabledPersonKind _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // The cast requires DirectoriesSearchCriteria to extend CommonSearchCriteria, and calling
        // the template method also overwrites the searchCriteria field.
        CommonSearchCriteria _sc =  (CommonSearchCriteria)_getSearchCriteriaTemplate();
        _sc.setCount(1);
        // Example: for id 42 the criteria carry count 1 and idList {42} into getList.
        _sc.setIdList(new Long[] {id});
        SearchResultList list = (SearchResultList)_universalLoadList(context, _sc);
        // Returns the first object of the loaded list, or null when the reply is null or holds no
        // objects.
        if (list != null && !list.isEmpty())
            return (DisabledPersonKind) list.getObjList()[0];
        else
            return null;
    }
}
