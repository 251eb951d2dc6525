/*
 * Writes ways and nodes into one WGS 84 shapefile. exportData picks the geometry class from the
 * first way and builds the feature type with getTypeB from the column tags. It then creates an
 * indexed shapefile store and writes one feature per entry through setAtrToFeature.
 * setAtrToFeature reloads each entry by id through the web-service proxies, builds its point,
 * polygon or line geometry, and fills each column through getValueTag. The builder and myData
 * fields are replaced on each call, so they hold the state of the latest export.
 */
package ru.raltezo.cartography.exportimport.shp;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.LinearRing;
import com.vividsolutions.jts.geom.MultiLineString;
import com.vividsolutions.jts.geom.MultiPolygon;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.geom.Polygon;

import java.io.File;
import java.nio.charset.Charset;

import org.geotools.data.FeatureWriter;
import org.geotools.data.Transaction;
import org.geotools.data.shapefile.ShapefileDataStore;
import org.geotools.data.shapefile.indexed.IndexType;
import org.geotools.data.shapefile.indexed.IndexedShapefileDataStore;
import org.geotools.feature.simple.SimpleFeatureTypeBuilder;
import org.geotools.geometry.jts.JTSFactoryFinder;
import org.geotools.referencing.CRS;
import org.opengis.feature.simple.SimpleFeature;
import org.opengis.feature.simple.SimpleFeatureType;
import org.opengis.feature.type.FeatureType;
import org.opengis.referencing.crs.CoordinateReferenceSystem;

import ru.raltezo.cartography.exportimport.ColumnTag;
import ru.raltezo.cartography.exportimport.CommonWriter;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.entities.AbstractMapEntry;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;

public class SHPWriter extends CommonWriter{
	/**
	 * WKT definition of EPSG:4326; exportData parses it into the CRS of the created file.
	 */
	public static String wkt4326 = "GEOGCS[\"WGS 84\",DATUM[\"WGS_1984\","+
            "SPHEROID[\"WGS 84\",6378137,298.257223563,AUTHORITY[\"EPSG\",\"7030\"]],"+
            "TOWGS84[0,0,0,0,0,0,0],AUTHORITY[\"EPSG\",\"6326\"]],"+
            "PRIMEM[\"Greenwich\",0,AUTHORITY[\"EPSG\",\"8901\"]],"+
            "UNIT[\"degree\",0.01745329251994328,AUTHORITY[\"EPSG\",\"9122\"]],"+
            "AUTHORITY[\"EPSG\",\"4326\"]]";

    SimpleFeatureTypeBuilder builder;
    
    ShapefileDataStore myData;
		
    public SHPWriter() {
		
	}
	
	/**
	 * Lays out the schema: the geometry column "geom" comes first, then one attribute per column
	 * tag in list order, named by the tag's file name.
	 */
	public FeatureType getTypeB(CoordinateReferenceSystem crs, Class<?> geomType)  {
        builder = new SimpleFeatureTypeBuilder();
        builder.setName("MyType");
        // A shapefile holds one geometry type, so a geometry of another type written into this
        // column is stored without its shape.
        builder.add("geom", geomType);        
        for (ColumnTag ct:getColumnTags()){
        	if (ct.getType()==ColumnTag.NUMBER){
        		// NUMBER columns become Integer attributes, and every other tag type is written as
        		// String.
        		builder.add(ct.getNameFile(), Integer.class);
        	} else {
        		builder.add(ct.getNameFile(), String.class);        		
        	}
        }
        builder.setCRS(crs);
        SimpleFeatureType type = builder.buildFeatureType();
        return type;
	}
	
	private void setAtrToFeature(Object o, SimpleFeature feature) {
        GeometryFactory geometryFactory = JTSFactoryFinder.getGeometryFactory(null);
		AbstractMapEntry entry = null;
		if (o instanceof Node){
			Node n = (Node)o;
			// Coordinates and tags come from the current version fetched by id, not from the
			// object passed in.
			n = nodeWSProxy.getCurrentObject(InitializedVariable.getContext(keyPage), n.getId());
			Coordinate c = new Coordinate(n.getLon(), n.getLat());
			Point point = geometryFactory.createPoint(c);
			point.setSRID(4326);		
			feature.setDefaultGeometry(point);	
			entry = n;
		} else if (o instanceof Way){
			Way w = (Way) pWayWSProxy._universalGetCurrentObject(InitializedVariable.getContext(keyPage), ((Way) o).getId());
			entry = w;
			// Needs at least one node; an empty node array throws here.
			Node n1 = w.getNodes()[0];
			Node n2 = w.getNodes()[w.getNodes().length-1];
			// a closed way is written as a polygon, an open one as a line
			if (n1.equals(n2)){
				Coordinate[] coords = new Coordinate[w.getNodes().length];
				for (int i=0; i< w.getNodes().length; i++){
					coords[i] = new Coordinate(w.getNodes()[i].getLon(), w.getNodes()[i].getLat());
				}
		
				// JTS requires a closed ring of at least four coordinates. For example, the
				// triangle A, B, C, A is the smallest ring it accepts.
				LinearRing l = geometryFactory.createLinearRing(coords);
				Polygon p = geometryFactory.createPolygon(l, null);
				// Wrapped in a MultiPolygon to match the column class that exportData picks for
				// closed ways.
				MultiPolygon pp = geometryFactory.createMultiPolygon(new Polygon[]{p});		
				pp.setSRID(4326);
				
				feature.setDefaultGeometry(pp);	
			} else {
				Coordinate[] coords = new Coordinate[w.getNodes().length];
				for (int i=0; i< w.getNodes().length; i++){
					coords[i] = new Coordinate(w.getNodes()[i].getLon(), w.getNodes()[i].getLat());
				}
		
				LineString p = geometryFactory.createLineString(coords);
				MultiLineString pp = geometryFactory.createMultiLineString(new LineString[]{p});		
				pp.setSRID(4326);
				feature.setDefaultGeometry(pp);					
			}
		}
		for (ColumnTag ct:getColumnTags()){
			Object value = getValueTag(ct, entry);
			feature.setAttribute(ct.getNameFile(), value);  
		}       
	}	
	
