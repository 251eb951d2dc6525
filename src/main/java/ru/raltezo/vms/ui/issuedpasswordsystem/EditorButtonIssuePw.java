/*
 * Runs the inherited edit action only for the admin user, then hides the save-and-issue action on
 * the opened form until a successful data check shows it again.
 */
package ru.raltezo.vms.ui.issuedpasswordsystem;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * Edit action with the same admin gate and the same save-hiding rule as AdderButtonIssuePw.
 */
public class EditorButtonIssuePw extends EditorButtonInAsyncList {
    @Override
    public void actionPerformed(Object message) {
        if (!AdderButtonIssuePw.userIsAdmin()) return;
        super.actionPerformed(message);
        // The panel is looked up after super has opened the editor, so the hide below reaches the
        // new form.
        UISetter panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
        panel.setVisibleToAction(IssuedPasswordOkWithSave.class, false);
        panel.updateUI();
    }
}
