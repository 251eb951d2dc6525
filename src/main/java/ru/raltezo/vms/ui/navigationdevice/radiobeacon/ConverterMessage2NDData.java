/*
 * Turns the text of a radio beacon message into a saved navigation data record plus an event.
 * converter2 cuts fields out of the text between marker strings and finds the device whose IMEI
 * contains the CMC REF value. It takes the date from the caller or from the DETECTED AT field.
 * Position and registration data come from the bits of the 30-HEX MSG value, or from registration
 * text when that value is blank. Saving goes through the shared static proxies, with 0 or a
 * negative code returned; converter only parses.
 */
package ru.raltezo.vms.ui.navigationdevice.radiobeacon;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.client.soap.proxy.vms.EventWSProxy;
import ru.branerix.client.soap.proxy.vms.ImportanceEventWSProxy;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.client.soap.proxy.vms.ReactionTypeWSProxy;
import ru.branerix.client.soap.proxy.vms.RecordTypeWSProxy;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.events.entities.Event;
import ru.branerix.ws.objects.events.entities.ImportanceEvent;
import ru.branerix.ws.objects.events.entities.ReactionType;
import ru.branerix.ws.objects.vms.NavigationDeviceSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.RecordType;

public class ConverterMessage2NDData {

	/**
	 * Shared formatter in the default time zone; converter2 reads the reformatted detection time
	 * back through it.
	 */
	static SimpleDateFormat dfs = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
	static NDDataWSProxy proxyNDData = (NDDataWSProxy) CurrentProxyFactory.getProxy(NDData.class);
	static NavigationDeviceWSProxy proxy = (NavigationDeviceWSProxy) CurrentProxyFactory
			.getProxy(NavigationDevice.class);
	/**
	 * One criteria object reused by every converter2 call; only its IMEI pattern is set each time.
	 */
	static NavigationDeviceSearchCriteria ndSc = new NavigationDeviceSearchCriteria();
	static RecordTypeWSProxy proxyRT = (RecordTypeWSProxy) CurrentProxyFactory.getProxy(RecordType.class);
	static ReactionTypeWSProxy reactionTypeProxy = (ReactionTypeWSProxy) CurrentProxyFactory
			.getProxy(ReactionType.class);
	static ImportanceEventWSProxy importanceEventProxy = (ImportanceEventWSProxy) CurrentProxyFactory
			.getProxy(ImportanceEvent.class);
	static EventWSProxy eventProxy = (EventWSProxy) CurrentProxyFactory.getProxy(Event.class);

	public static void main(String[] args) {
		callConverter(args.length > 0 ? args[0] : "c:/5/RCC406E_old.FMT");
	}

	/**
	 * выолняет загрузку тестового сообщения из файла и запускает конвертер
	 */
	public static void callConverter(String fileName) {
		String text = loadFromFile(fileName);
		// Runs the parse-only converter with no known date, so nothing is saved.
		converter(text, null);
	}

