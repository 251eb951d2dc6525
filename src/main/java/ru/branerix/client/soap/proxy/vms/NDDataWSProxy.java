/*
 * Forwards calls to the remote NDDataWS SOAP service through one shared ServicesConnection. Each
 * typed method packs its arguments into an Object array in parameter order, names the operation by
 * a QName in the xsd namespace, and passes the class it expects back so the connection can
 * deserialize the reply. Value-returning methods take the first element of the reply array and
 * give null when the array is null or empty; void methods go through invokeVoid with a null return
 * class. The underscore-prefixed methods satisfy UniversalListProxy by casting the generic
 * arguments and delegating to getCount, getRowIndex, getList, getCurrentObject, save, delete and
 * erase. The only state is the connection and the last criteria template handed out.
 */
package ru.branerix.client.soap.proxy.vms;

import java.util.Date;

import javax.xml.namespace.QName;

import org.jdesktop.swingx.mapviewer.TileFactoryInfo;

import ru.branerix.client.ServicesConnection;
import ru.branerix.ws.business.vms.transport.calibration.Parameter;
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

public class NDDataWSProxy implements UniversalListProxy {

	/**
	 * Every call passes this as the service name, while each operation QName uses the separate
	 * .../data/xsd/ namespace, so the two namespaces must not be swapped.
	 */
	public static final QName SERVICE_QNAME = new QName("http://ws.branerix.ru/business/vms/data/", "NDDataWS");
	/**
	 * Set once in the constructor and shared by every call; a null connection is not rejected, so
	 * the first remote call would then throw NullPointerException.
	 */
	protected ServicesConnection con;

	public NDDataWSProxy(ServicesConnection con) {
		this.con = con;
	}

	/**
	 * A concrete subclass fixes the generic parameter so a Class literal can be handed to
	 * con.invoke for deserialization; SearchResultList<NDData> itself has no distinct Class object
	 * carrying NDData.
	 */
	public static final class SearchResultListNDData extends SearchResultList<NDData> {
	}

