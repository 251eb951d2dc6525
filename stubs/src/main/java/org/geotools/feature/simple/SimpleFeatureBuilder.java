package org.geotools.feature.simple;

import java.util.ArrayList;
import java.util.List;

import org.opengis.feature.simple.SimpleFeature;
import org.opengis.feature.simple.SimpleFeatureType;

/** Stand-in for GeoTools' SimpleFeatureBuilder: values added in attribute order make a feature. */
public class SimpleFeatureBuilder {
	private final SimpleFeatureType type;
	private final List<Object> values = new ArrayList<Object>();

	public SimpleFeatureBuilder(SimpleFeatureType type) {
		this.type = type;
	}

	public void add(Object value) {
		values.add(value);
	}

	/** Attributes not added stay null; the builder is then emptied. The id is not kept. */
	public SimpleFeature buildFeature(String id) {
		Object[] v = new Object[type.getDescriptors().size()];
		for (int i = 0; i < values.size(); i++)
			v[i] = values.get(i);
		values.clear();
		return new SimpleFeature(type, v);
	}
}
