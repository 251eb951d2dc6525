/*
 * Exposes one remote SOAP service for outside-temperature records as plain Java calls, and adapts
 * it to the generic UniversalListProxy contract. The constructor builds a single SOAPConnection
 * and registers the package-to-namespace mappings before any call is made. Each typed method
 * (delete, save, erase, getCount, getList, getRowIndex) sends one operation through that
 * connection. The underscore-prefixed methods cast the generic context, criteria and objects to
 * the concrete types and forward to the typed methods. _universalGetCurrentObject is built from
 * the template criteria plus getList rather than from a dedicated server operation.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.OutsideTemperatureSearchCriteria;
import ru.branerix.ws.objects.vms.entities.OutsideTemperature;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

@SuppressWarnings( "all" )
public class OutsideTemperatureWSProxy implements UniversalListProxy {
    
    /**
     * Created once in the constructor and shared by every remote call on this instance, so all
     * operations go to the same endpoint with the same namespace mappings.
     */
    protected SOAPConnection con;
    /**
     * Names the remote service; every invoke passes it along with a per-operation QName whose
     * namespace differs (it ends in "xsd/").
     */
    protected QName serviceQName;
    
    /**
     * Delegates to the URL constructor with a fixed local endpoint, so this form only reaches a
     * server on the same host.
     */
    public OutsideTemperatureWSProxy() {
        this("http://localhost:9393/vms-ws/services/");
    }
    
    public OutsideTemperatureWSProxy( String endPointURL ) {
        serviceQName = new QName("http://ws.branerix.ru/business/vms/waybill/temperature/", "OutsideTemperatureWS");
        con = new SOAPConnection(endPointURL);
        // Each registration pairs a Java package with an XML namespace URI; these run before any
        // invoke, so objects from these five packages are mapped consistently when calls are made.
        con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
        con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
        con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
        con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
        con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
    }
    
    public void delete( InvocationContext arg0, Long arg1 ) throws SOAPException {
        // Argument names and values are paired by position (param0 to arg0, param1 to arg1), so
        // the two arrays must stay the same length and order; the null result class marks an
        // operation whose reply is ignored.
        con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/waybill/temperature/xsd/", "delete"),new String[]{"param0","param1"},new Object[]{arg0,arg1},null);
    }

    public OutsideTemperature save( InvocationContext arg0, OutsideTemperature arg1 ) throws SOAPException {
        // The returned entity is the object from the reply, cast from Object; a reply of another
        // type would fail here with ClassCastException.
        Object result = con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/waybill/temperature/xsd/", "save"),new String[]{"param0","param1"},new Object[]{arg0,arg1},OutsideTemperature.class);
        return (OutsideTemperature)result;
    }

    public void erase( InvocationContext arg0, Long arg1 ) throws SOAPException {
        con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/waybill/temperature/xsd/", "erase"),new String[]{"param0","param1"},new Object[]{arg0,arg1},null);
    }

    public Integer getCount( InvocationContext arg0, OutsideTemperatureSearchCriteria arg1 ) throws SOAPException {
        // Integer.class tells the connection how to read the reply; the cast only narrows the
        // static type.
        Object result = con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/waybill/temperature/xsd/", "getCount"),new String[]{"param0","param1"},new Object[]{arg0,arg1},Integer.class);
        return (Integer)result;
    }

    public SearchResultList getList( InvocationContext arg0, OutsideTemperatureSearchCriteria arg1 ) throws SOAPException {
        Object result = con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/waybill/temperature/xsd/", "getList"),new String[]{"param0","param1"},new Object[]{arg0,arg1},SearchResultList.class);
        return (SearchResultList)result;
    }

    public Integer getRowIndex( InvocationContext arg0, OutsideTemperatureSearchCriteria arg1, Long arg2 ) throws SOAPException {
        // The third positional argument, param2, carries the record id whose position within the
        // filtered list is requested.
        Object result = con.invoke(serviceQName,new QName("http://ws.branerix.ru/business/vms/waybill/temperature/xsd/", "getRowIndex"),new String[]{"param0","param1","param2"},new Object[]{arg0,arg1,arg2},Integer.class);
        return (Integer)result;
    }

	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// Returns the concrete criteria subclass, which the casts in the generic methods below
		// rely on.
		return new OutsideTemperatureSearchCriteria();
	}

	public Long _universalGetId( Object object) {
		// Throws ClassCastException for any object that is not an OutsideTemperature.
		return ((OutsideTemperature)object).getId();
	}

	/**
	 * The casts throw ClassCastException unless the generic context and criteria are really the
	 * ru.branerix.ws.objects types.
	 */
	public Integer _universalGetCount( ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria )
			throws SOAPException {
		return getCount((InvocationContext)context, (OutsideTemperatureSearchCriteria)searchCriteria);
	}

	public Integer _universalGetRowIndex( ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long objId ) 
			throws SOAPException {
		return getRowIndex((InvocationContext)context, (OutsideTemperatureSearchCriteria)searchCriteria, objId);
	}

	public ISearchResultList _universalLoadList( ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria ) 
			throws SOAPException {
		return getList((InvocationContext)context, (OutsideTemperatureSearchCriteria)searchCriteria);
	}

	/**
	 * Looks up one record by id: for objectId 7 it sends criteria whose id list is {7} through
	 * getList and returns the first element, or null when the list comes back empty.
	 */
	public OutsideTemperature _universalGetCurrentObject( ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId ) 
			throws SOAPException {
		CommonSearchCriteria searchCriteria = _getSearchCriteriaTemplate();
		searchCriteria.setIdList(new Long[] {objectId});
		// The template is an OutsideTemperatureSearchCriteria, so the cast inside
		// _universalLoadList succeeds even though the static type here is CommonSearchCriteria.
		ISearchResultList list = _universalLoadList(context, searchCriteria);
		return (OutsideTemperature)(list.isEmpty() ? null : list.getObjList()[0]);
	}

	public Object _universalSave( ru.branerix.ws.proxy.interfaces.InvocationContext context, Object unsavedObject ) 
			throws SOAPException {
		// The unsaved object must be an OutsideTemperature, otherwise the cast throws before any
		// network call.
		return save((InvocationContext)context, (OutsideTemperature)unsavedObject);
	}

	public void _universalDelete( ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId )
			throws SOAPException {
		// The id passes through unchanged; only the context is cast to the concrete
		// InvocationContext.
		delete((InvocationContext)context, objectId);
	}

	public void _universalErase( ru.branerix.ws.proxy.interfaces.InvocationContext context, Long objectId )
			throws SOAPException {
		erase((InvocationContext)context, objectId);
	}
    
}
