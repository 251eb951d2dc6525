/*
 * Toolbar action that fetches curator records from the server for the track list's date range and
 * adds the ones not yet listed. It commits the panel edits first so the range is current, then
 * queries through the track list's shared web-service proxy. It merges the new records into the
 * list and hands only those to a background thread for processing while the panel is refreshed.
 */
package ru.raltezo.vms.ui.curator.tracklist.buttons;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.curator.tracklist.CuratorTrackList;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.DataCuratorSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DataCurator;

public class AddDataFromServer extends BeanViewerAction<ViewerContext> {
    @Override
    public String getHint() {
        return "Добавить маршруты с сервера попадающие в выбранный период";
    }

    @Override
    public String getIcon() {
        return ResourceStrings.btDownloadFromDataBase;
    }

    @Override
    public void actionPerformed(Object message) {
        // Pushes edited field values into the track list object; without this the date range read
        // below could be stale.
        getContext().getParentContext().getPanel().updateMainObject();
        final CuratorTrackList ctl = (CuratorTrackList) getContext().getParentContext().getObject();


        DataCuratorSearchCriteria sc = (DataCuratorSearchCriteria) (Object) CuratorTrackList.dataCuratorWSProxy._getSearchCriteriaTemplate();
        // The count is Integer.MAX_VALUE so the whole period comes back in one request rather than
        // one page of it.
        sc.setCount(Integer.MAX_VALUE);
        sc.setDateFrom(((CuratorTrackList) getContext().getParentContext().getObject()).getDateFrom());
        sc.setDateTill(((CuratorTrackList) getContext().getParentContext().getObject()).getDateTill());
        Object[] oo = CuratorTrackList.dataCuratorWSProxy.getList(InitializedVariable.context, sc).getObjList();
        final List<DataCurator> newList = new ArrayList<DataCurator>();
        // A null array is treated as no results, and an empty newList still goes to runUpdate.
        if (oo != null) {
            for (Object o : oo) {
                DataCurator d = (DataCurator) o;
                // contains relies on DataCurator equality; records already listed are skipped, so
                // newList holds only additions, and each is also appended to the shared list.
                if (!ctl.getListDataCurator().contains(d)) {
                    newList.add(d);
                    ctl.getListDataCurator().add(d);
                }
            }
        }
        // runUpdate runs on its own thread, so the updateUI call below can happen before it
        // finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ctl.runUpdate(getContext().getParentContext(), newList);
            }
        }).start();

        getContext().getParentContext().getPanel().updateUI();

    }
}
