/*
 * Client-side stub for a remote SOAP service that serves checkpoint UI records, with read-only
 * calls carried over the shared ServicesConnection. Each typed method builds an operation QName in
 * the service's xsd namespace, passes its arguments in a fixed order, and returns the first
 * element of the reply array, or null when the reply is null or empty. The UniversalListProxy
 * methods cast the generic context and criteria to the concrete types and delegate to the typed
 * methods. Loading one object goes through the list call, filtered by a single id. Save, delete
 * and erase always throw, so through the generic layer this proxy can only read.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.CheckPointSearchCriteria;
import ru.branerix.ws.objects.vms.CheckPointUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class CheckPointUIWSProxy implements UniversalListProxy {
    /**
     * Service QName passed to every invoke; each operation QName uses a separate namespace ending
     * in xsd/, and both must match what the server publishes.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/checkpoint/ui/", "CheckPointUIWS");
    protected ServicesConnection con;
    /**
     * Replaced by each _getSearchCriteriaTemplate call with a fresh instance, so it only ever
     * holds the most recently created template.
     */
    private CheckPointSearchCriteria searchCriteria;


    public CheckPointUIWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * A concrete, non-generic subclass gives the connection a Class object to deserialize the list
     * reply into, because erasure rules out a class literal for SearchResultList<CheckPointUI>.
     */
    public static final class SearchResultListCheckPointUI extends SearchResultList<CheckPointUI> {
    }

    /**
     * Получение общего числа документов, удовлетворяющих условиям отбора.
     */
    public Integer getCount(InvocationContext invocationContext, CheckPointSearchCriteria searchCriteria) {
        // Arguments travel by position, context first and then criteria. A null or empty reply
        // yields null rather than zero, so callers must handle a null count.
        Object[] _retVal = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/checkpoint/ui/xsd/", "getCount"), new Object[]{invocationContext, searchCriteria}, Integer.class);
        if ((_retVal != null) && (_retVal.length != 0))
            return ((Integer) _retVal[0]);
        return null;
    }

    /**
     * Получение списка документов по заданным условиям
     */
    public SearchResultListCheckPointUI getList(InvocationContext invocationContext, CheckPointSearchCriteria searchCriteria) {
        Object[] _retVal = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/checkpoint/ui/xsd/", "getList"), new Object[]{invocationContext, searchCriteria}, SearchResultListCheckPointUI.class);
        if ((_retVal != null) && (_retVal.length != 0))
            return ((SearchResultListCheckPointUI) _retVal[0]);
        return null;
    }

    public Integer getRowIndex(InvocationContext invocationContext, CheckPointSearchCriteria searchCriteria, Long objId) {
        // Same reply unwrapping as getCount, with objId sent as the third positional argument
        // after the criteria.
        Object[] _retVal = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/checkpoint/ui/xsd/", "getRowIndex"), new Object[]{invocationContext, searchCriteria, objId}, Integer.class);
        if ((_retVal != null) && (_retVal.length != 0))
            return ((Integer) _retVal[0]);
        return null;
    }


    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {

        // Every call returns a new CheckPointSearchCriteria, so callers that change one template
        // do not affect another.
        searchCriteria = new CheckPointSearchCriteria();
        return searchCriteria;
    }

    @Override
    public Long _universalGetId(Object object) {
        // Throws ClassCastException if the object is not a CheckPointUI.
        return ((CheckPointUI) object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria) {

        // The intermediate cast to Object lets the compiler accept a cast between types it treats
        // as unrelated. The runtime check still applies, so the criteria must really be a
        // CheckPointSearchCriteria.
        return getCount((ru.branerix.ws.objects.InvocationContext) (Object) context, (ru.branerix.ws.objects.vms.CheckPointSearchCriteria) (Object) searchCriteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria, Long objId) {

        return getRowIndex((ru.branerix.ws.objects.InvocationContext) (Object) context, (ru.branerix.ws.objects.vms.CheckPointSearchCriteria) (Object) searchCriteria, objId);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ru.branerix.ws.proxy.interfaces.ISearchCriteria searchCriteria) {

        return getList((ru.branerix.ws.objects.InvocationContext) (Object) context, (ru.branerix.ws.objects.vms.CheckPointSearchCriteria) (Object) searchCriteria);
    }

    @Override
    public ru.branerix.ws.objects.vms.CheckPointUI _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Reuses the list operation instead of a dedicated call. For id 42, the template gets
        // count 1 and idList [42] before getList runs. The cast requires CheckPointSearchCriteria
        // to be a CommonSearchCriteria.
        CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
        // Only the first element is taken. A null or empty list gives null.
        if (list != null && !list.isEmpty())
            return (CheckPointUI) list.getObjList()[0];
        return null;
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
        // Throws unconditionally, so a generic save through this proxy fails at runtime; delete
        // and erase below behave the same way.
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.vms.checkpoint.CheckPointUIWSI");
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.vms.checkpoint.CheckPointUIWSI");
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.vms.checkpoint.CheckPointUIWSI");
    }

}
