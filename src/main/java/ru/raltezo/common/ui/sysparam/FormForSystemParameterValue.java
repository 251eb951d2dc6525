/*
 * Edits one system parameter value. The parameter is chosen from a directory. The value is typed
 * either into a plain field or into a password field, depending on whether the parameter code
 * contains "password". Both fields read the same value string; beforeShow hides one of them, and
 * ChangeParameter calls it again whenever the parameter changes. getSystemParameterValue copies
 * the form's choices back into the wrapped object.
 */
package ru.raltezo.common.ui.sysparam;

import ru.raltezo.common.ui.buttons.Cancel;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.simple.PasswordViewer;
import ru.branerix.ws.objects.core.entities.SystemParameter;
import ru.branerix.ws.objects.core.entities.ext.SystemParameterValueExt;

/**
 * Форма значения системного параметра (вид "edit"): параметр и значение; значение параметра с
 * паролем (в коде есть "password") вводится скрыто.
 */
@ListView(views = @View(title = "Параметр - Значение", keyView = "edit", actions = {
		@ActionViewer(clazz = OkSaveSystemParameterValue.class),
		@ActionViewer(clazz = Cancel.class) }, layoutKeys = "tabSplitPercentLayoutManager"))
public class FormForSystemParameterValue {

	private final SystemParameterValueExt spv;
	private SystemParameter parameter;
	private String value;

	public FormForSystemParameterValue(SystemParameterValueExt spv) {
		// A null argument starts a new empty value, so spv is never null.
		this.spv = spv == null ? new SystemParameterValueExt() : spv;
		parameter = this.spv.getParameter();
		value = this.spv.getValue();
	}

	/** Значение параметра с параметром и значением формы. */
	public SystemParameterValueExt getSystemParameterValue() {
		// Writes into the same object the form was built with and returns it, so the caller's
		// object changes as well.
		spv.setParameter(getParameter());
		spv.setValue(getValue());
		return spv;
	}

	@ListField(fields = @Field(title = "Параметр", keyView = "edit", order = 100, viewer = FRCParameterDirectoryViewer.class, changeAction = ChangeParameter.class))
	public SystemParameter getParameter() {
		return parameter;
	}

	public void setParameter(SystemParameter parameter) {
		this.parameter = parameter;
	}

	@ListField(fields = @Field(title = "Значение", keyView = "edit", order = 200))
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@ListField(fields = @Field(title = "Значение", keyView = "edit", order = 210, viewer = PasswordViewer.class))
	public char[] getValuePassword() {
		// Returns a new char array on every call, or null when there is no value.
		return value == null ? null : value.toCharArray();
	}

	public void setValuePassword(char[] valuePassword) {
		// Writes from the password field are ignored unless the parameter is a password parameter,
		// so the hidden field cannot overwrite a value typed into the plain field.
		if (isPassword())
			value = valuePassword == null ? null : new String(valuePassword);
	}

	private boolean isPassword() {
		// A case-insensitive substring test: a code "DB_PASSWORD" counts, while a null parameter
		// or a null code does not.
		return getParameter() != null && getParameter().getCode() != null && getParameter().getCode().toLowerCase().contains("password");
	}

	/** Показывается поле значения или пароля - по параметру. */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void beforeShow(PanelContext pc) {
		UISetter panel = pc.getPanel();
		FieldPresentation plain = panel.getPresentatorForName("value");
		FieldPresentation psw = panel.getPresentatorForName("valuePassword");
		// If either field is missing from the panel, nothing changes. Otherwise the panel is cast
		// to BeanPanel, and exactly one of the two fields is left visible.
		if (plain != null && psw != null) {
			((BeanPanel) panel).setVisibleToField(plain, !isPassword());
			((BeanPanel) panel).setVisibleToField(psw, isPassword());
			panel.updateUI();
		}
	}
}
