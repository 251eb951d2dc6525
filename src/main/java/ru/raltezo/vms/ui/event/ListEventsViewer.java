/*
 * Paged list viewer for events that attaches an extended object to its table. When its page sits
 * inside a WarrantOnCurrentDay, a selection here links the viewer to that parent once. Each
 * selection also clears the selection in the parent's warrant list before the superclass handles
 * it.
 */
package ru.raltezo.vms.ui.event;

import ru.raltezo.vms.ui.waybill.currentday.WarrantOnCurrentDay;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.table.TableWithModel;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.pagelistviewer.PageListViewer;

public class ListEventsViewer<T> extends PageListViewer<T> {

    public ListEventsViewer(UIFactory<T> viewerFactory) {
        super(viewerFactory);
        addActionOnSelect();
    }


    public TableWithModel<T> getTM() {
        // The table model is built by the superclass on the first call, and the extended object is
        // attached only at that point.
        if (tm == null) {
            super.getTM();
            tm.setExtendedObject(new WorkEventsExtendedObject<T>(tm, this));
        }
        return tm;
    }

    /**
     * Set after the first registration with the parent, so setListEvents is called at most once
     * per viewer.
     */
    boolean registerOwner = false;

    protected void actionOnSelect() {
        if (getSelectedItems() != null) {
            // Each link of the chain is null-checked because the viewer may be shown with no
            // parent context or with a different parent object.
            if (!registerOwner
                            && getViewerContext() != null
                            && getViewerContext().getParentContext() != null
                            && getViewerContext()
                            .getParentContext().getObject() != null
                            && getViewerContext()
                            .getParentContext().getObject() instanceof  WarrantOnCurrentDay) {
                ((WarrantOnCurrentDay) getViewerContext()
                        .getParentContext().getObject())
                        .setListEvents(this);
                registerOwner = true;
            }

            // Unlike the registration above, this clearing repeats on every selection.
            if (getViewerContext() != null
                    && getViewerContext().getParentContext() != null
                    && getViewerContext()
                    .getParentContext().getObject() != null
                    && getViewerContext()
                    .getParentContext().getObject() instanceof  WarrantOnCurrentDay
                    && ((WarrantOnCurrentDay) getViewerContext()
                    .getParentContext().getObject())
                    .getListWarrant() != null) {
                ((WarrantOnCurrentDay) getViewerContext()
                        .getParentContext().getObject())
                        .getListWarrant().clearSelection();
            }

        }
        // The superclass handling runs in every case, even when there is no selection.
        super.actionOnSelect();
    }

}
