package org.openstreetmap.josm.io;

/** Stand-in for JOSM's OsmTransferException: a transfer of map data failed. */
public class OsmTransferException extends Exception {
}
