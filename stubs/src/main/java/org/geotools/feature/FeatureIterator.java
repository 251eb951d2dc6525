package org.geotools.feature;

import java.util.Iterator;

import org.opengis.feature.Feature;

/** Stand-in for GeoTools' FeatureIterator over the features of a collection. */
public class FeatureIterator {
	private final Iterator<? extends Feature> features;

	public FeatureIterator(Iterator<? extends Feature> features) {
		this.features = features;
	}

	public boolean hasNext() {
		return features.hasNext();
	}

	public Feature next() {
		return features.next();
	}
}
