/*
 * Carries one tile source's settings: zoom range, base URL, type, labels, WMS request parameters
 * and an id. DefaultProvider.init uses the full constructor for service data, and that constructor
 * turns null srs and styles into empty strings. The short constructor fills only the first five
 * fields. Display and equality both go through the description, and getMapOnZoom hands out one of
 * two static scale tables chosen by type.
 */
package ru.raltezo.cartography.mapviewer.providertiles;

import java.util.HashMap;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class ProviderInfo {
    
    public ProviderInfo(int maxLevel, int minLevel, String baseUrl,
            String type, String description) {
        super();
        this.maxLevel = maxLevel;
        this.minLevel = minLevel;
        this.baseUrl = baseUrl;
        this.type = type;
        this.description = description;
    }
    
    /**
     * The maximum level comes before the minimum; swapping them silently inverts the zoom range
     * that DefaultProvider builds from it.
     */
    public ProviderInfo(int maxLevel, int minLevel, String baseUrl,
            String type, String description, String copyright,
            String copyrightURL, String extDesc, String extDescURL, Long id,String version,
            String layer, String format, String srs, String styles) {
        super();
        this.maxLevel = maxLevel;
        this.minLevel = minLevel;
        this.baseUrl = baseUrl;
        this.type = type;
        this.description = description;
        this.copyright = copyright;
        this.copyrightURL = copyrightURL;
        this.extDesc = extDesc;
        this.extDescURL = extDescURL;
        this.id  = id;
        this.version = version;
        this.layer = layer;
        this.format = format;
        // Empty strings instead of null keep the literal text "null" out of a WMS URL built by
        // string concatenation.
        if (srs == null){
            this.srs = "";
        } else {
            this.srs = srs;
        }
        if (styles == null){
            this.styles = "";
        } else {
            this.styles = styles;
        }
    }
    
    /**
     * JAXB needs a no-argument constructor to create the object before filling it through the
     * setters.
     */
    public ProviderInfo() {
    }
    

    private int maxLevel;// zoom max
    private int minLevel;// zoom min
    private String baseUrl;// tile source
    private String type;

    private String description; 

    private String copyright;// copyright
    private String copyrightURL;// url copyright
    private String extDesc;// ext descr
    private String extDescURL;// url ext descr
    private Long id=null;
    private String version;
    private String layer;
    private String format;
    private String srs;
    private String styles;
    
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
    public void setSrs(String srs) {
        this.srs = srs;
    }
    public String getStyles() {
        return styles;
    }
    public void setStyles(String styles) {
        this.styles = styles;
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
    public void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
    }
    public void setMinLevel(int minLevel) {
        this.minLevel = minLevel;
    }
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }    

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
    
    /**
     * Shows the description, which may be null when an instance is built by the no-argument
     * constructor.
     */
    @Override
    public String toString() {
        return getDescription();
    }

    /**
     * Two providers are equal when their descriptions match, whatever their URLs, types or levels.
     * A null description on this side makes toString return null and the comparison throw
     * NullPointerException.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == null){
            return false;
        }    
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof ProviderInfo)){
            return false;
        }
        boolean result= (this.toString().equals(((ProviderInfo)obj).toString()));
        return result;
    }

    /**
     * Only the TransMonitorMap type gets its own table; every other type, including null, gets the
     * OSM one. The shared static map is returned, so a change made through it affects every
     * caller.
     */
    public HashMap<Integer, Object[]> getMapOnZoom() {
        if("TransMonitorMap".equals(type)){
           return ProviderInfo.metMilOnZoomTransMonitor;
        }
        return ProviderInfo.metMilOnZoomOSM;
    }
    
    /**
     * Each entry maps a zoom key to a distance in metres, a distance in feet and the two matching
     * labels; key 7, for example, holds 2000 m as "2 км" and 5280 ft as "1 mi". The OSM table has
     * keys 1 to 16.
     */
    static HashMap<Integer, Object[]> metMilOnZoomOSM = new HashMap<Integer, Object[]>();
    static HashMap<Integer, Object[]> metMilOnZoomTransMonitor = new HashMap<Integer, Object[]>();
    
    static {
        metMilOnZoomOSM.put(1, new Object[] { 50.0, 100.0, "50 м", "100 ft" });
        metMilOnZoomOSM.put(2, new Object[] { 100.0, 200.0, "100 м", "200 ft" });        
        metMilOnZoomOSM.put(3, new Object[] { 100.0, 500.0, "100 м", "500 ft" });
        metMilOnZoomOSM.put(4, new Object[] { 200.0, 1000.0, "200 м", "1000 ft" });
        metMilOnZoomOSM.put(5, new Object[] { 1000.0, 2000.0, "1000 м", "2000 ft" });
        metMilOnZoomOSM.put(6, new Object[] { 1000.0, 5000.0, "1000 м", "5000 ft" });
        metMilOnZoomOSM.put(7, new Object[] { 2000.0, 5280.0, "2 км", "1 mi" });
        metMilOnZoomOSM.put(8, new Object[] { 5000.0, 10560.0, "5 км", "2 mi" });
        metMilOnZoomOSM.put(9, new Object[] { 10000.0, 52800.0, "10 км", "10 mi" });
        metMilOnZoomOSM.put(10, new Object[] { 20000.0, 52800.0, "20 км", "10 mi" });
        metMilOnZoomOSM.put(11, new Object[] { 50000.0, 105600.0, "50 км", "20 mi" });
        metMilOnZoomOSM.put(12, new Object[] { 100000.0, 264000.0, "100 км", "50 mi" });
        metMilOnZoomOSM.put(13, new Object[] { 100000.0, 528000.0, "100 км", "100 mi" });
        metMilOnZoomOSM.put(14, new Object[] { 200000.0, 1056000.0, "200 км", "200 mi" });
        metMilOnZoomOSM.put(15, new Object[] { 1000000.0, 2640000.0, "1000 км", "500 mi" });
        metMilOnZoomOSM.put(16, new Object[] { 2000000.0, 5280000.0, "2000 км", "1000 mi" });
        
        
        // Keys 1 to 21; from key 6 onward each entry repeats the OSM entry five keys lower, so key
        // 6 equals OSM key 1 and key 21 equals OSM key 16.
        metMilOnZoomTransMonitor.put(1, new Object[] { 5.0, 10.0, "5 м", "10 ft" });
        metMilOnZoomTransMonitor.put(2, new Object[] { 10.0, 20.0, "10 м", "20 ft" });
        metMilOnZoomTransMonitor.put(3, new Object[] { 25.0, 20.0, "25 м", "20 ft" });
        metMilOnZoomTransMonitor.put(4, new Object[] { 25.0, 50.0, "25 м", "50 ft" });
        metMilOnZoomTransMonitor.put(5, new Object[] { 50.0, 70.0, "50 м", "70 ft" });
        metMilOnZoomTransMonitor.put(6, new Object[] { 50.0, 100.0, "50 м", "100 ft" });        
        metMilOnZoomTransMonitor.put(7, new Object[] { 100.0, 200.0, "100 м", "200 ft" });
        metMilOnZoomTransMonitor.put(8, new Object[] { 100.0, 500.0, "100 м", "500 ft" });
        metMilOnZoomTransMonitor.put(9, new Object[] { 200.0, 1000.0, "200 м", "1000 ft" });
        metMilOnZoomTransMonitor.put(10, new Object[] { 1000.0, 2000.0, "1000 м", "2000 ft" });
        metMilOnZoomTransMonitor.put(11, new Object[] { 1000.0, 5000.0, "1000 м", "5000 ft" });
        metMilOnZoomTransMonitor.put(12, new Object[] { 2000.0, 5280.0, "2 км", "1 mi" });
        metMilOnZoomTransMonitor.put(13, new Object[] { 5000.0, 10560.0, "5 км", "2 mi" });
        metMilOnZoomTransMonitor.put(14, new Object[] { 10000.0, 52800.0, "10 км", "10 mi" });
        metMilOnZoomTransMonitor.put(15, new Object[] { 20000.0, 52800.0, "20 км", "10 mi" });
        metMilOnZoomTransMonitor.put(16, new Object[] { 50000.0, 105600.0, "50 км", "20 mi" });
        metMilOnZoomTransMonitor.put(17, new Object[] { 100000.0, 264000.0, "100 км", "50 mi" });
        metMilOnZoomTransMonitor.put(18, new Object[] { 100000.0, 528000.0, "100 км", "100 mi" });
        metMilOnZoomTransMonitor.put(19, new Object[] { 200000.0, 1056000.0, "200 км", "200 mi" });
        metMilOnZoomTransMonitor.put(20, new Object[] { 1000000.0, 2640000.0, "1000 км", "500 mi" });
        metMilOnZoomTransMonitor.put(21, new Object[] { 2000000.0, 5280000.0, "2000 км", "1000 mi" });
        
        
    }
}
