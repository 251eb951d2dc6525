/*
 * Keeps the inherited hand-back to the parent list and only switches on the form's required-field
 * check.
 */
package ru.raltezo.common.ui.buttons;

import ru.branerix.beanviewer.viewer.action.PanelContext;

/**
 * ОК формы без записи на сервер: объект передается в список, из которого форма открыта (после
 * проверки обязательных полей формы).
 */
public class OkWithoutSave extends PanelContext.OKButton {

	@Override
	public boolean isFormValidatorAcceptor() {
		return true;
	}
}
