/*
 * Client calls for the remote EventData4RadioBeacon SOAP service, plus a generic list interface
 * over the same calls. The typed methods send positional param0, param1 and so on through one
 * SOAPConnection built in the constructor. The _universal methods cast interface-typed arguments
 * to the concrete types and delegate to those typed methods. There is no remote single-object
 * lookup. _universalGetCurrentObject instead fills a criteria template with one id, runs it
 * through _universalLoadList, and takes the first result.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.events.EventData4RadioBeaconSearchCriteria;
import ru.branerix.ws.objects.events.entities.EventData4RadioBeacon;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class EventData4RadioBeaconWSProxy implements UniversalListProxy{
    /**
     * Built once in the constructor; every operation below, including the list-based lookup, goes
     * through it.
     */
    protected SOAPConnection con;
    /**
     * Names the radiobeacon service; operation QNames use the same base with an xsd/ suffix.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/events/radiobeacon/", "EventData4RadioBeaconWS");

    public EventData4RadioBeaconWSProxy(){
        // Chains to the URL constructor so the namespace registrations run for the default
        // endpoint too.
        this("http://localhost:9393/vms-ws/services/");
    }

    public EventData4RadioBeaconWSProxy(String endPointURL){
       this.con = new SOAPConnection(endPointURL);
        // Seven package-to-namespace pairs, the same set as the Event2Transport proxy, all
        // registered before any call can be made.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
        con.registerNamespace("ru.branerix.ws.objects.events", "http://ws.branerix.ru/objects/events/");
        con.registerNamespace("ru.branerix.ws.objects.events.entities", "http://ws.branerix.ru/objects/events/entities/");
    }

    public void  delete(
        InvocationContext param0,
        Long param1
    )
        throws SOAPException
    {
         // No reply is read because the result class is null.
         con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/radiobeacon/xsd/","delete"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
    }
    
    public EventData4RadioBeacon  save(
        InvocationContext param0,
        EventData4RadioBeacon param1
    )
        throws SOAPException {
        
        // Returns the EventData4RadioBeacon read from the reply, cast to match the class passed
        // last.
        return (EventData4RadioBeacon)con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/radiobeacon/xsd/", "save"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, EventData4RadioBeacon.class);
    }
    
    public void  erase(
        InvocationContext param0,
        Long param1
    )
        throws SOAPException
    {
         // Same argument shape as delete, but aimed at the erase operation.
         con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/radiobeacon/xsd/", "erase"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
    }
    
    public Integer  getCount(
        InvocationContext param0,
        EventData4RadioBeaconSearchCriteria param1
    )
        throws SOAPException
    {
        return (Integer)con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/radiobeacon/xsd/", "getCount"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, Integer.class);
    }
    
    
    public SearchResultList  getList(
        InvocationContext param0,
        EventData4RadioBeaconSearchCriteria param1
    )
        throws SOAPException {
        
        // Also backs _universalGetCurrentObject, so any change to its criteria handling affects
        // single-object lookups.
        return (SearchResultList)con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/radiobeacon/xsd/", "getList"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, SearchResultList.class);
    }
    
    public Integer  getRowIndex(
        InvocationContext param0,
        EventData4RadioBeaconSearchCriteria param1,
        Long param2
    )
        throws SOAPException {
        
        // The id travels as param2, after the criteria that define the ordering.
        return (Integer)con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/radiobeacon/xsd/", "getRowIndex"), new String[]{"param0", "param1", "param2"}, new Object[]{param0, param1, param2}, Integer.class);
    }
    
       

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// Must stay an EventData4RadioBeaconSearchCriteria, because _universalLoadList casts to
		// that type and _universalGetCurrentObject passes this template there.
		return new EventData4RadioBeaconSearchCriteria();
	}

	public Long _universalGetId(Object object) {
        // Throws ClassCastException for other types and NullPointerException for null.
        return ((EventData4RadioBeacon)object).getId();
        }

    public Integer _universalGetCount(
            ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) throws SOAPException {
        // The cast through Object always compiles; at runtime the context must really be the
        // ws.objects InvocationContext.
        return getCount((InvocationContext)(Object)context, (EventData4RadioBeaconSearchCriteria) searchCriteria);
    }

    public Integer _universalGetRowIndex(
            ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long id)
            throws SOAPException {
        return getRowIndex((InvocationContext)(Object)context, (EventData4RadioBeaconSearchCriteria) searchCriteria, id);
    }

    public ISearchResultList _universalLoadList(
            ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria)
            throws SOAPException {
        return getList((InvocationContext)(Object)context, (EventData4RadioBeaconSearchCriteria) searchCriteria);
    }

    @Override
    public EventData4RadioBeacon _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context,
            Long id) throws SOAPException {
        // Builds the lookup from the list operation. For example, id 42 becomes a criteria whose
        // id list is {42}; a non-empty reply yields its first object, and an empty one yields
        // null.
        CommonSearchCriteria searchCriteria = _getSearchCriteriaTemplate();
        searchCriteria.setIdList(new Long[]{id});
        ISearchResultList listObjects = _universalLoadList(context, searchCriteria);
        // Only index 0 is read, so any extra objects in the reply are ignored.
        return (EventData4RadioBeacon)(listObjects.isEmpty()? null : listObjects.getObjList()[0]);
    }

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Object object) throws SOAPException {
		// Casts happen locally before the remote save, so a wrong object type fails without a
		// network call.
		return save((InvocationContext)(Object)context, (EventData4RadioBeacon)object);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
			throws SOAPException {
		delete((InvocationContext)(Object)context, id);	
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
			throws SOAPException {
		// Delegates to the typed erase, which hits a different operation than delete.
		erase((InvocationContext)(Object)context, id);
	}
}
