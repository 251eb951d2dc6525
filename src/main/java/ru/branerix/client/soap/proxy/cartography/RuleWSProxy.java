/*
 * Client proxy for the mapnik rule SOAP service. Each method sends the invocation context and its
 * arguments to a named operation through the shared ServicesConnection. Data calls cast the first
 * element of the result array back to the expected type or return null when the array is null or
 * empty. Searching, counting and row lookup all take AbstractMapnikEntrySearchCriteria. The
 * _universal methods adapt these calls to UniversalListProxy by casting generic arguments and
 * delegating.
 */
package ru.branerix.client.soap.proxy.cartography;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.AbstractMapnikEntrySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.Rule;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings("deprecation")
public class RuleWSProxy implements UniversalListProxy
{
    /**
     * Every operation QName below shares this namespace plus an xsd/ segment, so a change here
     * must be mirrored in each of them.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/cartography/mapnik/", "RuleWS");
        
    /**
     * Not validated by the constructor; a null connection fails only when the first remote call
     * dereferences it.
     */
    protected ServicesConnection con;

    public RuleWSProxy(ServicesConnection con)
    {
        this.con = con;
    }
    
    //	Вспомогательные классы для передачи результатов по веб-сервису 
    @SuppressWarnings("serial")
    public static final class SearchResultListRule extends SearchResultList<Rule> {}

    /**
     * Sends context and id with null as the final argument; erase below differs only in the
     * operation name.
     */
    public void delete(InvocationContext context, Long id)
    {
        con.invokeVoid(
            SERVICE_QNAME,
            new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "delete"), 
            new Object[] {context,id}, 
            null
       );
    }

    public Rule save(InvocationContext context, Rule rule)
    {
        Object[] result = con.invoke(
                SERVICE_QNAME, 
                new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "save"), 
                new Object[] {context, rule}, 
                Rule.class);
        
        // Guard shared by every data method: a null or empty array gives null, and a wrong element
        // type throws ClassCastException at the cast.
        if(result == null || result.length == 0) return null;
        else return (Rule)result[0];
    }

    public void erase(InvocationContext context, Long id)
    {
        con.invokeVoid(
            SERVICE_QNAME, 
            new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "erase"), 
            new Object[] {context,id}, 
            null
        );
    }

    /**
     * The count comes back as an Integer that may be null, so callers must check it before
     * unboxing.
     */
    public Integer getCount(InvocationContext context, AbstractMapnikEntrySearchCriteria searchCriteria)
    {
        Object[] result = con.invoke(
                SERVICE_QNAME, 
                new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "getCount"), 
                new Object[] {context, searchCriteria}, 
                Integer.class);
        
        if(result == null || result.length == 0) return null;
        else return (Integer)result[0];
    }

    /**
     * SearchResultListRule exists because invoke needs a Class, and Java has no class literal for
     * the generic SearchResultList<Rule>.
     */
    public SearchResultListRule getList(InvocationContext context, AbstractMapnikEntrySearchCriteria searchCriteria)
    {
        Object[] result = con.invoke(
                SERVICE_QNAME, 
                new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "getList"), 
                new Object[] {context, searchCriteria}, 
                SearchResultListRule.class);
        
        if(result == null || result.length == 0) return null;
        else return (SearchResultListRule)result[0];
    }

    /**
     * The criteria and id travel together, asking where that id sits within the list the criteria
     * select; null comes back under the empty-result rule.
     */
    public Integer getRowIndex(InvocationContext context, AbstractMapnikEntrySearchCriteria searchCriteria, Long id)
    {
        Object[] result = con.invoke(
            SERVICE_QNAME, 
            new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "getRowIndex"), 
            new Object[] {context, searchCriteria, id}, 
            Integer.class
        );
        
        if(result == null || result.length == 0) return null;
        else return (Integer)result[0];
    }

    /**
     * Single-object fetch through its own remote operation, returning null when the result array
     * is null or empty.
     */
    public Rule getCurrentObject(InvocationContext context, Long id)
    {
        Object[] result = con.invoke(
            SERVICE_QNAME, 
            new QName("http://ws.branerix.ru/business/cartography/mapnik/xsd/", "getCurrentObject"), 
            new Object[] {context, id}, 
            Rule.class
       );
        
        if(result == null || result.length == 0) return null;
        else return (Rule)result[0];
    }

    private AbstractMapnikEntrySearchCriteria searchCriteria;
    /**
     * Returns a new AbstractMapnikEntrySearchCriteria on every call and overwrites the stored one,
     * so each caller gets its own template.
     */
    public ISearchCriteria _getSearchCriteriaTemplate()
    {
        searchCriteria = new AbstractMapnikEntrySearchCriteria();
        return searchCriteria;
    }

    /**
     * Non-Rule arguments throw ClassCastException and null throws NullPointerException.
     */
    public Long _universalGetId(Object obj)
    {
        return ((Rule) obj).getId();
    }

    /**
     * The criteria must be an AbstractMapnikEntrySearchCriteria and the context the ws.objects
     * type, or the casts fail before any call.
     */
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long id)
    {
        return this.getRowIndex((InvocationContext)context, (AbstractMapnikEntrySearchCriteria)searchCriteria, id);
    }

    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria)
    {
        return getList((InvocationContext)context, (AbstractMapnikEntrySearchCriteria)searchCriteria);
    }

    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria)
    {
        return getCount((InvocationContext)context, (AbstractMapnikEntrySearchCriteria)searchCriteria);
    }

    /**
     * The saved Rule is returned typed as Object; callers of the universal interface cast it back
     * themselves.
     */
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object obj)
    {
        return this.save((InvocationContext)context, (Rule)obj);
    }

    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
    {
        this.delete((InvocationContext)context, id);
    }

    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
    {
        this.erase((InvocationContext)context, id);
    }

    /**
     * Delegates to the remote getCurrentObject, so a missing id gives null through the same
     * empty-result guard.
     */
    @Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
    {
        return this.getCurrentObject((InvocationContext)context, id);
    }

}
