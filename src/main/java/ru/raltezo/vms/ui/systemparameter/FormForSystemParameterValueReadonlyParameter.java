/*
 * Edit form for a system parameter value in which the parameter is shown but cannot be changed. It
 * overrides getParameter only to annotate it as a read-only directory field in layout row 0, and
 * returns the superclass value unchanged. OkAddParameterWithSubsystem opens it after a parameter
 * is picked, and saving goes through OkSaveSystemParameterValue.
 */
package ru.raltezo.vms.ui.systemparameter;

import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.sysparam.ChangeParameter;
import ru.raltezo.common.ui.sysparam.FRCParameterDirectoryViewer;
import ru.raltezo.common.ui.sysparam.FormForSystemParameterValue;
import ru.raltezo.common.ui.sysparam.OkSaveSystemParameterValue;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.ws.objects.core.entities.SystemParameter;
import ru.branerix.ws.objects.core.entities.ext.SystemParameterValueExt;

@SuppressWarnings("serial")

@ListView(views = @View(
		title = "Параметр - Значение",
		keyView = "edit", 
		actions = { @ActionViewer(clazz = OkSaveSystemParameterValue.class),
				@ActionViewer(clazz = Cancel.class), }
		,layoutKeys = "tabSplitPercentLayoutManager"))
public class FormForSystemParameterValueReadonlyParameter extends FormForSystemParameterValue {
	public FormForSystemParameterValueReadonlyParameter(SystemParameterValueExt spv) {
		super(spv);
	}

	// The override exists because the field annotations sit on the getter. Without it the
	// superclass's own field definition would apply.
	@ListField(fields = @Field(title = "Параметр",
		keyView = "edit",
		order = 100,
		visible = true,
		viewer = FRCParameterDirectoryViewer.class,	
		readOnly = true, 
		propertiesLayout = "0/wrap 1/#cell 1 0, w 370, grow 0# cell 0 0",
		changeAction = ChangeParameter.class ))
	@Override
	public SystemParameter getParameter() {
		return super.getParameter();
	}

}
