/*
 * Wraps the BuildingWS SOAP service so that each Java method becomes one request over a single
 * SOAPConnection owned by the instance. The constructor creates that connection and maps the Java
 * object packages to XML namespaces before any method can run, and every later call reuses it
 * together with serviceQName. Typed methods send the context as param0 and the remaining arguments
 * as param1, param2 in declared order, and name the reply class so the untyped result of invoke
 * can be cast. The _universal methods cast the generic context, criteria and entity arguments to
 * the concrete types and delegate to the typed methods.
 */
package ru.branerix.android.soap.proxy.vms;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.cartography.AdressNearPointParam;
import ru.branerix.ws.objects.vms.BuildingSearchCriteria;
import ru.branerix.ws.objects.cartography.GPSPoint;
import ru.branerix.ws.objects.vms.NearestAddress;
import ru.branerix.ws.objects.vms.entities.Building;
import ru.branerix.ws.objects.vms.entities.ViewAddressADIS;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * Прокси для веб-сервиса домов
 *
 */
public class BuildingWSProxy implements UniversalListProxy {
	/**
	 * Created once per proxy in the constructor and shared by every operation, so each call reuses
	 * its endpoint and namespace mappings.
	 */
	protected SOAPConnection con;
	/**
	 * Every call addresses this service name, and the operation names sit under the same URI with
	 * "xsd/" appended, so the two strings have to change together.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/building/", "BuildingWS");

	public BuildingWSProxy() {
		// Delegating keeps the namespace setup in one constructor; the default endpoint is a
		// localhost address.
		this("http://localhost:9393/vms-ws/services/");
	}

	public BuildingWSProxy(String endPointURL) {
		// Namespaces must be registered before the first invoke; the vms package also carries
		// NearestAddress, the cartography package GPSPoint and AdressNearPointParam.
		con = new SOAPConnection(endPointURL);
		con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
		con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
		con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
		con.registerNamespace("ru.branerix.ws.objects.cartography", "http://ws.branerix.ru/objects/cartography/");
		con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
		con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	public void delete(
		InvocationContext p0,
		Long p1
	) throws SOAPException {
		// Null is passed as the reply class and the value of invoke is discarded, so the method
		// returns nothing and a problem reaches the caller only as an exception from invoke.
		con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/building/xsd/", "delete"),
			new String[] {
				"param0", "param1"
			},
			new Object[] {
				p0, p1
			},
			null
		);
	}

	public Building save(
		InvocationContext p0,
		Building p1
	) throws SOAPException {
		// Building.class names the reply type that the cast below relies on, and the method
		// returns the object from the reply, not p1.
		Object ret = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/building/xsd/", "save"),
			new String[] {
				"param0", "param1"
			},
			new Object[] {
				p0, p1
			},
			Building.class
		);
		return (Building)ret;
	}

	public void erase(
		InvocationContext p0,
		Long p1
	) throws SOAPException {
		// Sends the same argument shape as delete, and only the operation name differs, so what
		// separates the two is decided by the service.
		con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/building/xsd/", "erase"),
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
		BuildingSearchCriteria p1
	) throws SOAPException {
		// The count comes back as an Integer object, so unboxing it to int would throw
		// NullPointerException if invoke returned null.
		Object ret = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/building/xsd/", "getCount"),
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

	/**
	 * The service offers a direct lookup by id, so _universalGetCurrentObject calls this instead
	 * of filtering a list.
	 */
	public Building getCurrentObject(
		InvocationContext p0,
		Long p1
	) throws SOAPException {
		Object ret = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/building/xsd/", "getCurrentObject"),
			new String[] {
				"param0", "param1"
			},
			new Object[] {
				p0, p1
			},
			Building.class
		);
		return (Building)ret;
	}

	public SearchResultList getList(
		InvocationContext p0,
		BuildingSearchCriteria p1
	) throws SOAPException {
		// Any filtering the criteria describes is applied by the service, and nothing here filters
		// the result.
		Object ret = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/building/xsd/", "getList"),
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
		BuildingSearchCriteria p1,
		Long p2
	) throws SOAPException {
		// Names and values pair by index, so getRowIndex(ctx, sc, 42L) sends param0=ctx, param1=sc
		// and param2=42.
		Object ret = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/building/xsd/", "getRowIndex"),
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

	/**
	 * Returns an array of results; its contents come entirely from the server.
	 */
	public NearestAddress[] getListNearAdressApprox(
		InvocationContext p0,
		AdressNearPointParam p1
	) throws SOAPException {
		// NearestAddress[].class names the reply type, and the cast below relies on it.
		Object ret = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/building/xsd/", "getListNearAdressApprox"),
			new String[] {
				"param0", "param1"
			},
			new Object[] {
				p0, p1
			},
			NearestAddress[].class
		);
		return (NearestAddress[])ret;
	}

	/**
	 * Sends the same parameter type as the near-address calls but returns ViewAddressADIS entries.
	 */
	public ViewAddressADIS[] calculateAddressPoint(
		InvocationContext callCtx,
		AdressNearPointParam addrParam
	) throws SOAPException {
		// Only the strings in the name array reach the request, so the Java parameter names
		// callCtx and addrParam have no effect on what is sent.
		Object ret = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/building/xsd/", "calculateAddressPoint"),
			new String[] {
				"param0", "param1"
			},
			new Object[] {
				callCtx, addrParam
			},
			ViewAddressADIS[].class
		);
		return (ViewAddressADIS[])ret;
	}

	/**
	 * Takes search criteria rather than an id and returns a single point.
	 */
	public GPSPoint calculateCoordinatesAt(InvocationContext invocationCtx,
			BuildingSearchCriteria p1) throws SOAPException {
		Object ret = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/building/xsd/", "calculateCoordinatesAt"),
			new String[] {
				"param0", "param1"
			},
			new Object[] {
				invocationCtx, p1
			},
			GPSPoint.class
		);
		return (GPSPoint) ret;
	}

	public NearestAddress[] getListNearAdress(
			InvocationContext invocationCtx, AdressNearPointParam p1)
			throws SOAPException {
		// This call is identical to getListNearAdressApprox except for the operation name, so the
		// two differ only in what the service does.
		Object ret = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/building/xsd/", "getListNearAdress"),
			new String[] {
				"param0", "param1"
			},
			new Object[] {
				invocationCtx, p1
			},
			NearestAddress[].class
		);
		return (NearestAddress[]) ret;
	}

	/**
	 * The template must stay BuildingSearchCriteria, because the _universal methods cast criteria
	 * back to that type.
	 */
	@Override
	public ru.branerix.ws.objects.CommonSearchCriteria _getSearchCriteriaTemplate() {
		return new BuildingSearchCriteria();
	}

	public Long _universalGetId(Object p0) {
		// A null argument throws NullPointerException, and an object that is not a Building throws
		// ClassCastException.
		return ((Building) p0).getId();
	}

	public Integer _universalGetCount(
		ru.branerix.ws.proxy.interfaces.InvocationContext p0,
		ISearchCriteria p1
	) throws SOAPException {
		// The cast throws ClassCastException if p1 is not BuildingSearchCriteria, for example a
		// DirectoriesSearchCriteria.
		return getCount((InvocationContext) (Object) p0, (BuildingSearchCriteria) p1);
	}

	public Integer _universalGetRowIndex(
		ru.branerix.ws.proxy.interfaces.InvocationContext p0,
		ISearchCriteria p1,
		Long p2
	) throws SOAPException {
		// Uses the same casts as _universalGetCount, and the id is passed through unchanged as
		// param2.
		return getRowIndex((InvocationContext) (Object) p0, (BuildingSearchCriteria) p1, p2);
	}

	public ISearchResultList _universalLoadList(
		ru.branerix.ws.proxy.interfaces.InvocationContext p0,
		ISearchCriteria p1
	) throws SOAPException {
		// The SearchResultList from getList is returned as ISearchResultList with no conversion,
		// which compiles because it is a subtype.
		return getList((InvocationContext) (Object) p0, (BuildingSearchCriteria) p1);
	}

	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext p0, Long p1) throws SOAPException {
		// The result is the server's own; unlike the other proxies, null handling for a missing id
		// is left to the service.
		return getCurrentObject((InvocationContext) (Object) p0, p1);
	}

	public Object _universalSave(
		ru.branerix.ws.proxy.interfaces.InvocationContext p0,
		Object p1
	) throws SOAPException {
		// The entity must be a Building, and the value returned is the Building from the save
		// reply.
		return save((InvocationContext) (Object) p0, (Building) p1);
	}

	public void _universalDelete(
		ru.branerix.ws.proxy.interfaces.InvocationContext p0,
		Long p1
	) throws SOAPException {
		// Delegates to delete after the same context cast; erase below differs only in the typed
		// method it reaches.
		delete((InvocationContext) (Object) p0, p1);
	}

	public void _universalErase(
		ru.branerix.ws.proxy.interfaces.InvocationContext p0,
		Long p1
	) throws SOAPException {
		erase((InvocationContext) (Object) p0, p1);
	}

}
