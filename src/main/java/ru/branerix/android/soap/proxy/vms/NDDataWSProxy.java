/*
 * Client-side stub for one SOAP service that handles navigation-data records (NDData and related
 * types), turning each Java call into one remote operation. A constructor builds a single
 * SOAPConnection and registers package-to-namespace pairs on it. Every operation method then calls
 * con.invoke with the shared service QName, an operation QName, positional parameter names, the
 * argument array and the expected reply class, and casts what comes back. The underscore-prefixed
 * methods at the end implement UniversalListProxy by casting generic contexts, criteria and
 * entities to this service's types and delegating to getCount, getRowIndex, getList,
 * getCurrentObject, save, delete and erase. Calls need no order beyond construction, because the
 * connection is set up before any method can run.
 */
package ru.branerix.android.soap.proxy.vms;

import java.util.Date;

import javax.xml.namespace.QName;

import org.jdesktop.swingx.mapviewer.TileFactoryInfo;

import ru.branerix.android.soap.SOAPConnection;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.ws.business.vms.transport.calibration.Parameter;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.CoupleDate;
import ru.branerix.ws.objects.vms.CoupleDateBuildingParams;
import ru.branerix.ws.objects.vms.FuelMileage4Transport;
import ru.branerix.ws.objects.vms.MileageSearchCriteria;
import ru.branerix.ws.objects.vms.NDDataDeviationSearchCriteria;
import ru.branerix.ws.objects.vms.NDDataError;
import ru.branerix.ws.objects.vms.NDDataGO;
import ru.branerix.ws.objects.vms.NDDataList;
import ru.branerix.ws.objects.vms.NDDataSearchCriteria;
import ru.branerix.ws.objects.vms.NDDataThin;
import ru.branerix.ws.objects.vms.PassengersCountRequest;
import ru.branerix.ws.objects.vms.PeriodMotion;
import ru.branerix.ws.objects.vms.RegularData;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AbstractNDData;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.interfaces.ISearchCriteria;
import ru.branerix.ws.proxy.interfaces.ISearchResultList;

/**
 * 
 * Proxy class for 'NDDataWS' service 
 *
 */
public class NDDataWSProxy implements UniversalListProxy {

	/**
	 * The one connection used by every operation method. It is assigned in the one-argument
	 * constructor, which the no-argument constructor also reaches, so both ways of building the
	 * proxy end with it set.
	 */
	protected SOAPConnection con;
	/**
	 * Every invoke passes this same service name, so changing it redirects all operations at once.
	 * The operation QNames built in each method use a separate xsd namespace, not this one.
	 */
	protected QName serviceQName = new QName("http://ws.branerix.ru/business/vms/data/","NDDataWS");
	/**
	 * 
	 * Setup proxy's connection details and register response namespaces 
	 */
	public NDDataWSProxy() {
		// Delegates so that connection setup and namespace registration live in one constructor;
		// only the endpoint differs, a fixed default.
		this("http://localhost:9393/vms-ws/services/");
	}
	/**
	 * 
	 * Setup proxy's connection details and register response namespaces
	 * @param path - SOAP service endpoint 
	 */
	public NDDataWSProxy(String path) {
		// Created first because every registration below is made on this object.
		con = new SOAPConnection(path);
		// Five pairs are registered, each a Java package name with its namespace URI, covering the
		// objects, core and vms packages. The calibration Parameter and the map-viewer
		// TileFactoryInfo come from packages that are not among them.
		con.registerNamespace("ru.branerix.ws.objects","http://ws.branerix.ru/objects/"); 
		con.registerNamespace("ru.branerix.ws.objects.core","http://ws.branerix.ru/objects/core/"); 
		con.registerNamespace("ru.branerix.ws.objects.core.entities","http://ws.branerix.ru/objects/core/entities/"); 
		con.registerNamespace("ru.branerix.ws.objects.vms","http://ws.branerix.ru/objects/vms/"); 
		con.registerNamespace("ru.branerix.ws.objects.vms.entities","http://ws.branerix.ru/objects/vms/entities/"); 
	}
	
