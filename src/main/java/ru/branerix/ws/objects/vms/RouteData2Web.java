/*
 * Carries one route to a web client as a serializable bean: identifiers and name, a BigDecimal
 * distance, a message and an Integer result code, two geometry strings, and separate stop arrays
 * for the direct and reverse directions.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;
import java.math.BigDecimal;

public class RouteData2Web implements Serializable {

    /**
     * Explicit serialization id; changing it makes streams written with the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -4242790799019901558L;

    private Long id;
    private String num;
    private String name;
    /**
     * BigDecimal keeps decimal digits exactly, so a distance such as 12.30 keeps its scale, unlike
     * a Double.
     */
    private BigDecimal distance;
    private String message;
    private String beg_end_stopD; 
    private String beg_end_stopR; 
    private String geom;
    private String geomGJ;
    private Integer rezult;
    /**
     * Stop arrays are stored and returned by reference, so the direct and reverse arrays a caller
     * passes in are the same objects later read back.
     */
    private StopData[] direct;
    private StopData[] reverse;

    
	public String getGeom() {
		return geom;
	}
	public void setGeom(String geom) {
		this.geom = geom;
	}
	public String getGeomGJ() {
		return geomGJ;
	}
	public void setGeomGJ(String geomGJ) {
		this.geomGJ = geomGJ;
	}
	public String getBeg_end_stopD() {
		return beg_end_stopD;
	}
	public void setBeg_end_stopD(String beg_end_stopD) {
		this.beg_end_stopD = beg_end_stopD;
	}
	public String getBeg_end_stopR() {
		return beg_end_stopR;
	}
	public void setBeg_end_stopR(String beg_end_stopR) {
		this.beg_end_stopR = beg_end_stopR;
	}
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getNum() {
		return num;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public BigDecimal getDistance() {
		return distance;
	}
	public void setDistance(BigDecimal distance) {
		this.distance = distance;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public Integer getRezult() {
		return rezult;
	}
	public void setRezult(Integer rezult) {
		this.rezult = rezult;
	}
	public StopData[] getDirect() {
		return direct;
	}
	public void setDirect(StopData[] direct) {
		this.direct = direct;
	}
	public StopData[] getReverse() {
		return reverse;
	}
	public void setReverse(StopData[] reverse) {
		this.reverse = reverse;
	}

}
