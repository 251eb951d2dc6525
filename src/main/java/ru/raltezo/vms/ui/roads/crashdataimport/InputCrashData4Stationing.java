/*
 * Holds one row of a semicolon-separated crash file for the preview list and converts it into a
 * CrashData entity. The constructor copies columns by position into string fields. The annotated
 * getters show those fields as list columns, the setters let them be changed, and mapCrashData
 * reads the same fields to fill the entity. The traffic object type attached to each entity is
 * looked up through the web service and kept in a static field shared by all instances.
 * mapCrashData expects an instance built from a row of at least getFieldCount() values, because
 * shorter rows leave the row fields null.
 */
package ru.raltezo.vms.ui.roads.crashdataimport;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.TypeTrafficObjectWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CrashData;
import ru.branerix.ws.objects.vms.entities.TypeTrafficObject;

@ListView(views = @View(title="Импортируемые ДТП", keyView = "", layoutKeys = "tabSplitPercentLayoutManager", actions = {
       @ActionViewer(clazz =  PanelContext.CancelButton.class)
}))
public class InputCrashData4Stationing {

	// Column positions are fixed: 1 date, 2 time, 3 accident type, 4 address, 5 to 9 street,
	// house, road, km and metres, 10 to 13 death and injury counts, 28 pchState, 29 and 30
	// weather. No other column up to 39 is read.
	public InputCrashData4Stationing(String[] fields) {
		// An array shorter than getFieldCount() skips every assignment, so all row fields stay
		// null.
		if (fields.length >= getFieldCount()) {
				this.date = fields[1];
				this.time = fields[2];
				this.address = fields[4];
				this.street = fields[5];
				this.numHouse = fields[6];
				this.road = fields[7];
				this.km = fields[8];
				this.meters = fields[9];
				this.accidentType = fields[3];
				this.reason = "";
				// The two death columns are kept as one display string, so "1" and "0" become "1,
				// 0"; the injured columns below are joined the same way.
				this.deaths = fields[10] + ", " + fields[11];
				this.injured = fields[12] + ", " + fields[13];
				this.reserved12 = "";
				this.reserved13 = "";
				this.reserved14 = "";
				this.reserved15 = "";
				this.pchState = fields[28];
				this.weather = fields[29];
				// Column 30 is appended only when it is non-empty, so a weather of "rain" with an
				// empty column 30 stays "rain" rather than "rain, ".
				if (!fields[30].isEmpty()) {
					this.weather = this.weather + ", " + fields[30];
				}
				this.reserved18 = "";

		}
	}

	// Only digitsPattern is read in this class.
	static Pattern houseBlockPattern = Pattern.compile("\\d+к\\d+", Pattern.CASE_INSENSITIVE);
	static Pattern kmDotPattern = Pattern.compile("\\d+ к\\.\\d+", Pattern.CASE_INSENSITIVE);
	static Pattern slashPattern = Pattern.compile("\\d+/\\d+", Pattern.CASE_INSENSITIVE);
	static Pattern digitsPattern = Pattern.compile("\\d+", Pattern.CASE_INSENSITIVE);
	static Pattern kmPattern = Pattern.compile("\\d+ к\\d+", Pattern.CASE_INSENSITIVE);
	static Pattern digitsOnlyPattern = Pattern.compile("\\d+", Pattern.CASE_INSENSITIVE);

	// Cache for getTypeTrafficObject; it stays null until a lookup finds an entry.
	static TypeTrafficObject typeTrafficObject = null;

	// Returns the cached type when one is present; otherwise asks the proxy for at most one
	// directory entry described as "ДТП" and caches the first hit. A null or empty result is not
	// cached, so the next call queries the service again, and this call returns null.
	public static TypeTrafficObject getTypeTrafficObject() {
		if (typeTrafficObject != null)
			return typeTrafficObject;

		TypeTrafficObjectWSProxy proxy = (TypeTrafficObjectWSProxy) CurrentProxyFactory.getProxy(TypeTrafficObject.class);

	    DirectoriesSearchCriteria criteria = new DirectoriesSearchCriteria();
	    criteria.setCount(1);
	    criteria.setDescription("ДТП");
	    SearchResultList searchResult = proxy.getList(InitializedVariable.context, criteria);

	    if (searchResult == null || searchResult.isEmpty())
	    	return null;
	    
	    typeTrafficObject = (TypeTrafficObject) searchResult.getObjList()[0];

	    return typeTrafficObject;
	}
	
