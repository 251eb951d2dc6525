/*
 * A SOAP client for the building-state web service: each public method performs one remote
 * operation through a shared SOAPConnection. The typed methods send their arguments under the
 * positional names "param0"… and cast the reply to the class passed to invoke. UniversalListProxy
 * methods accept generic contexts, criteria and objects, cast them to this service's types and
 * call the typed methods. This lets generic list code count, page, locate, fetch, save, delete and
 * erase building states without knowing their types.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.BuildingState;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Прокси для веб-сервиса статусов домов
 *
 */
public class BuildingStateWSProxy implements UniversalListProxy {
	/**
	 * Built and given its namespace mappings once in the constructor, then shared by every call.
	 */
	protected SOAPConnection con;
	/**
	 * The service name sent with every invoke; operations are named in the ".../state/xsd/"
	 * namespace instead.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/building/state/", "BuildingStateWS");

	public BuildingStateWSProxy() {
		// Used when no URL is given; the default points at a local host and port.
		this("http://localhost:9393/vms-ws/services/");
	}

	public BuildingStateWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		// Without these package-to-namespace mappings, objects from the mapped packages could not
		// be carried on this connection.
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	public void delete(
		InvocationContext p0,
		Long p1
	) throws SOAPException {
		// Passing null as the result class tells invoke that no return value is expected.
		con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/building/state/xsd/", "delete"),
			new String[] {
				"param0", "param1"
			},
			new Object[] {
				p0, p1
			},
			null
		);
	}

	public BuildingState save(
		InvocationContext p0,
		BuildingState p1
	) throws SOAPException {
		// Values are matched to "param0" and "param1" by array position; the reply is converted to
		// BuildingState.
		Object ret = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/building/state/xsd/", "save"),
			new String[] {
				"param0", "param1"
			},
			new Object[] {
				p0, p1
			},
			BuildingState.class
		);
		return (BuildingState)ret;
	}

	public void erase(
		InvocationContext p0,
		Long p1
	) throws SOAPException {
		con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/building/state/xsd/", "erase"),
			new String[] {
				"param0", "param1"
			},
			new Object[] {
				p0, p1
			},
			null
		);
	}

	/**
	 * The count uses the same criteria type as getList, so both can be built from one template.
	 */
	public Integer getCount(
		InvocationContext p0,
		DirectoriesSearchCriteria p1
	) throws SOAPException {
		Object ret = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/building/state/xsd/", "getCount"),
			new String[] {
				"param0", "param1"
			},
			new Object[] {
				p0, p1
			},
			Integer.class
		);
		return (Integer)ret;
	}

	public SearchResultList getList(InvocationContext p0, DirectoriesSearchCriteria p1) throws SOAPException {
		Object ret = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/building/state/xsd/", "getList"),
			new String[] {
				"param0", "param1"
			},
			new Object[] {
				p0, p1
			},
			SearchResultList.class
		);
		return (SearchResultList)ret;
	}

	public Integer getRowIndex(InvocationContext p0, DirectoriesSearchCriteria p1, Long p2) throws SOAPException {
		// The row id goes third as "param2", after the context and the criteria.
		Object ret = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/building/state/xsd/", "getRowIndex"),
			new String[] {
				"param0", "param1", "param2"
			},
			new Object[] {
				p0, p1, p2
			},
			Integer.class
		);
		return (Integer)ret;
	}

	@Override
	public ru.branerix.ws.objects.CommonSearchCriteria _getSearchCriteriaTemplate() {
		// The universal methods cast criteria to DirectoriesSearchCriteria, so changing this type
		// would make them fail.
		return new DirectoriesSearchCriteria();
	}

	public Long _universalGetId(Object p0) {
		return ((BuildingState) p0).getId();
	}

	public Integer _universalGetCount(
		ru.branerix.ws.proxy.interfaces.InvocationContext p0,
		ISearchCriteria p1
	) throws SOAPException {
		// The double cast through Object is required because the interface's context type is
		// unrelated to ws.objects.InvocationContext; a mismatch causes a runtime
		// ClassCastException.
		return getCount((InvocationContext) (Object) p0, (DirectoriesSearchCriteria) p1);
	}

	public Integer _universalGetRowIndex(
		ru.branerix.ws.proxy.interfaces.InvocationContext p0,
		ISearchCriteria p1,
		Long p2
	) throws SOAPException {
		return getRowIndex((InvocationContext) (Object) p0, (DirectoriesSearchCriteria) p1, p2);
	}

	public ISearchResultList _universalLoadList(
		ru.branerix.ws.proxy.interfaces.InvocationContext p0,
		ISearchCriteria p1
	) throws SOAPException {
		return getList((InvocationContext) (Object) p0, (DirectoriesSearchCriteria) p1);
	}

	@Override
	public BuildingState _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext p0,
			Long p1) throws SOAPException {
		// Loads a single state by id: id 7 gives criteria whose id list is {7}, then the search
		// runs through _universalLoadList.
		CommonSearchCriteria searchCriteria = _getSearchCriteriaTemplate();
		
		searchCriteria.setIdList(new Long[]{p1});
		ISearchResultList objList = _universalLoadList(p0, searchCriteria);
		
		// An empty result yields null; otherwise only the first object of the returned array is
		// used.
		return objList.isEmpty() ? null : (BuildingState) objList.getObjList()[0];
	}
	
	public Object _universalSave(
		ru.branerix.ws.proxy.interfaces.InvocationContext p0,
		Object p1
	) throws SOAPException {
		// Accepts only a BuildingState, as the cast shows, and returns whatever object the service
		// sends back.
		return save((InvocationContext) (Object) p0, (BuildingState) p1);
	}

	public void _universalDelete(
		ru.branerix.ws.proxy.interfaces.InvocationContext p0,
		Long p1
	) throws SOAPException {
		// Delete and erase are separate remote operations with the same arguments; these methods
		// only forward the context and id.
		delete((InvocationContext) (Object) p0, p1);
	}

	public void _universalErase(
		ru.branerix.ws.proxy.interfaces.InvocationContext p0,
		Long p1
	) throws SOAPException {
		erase((InvocationContext) (Object) p0, p1);
	}

}
