/*
 * Single-track map viewer whose only difference from MapViewerWithOneTrack is that it supplies a
 * NodePainter through the getPainter hook.
 */
package ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;

import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.NodePainter;
import ru.branerix.beanviewer.core.UIFactory;

public class MapViewerWithOneTrackCalcPath extends MapViewerWithOneTrack
{

	public MapViewerWithOneTrackCalcPath(UIFactory<JComponent> factory)
	{
		super(factory);
	}

	/**
	 * Returns a fresh NodePainter on each call.
	 */
	@Override
	protected MapViewPainter<JXMapViewer> getPainter()
	{
		return new NodePainter<JXMapViewer>();
	}
}
