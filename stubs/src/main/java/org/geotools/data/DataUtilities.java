package org.geotools.data;

import java.util.ArrayList;
import java.util.List;

import org.geotools.feature.SchemaException;
import org.opengis.feature.simple.SimpleFeatureType;
import org.opengis.feature.type.PropertyDescriptor;

/** Stand-in for GeoTools' DataUtilities: builds a feature type from a spec such as "geom:Point:srid=4326,name:String". */
public class DataUtilities {
	public static SimpleFeatureType createType(String typeName, String spec) throws SchemaException {
		List<PropertyDescriptor> descriptors = new ArrayList<PropertyDescriptor>();
		for (String attribute : spec.split(",")) {
			// The srid part is ignored in this stub; GeoTools sets the CRS from it.
			String[] p = (attribute + ":String").trim().split(":");
			descriptors.add(new PropertyDescriptor(p[0], binding(p[1])));
		}
		return new SimpleFeatureType(descriptors, null);
	}

	// a type is named by its simple name (java.lang or JTS geometry) or by its full name
	private static Class<?> binding(String type) throws SchemaException {
		for (String prefix : new String[] {"java.lang.", "com.vividsolutions.jts.geom.", ""})
			try {
				return Class.forName(prefix + type);
			} catch (ClassNotFoundException e) {
			}
		throw new SchemaException("Unknown type " + type, null);
	}
}
