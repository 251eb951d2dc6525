/*
 * Runs in order on the calling thread: panel input is written into the CuratorTrackList,
 * importData runs with the parent context, then the panel refreshes and the map presentator is
 * zoomed.
 */
package ru.raltezo.vms.ui.curator.tracklist.buttons;

import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.curator.tracklist.CuratorTrackList;
import ru.raltezo.vms.ui.curator.tracklist.map.MapViewerDataCurator;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Imports data into the curator track list, then refreshes the panel and fits the map to the
 * tracks.
 */
public class ImportTrack extends BeanViewerAction<ViewerContext> {

    @Override
    public String getHint() {
        return "Импортировать данные";
    }

    @Override
    public String getIcon() {
        return ResourceStrings.btImportTrack;
    }

    @Override
    public void actionPerformed(Object message) {
        // Flushing the panel first gives importData the values currently entered on it.
        getContext().getParentContext().getPanel().updateMainObject();

        ((CuratorTrackList) getContext().getParentContext().getObject()).importData(getContext().getParentContext());



        // The presentator named "value" must hold a MapViewerDataCurator, or the cast on the next
        // line fails.
        getContext().getParentContext().getPanel().updateUI();
        ((MapViewerDataCurator) getContext().getParentContext().getPanel().getPresentatorForName("value").getViewer()).zoomToTracks();

    }
}
