package org.geotools.data;

/** Stand-in for GeoTools' Transaction: only auto-commit (each write is kept at once). */
public enum Transaction {
	AUTO_COMMIT
}
