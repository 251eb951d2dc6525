/*
 * Client-side SOAP proxy for a remote service whose namespace lies under objectpassport. Each
 * typed method sends the invocation context and its arguments as an Object array through the
 * ServicesConnection supplied at construction. It builds the operation QName in the service's xsd
 * namespace and returns the first element of the reply. The UniversalListProxy methods narrow
 * their generic arguments to the concrete context, entity and
 * DisabledPersonServicesKindSearchCriteria classes, then delegate to the typed methods.
 * _universalGetCurrentObject combines a fresh template with a list call to fetch a single record
 * by id.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.DisabledPersonServicesKindSearchCriteria;
import ru.branerix.ws.objects.cartography.entities.DisabledPersonServicesKind;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class DisabledPersonServicesKindWSProxy implements UniversalListProxy {

	/**
	 * The service QName is used by every call; the operations use the same URI with xsd/ appended.
	 */
	public final static QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/cartography/objectpassport/disabledpersonservicingkind/", "DisabledPersonServicesKindWS");

    protected ServicesConnection con;
    /**
     * Holds the criteria from the latest _getSearchCriteriaTemplate call, using the
     * service-specific criteria class rather than the directories one.
     */
    private DisabledPersonServicesKindSearchCriteria searchCriteria;
    

    public DisabledPersonServicesKindWSProxy(ServicesConnection con){
        this.con = con;
    }

    /**
     * A concrete subclass lets getList hand invoke a plain class literal for the list type, which
     * a generic type argument cannot supply.
     */
    public static final  class SearchResultListDisabledPersonServicesKind extends SearchResultList<DisabledPersonServicesKind> {}

    public void delete(InvocationContext context, Long id) {
    	// Because invokeVoid expects no reply, null is passed as the result class.
    	con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/objectpassport/disabledpersonservicingkind/xsd/", "delete"), new Object[] {context, id}, null);
    }

    public DisabledPersonServicesKind save(InvocationContext context, DisabledPersonServicesKind entity) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/objectpassport/disabledpersonservicingkind/xsd/", "save"), new Object[] {context, entity}, DisabledPersonServicesKind.class);
        // The cast assumes the reply's first element is a DisabledPersonServicesKind; a null or
        // empty reply yields null.
        return result != null && result.length != 0? (DisabledPersonServicesKind) result[0]: null;
    }

    public void erase(InvocationContext context, Long id) {
    	con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/objectpassport/disabledpersonservicingkind/xsd/", "erase"), new Object[] {context, id}, null);
    }

    public Integer getCount(InvocationContext context, DisabledPersonServicesKindSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/objectpassport/disabledpersonservicingkind/xsd/", "getCount"), new Object[] {context, criteria}, Integer.class);
        // A null or empty reply gives null rather than zero, so callers must handle a missing
        // count.
        return result != null && result.length != 0? (Integer) result[0]: null;
    }

    public SearchResultListDisabledPersonServicesKind getList(InvocationContext context, DisabledPersonServicesKindSearchCriteria criteria) {
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/objectpassport/disabledpersonservicingkind/xsd/", "getList"), new Object[] {context, criteria}, SearchResultListDisabledPersonServicesKind.class);
        return result != null && result.length != 0? (SearchResultListDisabledPersonServicesKind) result[0]: null;
    }

    public Integer getRowIndex(InvocationContext context, DisabledPersonServicesKindSearchCriteria criteria, Long id) {
		// Sends three arguments, in the order context, criteria, id.
		Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/cartography/objectpassport/disabledpersonservicingkind/xsd/", "getRowIndex"), new Object[] {context, criteria, id}, Integer.class);
        return result != null && result.length != 0?(Integer) result[0]: null;
    }


    /**
     * Each call allocates a new criteria object and stores it in the field, so earlier templates
     * are left untouched.
     */
    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        searchCriteria = new DisabledPersonServicesKindSearchCriteria();
        return searchCriteria;
    }

    @Override
    public Long _universalGetId(Object object) {
        return ((DisabledPersonServicesKind)object).getId();
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
        // A criteria object that is not a DisabledPersonServicesKindSearchCriteria throws
        // ClassCastException here, before anything is sent.
        return getRowIndex((InvocationContext) context, (DisabledPersonServicesKindSearchCriteria) criteria, id);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        return getList((InvocationContext) context, (DisabledPersonServicesKindSearchCriteria) criteria);
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        return getCount((InvocationContext) context, (DisabledPersonServicesKindSearchCriteria) criteria);
    }

    @Override
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
        // The entity cast fails locally for any other entity class; the saved object returned by
        // save is passed back as a plain Object.
        return save((InvocationContext) context, (DisabledPersonServicesKind) entity);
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
    public DisabledPersonServicesKind _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // This cast only succeeds while DisabledPersonServicesKindSearchCriteria extends
        // CommonSearchCriteria; calling the template method also replaces the searchCriteria
        // field.
        CommonSearchCriteria _sc =  (CommonSearchCriteria)_getSearchCriteriaTemplate();
        _sc.setCount(1);
        // Example: id 7 produces criteria with count 1 and idList {7}, which go to getList through
        // _universalLoadList.
        _sc.setIdList(new Long[] {id});
        SearchResultList list = (SearchResultList)_universalLoadList(context, _sc);
        // Only the first object of the list is returned; a null reply or an empty list gives null.
        if (list != null && !list.isEmpty())
            return (DisabledPersonServicesKind) list.getObjList()[0];
        else
            return null;
    }
}
