/*
 * Client-side SOAP proxy for the FuelMeasurementWS service. Typed methods send the invocation
 * context and their arguments through the shared ServicesConnection under operation QNames in the
 * xsd/ namespace and return element zero of the response, or null when that array is null or
 * empty. Besides the list and record operations it exposes calculateDriverStatistics, which is not
 * part of UniversalListProxy and is reached only through its typed method. The underscore-prefixed
 * methods cast generic arguments to FuelMeasurement and FuelMeasurementSearchCriteria and delegate
 * to the typed methods, including the server-side getCurrentObject operation for single records.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.FuelMeasurementSearchCriteria;
import ru.branerix.ws.objects.vms.entities.FuelMeasurement;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class FuelMeasurementWSProxy implements UniversalListProxy
{
    /**
     * Each operation QName below shares this URI with an added xsd/ segment.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/fuel/", "FuelMeasurementWS");
    
    /**
     * Connection used for every call; within this class it is set only by the constructor.
     */
    protected ServicesConnection con;
    
    /**
     * Replaced with a new instance by each _getSearchCriteriaTemplate call; it holds the most
     * recent template handed out.
     */
    private FuelMeasurementSearchCriteria searchCriteria;
    
    public FuelMeasurementWSProxy(ServicesConnection con) {
        this.con = con;
    }
    
    /**
     * Gives con.invoke a Class object that fixes the element type to FuelMeasurement, which a
     * generic class literal cannot do.
     */
    public static final class SearchResultListFuelMeasurement extends SearchResultList<FuelMeasurement> {}
    
    public void delete(InvocationContext context, Long id0) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/fuel/xsd/", "delete"), new Object[] {context, id0}, null); 
    }
    
    public FuelMeasurement save(InvocationContext context, FuelMeasurement entity) {
        // Returns the server's copy of the saved measurement rather than the argument; a null or
        // empty response array yields null.
        Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/fuel/xsd/", "save"), new Object[] {context, entity}, FuelMeasurement.class); 
        if (ret == null || ret.length == 0) return null;
        return (FuelMeasurement)ret[0];
    }
    
    public void erase(InvocationContext context, Long id0) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/fuel/xsd/", "erase"), new Object[] {context, id0}, null); 
    }
    
    /**
     * The count is null, not zero, when no value comes back, so callers must check before
     * unboxing.
     */
    public Integer getCount(InvocationContext context, FuelMeasurementSearchCriteria criteria) {
        Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/fuel/xsd/", "getCount"), new Object[] {context, criteria}, Integer.class); 
        if (ret == null || ret.length == 0) return null;
        return (Integer)ret[0];
    }
    
    /**
     * Fetches a single record by id directly from the server instead of through a one-id list
     * request.
     */
    public FuelMeasurement getCurrentObject(InvocationContext context, Long id0) {
        Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/fuel/xsd/", "getCurrentObject"), new Object[] {context, id0}, FuelMeasurement.class); 
        if (ret == null || ret.length == 0) return null;
        return (FuelMeasurement)ret[0];
    }
    
    public SearchResultListFuelMeasurement getList(InvocationContext context, FuelMeasurementSearchCriteria criteria) {
        Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/fuel/xsd/", "getList"), new Object[] {context, criteria}, SearchResultListFuelMeasurement.class); 
        if (ret == null || ret.length == 0) return null;
        return (SearchResultListFuelMeasurement)ret[0];
    }
    
    /**
     * Criteria and id are sent together so the server can report that record's row index under the
     * criteria; null when nothing is returned.
     */
    public Integer getRowIndex(InvocationContext context, FuelMeasurementSearchCriteria criteria, Long id0) {
        Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/fuel/xsd/", "getRowIndex"), new Object[] {context, criteria, id0}, Integer.class); 
        if (ret == null || ret.length == 0) return null;
        return (Integer)ret[0];
    }
    
    /**
     * Sends a whole measurement and returns the measurement object the server sends back, or null
     * for a null or empty response array.
     */
    public FuelMeasurement calculateDriverStatistics(InvocationContext context, FuelMeasurement entity) {
        Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/fuel/xsd/", "calculateDriverStatistics"), new Object[] {context, entity}, FuelMeasurement.class); 
        if (ret == null || ret.length == 0) return null;
        return (FuelMeasurement)ret[0];
    }
    
    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // A fresh criteria object per call lets each generic caller fill its own template.
        searchCriteria = new FuelMeasurementSearchCriteria();
        return searchCriteria;
    }

    @Override
    public Long _universalGetId(Object object)
    {
        // A null object gives NullPointerException and any other entity type gives
        // ClassCastException.
        return ((FuelMeasurement)object).getId();
    }
    
    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
    {
    	// Casting through Object makes the compiler accept the change of InvocationContext type;
    	// at run time it succeeds only if the context is an instance of the ru.branerix.ws.objects
    	// class.
    	return getCount((InvocationContext)(Object)context, (FuelMeasurementSearchCriteria)criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id0)
    {
    	return getRowIndex((InvocationContext)(Object)context, (FuelMeasurementSearchCriteria)criteria, id0);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
    {
    	return getList((InvocationContext)(Object)context, (FuelMeasurementSearchCriteria)criteria);
    }
    
    @Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
    	// Returns null when the server sends no value, the same as the typed getCurrentObject.
    	return getCurrentObject((InvocationContext)(Object)context, id);
    }
    
    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
    	return save((InvocationContext)(Object)context, (FuelMeasurement)entity);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
    	// The id is passed straight through to the typed method without checks.
    	delete((InvocationContext)(Object)context, id);
    }
    
    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
    	erase((InvocationContext)(Object)context, id);
    }
    
}
