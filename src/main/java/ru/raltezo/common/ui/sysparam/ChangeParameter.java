/*
 * Runs when the parameter field of the value form changes. Once the form is no longer
 * initializing, it calls beforeShow again so that the plain or the hidden value field matches the
 * new parameter.
 */
package ru.raltezo.common.ui.sysparam;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.viewer.action.PanelContext;

/**
 * Смена параметра в форме значения: форма обновляется, поле значения (открытое или пароль)
 * выбирается заново.
 */
public class ChangeParameter extends ActionCalculatedObject {

	@Override
	public void actionPerformed(Object message) {
		super.actionPerformed(message);
		if (!initializing) {
			PanelContext pc = getContext().getParentContext();
			((FormForSystemParameterValue) pc.getObject()).beforeShow(pc);
		}
	}
}
