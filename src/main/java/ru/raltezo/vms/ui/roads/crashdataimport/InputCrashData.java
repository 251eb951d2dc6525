/*
 * Holds one row of an imported crash table as 18 raw string cells. It splits the address cell into
 * street and house parts and turns the row into a CrashData entity. The constructor copies the
 * cells and parses the address with a fixed order of patterns. mapCrashData builds the date,
 * description, counts and road section, and adds a traffic-object type that is looked up once and
 * kept in a static field shared by all rows. The annotated getters expose some of the cells as
 * list columns.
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

@ListView(
		views = { 
				@View(
						title="Импортируемые ДТП",
						keyView="",
						layoutKeys="tabSplitPercentLayoutManager",
						actions={
								@ActionViewer( clazz=PanelContext.CancelButton.class),
						}
					)
				})
public class InputCrashData {

	// A record with fewer than getFieldCount() cells leaves every field null, street and house
	// included. Cells past the eighteenth are ignored.
	public InputCrashData(String[] record){
		if (record.length>=getFieldCount()){
		    field01 = record[0];
		    field02 = record[1];
		    field03 = record[2];
		    field04 = record[3];
		    field05 = record[4];
		    field06 = record[5];
		    field07 = record[6];
		    field08 = record[7];
		    field09 = record[8];
		    field10 = record[9];
		    field11 = record[10];
		    field12 = record[11];
		    field13 = record[12];
		    field14 = record[13];
		    field15 = record[14];
		    field16 = record[15];
		    field17 = record[16];
		    field18 = record[17];
		    
		    // Заполняем улицу и номер дома
		    
		    int j = -1;
		    int k = -1;
		    
		    // The loop ends at the last "д." in the address. Only k survives it, because the
		    // branch below overwrites street and numHouse, and the k-2 cut inside the loop stops
		    // at index 0 if "д." sits at index 0 or 1.
		    while((j=field05.indexOf("д.", j+1))>-1){
		    	k=j;
		    	street = field05.substring(0, Math.max(0, k-2)).trim();
		    	numHouse = field05.substring(k).trim();
		    }
		    
		    // When the marker is found, the street is everything before the last "д." and the
		    // house part starts at the marker. For "ул. Ленина д. 5", k is 11, the street is "ул.
		    // Ленина" and numHouse is "д. 5".
		    if(k>-1){
		    	street = field05.substring(0, k).trim();
		    	numHouse = field05.substring(k).trim();
		    } else {
		    	// Without the marker, the patterns are tried in a fixed order: "12к3", "12 к.3",
		    	// "12 к3", "12/3", and finally any digit run. The specific forms must come first,
		    	// because the last-digit-run fallback would split "12к3" before the 3.
		    	Matcher m1 = p1.matcher(field05);
		    	if (m1.find()){
			    	k = m1.start();
			    	street = field05.substring(0, k).trim();
			    	numHouse = field05.substring(k).trim();
	    		} else {
				    	Matcher m2 = p2.matcher(field05);
					    if (m2.find()){
					    	k = m2.start();
					    	street = field05.substring(0, k).trim();
					    	numHouse = field05.substring(k).trim();
			    		} else {
		    				Matcher m22 = p22.matcher(field05);
		    				if (m22.find()){
		    					k = m22.start();
		    					street = field05.substring(0, k).trim();
		    					numHouse = field05.substring(k).trim();
		    				} else {
			    				Matcher m3 = p3.matcher(field05);
						    	if (m3.find()){
						    		k = m3.start();
						    		street = field05.substring(0, k).trim();
						    		numHouse = field05.substring(k).trim();
			    				} else {
							    	// The fallback splits at the last digit run, so "Main 10 bld
							    	// 2" gives street "Main 10 bld" and house "2".
							    	Matcher m4 = p4.matcher(field05);
							    	if (m4.find()){
							    		k = m4.start();
							    		while(m4.find()){
							    			k = m4.start();
							    		}
							    		street = field05.substring(0, k).trim();
							    		numHouse = field05.substring(k).trim();
		    						} else {
							    		// An address with no digits becomes the whole street with
							    		// an empty house.
							    		street = field05;
							    		numHouse="";
							    	}
			    				}
			    			}
					    }
	    		}
		    }

		    // numHouseOnly takes the first digit run of the house part, so "д. 5к2" gives "5". It
		    // stays null when the house part is empty or has no digits.
		    if(numHouse!=null&&!numHouse.isEmpty()){
		    	Matcher m9 = p9.matcher(numHouse);
		    	if(m9.find()){
		    		k = m9.start();
		    		numHouseOnly = numHouse.substring(m9.start(), m9.end());
		    	}
		    }
		}
	}
	
	// The case-insensitive flag lets the Cyrillic letter match in either case.
	static Pattern p1 = Pattern.compile("\\d+к\\d+",Pattern.CASE_INSENSITIVE);
	static Pattern p2 = Pattern.compile("\\d+ к\\.\\d+",Pattern.CASE_INSENSITIVE);
	static Pattern p3 = Pattern.compile("\\d+/\\d+",Pattern.CASE_INSENSITIVE);
	static Pattern p4 = Pattern.compile("\\d+",Pattern.CASE_INSENSITIVE);
	static Pattern p22 = Pattern.compile("\\d+ к\\d+",Pattern.CASE_INSENSITIVE);
	static Pattern p9 = Pattern.compile("\\d+",Pattern.CASE_INSENSITIVE);
	
	static TypeTrafficObject typeTrafficObject = null;
	
	// The cache is filled only when the "ДТП" directory search finds something, so a miss returns
	// null and the next call queries again.
	public static TypeTrafficObject getTypeTrafficObject(){
		if(typeTrafficObject!=null) return typeTrafficObject;
		TypeTrafficObjectWSProxy ttProxy = (TypeTrafficObjectWSProxy) CurrentProxyFactory.getProxy(TypeTrafficObject.class);
		DirectoriesSearchCriteria dSc = new DirectoriesSearchCriteria();
		dSc.setCount(1);
		dSc.setDescription("ДТП");
		SearchResultList srList;
		srList = ttProxy.getList(InitializedVariable.context, dSc );
		if (srList != null && !srList.isEmpty() ){
			typeTrafficObject = (TypeTrafficObject)srList.getObjList()[0];
			return typeTrafficObject;
		}
		return null;
	}
	
	// The date text joins the first 10 characters of field06 with the first 7 characters of
	// field07 after the hour and minute markers are rewritten. For example, "14ч.30м" becomes
	// "14:30", which fits the "dd.MM.yyyy HH:mm" pattern.
	public CrashData mapCrashData(){
		CrashData crashData = new CrashData();
		DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm");
		Date date = null;
		// If either cell is too short, the crash date is never set. If parsing fails, it is set to
		// null.
		if (field06.length()>=10&&field07.length()>=7){
			try {
				date = dateFormat.parse(field06.substring(0, 10)
						+" "+field07.substring(0, 7).replaceAll("ч\\.", ":").replaceAll("м\\.", "").replaceAll("м", "").replaceAll("\\.", ":").replaceAll("ч",":"));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			crashData.setCrashDate(date);
		}
		crashData.setDescription("Причина/нарушение: "+field09+". Состояние ПЧ: "+field16+". Погода:"+field17);
		// field11 gives the injured count and field10 the deaths; a cell that holds no valid
		// number leaves the count null.
		crashData.setNumberInjured(parseCount(field11));
		crashData.setNumberDeaths(parseCount(field10));
		crashData.setTypeTrafficObject(getTypeTrafficObject());
		// The road section keeps the raw address cell, not the parsed street and house.
		crashData.setRoadSection(field05);
		return crashData;
	}

	// Returns null when the cell holds no valid number
	private static Integer parseCount(String value){
		if (value == null) return null;
		try {
			return Integer.valueOf(value.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}
	
	// Minimum record length the constructor needs before it copies anything.
	public static int getFieldCount(){return 18;}
	
	@ListField(fields = {
			@Field( title="НП",  order=100, propertiesField="keyView = list",propertiesLayout="1/wrap 1/# cell 1 0, w 700 # cell 0 0")
			}
	)
	public String getField03() {return field03;}

	public void setField03(String field03) {this.field03 = field03;}

	@ListField(fields = {
			@Field( title="Адрес",  order=200, propertiesField="keyView = list",propertiesLayout="1/wrap 1/# cell 1 1, w 700 # cell 0 1")
			}
	)
	public String getField05() {return field05;}

	public void setField05(String field05) {this.field05 = field05;}

	@ListField(fields = {
			@Field( title="Дата",  order=300, propertiesField="keyView = list",propertiesLayout="1/wrap 1/# cell 1 2, w 700 # cell 0 2")
			}
	)
	public String getField06() {return field06;}

	public void setField06(String field06) {this.field06 = field06;}

	@ListField(fields = {
			@Field( title="Время",  order=400, propertiesField="keyView = list",propertiesLayout="1/wrap 1/# cell 1 3, w 700 # cell 0 3")
			}
	)	
	public String getField07() {return field07;}
	
	public void setField07(String field07) {this.field07 = field07;}

	@ListField(fields = {
			@Field( title="Вид ДТП",  order=500, propertiesField="keyView = list",propertiesLayout="1/wrap 1/# cell 1 4, w 700 # cell 0 4")
			}
	)	
	public String getField08() {return field08;}

	public void setField08(String field08) {this.field08 = field08;}

	@ListField(fields = {
			@Field( title="Причина",  order=600, propertiesField="keyView = list",propertiesLayout="1/wrap 1/# cell 1 5, w 700 # cell 0 5")
			}
	)	
	public String getField09() {return field09;}

	public void setField09(String field09) {this.field09 = field09;}

	@ListField(fields = {
			@Field( title="Погибло",  order=700, propertiesField="keyView = list",propertiesLayout="1/wrap 1/# cell 1 6, w 700 # cell 0 6")
			}
	)	
	public String getField10() {return field10;}

	public void setField10(String field10) {this.field10 = field10;}

	@ListField(fields = {
			@Field( title="Ранено",  order=800, propertiesField="keyView = list",propertiesLayout="1/wrap 1/# cell 1 7, w 700 # cell 0 7")
			}
	)	
	public String getField11() {return field11;}

	public void setField11(String field11) {this.field11 = field11;}

	@ListField(fields = {
			@Field( title="Состояние ПЧ",  order=900, propertiesField="keyView = list",propertiesLayout="1/wrap 1/# cell 1 8, w 700 # cell 0 8")
			}
	)	
	public String getField16() {return field16;}

	public void setField16(String field16) {this.field16 = field16;}

	@ListField(fields = {
			@Field( title="Погода",  order=1000, propertiesField="keyView = list",propertiesLayout="1/wrap 1/# cell 1 9, w 700 # cell 0 9")
			}
	)	
	public String getField17() {return field17;}

	public void setField17(String field17) {this.field17 = field17;}

	// The column is empty until a caller sets a result string.
	@ListField(fields = {
			@Field( title="Импорт",  order=9000, propertiesField="keyView = list",propertiesLayout="1/wrap 1/# cell 1 20, w 700 # cell 0 20")
			}
	)	
	public String getImportRes() {return importRes;}
	
	public void setImportRes(String importRes) {this.importRes = importRes;}
	@ListField(fields = {
			@Field( title="Улица",  order=1200, propertiesField="keyView = list",propertiesLayout="1/wrap 1/# cell 1 11, w 700 # cell 0 11")
			}
	)	
	public String getStreet() {return street;}

	public void setStreet(String street) {this.street = street;}

	@ListField(fields = {
			@Field( title="Дом",  order=1300, propertiesField="keyView = list",propertiesLayout="1/wrap 1/# cell 1 12, w 700 # cell 0 12")
			}
	)	
	public String getNumHouse() {return numHouse;}
	
	public void setNumHouse(String numHouse) {this.numHouse = numHouse;}

	public String getNumHouseOnly() {
		return numHouseOnly;
	}

	public void setNumHouseOnly(String numHouseOnly) {
		this.numHouseOnly = numHouseOnly;
	}

	// field01 to field18 hold record[0] to record[17] in order; only some of them have column
	// getters.
	private String field01, field02, field03, field04, field05, field06, field07, field08, field09;
	private String field10, field11, field12, field13, field14, field15, field16, field17, field18;
	private String street, numHouse, numHouseOnly;
	private ArrayList<String> errors = new ArrayList<String>();
	private String statusRec = "";
	private String importRes = "";
	private ArrayList<String> warnings = new ArrayList<String>();
}
