/*
 * Handles a change of a field on a panel whose object is a WarrantOnCurrentDay. It reads the
 * object's date, copies the edited field into the object with updateField, and reads the date
 * again. It refreshes the object and redraws the panel only when the new date is non-null and
 * differs from the old one. The public init flag keeps a nested call from re-running the handler
 * while one is in progress.
 */
package ru.raltezo.vms.ui.waybill.currentday;

import java.util.Date;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class ChangeCurrentDate extends ActionCalculatedObject {

    public boolean init = false;

    @Override
    public void actionPerformed(Object message) {
        if (!init) {
            init = true;
            try {
            if (getContext() != null && getContext().getParentContext() != null &&
                    getContext().getParentContext().getPanel() != null &&
                    getContext().getParentContext().getPanel().getObject() != null) {
                // Read before updateField so that the comparison below sees the date as it was
                // before the edit.
                Date oldDate = ((WarrantOnCurrentDay) getContext().getParentContext().getPanel().getObject()).getDate();
                FieldPresentation fp = getContext().getPresentator();
                getContext().getParentContext().getPanel().updateField(fp);
                Date date = ((WarrantOnCurrentDay) getContext().getParentContext().getPanel().getObject()).getDate();
                if (date != null && !date.equals(oldDate)) {
                    ((WarrantOnCurrentDay) getContext().getParentContext().getPanel().getObject()).refresh();
                    getContext().getParentContext().getPanel().updateUI();
				}
			}
			} finally {
			// Reset is outside the null checks, so the flag is cleared even when the context chain
			// is incomplete, and also when an exception is thrown above.
			init = false;
			}
		}
	}
}
