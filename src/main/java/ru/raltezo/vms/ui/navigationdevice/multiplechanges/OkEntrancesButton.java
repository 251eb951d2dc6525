/*
 * Confirms the entrances sub-dialog using the OK behaviour inherited from OkWithoutSave. When
 * clearing permission is set, it first asks a yes/no question about zeroing entrances with no
 * sensors and the working-hours count. The answer buttons set confirmationClearing, and the parent
 * action runs only while that flag is true.
 */
package ru.raltezo.vms.ui.navigationdevice.multiplechanges;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithoutSave;
import ru.branerix.beanviewer.dialog.MessageCancelButton;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.QuestionMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;

public class OkEntrancesButton extends OkWithoutSave{

	private boolean confirmationClearing;

	@Override
	public void actionPerformed(Object message) {
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		EntrancesOfNd entrances = (EntrancesOfNd) getContext()
				.getObject();

		// Defaults to true, so when clearing isn't permitted no question is asked and the parent
		// OK runs straight away.
		setConfirmationClearing(true);

		if (entrances.isPermissionClearEntrances()) {

			// "Нет" sets the flag to false and "Да" sets it to true; the flag is read after the
			// message call to decide whether the parent OK runs.
			MessageCancelButton cancel = new MessageCancelButton() {
				public void actionPerformed(Object message) {
					setConfirmationClearing(false);
				}
				public String getName() {
					return "Нет";
				}
			};
			MessageOKButton ok = new MessageOKButton(){
				public void actionPerformed(Object message) {
					setConfirmationClearing(true);
				}
				public String getName() {
					return "Да";
				}
			};
			InitializedVariable.factory.runMessageEx(new QuestionMessage("Вы уверены, что хотите обнулять входы, для которых не указаны датчики, и учет моточасов?"), new BeanViewerAction[] { ok, cancel });			
		}
		
		if (isConfirmationClearing())
			super.actionPerformed(message);
	}
	
	public boolean isConfirmationClearing() {
		return confirmationClearing;
	}

	public void setConfirmationClearing(boolean confirmationClearing) {
		this.confirmationClearing = confirmationClearing;
	}

}
