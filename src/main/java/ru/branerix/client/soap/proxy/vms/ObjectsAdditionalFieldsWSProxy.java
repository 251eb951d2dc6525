/*
 * Client-side proxy for additional-field records in the directories area, forwarding each call as
 * a SOAP operation on the ObjectsAdditionalFieldsWS service through a ServicesConnection. Typed
 * methods build an argument array that starts with the InvocationContext, invoke the named xsd
 * operation and return the first reply element, or null when there is none. Its queries take a
 * DirectoriesSearchCriteria. The underscore-prefixed UniversalListProxy methods cast the generic
 * arguments to these concrete types and delegate, so generic list screens can handle these records
 * like any other directory.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ObjectsAdditionalFields;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ObjectsAdditionalFieldsWSProxy implements UniversalListProxy {

    /**
     * Passed as the service name on every invoke and invokeVoid call; the operation names live in
     * the same namespace followed by xsd/.
     */
    public final static QName SERVICE_QNAME = new QName(
            "http://ws.branerix.ru/business/vms/directories/objectsadditionalfields/", "ObjectsAdditionalFieldsWS");

    protected ServicesConnection con;

    public ObjectsAdditionalFieldsWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Exists so that invoke can be given a reified class literal for the list reply, which the
     * generic SearchResultList type cannot provide.
     */
    public static final class SearchResultListObjectsAdditionalFields extends SearchResultList<ObjectsAdditionalFields> {
    }

    public void delete(InvocationContext ic, java.lang.Long objectsAdditionalFields) {
        // The reply type is null because delete returns nothing to the caller.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/objectsadditionalfields/xsd/", "delete")
                , new Object[] { ic, objectsAdditionalFields }, null);
    }

    public ObjectsAdditionalFields save(InvocationContext ic, ObjectsAdditionalFields objectsAdditionalFields) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/objectsadditionalfields/xsd/", "save")
                , new Object[] { ic, objectsAdditionalFields }, ObjectsAdditionalFields.class);
        // This guard turns a null or empty reply into a null result rather than an
        // ArrayIndexOutOfBoundsException.
        if (result == null || result.length == 0) return null;
        return (ObjectsAdditionalFields) result[0];
    }

    public void erase(InvocationContext ic, java.lang.Long objectsAdditionalFields) {
        // Sends the record id under the erase operation name, with the same argument layout as
        // delete.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/objectsadditionalfields/xsd/", "erase")
                , new Object[] { ic, objectsAdditionalFields }, null);
    }

    /**
     * Returns null when no reply value arrives, so callers should not unbox it directly into an
     * int.
     */
    public java.lang.Integer getCount(InvocationContext ic, DirectoriesSearchCriteria directoriesSearchCriteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/objectsadditionalfields/xsd/", "getCount")
                , new Object[] { ic, directoriesSearchCriteria }, Integer.class);
        if (result == null || result.length == 0) return null;
        return (Integer) result[0];
    }

    public SearchResultListObjectsAdditionalFields getList(InvocationContext ic, DirectoriesSearchCriteria directoriesSearchCriteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/objectsadditionalfields/xsd/", "getList")
                , new Object[] { ic, directoriesSearchCriteria }, SearchResultListObjectsAdditionalFields.class);
        if (result == null || result.length == 0) return null;
        return (SearchResultListObjectsAdditionalFields) result[0];
    }

    public java.lang.Integer getRowIndex(InvocationContext ic, DirectoriesSearchCriteria directoriesSearchCriteria, java.lang.Long entityId) {
        // The entity id follows the criteria as the third argument, and the position returned is
        // within the ordering those criteria define.
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/objectsadditionalfields/xsd/", "getRowIndex")
                , new Object[] { ic, directoriesSearchCriteria, entityId }, Integer.class);
        if (result == null || result.length == 0) return null;
        return (Integer) result[0];
    }

    /**
     * Each call to _getSearchCriteriaTemplate overwrites this with a new
     * DirectoriesSearchCriteria.
     */
    private DirectoriesSearchCriteria searchCriteria;

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        searchCriteria = new DirectoriesSearchCriteria();
        return searchCriteria;
    }

    /**
     * Any argument other than an ObjectsAdditionalFields throws ClassCastException.
     */
    public Long _universalGetId(Object orderStatus) {
        return ((ObjectsAdditionalFields) orderStatus).getId();
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria isearchCriteria) {
        // The ic value is cast through Object because the two InvocationContext types are
        // unrelated at compile time, and the criteria must be a DirectoriesSearchCriteria.
        return getCount((InvocationContext) (Object) ic, (DirectoriesSearchCriteria) isearchCriteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria isearchCriteria, Long id) {
        return getRowIndex((InvocationContext) (Object) ic, (DirectoriesSearchCriteria) isearchCriteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria isearchCriteria) {
        return getList((InvocationContext) (Object) ic, (DirectoriesSearchCriteria) isearchCriteria);
    }

    /**
     * Reuses the list operation to fetch one record; the template cast needs
     * DirectoriesSearchCriteria to be assignable to CommonSearchCriteria.
     */
    @Override
    public ObjectsAdditionalFields _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
        // a fresh template restricted to the single requested id
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        // With id 7 the request carries count 1 and idList {7}, so at most one row is asked for.
        _sc.setCount(1);
        _sc.setIdList(new Long[] { id });
        @SuppressWarnings("unchecked")
        SearchResultList<ObjectsAdditionalFields> list = (SearchResultList<ObjectsAdditionalFields>) _universalLoadList(ic, _sc);
        // A missing or empty list gives null; otherwise only the first element of getObjList is
        // returned.
        if (list != null && !list.isEmpty())
            return (ObjectsAdditionalFields) ((SearchResultList<?>) list).getObjList()[0];
        else
            return null;
    }

    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Object entity) {
        // The entity is cast to ObjectsAdditionalFields before saving, and save's
        // null-on-empty-reply result is passed straight back.
        return save((InvocationContext) (Object) ic, (ObjectsAdditionalFields) entity);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
        delete((InvocationContext) (Object) ic, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
        erase((InvocationContext) (Object) ic, id);
    }


}
