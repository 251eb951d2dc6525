/*
 * Map viewer for the control data, with a data layer, a road layer and a PGO object layer that all
 * share the ControlDDH held in value.information. A single click selects the first road whose
 * painted shapes contain the click point, then opens the URL of the first PGO object hit.
 * getMinMax joins vehicle positions with road bounds, or with PGO bounds when there are no road
 * bounds, to decide what zoomToTracks frames. setValue links the value back to this viewer and
 * passes its data to all three painters.
 */
package ru.raltezo.vms.ui.controlddh.map;

import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.net.URI;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JInternalFrame;

import org.jxmapviewer.JXMapViewer;

import ru.raltezo.vms.ui.controlddh.prop.MapPropertiesUIControlDDh;
import ru.raltezo.vms.ui.controlddh.tree.RoadTreeNode;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;
import ru.raltezo.vms.ui.mapviewer.ui.DefaultProvider;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.ws.objects.geo.entities.ext.GeoObjectExt;
import ru.branerix.ws.objects.vms.entities.NDData;

public class MapViewer extends ru.raltezo.vms.ui.mapviewer.MapViewer {

	JInternalFrame f;

    protected MapViewPainter<JXMapViewer> painterData;
    NewRoadPainter<JXMapViewer> painterRoads;
    PGOPainter<JXMapViewer> pgoPainter;

    MapValueTransport value;

    MapPropertiesUIControlDDh prop;

    public MapViewer(UIFactory<JComponent> factory) {
        super(factory);
    }
    
    /**
     * Called from init before the road and PGO layers are created, so the data layer is added to
     * the compound painter first.
     */
    protected void initPainterData() {
        painterData = new PainterData<JXMapViewer>();
        painter.addPainter(painterData);
    }

