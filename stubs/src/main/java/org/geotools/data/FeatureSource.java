package org.geotools.data;

import org.geotools.feature.FeatureCollection;
import org.opengis.feature.simple.SimpleFeatureType;

/** Stand-in for GeoTools' FeatureSource: the type and features of a data store. */
public class FeatureSource {
	private final SimpleFeatureType schema;
	private final FeatureCollection features;

	public FeatureSource(SimpleFeatureType schema, FeatureCollection features) {
		this.schema = schema;
		this.features = features;
	}

	public SimpleFeatureType getSchema() {
		return schema;
	}

	public FeatureCollection getFeatures() {
		return features;
	}
}
