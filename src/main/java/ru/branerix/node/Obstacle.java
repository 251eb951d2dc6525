/*
 * Contract for locating the way segment nearest to a lon/lat point.
 */
package ru.branerix.node;

public interface Obstacle {
    SegmentWay pointOnWay(Double longitude, Double latitude);
}
