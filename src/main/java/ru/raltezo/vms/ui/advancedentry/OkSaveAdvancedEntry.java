/*
 * Handles OK in an advanced-search entry form. It commits pending edits, saves the entry through
 * the admin proxy, refreshes the parent viewer with the saved result and closes. If the save
 * fails, it shows an error and keeps the form open.
 */
package ru.raltezo.vms.ui.advancedentry;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.common.utils.MessagesUtils;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.client.soap.proxy.vms.AdvancedSearchAdminWSProxy;
import ru.branerix.ws.objects.vms.entities.AdvancedSearchEntry;

/**
 * Кнопка OK с сухранением объекта в БД
 */
public class OkSaveAdvancedEntry extends OkWithSave{

                /*
                 * Деиствия после нажатия на кнопку OK
                 */

    @Override
    public void actionPerformed(Object message) {
        getContext().getPanel().stopCellEditor();
        // Editing is stopped and the main object updated first, so getObject below carries the
        // values still in open cells.
        getContext().getPanel().updateMainObject();

        // The cast requires the form's object to be an AdvancedSearchEntry; any other type throws
        // ClassCastException before saving.
        Object trans = (AdvancedSearchEntry) getObject();
        AdvancedSearchAdminWSProxy p = (AdvancedSearchAdminWSProxy) CurrentProxyFactory.getProxy(AdvancedSearchEntry.class);
        try {
            trans = p._universalSave(InitializedVariable.context,trans);
            // The object returned by the save, not the edited one, is passed to the parent viewer
            // and later selected.
            getContext().getParentContext().getPresentator().getViewer().update(trans, getContext().getParentContext().getAction());
        } catch(SOAPException se) {
           String err = se.getDetailMessage();
           // Only the text before the first colon is shown: "Duplicate:row 5" becomes "Duplicate".
           // Without a colon the whole message stays.
           if (err.indexOf(":") > -1) err =  err.substring(0, err.indexOf(":"));
           getContext().getParentContext().getPresentator().getViewer().getFactory().runMessageEx(new ErrorMessage("Ошибка при сохранении", new String[]{MessagesUtils.formatMessage(err)}), new BeanViewerAction[]{new MessageOKButton()});
           // Returning here skips close, so the form stays open for correction.
           return;
        }
        getContext().getPanel().updateUI();
        setSelection(trans);
        close();
    }

}
