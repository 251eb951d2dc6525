/*
 * Before the base save action runs, copies the parameter and the value string from the form in the
 * context into it with setParam and setValue. The action therefore receives the value last
 * produced by createValue.
 */
package ru.raltezo.vms.ui.sysparam;

import ru.raltezo.common.ui.sysparam.FormForSystemParameterValue;
import ru.raltezo.common.ui.sysparam.OkSaveSystemParameterValue;
import ru.raltezo.common.ui.sysparam.UpdateSystemParameter;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.core.entities.SystemParameter;

public class OkSaveInfoForSystemParameterValue extends OkSaveSystemParameterValue implements UpdateSystemParameter {

	@Override
	public void updateSystemParameter() {
		SystemParameter param = ((FormForSystemParameterValue)getContext().getObject() ).getParameter();
		String value = ((FormForSystemParameterValue)getContext().getObject() ).getValue();
		setParam(param);
		setValue(value);
	}
}
