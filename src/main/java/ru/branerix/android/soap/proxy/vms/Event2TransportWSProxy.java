/*
 * Client calls for the remote Event2Transport SOAP service, plus a generic list interface over the
 * same calls. Each typed method packs its arguments under positional wire names param0, param1 and
 * so on, and passes them to one shared SOAPConnection along with the service name, an operation
 * name and the class to read back. The _universal methods accept interface-typed context, criteria
 * and objects, cast them to the concrete types, and delegate to the typed methods. The constructor
 * sets up the connection and its namespace registrations once, and every later call reuses them.
 */
package ru.branerix.android.soap.proxy.vms;

import java.util.Date;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.events.Event2TransportSearchCriteria;
import ru.branerix.ws.objects.events.entities.Event2Transport;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class Event2TransportWSProxy implements UniversalListProxy{
    /**
     * Created only by the constructor and used by every remote call this proxy makes.
     */
    protected SOAPConnection con;
    /**
     * Sent with every operation; the operation names themselves live in a separate namespace
     * ending in xsd/.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/events/event2transport/", "Event2TransportWS");

    /**
     * Chains to the URL constructor with a fixed local endpoint, so the namespace registration
     * still runs.
     */
    public Event2TransportWSProxy(){
        this("http://localhost:9393/vms-ws/services/");
    }

    public Event2TransportWSProxy(String endPointURL){
       this.con = new SOAPConnection(endPointURL);
        // Each call pairs a Java package of the transferred classes with its XML namespace URI;
        // doing this in the constructor means all pairs exist before any operation method can be
        // called.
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
         // A null result class means no reply value is taken; the record id travels as param1.
         con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/event2transport/xsd/","delete"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
    }
    
    public Event2Transport  save(
        InvocationContext param0,
        Event2Transport param1
    )
        throws SOAPException {
        
        // The class passed last is the one named in the cast, so both must change together if the
        // return type changes.
        return (Event2Transport)con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/event2transport/xsd/", "save"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, Event2Transport.class);
    }
    
    public void  erase(
        InvocationContext param0,
        Long param1
    )
        throws SOAPException
    {
         // Same arguments and wire names as delete, but sent to the erase operation; nothing is
         // read back.
         con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/event2transport/xsd/", "erase"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
    }
    
    public Integer  getCount(
        InvocationContext param0,
        Event2TransportSearchCriteria param1
    )
        throws SOAPException
    {
        // The criteria object travels as param1, and the reply is read as an Integer.
        return (Integer)con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/event2transport/xsd/", "getCount"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, Integer.class);
    }
    
    public Event2Transport  getCurrentObject(
        InvocationContext param0,
        Long param1
    )
        throws SOAPException
    {
        // A dedicated remote lookup by id; the other two proxies below build the same lookup from
        // getList instead.
        return (Event2Transport)con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/event2transport/xsd/", "getCurrentObject"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, Event2Transport.class);
    }
    
    public SearchResultList  getList(
        InvocationContext param0,
        Event2TransportSearchCriteria param1
    )
        throws SOAPException {
        
        return (SearchResultList)con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/event2transport/xsd/", "getList"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, SearchResultList.class);
    }
    
    public Integer  getRowIndex(
        InvocationContext param0,
        Event2TransportSearchCriteria param1,
        Long param2
    )
        throws SOAPException {
        
        // Three wire parameters: context, the filtering criteria, and the id whose position in
        // that filtered result the service reports.
        return (Integer)con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/event2transport/xsd/", "getRowIndex"), new String[]{"param0", "param1", "param2"}, new Object[]{param0, param1, param2}, Integer.class);
    }
    
    public  Event2Transport saveWithoutSocket(
        InvocationContext param0,
        Event2Transport param1
    )
        throws SOAPException {
        
        // Takes the same arguments as save but addresses the saveWithoutSocket operation,
        // returning the Event2Transport read from the reply.
        return (Event2Transport)con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/event2transport/xsd/", "saveWithoutSocket"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, Event2Transport.class);
    }

    public  void  closeAllLinksWithParks(
            InvocationContext param0,
            Date param1,
            Long park1,
            Long park2

    )
            throws SOAPException
    {
         // Wire names are positional, so park1 and park2 go out as param2 and param3; the order of
         // the name and value arrays must stay aligned.
         con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/event2transport/xsd/", "closeAllLinksWithParks"), new String[]{"param0",  "param1", "param2", "param3"}, new Object[]{param0, param1, park1, park2}, null);
    }

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// A new criteria object on each call, of the concrete type that the casts in
		// _universalGetCount, _universalGetRowIndex and _universalLoadList expect.
		return new Event2TransportSearchCriteria();
	}

	public Long _universalGetId(Object object) {
		// An object that is not an Event2Transport throws ClassCastException, and null throws
		// NullPointerException.
		return ((Event2Transport)object).getId();
        }

    public Integer _universalGetCount(
            ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) throws SOAPException {
        // Casting through Object compiles whatever the relation between the two InvocationContext
        // types; at runtime it throws ClassCastException unless context is really the ws.objects
        // class.
        return getCount((InvocationContext)(Object)context, (Event2TransportSearchCriteria) searchCriteria);
    }

    public Integer _universalGetRowIndex(
            ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long id)
            throws SOAPException {
        return getRowIndex((InvocationContext)(Object)context, (Event2TransportSearchCriteria) searchCriteria, id);
    }

    public ISearchResultList _universalLoadList(
            ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria)
            throws SOAPException {
        // The SearchResultList from getList is returned unchanged as the interface type.
        return getList((InvocationContext)(Object)context, (Event2TransportSearchCriteria) searchCriteria);
    }

	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
			throws SOAPException {
		// Uses the remote getCurrentObject operation directly, so the result is whatever that
		// operation returns for the id.
		return getCurrentObject((InvocationContext)(Object)context, id);
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Object object) throws SOAPException {
		// Both casts happen before any remote call, so a wrongly typed object fails locally.
		return save((InvocationContext)(Object)context, (Event2Transport)object);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
			throws SOAPException {
		// Same context cast as above; the id is passed through untouched.
		delete((InvocationContext)(Object)context, id);	
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
			throws SOAPException {
		// Maps the generic erase onto the typed erase, which is separate from delete above.
		erase((InvocationContext)(Object)context, id);
	}
}
