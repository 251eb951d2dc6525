package org.geotools.feature;

import java.util.List;

import org.opengis.feature.simple.SimpleFeature;

/** Stand-in for GeoTools' FeatureCollection: the features read from a data store. */
public class FeatureCollection {
	private final List<SimpleFeature> features;

	public FeatureCollection(List<SimpleFeature> features) {
		this.features = features;
	}

	public FeatureIterator features() {
		return new FeatureIterator(features.iterator());
	}
}
