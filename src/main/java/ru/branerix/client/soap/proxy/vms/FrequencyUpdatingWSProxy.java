/*
 * Client-side SOAP proxy for the FrequencyUpdatingWS directory service, following the same pattern
 * as the other list proxies: typed methods wrap con.invoke calls, and the underscore-prefixed
 * methods adapt UniversalListProxy's generic types to FrequencyUpdating and
 * DirectoriesSearchCriteria. No getCurrentObject operation is called here; fetching one record by
 * id is built on the list call instead, using a one-id criteria obtained from
 * _getSearchCriteriaTemplate. That path replaces the searchCriteria field as a side effect, so the
 * field holds whichever template was created last.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.geo.entities.FrequencyUpdating;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class FrequencyUpdatingWSProxy implements UniversalListProxy
{
    /**
     * Operation QNames below share this URI with an xsd/ segment appended.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/geo/directories/frequencyupdating/", "FrequencyUpdatingWS");
    
    protected ServicesConnection con;
    
    /**
     * Overwritten on each _getSearchCriteriaTemplate call, including the internal one made by
     * _universalGetCurrentObject.
     */
    private DirectoriesSearchCriteria searchCriteria;
    
    public FrequencyUpdatingWSProxy(ServicesConnection con) {
        this.con = con;
    }
    
    /**
     * Non-generic subclass so con.invoke can be given a Class object that fixes the element type
     * to FrequencyUpdating.
     */
    public static final class SearchResultListFrequencyUpdating extends SearchResultList<FrequencyUpdating> {}
    
    public void delete(InvocationContext context, Long id0) {
        // A null result class marks a call that returns nothing; erase below is sent the same way
        // under its own operation name.
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/geo/directories/frequencyupdating/xsd/", "delete"), new Object[] {context, id0}, null); 
    }
    
    public FrequencyUpdating save(InvocationContext context, FrequencyUpdating entity) {
        Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/geo/directories/frequencyupdating/xsd/", "save"), new Object[] {context, entity}, FrequencyUpdating.class); 
        if (ret == null || ret.length == 0) return null;
        return (FrequencyUpdating)ret[0];
    }
    
    public void erase(InvocationContext context, Long id0) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/geo/directories/frequencyupdating/xsd/", "erase"), new Object[] {context, id0}, null); 
    }
    
    public Integer getCount(InvocationContext context, DirectoriesSearchCriteria criteria) {
        // The count is null rather than zero when the response array is null or empty.
        Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/geo/directories/frequencyupdating/xsd/", "getCount"), new Object[] {context, criteria}, Integer.class); 
        if (ret == null || ret.length == 0) return null;
        return (Integer)ret[0];
    }
    
    public SearchResultListFrequencyUpdating getList(InvocationContext context, DirectoriesSearchCriteria criteria) {
        Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/geo/directories/frequencyupdating/xsd/", "getList"), new Object[] {context, criteria}, SearchResultListFrequencyUpdating.class); 
        if (ret == null || ret.length == 0) return null;
        return (SearchResultListFrequencyUpdating)ret[0];
    }
    
    /**
     * The id is sent alongside the criteria so the server can report that record's row index under
     * them; null when no value comes back.
     */
    public Integer getRowIndex(InvocationContext context, DirectoriesSearchCriteria criteria, Long id0) {
        Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/geo/directories/frequencyupdating/xsd/", "getRowIndex"), new Object[] {context, criteria, id0}, Integer.class); 
        if (ret == null || ret.length == 0) return null;
        return (Integer)ret[0];
    }
    
    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // A new object per call keeps the by-id lookup in _universalGetCurrentObject from altering
        // a template a caller is still filling.
        searchCriteria = new DirectoriesSearchCriteria();
        return searchCriteria;
    }

    @Override
    public Long _universalGetId(Object object)
    {
        return ((FrequencyUpdating)object).getId();
    }
    
    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
    {
    	return getCount((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id0)
    {
    	return getRowIndex((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria, id0);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
    {
    	return getList((InvocationContext)(Object)context, (DirectoriesSearchCriteria)criteria);
    }
    
    @Override
    public FrequencyUpdating _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
    	// Relies on the template being a CommonSearchCriteria so that setCount and setIdList are
    	// available; any other type makes this cast throw ClassCastException.
    	CommonSearchCriteria _sc = (CommonSearchCriteria) _getSearchCriteriaTemplate();
    	// With id 42, the criteria get count 1 and idList {42}, so the list request asks only for
    	// record 42.
    	_sc.setCount(1);
    	_sc.setIdList(new Long[]{id});
    	
    	// Goes through the generic list path, which casts the criteria back to
    	// DirectoriesSearchCriteria and calls getList.
    	SearchResultList list = (SearchResultList) _universalLoadList(context, _sc);
    	// A missing response and an empty result, as for an id with no record, both give null.
    	if (list == null || list.isEmpty()) {
    		return null;
    	}
    	// Only the first element of the object array is used; any further rows are ignored.
    	return (FrequencyUpdating)list.getObjList()[0];
    }
    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
    	return save((InvocationContext)(Object)context, (FrequencyUpdating)entity);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
    	delete((InvocationContext)(Object)context, id);
    }
    
    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
    	erase((InvocationContext)(Object)context, id);
    }
    
}
