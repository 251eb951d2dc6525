/*
 * Bean behind the stationing dialog. Its annotations show the road name and length read-only, make
 * the start number and the indent editable, and attach OKBuildButton as the dialog action. The
 * constructor copies the name and length from the road and parses the road geometry into the
 * points array that OKBuildButton walks. getFromBegin carries no field annotation.
 */
package ru.raltezo.vms.ui.roads.station;

import java.text.DecimalFormat;

import org.postgis.Geometry;
import org.postgis.Point;

import ru.raltezo.vms.ui.geo.GeoUtils;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.ws.objects.vms.entities.RoadWA;

@ListView(views = @View(title = "Построение пикетажа дороги",
        actions = @ActionViewer(clazz = OKBuildButton.class), layoutKeys = {"tabSplitPercentLayoutManager"}))

public class BuildStationingForm {
    String name;
    String length;
    // OKBuildButton compares this value with the indent divided by 1000, so it is read as
    // kilometres while the indent is in metres.
    Double lengthKM = 0.0;
    // Neither this class nor OKBuildButton reads this value.
    Integer fromBegin = 1;
    Integer fromNum = 1;
    // An indent of 0 makes OKBuildButton put the first marker on the first vertex of the road.
    Double indent = 0.0;
    RoadWA roadWA;

    public RoadWA getRoadWA() {
        return roadWA;
    }

    public void setRoadWA(RoadWA roadWA) {
        this.roadWA = roadWA;
    }

    // This stays null if the geometry cannot be parsed, and OKBuildButton then creates no
    // stationing.
    Point[] points = null;


    public BuildStationingForm(RoadWA road) {
        setRoadWA(road);
        setName(roadWA.getName());
        setLengthKM(roadWA.getLength());
        // The format shows at most two decimals and drops trailing zeros, so 12.3 is shown as
        // "12.3" and 5.0 as "5".
        setLength(new DecimalFormat("######.##").format(getLengthKM()));
        Geometry geom = GeoUtils.buildGeometryFromString(roadWA.getRoadgeom());
        if (geom != null) {
            setPoints(GeoUtils.getAllPoints(geom));
        }
    }

    @ListField(fields = @Field(title = "Наименование дороги", order = 100, readOnly = true,
            propertiesLayout = "0/wrap 1/# cell 1 0, w 200# cell 0 0"))
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @ListField(fields = @Field(title = "Длина дороги (км)", order = 200, readOnly = true,
            propertiesLayout = "0/wrap 1/# cell 1 1, w 200# cell 0 1"))
    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public Integer getFromBegin() {
        return fromBegin;
    }


    public void setFromBegin(Integer fromBegin) {
        this.fromBegin = fromBegin;
    }

    @ListField(fields = @Field(title = "Номер пикета с ", order = 400,
            propertiesLayout = "0/wrap 1/# cell 1 3, w 200# cell 0 3"))
    public Integer getFromNum() {
        return fromNum;
    }

    public void setFromNum(Integer fromNum) {
        this.fromNum = fromNum;
    }

    @ListField(fields = @Field(title = "Отступ от начала (м)", order = 500,
            propertiesLayout = "0/wrap 1/# cell 1 4, w 200# cell 0 4"))
    public Double getIndent() {
        return indent;
    }

    public void setIndent(Double indent) {
        this.indent = indent;
    }

    public Point[] getPoints() {
        return points;
    }

    public void setPoints(Point[] points) {
        this.points = points;
    }

    public Double getLengthKM() {
        return lengthKM;
    }

    public void setLengthKM(Double lengthKM) {
        this.lengthKM = lengthKM;
    }
}
