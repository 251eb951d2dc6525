/*
 * Client-side proxy for a remote SOAP service that stores device message records. Each public
 * typed method wraps one operation by sending named positional arguments and the expected result
 * class through the shared SOAPConnection. It adds saveByCode, which creates or returns a record
 * from two strings instead of an entity object. The `_universal` methods adapt the generic list
 * interface by casting their arguments to DeviceMessages, DeviceMessagesSearchCriteria and the
 * concrete context. They then route to getList, getCount, getRowIndex, save, delete and erase, so
 * all traffic shares the one connection.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.DeviceMessagesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceMessages;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class DeviceMessagesWSProxy implements UniversalListProxy{  
    
    /**
     * Connection built in the URL constructor and shared by all operations; nothing else assigns
     * it here.
     */
    protected SOAPConnection con;
    /**
     * Service name used on every invoke. The operation names take the same namespace with xsd/
     * appended.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/devicemessage/", "DeviceMessagesWS"); 
        
    public DeviceMessagesWSProxy(){
        // Uses the default endpoint through the URL constructor, so the connection and namespaces
        // are set up in one place.
        this("http://localhost:9393/vms-ws/services/");
    }
    
    public DeviceMessagesWSProxy(String endPointURL){
        con = new SOAPConnection(endPointURL);
        // Registers five Java package to namespace URI pairs, one for each object package the
        // transferred classes come from.
        con.registerNamespace("ru.branerix.ws.objects","http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core","http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms","http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.branerix.ru/objects/vms/entities/");    
    }
    
    public void delete(InvocationContext param0, java.lang.Long param1) throws SOAPException {
        // No result class is given and the return value is dropped, so the caller gets nothing
        // back. erase works the same way.
        con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/devicemessage/xsd/","delete"), new String[] {"param0","param1"},new Object[] {param0,param1},null);
    }
    
    public DeviceMessages save(InvocationContext param0, DeviceMessages param1) throws SOAPException {
        // DeviceMessages.class is passed as the expected type, and the cast relies on invoke
        // producing it.
        Object resultObj = con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/devicemessage/xsd/","save"), new String[] {"param0","param1"},new Object[] {param0,param1},DeviceMessages.class);
        return (DeviceMessages) resultObj;       
    }
    
    public void erase(InvocationContext param0, java.lang.Long param1) throws SOAPException {
        con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/devicemessage/xsd/","erase"), new String[] {"param0","param1"},new Object[] {param0,param1},null);
    }
    
    public java.lang.Integer getCount(InvocationContext param0, DeviceMessagesSearchCriteria param1) throws SOAPException {
        Object resultObj = con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/devicemessage/xsd/","getCount"), new String[] {"param0","param1"},new Object[] {param0,param1},Integer.class);
        return (Integer) resultObj;       
    }
    
    public DeviceMessages saveByCode(InvocationContext param0, java.lang.String param1, java.lang.String param2) throws SOAPException {
        // Takes two strings instead of an entity. They are sent in order as param1 and param2
        // after the context, and the returned record is cast to DeviceMessages. The universal
        // adapters do not use this operation.
        Object resultObj = con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/devicemessage/xsd/","saveByCode"), new String[] {"param0","param1","param2"},new Object[] {param0,param1,param2},DeviceMessages.class);
        return (DeviceMessages) resultObj;       
    }
    
    public SearchResultList getList(InvocationContext param0, DeviceMessagesSearchCriteria param1) throws SOAPException {
        // Sends the criteria unchanged. getCount and getRowIndex take the same criteria class, so
        // one instance can drive a page, its total and a row position.
        Object resultObj = con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/devicemessage/xsd/","getList"), new String[] {"param0","param1"},new Object[] {param0,param1},SearchResultList.class);
        return (SearchResultList) resultObj;       
    }
    
    public java.lang.Integer getRowIndex(InvocationContext param0, DeviceMessagesSearchCriteria param1, java.lang.Long param2) throws SOAPException {
        // The id is the third positional argument, so both arrays extend to three entries in
        // matching order.
        Object resultObj = con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/devicemessage/xsd/","getRowIndex"), new String[] {"param0","param1","param2"},new Object[] {param0,param1,param2},Integer.class);
        return (Integer) resultObj;       
    }

    /**
     * Template for _universalGetCurrentObject. It must stay a DeviceMessagesSearchCriteria,
     * because _universalLoadList casts the criteria to that class.
     */
    @Override
    public CommonSearchCriteria _getSearchCriteriaTemplate() {
        return new DeviceMessagesSearchCriteria();
    }

    /**
     * Unchecked cast: passing anything but DeviceMessages throws ClassCastException.
     */
    public Long _universalGetId(Object object) {
        return ((DeviceMessages)object).getId();
    }

    /**
     * Converts the interface-typed arguments to concrete ones by casting. A foreign implementation
     * throws ClassCastException before the remote call.
     */
    public Integer _universalGetCount(
            ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)  throws SOAPException{
        return getCount((InvocationContext)context, (DeviceMessagesSearchCriteria) criteria);
    }

    public Integer _universalGetRowIndex(
            ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria, Long id)  throws SOAPException{
        return getRowIndex((InvocationContext)context, (DeviceMessagesSearchCriteria) criteria, id);
    }

    public ISearchResultList _universalLoadList(
            ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria criteria)  throws SOAPException{
        return getList((InvocationContext)context, (DeviceMessagesSearchCriteria) criteria);
    }
    
    @Override
    public DeviceMessages _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException {
        CommonSearchCriteria sc = _getSearchCriteriaTemplate();
        // Limits the query to the single requested id.
        sc.setIdList(new Long[]{id});
        ISearchResultList list=_universalLoadList(context,sc);
        // Null when the list is empty; otherwise the first element. For example, a missing id 5
        // yields null rather than an exception, and any extra elements are ignored.
        return (DeviceMessages)(list.isEmpty()? null : list.getObjList()[0]);
    }

    public Object _universalSave(
            ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object)  throws SOAPException{
         // Wraps save so the generic interface gets the stored record back as an Object.
         return save((InvocationContext) context, (DeviceMessages) object);         
    }
    
    public void _universalDelete(
            ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)  throws SOAPException{
        // Delete and erase stay mapped to their own remote operations even though their arguments
        // match.
        delete((InvocationContext) context,id);        
    }
    
    public void _universalErase(
            ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) throws SOAPException{
        erase((InvocationContext) context,id);        
    }

}
