package org.openstreetmap.josm.data;

/** Stand-in for JOSM's Preferences: the embedded editor keeps no settings of its own. */
public class Preferences {
}
