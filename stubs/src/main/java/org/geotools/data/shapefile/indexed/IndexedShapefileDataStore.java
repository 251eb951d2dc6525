package org.geotools.data.shapefile.indexed;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.Charset;

import org.geotools.data.shapefile.ShapefileDataStore;

/** Stand-in for GeoTools' IndexedShapefileDataStore: a shapefile store; no spatial index file is written. */
public class IndexedShapefileDataStore extends ShapefileDataStore {
	public IndexedShapefileDataStore(URL url, URI namespace, boolean useMemoryMappedBuffer, boolean createIndex,
			IndexType treeType, Charset dbfCharset) throws URISyntaxException {
		// namespace, createIndex and treeType are ignored.
		super(url, useMemoryMappedBuffer, dbfCharset);
	}
}
