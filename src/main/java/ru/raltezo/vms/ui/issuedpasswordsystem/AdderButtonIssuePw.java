/*
 * Add action for the issued-password list that only the user named admin may use. After adding, it
 * hides the password-saving OK action on the current panel until the data check makes it visible
 * again.
 */
package ru.raltezo.vms.ui.issuedpasswordsystem;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class AdderButtonIssuePw extends AdderButtonInAsyncList {
	
	@Override
	public void actionPerformed(Object message) {
        // A non-admin user gets a warning from userIsAdmin, and nothing is added.
        if (!userIsAdmin()) return;
        super.actionPerformed(message);
        UISetter panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
        // Runs after the inherited add. CheckDataIssuePwButton makes this action visible again
        // once the server check returns an empty result.
        panel.setVisibleToAction(IssuedPasswordOkWithSave.class, false);
        panel.updateUI();
	}
	
	
	public static boolean userIsAdmin() {
		// Shows the warning as a side effect before returning false. The name comparison is exact
		// and case-sensitive, and a null user name counts as non-admin.
		if (!"admin".equals(InitializedVariable.context.getUserName())){
			InitializedVariable.factory.runMessageEx(
					new WarningMessage(" Текущий пользователь не admin "),							                             
					new BeanViewerAction[]{new MessageOKButton()});
			return false;
		}
		return true;
	}

}