	/**
	 * Takes the first rule that matches, in this order: entry id, object id, datasource id, a
	 * fixed non-empty column value, then the first tag whose key equals the column's name. For
	 * example, a column with an empty value and the name "name" on an entry tagged name=X yields
	 * X. If nothing matches, an empty string is returned.
	 */
	private Object getValueTag(ColumnTag ct, AbstractMapEntry w){
		if (ct.isIdInNK()){
			return w.getId();
		}
		if (ct.isIdObject()){
			return w.getObjectid();
		}
		if (ct.isIdDs()){
			return w.getDatasourceid();
		}
		if (ct.getValue()!=null && !"".equals(ct.getValue())){
			return ct.getValue();
		}
		// Null tags are read as an empty array, so the lookup falls through to the empty string.
		for (Tag t:w.getTags() == null ? new Tag[0] : w.getTags()){
			if (ct.getNameNK().equals(t.getKey())){
				return t.getValue();
			}
		}
		return "";
	}

	@Override
	public void exportData(ObjectUIList<Way> ways, ObjectUIList<Node> nodes) {
		try {
			FeatureType featureType = null;
			
	        CoordinateReferenceSystem crs = CRS.parseWKT(wkt4326);
	        // The file takes the type of the first entry: points for nodes, and for ways a polygon
	        // or a line as the first way is closed or open.
	        Class<?> geomType = Point.class;
	        // If ways are not exported or the list is empty, Point stays. Otherwise a first way
	        // with nodes A, B, C, A gives MultiPolygon, and A, B, C gives MultiLineString.
	        if (isExportWays() && !ways.isEmpty()) {
	        	Node[] nn = ((Way) pWayWSProxy._universalGetCurrentObject(InitializedVariable.getContext(keyPage), ways.get(0).getId())).getNodes();
	        	geomType = nn[0].equals(nn[nn.length-1]) ? MultiPolygon.class : MultiLineString.class;
	        }
	        featureType = getTypeB(crs, geomType);
	        
	        if (featureType == null){
	        	System.out.println("Data to export not found");
	        	return;
	        }
	        
			// The configured name has no extension, and ".shp" is added here.
			String shp = getFileName()+".shp";
			File ff = new File(shp);
			// Arguments: no namespace, no memory mapping, a QIX spatial index created, and the
			// export charset for attribute text.
			myData = new IndexedShapefileDataStore(ff.toURI().toURL(), null, false, true, IndexType.QIX, Charset.forName(getEncode())); 
			// Writes the empty file with the schema before any feature is added.
			myData.createSchema((SimpleFeatureType) featureType);
	        // With AUTO_COMMIT, each write is committed as soon as it is made.
	        FeatureWriter<SimpleFeatureType, SimpleFeature> writer = myData.getFeatureWriter(Transaction.AUTO_COMMIT);

	        if (isExportWays()){
				for (Object o:ways){
		        	// next() appends a blank feature, which must be filled before write() stores
		        	// it.
		        	SimpleFeature outFeature = writer.next();
					setAtrToFeature(o, outFeature);
					writer.write();
					// Called once per written entry.
					inc();
				}
	        }
	        if (isExportNodes()){
				for (Object o:nodes){
		        	SimpleFeature outFeature = writer.next();
					setAtrToFeature(o, outFeature);
					writer.write();
					inc();
				}
	        }				
			// The writer is not closed if an exception occurs earlier; the exception is passed
			// on to the caller.
			writer.close();
			
		}catch(Exception e) {
			e.printStackTrace();
			// The exception is printed and then rethrown unchecked, so the caller still sees the
			// failure.
			throw new RuntimeException(e);
		}
	}

}
