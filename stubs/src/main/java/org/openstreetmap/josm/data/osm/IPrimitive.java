package org.openstreetmap.josm.data.osm;

/** Stand-in for JOSM's IPrimitive: a tagged map primitive that may be deleted. */
public interface IPrimitive extends PrimitiveId {
	String get(String key);

	void remove(String key);

	boolean isDeleted();

	void setDeleted(boolean deleted);
}