	// Each call builds a new CrashData from the current field values and may trigger the type
	// lookup.
	public CrashData mapCrashData() {
		CrashData result = new CrashData();

		// Date and time are joined into one string and parsed with this single pattern, so the
		// time has to normalize to HH:mm.
		DateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm");
		Date date = null;

		// Only the first 10 characters of the date and the first 7 of the time are used, and
		// shorter values leave the crash date unset. For example, the time "10ч.25м." is cut to
		// "10ч.25м", "ч." becomes ":" and the "м" is removed, which gives "10:25".
		if (this.date.length()>=10 && this.time.length() >= 7) {
			try {
				// hour/minute separators "ч", "м" and "." are normalized to ":"
				date = df.parse(this.date.substring(0, 10) + " " + this.time.substring(0, 7).replaceAll("ч\\.", ":").replaceAll("м\\.", "").replaceAll("м", "").replaceAll("\\.", ":").replaceAll("ч", ":"));
			} catch (ParseException e) {
				// On a parse failure the stack trace is printed and date stays null, so the entity
				// receives a null crash date and the mapping goes on.
				e.printStackTrace();
			}
			result.setCrashDate(date);
		}
		// The constructor sets reason to "", so the description shows an empty reason unless
		// setField09 was called first.
		result.setDescription("Причина/нарушение: " + this.reason + ". Состояние ПЧ: " + this.pchState + ". Погода:" + this.weather);
		// The first number in the string is taken, so a value like "1, 0" yields 1; no digits yield null.
		result.setNumberInjured(parseCount(injured));
		result.setNumberDeaths(parseCount(deaths));
		// This is null when the lookup found no entry.
		result.setTypeTrafficObject(getTypeTrafficObject());
		
		result.setRoadSection(this.address);
		

		return result;
	}
	
	// Null input and input without digits both give null. A digit run too large for an int makes
	// Integer.valueOf throw NumberFormatException, and this method does not catch it.
	private static Integer parseCount(String value) {
		if (value == null)
			return null;
		Matcher m = digitsPattern.matcher(value);
		return m.find() ? Integer.valueOf(m.group()) : null;
	}

	// Minimum number of split values a row needs. PreimportCrashData4Stationing skips shorter rows
	// before construction, and the constructor ignores them too.
	public static int getFieldCount() {
		return 40;
	}
	
	// Never assigned, so column 0 of a row is not copied anywhere.
	private String reserved01;
	private String date;        // 1	Дата ДТП
	private String time;            // 2	Время ДТП; 
	private String accidentType;	// 3   Вид ДТП;
	private String address;			// 4;	Адрес;	                

	private String street;			// 5;		Улица
	private String numHouse;		// 6;		Дом
	// The constructor does not set it; only setNumHouseOnly assigns it.
	private String numHouseOnly;
	private String road;			// 7;		Дорога;	
	private String km;				// 8;		Км;
	private String meters;			// 9;		м;		
	private String deaths;			// 10, 11
	private String injured;			// 12, 13
	
	// The constructor fills it with "" because no column supplies it.
	private String reason;
	// The reserved fields get "" from the constructor and have no accessors.
	private String reserved12;
	private String reserved13;
	private String reserved14;
	private String reserved15;
	private String pchState;   // 28
	private String weather;    // 29, 30
	private String reserved18;
	
	// Each annotated getter becomes one column of the preview list, ordered by its order value.
	// The matching setter writes the same field that mapCrashData later reads.
	@ListField(fields = {@Field(title = "Дорога", order=100, propertiesField = "keyView = list", 
			propertiesLayout = "1/wrap 1/# cell 1 0, w 700 # cell 0 0")})
	public String getField02() {
		return road;
	}

