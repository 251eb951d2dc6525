/*
 * Bundles a route's geometry with its element list: two geometry strings, each with a J-suffixed
 * counterpart, a width and a list of RouteElement. All of these are carried as set, with no
 * conversion between the plain and J forms.
 */
package ru.branerix.ws.objects.vms;

import java.io.Serializable;
import java.util.List;

import ru.branerix.ws.objects.vms.entities.RouteElement;

public class RouteWithElements implements Serializable {
    private static final long serialVersionUID = -1927175444342557066L;

    private String routeGeom;
    private String areaRouteGeom;
    private String routeGeomJ;
    private String areaRouteGeomJ;
    /**
     * Boxed, so an unset width stays null rather than 0.0.
     */
    private Double widthRoute;

    /**
     * The setter keeps the caller's list itself, not a copy, so later changes to that list appear
     * through getElements.
     */
    private List<RouteElement> elements;

    public String getRouteGeom() {
        return routeGeom;
    }

    public void setRouteGeom(String routeGeom) {
        this.routeGeom = routeGeom;
    }

    public String getAreaRouteGeom() {
        return areaRouteGeom;
    }

    public void setAreaRouteGeom(String areaRouteGeom) {
        this.areaRouteGeom = areaRouteGeom;
    }

    public String getRouteGeomJ() {
        return routeGeomJ;
    }

    public void setRouteGeomJ(String routeGeomJ) {
        this.routeGeomJ = routeGeomJ;
    }

    public String getAreaRouteGeomJ() {
        return areaRouteGeomJ;
    }

    public void setAreaRouteGeomJ(String areaRouteGeomJ) {
        this.areaRouteGeomJ = areaRouteGeomJ;
    }

    public Double getWidthRoute() {
        return widthRoute;
    }

    public void setWidthRoute(Double widthRoute) {
        this.widthRoute = widthRoute;
    }

    public List<RouteElement> getElements() {
        return elements;
    }

    public void setElements(List<RouteElement> elements) {
        this.elements = elements;
    }
}
