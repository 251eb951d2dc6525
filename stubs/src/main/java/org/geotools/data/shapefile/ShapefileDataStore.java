package org.geotools.data.shapefile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.linuxense.javadbf.DBFDataType;
import com.linuxense.javadbf.DBFField;
import com.linuxense.javadbf.DBFReader;
import com.linuxense.javadbf.DBFWriter;
import com.vividsolutions.jts.algorithm.CGAlgorithms;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.LinearRing;
import com.vividsolutions.jts.geom.MultiLineString;
import com.vividsolutions.jts.geom.MultiPolygon;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.geom.Polygon;

import org.geotools.data.FeatureSource;
import org.geotools.data.FeatureWriter;
import org.geotools.data.Transaction;
import org.geotools.feature.FeatureCollection;
import org.opengis.feature.simple.SimpleFeature;
import org.opengis.feature.simple.SimpleFeatureType;
import org.opengis.feature.type.PropertyDescriptor;

/**
 * Stand-in for GeoTools' ShapefileDataStore: reads and writes a shapefile, the geometry (.shp and
 * its .shx index) after the ESRI shapefile format, the attributes (.dbf) through javadbf and the
 * coordinate system (.prj) as the WKT it was parsed from. Lines are read as MultiLineString and
 * polygons as MultiPolygon; a geometry that does not fit the type's shape type is written as a
 * null shape.
 */
public class ShapefileDataStore {
	private static final int NULL = 0, POINT = 1, LINE = 3, POLYGON = 5;
	private final GeometryFactory factory = new GeometryFactory();
	private final String base;
	private final Charset charset;
	private SimpleFeatureType schema;

	/**
	 * The memory-mapping flag is ignored in this stub.
	 */
	public ShapefileDataStore(URL url, boolean useMemoryMappedBuffer, Charset dbfCharset) throws URISyntaxException {
		base = new File(url.toURI()).getPath().replaceFirst("(?i)\\.shp$", "");
		charset = dbfCharset;
	}

	/**
	 * GeoTools creates the shapefile's files here; this stub only keeps the type, and nothing is
	 * written until a feature writer is closed.
	 */
	public void createSchema(SimpleFeatureType featureType) {
		schema = featureType;
	}

	/** Features are kept as they are written and stored in the files on close. */
	public FeatureWriter<SimpleFeatureType, SimpleFeature> getFeatureWriter(Transaction transaction) {
		// The writer starts empty and close() rewrites the files from its features alone, so
		// features already in the files are lost; GeoTools' writer keeps them.
		List<SimpleFeature> written = new ArrayList<SimpleFeature>();
		return new FeatureWriter<SimpleFeatureType, SimpleFeature>() {
			private SimpleFeature current;

			public SimpleFeature next() {
				return current = new SimpleFeature(schema, new Object[schema.getDescriptors().size()]);
			}

			public void write() {
				written.add(current);
			}

			public void close() throws IOException {
				store(written);
			}
		};
	}

