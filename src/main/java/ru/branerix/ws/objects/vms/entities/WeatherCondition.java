/*
 * Persistent weather observation: a timestamped reading at a latitude/longitude point, optionally
 * tied to a weather station. It carries air, road-surface and traffic measurements, warning
 * values, and many-to-one links to directory entries for wind direction, precipitation and road
 * surface state. @Id sits on the getter, so the entity uses property access and each column name
 * comes from a getter name; date is renamed through @Column. Identity rests only on the generated
 * id, which isStored, equals and hashCode all read.
 */
package ru.branerix.ws.objects.vms.entities;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Transient;

import ru.branerix.ws.objects.core.entities.LowlevelEntityWithChangerInfo;

@Entity
public class WeatherCondition extends LowlevelEntityWithChangerInfo {
    
    private static final long serialVersionUID = -5383920044013972075L;
    /**
     * Null until the provider assigns a generated value, and equals and hashCode both depend on
     * it.
     */
    private Long id;               // id
    
    private Date date;             // дата
    
    /**
     * Boxed Double, so a missing coordinate stays null instead of 0.0.
     */
    private Double lat;            // координата - широта
    private Double lon;            // координата - долгота
    
    /**
     * Optional link to the source station; nothing here requires coordinates and a station to
     * agree or both be present.
     */
    private WeatherStation station;
    
    /**
     * Measurements are boxed, so an unmeasured value stays null. No units or ranges are enforced
     * here beyond those named in the comments.
     */
    private Double temperature;    // температура воздуха
    private Double hydrarity;      // влажность
    private Double preasure;       // давление
    private Double windSpeed;      // скорость ветра
    private WindDirection windDirection; // Справочник Направление ветра
    private Precipitation precipitation; // Дейтствующие осадки (Справочник)
    private RoadSurfaceCondition roadSurfCondition; // Состояние дорожного покрытия (Справочник)
    private Double roadSurfTemp;   // Температура дорожного покрытия
    private Double depth;          // Глубина (мм)
    private Double roadAdhesion;   // Дорожнаое сцепление (цифровой вид)
    
    /**
     * The warning values are plain Integers with no range check.
     */
    private Integer iceAlarm;      // Предупреждение об изморози
    private Integer iceWarn;       // Предупреждение о гололеде
    private Integer frostWarn;     // Предупреждение о заморозках
    private Integer rainWarn;      // Предупреждение о дожде
    private Integer oadAdhesionWarn; // Предупреждение о плохом сцеплении
    
    private Integer carsTraffic; // Транспортный поток автомобилей
    private Integer freightTraffic; // Транспортный поток грузовых автомобилей
    private Integer passengerTraffic; // Транспортный поток пассажирских автомобилей
    
    /**
     * This no-argument constructor leaves every field null; JPA needs such a constructor to
     * instantiate loaded rows.
     */
    public WeatherCondition() {
    }
    
    public Integer getCarsTraffic() {
        return carsTraffic;
    }
    
    public void setCarsTraffic(Integer carsTraffic) {
        this.carsTraffic = carsTraffic;
    }
    
    public Integer getFreightTraffic() {
        return freightTraffic;
    }
    
    public void setFreightTraffic(Integer freightTraffic) {
        this.freightTraffic = freightTraffic;
    }
    
    public Integer getPassengerTraffic() {
        return passengerTraffic;
    }
    
    public void setPassengerTraffic(Integer passengerTraffic) {
        this.passengerTraffic = passengerTraffic;
    }
    
    /**
     * True exactly when the entity's own id field is non-null.
     */
    @Transient
    public boolean isStored() {
        if (id != null)
            return true;
        else
            return false;
    }
    
    /**
     * Strategy AUTO lets the persistence provider choose how the id is generated.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    public Long getId() {
        return id;
    }
    
    public void setId(Long id) {
        this.id = id;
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
    
    public Double getTemperature() {
        return temperature;
    }
    
    public void setTemperature(Double temperature) {
        this.temperature = temperature;
    }
    
    /**
     * Under property access, getter names map columns, so renaming the hydrarity, preasure or
     * oadAdhesionWarn accessors also renames their columns.
     */
    public Double getHydrarity() {
        return hydrarity;
    }
    
