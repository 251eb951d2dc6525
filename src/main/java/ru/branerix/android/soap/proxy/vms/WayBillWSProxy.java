/*
 * Client-side proxy for the remote waybill SOAP service. Each public method packs its arguments
 * under positional names (param0, param1 and so on) and passes them, with the service name and an
 * operation name, to one shared SOAPConnection; it then casts the returned object to the declared
 * result type. The constructor builds the connection and gives it its package-to-namespace
 * mappings, so every later call uses the same endpoint and mappings. The underscore-prefixed
 * methods map the generic UniversalListProxy contract onto the typed count, row-index, list,
 * fetch, save, delete and erase calls by casting their interface-typed arguments down.
 */
package ru.branerix.android.soap.proxy.vms;

import java.util.Date;

import javax.xml.namespace.QName;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Device2WayBillLink;
import ru.branerix.ws.objects.vms.DeviceInfo4Granit;
import ru.branerix.ws.objects.vms.NavigationDeviceSearchCriteria;
import ru.branerix.ws.objects.vms.RSRTransportParam;
import ru.branerix.ws.objects.vms.ReplaceReasonRegulary;
import ru.branerix.ws.objects.vms.ReplaceWaybillTransport;
import ru.branerix.ws.objects.vms.RouteRealTimeWithStatus;
import ru.branerix.ws.objects.vms.RouteRealTimeWithStatusSearchCriteria;
import ru.branerix.ws.objects.vms.RouteRunRealTime;
import ru.branerix.ws.objects.vms.RouteRunRealTimeSearchCriteria;
import ru.branerix.ws.objects.vms.WayBillBuildingParams;
import ru.branerix.ws.objects.vms.WayBillSearchCriteria;
import ru.branerix.ws.objects.vms.WaybillAction;
import ru.branerix.ws.objects.vms.WaybillRealTime;
import ru.branerix.ws.objects.vms.WaybillRealTimeSearchCriteria;
import ru.branerix.ws.objects.vms.WaybillRunSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Replace4Waybill;
import ru.branerix.ws.objects.vms.entities.WayBill;
import ru.branerix.ws.objects.vms.entities.WaybillRun;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

public class WayBillWSProxy  implements  UniversalListProxy {
	/**
	 * Created once in the endpoint constructor and reused by every operation; the no-arg
	 * constructor delegates to that constructor, so this field is set after either one runs.
	 */
	protected SOAPConnection con;
	/**
	 * Names the service for every call; the operation names use a separate namespace, this one
	 * with xsd/ appended, so changing one does not change the other.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/waybill/","WayBillWS");

  public WayBillWSProxy() {
    // Delegates to the endpoint constructor with a fixed local address; use the other constructor
    // to reach any other host or port.
    this("http://localhost:9393/vms-ws/services/");
  }

  /**
   * Each ru.branerix.ws.objects package is paired with its XML namespace so the connection can map
   * request and response types both ways. A type from a package that is not registered here has no
   * namespace mapping.
   */
  public WayBillWSProxy(String endPointURL) {
		con = new SOAPConnection(endPointURL);
    con.registerNamespace("ru.branerix.ws.objects", "http://ws.branerix.ru/objects/");
    con.registerNamespace("ru.branerix.ws.objects.core", "http://ws.branerix.ru/objects/core/");
    con.registerNamespace("ru.branerix.ws.objects.core.entities", "http://ws.branerix.ru/objects/core/entities/");
    con.registerNamespace("ru.branerix.ws.objects.vms", "http://ws.branerix.ru/objects/vms/");
    con.registerNamespace("ru.branerix.ws.objects.vms.entities", "http://ws.branerix.ru/objects/vms/entities/");
	}

	public void delete(InvocationContext param0 , Long param1) throws SOAPException {
		// The names array and the values array are matched by position, so param0 pairs with the
		// context and param1 with the id; passing null as the last argument means no result is
		// read back.
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/xsd/","delete"), new String[] {"param0" , "param1"}, new Object[] {param0 , param1}, null);
	}


