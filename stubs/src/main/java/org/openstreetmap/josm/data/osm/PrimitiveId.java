package org.openstreetmap.josm.data.osm;

/** Stand-in for JOSM's PrimitiveId: something that identifies a primitive (here the primitive itself). */
public interface PrimitiveId {
}
