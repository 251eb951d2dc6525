/*
 * An OK button for directory editors that fills in a blank code before saving and then closes the
 * editor.
 */
package ru.raltezo.vms.ui.buttons;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.core.entities.Directories;

public class OkDirectoriesWithSave extends OkWithSave {

	/**
	 * When the code is empty or blank, it becomes description-group-: for description "Depot" and
	 * primary group 5, the code is "Depot-5-". A null group gives 0.
	 */
	public static Directories beforeSaving(Directories d) {
		if (d.getCode() == null || d.getCode().trim().equals("")) {
			String st = d.getDescription().concat("-").concat(String.valueOf(InitializedVariable.user.getPrimaryGroupId()==null? 0 : InitializedVariable.user.getPrimaryGroupId())
							.trim()).concat("-");
			d.setCode(st);
		}
		return d;
	}

    @Override
    public void actionPerformed(Object message) {
        // The cell edit is stopped and the panel values are copied into the object first, so
        // beforeSaving and update see the latest input.
        getContext().getPanel().stopCellEditor();
        getContext().getPanel().updateMainObject();
        Directories d = (Directories) getContext().getObject();
        d = beforeSaving(d);
        update(d);
        close();
    }
}
