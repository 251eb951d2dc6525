/*
 * Extends FormForSystemParameterValueReadonlyParameter and declares its own edit view, whose OK
 * action is OkWithoutSaveInfoForSystemParameterValue, which writes the edited value into the
 * selected list row, plus a Cancel button.
 */
package ru.raltezo.vms.ui.systemparameter.multiplechanges;

import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.vms.ui.systemparameter.FormForSystemParameterValueReadonlyParameter;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.ws.objects.core.entities.ext.SystemParameterValueExt;

@ListView(views = { @View(title = "Параметр - Значение", keyView = "edit", actions = { @ActionViewer(clazz = OkWithoutSaveInfoForSystemParameterValue.class),
		@ActionViewer(clazz = Cancel.class) }, layoutKeys = { "tabSplitPercentLayoutManager" }) })
public class FormForSystemParameterValueReadonlyParameterWithoutSave extends FormForSystemParameterValueReadonlyParameter {

	// The value being edited is handed unchanged to the parent form.
	public FormForSystemParameterValueReadonlyParameterWithoutSave(SystemParameterValueExt spv) {
		super(spv);
	}


}
