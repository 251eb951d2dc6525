/*
 * On a group choice, copies panel values into the logging form and loads that group's settings.
 */
package ru.raltezo.vms.ui.logging;

import ru.branerix.beanviewer.core.ActionCalculatedObject;

/**
 * Смена группы настроек в форме логирования: показываются настройки выбранной группы.
 */
public class GroupSettingsChange extends ActionCalculatedObject {

	@Override
	public void actionPerformed(Object message) {
		// Ignored while initializing, so filling the form triggers no reload.
		if (!initializing) {
			getContext().getParentContext().getPanel().updateMainObject();
			((LoggingSettingsFormCommon) getContext().getParentContext().getObject()).setSettings4Group();
		}
	}
}
