/*
 * Form model for building road stations. The constructor parses the way's geometry once and stores
 * its length in km, a display string of that length, and the vertex array. OKBuildButton later
 * reads these together with the start number and indent the user edits. The annotated getters
 * decide which fields appear and where; name and length are read-only.
 */
package ru.raltezo.cartography.roads;

import java.text.DecimalFormat;

import org.postgis.Geometry;
import org.postgis.Point;

import ru.raltezo.cartography.GeoUtils;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.ws.objects.cartography.entities.Way;

@ListView(views = @View(title = "Построение пикетажа дороги",

actions = { @ActionViewer(clazz = OKBuildButton.class), }, layoutKeys = { "tabSplitPercentLayoutManager" }))
public class BuildStationingForm {

	String name;
	String length;
	// Stays 0.0 when the geometry cannot be built, and OKBuildButton then refuses any indent of
	// zero or more.
	Double lengthKM = 0.0d;
	Integer fromBegin = 1;
	Integer fromNum = 1;
	// Meters from the road start to the first station; zero places the first station on the first
	// vertex.
	Double indent = 0.0d;

	Way way;
	Point[] points = null;

	@ListField(fields = { @Field(title = "Наименование дороги", order = 100, readOnly = true,
			propertiesLayout = "0/wrap 1/# cell 1 0, w 200# cell 0 0") })
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@ListField(fields = { @Field(title = "Длина дороги (км)", order = 200, readOnly = true,
			propertiesLayout = "0/wrap 1/# cell 1 1, w 200# cell 0 1") })
	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
	}

	// Unlike fromNum and indent, this getter carries no ListField annotation.
	public Integer getFromBegin() {
		return fromBegin;
	}

	public void setFromBegin(Integer fromBegin) {
		this.fromBegin = fromBegin;
	}

	@ListField(fields = { @Field(title = "Номер пикета с ", order = 400,
			propertiesLayout = "0/wrap 1/# cell 1 3, w 200# cell 0 3") })

	public Integer getFromNum() {
		return fromNum;
	}

	public void setFromNum(Integer fromNum) {
		this.fromNum = fromNum;
	}

	@ListField(fields = { @Field(title = "Отступ от начала (м)", order = 500,
			propertiesLayout = "0/wrap 1/# cell 1 4, w 200# cell 0 4") })
	public Double getIndent() {
		return indent;
	}

	public void setIndent(Double indent) {
		this.indent = indent;
	}

	public Way getWay() {
		return way;
	}

	public void setWay(Way way) {
		this.way = way;
	}

	public BuildStationingForm(Way way) {
		super();

		Geometry geometry = GeoUtils.buildGeometryFromString(way.getGeom());
		if (geometry != null) {
			setLengthKM(GeoUtils.buildLengthFromGeometry(geometry));
			// Up to two decimals without trailing zeros, e.g. 12.3456 gives 12.35 and 5.0 gives 5,
			// with the default locale's decimal separator.
			setLength(new DecimalFormat("######.##").format(getLengthKM()));
			setPoints(GeoUtils.getAllPoints(geometry));
		}

		setName(way.getName());
		setWay(way);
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
