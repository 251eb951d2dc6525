/*
 * Shows the complete track of one school bus on its own map page. The transport, and the
 * re-routing requests with a target, both come from a monitoring tree node. For each such request,
 * the constructor uses TransportToView.initTargetR to fill three lists: SVG documents, label
 * canvases and target positions. The map viewer reads those lists through the getters, and this
 * page becomes the main object of its map value.
 */
package ru.raltezo.vms.ui.schoolbus;

import java.util.ArrayList;
import java.util.List;

import org.apache.batik.swing.JSVGCanvas;
import org.jxmapviewer.viewer.GeoPosition;
import org.w3c.dom.svg.SVGDocument;

import ru.raltezo.vms.ui.controlddh.CloseTrackAll;
import ru.raltezo.vms.ui.controlddh.map.TransportToView;
import ru.raltezo.vms.ui.controlddh.tree.TransportTreeNode;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapValueWithTrack;
import ru.raltezo.vms.ui.schoolbus.map.MapViewerWithOneTrackBus;
import ru.raltezo.vms.ui.schoolbus.prop.MapPropertiesUISchoolBus;
import ru.raltezo.vms.ui.tracks.TrackAll;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.ws.objects.vms.entities.Request4PlannedRerouting;

/**
 * The whole path of a school bus taken from its monitoring tree node, with the targets of its
 * re-routing requests (point and label) and its route area drawn over the track.
 */
@ListView(views = @View(title = "Отображение всего пути", actions = @ActionViewer(clazz = CloseTrackAll.class), layoutKeys = "tabSplitPercentLayoutManager"))
public class TrackAllBus extends TrackAll {

    private final TransportTreeNode node;
    private MapPropertiesUISchoolBus mapPropertiesUISchoolBus;
    // These three lists are final and are filled only in the constructor. The getters return the
    // lists themselves, not copies.
    private final List<SVGDocument> docH2 = new ArrayList<SVGDocument>();
    private final List<JSVGCanvas> canvasH2 = new ArrayList<JSVGCanvas>();
    private final List<GeoPosition> target = new ArrayList<GeoPosition>();

    public TrackAllBus(String keyPage, TransportTreeNode node) {
        super(keyPage);
        this.node = node;
        // The transport is set before setMain, so the map value already has this page's transport
        // when it is linked to the page.
        setTransportUI(node.getTransportUI());
        getValue().setMain(this);
        // Own label canvases: those of the monitoring map already belong to its component.
        for (Request4PlannedRerouting r : node.getlRequest4PlannedRerouting())
            if (r.getLatTarget() != null)
                TransportToView.initTargetR(r, docH2, canvasH2, target);
    }

    // The override returns the superclass's value unchanged; it exists to attach
    // MapViewerWithOneTrackBus and the layout to this view.
    @Override
    @ListField(fields = @Field(title = "", order = 500, viewer = MapViewerWithOneTrackBus.class,
            propertiesLayout = "Scroll1:Split1/h/r/0.2:Scroll1:Split1/v/l/0.8"))
    public MapValueWithTrack getValue() {
        return super.getValue();
    }

    public TransportTreeNode getNode() {
        return node;
    }

    // Null until the setter is called; nothing in this class creates it.
    public MapPropertiesUISchoolBus getMapPropertiesUISchoolBus() {
        return mapPropertiesUISchoolBus;
    }

    public void setMapPropertiesUISchoolBus(MapPropertiesUISchoolBus mapPropertiesUISchoolBus) {
        this.mapPropertiesUISchoolBus = mapPropertiesUISchoolBus;
    }

    public List<JSVGCanvas> getCanvasH2() {
        return canvasH2;
    }

    public List<GeoPosition> getTarget() {
        return target;
    }
}
