package org.opengis.feature.simple;

import java.util.List;

import com.vividsolutions.jts.geom.Geometry;

import org.opengis.feature.type.FeatureType;
import org.opengis.feature.type.PropertyDescriptor;
import org.opengis.referencing.crs.CoordinateReferenceSystem;

/** Stand-in for the OpenGIS simple feature type: a flat list of attributes, the first geometry one being the default. */
public class SimpleFeatureType extends FeatureType {
	public SimpleFeatureType(List<PropertyDescriptor> descriptors, CoordinateReferenceSystem crs) {
		super(descriptors, crs);
	}

	public int indexOf(String name) {
		for (int i = 0; i < getDescriptors().size(); i++)
			if (getDescriptors().get(i).getType().getName().getLocalPart().equals(name))
				return i;
		return -1;
	}

	public int getGeometryIndex() {
		for (int i = 0; i < getDescriptors().size(); i++)
			if (Geometry.class.isAssignableFrom(getDescriptors().get(i).getType().getBinding()))
				return i;
		return -1;
	}
}
