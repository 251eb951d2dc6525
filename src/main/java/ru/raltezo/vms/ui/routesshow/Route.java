/*
 * Holds one route as shown in the route list and drawn on the map. It carries the route number,
 * stop ids, stops picked by search, the coordinate array with its line-string path, and the
 * route's cars. Two getters are annotated as list columns, the number and a car count. The other
 * fields start unset or empty and are filled in later by setters.
 */
package ru.raltezo.vms.ui.routesshow;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.LineString;

import java.util.ArrayList;
import java.util.List;

import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;

@ListView(views = { @View(title="Маршрут"
        )})
public class Route{
    // The route number is the identity used to match routes across reloads and is appended to the
    // geometry, stops and orders request paths.
    String num;

    public Route(String num) {
        this.num=num;
    }

    @ListField(fields = { @Field( title="Номер", order=10)})
    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }


    // Stays null until stops are loaded; a null or empty list is what triggers a stops request.
    List<Integer> points=null;

    public List<Integer> getPoints() {
        return points;
    }

    public void setPoints(List<Integer> points) {
        this.points = points;
    }

    // Starts empty rather than null, so matched stop ids can be appended without a check.
    List<Integer> selectPoinst=new ArrayList<>();

    public List<Integer> getSelectPoinst() {
        return selectPoinst;
    }

    public void setSelectPoinst(List<Integer> selectPoinst) {
        this.selectPoinst = selectPoinst;
    }

    List<String> listNums=null;

    // Null until the geometry is loaded, and a null value is what triggers the geometry request;
    // it is set together with path.
    Coordinate[] coord;
    LineString path;
    private List<Car> cars;

    public Coordinate[] getCoord() {
        return coord;
    }

    public void setCoord(Coordinate[] coord) {
        this.coord = coord;
    }

    public void setPath(LineString path) {
        this.path = path;
    }

    // Exposes the line string only as its Geometry supertype.
    public Geometry getPath() {
        return path;
    }

    public List<Car> getCars() {
        return cars;
    }

    public void setCars(List<Car> cars) {
        this.cars = cars;
    }

    @ListField(fields = { @Field( title="Количество машин", order=10)})
    public Integer getCountCar(){
        // A null car list counts as zero, so a route whose orders have not arrived shows 0, and
        // one with cars [a, b, c] shows 3.
        return cars==null?0:cars.size();
    }

}
