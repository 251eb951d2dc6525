/*
 * States the OSM SAX handlers use to track the element being read.
 */
package ru.lanlanix.routing.spatialdata;

public enum State {
WAY, NODE, TAG, BEGIN, ROAD, NOTHING, BUS
}
