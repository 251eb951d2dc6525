/*
 * A SOAP client for the building-region web service that turns each Java call into one remote
 * operation on a shared connection. Each typed method (delete, save, erase, getCount, getList,
 * getRowIndex) sends its arguments as positional parameters and casts the reply to the expected
 * type. The _universal* methods implement UniversalListProxy by casting generic arguments to this
 * service's concrete types and delegating to the typed methods. The connection and its namespace
 * mappings are set up once in the constructor and reused by every call.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.BuildingRegion;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Прокси для веб-сервиса регионов домов
 *
 */
public class BuildingRegionWSProxy implements UniversalListProxy {
	/**
	 * Created and configured only in the constructor; every operation below goes through this one
	 * connection.
	 */
	protected SOAPConnection con;
	/**
	 * Identifies the service on each invoke, while the operation names use the separate ".../xsd/"
	 * namespace.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/building/region/", "BuildingRegionWS");

	public BuildingRegionWSProxy() {
		// Falls back to a fixed local endpoint when no URL is supplied.
		this("http://localhost:9393/vms-ws/services/");
	}

	public BuildingRegionWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
		// Maps each Java package of the transferred objects to its XML namespace, so objects from
		// these five packages can be carried on this connection.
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
		// A null result class means no reply is converted and nothing is returned.
		con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/building/region/xsd/", "delete"),
			new String[] {
				"param0", "param1"
			},
			new Object[] {
				p0, p1
			},
			null
		);
	}

	public BuildingRegion save(
		InvocationContext p0,
		BuildingRegion p1
	) throws SOAPException {
		// The names "param0", "param1" pair with the values array by position, so both arrays must
		// keep the same order and length.
		Object ret = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/building/region/xsd/", "save"),
			new String[] {
				"param0", "param1"
			},
			new Object[] {
				p0, p1
			},
			BuildingRegion.class
		);
		return (BuildingRegion)ret;
	}

	public void erase(
		InvocationContext p0,
		Long p1
	) throws SOAPException {
		con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/building/region/xsd/", "erase"),
			new String[] {
				"param0", "param1"
			},
			new Object[] {
				p0, p1
			},
			null
		);
	}

	public Integer getCount(
		InvocationContext p0,
		DirectoriesSearchCriteria p1
	) throws SOAPException {
		Object ret = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/building/region/xsd/", "getCount"),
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

	public SearchResultList getList(
		InvocationContext p0,
		DirectoriesSearchCriteria p1
	) throws SOAPException {
		Object ret = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/building/region/xsd/", "getList"),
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

	public Integer getRowIndex(
		InvocationContext p0,
		DirectoriesSearchCriteria p1,
		Long p2
	) throws SOAPException {
		// Takes three arguments, so the criteria are sent as param1 and the row id as param2.
		Object ret = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/building/region/xsd/", "getRowIndex"),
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
		// This must stay a DirectoriesSearchCriteria, because the _universal* methods cast the
		// criteria they receive back to that type.
		return new DirectoriesSearchCriteria();
	}

	public Long _universalGetId(Object p0) {
		return ((BuildingRegion) p0).getId();
	}

	public Integer _universalGetCount(
		ru.branerix.ws.proxy.interfaces.InvocationContext p0,
		ISearchCriteria p1
	) throws SOAPException {
		// The cast goes through Object because the interface's InvocationContext and
		// ws.objects.InvocationContext are separate types, so a direct cast would not compile; a
		// context that is not ws.objects.InvocationContext fails at runtime with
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
	public BuildingRegion _universalGetCurrentObject(
			ru.branerix.ws.proxy.interfaces.InvocationContext p0,
			Long p1) throws SOAPException {
		// Loads one region by id through a list search: for id 42 the criteria carry the id list
		// {42}, and the first element of the result is returned, or null when nothing matches.
		CommonSearchCriteria searchCriteria = _getSearchCriteriaTemplate();
		
		searchCriteria.setIdList(new Long[]{p1});
		ISearchResultList objList = _universalLoadList(p0, searchCriteria);
		
		// Only the first element is read, so if the search returns several objects, the rest are
		// ignored.
		return objList.isEmpty() ? null : (BuildingRegion) objList.getObjList()[0];
	}
	
	public Object _universalSave(
		ru.branerix.ws.proxy.interfaces.InvocationContext p0,
		Object p1
	) throws SOAPException {
		// The object must be a BuildingRegion; the saved object returned by the service is passed
		// back as a plain Object.
		return save((InvocationContext) (Object) p0, (BuildingRegion) p1);
	}

	public void _universalDelete(
		ru.branerix.ws.proxy.interfaces.InvocationContext p0,
		Long p1
	) throws SOAPException {
		delete((InvocationContext) (Object) p0, p1);
	}

	public void _universalErase(
		ru.branerix.ws.proxy.interfaces.InvocationContext p0,
		Long p1
	) throws SOAPException {
		erase((InvocationContext) (Object) p0, p1);
	}

}
