/*
 * Client proxy for station data records that sends each request as an operation of one SOAP
 * service, passing the invocation context first, through the shared ServicesConnection. Alongside
 * the usual save, delete, erase, count, list and row-index calls, it offers a bulk save that takes
 * an array of ESB records and returns a string reply. The underscore-prefixed methods bridge the
 * generic list-proxy contract to the typed calls by casting. A single record is loaded by id
 * through getList with a one-id criteria.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.StationAsuddDataESB;
import ru.branerix.ws.objects.vms.StationAsuddDataSearchCriteria;
import ru.branerix.ws.objects.vms.entities.StationAsuddData;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class StationAsuddDataWSProxy implements UniversalListProxy
{
    /**
     * Remote service name; operations are named in this namespace with "xsd/" appended.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudddata/", "StationAsuddDataWS");
    protected ServicesConnection con;
    /**
     * Replaced by each call to _getSearchCriteriaTemplate with the newly created criteria.
     */
    private StationAsuddDataSearchCriteria searchCriteria;
    @SuppressWarnings("serial")
	public static final class SearchResultListStationAsuddData extends SearchResultList<StationAsuddData>{}
    
    public StationAsuddDataWSProxy(ServicesConnection con)
    {
        this.con = con;
    }

    public void delete(InvocationContext context, Long id)
    {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudddata/xsd/", "delete"), new Object[]{ context, id }, null);
    }
    /**
     * Returns the entity from the service reply instead of the argument; yields null if the reply
     * array is null or has no elements.
     */
    public StationAsuddData save(InvocationContext context, StationAsuddData entity)
    {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudddata/xsd/", "save"), new Object[]{ context, entity }, StationAsuddData.class);
        if (result == null || result.length == 0)
            return null;
        return (StationAsuddData)result[0];
    }
    public void erase(InvocationContext context, Long id)
    {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudddata/xsd/", "erase"), new Object[]{ context, id }, null);
    }
    /**
     * A null or empty response gives a null count, not zero.
     */
    public Integer getCount(InvocationContext context, StationAsuddDataSearchCriteria criteria)
    {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudddata/xsd/", "getCount"), new Object[]{ context, criteria }, Integer.class);
        if (result == null || result.length == 0)
            return null;
        return (Integer)result[0];
    }
    public SearchResultListStationAsuddData getList(InvocationContext context, StationAsuddDataSearchCriteria criteria)
    {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudddata/xsd/", "getList"), new Object[]{ context, criteria }, SearchResultListStationAsuddData.class);
        if (result == null || result.length == 0)
            return null;
        return (SearchResultListStationAsuddData)result[0];
    }
    /**
     * Service-side position of the id within the criteria's result order, or null when the reply
     * is empty.
     */
    public Integer getRowIndex(InvocationContext context, StationAsuddDataSearchCriteria criteria, Long id)
    {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudddata/xsd/", "getRowIndex"), new Object[]{ context, criteria, id }, Integer.class);
        if (result == null || result.length == 0)
            return null;
        return (Integer)result[0];
    }
    /**
     * The whole array travels as one argument next to the context. The first element of the reply
     * is cast to String and returned, and an absent or empty reply gives null. The content of that
     * string is decided by the service.
     */
    public String saveFromESB(InvocationContext context, StationAsuddDataESB[] data)
    {
        Object[] result = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/roadobject/stationasudddata/xsd/", "saveFromESB"), new Object[]{ context, data }, String.class);
        if (result == null || result.length == 0)
            return null;
        return (String)result[0];
    }

    public ISearchCriteria _getSearchCriteriaTemplate() 
        { searchCriteria = new StationAsuddDataSearchCriteria(); return searchCriteria; }
    /**
     * Throws ClassCastException unless the object is a StationAsuddData.
     */
    public Long _universalGetId(Object object) 
        { return ((StationAsuddData)object).getId(); }
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
        { return getCount((InvocationContext)context, (StationAsuddDataSearchCriteria)criteria); }
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id)
        { return getRowIndex((InvocationContext)context, (StationAsuddDataSearchCriteria)criteria, id); }
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
        { return getList((InvocationContext)context, (StationAsuddDataSearchCriteria)criteria); }

    /**
     * Uses a fresh criteria limited to one row and to the single id. For id 5, the request carries
     * idList [5] with count 1. The result is null if the list is missing or empty, and otherwise
     * its first object. The cast to CommonSearchCriteria must hold for the template type.
     */
    public StationAsuddData _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
    {
        CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
        _sc.setCount(1);
        _sc.setIdList(new Long[]{ id });
        SearchResultList list = (SearchResultList)_universalLoadList(context, _sc);
        if (list == null || list.isEmpty())
            return null;
        return (StationAsuddData)list.getObjList()[0];
    }
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) 
        { return save((InvocationContext)context, (StationAsuddData)object); }
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) 
        { delete((InvocationContext)context, id); }
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
        { erase((InvocationContext)context, id); }
}
