/*
 * Carries one map provider's settings: zoom range, base URL, type string, attribution texts and
 * the WMS request fields. Three constructors fill growing subsets of the fields, and a no-argument
 * one leaves all unset for XML binding. Equality and the text form rest only on the description.
 * getMapOnZoom hands out one of two shared scale tables chosen by type.
 */
package ru.raltezo.vms.ui.mapviewer.ui;

import java.util.HashMap;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class ProviderInfo{
	
	private int maxLevel;
	private int minLevel;
	private String baseUrl;
	private String type;
	private String description;
	private String copyright;
	private String copyrightURL;
	private String extDesc;
	private String extDescURL;
	

	public ProviderInfo(int maxLevel , int minLevel, String baseUrl, String type, String description) {
		this.maxLevel= maxLevel;
		this.minLevel=minLevel;
		  this.baseUrl =baseUrl;
		  this.type=type;
		  this.description=description;
	}
	/**
	 * Leaves id and the WMS fields version, layer, format, srs and styles null; only the
	 * fifteen-argument constructor sets them.
	 */
	public ProviderInfo(int maxLevel , int minLevel, String baseUrl, String type, String description,String copyright,String copyrightURL,String extDesc,String extDescURL) {
		this.maxLevel= maxLevel;
		this.minLevel=minLevel;
		  this.baseUrl =baseUrl;
		  this.type=type;
		  this.description=description;
		  this.copyright = copyright;
			this.copyrightURL = copyrightURL;
			this.extDesc = extDesc;
			this.extDescURL = extDescURL;
	}
		
	/**
	 * Used for server sources. A null srs or styles becomes an empty string, so a WMS URL gets
	 * "&SRS=" rather than "&SRS=null"; version, layer and format are kept as given, null included.
	 */
	public ProviderInfo(int maxLevel , int minLevel, String baseUrl, String type, String description,String copyright,String copyrightURL,String extDesc,String extDescURL,Long id,String version,String layer,String format,String srs,String styles) {
		this.maxLevel= maxLevel;
		this.minLevel=minLevel;
		  this.baseUrl =baseUrl;
		  this.type=type;
		  this.description=description;
		  this.copyright = copyright;
			this.copyrightURL = copyrightURL;
			this.extDesc = extDesc;
			this.extDescURL = extDescURL;
			this.id = id;
			
			this.version = version;
			this.layer = layer;
			this.format = format;
			if (srs == null){
				this.srs = "";
			}else{
				this.srs = srs;
			}
			if (styles==null){
				this.styles ="";
			}else{
				this.styles =styles;
			}
	}
	
	/**
	 * JAXB needs a no-argument constructor; every field starts at zero or null, and srs and styles
	 * are not normalized here.
	 */
	public ProviderInfo() {
	}
	/**
	 * Null unless set through the fifteen-argument constructor or setId; the property-based
	 * default provider keeps it null.
	 */
	private Long id = null;
	private String version ;
	private String layer ;
	private String format ;
	private String srs ;
	private String styles ;
	
	
	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getLayer() {
		return layer;
	}

	public void setLayer(String layer) {
		this.layer = layer;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public String getSrs() {
		return srs;
	}

	/**
	 * Setters take values as given, so srs and styles set here may be null, unlike after the full
	 * constructor.
	 */
	public void setSrs(String srs) {
		this.srs = srs;
	}

	public String getStyles() {
		return styles;
	}

	public void setStyles(String styles) {
		this.styles = styles;
	}

	public Long getId() {
		return id;
	}

	

	public void setId(Long id) {
		this.id = id;
	}

	public String getDescription() {
	    return description;
	  }

	  public void setDescription(String description) {
	    this.description = description;
	  }
	  
	public int getMaxLevel() {

		return maxLevel;
	}

	public int getMinLevel() {

		return minLevel;
	}

	public String getBaseUrl() {
		return baseUrl;
	}
	
	public void setMaxLevel(int maxL) { this.maxLevel = maxL;  }

	public void setMinLevel(int minL) { this.minLevel = minL;  }

	public void setBaseUrl(String bu) { this.baseUrl = bu;  }
	
	public String getType() {
		return type;
	}
	
	public void setType(String type) {
		this.type = type;
	}
	
	public String getCopyright() {
		return copyright;
	}

	public void setCopyright(String copyright) {
		this.copyright = copyright;
	}
	
	public String getCopyrightURL() {
		return copyrightURL;
	}

	public void setCopyrightURL(String copyrightURL) {
		this.copyrightURL = copyrightURL;
	}
	
	public String getExtDesc() {
		return extDesc;
	}

	public void setExtDesc(String extDesc) {
		this.extDesc = extDesc;
	}
	
	public String getExtDescURL() {
		return extDescURL;
	}

	public void setExtDescURL(String extDescURL) {
		this.extDescURL = extDescURL;
	}
	
	@Override
	public String toString() {
		return this.getDescription();
	}
	/**
	 * Two providers are equal when their descriptions match, whatever their URLs, levels or types.
	 */
	@Override
	public boolean equals(Object obj) {

		if (this == null) {
		    return false;
		}
		if (obj == null) {
		    return false;
		}
		if (!(obj instanceof ProviderInfo)) {
		    return false;
		}
		
		return this.toString().equals(((ProviderInfo)obj).toString());
	}
	
	
	

	/**
	 * @return scale line values per zoom level for this provider type
	 */
	public  HashMap<Integer, Object[]> getMapOnZoom() {
		if ("TransMonitorMap".equals(type)){
			return metMilOnZoomTransMonitor;
		}
		return metMilOnZoomOSM;
	}


	/**
	 * Keys are zoom levels 1 to 16. Each value is {metres, feet, metric label, imperial label}:
	 * key 7 holds 2000 and 5280, labelled "2 км" and "1 mi".
	 */
	static  HashMap<Integer, Object[]> metMilOnZoomOSM = new HashMap<Integer,Object[] >();
	
	/**
	 * Keys 1 to 21. Keys 6 to 21 repeat the OSM entries for keys 1 to 16 shifted up by five, so
	 * key 7 here equals OSM key 2. Keys 1 to 5 add finer scales down to 5 m.
	 */
	static  HashMap<Integer, Object[]> metMilOnZoomTransMonitor = new HashMap<Integer,Object[] >();	
	
	static {
		metMilOnZoomOSM.put(1, new Object[] { 50d, 100d ,"50 м", "100 ft"} );
		metMilOnZoomOSM.put(2, new Object[] { 100d, 200d ,"100 м", "200 ft"} );
		metMilOnZoomOSM.put(3, new Object[] { 100d, 500d ,"100 м", "500 ft"} );
		metMilOnZoomOSM.put(4, new Object[] { 200d, 1000d ,"200 м", "1000 ft"} );
		metMilOnZoomOSM.put(5, new Object[] { 1000d, 2000d ,"1000 м", "2000 ft"} );
		metMilOnZoomOSM.put(6, new Object[] { 1000d, 5000d ,"1000 м", "5000 ft"} );
		metMilOnZoomOSM.put(7, new Object[] { 2000d, 5280d ,"2 км", "1 mi"} );
		metMilOnZoomOSM.put(8, new Object[] { 5000d, 10560d ,"5 км", "2 mi"} );
		metMilOnZoomOSM.put(9, new Object[] { 10000d, 52800d ,"10 км", "10 mi"} );
		metMilOnZoomOSM.put(10, new Object[] { 20000d, 52800d ,"20 км", "10 mi"} );
		metMilOnZoomOSM.put(11, new Object[] { 50000d, 105600d ,"50 км", "20 mi"} );
		metMilOnZoomOSM.put(12, new Object[] { 100000d, 264000d ,"100 км", "50 mi"} );
		metMilOnZoomOSM.put(13, new Object[] { 100000d, 528000d ,"100 км", "100 mi"} );
		metMilOnZoomOSM.put(14, new Object[] { 200000d, 1056000d ,"200 км", "200 mi"} );
		metMilOnZoomOSM.put(15, new Object[] { 1000000d, 2640000d ,"1000 км", "500 mi"} );
		metMilOnZoomOSM.put(16, new Object[] { 2000000d, 5280000d ,"2000 км", "1000 mi"} );

		
		
		metMilOnZoomTransMonitor.put(1, new Object[] { 5d, 10d ,"5 м", "10 ft"} );
		metMilOnZoomTransMonitor.put(2, new Object[] { 10d, 20d ,"10 м", "20 ft"} );
		metMilOnZoomTransMonitor.put(3, new Object[] { 25d, 20d ,"25 м", "20 ft"} );
		metMilOnZoomTransMonitor.put(4, new Object[] { 25d, 50d ,"25 м", "50 ft"} );
		metMilOnZoomTransMonitor.put(5, new Object[] { 50d, 70d ,"50 м", "70 ft"} );
		metMilOnZoomTransMonitor.put(6, new Object[] { 50d, 100d ,"50 м", "100 ft"} );
		metMilOnZoomTransMonitor.put(7, new Object[] { 100d, 200d ,"100 м", "200 ft"} );
		metMilOnZoomTransMonitor.put(8, new Object[] { 100d, 500d ,"100 м", "500 ft"} );
		metMilOnZoomTransMonitor.put(9, new Object[] { 200d, 1000d ,"200 м", "1000 ft"} );
		metMilOnZoomTransMonitor.put(10, new Object[] { 1000d, 2000d ,"1000 м", "2000 ft"} );
		metMilOnZoomTransMonitor.put(11, new Object[] { 1000d, 5000d ,"1000 м", "5000 ft"} );
		metMilOnZoomTransMonitor.put(12, new Object[] { 2000d, 5280d ,"2 км", "1 mi"} );
		metMilOnZoomTransMonitor.put(13, new Object[] { 5000d, 10560d ,"5 км", "2 mi"} );
		metMilOnZoomTransMonitor.put(14, new Object[] { 10000d, 52800d ,"10 км", "10 mi"} );
		metMilOnZoomTransMonitor.put(15, new Object[] { 20000d, 52800d ,"20 км", "10 mi"} );
		metMilOnZoomTransMonitor.put(16, new Object[] { 50000d, 105600d ,"50 км", "20 mi"} );
		metMilOnZoomTransMonitor.put(17, new Object[] { 100000d, 264000d ,"100 км", "50 mi"} );
		metMilOnZoomTransMonitor.put(18, new Object[] { 100000d, 528000d ,"100 км", "100 mi"} );
		metMilOnZoomTransMonitor.put(19, new Object[] { 200000d, 1056000d ,"200 км", "200 mi"} );
		metMilOnZoomTransMonitor.put(20, new Object[] { 1000000d, 2640000d ,"1000 км", "500 mi"} );
		metMilOnZoomTransMonitor.put(21, new Object[] { 2000000d, 5280000d ,"2000 км", "1000 mi"} );
		
	}
	
	
}
