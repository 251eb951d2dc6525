/*
 * OK button of the curator editor dialog that saves the edited record and shows it in the track
 * list behind the dialog. It reaches the track list by walking two parent contexts up from its own
 * panel context. It lets the list upload related data through runUpload, saves through the
 * web-service proxy and copies the server id back. Then it passes the saved record to runUpdate
 * and zooms the map.
 */
package ru.raltezo.vms.ui.curator.tracklist.buttons;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.curator.tracklist.CuratorTrackList;
import ru.raltezo.vms.ui.curator.tracklist.DataCuratorEditor;
import ru.raltezo.vms.ui.curator.tracklist.map.MapViewerDataCurator;
import ru.branerix.beanviewer.core.ResourceString;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.DataCurator;

public class OkSave extends PanelContext.OKButton {

    @Override
    public void update(Object o) {
        DataCurator dc = ((DataCuratorEditor) o).getDataCurator();
        // dc is replaced by runUpload's result, and that object is what gets saved and given the
        // id.
        dc = ((CuratorTrackList) ((PanelContext) ((ViewerContext) ((PanelContext) getContext()).getParentContext()).getParentContext()).getObject()).runUpload(dc);
        DataCurator d2 = CuratorTrackList.dataCuratorWSProxy.save(InitializedVariable.context, dc);
        dc.setId(d2.getId());
        ((PanelContext) ((ViewerContext) ((PanelContext) getContext()).getParentContext()).getParentContext()).getPanel().updateUI();
        List<DataCurator> lc = new ArrayList<DataCurator>();
        // The record returned by the server is what runUpdate receives, and here it runs on the
        // calling thread.
        lc.add(d2);
        ((CuratorTrackList) ((PanelContext) ((ViewerContext) ((PanelContext) getContext()).getParentContext()).getParentContext()).getObject()).runUpdate(((PanelContext) ((ViewerContext) ((PanelContext) getContext()).getParentContext()).getParentContext()), lc);
        ((MapViewerDataCurator) ((PanelContext) ((ViewerContext) ((PanelContext) getContext()).getParentContext()).getParentContext()).getPanel().getPresentatorForName("value").getViewer()).zoomToTracks();

    }

    public String getHint() {
        return "Сохранить маршрут в базу данных";
    }

    public String getIcon() {
        return ResourceString.btSavetoDBImage;
    }
}
