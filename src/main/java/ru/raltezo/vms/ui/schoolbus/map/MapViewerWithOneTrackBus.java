/*
 * Variant of the one-track map viewer whose painter is a NodePainterDataTraclAllBus.
 */
package ru.raltezo.vms.ui.schoolbus.map;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;

import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.MapViewerWithOneTrack;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;
import ru.branerix.beanviewer.core.UIFactory;

public class MapViewerWithOneTrackBus extends MapViewerWithOneTrack {
    public MapViewerWithOneTrackBus(UIFactory<JComponent> factory) {
        super(factory);
    }

    @Override
    protected MapViewPainter<JXMapViewer> getPainter() {
       // Each call builds a new painter and also stores it in the inherited nodepd field before
       // returning it.
       return nodepd =  new NodePainterDataTraclAllBus();
    }

}