	/**
	 * преобразует сообщение в запись НД
	 * 
	 * @param text
	 *            - текст сообщения
	 * @return idSent
	 *            -1 - если НД не может быть определено (IMEI == null)
	 */
	public static Integer converter(String text, Date messageDate) {
		int startIndex = -1;
		int endIndex = -1;

		// The IMEI is the text after the 8-character label and one separator character, up to the
		// first line break at or beyond 15 characters past the label start; a blank value gives
		// -1.
		startIndex = text.indexOf("CMC REF:");
		endIndex = (text.indexOf("\n", startIndex + 15));
		String imei = text.substring(startIndex + 9, endIndex);
		if ((imei == null) || imei.trim().equals("")) {
			return -1;
		}
		// дата время сообщения
		startIndex = text.indexOf("DETECTED AT:");
		// The date text lies between the 12-character label and UTC  BY, as day, English month
		// abbreviation, two-digit year, two spaces, then hours and minutes.
		endIndex = (text.indexOf("UTC  BY", startIndex + 15));
		String datetime = text.substring(startIndex + 12, endIndex).trim();
		Date myDate = null;
		try {
			SimpleDateFormat df = new SimpleDateFormat("dd MMM yy  HHmm", Locale.ENGLISH);
			df.setTimeZone(TimeZone.getTimeZone("UTC"));
			myDate = df.parse(datetime);
			SimpleDateFormat dfR = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
			dfR.setTimeZone(TimeZone.getDefault());
			dfs.parse(dfR.format(myDate));
		} catch (ParseException e) {
		}
		// lat, lon
		Double lat = 0D;
		Double lon = 0D;
		// идентификатор сообщения
		startIndex = text.indexOf("30-HEX MSG:");
		endIndex = (text.indexOf("HOMING", startIndex + 1));
		// The hex value lies between the 11-character label and HOMING; a blank one switches
		// parsing to the registration text fields.
		String hexid = text.substring(startIndex + 11, endIndex);
		if ((hexid == null) || hexid.trim().equals("")) {
			// 1, 2, 6, 7 блоки
			startIndex = text.indexOf("BEACON REGISTRATION:");
			// Each field runs from the end of its label (20, 15 and 10 characters) to the next
			// marker: 6., BEACON MODEL or 7.
			endIndex = (text.indexOf("6.", startIndex + 11));
			String block1Country = text.substring(startIndex + 20, endIndex).trim();
			startIndex = text.indexOf("CERTIFICATE NO:");
			endIndex = (text.indexOf("BEACON MODEL", startIndex + 16));
			String block1Certificate = text.substring(startIndex + 15, endIndex).trim();
			startIndex = text.indexOf("SERIAL NO:");
			endIndex = (text.indexOf("7.", startIndex + 11));
			String block1Serial = text.substring(startIndex + 10, endIndex).trim();

		} else {
			// декодируем текст в битовую строку
			String binary = new BigInteger(hexid.trim(), 16).toString(2);
			// 1,2,3,4 блоки
			Integer block1Country = getValue(binary, 25 + 2, 25 + 11);
			Integer block1Certificate = getValue(binary, 25 + 16, 25 + 25);
			Integer block1Serial = getValue(binary, 25 + 26, 25 + 39);
			// lat
			Double degreesLat = new Double(getValue(binary, 25 + 41, 25 + 47));
			Double miniDegreeLat = new Double(getValue(binary, 25 + 48, 25 + 49));
			// The two-bit part counts quarter degrees: a degree field of 55 and a part of 2 give
			// 55.5.
			lat = degreesLat + (miniDegreeLat / 4);
			// lon
			Double degreesLon = new Double(getValue(binary, 25 + 51, 25 + 58));
			Double miniDegreeLon = new Double(getValue(binary, 25 + 59, 25 + 60));
			lon = degreesLon + (miniDegreeLon / 4);
			// lat Lon correct
			if (Integer.valueOf(0).equals(getValue(binary, 25 + 86, 25 + 86))) {
				// градусы, минуты, секунды
				Double degrees = new Double(getValue(binary, 25 + 89, 25 + 93));
				Double minical = new Double(getValue(binary, 25 + 94, 25 + 97));
				// Each correction is (first field + second field / 60) / 60; for example, fields
				// 10 and 30 give 10.5 / 60 = 0.175 degree.
				Double secondC = (degrees + (minical / 60)) / 60;
				// градусы, минуты, секунды восточное или западное
				Double degrees1 = new Double(getValue(binary, 25 + 99, 25 + 103));
				Double minical1 = new Double(getValue(binary, 25 + 104, 25 + 107));
				Double secondC1 = (degrees1 + (minical1 / 60)) / 60;
				// lat
				if (getValue(binary, 25 + 88, 25 + 88).equals(0)) {
					lat = lat - secondC;
				} else {
					lat = lat + secondC;
				}
				// lon
				if (getValue(binary, 25 + 98, 25 + 98).equals(0)) {
					lon = lon - secondC1;
				} else {
					lon = lon + secondC1;
				}
			}
		}
		// Reaching here always gives 0.
		return 0;
	}

