/*
 * Holds one weather reading tied to a station: the station's internal and outside ids, its name,
 * the time of the reading, a set of numeric values and a position. It is a plain serializable bean
 * with one getter and setter per field. It has no equals, hashCode or toString, so instances
 * compare by identity.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;
import java.util.Date;

public class WeatherData implements Serializable {

    /**
     * A fixed serialVersionUID keeps older serialized forms readable while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 5671646096825264711L;

    private Long stationId;
    private String stationOutId;
    private String name;
    private Date weatherDate;
    /**
     * The readings use boxed Double or Integer, so any one of them can stay null when it is not
     * supplied.
     */
    private Double t;
    private Integer po;
    private Double u;
    private Integer dd;
    private Double ff;
    /**
     * The underscore names carry into the accessors (getT_road, setPrec_sum), so the bean
     * properties are named t_road, prec_sum and so on.
     */
    private Double t_road;
    private Double adhesion;
    private Double prec_intensity;
    private Double prec_sum;
    private Integer road_state;
    private Integer weather;
    private Integer prec_type;
    /**
     * lat and lon are stored exactly as given, with no range check.
     */
    private Double lat;
    private Double lon;

    public Long getStationId() {
        return stationId;
    }

    public void setStationId(Long stationId) {
        this.stationId = stationId;
    }

    public String getStationOutId() {
        return stationOutId;
    }

    public void setStationOutId(String stationOutId) {
        this.stationOutId = stationOutId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getWeatherDate() {
        return weatherDate;
    }

    public void setWeatherDate(Date weatherDate) {
        this.weatherDate = weatherDate;
    }

    public Double getT() {
        return t;
    }

    public void setT(Double t) {
        this.t = t;
    }

    public Integer getPo() {
        return po;
    }

    public void setPo(Integer po) {
        this.po = po;
    }

    public Double getU() {
        return u;
    }

    public void setU(Double u) {
        this.u = u;
    }

    public Integer getDd() {
        return dd;
    }

    public void setDd(Integer dd) {
        this.dd = dd;
    }

    public Double getFf() {
        return ff;
    }

    public void setFf(Double ff) {
        this.ff = ff;
    }

    public Double getT_road() {
        return t_road;
    }

    public void setT_road(Double t_road) {
        this.t_road = t_road;
    }

    public Double getAdhesion() {
        return adhesion;
    }

    public void setAdhesion(Double adhesion) {
        this.adhesion = adhesion;
    }

    public Double getPrec_intensity() {
        return prec_intensity;
    }

    public void setPrec_intensity(Double prec_intensity) {
        this.prec_intensity = prec_intensity;
    }

    public Double getPrec_sum() {
        return prec_sum;
    }

    public void setPrec_sum(Double prec_sum) {
        this.prec_sum = prec_sum;
    }

    public Integer getRoad_state() {
        return road_state;
    }

    public void setRoad_state(Integer road_state) {
        this.road_state = road_state;
    }

    public Integer getWeather() {
        return weather;
    }

    public void setWeather(Integer weather) {
        this.weather = weather;
    }

    public Integer getPrec_type() {
        return prec_type;
    }

    public void setPrec_type(Integer prec_type) {
        this.prec_type = prec_type;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }
}
