package org.openstreetmap.josm.io;

/** Stand-in for JOSM's OsmTransferCanceledException: a transfer of map data was canceled. */
public class OsmTransferCanceledException extends OsmTransferException {
}
