package org.opengis.feature.type;

import java.util.List;

import org.opengis.referencing.crs.CoordinateReferenceSystem;

/** Stand-in for the OpenGIS feature type: its attribute descriptors and a coordinate system. */
public class FeatureType {
	private final List<PropertyDescriptor> descriptors;
	private final CoordinateReferenceSystem crs;

	public FeatureType(List<PropertyDescriptor> descriptors, CoordinateReferenceSystem crs) {
		this.descriptors = List.copyOf(descriptors);
		this.crs = crs;
	}

	public List<PropertyDescriptor> getDescriptors() {
		return descriptors;
	}

	public CoordinateReferenceSystem getCoordinateReferenceSystem() {
		return crs;
	}
}