	/**
	 * Sends context and id under the operation name delete; erase below sends the same two
	 * arguments under another name, so any difference between them lies on the service side.
	 */
	public void delete(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "delete"), new Object[] {
				context, id }, null);
	}

	/**
	 * The expected reply class is AbstractNDData even though an NDData is sent, so callers get the
	 * declared supertype and must cast if they need NDData.
	 */
	public AbstractNDData save(InvocationContext context, NDData objectToSave) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "save"), new Object[] {
				context, objectToSave }, AbstractNDData.class);
		// invoke yields an array of reply parts and only the first is used; a null or empty array
		// maps to null, so "no reply" and a null result look the same. Example: ret = {} gives
		// null, ret = {x} gives x.
		if (ret != null && ret.length != 0) {
			return (AbstractNDData) ret[0];
		} else
			return null;
	}

	public void erase(InvocationContext context, Long id) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "erase"), new Object[] {
				context, id }, null);
	}

	/**
	 * The count comes back boxed and may be null, so unboxing it straight into an int throws
	 * NullPointerException.
	 */
	public Integer getCount(InvocationContext context, NDDataSearchCriteria searchCriteriaParam) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "getCount"), new Object[] {
				context, searchCriteriaParam }, java.lang.Integer.class);
		if (ret != null && ret.length != 0) {
			return (Integer) ret[0];
		} else
			return null;
	}

	/**
	 * Returns null both when the service sends nothing and when the reply array is empty.
	 */
	public NDData getCurrentObject(InvocationContext context, Long id) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "getCurrentObject"),
				new Object[] { context, id }, ru.branerix.ws.objects.vms.entities.NDData.class);
		if (ret != null && ret.length != 0) {
			return (NDData) ret[0];
		} else
			return null;
	}

	/**
	 * The whole NDData array travels as one element of the argument array, so it is a single SOAP
	 * parameter, and the reply is cast back as one NDData[] from ret[0].
	 */
	public NDData[] saveList(InvocationContext context, NDData[] list) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "saveList"), new Object[] {
				context, list }, ru.branerix.ws.objects.vms.entities.NDData[].class);
		if (ret != null && ret.length != 0) {
			return (NDData[]) ret[0];
		} else
			return null;
	}

	/**
	 * The reply is read as AbstractNDData[], so elements may be any subtype the connection
	 * deserializes.
	 */
	public AbstractNDData[] getLastData(InvocationContext context, NDDataSearchCriteria criteria) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "getLastData"), new Object[] {
				context, criteria }, ru.branerix.ws.objects.vms.entities.AbstractNDData[].class);
		if (ret != null && ret.length != 0) {
			return (AbstractNDData[]) ret[0];
		} else
			return null;
	}

	public Double getMileage(InvocationContext context, MileageSearchCriteria searchCriteriaParam) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "getMileage"), new Object[] {
				context, searchCriteriaParam }, java.lang.Double.class);
		if (ret != null && ret.length != 0) {
			return (Double) ret[0];
		} else
			return null;
	}

	/**
	 * The reply class is the nested SearchResultListNDData, and the same result feeds
	 * _universalLoadList through the ISearchResultList interface.
	 */
	public ru.branerix.client.soap.proxy.vms.NDDataWSProxy.SearchResultListNDData getList(InvocationContext context,
			NDDataSearchCriteria searchCriteriaParam) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "getList"), new Object[] {
				context, searchCriteriaParam }, ru.branerix.client.soap.proxy.vms.NDDataWSProxy.SearchResultListNDData.class);
		if (ret != null && ret.length != 0) {
			return (SearchResultListNDData) ret[0];
		} else
			return null;
	}

	/**
	 * Arguments are positional, so context, criteria, elementId must stay in this order to match
	 * the operation's parameters.
	 */
	public Integer getRowIndex(InvocationContext context, NDDataSearchCriteria searchCriteriaParam, Long elementId) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "getRowIndex"),
				new Object[] { context, searchCriteriaParam, elementId }, java.lang.Integer.class);
		if (ret != null && ret.length != 0) {
			return (Integer) ret[0];
		} else
			return null;
	}

	public Double getMileageTotal(InvocationContext context, NDDataSearchCriteria searchCriteriaParam) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "getMileageTotal"),
				new Object[] { context, searchCriteriaParam }, java.lang.Double.class);
		if (ret != null && ret.length != 0) {
			return (Double) ret[0];
		} else
			return null;
	}

	/**
	 * All ids go as one Long[] parameter in a single call rather than one call per id.
	 */
	public void eraseList(InvocationContext context, Long[] ids) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "eraseList"), new Object[] {
				context, ids }, null);
	}

	/**
	 * Same criteria type as getLastData but the reply is read as NDDataThin[].
	 */
	public ru.branerix.ws.objects.vms.NDDataThin[] getLastDataThin(InvocationContext context, NDDataSearchCriteria searchCriteria) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "getLastDataThin"), new Object[] {
				context, searchCriteria }, ru.branerix.ws.objects.vms.NDDataThin[].class);
		if (ret != null && ret.length != 0) {
			return (NDDataThin[]) ret[0];
		} else
			return null;
	}

	/**
	 * The Long[] is sent as one parameter; no reply value is read.
	 */
	public void clearAlarmFlag(InvocationContext context, Long[] congestionIds) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "clearAlarmFlag"), new Object[] {
				context, congestionIds }, null);
	}

	/**
	 * Only the context is sent; the operation takes no other arguments.
	 */
	public void reloadCache(InvocationContext context) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "reloadCache"), new Object[] { context },
				null);
	}

	public ru.branerix.ws.objects.vms.CoupleDate[] getCoupleDate(InvocationContext context,
			CoupleDateBuildingParams coupleDateBuildingParams) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "getCoupleDate"), new Object[] {
				context, coupleDateBuildingParams }, ru.branerix.ws.objects.vms.CoupleDate[].class);
		if (ret != null && ret.length != 0) {
			return (CoupleDate[]) ret[0];
		} else
			return null;
	}

	/**
	 * The reply is taken as a plain String; nothing parses it here.
	 */
	public String getList2GeoJson(InvocationContext context, NDDataSearchCriteria searchCriteria) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "getList2GeoJson"),
				new Object[] { context, searchCriteria }, java.lang.String.class);
		if (ret != null && ret.length != 0) {
			return (String) ret[0];
		} else
			return null;
	}

	/**
	 * Same arguments as getList2GeoJson; only the operation name and the service's reply differ.
	 */
	public String getListJSON(InvocationContext context, NDDataSearchCriteria searchCriteria) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "getListJSON"), new Object[] {
				context, searchCriteria }, java.lang.String.class);
		if (ret != null && ret.length != 0) {
			return (String) ret[0];
		} else
			return null;
	}

	/**
	 * Five positional parameters; the Date objects are handed to the connection as they are, and
	 * no range or null check on from, to or distance happens here.
	 */
	public String areaAroundTrack(InvocationContext context, Long transportId, Date from, Date to, Integer distance) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "areaAroundTrack"), new Object[] {
				context, transportId, from, to, distance }, java.lang.String.class);
		if (ret != null && ret.length != 0) {
			return (String) ret[0];
		} else
			return null;
	}

	/**
	 * Returns the service's Integer reply, or null when the reply array is null or empty.
	 */
	public Integer sendNDDatasToRTN(InvocationContext context, NDDataSearchCriteria searchCriteria) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "sendNDDatasToRTN"),
				new Object[] { context, searchCriteria }, java.lang.Integer.class);
		if (ret != null && ret.length != 0) {
			return (Integer) ret[0];
		} else
			return null;
	}

	/**
	 * One array of criteria goes in as a single parameter and one Double[] comes back; no length
	 * check ties the two together here.
	 */
	public Double[] getListMileage(InvocationContext context, MileageSearchCriteria[] criteriaArr) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "getListMileage"), new Object[] {
				context, criteriaArr }, Double[].class);
		if (ret != null && ret.length != 0) {
			return (Double[]) ret[0];
		} else
			return null;
	}

	/**
	 * Sends only the context and reads no reply.
	 */
	public void testEmail(InvocationContext context) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "testEmail"), new Object[] { context },
				null);
	}

	/**
	 * Same argument and reply types as saveList; only the operation name differs.
	 */
	public NDData[] saveListAsync(InvocationContext context, NDData[] list) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "saveListAsync"), new Object[] {
				context, list }, ru.branerix.ws.objects.vms.entities.NDData[].class);
		if (ret != null && ret.length != 0) {
			return (NDData[]) ret[0];
		} else
			return null;
	}

	/**
	 * The String and the String[] are sent as two separate parameters after the context.
	 */
	public Integer getExample(InvocationContext context, String some, String[] strings) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "getExample"), new Object[] {
				context, some, strings }, java.lang.Integer.class);
		if (ret != null && ret.length != 0) {
			return (Integer) ret[0];
		} else
			return null;
	}

	/**
	 * Uses the deviation-specific criteria type but reads the same NDDataThin[] reply as
	 * getLastDataThin.
	 */
	public ru.branerix.ws.objects.vms.NDDataThin[] getDataThinWithDeviation(InvocationContext context,
			NDDataDeviationSearchCriteria searchCriteria) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "getDataThinWithDeviation"),
				new Object[] { context, searchCriteria }, ru.branerix.ws.objects.vms.NDDataThin[].class);
		if (ret != null && ret.length != 0) {
			return (NDDataThin[]) ret[0];
		} else
			return null;
	}

	/**
	 * The reply is read as Long, unlike getCount which reads Integer.
	 */
	public Long getPassengersCount(InvocationContext context, PassengersCountRequest passengersCountRequestParam) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "getPassengersCount"),
				new Object[] { context, passengersCountRequestParam }, java.lang.Long.class);
		if (ret != null && ret.length != 0) {
			return (Long) ret[0];
		} else
			return null;
	}

	/**
	 * The criteria here is TransportSearchCriteria rather than NDDataSearchCriteria.
	 */
	public FuelMileage4Transport[] calcFuelMileage4Transport(InvocationContext context, TransportSearchCriteria criteriaParam) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "calcFuelMileage4Transport"),
				new Object[] { context, criteriaParam }, ru.branerix.ws.objects.vms.FuelMileage4Transport[].class);
		if (ret != null && ret.length != 0) {
			return (FuelMileage4Transport[]) ret[0];
		} else
			return null;
	}

	/**
	 * Sends one String parameter instead of an NDData array, yet reads the reply as NDData[] like
	 * saveListAsync.
	 */
	public NDData[] saveListAsyncFromString(InvocationContext context, String pidList) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "saveListAsyncFromString"),
				new Object[] { context, pidList }, ru.branerix.ws.objects.vms.entities.NDData[].class);
		if (ret != null && ret.length != 0) {
			return (NDData[]) ret[0];
		} else
			return null;
	}

	/**
	 * Only the context is sent, while eraseLastDataThinByDeviceIdList adds a Long[] of device ids.
	 */
	public void eraseLastDataThin(InvocationContext context) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "eraseLastDataThin"),
				new Object[] { context }, null);
	}

	/**
	 * The transport ids travel as one Long[] parameter.
	 */
	public void reloadCache4Transport(InvocationContext context, Long[] transportIds) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "reloadCache4Transport"), new Object[] {
				context, transportIds }, null);
	}

	public void eraseLastDataThinByDeviceIdList(InvocationContext context, Long[] deviceIdList) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "eraseLastDataThinByDeviceIdList"),
				new Object[] { context, deviceIdList }, null);
	}

	/**
	 * caseId goes third, after the criteria, in the argument array.
	 */
	public String getListJSONForVideo(InvocationContext context, NDDataSearchCriteria searchCriteria, Long caseId) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "getListJSONForVideo"),
				new Object[] { context, searchCriteria, caseId }, java.lang.String.class);
		if (ret != null && ret.length != 0) {
			return (String) ret[0];
		} else
			return null;
	}

	/**
	 * Reply read as AbstractNDData[], same as getLastData.
	 */
	public AbstractNDData[] getLatestData4Period(InvocationContext context, NDDataSearchCriteria searchCriteria) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "getLatestData4Period"),
				new Object[] { context, searchCriteria }, ru.branerix.ws.objects.vms.entities.AbstractNDData[].class);
		if (ret != null && ret.length != 0) {
			return (AbstractNDData[]) ret[0];
		} else
			return null;
	}

	/**
	 * Sends the caller's NDDataThin[] and title directly, whereas prepareReportFromCriteria sends
	 * only criteria.
	 */
	public String prepareReportFromData(InvocationContext context, NDDataThin[] ndDatas, String title) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "prepareReportFromData"),
				new Object[] { context, ndDatas, title }, java.lang.String.class);
		if (ret != null && ret.length != 0) {
			return (String) ret[0];
		} else
			return null;
	}

	public String prepareReportFromCriteria(InvocationContext context, NDDataSearchCriteria searchCriteria) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "prepareReportFromCriteria"),
				new Object[] { context, searchCriteria }, java.lang.String.class);
		if (ret != null && ret.length != 0) {
			return (String) ret[0];
		} else
			return null;
	}

	/**
	 * Reply read as PeriodMotion[]; null when the reply array is null or empty.
	 */
	public PeriodMotion[] getPeriodMotionList(InvocationContext context, NDDataSearchCriteria searchCriteria) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "getPeriodMotionList"),
				new Object[] { context, searchCriteria }, ru.branerix.ws.objects.vms.PeriodMotion[].class);
		if (ret != null && ret.length != 0) {
			return (PeriodMotion[]) ret[0];
		} else
			return null;
	}

	/**
	 * Order is transportId, left, right, originalNdDataId; pointNearest2Date puts an extra date
	 * before left and right, so the Date arguments of the two are easy to mix up.
	 */
	public NDData getNDDataNearestPoint(InvocationContext context, Long transportId, Date left, Date right, Long originalNdDataId) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "getNDDataNearestPoint"),
				new Object[] { context, transportId, left, right, originalNdDataId }, ru.branerix.ws.objects.vms.entities.NDData.class);
		if (ret != null && ret.length != 0) {
			return (NDData) ret[0];
		} else
			return null;
	}

	/**
	 * The waybill id is an Integer while the transport id is a Long; both are sent positionally
	 * after the context.
	 */
	public RegularData[] getRegularDataOnWayBill(InvocationContext context, Long idTransport, Integer idWaybill) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "getRegularDataOnWayBill"),
				new Object[] { context, idTransport, idWaybill }, ru.branerix.ws.objects.vms.RegularData[].class);
		if (ret != null && ret.length != 0) {
			return (RegularData[]) ret[0];
		} else
			return null;
	}

	/**
	 * Reply read as NDDataGO[], while getLastCachedData reads NDData[] for the same criteria.
	 */
	public NDDataGO[] getLastCachedDataGeo(InvocationContext context, NDDataSearchCriteria searchCriteria) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "getLastCachedDataGeo"),
				new Object[] { context, searchCriteria }, ru.branerix.ws.objects.vms.NDDataGO[].class);
		if (ret != null && ret.length != 0) {
			return (NDDataGO[]) ret[0];
		} else
			return null;
	}

	/**
	 * Parameter comes from the calibration transport package and is sent after the NDData array.
	 */
	public Long getPassengersCountWithParameter(InvocationContext context, NDData[] ndData, Parameter parameterInfo) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "getPassengersCountWithParameter"),
				new Object[] { context, ndData, parameterInfo }, java.lang.Long.class);
		if (ret != null && ret.length != 0) {
			return (Long) ret[0];
		} else
			return null;
	}

	public NDData[] getLastCachedData(InvocationContext context, NDDataSearchCriteria searchCriteria) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "getLastCachedData"),
				new Object[] { context, searchCriteria }, ru.branerix.ws.objects.vms.entities.NDData[].class);
		if (ret != null && ret.length != 0) {
			return (NDData[]) ret[0];
		} else
			return null;
	}

	public void eraseCalcOdometer(InvocationContext context, NDDataSearchCriteria searchCriteria) {
		con.invokeVoid(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "eraseCalcOdometer"), new Object[] {
				context, searchCriteria }, null);
	}

	/**
	 * Order is transportId, date, left, right; unlike getNDDataNearestPoint no reference record id
	 * is sent.
	 */
	public NDData pointNearest2Date(InvocationContext context, Long transportId, Date date, Date left, Date right) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "pointNearest2Date"), new Object[] {
				context, transportId, date, left, right }, ru.branerix.ws.objects.vms.entities.NDData.class);
		if (ret != null && ret.length != 0) {
			return (NDData) ret[0];
		} else
			return null;
	}

	/**
	 * Takes the same input as saveList but reads NDDataError[] instead of the saved records.
	 */
	public NDDataError[] saveListLightResponse(InvocationContext context, NDData[] list) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "saveListLightResponse"),
				new Object[] { context, list }, ru.branerix.ws.objects.vms.NDDataError[].class);
		if (ret != null && ret.length != 0) {
			return (NDDataError[]) ret[0];
		} else
			return null;
	}

	public AbstractNDData[] getLastDataWithCalibration(InvocationContext context, NDDataSearchCriteria criteria) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "getLastDataWithCalibration"),
				new Object[] { context, criteria }, ru.branerix.ws.objects.vms.entities.AbstractNDData[].class);
		if (ret != null && ret.length != 0) {
			return (AbstractNDData[]) ret[0];
		} else
			return null;
	}

	/**
	 * The only operation whose argument array leaves out the InvocationContext; it sends just the
	 * name and reads a swingx TileFactoryInfo.
	 */
	public TileFactoryInfo getTileFactoryInfo(String name) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "getTileFactoryInfo"),
				new Object[] { name }, org.jdesktop.swingx.mapviewer.TileFactoryInfo.class);
		if (ret != null && ret.length != 0) {
			return (TileFactoryInfo) ret[0];
		} else
			return null;
	}

	public String[] getList2GeoJsonByTransportList(InvocationContext context, TransportSearchCriteria searchCriteria) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "getList2GeoJsonByTransportList"),
				new Object[] { context, searchCriteria }, java.lang.String[].class);
		if (ret != null && ret.length != 0) {
			return (String[]) ret[0];
		} else
			return null;
	}

	public FuelMileage4Transport[] calcFuelMileage4TransportWithPeriod(InvocationContext context,
			TransportSearchCriteria criteriaParam) {
		// The operation name is split onto its own line; the string must match the service
		// operation exactly or the call targets nothing.
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/",
				"calcFuelMileage4TransportWithPeriod"), new Object[] { context, criteriaParam },
				ru.branerix.ws.objects.vms.FuelMileage4Transport[].class);
		if (ret != null && ret.length != 0) {
			return (FuelMileage4Transport[]) ret[0];
		} else
			return null;
	}

	public String prepareReportFromCriteriaWithMapSource(InvocationContext context, NDDataSearchCriteria searchCriteria,
			String mapSource) {
		// mapSource goes third, after the criteria, in the argument array.
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/",
				"prepareReportFromCriteriaWithMapSource"), new Object[] { context, searchCriteria, mapSource },
				java.lang.String.class);
		if (ret != null && ret.length != 0) {
			return (String) ret[0];
		} else
			return null;
	}

	/**
	 * An array of criteria goes in as one parameter and an NDDataList[] comes back.
	 */
	public NDDataList[] getMultiList(InvocationContext context, NDDataSearchCriteria[] searchCriteria) {
		Object[] ret = con.invoke(SERVICE_QNAME, new QName("http://ws.branerix.ru/business/vms/data/xsd/", "getMultiList"), new Object[] {
				context, searchCriteria }, ru.branerix.ws.objects.vms.NDDataList[].class);
		if (ret != null && ret.length != 0) {
			return (NDDataList[]) ret[0];
		} else
			return null;
	}

	/**
	 * Holds the template most recently returned by _getSearchCriteriaTemplate; each call replaces
	 * it.
	 */
	private NDDataSearchCriteria searchCriteria;

	/**
	 * Builds a fresh NDDataSearchCriteria on every call and stores it in the field, so earlier
	 * templates are not reused; this is the concrete type the universal methods cast back to.
	 */
	@Override
	public ISearchCriteria _getSearchCriteriaTemplate() {
		searchCriteria = new NDDataSearchCriteria();
		return searchCriteria;
	}

	/**
	 * Casts to NDData, so any other element type throws ClassCastException and a null element
	 * throws NullPointerException.
	 */
	public Long _universalGetId(Object element) {
		return ((NDData)element).getId();
	}

	/**
	 * The universal entry points receive the interface-level InvocationContext and
	 * ISearchCriteria. Each one casts them to the concrete ru.branerix.ws.objects.InvocationContext
	 * and NDDataSearchCriteria. Passing any other implementation fails with ClassCastException
	 * before any remote call is made.
	 */
	public Integer _universalGetCount(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		return getCount((InvocationContext) context, (NDDataSearchCriteria) searchCriteria);
	}

	public Integer _universalGetRowIndex(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria, Long elementId) {
		return getRowIndex((InvocationContext) context, (NDDataSearchCriteria) searchCriteria, elementId);
	}

	public ISearchResultList _universalLoadList(ru.branerix.ws.proxy.interfaces.InvocationContext context, ISearchCriteria searchCriteria) {
		// The SearchResultListNDData from getList is returned as ISearchResultList, or null when
		// the reply is empty.
		return getList((InvocationContext) context, (NDDataSearchCriteria) searchCriteria);
	}

	@Override
	public Object _universalGetCurrentObject(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		return getCurrentObject((InvocationContext) context, id);
	}

	public Object _universalSave(ru.branerix.ws.proxy.interfaces.InvocationContext context, Object objectToSave) {
		// Casts the object to NDData before saving; the AbstractNDData reply is returned as a
		// plain Object.
		return save((InvocationContext) context, (NDData)objectToSave);
	}

	public void _universalDelete(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Maps the universal delete onto the delete operation, not erase.
		delete((InvocationContext) context, id);
	}

	public void _universalErase(ru.branerix.ws.proxy.interfaces.InvocationContext context, Long id) {
		// Maps the universal erase onto the erase operation; delete and erase stay separate
		// operations here.
		erase((InvocationContext) context, id);
	}
}
