/*
 * Edits a system parameter value as one string held in this class's own field, which the
 * constructor copies from the given value object when one is passed. Subclasses treat the string
 * as a row of flags: checkValue reads the flag at a 1-based position and makeValue writes it,
 * padding with '0' where needed. Before the form is shown, the password field is hidden and the
 * plain value field is shown as editable. ChangeProp redraws the edited field and then the value
 * field.
 */
package ru.raltezo.vms.ui.sysparam;

import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.sysparam.ChangeParameter;
import ru.raltezo.common.ui.sysparam.FRCParameterDirectoryViewer;
import ru.raltezo.common.ui.sysparam.FormForSystemParameterValue;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.core.entities.SystemParameter;
import ru.branerix.ws.objects.core.entities.ext.SystemParameterValueExt;

@ListView(views = { @View(title = "Редактирование параметра", keyView = "edit", actions = {
		@ActionViewer(clazz = OkSaveInfoForSystemParameterValue.class), @ActionViewer(clazz = Cancel.class) }, layoutKeys = { "tabSplitPercentLayoutManager" }) })
public class VMSFormForSystemParameterValue extends FormForSystemParameterValue {
	// Backs getValue and setValue. While it is null, checkValue reads every flag as 0.
	String value;

	public VMSFormForSystemParameterValue(SystemParameterValueExt spv) {
		super(spv);
		if (spv != null) {
			setValue(spv.getValue());
		}
	}

	public static class ChangeProp extends ActionCalculatedObject {

		@Override
		public void actionPerformed(Object message) {
			// Does nothing while the inherited initializing flag is set. Otherwise the edited
			// field is redrawn first and the value field second, so the string just rebuilt by the
			// setter appears.
			if (!initializing) {
				FieldPresentation fp = getContext().getPresentator();
				getContext().getParentContext().getPanel().updateField(fp);
				getContext().getParentContext().getPanel()
						.updateUIForPresentatorName("value");
			}
		}
	}

	@Override
	public void beforeShow(PanelContext panelContext) {
		// Both fields are looked up by property name, and the panel is cast to BeanPanel to change
		// visibility, so it must be one.
		UISetter panel = panelContext.getPanel();
		FieldPresentation field = panel.getPresentatorForName("valuePassword");
		((BeanPanel) panel).setVisibleToField(field, false);
		field.getViewer().setEditable(false);

		field = panel.getPresentatorForName("value");
		((BeanPanel) panel).setVisibleToField(field, true);
		field.getViewer().setEditable(true);

		panel.updateUI();
	}

	// The character '0' gives 0, any other character gives 1, and a null or too-short value gives
	// 0. For value "10", checkValue(1) is 1, while checkValue(2) and checkValue(3) are 0.
	public Integer checkValue(int pos) {
		if (value != null && value.length() >= pos) {
			return value.charAt(pos - 1) == '0' ? 0 : 1;
		} else {
			return 0;
		}
	}

	// There are three cases by length. If the value is shorter than pos, it is padded to pos-1
	// with '0' and the code is appended, so "" with pos 3 and code 1 becomes "001". If it is
	// longer, the code replaces the character in place, so "1010" with pos 2 and code 1 becomes
	// "1110". If the lengths are equal, the code replaces the last character.
	public void makeValue(int pos, Integer code) {
		if (value == null) {
			value = "";
		}
		if (value.length() < pos) {
			while (value.length() < pos - 1) {
				value = value + "0";
			}
			value += code.toString();
		} else if (value.length() > pos) {
			value = value.substring(0, pos - 1) + code.toString() + value.substring(pos);
		} else {
			value = value.substring(0, pos - 1) + code.toString();
		}
	}

	@Override
	@ListField(fields = @Field(title = "Параметр", keyView = "edit", order = 100, visible = true, viewer = FRCParameterDirectoryViewer.class, readOnly = true, changeAction = ChangeParameter.class, propertiesLayout = "0/wrap 1/#cell 1 0, w 370, grow 0# cell 0 0"))
	public SystemParameter getParameter() {
		return super.getParameter();
	}

	@Override
	public void setParameter(SystemParameter parameter) {
		super.setParameter(parameter);
	}

	// Returns this class's field, not the inherited value, so the framework reads and writes the
	// flag string here.
	@Override
	@ListField(fields = @Field(title = "Значение", keyView = "edit", order = 10, readOnly = true, propertiesLayout = "0/wrap 1/#cell 1 1, w 370, grow 0# cell 0 1"))
	public String getValue() {
		return value;
	}

	@Override
	public void setValue(String value) {
		this.value = value;
	}

}