	/**
	 * преобразует сообщение в запись НД
	 * 
	 * @param text
	 *            - текст сообщения
	 * @return idSent
	 *            -1 - если НД не может быть определено (IMEI == null)
	 *            -2 - НД в VisitorMobiles не найден
	 *            -3 - не удалось определить дату
	 *            -4 - не удалось создать запись наземных данных
	 *            -5 - не удалось создать событие
	 */
	public static Integer converter2(String text, Date messageDate) {
		// A non-null messageDate is used as given, and the DETECTED AT field is then not read.
		Date nddataDate = messageDate;
		// получаем навигационное устройство
		int startIndex = -1;
		int endIndex = -1;

		startIndex = text.indexOf("CMC REF:");
		endIndex = (text.indexOf("\n", startIndex + 15));
		String imei = text.substring(startIndex + 9, endIndex);
		if ((imei == null) || imei.trim().equals("")) {
			return -1;
		}
		// Asterisks on both sides match any IMEI that contains the value; when several devices
		// match, the first result is taken.
		ndSc.setImei("*" + imei.trim() + "*");
		SearchResultList sr = proxy.getList(InitializedVariable.context, ndSc);
		// -2 when no device matches.
		if (sr.isEmpty()) {
			return -2;
		}
		NavigationDevice nd = (NavigationDevice) sr.getObjList()[0];
		if (nddataDate == null) {
			// дата время сообщения
			startIndex = text.indexOf("DETECTED AT:");
			// Unlike converter, the end marker here is UTC  BY MSG.
			endIndex = (text.indexOf("UTC  BY MSG", startIndex + 15));
			String datetime = text.substring(startIndex + 12, endIndex).trim();
			Date myDate = null;
			try {
				SimpleDateFormat df = new SimpleDateFormat("dd MMM yy  HHmm", Locale.ENGLISH);
				df.setTimeZone(TimeZone.getTimeZone("UTC"));
				myDate = df.parse(datetime);
				SimpleDateFormat dfR = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
				dfR.setTimeZone(TimeZone.getDefault());
				// The UTC time is printed in the local zone and parsed back with dfs, giving the
				// same instant cut to whole seconds; a ParseException leaves nddataDate null,
				// which the check below turns into -3.
				nddataDate = dfs.parse(dfR.format(myDate));
			} catch (ParseException e) {
			}
		}
		if (nddataDate == null) {
			return -3;
		}
		// страна, сертификат, серийный
		String country = "";
		String certificateNo = "";
		String serialNo = "";
		// lat, lon
		Double lat = 0D;
		Double lon = 0D;
		// идентификатор сообщения
		startIndex = text.indexOf("30-HEX MSG:");
		endIndex = (text.indexOf("HOMING", startIndex + 1));
		String hexid = text.substring(startIndex + 11, endIndex);
		// With no hex value, the position is saved as 0, 0 and only the three text fields are
		// filled.
		if ((hexid == null) || hexid.trim().equals("")) {
			// 1, 2, 6, 7 блоки
			startIndex = text.indexOf("BEACON REGISTRATION:");
			endIndex = (text.indexOf("6.", startIndex + 11));
			country = text.substring(startIndex + 20, endIndex).trim();
			startIndex = text.indexOf("CERTIFICATE NO:");
			endIndex = (text.indexOf("BEACON MODEL", startIndex + 16));
			certificateNo = text.substring(startIndex + 15, endIndex).trim();
			startIndex = text.indexOf("SERIAL NO:");
			endIndex = (text.indexOf("7.", startIndex + 11));
			serialNo = text.substring(startIndex + 10, endIndex).trim();

		} else {
			// декодируем текст в битовую строку
			String binary = new BigInteger(hexid.trim(), 16).toString(2);
			// 1,2,3,4 блоки
			country = String.valueOf(getValue(binary, 25 + 2, 25 + 11)).trim();
			certificateNo = String.valueOf(getValue(binary, 25 + 16, 25 + 25)).trim();
			serialNo = String.valueOf(getValue(binary, 25 + 26, 25 + 39)).trim();
			// lat
			Double degreesLat = new Double(getValue(binary, 25 + 41, 25 + 47));
			Double miniDegreeLat = new Double(getValue(binary, 25 + 48, 25 + 49));
			lat = degreesLat + (miniDegreeLat / 4);
			// lon
			Double degreesLon = new Double(getValue(binary, 25 + 51, 25 + 58));
			Double miniDegreeLon = new Double(getValue(binary, 25 + 59, 25 + 60));
			lon = degreesLon + (miniDegreeLon / 4);
			// lat Lon correct
			if (Integer.valueOf(0).equals(getValue(binary, 25 + 86, 25 + 86))) {
				// градусы, минуты, секунды
				Double degrees = new Double(getValue(binary, 25 + 89, 25 + 93));
				Double minical = new Double(getValue(binary, 25 + 94, 25 + 97));
				Double secondC = ((degrees + (minical / 60)) / 60);
				// градусы, минуты, секунды восточное или западное
				Double degrees1 = new Double(getValue(binary, 25 + 99, 25 + 103));
				Double minical1 = new Double(getValue(binary, 25 + 104, 25 + 107));
				Double secondC1 = ((degrees1 + (minical1 / 60)) / 60);
				// lat
				if (getValue(binary, 25 + 88, 25 + 88).equals(0)) {
					lat = lat - secondC;
				} else {
					lat = lat + secondC;
				}
				// lon
				if (getValue(binary, 25 + 98, 25 + 98).equals(0)) {
					lon = lon - secondC1;
				} else {
					lon = lon + secondC1;
				}
			}
			// южное полушарие
			if (getValue(binary, 25 + 40, 25 + 40).equals(1)) {
				lat = -lat;
			}
			// западное полушарие
			if (getValue(binary, 25 + 50, 25 + 50).equals(1)) {
				lon = -lon;
			}
		}
		// The record is saved first because the event takes its id, device and date.
		NDData ndd = saveNDData(InitializedVariable.context, nd.getId(), nddataDate, lat, lon);
		// Long.compareTo returns 1 only for a larger id, so this accepts ids above 0; otherwise
		// the result is -4 and no event is created.
		if ((ndd != null) && (ndd.getId().compareTo(Long.valueOf(0)) >= 1)) {
			Event event = createEvent(InitializedVariable.context, ndd, serialNo, certificateNo, country);
			// -5 when the saved event comes back null or without an id; the data record saved
			// above is not removed here.
			if (event == null || event.getId() == null) {
				return -5;
			}
		} else {
			return -4;
		}
		return 0;
	}