    public void setHydrarity(Double hydrarity) {
        this.hydrarity = hydrarity;
    }
    
    public Double getPreasure() {
        return preasure;
    }
    
    public void setPreasure(Double preasure) {
        this.preasure = preasure;
    }
    
    public Double getWindSpeed() {
        return windSpeed;
    }
    
    public void setWindSpeed(Double windSpeed) {
        this.windSpeed = windSpeed;
    }
    
    /**
     * Each reading refers to at most one WindDirection entry, which may be shared across readings.
     * Null leaves it unset.
     */
    @ManyToOne
    public WindDirection getWindDirection() {
        return windDirection;
    }
    
    public void setWindDirection(WindDirection windDirection) {
        this.windDirection = windDirection;
    }
    
    /**
     * Same many-to-one sharing as wind direction; null means no precipitation entry is linked.
     */
    @ManyToOne
    public Precipitation getPrecipitation() {
        return precipitation;
    }
    
    public void setPrecipitation(Precipitation precipitation) {
        this.precipitation = precipitation;
    }
    
    /**
     * Many-to-one link to a road surface directory entry, null when unset.
     */
    @ManyToOne
    public RoadSurfaceCondition getRoadSurfCondition() {
        return roadSurfCondition;
    }
    
    public void setRoadSurfCondition(RoadSurfaceCondition roadSurfCondition) {
        this.roadSurfCondition = roadSurfCondition;
    }
    
    public Double getRoadSurfTemp() {
        return roadSurfTemp;
    }
    
    public void setRoadSurfTemp(Double roadSurfTemp) {
        this.roadSurfTemp = roadSurfTemp;
    }
    
    public Double getDepth() {
        return depth;
    }
    
    public void setDepth(Double depth) {
        this.depth = depth;
    }
    
    public Double getRoadAdhesion() {
        return roadAdhesion;
    }
    
    public void setRoadAdhesion(Double roadAdhesion) {
        this.roadAdhesion = roadAdhesion;
    }
    
    public Integer getIceAlarm() {
        return iceAlarm;
    }
    
    public void setIceAlarm(Integer iceAlarm) {
        this.iceAlarm = iceAlarm;
    }
    
    public Integer getIceWarn() {
        return iceWarn;
    }
    
    public void setIceWarn(Integer iceWarn) {
        this.iceWarn = iceWarn;
    }
    
    public Integer getFrostWarn() {
        return frostWarn;
    }
    
    public void setFrostWarn(Integer frostWarn) {
        this.frostWarn = frostWarn;
    }
    
    public Integer getRainWarn() {
        return rainWarn;
    }
    
    public void setRainWarn(Integer rainWarn) {
        this.rainWarn = rainWarn;
    }
    
    public Integer getOadAdhesionWarn() {
        return oadAdhesionWarn;
    }
    
    public void setOadAdhesionWarn(Integer oadAdhesionWarn) {
        this.oadAdhesionWarn = oadAdhesionWarn;
    }
    
    /**
     * Many readings may share one WeatherStation.
     */
    @ManyToOne
    public WeatherStation getStation() {
        return station;
    }
    
    public void setStation(WeatherStation station) {
        this.station = station;
    }
    
    /**
     * @return {@code date} - дата
     */
    @Column(name = "date_data")
    public Date getDate() {
        // Returns the stored Date object without copying, so a caller that changes it alters this
        // entity. Its column is date_data rather than date.
        return date;
    }
    
    /**
     * @param date дата
     */
    public void setDate(Date date) {
        this.date = date;
    }
    
    /**
     * Only id contributes. For example, id 7 gives 31*1+7 = 38, and a null id gives 31.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        return result;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // The class comparison is exact, so a subclass instance never equals a WeatherCondition,
        // even with the same id.
        if (getClass() != obj.getClass())
            return false;
        WeatherCondition other = (WeatherCondition)obj;
        // Two null ids count as equal, so unsaved readings are equal to one another.
        if (id == null) {
            if (other.id != null)
                return false;
        }
        else if (!id.equals(other.id))
            return false;
        return true;
    }
}
