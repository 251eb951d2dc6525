/*
 * Marker kinds; TrackNDData.TunedNode falls back to BIG or DEFAULT.
 */
package ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack;

public enum NodeType {DEFAULT, ARROW,FLAG,SMALL,BIG,STATE}