	/**
	 * Builds a message listing serial, certificate and country. It copies the date, the device id
	 * as initiator, the record id and the speed from the saved record. The event is marked active
	 * and gets the importance and reaction types looked up below, and the proxy's save result is
	 * returned.
	 */
	private static Event createEvent(InvocationContext ctx, NDData data, String serialNo, String certificateNo, String country) {
		String strSerial = "серийный: ".concat(serialNo).concat(", сертификат: ").concat(certificateNo).concat(", страна: ").concat(country);
		String message = "Поступил сигнал радиомаяка (".concat(strSerial).concat(")");
		
		Event event = new Event();
		event.setEventDate(data.getCreatedDateTime());
		event.setInitiator(data.getDeviceId());
		event.setNddataId(data.getId());
		event.setSpeed(data.getSpeed());
		event.setMessage(message);
		event.setActive(1);
		event.setImportanceEvent(getImportanceEvent(ctx));
		event.setReactionType(getReactionType(ctx));
		event = eventProxy.save(ctx, event);
		return event;
	}
	
	/**
	 * Takes the first reaction type whose description contains the search text; if the list is
	 * null or empty, it creates and saves one with code 00, so later calls find it.
	 */
	private static ReactionType getReactionType(InvocationContext ctx) {
		ReactionType res = null;
		DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();
		sc.setDescription("*не требуется вмешательства*");
		SearchResultList srList = reactionTypeProxy.getList(ctx, sc);
		if (srList != null && !srList.isEmpty()) {
			res = (ReactionType) srList.getObjList()[0];
		} else {
			res = new ReactionType();
			res.setDescription("не требуется вмешательства");
			res.setCode("00");
			res = reactionTypeProxy.save(ctx, res);
		}
		return res;
	}