	public WayBill save(InvocationContext param0 , WayBill param1) throws SOAPException {
		// The last argument tells the connection which class to build from the response, and the
		// cast below throws ClassCastException if anything else comes back.
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/xsd/","save"), new String[] {"param0" , "param1"}, new Object[] {param0 , param1}, WayBill.class);
		return (WayBill) ret;
	}


	/**
	 * Goes to a distinct remote operation from delete, with the same two arguments; the two are
	 * not interchangeable here because each names its own operation.
	 */
	public void erase(InvocationContext param0 , Long param1) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/xsd/","erase"), new String[] {"param0" , "param1"}, new Object[] {param0 , param1}, null);
	}


	/**
	 * Takes the same criteria type as getList and getRowIndex, so one criteria object can drive
	 * the count, the page and the position lookups.
	 */
	public Integer getCount(InvocationContext param0 , WayBillSearchCriteria param1) throws SOAPException {
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/xsd/","getCount"), new String[] {"param0" , "param1"}, new Object[] {param0 , param1}, Integer.class);
		return (Integer) ret;
	}


	public WayBill getCurrentObject(InvocationContext param0 , Long param1) throws SOAPException {
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/xsd/","getCurrentObject"), new String[] {"param0" , "param1"}, new Object[] {param0 , param1}, WayBill.class);
		return (WayBill) ret;
	}


	public void exportToSIODOV(InvocationContext param0 , WayBillSearchCriteria param1) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/xsd/","exportToSIODOV"), new String[] {"param0" , "param1"}, new Object[] {param0 , param1}, null);
	}


	/**
	 * _universalLoadList returns this SearchResultList as an ISearchResultList without a cast, so
	 * SearchResultList must implement that interface.
	 */
	public SearchResultList getList(InvocationContext param0 , WayBillSearchCriteria param1) throws SOAPException {
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/xsd/","getList"), new String[] {"param0" , "param1"}, new Object[] {param0 , param1}, SearchResultList.class);
		return (SearchResultList) ret;
	}


	/**
	 * Three-argument call: the names array grows to param2 in step with the values array, and a
	 * length mismatch between the two would misalign names and values.
	 */
	public Integer getRowIndex(InvocationContext param0 , WayBillSearchCriteria param1 , Long param2) throws SOAPException {
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/xsd/","getRowIndex"), new String[] {"param0" , "param1" , "param2"}, new Object[] {param0 , param1 , param2}, Integer.class);
		return (Integer) ret;
	}


	public Replace4Waybill undoingWaybill(InvocationContext param0 , RSRTransportParam param1) throws SOAPException {
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/xsd/","undoingWaybill"), new String[] {"param0" , "param1"}, new Object[] {param0 , param1}, Replace4Waybill.class);
		return (Replace4Waybill) ret;
	}


	public Replace4Waybill cancelWaybill(InvocationContext param0 , WaybillAction param1) throws SOAPException {
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/xsd/","cancelWaybill"), new String[] {"param0" , "param1"}, new Object[] {param0 , param1}, Replace4Waybill.class);
		return (Replace4Waybill) ret;
	}


	public DeviceInfo4Granit[] getDeviceInfos(InvocationContext param0 , NavigationDeviceSearchCriteria param1) throws SOAPException {
		// Array-returning operations pass the array class, here DeviceInfo4Granit[].class, so the
		// connection can build a typed array that the cast below accepts.
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/xsd/","getDeviceInfos"), new String[] {"param0" , "param1"}, new Object[] {param0 , param1}, DeviceInfo4Granit[].class);
		return (DeviceInfo4Granit[]) ret;
	}


	/**
	 * Both Long arguments travel as param1 and param2 in the order given, so swapping them at the
	 * call site changes the request without any type error.
	 */
	public WaybillRun[] createWaybillRunNoSave(InvocationContext param0 , Long param1 , Long param2) throws SOAPException {
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/xsd/","createWaybillRunNoSave"), new String[] {"param0" , "param1" , "param2"}, new Object[] {param0 , param1 , param2}, WaybillRun[].class);
		return (WaybillRun[]) ret;
	}


	public void updateRegularityByWaybillList(InvocationContext param0 , WayBillSearchCriteria param1) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/xsd/","updateRegularityByWaybillList"), new String[] {"param0" , "param1"}, new Object[] {param0 , param1}, null);
	}


	public WaybillRealTime[] getWaybillRealTime(InvocationContext param0 , WaybillRealTimeSearchCriteria param1) throws SOAPException {
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/xsd/","getWaybillRealTime"), new String[] {"param0" , "param1"}, new Object[] {param0 , param1}, WaybillRealTime[].class);
		return (WaybillRealTime[]) ret;
	}


	/**
	 * The id array travels as the single value param1, not as separate parameters, followed by the
	 * date as param2.
	 */
	public Device2WayBillLink[] getWayBillListByDeviceIdList(InvocationContext param0 , Long[] param1 , Date param2) throws SOAPException {
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/xsd/","getWayBillListByDeviceIdList"), new String[] {"param0" , "param1" , "param2"}, new Object[] {param0 , param1 , param2}, Device2WayBillLink[].class);
		return (Device2WayBillLink[]) ret;
	}


	public RouteRunRealTime[] getRouteRunRealTime(InvocationContext param0 , RouteRunRealTimeSearchCriteria param1) throws SOAPException {
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/xsd/","getRouteRunRealTime"), new String[] {"param0" , "param1"}, new Object[] {param0 , param1}, RouteRunRealTime[].class);
		return (RouteRunRealTime[]) ret;
	}


	public Replace4Waybill replaceWaybillTransport(InvocationContext param0 , ReplaceWaybillTransport param1) throws SOAPException {
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/xsd/","replaceWaybillTransport"), new String[] {"param0" , "param1"}, new Object[] {param0 , param1}, Replace4Waybill.class);
		return (Replace4Waybill) ret;
	}


	/**
	 * Like updateRegularityByWaybillList, but picks the waybills by an explicit id array instead
	 * of by search criteria.
	 */
	public void updateRegularityByWaybillIdList(InvocationContext param0 , Long[] param1) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/xsd/","updateRegularityByWaybillIdList"), new String[] {"param0" , "param1"}, new Object[] {param0 , param1}, null);
	}


	public Integer buildWayBillByWarrant(InvocationContext param0 , WayBillBuildingParams param1) throws SOAPException {
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/xsd/","buildWayBillByWarrant"), new String[] {"param0" , "param1"}, new Object[] {param0 , param1}, Integer.class);
		return (Integer) ret;
	}


	public RouteRealTimeWithStatus[] getRouteRealTimeWithStatus(InvocationContext param0 , RouteRealTimeWithStatusSearchCriteria param1) throws SOAPException {
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/xsd/","getRouteRealTimeWithStatus"), new String[] {"param0" , "param1"}, new Object[] {param0 , param1}, RouteRealTimeWithStatus[].class);
		return (RouteRealTimeWithStatus[]) ret;
	}


	public Replace4Waybill newWaybillTransport(InvocationContext param0 , RSRTransportParam param1) throws SOAPException {
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/xsd/","newWaybillTransport"), new String[] {"param0" , "param1"}, new Object[] {param0 , param1}, Replace4Waybill.class);
		return (Replace4Waybill) ret;
	}


	/**
	 * A separate remote operation from replaceWaybillTransport even though the argument and result
	 * types match, so the caller chooses between them by which method it calls.
	 */
	public Replace4Waybill replaceWaybillTransportForWeb(InvocationContext param0 , ReplaceWaybillTransport param1) throws SOAPException {
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/xsd/","replaceWaybillTransportForWeb"), new String[] {"param0" , "param1"}, new Object[] {param0 , param1}, Replace4Waybill.class);
		return (Replace4Waybill) ret;
	}


	public void replaceReasonRegulary(InvocationContext param0 , ReplaceReasonRegulary param1) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/xsd/","replaceReasonRegulary"), new String[] {"param0" , "param1"}, new Object[] {param0 , param1}, null);
	}


	public Integer getMaxNumberForSubdivision(InvocationContext param0 , WayBillSearchCriteria param1) throws SOAPException {
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/xsd/","getMaxNumberForSubdivision"), new String[] {"param0" , "param1"}, new Object[] {param0 , param1}, Integer.class);
		return (Integer) ret;
	}


	public Replace4Waybill cancelWaybillForWeb(InvocationContext param0 , WaybillAction param1) throws SOAPException {
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/xsd/","cancelWaybillForWeb"), new String[] {"param0" , "param1"}, new Object[] {param0 , param1}, Replace4Waybill.class);
		return (Replace4Waybill) ret;
	}


	public WaybillRealTime[] getWaybillRealTimeWithCpInfo(InvocationContext param0 , WaybillRealTimeSearchCriteria param1) throws SOAPException {
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/xsd/","getWaybillRealTimeWithCpInfo"), new String[] {"param0" , "param1"}, new Object[] {param0 , param1}, WaybillRealTime[].class);
		return (WaybillRealTime[]) ret;
	}


	public void updateRegularityByWaybillRunCriteria(InvocationContext param0 , WaybillRunSearchCriteria param1) throws SOAPException {
		con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/xsd/","updateRegularityByWaybillRunCriteria"), new String[] {"param0" , "param1"}, new Object[] {param0 , param1}, null);
	}


	/**
	 * Unlike getMaxNumberForSubdivision, which takes full search criteria, this variant sends only
	 * a date.
	 */
	public Integer getMaxNumber(InvocationContext param0 , Date param1) throws SOAPException {
		Object ret = con.invoke(serviceQName, new QName("http://ws.branerix.ru/business/vms/waybill/xsd/","getMaxNumber"), new String[] {"param0" , "param1"}, new Object[] {param0 , param1}, Integer.class);
		return (Integer) ret;
	}

  @Override
  public CommonSearchCriteria _getSearchCriteriaTemplate() {
    // Returns a fresh, empty criteria object on each call, so a caller can fill it in without
    // affecting any other caller.
    return new WayBillSearchCriteria();
  }

  @Override
  public Long _universalGetId(Object obj) {
    // Works only on WayBill instances: any other object throws ClassCastException, and null throws
    // NullPointerException when getId is called.
    return ((WayBill)obj).getId();
  }

  /**
   * The context and criteria must be the concrete ru.branerix.ws.objects types, because the interface
   * types are cast down and anything else fails before a request is sent.
   */
  @Override
  public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext iic, ISearchCriteria sc) throws SOAPException {
    return getCount((InvocationContext)iic, (WayBillSearchCriteria) sc);
  }

  @Override
  public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext iic, ISearchCriteria sc, Long id) throws SOAPException {
    // Same downcasts as _universalGetCount; the id passes through unchanged and is sent as param2.
    return getRowIndex((InvocationContext)iic, (WayBillSearchCriteria) sc, id);
  }

  @Override
  public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext iic, ISearchCriteria sc) throws SOAPException {
    // The typed getList result is returned directly, widened to ISearchResultList.
    return getList((InvocationContext)iic, (WayBillSearchCriteria) sc);
  }

  @Override
  public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext iic, Long id) throws SOAPException {
    // Returns the WayBill from getCurrentObject, typed as Object for the generic interface.
    return getCurrentObject((InvocationContext)iic, id);
  }

  @Override
  public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext iic, Object obj) throws SOAPException {
    // Casts the object to WayBill before anything is sent, so any other entity type throws
    // ClassCastException and no request is made; the typed save result is widened to Object.
    return save((InvocationContext) iic, (WayBill) obj);
  }

  @Override
  public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext iic, Long id) throws SOAPException {
    // Routes to delete, while _universalErase below routes to the separate erase operation, so the
    // two generic calls stay distinct on the service side.
    delete((InvocationContext)iic, id);
  }

  @Override
  public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext iic, Long id) throws SOAPException {
    erase((InvocationContext)iic, id);
  }
}
