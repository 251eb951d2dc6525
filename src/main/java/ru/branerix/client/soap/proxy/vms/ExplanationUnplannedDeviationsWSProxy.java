/*
 * Client-side SOAP proxy for the ExplanationUnplannedDeviationsWS service. Each typed method packs
 * the invocation context and its arguments into an Object array and passes them, with the service
 * QName and an operation QName, to the shared ServicesConnection. Methods that return data take
 * element zero of the response array, or return null when that array is null or empty. The
 * underscore-prefixed methods implement UniversalListProxy by casting the generic arguments to
 * this service's concrete types and delegating to the typed methods, so generic list code can
 * count, page, load, save and remove records without knowing the entity class.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.ExplanationUnplannedDeviationsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ExplanationUnplannedDeviations;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class ExplanationUnplannedDeviationsWSProxy implements UniversalListProxy
{
    /**
     * The service name uses the base namespace, while every operation QName below uses the same
     * URI with an added xsd/ segment; both must agree with the names the service publishes.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/explanation/", "ExplanationUnplannedDeviationsWS");
    
    /**
     * Connection used for every call; within this class it is set only by the constructor.
     */
    protected ServicesConnection con;
    
    /**
     * Holds the last template handed out by _getSearchCriteriaTemplate; each call replaces it with
     * a new instance, so earlier callers keep their own objects.
     */
    private ExplanationUnplannedDeviationsSearchCriteria searchCriteria;
    
    public ExplanationUnplannedDeviationsWSProxy(ServicesConnection con) {
        this.con = con;
    }
    
    /**
     * Gives con.invoke a Class object that fixes the element type, which a literal for
     * SearchResultList<ExplanationUnplannedDeviations> cannot express in Java.
     */
    public static final class SearchResultListExplanationUnplannedDeviations extends SearchResultList<ExplanationUnplannedDeviations> {}
    
    /**
     * Sent with a null result class because no value is expected back; how delete differs from
     * erase is decided by the server.
     */
    public void delete(InvocationContext context, Long id0) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/explanation/xsd/", "delete"), new Object[] {context, id0}, null); 
    }
    
    /**
     * Returns the server's copy of the saved entity, not the argument passed in; a null or empty
     * response array yields null.
     */
    public ExplanationUnplannedDeviations save(InvocationContext context, ExplanationUnplannedDeviations entity) {
        Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/explanation/xsd/", "save"), new Object[] {context, entity}, ExplanationUnplannedDeviations.class); 
        if (ret == null || ret.length == 0) return null;
        return (ExplanationUnplannedDeviations)ret[0];
    }
    
    public void erase(InvocationContext context, Long id0) {
        con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/explanation/xsd/", "erase"), new Object[] {context, id0}, null); 
    }
    
    /**
     * Same request shape and result handling as save, sent under the saveWithListTSAsText
     * operation name instead.
     */
    public ExplanationUnplannedDeviations saveWithListTSAsText(InvocationContext context, ExplanationUnplannedDeviations entity) {
        Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/explanation/xsd/", "saveWithListTSAsText"), new Object[] {context, entity}, ExplanationUnplannedDeviations.class); 
        if (ret == null || ret.length == 0) return null;
        return (ExplanationUnplannedDeviations)ret[0];
    }
    
    /**
     * The count is null, not zero, when no value comes back, so callers must check it before
     * unboxing.
     */
    public Integer getCount(InvocationContext context, ExplanationUnplannedDeviationsSearchCriteria criteria) {
        Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/explanation/xsd/", "getCount"), new Object[] {context, criteria}, Integer.class); 
        if (ret == null || ret.length == 0) return null;
        return (Integer)ret[0];
    }
    
    public ExplanationUnplannedDeviations getCurrentObject(InvocationContext context, Long id0) {
        Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/explanation/xsd/", "getCurrentObject"), new Object[] {context, id0}, ExplanationUnplannedDeviations.class); 
        if (ret == null || ret.length == 0) return null;
        return (ExplanationUnplannedDeviations)ret[0];
    }
    
    public SearchResultListExplanationUnplannedDeviations getList(InvocationContext context, ExplanationUnplannedDeviationsSearchCriteria criteria) {
        // The requested result class is the nested list class, which matches the cast on the
        // return line.
        Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/explanation/xsd/", "getList"), new Object[] {context, criteria}, SearchResultListExplanationUnplannedDeviations.class); 
        if (ret == null || ret.length == 0) return null;
        return (SearchResultListExplanationUnplannedDeviations)ret[0];
    }
    
    /**
     * Criteria and id travel together so the server can report that record's row index under the
     * criteria; null when nothing is returned.
     */
    public Integer getRowIndex(InvocationContext context, ExplanationUnplannedDeviationsSearchCriteria criteria, Long id0) {
        Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/explanation/xsd/", "getRowIndex"), new Object[] {context, criteria, id0}, Integer.class); 
        if (ret == null || ret.length == 0) return null;
        return (Integer)ret[0];
    }
    
    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // A fresh criteria object per call lets generic callers fill it without changing a
        // template handed out earlier.
        searchCriteria = new ExplanationUnplannedDeviationsSearchCriteria();
        return searchCriteria;
    }

    @Override
    public Long _universalGetId(Object object)
    {
        // A null object gives NullPointerException and any other entity type gives
        // ClassCastException.
        return ((ExplanationUnplannedDeviations)object).getId();
    }
    
    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
    {
    	// The detour through Object makes the compiler accept the cast between the two
    	// InvocationContext types; at run time it succeeds only if the context is an instance of
    	// the ru.branerix.ws.objects class.
    	return getCount((InvocationContext)(Object)context, (ExplanationUnplannedDeviationsSearchCriteria)criteria);
    }

    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id0)
    {
    	return getRowIndex((InvocationContext)(Object)context, (ExplanationUnplannedDeviationsSearchCriteria)criteria, id0);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)
    {
    	return getList((InvocationContext)(Object)context, (ExplanationUnplannedDeviationsSearchCriteria)criteria);
    }
    
    @Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
    	// Uses the server's own getCurrentObject operation, unlike FrequencyUpdatingWSProxy, which
    	// fetches a single record through a one-id list request.
    	return getCurrentObject((InvocationContext)(Object)context, id);
    }
    
    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
    	return save((InvocationContext)(Object)context, (ExplanationUnplannedDeviations)entity);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
    	// Both removal paths pass the id straight through; neither checks the id or the context
    	// before sending.
    	delete((InvocationContext)(Object)context, id);
    }
    
    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
    	erase((InvocationContext)(Object)context, id);
    }
    
}
