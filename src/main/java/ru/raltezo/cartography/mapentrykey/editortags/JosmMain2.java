/*
 * JOSM main window for viewing and editing one map primitive. A menu item saves it through
 * PrimitiveDataSet.save. init builds the window and replaces any "Просмотр примитива" layer with a
 * layer over a new PrimitiveDataSet. It adds a WMS layer if none exists, then selects and zooms to
 * the primitive, or else adds a node at the workplace's downtown coordinates. The static main_josm
 * and ds are shared between init and the menu listener.
 */
package ru.raltezo.cartography.mapentrykey.editortags;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.openstreetmap.josm.data.coor.LatLon;
import org.openstreetmap.josm.data.osm.Node;
import org.openstreetmap.josm.data.osm.OsmPrimitive;
import org.openstreetmap.josm.data.osm.PrimitiveId;
import org.openstreetmap.josm.data.osm.Way;
import org.openstreetmap.josm.gui.layer.Layer;
import org.openstreetmap.josm.gui.layer.OsmDataLayer;

import ru.raltezo.cartography.josm.JosmMainApp;
import ru.raltezo.cartography.josm.WMSLayer;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.utils.CoordinatesDownTown;
import ru.branerix.ws.objects.cartography.entities.AbstractMapEntry;

public class JosmMain2 extends JosmMainApp{

public JosmMain2(JFrame m, String keyPage) {
	super(m, keyPage);
}

@Override
protected void initMenu(JMenu sysmenu, String keyPage) {
	// The save item is added before calling the base class, so it comes ahead of the base menu
	// items.
	JMenuItem mi2 = new JMenuItem("Сохранить изменения примитива");
	mi2.addActionListener(new ActionListener() {
		
		@Override
		public void actionPerformed(ActionEvent e) {
			((PrimitiveDataSet)ds).save();
			
		}
	});
	sysmenu.add(mi2);
	
	super.initMenu(sysmenu, keyPage);
}

	
	public static void init(JFrame m, AbstractMapEntry w, String keyPage) {
		// The common setup, the constructor and initFinal run in this order, so the window and map
		// exist before their layers are scanned.
		initCommon(m);
		main_josm = new JosmMain2(m, keyPage);
		initFinal(m);
		Layer current = null;
		Layer osm = null;

		// If the map or its layer list is missing, nothing is found, and both the primitive layer
		// and a WMS layer are added.
		if (main_josm != null && JosmMainApp.map != null && JosmMainApp.map.mapView != null
				&& JosmMainApp.map.mapView.getAllLayers() != null)
			for (Layer layer : JosmMainApp.map.mapView.getAllLayers()) {
				// The layer is matched by name, so reopening removes the previous primitive view
				// instead of stacking another.
				if (layer.getName().equals("Просмотр примитива"))
					current = layer;
				if (layer instanceof WMSLayer)
					osm = layer;
			}

		if (current != null)
			main_josm.removeLayer(current);

		try {
			// The key-page-only constructor leaves the collection empty, so getOsmPrimitive below
			// returns null and the else branch runs.
			main_josm.addLayer(new OsmDataLayer(ds = new PrimitiveDataSet(keyPage), "Просмотр примитива",
					null));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (osm == null)
			main_josm.addLayer(layer2 = new WMSLayer(keyPage));

		if (((PrimitiveDataSet) ds).getOsmPrimitive() != null) {
			main_josm.getCurrentDataSet().setSelected(new PrimitiveId[] {((PrimitiveDataSet) ds).getOsmPrimitive()});
			OsmPrimitive p = ((PrimitiveDataSet) ds).getOsmPrimitive();
			if (p instanceof Way) {
				// A way is centred on its first node.
				JosmMainApp.map.mapView.zoomTo(((Way) p).getNode(0).getCoor());
			} else if (p instanceof Node)
				JosmMainApp.map.mapView.zoomTo(((Node) p).getCoor());

		} else {
			// A new node is placed at the workplace's downtown point, with coord[0] as latitude
			// and coord[1] as longitude, then added and selected so it can be moved and saved.
			Double[] coord = CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.getWorkplaceId(keyPage));
			Node n = new Node(new LatLon(coord[0],coord[1]));
			ds.addPrimitive(n);
			main_josm.getCurrentDataSet().setSelected(new PrimitiveId[] {n});
		}
	}


	
}
