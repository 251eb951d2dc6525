/*
 * Client proxy for a remote SOAP service that handles AvailabilityMaterials records. Each typed
 * method sends one named operation over the shared SOAPConnection and casts the reply to the
 * expected type. The constructor sets the service name and registers the package-to-namespace
 * mappings on that connection, so every call runs after that setup. The underscore-prefixed
 * methods implement UniversalListProxy: they cast the interface-typed arguments to the concrete
 * ru.branerix.ws.objects types and forward to the typed methods.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.AvailabilityMaterialsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AvailabilityMaterials;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class AvailabilityMaterialsWSProxy implements UniversalListProxy {

	/**
	 * Created once in the constructor and reused by every operation, so its namespace
	 * registrations apply to all calls.
	 */
	protected SOAPConnection con;

	/**
	 * Service name passed as the first argument of every invoke.
	 */
	protected QName serviceQName;

	/**
	 * Delegates to the URL constructor with a fixed default endpoint, so the same namespace setup
	 * runs.
	 */
	public AvailabilityMaterialsWSProxy() {
		this("http://localhost:9393/vms-ws/services/");
	}

	public AvailabilityMaterialsWSProxy(String endPointURL) {
		this.serviceQName = new QName("http://ws.branerix.ru/business/vms/availabilitymaterials/", "AvailabilityMaterialsWS");
		this.con = new SOAPConnection(endPointURL);
		// Maps each Java package to an XML namespace on the connection; all five packages are
		// registered before any invoke runs.
		this.con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		this.con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		this.con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		this.con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		this.con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	/**
	 * The null result class means no reply value is read, and nothing is returned.
	 */
	public void delete(InvocationContext param0, Long param1) throws SOAPException {
		this.con.invoke(
				this.serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/availabilitymaterials/xsd/", "delete"), 
				new String[] {
						"param0", 
						"param1"
				},
				new Object[] {
						param0, 
						param1
				},
				null);
	}

	/**
	 * The names array and the values array are paired by index, so "param0" carries the context
	 * and "param1" the entity.
	 */
	public AvailabilityMaterials save(InvocationContext param0, AvailabilityMaterials param1) throws SOAPException {
		Object result = this.con.invoke(
				this.serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/availabilitymaterials/xsd/", "save"), 
				new String[] {
						"param0", 
						"param1"
				},
				new Object[] {
						param0, 
						param1
				},
				AvailabilityMaterials.class);
		// The reply is requested as AvailabilityMaterials.class; a reply of another runtime type
		// fails this cast with ClassCastException.
		return (AvailabilityMaterials)result;
	}

	/**
	 * Sends the same arguments as delete; only the operation name differs.
	 */
	public void erase(InvocationContext param0, Long param1) throws SOAPException {
		this.con.invoke(
				this.serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/availabilitymaterials/xsd/", "erase"), 
				new String[] {
						"param0", 
						"param1"
				},
				new Object[] {
						param0, 
						param1
				},
				null);
	}

	public Integer getCount(InvocationContext param0, AvailabilityMaterialsSearchCriteria param1) throws SOAPException {
		Object result = this.con.invoke(
				this.serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/availabilitymaterials/xsd/", "getCount"), 
				new String[] {
						"param0", 
						"param1"
				},
				new Object[] {
						param0, 
						param1
				},
				Integer.class);
		return (Integer)result;
	}

	public SearchResultList getList(InvocationContext param0, AvailabilityMaterialsSearchCriteria param1) throws SOAPException {
		Object result = this.con.invoke(
				this.serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/availabilitymaterials/xsd/", "getList"), 
				new String[] {
						"param0", 
						"param1"
				},
				new Object[] {
						param0, 
						param1
				},
				SearchResultList.class);
		return (SearchResultList)result;
	}

	/**
	 * param2 is the record id whose position is looked up under the criteria in param1.
	 */
	public Integer getRowIndex(InvocationContext param0, AvailabilityMaterialsSearchCriteria param1, Long param2) throws SOAPException {
		Object result = this.con.invoke(
				this.serviceQName, 
				new QName("http://ws.branerix.ru/business/vms/availabilitymaterials/xsd/", "getRowIndex"), 
				new String[] {
						"param0", 
						"param1", 
						"param2"
				},
				new Object[] {
						param0, 
						param1, 
						param2
				},
				Integer.class);
		return (Integer)result;
	}

	/**
	 * Returns the concrete criteria type, so the casts in _universalLoadList succeed when
	 * _universalGetCurrentObject passes this template back.
	 */
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
	    return new AvailabilityMaterialsSearchCriteria();
	}

	
	/**
	 * Throws ClassCastException if the object is not an AvailabilityMaterials.
	 */
	public Long _universalGetId(Object object) {
	    return ((AvailabilityMaterials) object).getId();
	}

	/**
	 * The casts require the context and criteria to be the concrete ru.branerix.ws.objects types; any
	 * other implementation of the interfaces throws ClassCastException.
	 */
	public Integer _universalGetCount(
		ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria
	) throws SOAPException {
	    return getCount((InvocationContext)context, (AvailabilityMaterialsSearchCriteria)searchCriteria);
	}

	
	public Integer _universalGetRowIndex(
		ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long id
	) throws SOAPException {
	    return getRowIndex((InvocationContext)context, (AvailabilityMaterialsSearchCriteria)searchCriteria, id);
	}

	
	public ISearchResultList _universalLoadList(
		ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria
	) throws SOAPException {
	    return getList((InvocationContext) context, (AvailabilityMaterialsSearchCriteria) searchCriteria);
	}

	/**
	 * Looks up one record by id through the list operation. Example: id 42 gives criteria with
	 * idList [42]; an empty result returns null, otherwise element 0 is returned and any further
	 * elements are ignored.
	 */
	@Override
	public AvailabilityMaterials _universalGetCurrentObject(
		ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id
	) throws SOAPException {
	    CommonSearchCriteria sc = _getSearchCriteriaTemplate();
	    sc.setIdList(new Long[] {id});
	    ISearchResultList list = _universalLoadList(context, sc);
	    return list.isEmpty() ? null : ((AvailabilityMaterials) list.getObjList()[0]);
	}

	
	/**
	 * Casts both arguments, then returns the object that save returns.
	 */
	public Object _universalSave(
		ru.branerix.ws.proxy.interfaces.InvocationContext context, Object object
	) throws SOAPException {
	    return save((InvocationContext)context, (AvailabilityMaterials)object);
	}

	
	public void _universalDelete(
		ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id
	) throws SOAPException {
	    delete((InvocationContext)context, id);
	}

	
	/**
	 * Forwards to erase after casting the context; the id passes through unchanged.
	 */
	public void _universalErase(
		ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id
	) throws SOAPException {
	    erase((InvocationContext)context, id);
	}

	
}
