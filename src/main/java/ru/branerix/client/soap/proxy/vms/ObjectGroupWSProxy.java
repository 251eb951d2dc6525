/*
 * Client-side proxy that turns calls about object groups into SOAP operations on the ObjectGroupWS
 * service through one ServicesConnection. Each typed method puts the InvocationContext and its
 * arguments into an Object array and names the operation with a QName in the xsd namespace; the
 * methods that return a value unwrap the first element of the reply. The underscore-prefixed
 * methods implement UniversalListProxy by casting the generic context, criteria and entity types
 * to the concrete ones and delegating to the typed methods. Through them, generic list code can
 * count, page, locate, load, save and remove groups without knowing the ObjectGroup type.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.TreeObject;
import ru.branerix.ws.objects.vms.ObjectGroupSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ObjectGroup;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ObjectGroupWSProxy implements UniversalListProxy {

    /**
     * Identifies the remote service and is the first argument of every connection call; each
     * operation QName uses the same namespace URI with an xsd/ suffix.
     */
    public final static QName SERVICE_QNAME = new QName(
            "http://ws.branerix.ru/business/vms/directories/objectgroup/", "ObjectGroupWS");

    /**
     * Set once by the constructor and used by every remote call below.
     */
    protected ServicesConnection con;

    public ObjectGroupWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * A concrete non-generic subclass lets a class literal that carries the element type be passed
     * to invoke as the expected reply type, because SearchResultList<ObjectGroup>.class cannot be
     * written in Java.
     */
    public static final class SearchResultListObjectGroup extends SearchResultList<ObjectGroup> {
    }

    public void delete(InvocationContext ic, java.lang.Long objectGroup) {
        // Nothing is read back, so the reply type given to invokeVoid is null.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/objectgroup/xsd/", "delete")
                , new Object[] { ic, objectGroup }, null);
    }

    public ObjectGroup save(InvocationContext ic, ObjectGroup objectGroup) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/objectgroup/xsd/", "save")
                , new Object[] { ic, objectGroup }, ObjectGroup.class);
        // When the reply is null or empty this returns null instead of throwing on result[0];
        // every returning method below uses the same guard.
        if (result == null || result.length == 0) return null;
        return (ObjectGroup) result[0];
    }

    public void erase(InvocationContext ic, java.lang.Long objectGroup) {
        // Same call shape as delete, sent under the erase operation name.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/objectgroup/xsd/", "erase")
                , new Object[] { ic, objectGroup }, null);
    }

    /**
     * Gives a boxed Integer that is null when no reply value arrives, so a caller that unboxes it
     * must check for null first.
     */
    public java.lang.Integer getCount(InvocationContext ic, ObjectGroupSearchCriteria searchCriteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/objectgroup/xsd/", "getCount")
                , new Object[] { ic, searchCriteria }, Integer.class);
        if (result == null || result.length == 0) return null;
        return (Integer) result[0];
    }

    public SearchResultListObjectGroup getList(InvocationContext ic, ObjectGroupSearchCriteria searchCriteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/objectgroup/xsd/", "getList")
                , new Object[] { ic, searchCriteria }, SearchResultListObjectGroup.class);
        if (result == null || result.length == 0) return null;
        return (SearchResultListObjectGroup) result[0];
    }

    public java.lang.Integer getRowIndex(InvocationContext ic, ObjectGroupSearchCriteria searchCriteria, java.lang.Long entityId) {
        // The entity id travels as the third array element, after the context and the criteria
        // that define the ordering.
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/objectgroup/xsd/", "getRowIndex")
                , new Object[] { ic, searchCriteria, entityId }, Integer.class);
        if (result == null || result.length == 0) return null;
        return (Integer) result[0];
    }

    /**
     * On an empty reply this returns null, not an empty array, so callers iterating the result
     * need a null check.
     */
    public ObjectGroup[] getTreeLevel(InvocationContext ic, java.lang.Long parentId) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/objectgroup/xsd/", "getTreeLevel")
                , new Object[] { ic, parentId }, ObjectGroup[].class);
        if (result == null || result.length == 0) return null;
        return (ObjectGroup[]) result[0];
    }

    public SearchResultListObjectGroup getListWithUrl(InvocationContext ic, ObjectGroupSearchCriteria searchCriteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/objectgroup/xsd/", "getListWithUrl")
                , new Object[] { ic, searchCriteria }, SearchResultListObjectGroup.class);
        if (result == null || result.length == 0) return null;
        return (SearchResultListObjectGroup) result[0];
    }

    /**
     * Unlike the other queries it sends a root id as well as criteria and expects TreeObject
     * elements rather than ObjectGroup.
     */
    public TreeObject[] subTree(InvocationContext ic, java.lang.Long rootId, ObjectGroupSearchCriteria searchCriteria) {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/objectgroup/xsd/", "subTree")
                , new Object[] { ic, rootId, searchCriteria }, TreeObject[].class);
        if (result == null || result.length == 0) return null;
        return (TreeObject[]) result[0];
    }

    /**
     * Replaced with a new instance on each _getSearchCriteriaTemplate call, so it holds only the
     * most recent template.
     */
    private ObjectGroupSearchCriteria searchCriteria;

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        searchCriteria = new ObjectGroupSearchCriteria();
        return searchCriteria;
    }

    /**
     * The cast is unchecked, so an argument that is not an ObjectGroup throws ClassCastException.
     */
    public Long _universalGetId(Object orderStatus) {
        return ((ObjectGroup) orderStatus).getId();
    }

    /**
     * The criteria must be an ObjectGroupSearchCriteria, normally one made by
     * _getSearchCriteriaTemplate, or the cast throws.
     */
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria isearchCriteria) {
        // The double cast through Object is needed because the two InvocationContext types are
        // unrelated at compile time; it fails at runtime unless the passed object is the
        // ru.branerix.ws.objects type.
        return getCount((InvocationContext) (Object) ic, (ObjectGroupSearchCriteria) isearchCriteria);
    }

    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria isearchCriteria, Long id) {
        return getRowIndex((InvocationContext) (Object) ic, (ObjectGroupSearchCriteria) isearchCriteria, id);
    }

    /**
     * _universalGetCurrentObject also loads its single record through this method.
     */
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext ic, ISearchCriteria isearchCriteria) {
        return getList((InvocationContext) (Object) ic, (ObjectGroupSearchCriteria) isearchCriteria);
    }

    /**
     * Finds one group through the list operation; casting the template to CommonSearchCriteria
     * works only because ObjectGroupSearchCriteria is assignable to it.
     */
    @Override
    public ObjectGroup _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
        // a fresh template restricted to the single requested id
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        // For id 42 the request carries count 1 and idList {42}, which asks the server for at most
        // one row.
        _sc.setCount(1);
        _sc.setIdList(new Long[] { id });
        @SuppressWarnings("unchecked")
        SearchResultList<ObjectGroup> list = (SearchResultList<ObjectGroup>) _universalLoadList(ic, _sc);
        // Returns null when the reply is missing or has no rows; otherwise element 0 of
        // getObjList, so any further rows are ignored.
        if (list != null && !list.isEmpty())
            return (ObjectGroup) ((SearchResultList<?>) list).getObjList()[0];
        else
            return null;
    }

    /**
     * The entity must be an ObjectGroup, and the result is whatever save returns, including null
     * on an empty reply.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Object entity) {
        return save((InvocationContext) (Object) ic, (ObjectGroup) entity);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
        delete((InvocationContext) (Object) ic, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext ic, Long id) {
        erase((InvocationContext) (Object) ic, id);
    }


}
