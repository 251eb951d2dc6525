/*
 * Client-side proxy for a directory of agricultural plants that turns typed calls into remote SOAP
 * operations sent through the shared ServicesConnection, with the invocation context always first.
 * Searches use the general DirectoriesSearchCriteria type rather than a plant-specific one, and
 * replies are unwrapped from the first array element or returned as null. The _universal methods
 * satisfy UniversalListProxy by casting generic arguments to AgriculturePlants and
 * DirectoriesSearchCriteria and calling the typed methods. A single record is loaded by id by
 * filling a new criteria template and issuing a list call.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AgriculturePlants;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings("unchecked")
public class AgriculturePlantsWSProxy implements UniversalListProxy {

    /**
     * Service name for every call; each operation name uses this namespace followed by "xsd/".
     */
    public static final javax.xml.namespace.QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/agricultureplants/", "AgriculturePlantsWS");
    protected ServicesConnection con;

    public AgriculturePlantsWSProxy(final ServicesConnection con) {
        this.con = con;
    }

    /**
     * A concrete subclass acts as the reply class token for getList, since
     * SearchResultList<AgriculturePlants> has no class literal.
     */
    public static final class SearchResultListAgriculturePlants extends SearchResultList<AgriculturePlants> {
    }

    /**
     * Sends the context and id to the remote delete operation; nothing is read back.
     */
    public void delete(final InvocationContext context, final Long id) {
        con.invokeVoid(
            SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/directories/agricultureplants/xsd/", "delete"),
            new Object[]{context, id}, null
        );
    }

    public AgriculturePlants save(final InvocationContext context, final AgriculturePlants entry) {
        Object[] result = con.invoke(
            SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/agricultureplants/xsd/", "save"),
            new Object[]{context, entry}, AgriculturePlants.class
        );
        // Null is returned for a null or empty reply; otherwise the first element must be
        // AgriculturePlants or the cast throws ClassCastException.
        return (result != null && result.length != 0) ? (AgriculturePlants) result[0] : null;
    }

    /**
     * A distinct remote operation from delete, taking the same context and id.
     */
    public void erase(final InvocationContext context, final Long id) {
        con.invokeVoid(
            SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/vms/directories/agricultureplants/xsd/", "erase"),
            new Object[]{context, id}, null
        );
    }

    public Integer getCount(final InvocationContext context, final DirectoriesSearchCriteria criteria) {
        Object[] result = con.invoke(
            SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/agricultureplants/xsd/", "getCount"),
            new Object[]{context, criteria}, Integer.class
        );
        // A missing reply gives null, not zero, so callers must check before unboxing.
        return (result != null && result.length != 0) ? (Integer) result[0] : null;
    }

    public SearchResultListAgriculturePlants getList(final InvocationContext context, final DirectoriesSearchCriteria criteria) {
        Object[] result = con.invoke(
            SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/agricultureplants/xsd/", "getList"),
            new Object[]{context, criteria}, SearchResultListAgriculturePlants.class
        );
        return (result != null && result.length != 0) ? (SearchResultListAgriculturePlants) result[0] : null;
    }

    /**
     * Sends criteria and id together so the server can report that record's position in the
     * selected list.
     */
    public Integer getRowIndex(final InvocationContext context, final DirectoriesSearchCriteria criteria, final Long id) {
        Object[] result = con.invoke(
            SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/agricultureplants/xsd/", "getRowIndex"),
            new Object[]{context, criteria, id}, Integer.class
        );
        return (result != null && result.length != 0) ? (Integer) result[0] : null;
    }

    private DirectoriesSearchCriteria searchCriteria;

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Returns a new DirectoriesSearchCriteria each time and stores it in searchCriteria,
        // replacing the previous one.
        return searchCriteria = new DirectoriesSearchCriteria();
    }

    public Long _universalGetId(final Object object) {
        return ((AgriculturePlants) object).getId();
    }

    public Integer _universalGetCount(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) {
        // Casting through Object lets the interface-typed context be converted to the concrete
        // InvocationContext; any other implementation throws ClassCastException here.
        return getCount((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
    }

    public Integer _universalGetRowIndex(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria, final Long id) {
        return getRowIndex((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria, id);
    }

    public ISearchResultList _universalLoadList(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final ISearchCriteria criteria) {
        return getList((InvocationContext) (Object) context, (DirectoriesSearchCriteria) criteria);
    }

    @Override
    public AgriculturePlants _universalGetCurrentObject(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
        // Needs DirectoriesSearchCriteria to be a CommonSearchCriteria; _universalLoadList casts
        // this same object back to DirectoriesSearchCriteria.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        // For id 3 the list call is sent with count 1 and idList {3}, scoping it to the one plant
        // sought.
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
        // No reply or an empty list both mean the record was not found.
        if (list == null || list.isEmpty()) {
            return null;
        }
        return (AgriculturePlants) list.getObjList()[0];
    }

    public Object _universalSave(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Object object) {
        // The argument must be an AgriculturePlants; the server's saved copy is returned, or null
        // on an empty reply.
        return save((InvocationContext) (Object) context, (AgriculturePlants) (Object) object);
    }

    public void _universalDelete(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
        delete((InvocationContext) (Object) context, id);
    }

    public void _universalErase(final ru.branerix.ws.proxy.interfaces.InvocationContext context, final Long id) {
        erase((InvocationContext) (Object) context, id);
    }

}
