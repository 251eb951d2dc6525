package org.geotools.data;

import java.io.IOException;

import org.opengis.feature.Feature;
import org.opengis.feature.type.FeatureType;

/** Stand-in for GeoTools' FeatureWriter: next() appends an empty feature, write() keeps it, close() stores all. */
public interface FeatureWriter<T extends FeatureType, F extends Feature> {
	F next() throws IOException;

	void write() throws IOException;

	void close() throws IOException;
}
