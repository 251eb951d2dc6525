/*
 * Set once through the constructor, with no setters. The segments array is stored and returned by
 * reference, so changes to it show through.
 */
package ru.lanlanix.routing.astar.path;

/**
 * A calculated route as sent to the map: its segments, one per transport run, and a status text.
 */
public class CalculatedPath {

    private Segment[] segments;
    private String status;

    public CalculatedPath(Segment[] segments, String status) {
        this.segments = segments;
        this.status = status;
    }

    public Segment[] getSegments() {
        return segments;
    }

    public String getStatus() {
        return status;
    }
}
