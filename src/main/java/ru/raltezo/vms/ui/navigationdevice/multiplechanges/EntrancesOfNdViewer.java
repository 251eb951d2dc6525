/*
 * Viewer for a complex property, shown as a button labelled "Входы". Pressing it opens the current
 * EntrancesOfNd value on a new page of the viewer's factory, reusing the viewer's context and its
 * page key. When the value is null, the button does nothing.
 */
package ru.raltezo.vms.ui.navigationdevice.multiplechanges;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.ComplexObjectViewer;
import ru.branerix.beanviewer.viewer.action.AbstractContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class EntrancesOfNdViewer<T> extends ComplexObjectViewer<T> {
    public EntrancesOfNdViewer(UIFactory<T> factory) {
        super(factory);
    }

    public BeanViewerAction<ViewerContext> getActionForButton() {
        BeanViewerAction<ViewerContext> bva = new BeanViewerAction<ViewerContext>() {
            @Override
            public void actionPerformed(Object message) {
                // The current value is cast to EntrancesOfNd, so this viewer must only be bound to
                // properties of that type.
                EntrancesOfNd entraces = (EntrancesOfNd) EntrancesOfNdViewer.this.getValue();
                if (entraces != null) {
                    // The existing instance is passed to the new page, so edits made there act on
                    // this same object.
                    EntrancesOfNdViewer.this.getFactory().newPage(EntrancesOfNdViewer.this.getContentClass(), entraces.getClass(),
                            entraces,
                            EntrancesOfNdViewer.this.getViewerContext(), "",
                            EntrancesOfNdViewer.this.getViewerContext().getKeyPage());
                }
            }
        };
        // The context is captured when the action is built; the page opened later uses the
        // viewer's context as it is at the time of the click.
        bva.setContext(getViewerContext());
        return bva;
    }

    /**
     * The label is fixed and does not depend on the value.
     */
    protected String getNameButton(Object value) {
        return "Входы";

    }

}
