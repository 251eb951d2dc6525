/*
 * Map viewer for the ADIS view. It plugs in PainterData as its painter and works out the area to
 * fit from the address points and the last vehicle positions.
 */
package ru.raltezo.vms.ui.tracks.viewadis;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;

import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapViewerWithTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.ViewAddressADIS;

public class MapViewerADIS extends MapViewerWithTrack{
	protected PainterData<JXMapViewer> nodepd=null;

	
	
	public MapViewerADIS(UIFactory<JComponent> factory) {
		super(factory);
	}
	@Override
	protected MapViewPainter<JXMapViewer>  getPainter() {
		return nodepd = new PainterData<JXMapViewer>();

	}
	
	
	@Override
	protected Double[] getMinMax() {
		Double minLat=null;
		Double maxLat=null;
		Double minLon=null;
		Double maxLon=null;
		if(mapValueWithTrack instanceof MapValueADIS){
			if(((MapValueADIS)mapValueWithTrack).getAddrs()!=null){
				for(Object o:((MapValueADIS)mapValueWithTrack).getAddrs()){
					ViewAddressADIS d=(ViewAddressADIS)o;
					if(minLat==null||d.getLat()<minLat){
						minLat=d.getLat();
					}
					if(maxLat==null||d.getLat()>maxLat){
						maxLat=d.getLat();
					}

					if(minLon==null||d.getLon()<minLon){
						minLon=d.getLon();
					}
					if(maxLon==null||d.getLon()>maxLon){
						maxLon=d.getLon();
					}
				}
			}
			for(NDData d:((MapValueADIS)mapValueWithTrack).datas.values()){
				if(minLat==null||d.getLat()<minLat){
					minLat=d.getLat();
				}
				if(maxLat==null||d.getLat()>maxLat){
					maxLat=d.getLat();
				}

				if(minLon==null||d.getLon()<minLon){
					minLon=d.getLon();
				}
				if(maxLon==null||d.getLon()>maxLon){
					maxLon=d.getLon();
				}
			}
		}
		if(minLat==null) return null;
		return new Double[]{minLat,maxLat,minLon,maxLon};
	}

}