    protected void init() {
        super.init();
        initPainterData();
        map.getMiniMap().setVisible(false);
        painterRoads = new NewRoadPainter<JXMapViewer>();
        painter.addPainter(painterRoads);

        pgoPainter = new PGOPainter<JXMapViewer>();
        painter.addPainter(pgoPainter);
        map.getMainMap().addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                mouseClickedOnMap(e);
            }
        });

        // Detail frame of 500 by 100 that hides, rather than being disposed, when closed.
        f = new JInternalFrame();
        f.setSize(new Dimension(500, 100));
        f.setClosable(true);
        f.setDefaultCloseOperation(JInternalFrame.HIDE_ON_CLOSE);
    }

    protected void mouseMovedN (MouseEvent e) {
    }

    protected void mouseWheelMovedN (MouseWheelEvent e) {
    }

    /**
     * Reacts only to single clicks, and only once a value has been set.
     */
    protected void mouseClickedOnMap(MouseEvent e) {
    	if (e.getClickCount()==1 && this.value != null) {
	    	Rectangle viewportBounds = map.getMainMap().getViewportBounds();
	        int zoom = map.getMainMap().getZoom();
	        Dimension sizeInTiles = map.getMainMap().getTileFactory().getMapSize(zoom);
	        int tileSize = map.getMainMap().getTileFactory().getTileSize(zoom);
	        Dimension sizeInPixels = new Dimension(sizeInTiles.width * tileSize, sizeInTiles.height * tileSize);
	
	        // Uses the same viewport wrap as the painters, so pClick is measured from the same vp2
	        // origin that NewRoadPainter passes to paintPolygon, while pClick2 stays in world
	        // pixels for PGOPainter.include.
	        double vpx = viewportBounds.getX();
	
	        while (vpx < 0) {
	            vpx += sizeInPixels.getWidth();
	        }
	
	        while (vpx > sizeInPixels.getWidth()) {
	            vpx -= sizeInPixels.getWidth();
	        }
	
	        Rectangle2D vp2 = new Rectangle2D.Double(vpx, viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());
	
	        // World pixel of the click: map centre plus the click's offset from the component
	        // centre, with width / 2 using integer division. Example: centre x 5000, width 800,
	        // click x 100 gives 4700.
	        double x = map.getMainMap().getCenter().getX() + e.getPoint().getX() - map.getMainMap().getWidth() / 2;
	        double y = map.getMainMap().getCenter().getY() + e.getPoint().getY() - map.getMainMap().getHeight() / 2;
	        Point2D pClick = new Point2D.Double(x-vp2.getX(), y-vp2.getY());
	        Point2D pClick2 = new Point2D.Double(x, y);
	        // after selecting a road the PGO objects are still checked
	        roads:
	        for (RoadTreeNode node : this.value.getInformation().geoms.values()) {
	            boolean found = false;
	            List<Shape> shapes = node.getListP();
	            if (shapes!=null) {
	                for (Shape shape : shapes) {
	                    if (shape.contains(pClick)) {
	                        found=true;
	                    }
	                }
	                if (found) {
	                    this.value.getInformation().setSelectedRoad(node.getRoadWAUI().getId(),  null);
	                    break roads;
	                }
	            }
	        }
	        // The first PGO object hit ends the handler, whether or not it has a URL; a non-empty
	        // URL is opened in the desktop browser, and any failure there, such as a malformed
	        // URI, is printed and swallowed.
	        for (GeoObjectExt node : this.value.getInformation().geomsG.values()) {
	            boolean found = pgoPainter.include(pClick2, node, map.getMainMap());
	            if (found) {
	                try {
	                	if (node.getUrl()!=null && !"".equals(node.getUrl())) {
	                		Desktop.getDesktop().browse(new URI(node.getUrl()));
	                	}
	                }
	                catch (Exception ex) {
	                	ex.printStackTrace();
	                }
	                return;
	            }
	        }
    	}
    }

    @Override
    protected boolean canGoToData() {
        return true;
    }

    @Override
    protected Double[] getMinMax() {
        Double minLat = null;
        Double maxLat = null;
        Double minLon = null;
        Double maxLon = null;
        // value.getInformation() is assumed non-null once value is set.
        if (value!=null) {
            for (TransportToView w : this.value.getInformation().view.values()) {
                if (w.getData()!=null) {
                	NDData d = w.getData().getData();
                    if (minLat == null || d.getLat() < minLat) {
                        minLat = d.getLat();
                    }
                    if (maxLat == null || d.getLat() > maxLat) {
                        maxLat = d.getLat();
                    }
                    if (minLon == null || d.getLon() < minLon) {
                        minLon = d.getLon();
                    }
                    if (maxLon == null || d.getLon() > maxLon) {
                        maxLon = d.getLon();
                    }
                }
            }

            Double[] d = this.value.getInformation().getMinMaxRoad(this.value.getInformation().getNodeRoad());
            if (d!=null) {
                // The array from getMinMaxRoad is widened in place and returned as is, not copied.
                if (minLat!=null && d[0]>minLat) {
                    d[0] = minLat;
                }
                if (maxLat!=null && d[1]<maxLat) {
                    d[1] = maxLat;
                }
                if (minLon!=null && d[2]>minLon) {
                    d[2] = minLon;
                }
                if (maxLon!=null && d[3]<maxLon) {
                    d[3] = maxLon;
                }
                return d;
            }

            d = this.value.getInformation().getMinMaxPGO(this.value.getInformation().getNodePGO());
            if (d!=null) {
                if (minLat!=null && d[0]>minLat) {
                    d[0] = minLat;
                }
                if (maxLat!=null && d[1]<maxLat) {
                    d[1] = maxLat;
                }
                if (minLon!=null && d[2]>minLon) {
                    d[2] = minLon;
                }
                if (maxLon!=null && d[3]<maxLon) {
                    d[3] = maxLon;
                }
                return d;
            }
        }
        if (minLat == null) {
            return null;
        } else {
            return new Double[]{minLat, maxLat, minLon, maxLon};
        }
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        // The back-link is set before super.setValue; painterData receives the value even when it
        // is null, while the road and PGO painters are updated only for a non-null value.
        if (value != null) {
            ((MapValueTransport) value).mapViewer = this;
        }
        this.value = (MapValueTransport) value;
        super.setValue(this.value);
        painterData.setValue(this.value);
        if (this.value != null) {
            painterRoads.setControlDDh(this.value.information);
            pgoPainter.setControlDDh(this.value.information);
        }
        this.zoomToTracks();
    }

    @Override
    public Object getUIProperties() {
        if (prop == null) {
            prop = new MapPropertiesUIControlDDh();
            prop.setProvidersInfo(DefaultProvider.getDefaultProviderInfo());
        }
        return prop;
    }

    @Override
    public Class<?> getUIPropertiesClass() {
        return MapPropertiesUIControlDDh.class;
    }
    
    @Override
    public void setUIProperties(Object viewerProperty) {
        // Unlike the executed-works viewer, super.setUIProperties runs for any object, and prop is
        // replaced only when the type matches.
        if (viewerProperty instanceof MapPropertiesUIControlDDh) {
            prop = (MapPropertiesUIControlDDh) viewerProperty;
        }
        super.setUIProperties(viewerProperty);
    }
}
