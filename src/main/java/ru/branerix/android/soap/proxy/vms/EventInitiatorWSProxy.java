/*
 * Client calls for the remote EventInitiator SOAP service, plus a generic list interface over the
 * same calls. Filtering uses the shared DirectoriesSearchCriteria type rather than an
 * entity-specific one. Only the five objects, core and events namespaces are registered, not the
 * vms ones the other proxies add. As in the radio beacon proxy, _universalGetCurrentObject has no
 * remote lookup of its own. It builds a one-id criteria template and returns the first entry of
 * the list reply, or null.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.events.entities.EventInitiator;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class EventInitiatorWSProxy implements UniversalListProxy{
    /**
     * Created in the constructor and used by every remote call on this proxy.
     */
    protected SOAPConnection con;
    /**
     * Service QName; each operation QName uses this base plus xsd/.
     */
    protected QName serviceQName = new QName("http://ws.branerix.ru/business/events/directories/event-initiator/", "EventInitiatorWS");

    public EventInitiatorWSProxy(){
        // Chains to the URL constructor so the five namespace registrations still happen.
        this("http://localhost:9393/vms-ws/services/");
    }

    public EventInitiatorWSProxy(String endPointURL){
       this.con = new SOAPConnection(endPointURL);
        // Registers only five package-to-namespace pairs; a class from a vms package sent through
        // this proxy has no pairing here.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.events", "http://ws.branerix.ru/objects/events/");
        con.registerNamespace("ru.branerix.ws.objects.events.entities", "http://ws.branerix.ru/objects/events/entities/");
    }

    public void  delete(
        InvocationContext param0,
        Long param1
    )
        throws SOAPException
    {
         // The null result class means the reply carries nothing to read.
         con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/directories/event-initiator/xsd/","delete"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
    }
    
    public EventInitiator  save(
        InvocationContext param0,
        EventInitiator param1
    )
        throws SOAPException {
        
        // Returns the EventInitiator read from the reply, cast to the class passed last.
        return (EventInitiator)con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/directories/event-initiator/xsd/", "save"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, EventInitiator.class);
    }
    
    public void  erase(
        InvocationContext param0,
        Long param1
    )
        throws SOAPException
    {
         // Mirrors delete but targets the erase operation.
         con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/directories/event-initiator/xsd/", "erase"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, null);
    }
    
    public Integer  getCount(
        InvocationContext param0,
        DirectoriesSearchCriteria param1
    )
        throws SOAPException
    {
        // Counts with the directory-style criteria, so filters are whatever
        // DirectoriesSearchCriteria carries.
        return (Integer)con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/directories/event-initiator/xsd/", "getCount"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, Integer.class);
    }
    
    
    public SearchResultList  getList(
        InvocationContext param0,
        DirectoriesSearchCriteria param1
    )
        throws SOAPException {
        
        // Also serves _universalGetCurrentObject, so changes to its criteria handling change
        // single lookups.
        return (SearchResultList)con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/directories/event-initiator/xsd/", "getList"), new String[]{"param0", "param1"}, new Object[]{param0, param1}, SearchResultList.class);
    }
    
    public Integer  getRowIndex(
        InvocationContext param0,
        DirectoriesSearchCriteria param1,
        Long param2
    )
        throws SOAPException {
        
        // Context, criteria and id go out as param0, param1 and param2.
        return (Integer)con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/events/directories/event-initiator/xsd/", "getRowIndex"), new String[]{"param0", "param1", "param2"}, new Object[]{param0, param1, param2}, Integer.class);
    }
    
       

	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// A fresh DirectoriesSearchCriteria on each call, the type the casts in the _universal
		// list methods expect.
		return new DirectoriesSearchCriteria();
	}

	public Long _universalGetId(Object object) {
			// Throws ClassCastException for objects of another type and NullPointerException for
			// null.
			return ((EventInitiator)object).getId();
	}

    public Integer _universalGetCount(
            ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) throws SOAPException {
        // The cast through Object compiles regardless; it fails at runtime unless context is the
        // ws.objects class.
        return getCount((InvocationContext)(Object)context, (DirectoriesSearchCriteria) searchCriteria);
    }

    public Integer _universalGetRowIndex(
            ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long id)
            throws SOAPException {
        return getRowIndex((InvocationContext)(Object)context, (DirectoriesSearchCriteria) searchCriteria, id);
    }

    public ISearchResultList _universalLoadList(
            ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria)
            throws SOAPException {
        return getList((InvocationContext)(Object)context, (DirectoriesSearchCriteria) searchCriteria);
    }

    @Override
    public EventInitiator _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context,
            Long id) throws SOAPException {
        // For example, id 7 gives a criteria with id list {7}; the first object of the reply is
        // returned, or null when the list is empty.
        CommonSearchCriteria searchCriteria = _getSearchCriteriaTemplate();
        searchCriteria.setIdList(new Long[]{id});
        ISearchResultList listObjects = _universalLoadList(context, searchCriteria);
        // Any entries after index 0 are ignored.
        return (EventInitiator)(listObjects.isEmpty()? null : listObjects.getObjList()[0]);
    }

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context,
			Object object) throws SOAPException {
		// Wrongly typed objects fail on the local cast before any request is sent.
		return save((InvocationContext)(Object)context, (EventInitiator)object);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
			throws SOAPException {
		delete((InvocationContext)(Object)context, id);	
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id)
throws SOAPException {
		// Delegates to the typed erase, a separate operation from delete.
		erase((InvocationContext)(Object)context, id);
	}
}
