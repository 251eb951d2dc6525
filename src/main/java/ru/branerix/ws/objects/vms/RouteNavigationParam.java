package ru.branerix.ws.objects.vms;

/**
 * Input for a route calculation between two points. The fields are package-private, so classes in
 * the same package can bypass the accessors.
 */
public class RouteNavigationParam {
    
    /**
     * The two accepted values for osmSource. The setter does not check them, so any string can be
     * stored.
     */
    public static final String OSM_SOURCE_GRAPH = "graph";
    public static final String OSM_SOURCE_DB = "db";
    NavigationPoint from;
    NavigationPoint to;
    /**
     * Boxed Double, so null can mean no range limit was given.
     */
    Double limitRange;
    String osmSource;
    Long fintessID; // ид транспорта
    Double speed; //  скорость транспорта
    Double width; //  ширина ТС
    
    /**
     * @return the speed
     */
    public Double getSpeed() {
	return speed;
    }
    /**
     * @param speed the speed to set
     */
    public void setSpeed(Double speed) {
	this.speed = speed;
    }
    /**
     * @return the width
     */
    public Double getWidth() {
	return width;
    }
    /**
     * @param width the width to set
     */
    public void setWidth(Double width) {
	this.width = width;
    }
    
    /**
     * @return the fintessID
     */
    public Long getFintessID() {
	return fintessID;
    }
    /**
     * @param fintessID the fintessID to set
     */
    public void setFintessID(Long fintessID) {
	this.fintessID = fintessID;
    }
    public NavigationPoint getFrom() {
	return from;
    }
    public void setFrom(NavigationPoint from) {
	this.from = from;
    }
    public NavigationPoint getTo() {
	return to;
    }
    public void setTo(NavigationPoint to) {
	this.to = to;
    }
    public Double getLimitRange() {
	return limitRange;
    }
    public void setLimitRange(Double limitRange) {
	this.limitRange = limitRange;
    }
    public String getOsmSource() {
	return osmSource;
    }
    public void setOsmSource(String osmSource) {
	this.osmSource = osmSource;
    }
}