	public void setField02(String road) {
		this.road = road;
	}
	
	@ListField(fields = {@Field(title = "Км.", order=120, propertiesField = "keyView = list", 
			propertiesLayout = "1/wrap 1/# cell 1 1, w 700 # cell 0 1")})
	public String getField03() {
		return km;
	}

	public void setField03(String km) {
		this.km = km;
	}
	
	@ListField(fields = {@Field(title = "метры", order=140, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 2, w 700 # cell 0 2") })
	public String getField04() {
		return meters;
	}

	public void setField04(String meters) {
		this.meters = meters;
	}

	
	@ListField(fields = {@Field(title = "Адрес", order=200, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 3, w 700 # cell 0 3") })
	public String getField05() {
		return address;
	}

	public void setField05(String address) {
		this.address = address;
	}

	@ListField(fields = {@Field(title = "Дата", order=300, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 4, w 700 # cell 0 4") })
	public String getField06() {
		return date;
	}

	public void setField06(String date) {
		this.date = date;
	}

	@ListField(fields = {@Field(title = "Время", order=400, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 5, w 700 # cell 0 5") })
	public String getField07() {
		return time;
	}

	public void setField07(String time) {
		this.time = time;
	}

	@ListField(fields = {@Field(title = "Вид ДТП", order=500, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 6, w 700 # cell 0 6") })
	public String getField08() {
		return accidentType;
	}

	public void setField08(String accidentType) {
		this.accidentType = accidentType;
	}

	@ListField(fields = {@Field(title = "Причина", order=600, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 7, w 700 # cell 0 7") })
	public String getField09() {
		return reason;
	}

	public void setField09(String reason) {
		this.reason = reason;
	}

	@ListField(fields = {@Field(title = "Погибло", order=700, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 8, w 700 # cell 0 8") })
	public String getField10() {
		return deaths;
	}

	public void setField10(String deaths) {
		this.deaths = deaths;
	}

	@ListField(fields = {@Field(title = "Ранено", order=800, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 9, w 700 # cell 0 9") })
	public String getField11() {
		return injured;
	}

	public void setField11(String injured) {
		this.injured = injured;
	}

	@ListField(fields = {@Field(title = "Состояние ПЧ", order=900, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 10, w 700 # cell 0 10") })
	public String getField16() {
		return pchState;
	}

	public void setField16(String pchState) {
		this.pchState = pchState;
	}

	@ListField(fields = {@Field(title = "Погода", order=1000, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 11, w 700 # cell 0 11") })
	public String getField17() {
		return weather;
	}

	public void setField17(String weather) {
		this.weather = weather;
	}
	
	// Starts as "" and changes only through setImportRes.
	@ListField(fields = {@Field(title = "Импорт", order=9000,propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 20, w 700 # cell 0 20") })
	public String getImportRes() {
		return importRes;
	}

	public void setImportRes(String importRes) {
		this.importRes = importRes;
	}

	private ArrayList<String> errors = new ArrayList<String>();
	private String statusRec = "";
	private String importRes = "";
	private ArrayList<String> warnings = new ArrayList<String>();

	// Order 1200 places this column after Погода (1000) and before Импорт (9000).
	@ListField(fields = {@Field(title = "Улица", order=1200,propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 11, w 700 # cell 0 11") })
	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	@ListField(fields = {@Field(title = "Дом", order=1300, propertiesField = "keyView = list", propertiesLayout = "1/wrap 1/# cell 1 12, w 700 # cell 0 12") })
	public String getNumHouse() {
		return numHouse;
	}

	public void setNumHouse(String numHouse) {
		this.numHouse = numHouse;
	}

	// No ListField annotation, so this value is not shown as a column.
	public String getNumHouseOnly() {
		return numHouseOnly;
	}

	public void setNumHouseOnly(String numHouseOnly) {
		this.numHouseOnly = numHouseOnly;
	}
	
	
}
