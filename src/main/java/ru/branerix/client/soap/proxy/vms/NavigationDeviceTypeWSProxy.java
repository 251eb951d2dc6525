/*
 * Client-side stub for the device-type directory service. Each typed method packs its arguments
 * into an Object array and names the remote operation with a QName alongside SERVICE_QNAME. It
 * hands these to the shared ServicesConnection and unwraps the first returned element. The
 * underscore-prefixed methods implement UniversalListProxy by casting generic contexts, criteria
 * and objects to the concrete types and delegating to the typed methods. This lets a generic list
 * component count, page, locate, fetch, save, delete and erase device types without knowing their
 * classes.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.NavigationDeviceTypeSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;
import ru.branerix.ws.objects.vms.entities.NavigationDeviceType;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class NavigationDeviceTypeWSProxy
	                 implements UniversalListProxy
{
    
    /**
     * Service name passed first to every invoke. The per-operation QNames below use a separate xsd
     * namespace, so a renamed endpoint has to be changed in both places.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/directories/device-type/", "NavigationDeviceTypeWS");
    
    /**
     * Set once in the constructor and used by every call. Nothing here checks it for null, so a
     * null connection fails only on the first remote call.
     */
    protected ServicesConnection con;
    /**
     * Holds the latest template made by _getSearchCriteriaTemplate and is overwritten on each
     * call. The typed methods take their criteria as parameters rather than reading this field.
     */
    private NavigationDeviceTypeSearchCriteria searchCriteria;
    
    public NavigationDeviceTypeWSProxy(ServicesConnection con) {
        this.con = con;
    }

    /**
     * Concrete subclass that fixes the element type, so getList can pass a real Class to invoke;
     * type erasure allows no class literal for SearchResultList<NavigationDeviceType>.
     */
    public static final class SearchResultListNavigationDeviceType extends SearchResultList<NavigationDeviceType> {
    }
    
    /**
     * Uses invokeVoid with a null result type, since no reply value is read.
     */
    public void delete(
                    	InvocationContext context,
                    	Long id)
    {
        con.invokeVoid(
             SERVICE_QNAME, 
               new QName("http://ws.branerix.ru/business/vms/directories/device-type/xsd/", "delete"), 
                   new Object[] {context, id},                                                              
                     null
        );
    }
    
    public NavigationDeviceType save(
                    				InvocationContext context, 
                    				NavigationDeviceType deviceType) 
    {
    
        Object[] ret = con.invoke( 
            SERVICE_QNAME, 
            new QName("http://ws.branerix.ru/business/vms/directories/device-type/xsd/", "save"),
            new Object[] {context, deviceType},                                                
                NavigationDeviceType.class
        );
        // Only the first reply element is used. A null or empty reply yields null rather than an
        // exception, while a first element of another type raises ClassCastException at the cast.
        return (ret == null || ret.length == 0) ? null : (NavigationDeviceType)ret[0];
    }
    
    /**
     * Same call shape as delete under a different operation name. Any difference between erase and
     * delete lies entirely on the remote side.
     */
    public void erase (
                    	InvocationContext context, 
                    	Long id) 
    {
        con.invokeVoid(
             SERVICE_QNAME, 
               new QName("http://ws.branerix.ru/business/vms/directories/device-type/xsd/", "erase"), 
                   new Object[] {context, id},       
                     null
        );
    }
    
    /**
     * Returns null, not zero, on an empty reply, so a caller unboxing to int must check for null
     * first.
     */
    public Integer getCount(
                    		InvocationContext context,
                    		NavigationDeviceTypeSearchCriteria searchCriteria) 
    {
        Object[] ret = con.invoke( 
            SERVICE_QNAME, 
            new QName("http://ws.branerix.ru/business/vms/directories/device-type/xsd/", "getCount"),
            new Object[] {context, searchCriteria},      
               Integer.class
        );
        return (ret == null || ret.length == 0) ? null : (Integer)ret[0];
    }
    
    public SearchResultListNavigationDeviceType getList(
                    						  			InvocationContext context,
                    						  				NavigationDeviceTypeSearchCriteria searchCriteria) 
    {
        Object[] ret = con.invoke( 
            SERVICE_QNAME, 
            new QName("http://ws.branerix.ru/business/vms/directories/device-type/xsd/", "getList"),
            new Object[] {context, searchCriteria},       
               SearchResultListNavigationDeviceType.class
        );
        return (ret == null || ret.length == 0) ? null : (SearchResultListNavigationDeviceType)ret[0];
    }
    
    /**
     * The criteria and id go in that order in the argument array. Null is returned when the reply
     * is empty.
     */
    public Integer getRowIndex (
                    			InvocationContext context,
                    			NavigationDeviceTypeSearchCriteria searchCriteria,
                    			Long id) 
    {
        Object[] ret = con.invoke( 
            SERVICE_QNAME, 
            new QName("http://ws.branerix.ru/business/vms/directories/device-type/xsd/", "getRowIndex"),
            new Object[] {context, searchCriteria, id},     
               Integer.class
        );
        return (ret == null || ret.length == 0) ? null : (Integer)ret[0];
    }
    /**
     * The expected type is the array class, so the single reply element is the whole array. A null
     * result means an empty reply, not necessarily zero parameters.
     */
    public DeviceParameterNames[] getDeviceParameter(
    		 InvocationContext context, 
    		  Long id) 
    {
        Object[] ret = con.invoke( 
            SERVICE_QNAME, 
            new QName("http://ws.branerix.ru/business/vms/directories/device-type/xsd/", "getDeviceParameter"),
            new Object[] {context, id},       
               DeviceParameterNames[].class
        );
        return (ret == null || ret.length == 0) ? null : (DeviceParameterNames[])ret[0];
    }
    
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Each call builds a fresh criteria object, so callers never share a template through this
        // method.
        this.searchCriteria = new NavigationDeviceTypeSearchCriteria();
        return this.searchCriteria;
    }

    /**
     * Throws ClassCastException for anything other than NavigationDeviceType and
     * NullPointerException for null.
     */
    public Long _universalGetId(Object object) {
        return ((NavigationDeviceType)object).getId();
    }
    
    /**
     * The context must be the concrete InvocationContext and the criteria a
     * NavigationDeviceTypeSearchCriteria, or the casts throw; the same holds for the two
     * delegators below.
     */
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        return getCount((InvocationContext)context, (NavigationDeviceTypeSearchCriteria)criteria);
    }
    
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
        return getRowIndex((InvocationContext)context, (NavigationDeviceTypeSearchCriteria)criteria, id);
    }
    
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        return getList((InvocationContext)context, (NavigationDeviceTypeSearchCriteria)criteria);
    }

	public NavigationDeviceType _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// The cast requires the template type to extend CommonSearchCriteria. Example: id 42 gives
		// criteria with count 1 and id list [42], so getList asks for at most one row. The first
		// object of the list is returned, or null when the list is null or empty.
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
        	_sc.setCount(1);
            _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList)_universalLoadList(context, _sc);
        return (list == null || list.isEmpty()) ? null
                    	            : (NavigationDeviceType)list.getObjList()[0];
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Object object) {
		// May return null on an empty reply; the result is typed as Object to fit the generic
		// interface.
		return save((InvocationContext)context, (NavigationDeviceType)object);
	}

	public void _universalDelete(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// The context is cast to the concrete type before delegating; the same holds for
		// _universalErase.
		delete((InvocationContext)context, id);
	}

	public void _universalErase(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		erase((InvocationContext)context, id);
	}
}
