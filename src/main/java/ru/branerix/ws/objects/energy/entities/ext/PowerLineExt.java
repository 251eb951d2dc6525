/*
 * Power line entity that keeps an editable list of support items and derives the stored item array
 * and line geometry from it. Every list change goes through setItemsList, which rebuilds both.
 * addItems inserts a point taken from the map, renumbers the items from 1 and refreshes the list
 * view, and the selection setter recenters the panel's map viewer.
 */
package ru.branerix.ws.objects.energy.entities.ext;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LineString;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.jxmapviewer.viewer.GeoPosition;
import org.postgis.MultiLineString;

import ru.raltezo.vms.ui.mapviewer.MapViewer;
import ru.raltezo.vms.ui.powerline.geompl.ListViewerT;
import ru.raltezo.vms.ui.powerline.geompl.MapValue;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.energy.entities.PowerLine;
import ru.branerix.ws.objects.energy.entities.PowerLineItems;

public class PowerLineExt extends PowerLine {

	private static final long serialVersionUID = -5309042791648267380L;

	private List<PowerLineItemsExt> itemsList;
	
	public List<PowerLineItemsExt> getItemsList() {
		return itemsList;
	}

	public void setItemsList(List<PowerLineItemsExt> itemsList) {
		this.itemsList = itemsList;
		if (itemsList==null){
			super.setItems(null);
			super.setGeom(null);
		} else {
			super.setItems(itemsList.toArray(new PowerLineItems[0]));
			if (itemsList.size() > 1) { // a line needs two points; one support alone has no geometry yet
				// geometry is built from the item coordinates (lon, lat)
				GeometryFactory f = new GeometryFactory();
				Coordinate [] src = new Coordinate[itemsList.size()];
				for (int i=0;i<itemsList.size();i++){
					PowerLineItemsExt e = itemsList.get(i);
					// JTS coordinates are x then y, so longitude goes first.
					Coordinate c = new Coordinate(e.getLon(), e.getLat());
					src[i] = c; 
				}
				LineString s = f.createLineString(src);
				MultiLineString m;
				try {
					// The JTS line's WKT text is parsed again as a PostGIS line and wrapped in a
					// multi line, whose text form becomes the stored geometry.
					m = new MultiLineString(new org.postgis.LineString[] {
							new org.postgis.LineString(s.toString()),
					});
					setGeom(m.toString());
				} catch (SQLException e) {
					// On a parse failure the trace is printed and the previous geometry stays as
					// it was.
					e.printStackTrace();
				}
				
			}else{
				setGeom(null);
			}
		}
	}
	
	PowerLineItemsExt select;
	public PowerLineItemsExt getSelect() {
		return select;
	}

	public void setSelect(PowerLineItemsExt select) {
		this.select = select;
	}
	MapValue value;

	public MapValue getValue() {
		return value;
	}

	public void setValue(MapValue value) {
		this.value = value;
	}

	
	public void setSelect(PowerLineItemsExt selectNew, PanelContext pc) {
		setSelect(selectNew);
		if (selectNew!=null){
			MapViewer mv = (MapViewer) pc.getPanel().getPresentatorForName("value").getViewer();
			mv.setCenterPosition(new double[]{selectNew.getLat(),selectNew.getLon()});
		}else{
			MapViewer mv = (MapViewer) pc.getPanel().getPresentatorForName("value").getViewer();
			mv.repaint();
		}
		
	}

	public void removeItemsList(PowerLineItemsExt itemsList2Remove) {
		
	}

	public void addItems(GeoPosition gp, PanelContext pc,boolean begin) {
		PowerLineItemsExt e = new PowerLineItemsExt();
		e.setLat(gp.getLatitude());
		e.setLon(gp.getLongitude());
		int index= 0;
		// Indexes are 1-based, so inserting at the selected item's index puts the new point right
		// after it; for example, with items 1,2,3 and item 2 selected, the point goes to list
		// position 2 and is renumbered 3. With no selection, or with begin set, it goes first.
		if (begin || select==null){}else index = getSelect().getIndex();
		e.setIndex(index);
		if (itemsList==null){
			itemsList = new ArrayList<PowerLineItemsExt>();
		}
		itemsList.add(index,e);
		// item indexes are 1-based
		for (int i=0;i<itemsList.size();i++){
			itemsList.get(i).setIndex(i+1);
		}
		setItemsList(itemsList);
		pc.getPanel().updateUIForPresentatorName("itemsList");
		// When the point went to the front, no row is selected; otherwise the new item's 0-based
		// row is selected.
		if (index==0 && itemsList.size()>0){}else
		((ListViewerT)pc.getPanel().getPresentatorForName("itemsList").getViewer()).getTM().setSelectedRows(new int[]{index});
	}
}
