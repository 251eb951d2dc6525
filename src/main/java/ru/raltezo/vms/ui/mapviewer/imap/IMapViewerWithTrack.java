/*
 * Adds change and repaint calls to a map viewer that shows tracks.
 */
package ru.raltezo.vms.ui.mapviewer.imap;

public interface IMapViewerWithTrack extends IMapViewer{
	
	public void change();
	public void repaint();
}