	/**
	 * The record gets the type from getRecordType, and speed, trip index and alarm flag all set to
	 * 0. It is saved as a one-element list, and the first returned element is the result.
	 */
	private static NDData saveNDData(InvocationContext ctx, Long deviceid, Date nddataDate, Double lat, Double lon) {

		NDData d = new NDData();
		RecordType rt = getRecordType(ctx);
		d.setType(rt);
		d.setDeviceId(deviceid);
		d.setCreatedDateTime(nddataDate);
		d.setLat(lat);
		d.setLon(lon);
		d.setSpeed(Double.valueOf(0));
		d.setTripIndex(Integer.valueOf(0));
		d.setAlarmDevice(Integer.valueOf(0));

		NDData[] list = proxyNDData.saveList(ctx, new NDData[] { d });
		return list[0];
	}

	/**
	 * Takes the first record type whose description contains the search text; unlike the other two
	 * lookups, it never creates one.
	 */
	private static RecordType getRecordType(InvocationContext ctx) {
		DirectoriesSearchCriteria dSC = new DirectoriesSearchCriteria();
		dSC.setDescription("*по времени*");
		SearchResultList dSR = proxyRT.getList(ctx, dSC);
		return (RecordType) dSR.getObjList()[0];
	}
	
	/**
	 * Same lookup-or-create pattern as getReactionType, creating code 90 when none matches.
	 */
	private static ImportanceEvent getImportanceEvent(InvocationContext ctx) {
		ImportanceEvent res = null;
		DirectoriesSearchCriteria sc = new DirectoriesSearchCriteria();
		sc.setDescription("*тревога*");
		SearchResultList srList = importanceEventProxy.getList(ctx, sc);
		if (srList != null && !srList.isEmpty()) {
			res = (ImportanceEvent) srList.getObjList()[0];
		} else {
			res = new ImportanceEvent();
			res.setDescription("тревога");
			res.setCode("90");
			res = importanceEventProxy.save(ctx, res);
		}
		return res;
	}

	/**
	 * возвращает целое по битовой строке и границам подстроки
	 * 
	 * @param bits
	 *            битовая строка
	 * @param from
	 *            номер первого символа
	 * @param to
	 *            номер последнего символа
	 */
	private static Integer getValue(String bits, int from, int to) {
		// Positions count from 25: from - 25 is the start index and to - 24 the exclusive end, so
		// 27 to 36 reads characters 2 to 11, ten bits, which are parsed as an unsigned binary
		// number.
		from = from - 25;
		to = to - 24;
		String part = bits.substring(from, to);
		return Integer.parseInt(part, 2);
	}

	/**
	 * возвращает строку из файла
	 */
	public static String loadFromFile(String fullnameFile) {
		StringBuilder sb = new StringBuilder("");
		try {
			// Reads the file as Cp1251 text; readLine drops line ends, so each line gets a newline
			// back, which the IMEI search relies on.
			BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(fullnameFile), "Cp1251"));
			String thisLine;
			while ((thisLine = reader.readLine()) != null) {
				sb = sb.append(thisLine).append("\n");
			}
		} catch (Exception e) {
			return "";
		}
		return sb.toString();
	}

}
