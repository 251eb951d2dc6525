/*
 * Client-side stub for a remote directory service holding ClassByTotalLength entries, carried over
 * the shared ServicesConnection. Each typed method builds an operation QName in the service's xsd
 * namespace, passes its arguments positionally, and returns the first element of the reply, or
 * null when the reply is null or empty; delete and erase use invokeVoid. Queries take the shared
 * DirectoriesSearchCriteria rather than a type of their own. The UniversalListProxy methods cast
 * and delegate, and fetching one entry goes through the list call filtered by id, since the
 * service offers no single-object operation here.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ClassByTotalLength;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ClassByTotalLengthWSProxy implements UniversalListProxy {
    /**
     * Service QName shared by every call; operation names live in the xsd/ namespace beneath it.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/classbytotallength/", "ClassByTotalLengthWS");
    protected ServicesConnection con;
    /**
     * Overwritten by every _getSearchCriteriaTemplate call, so it holds only the latest template.
     */
    private DirectoriesSearchCriteria searchCriteria;


    public ClassByTotalLengthWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Concrete subclass gives deserialization a Class object for the list reply, which generic
     * erasure would otherwise prevent.
     */
    public static final class SearchResultListClassByTotalLength extends SearchResultList<ClassByTotalLength> {
    }

    public void delete(InvocationContext invocationContext, Long objId) {
        // No reply is read, so null is passed where other calls give the expected class.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/classbytotallength/xsd/", "delete"), new Object[]{invocationContext, objId}, null);
    }

    /**
     * Сохранение справочника
     */
    public ClassByTotalLength save(InvocationContext invocationContext, ClassByTotalLength object) {
        // Returns the entry as the server sends it back, or null if the reply is empty.
        Object[] _retVal = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/classbytotallength/xsd/", "save"), new Object[]{invocationContext, object}, ClassByTotalLength.class);
        if ((_retVal != null) && (_retVal.length != 0))
            return ((ClassByTotalLength) _retVal[0]);
        return null;
    }

    public void erase(InvocationContext invocationContext, Long objId) {
        // A separate server operation from delete, sent with the same context and id.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/classbytotallength/xsd/", "erase"), new Object[]{invocationContext, objId}, null);
    }

    /**
     * Получение общего числа документов, удовлетворяющих условиям отбора.
     */
    public Integer getCount(InvocationContext invocationContext, DirectoriesSearchCriteria searchCriteria) {
        // A null or empty reply yields null, not zero.
        Object[] _retVal = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/classbytotallength/xsd/", "getCount"), new Object[]{invocationContext, searchCriteria}, Integer.class);
        if ((_retVal != null) && (_retVal.length != 0))
            return ((Integer) _retVal[0]);
        return null;
    }

    /**
     * Получение списка документов по заданным условиям
     */
    public SearchResultListClassByTotalLength getList(InvocationContext invocationContext, DirectoriesSearchCriteria searchCriteria) {
        // Deserialized into the concrete list subclass and cast from the first reply slot.
        Object[] _retVal = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/classbytotallength/xsd/", "getList"), new Object[]{invocationContext, searchCriteria}, SearchResultListClassByTotalLength.class);
        if ((_retVal != null) && (_retVal.length != 0))
            return ((SearchResultListClassByTotalLength) _retVal[0]);
        return null;
    }

    public Integer getRowIndex(InvocationContext invocationContext, DirectoriesSearchCriteria searchCriteria, Long objId) {
        Object[] _retVal = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/directories/classbytotallength/xsd/", "getRowIndex"), new Object[]{invocationContext, searchCriteria, objId}, Integer.class);
        if ((_retVal != null) && (_retVal.length != 0))
            return ((Integer) _retVal[0]);
        return null;
    }


    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {

        // A new DirectoriesSearchCriteria per call, so templates handed out earlier are not
        // shared.
        searchCriteria = new DirectoriesSearchCriteria();
        return searchCriteria;
    }

    @Override
    public Long _universalGetId(Object object) {
        return ((ClassByTotalLength) object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria) {

        // The cast through Object compiles despite the unrelated declared types. At runtime the
        // criteria must be a DirectoriesSearchCriteria, or a ClassCastException occurs before the
        // call.
        return getCount((ru.branerix.ws.objects.InvocationContext) (Object) context, (ru.branerix.ws.objects.core.DirectoriesSearchCriteria) (Object) searchCriteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria, Long objId) {

        return getRowIndex((ru.branerix.ws.objects.InvocationContext) (Object) context, (ru.branerix.ws.objects.core.DirectoriesSearchCriteria) (Object) searchCriteria, objId);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria) {

        return getList((ru.branerix.ws.objects.InvocationContext) (Object) context, (ru.branerix.ws.objects.core.DirectoriesSearchCriteria) (Object) searchCriteria);
    }

    @Override
    public ru.branerix.ws.objects.vms.entities.ClassByTotalLength _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Requires DirectoriesSearchCriteria to be a CommonSearchCriteria. For id 7, the template
        // gets count 1 and idList [7], and the list call then runs with that template.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
        // Only the first element is returned; a null or empty list gives null.
        if (list != null && !list.isEmpty())
            return (ClassByTotalLength) list.getObjList()[0];
        return null;
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
        // Throws ClassCastException before the remote call if the object is not a
        // ClassByTotalLength.
        return save((ru.branerix.ws.objects.InvocationContext) (Object) context, (ru.branerix.ws.objects.vms.entities.ClassByTotalLength) object);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        delete((ru.branerix.ws.objects.InvocationContext) (Object) context, id);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        erase((ru.branerix.ws.objects.InvocationContext) (Object) context, id);
    }

}
