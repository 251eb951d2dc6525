/*
 * Marker type with no members, passed to map painters through setValue.
 */
package ru.raltezo.vms.ui.mapviewer.imap;

public interface IMapValue {
}
