/*
 * Extends EventUI with an NDData record that is loaded lazily through a proxy. It also holds a
 * polygon, longitude and latitude bounds and a radius, which this class only stores and never
 * computes or checks. The proxy is created for each instance and can be replaced with setProxy,
 * and getNddata uses whichever proxy is current.
 */
package ru.branerix.ws.objects.events.ext;

import org.postgis.Polygon;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.client.soap.proxy.vms.NDDataWSProxy;
import ru.branerix.ws.objects.events.EventUI;
import ru.branerix.ws.objects.vms.entities.NDData;

public class EventUIExt extends EventUI {

    private static final long serialVersionUID = -8629224785548076680L;

    NDData nddata;

    NDDataWSProxy proxy = (NDDataWSProxy) CurrentProxyFactory
            .getProxy(NDData.class);

    Polygon polygon;
    
    /**
     * Returns the cached record when there is one. A null id returns null without calling the
     * server. If the server returns null, the next call asks again, and setNddata overrides the
     * cache.
     */
    public NDData getNddata() {
        if (nddata != null) {
            return nddata;
        }
        if (getNddataId() == null) {
            return null;
        }

        nddata = proxy.getCurrentObject(InitializedVariable.context,
                getNddataId());
        return nddata;
    }

    /**
     * Each starts as null and stays null until set; nothing here keeps min below max or the radius
     * positive.
     */
    Double minLon = null;
    Double maxLon = null;
    Double minLat = null;
    Double maxLat = null;
    Integer radius = null;

    public NDDataWSProxy getProxy() {
        return proxy;
    }

    public void setProxy(NDDataWSProxy proxy) {
        this.proxy = proxy;
    }

    public Polygon getPolygon() {
        return polygon;
    }

    public void setPolygon(Polygon polygon) {
        this.polygon = polygon;
    }

    public Double getMinLon() {
        return minLon;
    }

    public void setMinLon(Double minLon) {
        this.minLon = minLon;
    }

    public Double getMaxLon() {
        return maxLon;
    }

    public void setMaxLon(Double maxLon) {
        this.maxLon = maxLon;
    }

    public Double getMinLat() {
        return minLat;
    }

    public void setMinLat(Double minLat) {
        this.minLat = minLat;
    }

    public Double getMaxLat() {
        return maxLat;
    }

    public void setMaxLat(Double maxLat) {
        this.maxLat = maxLat;
    }

    public Integer getRadius() {
        return radius;
    }

    public void setRadius(Integer radius) {
        this.radius = radius;
    }

    public void setNddata(NDData nddata) {
        this.nddata = nddata;
    }

}
