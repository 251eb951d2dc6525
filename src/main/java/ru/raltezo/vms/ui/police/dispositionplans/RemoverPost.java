/*
 * Wraps the standard remove action in a confirmation dialog. Only the OK button runs the inherited
 * removal. When the context object is an ObjectUIList, the first selected row index is read before
 * removal and set again as the list's selection afterwards. The parent panel is then refreshed for
 * this presentator's property, so the selection stays at the same position.
 */
package ru.raltezo.vms.ui.police.dispositionplans;

import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.dialog.MessageCancelButton;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class RemoverPost extends BeanViewerAction.Remover {

    public void actionPerformed(final Object arg) {
        final ViewerContext context = getContext();
        context.setActionID(null);
        UIFactory<?> factory = context.getPresentator().getViewer().getFactory();
        MessageOKButton ok = new MessageOKButton() {
            public void actionPerformed(Object message) {
                {
                    if (context.getObject() instanceof ObjectUIList) {
                        // Read before the inherited removal runs, because the removal changes the
                        // rows.
                        int sel = context.getPresentator().getSelectedRows()[0];
                        RemoverPost.super.actionPerformed(arg);
                        ((ObjectUIList<?>) context.getObject()).setSelection(sel);
                        context.getParentContext().getPanel().updateUIForPresentatorName(context.getPresentator().getProperty());
                    } else {
                        RemoverPost.super.actionPerformed(arg);
                    }
                }
            }
        };
        // One selected row gives the singular question; more than one adds the count, so 3 rows
        // end the text with "в количестве 3 шт.?".
        factory.runMessageEx(new WarningMessage("Вы действительно хотите удалить запис"
                + (context.getPresentator().getSelectedRows() != null && context.getPresentator().getSelectedRows().length > 1 ? "и\nв количестве " + context.getPresentator().getSelectedRows().length + " шт.?" : "ь?")), new BeanViewerAction[]{ok, new MessageCancelButton()});

    }

}
