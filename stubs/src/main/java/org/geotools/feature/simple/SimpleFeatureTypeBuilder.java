package org.geotools.feature.simple;

import java.util.ArrayList;
import java.util.List;

import org.opengis.feature.simple.SimpleFeatureType;
import org.opengis.feature.type.PropertyDescriptor;
import org.opengis.referencing.crs.CoordinateReferenceSystem;

/** Stand-in for GeoTools' SimpleFeatureTypeBuilder: collects attributes into a feature type. */
public class SimpleFeatureTypeBuilder {
	private final List<PropertyDescriptor> descriptors = new ArrayList<PropertyDescriptor>();
	private CoordinateReferenceSystem crs;

	/** The name is not kept: a shapefile's type takes its name from the file. */
	public void setName(String name) {
	}

	public void add(String name, Class<?> binding) {
		descriptors.add(new PropertyDescriptor(name, binding));
	}

	public void setCRS(CoordinateReferenceSystem crs) {
		this.crs = crs;
	}

	public SimpleFeatureType buildFeatureType() {
		return new SimpleFeatureType(descriptors, crs);
	}
}