	/**
	 * Void operations pass null as the reply class and ignore whatever invoke returns. A
	 * SOAPException from invoke propagates unchanged, as in every method of this class.
	 */
	public void delete(InvocationContext arg0,Long arg1) throws SOAPException {
		// Parameter names are positional: the i-th name labels the i-th argument, so param0
		// carries the context and param1 the id. The trailing comma in the initializer adds no
		// extra element.
		con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","delete"),
			new String[]{"param0","param1",},
			new Object[]{arg0,arg1},
			null
		);
	}
	/**
	 * Takes a concrete NDData but declares the wider AbstractNDData as the reply, so callers get
	 * the abstract type back.
	 */
	public AbstractNDData save(InvocationContext arg0,NDData arg1) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","save"),
			new String[]{"param0","param1",},
			new Object[]{arg0,arg1},
			AbstractNDData.class
		);
		// A null reply passes this cast and reaches the caller as null. A reply of any other class
		// throws ClassCastException here rather than later in the caller.
		return (AbstractNDData)response;
	}
	public void erase(InvocationContext arg0,Long arg1) throws SOAPException {
		con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","erase"),
			new String[]{"param0","param1",},
			new Object[]{arg0,arg1},
			null
		);
	}
	/**
	 * Backs _universalGetCount, which reaches this method with a cast context and criteria.
	 */
	public Integer getCount(InvocationContext arg0,NDDataSearchCriteria arg1) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","getCount"),
			new String[]{"param0","param1",},
			new Object[]{arg0,arg1},
			Integer.class
		);
		// The reply is a boxed Integer, so a caller that unboxes it to int gets a
		// NullPointerException if the service returned nothing.
		return (Integer)response;
	}
	/**
	 * Backs _universalGetCurrentObject. The reply is cast to the concrete NDData, unlike save,
	 * which widens to AbstractNDData.
	 */
	public NDData getCurrentObject(InvocationContext arg0,Long arg1) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","getCurrentObject"),
			new String[]{"param0","param1",},
			new Object[]{arg0,arg1},
			NDData.class
		);
		return (NDData)response;
	}
	/**
	 * Sends the whole array as the single param1 value in one round trip and returns whatever
	 * array the service sends back. Nothing here checks that the reply has the same length as the
	 * input.
	 */
	public NDData[] saveList(InvocationContext arg0,NDData[] arg1) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","saveList"),
			new String[]{"param0","param1",},
			new Object[]{arg0,arg1},
			NDData[].class
		);
		return (NDData[])response;
	}
	/**
	 * Several lookups take the same criteria type and differ only in operation name and reply
	 * class: this one and getLatestData4Period and getLastDataWithCalibration expect
	 * AbstractNDData[], while getLastDataThin expects NDDataThin[].
	 */
	public AbstractNDData[] getLastData(InvocationContext arg0,NDDataSearchCriteria arg1) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","getLastData"),
			new String[]{"param0","param1",},
			new Object[]{arg0,arg1},
			AbstractNDData[].class
		);
		return (AbstractNDData[])response;
	}
	public Double getMileage(InvocationContext arg0,MileageSearchCriteria arg1) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","getMileage"),
			new String[]{"param0","param1",},
			new Object[]{arg0,arg1},
			Double.class
		);
		return (Double)response;
	}
	/**
	 * Backs _universalLoadList. The SearchResultList reply is handed on unchanged as an
	 * ISearchResultList.
	 */
	public SearchResultList getList(InvocationContext arg0,NDDataSearchCriteria arg1) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","getList"),
			new String[]{"param0","param1",},
			new Object[]{arg0,arg1},
			SearchResultList.class
		);
		return (SearchResultList)response;
	}
	/**
	 * The only list helper with three arguments. The row id in arg2 goes out as param2 after the
	 * context and criteria.
	 */
	public Integer getRowIndex(InvocationContext arg0,NDDataSearchCriteria arg1,Long arg2) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","getRowIndex"),
			new String[]{"param0","param1","param2",},
			new Object[]{arg0,arg1,arg2},
			Integer.class
		);
		return (Integer)response;
	}
	public Double getMileageTotal(InvocationContext arg0,NDDataSearchCriteria arg1) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","getMileageTotal"),
			new String[]{"param0","param1",},
			new Object[]{arg0,arg1},
			Double.class
		);
		return (Double)response;
	}
	/**
	 * Takes an array of ids, where erase takes a single id. The array is sent whole as param1.
	 */
	public void eraseList(InvocationContext arg0,Long[] arg1) throws SOAPException {
		con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","eraseList"),
			new String[]{"param0","param1",},
			new Object[]{arg0,arg1},
			null
		);
	}
	public NDDataThin[] getLastDataThin(InvocationContext arg0,NDDataSearchCriteria arg1) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","getLastDataThin"),
			new String[]{"param0","param1",},
			new Object[]{arg0,arg1},
			NDDataThin[].class
		);
		return (NDDataThin[])response;
	}
	/**
	 * Also sends the id array as one param1 value. Which records change is decided by the service,
	 * not here.
	 */
	public void clearAlarmFlag(InvocationContext arg0,Long[] arg1) throws SOAPException {
		con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","clearAlarmFlag"),
			new String[]{"param0","param1",},
			new Object[]{arg0,arg1},
			null
		);
	}
	/**
	 * Sends only the context, so the name and argument arrays each hold one element.
	 */
	public void reloadCache(InvocationContext arg0) throws SOAPException {
		con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","reloadCache"),
			new String[]{"param0",},
			new Object[]{arg0},
			null
		);
	}
	public CoupleDate[] getCoupleDate(InvocationContext arg0,CoupleDateBuildingParams arg1) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","getCoupleDate"),
			new String[]{"param0","param1",},
			new Object[]{arg0,arg1},
			CoupleDate[].class
		);
		return (CoupleDate[])response;
	}
	/**
	 * Returns the reply as a raw String. Nothing here parses it, so callers handle its format, as
	 * with getListJSON and getListJSONForVideo.
	 */
	public String getList2GeoJson(InvocationContext arg0,NDDataSearchCriteria arg1) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","getList2GeoJson"),
			new String[]{"param0","param1",},
			new Object[]{arg0,arg1},
			String.class
		);
		return (String)response;
	}
	public String getListJSON(InvocationContext arg0,NDDataSearchCriteria arg1) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","getListJSON"),
			new String[]{"param0","param1",},
			new Object[]{arg0,arg1},
			String.class
		);
		return (String)response;
	}
	/**
	 * Five arguments map by position: arg0 to param0, arg1 to param1, the two Dates to param2 and
	 * param3, and arg4 to param4. Swapping the two Dates at the call site is not caught here,
	 * because both slots have the same type.
	 */
	public String areaAroundTrack(InvocationContext arg0,Long arg1,Date arg2,Date arg3,Integer arg4) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","areaAroundTrack"),
			new String[]{"param0","param1","param2","param3","param4",},
			new Object[]{arg0,arg1,arg2,arg3,arg4},
			String.class
		);
		return (String)response;
	}
	public Integer sendNDDatasToRTN(InvocationContext arg0,NDDataSearchCriteria arg1) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","sendNDDatasToRTN"),
			new String[]{"param0","param1",},
			new Object[]{arg0,arg1},
			Integer.class
		);
		return (Integer)response;
	}
	/**
	 * Sends all criteria in one call as param1 and casts the reply to Double[]. How reply entries
	 * relate to the criteria is decided by the service.
	 */
	public Double[] getListMileage(InvocationContext arg0,MileageSearchCriteria[] arg1) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","getListMileage"),
			new String[]{"param0","param1",},
			new Object[]{arg0,arg1},
			Double[].class
		);
		return (Double[])response;
	}
	/**
	 * Like reloadCache, this sends only the context and discards any reply.
	 */
	public void testEmail(InvocationContext arg0) throws SOAPException {
		con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","testEmail"),
			new String[]{"param0",},
			new Object[]{arg0},
			null
		);
	}
	/**
	 * Same signature and reply class as saveList. The only difference in this class is the
	 * operation name sent.
	 */
	public NDData[] saveListAsync(InvocationContext arg0,NDData[] arg1) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","saveListAsync"),
			new String[]{"param0","param1",},
			new Object[]{arg0,arg1},
			NDData[].class
		);
		return (NDData[])response;
	}
	public Integer getExample(InvocationContext arg0,String arg1,String[] arg2) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","getExample"),
			new String[]{"param0","param1","param2",},
			new Object[]{arg0,arg1,arg2},
			Integer.class
		);
		return (Integer)response;
	}
	/**
	 * The only operation that takes the deviation criteria type. It returns thin records like
	 * getLastDataThin.
	 */
	public NDDataThin[] getDataThinWithDeviation(InvocationContext arg0,NDDataDeviationSearchCriteria arg1) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","getDataThinWithDeviation"),
			new String[]{"param0","param1",},
			new Object[]{arg0,arg1},
			NDDataThin[].class
		);
		return (NDDataThin[])response;
	}
	/**
	 * The count comes back as a boxed Long, so a null reply unboxed by the caller throws
	 * NullPointerException.
	 */
	public Long getPassengersCount(InvocationContext arg0,PassengersCountRequest arg1) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","getPassengersCount"),
			new String[]{"param0","param1",},
			new Object[]{arg0,arg1},
			Long.class
		);
		return (Long)response;
	}
	public FuelMileage4Transport[] calcFuelMileage4Transport(InvocationContext arg0,TransportSearchCriteria arg1) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","calcFuelMileage4Transport"),
			new String[]{"param0","param1",},
			new Object[]{arg0,arg1},
			FuelMileage4Transport[].class
		);
		return (FuelMileage4Transport[])response;
	}
	/**
	 * Sends the records as one String in param1 instead of an NDData array, yet still casts the
	 * reply to NDData[].
	 */
	public NDData[] saveListAsyncFromString(InvocationContext arg0,String arg1) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","saveListAsyncFromString"),
			new String[]{"param0","param1",},
			new Object[]{arg0,arg1},
			NDData[].class
		);
		return (NDData[])response;
	}
	public void eraseLastDataThin(InvocationContext arg0) throws SOAPException {
		con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","eraseLastDataThin"),
			new String[]{"param0",},
			new Object[]{arg0},
			null
		);
	}
	/**
	 * Takes an array of ids like eraseList. Only the operation name differs.
	 */
	public void reloadCache4Transport(InvocationContext arg0,Long[] arg1) throws SOAPException {
		con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","reloadCache4Transport"),
			new String[]{"param0","param1",},
			new Object[]{arg0,arg1},
			null
		);
	}
	public void eraseLastDataThinByDeviceIdList(InvocationContext arg0,Long[] arg1) throws SOAPException {
		con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","eraseLastDataThinByDeviceIdList"),
			new String[]{"param0","param1",},
			new Object[]{arg0,arg1},
			null
		);
	}
	/**
	 * The extra Long argument goes out as param2 after the criteria.
	 */
	public String getListJSONForVideo(InvocationContext arg0,NDDataSearchCriteria arg1,Long arg2) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","getListJSONForVideo"),
			new String[]{"param0","param1","param2",},
			new Object[]{arg0,arg1,arg2},
			String.class
		);
		return (String)response;
	}
	public AbstractNDData[] getLatestData4Period(InvocationContext arg0,NDDataSearchCriteria arg1) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","getLatestData4Period"),
			new String[]{"param0","param1",},
			new Object[]{arg0,arg1},
			AbstractNDData[].class
		);
		return (AbstractNDData[])response;
	}
	/**
	 * Sends an array of thin records plus a String as param1 and param2 and returns the report as
	 * a String.
	 */
	public String prepareReportFromData(InvocationContext arg0,NDDataThin[] arg1,String arg2) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","prepareReportFromData"),
			new String[]{"param0","param1","param2",},
			new Object[]{arg0,arg1,arg2},
			String.class
		);
		return (String)response;
	}
	public String prepareReportFromCriteria(InvocationContext arg0,NDDataSearchCriteria arg1) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","prepareReportFromCriteria"),
			new String[]{"param0","param1",},
			new Object[]{arg0,arg1},
			String.class
		);
		return (String)response;
	}
	public PeriodMotion[] getPeriodMotionList(InvocationContext arg0,NDDataSearchCriteria arg1) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","getPeriodMotionList"),
			new String[]{"param0","param1",},
			new Object[]{arg0,arg1},
			PeriodMotion[].class
		);
		return (PeriodMotion[])response;
	}
	/**
	 * Same five-slot shape as pointNearest2Date, but the last argument here is a Long where that
	 * method takes a third Date.
	 */
	public NDData getNDDataNearestPoint(InvocationContext arg0,Long arg1,Date arg2,Date arg3,Long arg4) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","getNDDataNearestPoint"),
			new String[]{"param0","param1","param2","param3","param4",},
			new Object[]{arg0,arg1,arg2,arg3,arg4},
			NDData.class
		);
		return (NDData)response;
	}
	/**
	 * Sends a Long and an Integer after the context and expects a RegularData array.
	 */
	public RegularData[] getRegularDataOnWayBill(InvocationContext arg0,Long arg1,Integer arg2) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","getRegularDataOnWayBill"),
			new String[]{"param0","param1","param2",},
			new Object[]{arg0,arg1,arg2},
			RegularData[].class
		);
		return (RegularData[])response;
	}
	public NDDataGO[] getLastCachedDataGeo(InvocationContext arg0,NDDataSearchCriteria arg1) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","getLastCachedDataGeo"),
			new String[]{"param0","param1",},
			new Object[]{arg0,arg1},
			NDDataGO[].class
		);
		return (NDDataGO[])response;
	}
	/**
	 * Mixes an NDData array with a calibration Parameter, whose package is not among those
	 * registered in the constructor.
	 */
	public Long getPassengersCountWithParameter(InvocationContext arg0,NDData[] arg1,Parameter arg2) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","getPassengersCountWithParameter"),
			new String[]{"param0","param1","param2",},
			new Object[]{arg0,arg1,arg2},
			Long.class
		);
		return (Long)response;
	}
	public NDData[] getLastCachedData(InvocationContext arg0,NDDataSearchCriteria arg1) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","getLastCachedData"),
			new String[]{"param0","param1",},
			new Object[]{arg0,arg1},
			NDData[].class
		);
		return (NDData[])response;
	}
	/**
	 * Takes full search criteria rather than ids, and like the other void operations it discards
	 * any reply.
	 */
	public void eraseCalcOdometer(InvocationContext arg0,NDDataSearchCriteria arg1) throws SOAPException {
		con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","eraseCalcOdometer"),
			new String[]{"param0","param1",},
			new Object[]{arg0,arg1},
			null
		);
	}
	/**
	 * Three Dates follow the id. They go out as param2, param3 and param4 in the order given, and
	 * this code does not compare them.
	 */
	public NDData pointNearest2Date(InvocationContext arg0,Long arg1,Date arg2,Date arg3,Date arg4) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","pointNearest2Date"),
			new String[]{"param0","param1","param2","param3","param4",},
			new Object[]{arg0,arg1,arg2,arg3,arg4},
			NDData.class
		);
		return (NDData)response;
	}
	/**
	 * Takes the same input as saveList but expects an NDDataError array instead of the saved
	 * records.
	 */
	public NDDataError[] saveListLightResponse(InvocationContext arg0,NDData[] arg1) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","saveListLightResponse"),
			new String[]{"param0","param1",},
			new Object[]{arg0,arg1},
			NDDataError[].class
		);
		return (NDDataError[])response;
	}
	public AbstractNDData[] getLastDataWithCalibration(InvocationContext arg0,NDDataSearchCriteria arg1) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","getLastDataWithCalibration"),
			new String[]{"param0","param1",},
			new Object[]{arg0,arg1},
			AbstractNDData[].class
		);
		return (AbstractNDData[])response;
	}
	/**
	 * The only operation without an InvocationContext. Its single String goes out as param0, and
	 * the reply is cast to the map-viewer TileFactoryInfo.
	 */
	public TileFactoryInfo getTileFactoryInfo(String arg0) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","getTileFactoryInfo"),
			new String[]{"param0",},
			new Object[]{arg0},
			TileFactoryInfo.class
		);
		return (TileFactoryInfo)response;
	}
	/**
	 * Expects a String array rather than a single String like getList2GeoJson.
	 */
	public String[] getList2GeoJsonByTransportList(InvocationContext arg0,TransportSearchCriteria arg1) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","getList2GeoJsonByTransportList"),
			new String[]{"param0","param1",},
			new Object[]{arg0,arg1},
			String[].class
		);
		return (String[])response;
	}
	/**
	 * Same argument and reply types as calcFuelMileage4Transport; only the operation name differs
	 * here.
	 */
	public FuelMileage4Transport[] calcFuelMileage4TransportWithPeriod(InvocationContext arg0,TransportSearchCriteria arg1) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","calcFuelMileage4TransportWithPeriod"),
			new String[]{"param0","param1",},
			new Object[]{arg0,arg1},
			FuelMileage4Transport[].class
		);
		return (FuelMileage4Transport[])response;
	}
	/**
	 * Same as prepareReportFromCriteria plus a third String sent as param2.
	 */
	public String prepareReportFromCriteriaWithMapSource(InvocationContext arg0,NDDataSearchCriteria arg1,String arg2) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","prepareReportFromCriteriaWithMapSource"),
			new String[]{"param0","param1","param2",},
			new Object[]{arg0,arg1,arg2},
			String.class
		);
		return (String)response;
	}
	/**
	 * Sends an array of criteria as one param1 value and casts the reply to NDDataList[]. How
	 * reply entries line up with the criteria is decided by the service.
	 */
	public NDDataList[] getMultiList(InvocationContext arg0,NDDataSearchCriteria[] arg1) throws SOAPException {
		Object response = con.invoke(
			serviceQName,
			new QName("http://ws.branerix.ru/business/vms/data/xsd/","getMultiList"),
			new String[]{"param0","param1",},
			new Object[]{arg0,arg1},
			NDDataList[].class
		);
		return (NDDataList[])response;
	}
	
	
	//Overrides
	
	@Override
	public CommonSearchCriteria _getSearchCriteriaTemplate() {
		// Builds a fresh instance on each call, so callers can fill it in without sharing state.
		// Its class is the one the universal methods below cast criteria back to.
		return new NDDataSearchCriteria();
	}
	public Long _universalGetId(Object entity) {
		// Accepts only NDData and its subclasses: any other entity throws ClassCastException, and
		// a null entity throws NullPointerException on getId.
		return ((NDData)entity).getId();
	}
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) throws SOAPException {
		// The context arrives as ru.branerix.ws.proxy.interfaces.InvocationContext but getCount takes
		// ru.branerix.ws.objects.InvocationContext. Casting through Object lets this compile even if
		// the two types are unrelated. The check then happens at run time, so a caller passing any
		// other implementation gets a ClassCastException here, not a SOAP fault. The criteria must
		// likewise be an NDDataSearchCriteria, such as the one made by _getSearchCriteriaTemplate.
		return this.getCount((InvocationContext)(Object)invocationContext, (NDDataSearchCriteria)criteria);
	}
	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria, Long rowId) throws SOAPException {
		// Uses the same two casts as _universalGetCount. The row id is passed through unchanged
		// and becomes param2.
		return this.getRowIndex((InvocationContext)(Object)invocationContext, (NDDataSearchCriteria)criteria, rowId);
	}
	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, ISearchCriteria criteria) throws SOAPException {
		// Returning the SearchResultList as ISearchResultList with no conversion compiles only
		// because SearchResultList is assignable to that interface.
		return this.getList((InvocationContext)(Object)invocationContext, (NDDataSearchCriteria)criteria);
	}
	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) throws SOAPException {
		// The NDData from getCurrentObject is returned typed as Object, so callers cast it again
		// if they need its fields.
		return this.getCurrentObject((InvocationContext)(Object)invocationContext, id);
	}
	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Object entity) throws SOAPException {
		// The entity must be an NDData or a ClassCastException is thrown before any call is made.
		// The AbstractNDData reply is returned typed as Object.
		return this.save((InvocationContext)(Object)invocationContext, (NDData)entity);
	}
	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) throws SOAPException {
		// delete and _universalErase below send the same context and id and differ only in the
		// operation they call. What each does to the record is decided by the service.
		this.delete((InvocationContext)(Object)invocationContext, id);
	}
	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext invocationContext, Long id) throws SOAPException {
		this.erase((InvocationContext)(Object)invocationContext, id);
	}

}
