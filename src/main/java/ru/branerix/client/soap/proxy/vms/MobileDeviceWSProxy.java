/*
 * Client-side proxy for a remote mobile-device service that offers save, delete, erase, count,
 * list and row-index operations. Each typed method names an operation in the service's xsd
 * namespace and sends the context and its arguments over the shared ServicesConnection, returning
 * element 0 of the reply or null when the reply is empty. The underscore-prefixed adapters cast
 * the generic context and criteria to InvocationContext and MobileDeviceSearchCriteria so that
 * generic list code can use the service through UniversalListProxy.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.MobileDeviceSearchCriteria;
import ru.branerix.ws.objects.vms.entities.MobileDevice;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings({"unused", "unchecked"})
public class MobileDeviceWSProxy implements UniversalListProxy {

    /**
     * Qualified name сервиса
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/mobiledevice/", "MobileDeviceWS");

    /**
     * Соединение с веб-сервисами.
     */
    protected ServicesConnection con;

    // A new instance is assigned on each call to _getSearchCriteriaTemplate.
    private MobileDeviceSearchCriteria searchCriteria;

    /**
     * Конструктор без создания соединения с сервисным слоем.
     */
    public MobileDeviceWSProxy(ServicesConnection con) {
        // The connection is stored as given; a null only fails at the first remote call.
        this.con = con;
    }

    /**
     * Обертка для класса SearchResultList<MobileDevice>
     */
    public static final class SearchResultListMobileDevice extends SearchResultList<MobileDevice> {
    }

    // invokeVoid gets null in place of a return class.
    public void delete(InvocationContext context,
    				   Long id) {
        con.invokeVoid( //
            SERVICE_QNAME, //
            new QName("http://ws.branerix.ru/business/vms/mobiledevice/xsd/", "delete"), //
            new Object[] {context, id }, //
            null);
    }

	public MobileDevice save(InvocationContext context,
							 MobileDevice object) {
        Object[] result = con.invoke( //
            SERVICE_QNAME, //
            new QName("http://ws.branerix.ru/business/vms/mobiledevice/xsd/", "save"), //
            new Object[] {context, object }, //
            MobileDevice.class);
        // A null or empty reply gives null; otherwise element 0 is cast, so a reply of {d} returns
        // d.
        return (result != null && result.length != 0 ? (MobileDevice) result[0] : null);
    }

    public void erase(InvocationContext context,
    				  Long id) {
        con.invokeVoid( //
            SERVICE_QNAME, //
            new QName("http://ws.branerix.ru/business/vms/mobiledevice/xsd/", "erase"), //
            new Object[] {context, id }, //
            null);
    }

	public Integer getCount(InvocationContext context,
							MobileDeviceSearchCriteria searchCriteria) {
        Object[] result = con.invoke( //
            SERVICE_QNAME, //
            new QName("http://ws.branerix.ru/business/vms/mobiledevice/xsd/", "getCount"), //
            new Object[] {context, searchCriteria }, //
            Integer.class);
        return (result != null && result.length != 0 ? (Integer) result[0] : null);
    }

	// The wrapper class types the returned list to MobileDevice.
	public SearchResultListMobileDevice getList(InvocationContext context,
												MobileDeviceSearchCriteria searchCriteria) {
        Object[] result = con.invoke( //
            SERVICE_QNAME, //
            new QName("http://ws.branerix.ru/business/vms/mobiledevice/xsd/", "getList"), //
            new Object[] {context, searchCriteria }, //
            SearchResultListMobileDevice.class);
        return (result != null && result.length != 0 ? (SearchResultListMobileDevice) result[0] : null);
    }

	// The criteria and device id are sent as separate arguments after the context.
	public Integer getRowIndex(InvocationContext context,
							   MobileDeviceSearchCriteria searchCriteria, Long objectId) {
        Object[] result = con.invoke( //
            SERVICE_QNAME, //
            new QName("http://ws.branerix.ru/business/vms/mobiledevice/xsd/", "getRowIndex"), //
            new Object[] {context, searchCriteria, objectId }, //
            Integer.class);
        return (result != null && result.length != 0 ? (Integer) result[0] : null);
    }

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // A fresh template on every call keeps callers' filters apart.
        searchCriteria = new MobileDeviceSearchCriteria();
        return searchCriteria;
    }

    @Override
    public Long _universalGetId(Object object) {
        // Throws ClassCastException for a non-device object and NullPointerException for null.
        return ((MobileDevice) object).getId();
    }

    @Override
    public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context,
                    ISearchCriteria criteria) {
        // A mismatched context or criteria type fails at the cast, before any remote call.
        return getCount((InvocationContext) context, (MobileDeviceSearchCriteria) criteria);
    }

    
    @Override
    public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context,
                    ISearchCriteria criteria, Long objId) {
        return getRowIndex((InvocationContext) context,
                           (MobileDeviceSearchCriteria) criteria, objId);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context,
                    ISearchCriteria criteria) {
        return getList((InvocationContext) context, (MobileDeviceSearchCriteria) criteria);
    }

	// Looks up a single device by id through the list path, with a fresh one-row template filtered
	// by that id.
	@Override
	public MobileDevice _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // The cast holds only while MobileDeviceSearchCriteria extends CommonSearchCriteria.
        CommonSearchCriteria _sc = (CommonSearchCriteria)_getSearchCriteriaTemplate();
        _sc.setCount(1);
        // For example, id 15 gives an id list of {15} and a count of 1.
        _sc.setIdList(new Long[]{id});
        SearchResultList list = (SearchResultList)_universalLoadList(context, _sc);
        // A null reply and an empty list both return null, so a missing device is not an error.
        if (list != null && (list.isEmpty() == false)){
            // Only the first row is returned; any extra rows are ignored.
            return (MobileDevice) list.getObjList()[0];
        }
        return null;
	}

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object) {
        // The object must be a MobileDevice, or the cast fails before save runs.
        return MobileDeviceWSProxy.this.save((InvocationContext) context, (MobileDevice) object);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Calls the remote delete operation, which is distinct from erase.
        MobileDeviceWSProxy.this.delete((InvocationContext) context, id);        
    }	
    
    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
        // Calls the remote erase operation rather than delete.
        MobileDeviceWSProxy.this.erase((InvocationContext) context, id);        
    }	
    
}