	public FeatureSource getFeatureSource() throws IOException {
		ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(Path.of(base + ".shp")));
		List<SimpleFeature> features = new ArrayList<SimpleFeature>();
		try (DBFReader dbf = new DBFReader(new FileInputStream(base + ".dbf"), charset)) {
			List<PropertyDescriptor> d = new ArrayList<PropertyDescriptor>();
			d.add(new PropertyDescriptor("the_geom", Geometry.class));
			for (int i = 0; i < dbf.getFieldCount(); i++)
				d.add(new PropertyDescriptor(dbf.getField(i).getName(),
						dbf.getField(i).getType() == DBFDataType.CHARACTER ? String.class : Object.class));
			// No .prj is read, so the type has no coordinate system, and the geometry and
			// non-character columns are bound to Geometry and Object rather than GeoTools'
			// concrete geometry, number, date or boolean types.
			schema = new SimpleFeatureType(d, null);
			for (int at = 100, end = b.getInt(24) * 2; at < end;) {
				int length = b.order(ByteOrder.BIG_ENDIAN).getInt(at + 4) * 2;
				Object[] v = new Object[d.size()];
				v[0] = read(b.order(ByteOrder.LITTLE_ENDIAN), at + 8);
				Object[] row = dbf.nextRecord();
				System.arraycopy(row, 0, v, 1, row.length);
				features.add(new SimpleFeature(schema, v));
				at += 8 + length;
			}
		}
		return new FeatureSource(schema, new FeatureCollection(features));
	}

	private Geometry read(ByteBuffer b, int at) {
		// Z and M shape types fold into their two-dimensional type and lose z and m; multipoints
		// give null here, though GeoTools reads them.
		int type = b.getInt(at) % 10;
		if (type == POINT)
			return factory.createPoint(new Coordinate(b.getDouble(at + 4), b.getDouble(at + 12)));
		if (type != LINE && type != POLYGON)
			return null;
		int parts = b.getInt(at + 36), points = b.getInt(at + 40), p0 = at + 44 + 4 * parts;
		List<LineString> lines = new ArrayList<LineString>();
		List<LinearRing> shells = new ArrayList<LinearRing>();
		List<List<LinearRing>> holes = new ArrayList<List<LinearRing>>();
		for (int i = 0; i < parts; i++) {
			int from = b.getInt(at + 44 + 4 * i), to = i + 1 < parts ? b.getInt(at + 48 + 4 * i) : points;
			Coordinate[] c = new Coordinate[to - from];
			for (int j = from; j < to; j++)
				c[j - from] = new Coordinate(b.getDouble(p0 + 16 * j), b.getDouble(p0 + 16 * j + 8));
			if (type == LINE) {
				lines.add(factory.createLineString(c));
			} else if (shells.isEmpty() || !CGAlgorithms.isCCW(c)) {
				// clockwise rings are shells, the counter-clockwise ones after a shell its holes
				shells.add(factory.createLinearRing(c));
				holes.add(new ArrayList<LinearRing>());
			} else {
				// A hole joins the shell just before it; GeoTools gives each hole to the shell
				// that contains it.
				holes.get(holes.size() - 1).add(factory.createLinearRing(c));
			}
		}
		if (type == LINE)
			return factory.createMultiLineString(lines.toArray(new LineString[0]));
		Polygon[] p = new Polygon[shells.size()];
		for (int i = 0; i < p.length; i++)
			p[i] = factory.createPolygon(shells.get(i), holes.get(i).toArray(new LinearRing[0]));
		return factory.createMultiPolygon(p);
	}

	private void store(List<SimpleFeature> features) throws IOException {
		int gi = schema.getGeometryIndex();
		int type = shapeType(schema.getDescriptors().get(gi).getType().getBinding());
		List<byte[]> records = new ArrayList<byte[]>();
		Envelope box = new Envelope();
		for (SimpleFeature f : features) {
			Geometry g = (Geometry) f.getAttribute(gi);
			boolean fits = g != null && !g.isEmpty() && shapeType(g.getClass()) == type;
			records.add(fits ? shape(g, type) : le(4).putInt(NULL).array());
			if (fits)
				box.expandToInclude(g.getEnvelopeInternal());
		}
		try (FileOutputStream shp = new FileOutputStream(base + ".shp"); FileOutputStream shx = new FileOutputStream(base + ".shx")) {
			int length = 100;
			for (byte[] r : records)
				length += 8 + r.length;
			shp.write(header(type, length, box));
			shx.write(header(type, 100 + 8 * records.size(), box));
			int offset = 100, n = 1;
			for (byte[] r : records) {
				shp.write(ByteBuffer.allocate(8).putInt(n++).putInt(r.length / 2).array());
				shp.write(r);
				shx.write(ByteBuffer.allocate(8).putInt(offset / 2).putInt(r.length / 2).array());
				offset += 8 + r.length;
			}
		}
		List<DBFField> fields = new ArrayList<DBFField>();
		for (PropertyDescriptor d : schema.getDescriptors()) {
			String name = d.getType().getName().getLocalPart();
			name = name.substring(0, Math.min(10, name.length()));
			// Every attribute that is neither String nor geometry becomes an 18-digit numeric
			// column without decimals; GeoTools picks type, length and decimals from the binding.
			if (d.getType().getBinding() == String.class)
				fields.add(new DBFField(name, DBFDataType.CHARACTER, 254));
			else if (!Geometry.class.isAssignableFrom(d.getType().getBinding()))
				fields.add(new DBFField(name, DBFDataType.NUMERIC, 18, 0));
		}
		try (DBFWriter dbf = new DBFWriter(new FileOutputStream(base + ".dbf"), charset)) {
			dbf.setFields(fields.toArray(new DBFField[0]));
			for (SimpleFeature f : features) {
				List<Object> row = new ArrayList<Object>();
				for (int i = 0; i < schema.getDescriptors().size(); i++) {
					Class<?> binding = schema.getDescriptors().get(i).getType().getBinding();
					Object v = f.getAttribute(i);
					if (binding == String.class)
						row.add(v == null ? null : v.toString());
					else if (!Geometry.class.isAssignableFrom(binding))
						row.add(number(v));
				}
				dbf.addRecord(row.toArray());
			}
		}
		// A system from CRS.decode carries no WKT here, so no .prj is written for it; GeoTools
		// writes a .prj for any coordinate system.
		if (schema.getCoordinateReferenceSystem() != null && schema.getCoordinateReferenceSystem().wkt != null)
			Files.writeString(Path.of(base + ".prj"), schema.getCoordinateReferenceSystem().wkt);
	}

	// a numeric column takes numbers and numeric text; anything else is left empty
	private static Number number(Object v) {
		try {
			return v instanceof Number ? (Number) v : new java.math.BigDecimal(v.toString().trim());
		} catch (RuntimeException e) {
			return null;
		}
	}

	private static int shapeType(Class<?> c) {
		if (Point.class.isAssignableFrom(c))
			return POINT;
		if (LineString.class.isAssignableFrom(c) || MultiLineString.class.isAssignableFrom(c))
			return LINE;
		return Polygon.class.isAssignableFrom(c) || MultiPolygon.class.isAssignableFrom(c) ? POLYGON : NULL;
	}

	private static byte[] shape(Geometry g, int type) {
		if (type == POINT)
			return le(20).putInt(POINT).putDouble(g.getCoordinate().x).putDouble(g.getCoordinate().y).array();
		List<Coordinate[]> parts = new ArrayList<Coordinate[]>();
		for (int i = 0; i < g.getNumGeometries(); i++) {
			Geometry p = g.getGeometryN(i);
			if (p instanceof Polygon) {
				// shells run clockwise, holes counter-clockwise
				parts.add(ring(((Polygon) p).getExteriorRing().getCoordinates(), false));
				for (int j = 0; j < ((Polygon) p).getNumInteriorRing(); j++)
					parts.add(ring(((Polygon) p).getInteriorRingN(j).getCoordinates(), true));
			} else {
				parts.add(p.getCoordinates());
			}
		}
		int n = 0;
		for (Coordinate[] c : parts)
			n += c.length;
		Envelope e = g.getEnvelopeInternal();
		ByteBuffer b = le(44 + 4 * parts.size() + 16 * n).putInt(type).putDouble(e.getMinX()).putDouble(e.getMinY())
				.putDouble(e.getMaxX()).putDouble(e.getMaxY()).putInt(parts.size()).putInt(n);
		int start = 0;
		for (Coordinate[] c : parts) {
			b.putInt(start);
			start += c.length;
		}
		for (Coordinate[] cs : parts)
			for (Coordinate c : cs)
				b.putDouble(c.x).putDouble(c.y);
		return b.array();
	}

	private static Coordinate[] ring(Coordinate[] c, boolean hole) {
		if (CGAlgorithms.isCCW(c) != hole)
			java.util.Collections.reverse(java.util.Arrays.asList(c));
		return c;
	}

	private static byte[] header(int type, int length, Envelope box) {
		ByteBuffer b = ByteBuffer.allocate(100).putInt(9994).putInt(24, length / 2);
		b.order(ByteOrder.LITTLE_ENDIAN).putInt(28, 1000).putInt(32, type);
		if (!box.isNull())
			b.putDouble(36, box.getMinX()).putDouble(44, box.getMinY()).putDouble(52, box.getMaxX()).putDouble(60, box.getMaxY());
		return b.array();
	}

	private static ByteBuffer le(int size) {
		return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
	}
}
