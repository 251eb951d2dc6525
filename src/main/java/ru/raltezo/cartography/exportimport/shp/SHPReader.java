/*
 * Reads a shapefile through GeoTools and turns its features, one per call, into map entries. The
 * constructor opens the file with the given charset, keeps a feature cursor and records the
 * text-typed schema columns as column tags. Each call to getNextGeom takes the next feature and
 * builds one way for each polygon or line part, or one node for a point, giving every entry the
 * feature's non-empty text attributes as tags. A null result means the features are used up.
 */
package ru.raltezo.cartography.exportimport.shp;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.MultiLineString;
import com.vividsolutions.jts.geom.MultiPolygon;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.geom.Polygon;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.geotools.data.FeatureSource;
import org.geotools.data.shapefile.ShapefileDataStore;
import org.geotools.feature.FeatureCollection;
import org.geotools.feature.FeatureIterator;
import org.opengis.feature.Feature;
import org.opengis.feature.Property;
import org.opengis.feature.type.PropertyDescriptor;

import ru.raltezo.cartography.exportimport.ColumnTag;
import ru.raltezo.cartography.exportimport.CommonReader;
import ru.raltezo.cartography.exportimport.ObjectGeom;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.entities.AbstractMapEntry;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;

public class SHPReader extends CommonReader{
	/**
	 * Holds only the columns whose attribute type binds to String; numeric and geometry columns
	 * are left out.
	 */
	List<ColumnTag> properties = new ArrayList<ColumnTag>();
	/**
	 * Cursor shared by successive getNextGeom calls; it is set only if opening the store succeeds.
	 */
	FeatureIterator iterator;
	
	public SHPReader(String fileName, String encode) {
		String shp = fileName;
		File ff = new File(shp);
		try {
			// The boolean turns memory-mapped reading off, and the charset is used to decode the
			// attribute text; an unknown charset name throws and lands in the catch below.
			ShapefileDataStore ds = new ShapefileDataStore(ff.toURI().toURL(), false, Charset.forName(encode));
			FeatureSource fs = ds.getFeatureSource();
			FeatureCollection fc = fs.getFeatures();
			iterator = fc.features();	
			properties.clear();
			for (PropertyDescriptor pd:fs.getSchema().getDescriptors()){
				if (pd.getType().getBinding().equals(String.class)){
					// The attribute type's local name is used both as the name in the file and as
					// the tag name.
					ColumnTag t = new ColumnTag(pd.getType().getName().getLocalPart(), pd.getType().getName().getLocalPart());
					t.setType(ColumnTag.TEXT);
					properties.add(t);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Only String values that are non-null and non-empty become tags, keyed by the property name,
	 * so the geometry and numeric values are skipped.
	 */
	private void setTags(Feature feature, AbstractMapEntry w){
		Iterator<Property> ii = feature.getProperties().iterator();
		List<Tag> lt = new ArrayList<Tag>();
		while (ii.hasNext()){
			Property p = ii.next();
			Object o = p.getValue();
			if (o!=null && !"".equals(o) && o instanceof String){
				Tag t = new Tag();
				t.setKey(p.getName().toString());
				t.setValue((String)o);
				lt.add(t);
			}
		}
		setProperty(lt, w);
	}
	
	@Override
	public ObjectGeom getNextGeom() {
		// Returning null here is how callers learn the feature list has ended.
		if (!iterator.hasNext()){
			return null;
		}				
		Feature feature = iterator.next();
		Geometry g = (Geometry)feature.getDefaultGeometryProperty().getValue();
		ObjectGeom o = new ObjectGeom();
		if (g instanceof MultiPolygon) {
			MultiPolygon p = (MultiPolygon)g;
			// Each polygon of a multipolygon becomes its own way, and all of them carry the same
			// feature tags.
			for (int i = 0; i< p.getNumGeometries(); i++){
				Polygon pp = (Polygon)p.getGeometryN(i);
				Way w = new Way();
				w.setCurrentVersion(1);
				List<Node> ll = new ArrayList<Node>(); 
				// Only the exterior ring is read, so interior rings are not added to the
				// node list of the outer boundary.
				for (Coordinate c:pp.getExteriorRing().getCoordinates()){
					Node n = new Node();
					n.setCurrentVersion(1);
					// JTS keeps longitude in x and latitude in y, so the axes are swapped into the
					// node's lat/lon fields.
					n.setLat(c.y);
					n.setLon(c.x);
					ll.add(n);
				}
				w.setNodes(ll.toArray(new Node[0]));
				setTags(feature, w);
				o.getListWay().add(w);
			}
		} else if (g instanceof MultiLineString) {
			MultiLineString p = (MultiLineString)g;
			for (int i = 0; i< p.getNumGeometries(); i++){
				LineString pp = (LineString)p.getGeometryN(i);
				Way w = new Way();
				w.setCurrentVersion(1);
				List<Node> ll = new ArrayList<Node>(); 
				for (int j = 0; j< pp.getNumPoints(); j++){
					Point point = pp.getPointN(j);
					Node n = new Node();
					n.setCurrentVersion(1);
					n.setLat(point.getY());
					n.setLon(point.getX());
					ll.add(n);
				}
				w.setNodes(ll.toArray(new Node[0]));
				setTags(feature, w);
				o.getListWay().add(w);
			}			
		} else if (g instanceof Point){
			Point point = (Point)g;
			Node n = new Node();
			n.setCurrentVersion(1);
			n.setLat(point.getY());
			n.setLon(point.getX());
			
			setTags(feature, n);
			o.getListNode().add(n);
		} else {
			// Any other geometry type, such as a plain Polygon or MultiPoint, is only printed, and
			// an empty but non-null ObjectGeom is returned.
			System.out.println(g);
		}

		return o;
	}

	@Override
	public List<ColumnTag> getColumnTags() {
		// Returns the list itself, so changes made by a caller affect this reader.
		return properties;
	}

}
