/*
 * Opens the map editor for the police post being edited in a big-content viewer. actionPerformed
 * takes the edit instance from that viewer and hands it to editGeomObject. init starts JosmMain2
 * with the frame, the post and the page key.
 */
package ru.raltezo.vms.ui.police.dispositionplans.josm;

import ru.raltezo.vms.ui.josm.EditorObjectInJosm;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.police.entities.PolicePost;

public class EditorPolicePostInJosm extends EditorObjectInJosm {

    @Override
    protected void init(Object post) {
        // The frame comes from the base class; the post must be a PolicePost.
        JosmMain2.init(frame, (PolicePost) post, getContext().getKeyPage());
    }

    public void actionPerformed(Object arg) {
        try {
            if (getContext().getPresentator().getViewer() instanceof BigContentViewer) {
                BigContentViewer<?> bg = ((BigContentViewer) getContext().getPresentator().getViewer());
                Object o = bg.getEditInstance();
                if (o != null) {
                    editGeomObject(o);
                }
            }
        } catch (Exception e1) {
            // Errors are only printed, and the editor does not open.
            e1.printStackTrace();
        }
    }

}
