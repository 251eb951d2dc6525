/*
 * Map viewer for editing a police task: a single click drops a flag and looks up the nearest
 * building, and setIncident turns the flag into an incident icon. The flag and the icon are drawn
 * by two painters added in init, and getMinMax bounds both for zooming. setValue links the
 * MapValueTask back to this viewer and redraws the incident icon from it. BtGoToHouse and
 * SetterIncident reach this viewer through the panel's valueTask presentator.
 */
package ru.raltezo.vms.ui.police.policetasks.map;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.geom.Point2D;

import javax.swing.JComponent;

import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.FlagPainter;
import ru.raltezo.vms.ui.police.svg.IconOnMap;
import ru.raltezo.vms.ui.police.svg.SVGPainter;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.vms.BuildingWSProxy;
import ru.branerix.ws.objects.police.entities.ext.PoliceTaskExt;
import ru.branerix.ws.objects.cartography.AdressNearPointParam;
import ru.branerix.ws.objects.vms.AdvancedSearchItem;
import ru.branerix.ws.objects.vms.NearestAddress;
import ru.branerix.ws.objects.vms.entities.Building;

public class MapViewer extends ru.raltezo.vms.ui.mapviewer.MapViewer {

	public MapViewer(UIFactory<JComponent> parent) {
		super(parent);
	}

	/**
	 * Static, so an icon set through setPropertyUI applies to every instance of this class.
	 */
	static String incident ="/iconssvg/star8.svg";
	FlagPainter flagPainter;
	SVGPainter iconPainter;

	@Override
	protected void init(){
		super.init();
		flagPainter = new FlagPainter();
		painter.addPainter(flagPainter);
		iconPainter = new SVGPainter();
		painter.addPainter(iconPainter);
		
		map.getMainMap().addMouseListener(new MouseAdapter() {
			
			@Override
			public void mouseClicked(MouseEvent e) {
				mouseClickedOnMap(e);
			}
		});		
	}
	
	@Override
	public void setPropertyUI(String key, String value){
		// For the key icon the value is a file name placed after /iconssvg/, so star8.svg gives
		// /iconssvg/star8.svg; any other key goes to the base class.
		if ("icon".equals(key)){
			incident=new StringBuilder("/iconssvg/").append(value).toString();
		} else super.setPropertyUI(key, value);
	}
	protected void mouseMovedN(java.awt.event.MouseEvent e) {};
	protected void mouseWheelMovedN(java.awt.event.MouseWheelEvent e) {};
	
	/**
	 * Obtained when the viewer is constructed, without a page key, and used by updateBuilding with
	 * InitializedVariable.context.
	 */
	BuildingWSProxy proxy=(BuildingWSProxy)CurrentProxyFactory.getProxy(Building.class);
	
	MapValueTask value;
	
	/**
	 * Asks for the single nearest address (limit 1) and stores its building id, the type building
	 * and the address text as the task's advanced search item. When no address comes back, the
	 * item is cleared instead. The advancedSearchItem presentator is then refreshed so the panel
	 * shows the result.
	 */
	public void updateBuilding(GeoPosition gp){
		AdressNearPointParam p = new AdressNearPointParam();
		p.setLat(gp.getLatitude());
		p.setLon(gp.getLongitude());
		p.setLimit(1);
		NearestAddress[] ad = proxy.getListNearAdress(InitializedVariable.context, p);
		PoliceTaskExt e =(PoliceTaskExt) getViewerContext().getParentContext().getPanel().getObject();
		if (ad!=null && ad.length>0){
			AdvancedSearchItem asItem = new AdvancedSearchItem();
			asItem.setId(ad[0].getBuildingId());
			asItem.setType("building");
			asItem.setValue(ad[0].getAddress());
			e.setAdvancedSearchItem(asItem);
		} else {
			e.setAdvancedSearchItem(null);
		}
		getViewerContext().getParentContext().getPanel().updateUIForPresentatorName("advancedSearchItem");
	}
	public void setFlag(GeoPosition gp){
		this.flagPainter.setPoint(gp);
		repaint();
	}
	/**
	 * Turns the flag into a 30x30 incident icon that replaces any earlier one, clears the flag and
	 * returns the icon position. With no flag it removes the icon and returns null, which
	 * SetterIncident turns into cleared coordinates.
	 */
	public GeoPosition setIncident(){
		if (flagPainter.getPoint()!=null){
			IconOnMap m = new IconOnMap(incident, flagPainter.getPoint(), 30, 30, null, null);
			iconPainter.getListIcons().clear();
			iconPainter.addIconOnMap(m);
			flagPainter.setPoint(null);
			// The colour is read from the current value, so setValue must already have been
			// called.
			m.changeColor(value.getColor());
			repaint();
			return m.getPoint();
		} else {
			iconPainter.getListIcons().clear();
			repaint();
			return null;
		}
	}

