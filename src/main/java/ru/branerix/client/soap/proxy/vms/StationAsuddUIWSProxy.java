/*
 * Read-only client proxy for station UI records: it counts, lists and locates rows through one
 * SOAP service over the shared ServicesConnection, passing the invocation context first. The
 * underscore-prefixed methods fit these queries into the generic list-proxy contract by casting.
 * The contract's save, delete and erase entries all throw UniversalProxyException because the
 * service offers no such operations. A single record is loaded by id through getList with a
 * criteria holding only that id.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.StationAsuddSearchCriteria;
import ru.branerix.ws.objects.vms.StationAsuddUI;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class StationAsuddUIWSProxy implements UniversalListProxy
{
    /**
     * Service QName; query operations use this namespace with "xsd/" appended.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudd/ui/", "StationAsuddUIWS");
    protected ServicesConnection con;
    /**
     * Overwritten with a new criteria on each _getSearchCriteriaTemplate call.
     */
    private StationAsuddSearchCriteria searchCriteria;
    @SuppressWarnings("serial")
	public static final class SearchResultListStationAsuddUI extends SearchResultList<StationAsuddUI>{}
    
    public StationAsuddUIWSProxy(ServicesConnection con)
    {
        this.con = con;
    }

    /**
     * Returns the first reply element as the count; a null or empty reply gives null.
     */
    public Integer getCount(InvocationContext context, StationAsuddSearchCriteria criteria)
    {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudd/ui/xsd/", "getCount"), new Object[]{ context, criteria }, Integer.class);
        if (result == null || result.length == 0)
            return null;
        return (Integer)result[0];
    }
    public SearchResultListStationAsuddUI getList(InvocationContext context, StationAsuddSearchCriteria criteria)
    {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudd/ui/xsd/", "getList"), new Object[]{ context, criteria }, SearchResultListStationAsuddUI.class);
        if (result == null || result.length == 0)
            return null;
        return (SearchResultListStationAsuddUI)result[0];
    }
    /**
     * Row position of the id under the criteria's ordering, as reported by the service; null when
     * nothing is returned.
     */
    public Integer getRowIndex(InvocationContext context, StationAsuddSearchCriteria criteria, Long id)
    {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudd/ui/xsd/", "getRowIndex"), new Object[]{ context, criteria, id }, Integer.class);
        if (result == null || result.length == 0)
            return null;
        return (Integer)result[0];
    }

    public ISearchCriteria _getSearchCriteriaTemplate() 
        { searchCriteria = new StationAsuddSearchCriteria(); return searchCriteria; }
    /**
     * Any object other than StationAsuddUI throws ClassCastException.
     */
    public Long _universalGetId(Object object) 
        { return ((StationAsuddUI)object).getId(); }
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
        { return getCount((InvocationContext)context, (StationAsuddSearchCriteria)criteria); }
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id)
        { return getRowIndex((InvocationContext)context, (StationAsuddSearchCriteria)criteria, id); }
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
        { return getList((InvocationContext)context, (StationAsuddSearchCriteria)criteria); }

    /**
     * Reuses the list query with a fresh criteria restricted to one row and this one id. For id 3,
     * the request carries idList [3] with count 1. Returns null when the reply list is null or
     * empty, and otherwise the first object.
     */
    public StationAsuddUI _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
    {
        CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{ id });
        SearchResultList list = (SearchResultList)_universalLoadList(context, _sc);
        if (list == null || list.isEmpty())
            return null;
        return (StationAsuddUI)list.getObjList()[0];
    }
    /**
     * Always throws, so generic callers cannot save through this proxy and must be ready for
     * UniversalProxyException.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) 
        { throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.vms.roadobject.StationAsuddUIWSI"); }
    /**
     * Always throws UniversalProxyException; no delete call is ever sent to the service.
     */
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) 
        { throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.vms.roadobject.StationAsuddUIWSI"); }
    /**
     * Always throws UniversalProxyException; erasing is not reachable through this proxy.
     */
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
        { throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.vms.roadobject.StationAsuddUIWSI"); }
}
