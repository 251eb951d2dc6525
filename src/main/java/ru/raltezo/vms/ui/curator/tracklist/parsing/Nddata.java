/*
 * Holds one track point read from XML through JAXB: a timestamp, latitude, longitude, speed, hdop,
 * altitude, and image, audio, video and text attachments. Each getter carries its XML element
 * name, so the Java property names differ from the tags. For example, createdDateTime fills
 * nav_datetime and lat fills nav_lat. Binding goes through the annotated getter and its public
 * setter.
 */
package ru.raltezo.vms.ui.curator.tracklist.parsing;

import javax.xml.bind.annotation.XmlElement;

public class Nddata {
    /**
     * Kept as the raw text of createdDateTime, with no date parsing in this class.
     */
    private String nav_datetime;
    /**
     * Primitive doubles: a missing lat, lon, speed, hdop or alt element leaves 0.0 rather than
     * null, so a real zero cannot be told apart from an absent value.
     */
    private double nav_lat;
    private double nav_lon;
    private double nav_speed;
    private double hdop;
    private double alt;
    /**
     * Attachment slots of type PointData; each stays null when its element is absent from the
     * point.
     */
    private PointData image;
    private PointData audio;
    private PointData video;
	private PointData text;

    @XmlElement(name = "createdDateTime")
    public String getNav_datetime() {
        return nav_datetime;
    }

    public void setNav_datetime(String nav_datetime) {
        this.nav_datetime = nav_datetime;
    }

    @XmlElement(name = "lat")
    public double getNav_lat() {
        return nav_lat;
    }

    public void setNav_lat(double nav_lat) {
        this.nav_lat = nav_lat;
    }

    @XmlElement(name = "lon")
    public double getNav_lon() {
        return nav_lon;
    }

    public void setNav_lon(double nav_lon) {
        this.nav_lon = nav_lon;
    }

	@XmlElement(name = "speed")
	public double getNav_speed() {
        return nav_speed;
    }

    public void setNav_speed(double nav_speed) {
        this.nav_speed = nav_speed;
    }

	@XmlElement(name = "hdop")
	public double getHdop() {
        return hdop;
    }

    public void setHdop(double hdop) {
        this.hdop = hdop;
    }

	@XmlElement(name = "alt")
	public double getAlt() {
        return alt;
    }

    public void setAlt(double alt) {
        this.alt = alt;
    }

	@XmlElement(name = "image")
	public PointData getImage() {
        return image;
    }

    public void setImage(PointData image) {
        this.image = image;
    }

	@XmlElement(name = "audio")
	public PointData getAudio() {
        return audio;
    }

    public void setAudio(PointData audio) {
        this.audio = audio;
    }

	@XmlElement(name = "video")
	public PointData getVideo() {
        return video;
    }

    public void setVideo(PointData video) {
        this.video = video;
    }

	@XmlElement(name = "text")
	public PointData getText() {
        return text;
    }

    public void setText(PointData text) {
        this.text = text;
    }

}
