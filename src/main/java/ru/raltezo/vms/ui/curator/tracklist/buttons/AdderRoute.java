/*
 * Action that loads a route from an XML file the user picks into the track list. It commits the
 * panel edits and opens a file chooser that shows only directories and .xml files, starting in the
 * list's source folder when one is set. On approval it sets the list's toAsk flag, reads the file,
 * refreshes the panel and zooms the map to the tracks.
 */
package ru.raltezo.vms.ui.curator.tracklist.buttons;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import ru.raltezo.vms.ui.curator.tracklist.CuratorTrackList;
import ru.raltezo.vms.ui.curator.tracklist.map.MapViewerDataCurator;
import ru.branerix.beanviewer.core.ResourceString;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class AdderRoute extends BeanViewerAction<ViewerContext> {

    @Override
    public void actionPerformed(Object message) {

        // Directories pass so the user can browse; files pass only by a case-sensitive .xml
        // suffix, so TRACK.XML is hidden.
        FileFilter ff = new FileFilter() {
            @Override
            public boolean accept(File f) {
                if (f.isDirectory()) {
                    return true;
                } else {
                    if (f.getName().endsWith(".xml")) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public String getDescription() {
                return null;
            }
        };


        ((PanelContext) getContext().getParentContext()).getPanel().updateMainObject();
        String sourceDir = ((CuratorTrackList) ((PanelContext) getContext().getParentContext()).getObject()).getPathSource();
        int type = 0;
        JFileChooser jfc = new JFileChooser();
        // 0 is JFileChooser.FILES_ONLY.
        jfc.setFileSelectionMode(type);
        jfc.setFileFilter(ff);
        // Without a source path the chooser opens in its default directory.
        if (sourceDir != null) {
            jfc.setCurrentDirectory(new File(sourceDir));
        }
        int i = jfc.showDialog(null, "Выбор файла");
        // Only APPROVE_OPTION proceeds; cancel or error leaves the list unchanged.
        if (i == JFileChooser.APPROVE_OPTION) {
            File f = jfc.getSelectedFile();
            ((CuratorTrackList) ((PanelContext) getContext().getParentContext()).getObject()).setToAsk(true);
            ((CuratorTrackList) ((PanelContext) getContext().getParentContext()).getObject()).readRouteFromFile(f);
            ((PanelContext) getContext().getParentContext()).getPanel().updateUI();

            ((MapViewerDataCurator) ((PanelContext) getContext().getParentContext()).getPanel().getPresentatorForName("value").getViewer()).zoomToTracks();
        }
    }

    @Override
    public String getHint() {
        return "Добавить маршрут из файла";
    }

    @Override
    public String getIcon() {
        return ResourceString.btAddImage;
    }
}
