/*
 * Client-side proxy that exposes a navigation-device web service as typed Java methods. Each
 * method puts the invocation context first, then its own arguments, into an Object array and sends
 * it through the shared ServicesConnection with SERVICE_QNAME and an operation QName. Methods with
 * a result call invoke and take the first element of the returned array, or null when that array
 * is null or empty; the rest call invokeVoid. The UniversalListProxy methods at the end cast the
 * generic arguments to this service's types and delegate to getCount, getRowIndex, getList,
 * getCurrentObject, save, delete and erase, so generic list code can drive this service.
 */
package ru.branerix.client.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.VoidResponse;
import ru.branerix.ws.objects.core.SimpleObject;
import ru.branerix.ws.objects.vms.NavigationDeviceSearchCriteria;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class NavigationDeviceWSProxy implements UniversalListProxy {
    /**
     * Service name sent with every call; its namespace ends in /device/, while each operation
     * QName below uses the separate /device/xsd/ namespace.
     */
    public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/device/", "NavigationDeviceWS");
    /**
     * Single connection used by every call; the constructor stores it without a check, so a null
     * connection only surfaces as a NullPointerException on the first call.
     */
    protected ServicesConnection con;
    /**
     * Holds the last template built by _getSearchCriteriaTemplate; each call there replaces it
     * with a fresh instance.
     */
    private NavigationDeviceSearchCriteria searchCriteria;

    public NavigationDeviceWSProxy(ServicesConnection con)
    {
        this.con = con;
    }

    /**
     * Non-generic subclass that fixes the element type to NavigationDevice, so getList can pass a
     * real class literal to invoke, which the parameterised SearchResultList<NavigationDevice>
     * cannot have.
     */
    public final static class SearchResultListNavigationDevice extends SearchResultList<ru.branerix.ws.objects.vms.entities.NavigationDevice> {}

    public void delete(InvocationContext invocationContext
, java.lang.Long Id)
    {
        // invokeVoid gets null in the last position, where the value-returning methods pass the
        // class they later cast the first result element to.
        this.con.invokeVoid(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/device/xsd/", "delete"), new Object[]{
invocationContext,
Id}, null);
    }
    public ru.branerix.ws.objects.vms.entities.NavigationDevice save(InvocationContext invocationContext
, ru.branerix.ws.objects.vms.entities.NavigationDevice nDobj)
    {
        // The last argument is NavigationDevice.class, which matches the cast applied to ret[0] on
        // the next line.
        Object[] ret=this.con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/device/xsd/", "save"), new Object[]{
invocationContext,
nDobj}, ru.branerix.ws.objects.vms.entities.NavigationDevice.class);
        // Only ret[0] is used: for a result {d} this returns d, while a null or zero-length result
        // gives null; a first element of another type throws ClassCastException at this cast.
        return (ret==null || ret.length==0)?null:(ru.branerix.ws.objects.vms.entities.NavigationDevice)ret[0];
    }
    public void erase(InvocationContext invocationContext
, java.lang.Long Id)
    {
        this.con.invokeVoid(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/device/xsd/", "erase"), new Object[]{
invocationContext,
Id}, null);
    }
    public java.lang.Integer getCount(InvocationContext invocationContext
, ru.branerix.ws.objects.vms.NavigationDeviceSearchCriteria criteria)
    {
        // The criteria object is sent as one argument; getCount, getRowIndex and getList all take
        // the same NavigationDeviceSearchCriteria type.
        Object[] ret=this.con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/device/xsd/", "getCount"), new Object[]{
invocationContext,
criteria}, java.lang.Integer.class);
        return (ret==null || ret.length==0)?null:(java.lang.Integer)ret[0];
    }
    public ru.branerix.ws.objects.vms.entities.NavigationDevice getCurrentObject(InvocationContext invocationContext
, java.lang.Long id)
    {
        Object[] ret=this.con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/device/xsd/", "getCurrentObject"), new Object[]{
invocationContext,
id}, ru.branerix.ws.objects.vms.entities.NavigationDevice.class);
        return (ret==null || ret.length==0)?null:(ru.branerix.ws.objects.vms.entities.NavigationDevice)ret[0];
    }
    public java.lang.String getInfoByParams(InvocationContext invocationContext
, ru.branerix.ws.objects.vms.DeviceInfoParams deviceInfoParams)
    {
        Object[] ret=this.con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/device/xsd/", "getInfoByParams"), new Object[]{
invocationContext,
deviceInfoParams}, java.lang.String.class);
        return (ret==null || ret.length==0)?null:(java.lang.String)ret[0];
    }
    public void saveIMEI(InvocationContext invocationContext
, java.lang.Long id
, java.lang.String imei)
    {
        this.con.invokeVoid(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/device/xsd/", "saveIMEI"), new Object[]{
invocationContext,
id,
imei}, null);
    }
    public java.lang.String[] getInfoAsList(InvocationContext invocationContext
, java.lang.Long[] ids)
    {
        // The whole ids array travels as a single element of the argument array rather than being
        // spread into it.
        Object[] ret=this.con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/device/xsd/", "getInfoAsList"), new Object[]{
invocationContext,
ids}, java.lang.String[].class);
        // The cast applies to ret[0] as a String[]; ret is only the outer wrapper, so a call that
        // returns one list yields a ret of length one.
        return (ret==null || ret.length==0)?null:(java.lang.String[])ret[0];
    }
    public void saveVersion(InvocationContext invocationContext
, java.lang.Long id
, java.lang.String version)
    {
        this.con.invokeVoid(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/device/xsd/", "saveVersion"), new Object[]{
invocationContext,
id,
version}, null);
    }
    public java.lang.Integer sendSMS(InvocationContext invocationContext
, java.lang.String text
, java.lang.String phone)
    {
        // Arguments go in parameter order, text before phone, and the array's order is the only
        // thing that pairs them with the operation's parameters.
        Object[] ret=this.con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/device/xsd/", "sendSMS"), new Object[]{
invocationContext,
text,
phone}, java.lang.Integer.class);
        return (ret==null || ret.length==0)?null:(java.lang.Integer)ret[0];
    }
    public void saveICCID(InvocationContext invocationContext
, java.lang.Long id
, java.lang.String iccid
, java.lang.Integer operatorCode)
    {
        // Four values are sent in order: context, id, iccid, operatorCode; null operatorCode is
        // placed in the array like any other value.
        this.con.invokeVoid(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/device/xsd/", "saveICCID"), new Object[]{
invocationContext,
id,
iccid,
operatorCode}, null);
    }
    public void sendListCommands(InvocationContext invocationContext
, ru.branerix.ws.business.vms.websocket.objects.DeviceCommand[] devicecommand)
    {
        this.con.invokeVoid(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/device/xsd/", "sendListCommands"), new Object[]{
invocationContext,
devicecommand}, null);
    }
    public void sendCommands(InvocationContext invocationContext
, java.lang.Long[] objIds)
    {
        // Sends only the id array; unlike sendListCommands, no DeviceCommand objects are built
        // here.
        this.con.invokeVoid(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/device/xsd/", "sendCommands"), new Object[]{
invocationContext,
objIds}, null);
    }
    public SearchResultListNavigationDevice getList(InvocationContext invocationContext
, ru.branerix.ws.objects.vms.NavigationDeviceSearchCriteria criteria)
    {
        // SearchResultListNavigationDevice.class tells the connection which concrete list type the
        // first element will be cast to.
        Object[] ret=this.con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/device/xsd/", "getList"), new Object[]{
invocationContext,
criteria}, SearchResultListNavigationDevice.class);
        return (ret==null || ret.length==0)?null:(SearchResultListNavigationDevice)ret[0];
    }
    public java.lang.Integer getRowIndex(InvocationContext invocationContext
, ru.branerix.ws.objects.vms.NavigationDeviceSearchCriteria criteria
, java.lang.Long id)
    {
        // Same criteria as getList plus an entity id, so the returned Integer refers to a position
        // within that criteria's result list.
        Object[] ret=this.con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/device/xsd/", "getRowIndex"), new Object[]{
invocationContext,
criteria,
id}, java.lang.Integer.class);
        return (ret==null || ret.length==0)?null:(java.lang.Integer)ret[0];
    }
    public java.lang.String getInfo(InvocationContext invocationContext
, java.lang.Long[] ids)
    {
        Object[] ret=this.con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/device/xsd/", "getInfo"), new Object[]{
invocationContext,
ids}, java.lang.String.class);
        return (ret==null || ret.length==0)?null:(java.lang.String)ret[0];
    }
    public java.lang.Long findDeviceByWayBillId(InvocationContext invocationContext
, java.lang.Long waybillId)
    {
        Object[] ret=this.con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/device/xsd/", "findDeviceByWayBillId"), new Object[]{
invocationContext,
waybillId}, java.lang.Long.class);
        return (ret==null || ret.length==0)?null:(java.lang.Long)ret[0];
    }
    public ru.branerix.ws.objects.vms.DeviceLinkVirtCode[] getDeviceLinkVirtCodeList(InvocationContext invocationContext
, java.util.Date onDate
, java.lang.String[] macs)
    {
        // The array order follows the parameter list: context, onDate, macs.
        Object[] ret=this.con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/device/xsd/", "getDeviceLinkVirtCodeList"), new Object[]{
invocationContext,
onDate,
macs}, ru.branerix.ws.objects.vms.DeviceLinkVirtCode[].class);
        return (ret==null || ret.length==0)?null:(ru.branerix.ws.objects.vms.DeviceLinkVirtCode[])ret[0];
    }
    public void saveCellularOperator(InvocationContext invocationContext
, java.lang.Long id
, java.lang.Long operatorId
, java.lang.Integer timezoneOffset)
    {
        this.con.invokeVoid(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/device/xsd/", "saveCellularOperator"), new Object[]{
invocationContext,
id,
operatorId,
timezoneOffset}, null);
    }
    public java.lang.Long findDeviceByTransportId(InvocationContext invocationContext
, java.lang.Long vmsTransportId
, java.util.Date onDate)
    {
        Object[] ret=this.con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/device/xsd/", "findDeviceByTransportId"), new Object[]{
invocationContext,
vmsTransportId,
onDate}, java.lang.Long.class);
        return (ret==null || ret.length==0)?null:(java.lang.Long)ret[0];
    }
    public VoidResponse removeDeviceFromBlackList(InvocationContext invocationContext
, java.lang.Long vmsObjId)
    {
        // Uses invoke with VoidResponse.class instead of invokeVoid, so the caller receives a
        // response object, or null when the result array is null or empty.
        Object[] ret=this.con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/device/xsd/", "removeDeviceFromBlackList"), new Object[]{
invocationContext,
vmsObjId}, VoidResponse.class);
        return (ret==null || ret.length==0)?null:(VoidResponse)ret[0];
    }
    public java.lang.String getInfo4AllDevices(InvocationContext invocationContext
, java.util.Date date)
    {
        Object[] ret=this.con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/device/xsd/", "getInfo4AllDevices"), new Object[]{
invocationContext,
date}, java.lang.String.class);
        return (ret==null || ret.length==0)?null:(java.lang.String)ret[0];
    }
    public SimpleObject[] getIdentifierDevice(InvocationContext invocationContext
, SimpleObject[] filialTransportCode)
    {
        Object[] ret=this.con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/device/xsd/", "getIdentifierDevice"), new Object[]{
invocationContext,
filialTransportCode}, SimpleObject[].class);
        return (ret==null || ret.length==0)?null:(SimpleObject[])ret[0];
    }
    public ru.branerix.ws.objects.vms.entities.NavigationDevice[] getDeviceFromBlackList(InvocationContext invocationContext)
    {
        // The argument array holds only the context, since this operation takes no other input.
        Object[] ret=this.con.invoke(SERVICE_QNAME,new QName("http://ws.branerix.ru/business/vms/device/xsd/", "getDeviceFromBlackList"), new Object[]{
invocationContext}, ru.branerix.ws.objects.vms.entities.NavigationDevice[].class);
        return (ret==null || ret.length==0)?null:(ru.branerix.ws.objects.vms.entities.NavigationDevice[])ret[0];
    }

    //================ Универсальные методы UniversalListProxy ================

    @Override
    public ISearchCriteria _getSearchCriteriaTemplate() {
        // Every call builds a new criteria instance, stores it in the field and returns that same
        // object, so edits made by the caller are visible through searchCriteria until the next
        // call.
        this.searchCriteria = new ru.branerix.ws.objects.vms.NavigationDeviceSearchCriteria();
        return this.searchCriteria;
    }

    @Override
    public java.lang.Long _universalGetId(Object entity) {
        // The entity must be a NavigationDevice: another type throws ClassCastException and null
        // throws NullPointerException at getId.
        return ((ru.branerix.ws.objects.vms.entities.NavigationDevice) entity).getId();
    }

    @Override
    public java.lang.Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) {
        // The interface-typed context is cast to the concrete InvocationContext class and sc to
        // NavigationDeviceSearchCriteria; objects from _getSearchCriteriaTemplate pass the second
        // cast, and an object of another type throws ClassCastException before any call is sent.
        return getCount((InvocationContext)context, (ru.branerix.ws.objects.vms.NavigationDeviceSearchCriteria)sc);
    }

    @Override
    public java.lang.Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc, java.lang.Long entityId) {
        // entityId goes through unchanged; only the context and criteria need casting.
        return getRowIndex((InvocationContext)context, (ru.branerix.ws.objects.vms.NavigationDeviceSearchCriteria)sc, entityId);
    }

    @Override
    public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria sc) {
        // The SearchResultListNavigationDevice from getList is returned as ISearchResultList, a
        // type the compiler accepts only because the subclass is assignable to it; a null from
        // getList passes through as null.
        return getList((InvocationContext)context, (ru.branerix.ws.objects.vms.NavigationDeviceSearchCriteria)sc);
    }

    @Override
    public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long entityId) {
        // Returns the typed device as Object, so generic callers must cast it back to
        // NavigationDevice themselves.
        return getCurrentObject((InvocationContext)context, entityId);
    }

    @Override
    public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object entity) {
        // The entity is cast before sending, so a wrong type fails locally rather than being
        // passed to save.
        return save((InvocationContext)context, (ru.branerix.ws.objects.vms.entities.NavigationDevice) entity);
    }

    @Override
    public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long entityId) {
        // Delegates to delete; _universalErase below uses the separate erase operation with the
        // same arguments.
        delete((InvocationContext)context, entityId);
    }

    @Override
    public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, java.lang.Long entityId) {
        // Same casting rule as the other universal methods: the context must be the concrete
        // InvocationContext class.
        erase((InvocationContext)context, entityId);
    }
}
