/*
 * Extends the road object map with an extra geometry passed in as a text string. setValue gives
 * the string to a PainterTraffic inserted at index 1 of the painter list, then runs the base
 * setValue.
 */
package ru.raltezo.vms.ui.roads.roadspoint.roadobject;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;

import ru.branerix.beanviewer.core.UIFactory;

public class MapViewerTraffic extends MapViewer {

    PainterTraffic<JXMapViewer> trafficPainter;

    public MapViewerTraffic(UIFactory<JComponent> factory) {
        super(factory);
        trafficPainter = new PainterTraffic<JXMapViewer>();
        painter.addPainter(trafficPainter, 1);

    }

    public Object getValue() {
        return null;
    }

    public void setValue(Object o) {
        // The value must be a String; any other type throws ClassCastException here.
        trafficPainter.setObject((String) o);
        super.setValue(o);
    }

    @Override
    protected Double[] getMinMax() {




        return super.getMinMax();


    }
}
