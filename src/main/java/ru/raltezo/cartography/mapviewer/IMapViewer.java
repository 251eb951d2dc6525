/*
 * Lists what other code needs from a map viewer: reading and setting the zoom and centre, the map
 * size, converting between pixel and geographic coordinates, registering viewer actions, the
 * lat/lon display template and the viewer context.
 */
package ru.raltezo.cartography.mapviewer;

import java.util.HashMap;

import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public interface IMapViewer {
	HashMap<Integer, Object[]> getMetMilOnZoomM();
	void setMetMilOnZoomM(HashMap<Integer, Object[]> metMilOnZoomM);
	
	int getZoom(Double[] r);

	String getTemplConvertLatLon();
	void setTemplConvertLatLon(String templConvertLatLon); 
		
	public int getZoomValue();
	
	public void setZoomValue(int zoom);
	
	public void setCenterPosition(double[] point);
	
	public double[] getCenterPosition();

	public void addListener(BeanViewerAction a, int event, boolean b);
	
	public double[] getCenterMap();
	
	public int getWidthMap();
	
	public int getHeightMap();
	
	public double[] pixelToGeo(double[] pixel);
	
	public double[] geoToPixel(double[] geo);
	
	ViewerContext getViewerContext();
}
