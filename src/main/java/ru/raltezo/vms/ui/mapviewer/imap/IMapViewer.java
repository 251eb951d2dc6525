/*
 * Contract of a map viewer used by painters and panels: zoom control, center position, conversion
 * between pixel and geographic coordinates as double arrays, map size, listeners and a per-zoom
 * scale table.
 */
package ru.raltezo.vms.ui.mapviewer.imap;

import java.util.HashMap;

import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public interface IMapViewer {

	/**
	 * As ScalePainter reads it, each zoom maps to metres, feet and two labels.
	 */
	HashMap<Integer, Object[]> getMetMilOnZoomM();
	void setMetMilOnZoomM(HashMap<Integer, Object[]> metMilOnZoomM);

	public int getZoom(Double[] dimension);
	public void zoomToTracks(Double[] dimension);
	public void zoomToTracks();
	
	
	public String getTemplConvertLatLon();
	public void setTemplConvertLatLon(String templConvertLatLon);
	
	public int getZoomValue();
	public void setZoomValue(int zoom);
	
	public void setCenterPosition(double[] pos);
	public double[] getCenterPosition();
	
	void addListener(BeanViewerAction al, int eventType, boolean save);
	
	double[] getCenterMap();
	int getWidthMap();
	int getHeightMap();
	double[] pixelToGeo(double[] pixel);
	double[] geoToPixel(double[] coord);
	ViewerContext getViewerContext();
	Object getUIProperties();
}