	protected void mouseClickedOnMap(MouseEvent e) {
		// Only single clicks place the flag and query the building.
		if (e.getClickCount()==1){
			// так получаем координаты геоточки в реальной карте 
			double x = map.getMainMap().getCenter().getX()+
					e.getPoint().getX()-map.getMainMap().getWidth()/2;
			// For example, with a centre y of 800, a click y of 100 and a height of 600, y = 800 +
			// 100 - 300 = 600 world pixels; x is found the same way from the width.
			double y = map.getMainMap().getCenter().getY()+
					e.getPoint().getY()-map.getMainMap().getHeight()/2;			
			GeoPosition gp = map.getMainMap().getTileFactory().pixelToGeo(
					new Point2D.Double(x,y), map.getMainMap().getZoom());
			setFlag(gp);
			updateBuilding(gp);
		}
	}

	@Override
	protected boolean canGoToData(){
		return true;
	}

	@Override
	protected Double[] getMinMax(){
		Double minLat =null,maxLat =null,minLon =null,maxLon =null;
		// The bounds start from the flag, if there is one, and widen over every incident icon;
		// with neither, null is returned.
		if (flagPainter!=null && flagPainter.getPoint()!=null){
			GeoPosition d = flagPainter.getPoint();
				if (minLat==null || d.getLatitude()<minLat) minLat=d.getLatitude();
				if (maxLat==null || d.getLatitude()>maxLat) maxLat=d.getLatitude();
				if (minLon==null || d.getLongitude()<minLon) minLon=d.getLongitude();
				if (maxLon==null || d.getLongitude()>maxLon) maxLon=d.getLongitude();
		}
		if (iconPainter!=null && iconPainter.getListIcons()!=null){
			for (Object p:iconPainter.getListIcons()){
				GeoPosition d = ((IconOnMap)p).getPoint();
					if (minLat==null || d.getLatitude()<minLat) minLat=d.getLatitude();
					if (maxLat==null || d.getLatitude()>maxLat) maxLat=d.getLatitude();
					if (minLon==null || d.getLongitude()<minLon) minLon=d.getLongitude();
					if (maxLon==null || d.getLongitude()>maxLon) maxLon=d.getLongitude();				
				
			}
		}
		if (minLat==null) return null;
		return new Double[]{minLat, maxLat, minLon, maxLon};
	}
	public Object getValue(){
		return  value;
	};
	public void setValue(Object value){
		// The link back lets MapValueTask.changeColor reach this viewer.
		if (value!=null){
			((MapValueTask) value).mapViewer=this;
		}
		super.setValue(value);
		this.value =(MapValueTask) value;
		// The existing incident icon is removed; a new one is drawn only when the new value has
		// an incident.
		iconPainter.getListIcons().clear();
		if (this.value!=null && this.value.getIncident()!=null){
			IconOnMap m = new IconOnMap(incident, this.value.getIncident(), 30, 30, null, null);
			m.changeColor(this.value.getColor());
			iconPainter.addIconOnMap(m);
		}
		zoomToTracks();
	}
	public void changeColor(Integer color){
		for (Object o:iconPainter.getListIcons()){
			((IconOnMap)o).changeColor(color);
		}
		repaint();
	}
}
