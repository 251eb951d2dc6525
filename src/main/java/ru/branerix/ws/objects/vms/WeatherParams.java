/*
 * Describes a weather request as a type string, a date, an Integer last value and an array of
 * string ids, all held in plain serializable fields.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;
import java.util.Date;

public class WeatherParams implements Serializable {

    /**
     * These are candidate values for type, but setType accepts any string and does not enforce
     * them.
     */
    public static String METEO = "meteo";
    public static String VIDEO = "video";
    public static String VIDEOLIST = "videolist";
    public static String VIDEOBYID = "videobyid";
    public static String FORECAST = "forecast";

    private static final long serialVersionUID = 5247558986548605262L;

    /**
     * A new instance asks for METEO until setType changes it.
     */
    private String type = METEO;
    private Date weatherDate;
    private Integer last;
    private String listId[];

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Date getWeatherDate() {
        return weatherDate;
    }

    public void setWeatherDate(Date weatherDate) {
        this.weatherDate = weatherDate;
    }

    public Integer getLast() {
        return last;
    }

    public void setLast(Integer last) {
        this.last = last;
    }

    public String[] getListId() {
        return listId;
    }

    public void setListId(String[] listId) {
        this.listId = listId;
    }
}
