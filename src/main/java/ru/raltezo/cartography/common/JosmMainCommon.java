/*
 * Sets up a JOSM window for editing one map entry. init builds the application on the given frame
 * through initCommon and initFinal and removes any earlier layer carrying the fixed viewing-layer
 * name. It then adds a fresh OsmDataLayer over an ObjectDataSet made from the entry, plus a WMS
 * layer when none exists. Finally it selects and zooms to the entry's primitive, or, when the
 * entry has no geometry, adds and selects a node at the workplace's downtown coordinates. The
 * extra menu item saves edits through the shared ds.
 */
package ru.raltezo.cartography.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.openstreetmap.josm.data.coor.LatLon;
import org.openstreetmap.josm.data.osm.DataSet;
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

public class JosmMainCommon extends JosmMainApp {

    String layerName;

    public void setLayerName(String name){
        layerName = name;
    }

    /**
     * Fixed name used both to find the previous viewing layer and to name the new one, so repeated
     * init calls replace that layer instead of stacking copies.
     */
    public static String getLayerName() {
        return "Просмотр примитива";
    }

    public JosmMainCommon(JFrame mainFrame, String keyPage) {
        super(mainFrame, keyPage);
    }

    /**
     * The save item is added before the superclass adds its items; its handler casts ds, so it
     * relies on init having set ds to an ObjectDataSet.
     */
    protected void initMenu(JMenu sysmenu, String keyPage) {

        JMenuItem mi2 = new JMenuItem("Сохранить изменения");
        mi2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ((ObjectDataSet) ds).save();
            }
        });
        sysmenu.add(mi2);
        super.initMenu(sysmenu, keyPage);
    }

    public static void init(final JFrame frame, AbstractMapEntry entry, String keyPage) {
        initCommon(frame);
        main_josm = new JosmMainCommon(frame, keyPage);
        initFinal(frame);

        Layer current = null;
        Layer osm = null;

        // Each level is checked in turn, so a window without a map or map view simply finds no
        // layers and skips the search.
        if (main_josm != null) {
            if (main_josm.map != null) {
                if (main_josm.map.mapView != null) {
                    if (main_josm.map.mapView.getAllLayers() != null) {
                        for (Layer layer : main_josm.map.mapView.getAllLayers()) {
                            if (layer.getName().equals(getLayerName())) {
                                current = layer;
                            }
                            // Only whether some WMS layer exists matters; it decides below whether
                            // a new one is added.
                            if (layer instanceof WMSLayer) {
                                osm = layer;
                            }
                        }
                    }
                }
            }
        }

        if (current != null) {
            main_josm.removeLayer(current);
        }

        // initDS yields null when the ObjectDataSet constructor throws SQLException.
        ds = initDS(entry, keyPage);
        main_josm.addLayer(new OsmDataLayer(ds, getLayerName(), null));

        if (osm == null) {
            main_josm.addLayer(layer2 = new WMSLayer(keyPage));
        }

        // выбрать примитив
        if (((ObjectDataSet) ds).getOsmPrimitive() != null) {
            main_josm.getCurrentDataSet().setSelected(new PrimitiveId[]{((ObjectDataSet) ds).getOsmPrimitive()});
            OsmPrimitive osmPrimitive = ((ObjectDataSet) ds).getOsmPrimitive();
            if (osmPrimitive instanceof Way) {
                // A way is zoomed to its first node; ObjectDataSet only exposes a way that has
                // nodes, so getNode(0) has a node to return.
                main_josm.map.mapView.zoomTo(((Way) osmPrimitive).getNode(0).getCoor());
            } else if (osmPrimitive instanceof Node) {
                main_josm.map.mapView.zoomTo(((Node) osmPrimitive).getCoor());
            }

        } else {
            // Reached when ObjectDataSet kept no primitive, i.e. a node without id or a way
            // without nodes. coord[0] is used as latitude and coord[1] as longitude.
            Double[] coord = CoordinatesDownTown.getCoordinatesDownTown(InitializedVariable.workplaceId);
            Node n = new Node(new LatLon(coord[0], coord[1]));
            ds.addPrimitive(n);
            main_josm.getCurrentDataSet().setSelected(new PrimitiveId[]{n});
        }
    }

    /**
     * Prints and swallows SQLException, returning null instead.
     */
    public static DataSet initDS(AbstractMapEntry entry, String keyPage) {
        try {
            return new ObjectDataSet(entry, keyPage);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }
}
