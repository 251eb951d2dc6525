/*
 * Provides a list viewer for the SearchVehicleNearZone panel that reacts to row selection. The
 * constructor registers a listener that calls actionOnSelect. That method first exits showAllWays
 * and then acts on the first selected item. A TSInfo becomes the current TS and may start a data
 * load. A PeriodInZone marks its begin and end as the selected range on the first track. Finally
 * the "value" field is refreshed and the map zooms to getMinMax.
 */
package ru.raltezo.vms.ui.searchvehicle;

import java.util.List;

import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack.TrackNDData;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.AbstractContext;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;

public class ListViewerTSInfo<T> extends ListViewer<T> {

    public ListViewerTSInfo(UIFactory<T> factory) {
        super(factory);
        // Every selection event is routed through actionOnSelect, so the override below runs.
        addActionOnSelectionListener(new BeanViewerAction<AbstractContext<?>>() {

            @Override
            public void actionPerformed(Object message) {
                ListViewerTSInfo.this.actionOnSelect();
            }
        });
    }

    @Override
    protected void actionOnSelect() {
        super.actionOnSelect();
        SearchVehicleNearZone t = (SearchVehicleNearZone)getViewerContext().getParentContext().getObject();
        t.showAllWays.exit();
        List<Object> l = getSelectedItems();
        // Only the first selected item counts; with nothing selected, the method only exits
        // showAllWays.
        if (l != null && l.size() > 0) {
            Object o = l.get(0);
            if (o instanceof TSInfo) {
                TSInfo ts = (TSInfo) o;
                t.setCurrentTS(ts);

                System.out.println(" ==>" + getViewerContext().getPresentator().getProperty());
                t.setStackVal(getViewerContext().getPresentator().getProperty());
                // A load is requested only when isEndLoadData reports true; otherwise the new
                // current TS is set but no load starts here.
                if (t.isEndLoadData())
                    t.setLoadData();
                
            } else if (o instanceof SearchVehicleNearZone.PeriodInZone && t.getValue().getTracksNDData().size() > 0) {
                SearchVehicleNearZone.PeriodInZone p = (SearchVehicleNearZone.PeriodInZone) o;
                t.getValue().getTracksNDData().get(0).setSelected(new Integer[]{Integer.valueOf(p.getBegin()), Integer.valueOf(p.getEnd())});
            }
           
            getViewerContext().getParentContext().getPanel().updateUIForPresentatorName("value");
           
            t.getValue().mapViewerWithTrack.zoomToTracks(t.getMinMax());
        }
    }
}
