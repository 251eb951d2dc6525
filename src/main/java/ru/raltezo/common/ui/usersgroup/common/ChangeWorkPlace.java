/*
 * Reacts to a change of owner in a form, except while initializing, by first updating the parent
 * panel's main object and only then redrawing its "items" field, so the redraw reads the updated
 * object.
 */
package ru.raltezo.common.ui.usersgroup.common;

import ru.branerix.beanviewer.core.ActionCalculatedObject;

/**
 * Смена владельца (пользователя) в форме: объект формы обновляется и его список перечитывается.
 */
public class ChangeWorkPlace extends ActionCalculatedObject {

	@Override
	public void actionPerformed(Object message) {
		if (!initializing) {
			getContext().getParentContext().getPanel().updateMainObject();
			getContext().getParentContext().getPanel().updateUIForPresentatorName("items");
		}
	}
}
