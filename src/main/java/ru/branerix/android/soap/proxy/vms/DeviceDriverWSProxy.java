/*
 * Client-side proxy for a remote SOAP service that handles device driver records, mirroring the
 * shape of the other directory proxies. Typed methods build the operation's qualified name, pair
 * the positional argument names with their values, and pass both through the single SOAPConnection
 * along with the result class to expect. The `_universal` methods let generic list code page,
 * count, locate, load, save and remove records without knowing the entity type. They do this by
 * casting interface arguments to DeviceDriver, DeviceDriverSearchCriteria and the concrete
 * invocation context, then calling the typed methods.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.DeviceDriverSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceDriver;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class DeviceDriverWSProxy implements UniversalListProxy{  
    
    /**
     * Created once in the URL constructor; every typed method sends through this one instance.
     */
    protected SOAPConnection con;
    /**
     * Service name for all calls. The operation names add an xsd/ segment to the same namespace
     * path.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/directories/device-driver/", "DeviceDriverWS"); 
        
    public DeviceDriverWSProxy(){
        // Delegates so the default endpoint gets the same namespace registration as an explicit
        // one.
        this("http://localhost:9393/vms-ws/services/");
    }
    
    public DeviceDriverWSProxy(String endPointURL){
        con = new SOAPConnection(endPointURL);
        // Five package-to-namespace pairs matching the imported object packages. A transferred
        // type from any other package would need its own pair here.
        con.registerNamespace("ru.branerix.ws.objects","http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core","http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms","http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.branerix.ru/objects/vms/entities/");    
    }
    
    public void delete(InvocationContext param0, java.lang.Long param1) throws SOAPException {
        // A null result class with the return value ignored marks this as an operation without a
        // result, the same as erase.
        con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/directories/device-driver/xsd/","delete"), new String[] {"param0","param1"},new Object[] {param0,param1},null);
    }
    
    public DeviceDriver save(InvocationContext param0, DeviceDriver param1) throws SOAPException {
        // The expected class DeviceDriver is given to invoke, and the cast that follows relies on
        // the reply having that type.
        Object resultObj = con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/directories/device-driver/xsd/","save"), new String[] {"param0","param1"},new Object[] {param0,param1},DeviceDriver.class);
        return (DeviceDriver) resultObj;       
    }
    
    public void erase(InvocationContext param0, java.lang.Long param1) throws SOAPException {
        con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/directories/device-driver/xsd/","erase"), new String[] {"param0","param1"},new Object[] {param0,param1},null);
    }
    
    /**
     * Uses the driver-specific criteria class rather than the generic directory criteria, so the
     * adapters and the template must use this class too.
     */
    public java.lang.Integer getCount(InvocationContext param0, DeviceDriverSearchCriteria param1) throws SOAPException {
        Object resultObj = con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/directories/device-driver/xsd/","getCount"), new String[] {"param0","param1"},new Object[] {param0,param1},Integer.class);
        return (Integer) resultObj;       
    }
    
    public SearchResultList getList(InvocationContext param0, DeviceDriverSearchCriteria param1) throws SOAPException {
        Object resultObj = con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/directories/device-driver/xsd/","getList"), new String[] {"param0","param1"},new Object[] {param0,param1},SearchResultList.class);
        return (SearchResultList) resultObj;       
    }
    
    /**
     * The id travels as the third positional argument, param2. The names array and the values
     * array must stay aligned one to one.
     */
    public java.lang.Integer getRowIndex(InvocationContext param0, DeviceDriverSearchCriteria param1, java.lang.Long param2) throws SOAPException {
        Object resultObj = con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/directories/device-driver/xsd/","getRowIndex"), new String[] {"param0","param1","param2"},new Object[] {param0,param1,param2},Integer.class);
        return (Integer) resultObj;       
    }

    /**
     * Template used by _universalGetCurrentObject. Returning any class other than
     * DeviceDriverSearchCriteria would make the adapter cast in _universalLoadList throw
     * ClassCastException.
     */
    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        return new DeviceDriverSearchCriteria();
    }

    /**
     * Casts without a check, so a non-DeviceDriver object throws ClassCastException.
     */
    public Long _universalGetId(Object object) {
        return ((DeviceDriver)object).getId();
    }

    /**
     * Casts the generic context and criteria to the concrete types before delegating. A mismatched
     * implementation fails locally, before anything is sent.
     */
    public Integer _universalGetCount(
            ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)  throws SOAPException{
        return getCount((InvocationContext)context, (DeviceDriverSearchCriteria) criteria);
    }

    public Integer _universalGetRowIndex(
            ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id)  throws SOAPException{
        return getRowIndex((InvocationContext)context, (DeviceDriverSearchCriteria) criteria, id);
    }

    public ISearchResultList _universalLoadList(
            ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)  throws SOAPException{
        return getList((InvocationContext)context, (DeviceDriverSearchCriteria) criteria);
    }
    
    @Override
    public DeviceDriver _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        // A one-element id list narrows the query to the requested record.
        sc.setIdList(new Long[]{id});
        ISearchResultList list=_universalLoadList(context,sc);
        // Returns null for an empty list; otherwise it returns the first object cast to
        // DeviceDriver. For example, ids 7 and 9 can never both be returned, because only index 0
        // is read.
        return (DeviceDriver)(list.isEmpty()? null : list.getObjList()[0]);
    }

    public Object _universalSave(
            ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object)  throws SOAPException{
         // The saved driver returned by save is passed back typed as Object to fit the generic
         // interface.
         return save((InvocationContext) context, (DeviceDriver) object);         
    }
    
    public void _universalDelete(
            ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)  throws SOAPException{
        // Delete and erase map to separate remote operations with identical arguments, and the
        // adapters keep them apart.
        delete((InvocationContext) context,id);        
    }
    
    public void _universalErase(
            ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException{
        erase((InvocationContext) context,id);        
    }

}
