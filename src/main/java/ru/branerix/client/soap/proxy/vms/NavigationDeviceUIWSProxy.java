/*
 * Client-side stub for a query-only device service: counting, listing, locating a row, fetching
 * info text by device ids or by parameters, and finding a device by way bill id. Each method sends
 * its arguments with a named operation through the shared ServicesConnection and returns the first
 * reply element or null. The UniversalListProxy read methods cast generic arguments and delegate
 * to these queries. Save, delete and erase through that interface always throw
 * UniversalProxyException.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.DeviceInfoParams;
import ru.branerix.ws.objects.vms.NavigationDeviceUI;
import ru.branerix.ws.objects.vms.NavigationDeviceUISearchCriteria;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxyException;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class NavigationDeviceUIWSProxy
                 implements UniversalListProxy 
{
    
    /**
     * Service name passed first to every invoke. The operation QNames use the separate xsd
     * namespace.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/device/", "NavigationDeviceUIWS");
    
    protected ServicesConnection con;
    /**
     * Replaced on each _getSearchCriteriaTemplate call; the query methods take their criteria as
     * parameters instead.
     */
    private NavigationDeviceUISearchCriteria searchCriteria;
    
    public NavigationDeviceUIWSProxy(ServicesConnection con) {
        this.con = con;
    }
    
    /**
     * Concrete subclass so getList can pass a real Class for the generic list type to invoke.
     */
    public static final class SearchResultListNavigationDeviceUI extends SearchResultList<NavigationDeviceUI> {
    }
    
    public Integer getCount(
    				        InvocationContext context,
    				        NavigationDeviceUISearchCriteria searchCriteria)
    {
        Object[] ret = con.invoke( 
            SERVICE_QNAME, 
            new QName("http://ws.branerix.ru/business/vms/device/xsd/", "getCount"),
            new Object[] {context, searchCriteria},       
               Integer.class
        );
        // Null rather than zero on an empty reply, so a caller unboxing the count must check it.
        return (ret == null || ret.length == 0) ? null : (Integer)ret[0];
    }
    
    /**
     * The parameter object is sent whole as the second argument, and the reply's first element is
     * cast to String. Null is returned when nothing comes back.
     */
    public String getInfoByParams(
                    			InvocationContext context,
                    			DeviceInfoParams deviceInfoParams) 
    {
        Object[] ret = con.invoke( 
            SERVICE_QNAME, 
            new QName("http://ws.branerix.ru/business/vms/device/xsd/", "getInfoByParams"),
            new Object[] {context, deviceInfoParams},       
               String.class
        );
        return (ret == null || ret.length == 0) ? null : (String)ret[0];
    }
    
    public SearchResultListNavigationDeviceUI getList(
    									              InvocationContext context,
    									              NavigationDeviceUISearchCriteria searchCriteria) 
    {
        Object[] ret = con.invoke( 
            SERVICE_QNAME, 
            new QName("http://ws.branerix.ru/business/vms/device/xsd/", "getList"),
            new Object[] {context, searchCriteria},       
               SearchResultListNavigationDeviceUI.class
        );
        return (ret == null || ret.length == 0) ? null : (SearchResultListNavigationDeviceUI)ret[0];
    }
    
    public Integer getRowIndex(
    					       InvocationContext context,
    					       NavigationDeviceUISearchCriteria searchCriteria,
    					       Long id) 
    {
        Object[] ret = con.invoke( 
            SERVICE_QNAME, 
            new QName("http://ws.branerix.ru/business/vms/device/xsd/", "getRowIndex"),
            new Object[] {context, searchCriteria, id},     
               Integer.class
        );
        return (ret == null || ret.length == 0) ? null : (Integer)ret[0];
    }
    
    /**
     * The id array travels as one argument rather than being spread into the argument list.
     */
    public String getInfo(
    		              InvocationContext context,
    		              Long[] devices) 
    {
        Object[] ret = con.invoke( 
            SERVICE_QNAME, 
            new QName("http://ws.branerix.ru/business/vms/device/xsd/", "getInfo"),
            new Object[] {context, devices},       
               String.class
        );
        return (ret == null || ret.length == 0) ? null : (String)ret[0];
    }
    
    public Long findDeviceByWayBillId(
    								  InvocationContext context,
    								  Long wbId) 
    {
        Object[] ret = con.invoke( 
            SERVICE_QNAME, 
            new QName("http://ws.branerix.ru/business/vms/device/xsd/", "findDeviceByWayBillId"),
            new Object[] {context, wbId},       
               Long.class
        );
        // Null covers both an empty reply and a reply whose first element is null; callers cannot
        // tell the two apart here.
        return (ret == null || ret.length == 0) ? null : (Long)ret[0];
    }
    
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // A new criteria object per call, so templates are not shared between callers.
        this.searchCriteria = new NavigationDeviceUISearchCriteria();
        return this.searchCriteria;
    }

    public Long _universalGetId(Object object) {
        // Throws ClassCastException for anything other than NavigationDeviceUI.
        return ((NavigationDeviceUI)object).getId();
    }
    
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        // The casts require the concrete InvocationContext and NavigationDeviceUISearchCriteria,
        // or they throw; the same holds for the two delegators below.
        return getCount((InvocationContext)context, (NavigationDeviceUISearchCriteria)criteria);
    }
    
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id) {
        return getRowIndex((InvocationContext)context, (NavigationDeviceUISearchCriteria)criteria, id);
    }
    
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria) {
        return getList((InvocationContext)context, (NavigationDeviceUISearchCriteria)criteria);
    }

	public NavigationDeviceUI _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Requires the template type to extend CommonSearchCriteria. Example: id 7 yields count 1
		// and id list [7], and getList returns at most one row. The first object is taken, or null
		// when the list is null or empty.
		CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
        	_sc.setCount(1);
        	_sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList)_universalLoadList(context, _sc);
        return (list == null || list.isEmpty()) ? null : 
        	(NavigationDeviceUI)list.getObjList()[0];
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Object object) {
		// Always throws, so a generic list component must not offer saving through this proxy or
		// must catch UniversalProxyException.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.SaveMethod() in ru.branerix.ws.business.vms.device.NavigationDeviceUIWSI");
	}

	public void _universalDelete(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Always throws; deletion is not available through the generic interface.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.DeleteMethod() in ru.branerix.ws.business.vms.device.NavigationDeviceUIWSI");
		
	}

	public void _universalErase(
			ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Always throws; erasing is not available through the generic interface.
		throw new UniversalProxyException("Not @ru.branerix.ws.proxy.annotation.EraseMethod() in ru.branerix.ws.business.vms.device.NavigationDeviceUIWSI");
	}
	
}
