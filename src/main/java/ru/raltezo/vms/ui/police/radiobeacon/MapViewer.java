/*
 * Map viewer for radio-beacon signals: init hides the mini map and adds a PainterSignals layer,
 * setValue hands the MapValueRadio to that painter, and getMinMax bounds the selected events for
 * zooming.
 */
package ru.raltezo.vms.ui.police.radiobeacon;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.ws.objects.events.ext.EventUIExt;

public class MapViewer extends ru.raltezo.vms.ui.mapviewer.MapViewer{
	
	PainterSignals<JXMapViewer> painterData;
	MapValueRadio value;
	public MapViewer(UIFactory<JComponent> parent) {
		super(parent);
	}
	
	@Override
	protected void init() {
		super.init();
		map.getMiniMap().setVisible(false);

		painterData = new PainterSignals<JXMapViewer>();
		painter.addPainter(painterData);

	}

	@Override
	protected boolean canGoToData(){
		return true;
	}

	@Override
	protected Double[] getMinMax(){
		Double minLat =null,maxLat =null,minLon =null,maxLon =null;
		// Events with no radius yet get their polygon and bounds built first. Events without
		// bounds are skipped, and null is returned if none have bounds.
		if (value!=null && value.getSignals().getSelectEvents()!=null){
			for (Object o:value.getSignals().getSelectEvents()){
				EventUIExt w = (EventUIExt)o; 
				if (w.getRadius()==null) PainterSignals.setPolygon(w, value.getSignals().getRadius());
				if (w.getMinLat()!=null){
					if (minLat==null || w.getMinLat()<minLat) minLat=w.getMinLat();
					if (maxLat==null || w.getMaxLat()>maxLat) maxLat=w.getMaxLat();
					if (minLon==null || w.getMinLon()<minLon) minLon=w.getMinLon();
					if (maxLon==null || w.getMaxLon()>maxLon) maxLon=w.getMaxLon();
				}
			}
		}
		if (minLat==null) return null;
		return new Double[]{minLat, maxLat, minLon, maxLon};
	}
	
	public Object getValue(){
		return  value;
	}
	/**
	 * Links this viewer into the value so that MapValueRadio.change and init can reach it; a null
	 * value clears the painter's value.
	 */
	public void setValue(Object value){
		if (value!=null){
			((MapValueRadio) value).mapViewer=this;
		}
		this.value =(MapValueRadio) value;
		super.setValue(this.value);
		painterData.setValue(this.value);
		zoomToTracks();
	}
}
