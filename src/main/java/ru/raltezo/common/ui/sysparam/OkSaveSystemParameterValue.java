/*
 * Confirms the value form and builds the value to save from the form's parameter and value. update
 * hands that value to the parameter list two context levels up, which saves it, and then redraws
 * that list's items. UpdateSystemParameter subclasses get a chance to change the parameter and
 * value before they are copied into the result.
 */
package ru.raltezo.common.ui.sysparam;

import ru.raltezo.common.ui.usersgroup.common.ListSystemParameterCommon;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.core.entities.SystemParameter;
import ru.branerix.ws.objects.core.entities.ext.SystemParameterValueExt;

/**
 * Сохранение значения параметра из формы значения в список параметров, из которого она открыта
 * (список сохраняется на сервере). Параметр и значение берутся из формы или, если кнопка сама их
 * задает (UpdateSystemParameter), - из нее.
 */
public class OkSaveSystemParameterValue extends PanelContext.OKButton {

	private SystemParameter param;
	private String value;

	public void setParam(SystemParameter param) {
		this.param = param;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	@Override
	public Object getObject() {
		FormForSystemParameterValue form = (FormForSystemParameterValue) getContext().getObject();
		// param and value are read again from the form on every call, so anything set earlier
		// through the setters is replaced unless updateSystemParameter changes it afterwards.
		param = form.getParameter();
		value = form.getValue();
		if (this instanceof UpdateSystemParameter)
			((UpdateSystemParameter) this).updateSystemParameter();
		SystemParameterValueExt spv = form.getSystemParameterValue();
		// These lines overwrite what getSystemParameterValue has just copied, so a subclass's
		// changes to param or value take effect.
		spv.setParameter(param);
		spv.setValue(value);
		return spv;
	}

	@Override
	public void update(Object object) {
		// The list context is the grandparent of this button's context.
		PanelContext listContext = getContext().getParentContext().getParentContext();
		((ListSystemParameterCommon) listContext.getObject()).save((SystemParameterValueExt) object);
		listContext.getPanel().updateUIForPresentatorName("items");
	}

	@Override
	public boolean isFormValidatorAcceptor() {
		return true;
	}

	@Override
	public String getName() {
		return "Сохранить";
	}
}
