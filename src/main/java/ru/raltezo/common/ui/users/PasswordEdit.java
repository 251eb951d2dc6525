/*
 * Bean for a form that changes a login and/or password. The form shows the user name and a message
 * read-only and takes a new login, two password entries and a one-time password. It offers a save
 * action carrying the changeUserPassword check plus cancel. beforeShow hides the one-time password
 * field when oneself is true. The two rezult flags start false and are changed only through their
 * setters.
 */
package ru.raltezo.common.ui.users;

import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.users.buttons.OkSavePassword;
import ru.raltezo.common.utils.MiscUtils;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.simple.PasswordViewer;

@ListView(views = @View(title = "Изменение логина/пароля", actions={
		@ActionViewer(clazz = OkSavePassword.class, checks={@Check(checkId="UserWS:changeUserPassword")}),
		@ActionViewer(clazz = Cancel.class)}))
public class PasswordEdit {
	
	// oneself is stored boxed and unboxed later in beforeShow, so a null set through setOneself
	// would make beforeShow throw.
	public PasswordEdit(String name, boolean oneself) {
		this.userName = name;
		this.oneself = oneself;
	}
	
	// Outcome flags for password and login; both stay false until set from outside.
	Boolean rezultPSWOk = false;
	Boolean rezultNameOk = false;
	Boolean oneself;
	String userName;
	String newUserName;
	// Starts as a single space and is shown in the borderless read-only field at order 20.
	String message=" ";
	String onetimePsw;
	char[] newPassword;
	char[] newPassword2;
		
	@ListField(fields = @Field(title = "Пользователь", order = 10, readOnly = true, panels={}))
	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
	@ListField(fields = @Field(title = "", order = 20, readOnly = true, panels={}, propertiesUI="border=false"))
	public String getMessage() {	
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
	// Order 25 puts the new login between the message (20) and the password (30); the one-time
	// password comes last at 50.
	@ListField(fields = @Field(title = "Новый логин", order = 25, propertiesUI="size=150x19"))
	public String getNewUserName() {
		return newUserName;
	}
	public void setNewUserName(String newUserName) {
		this.newUserName = newUserName;
	}

	@ListField(fields = @Field(title = "Пароль", order = 30, viewer=PasswordViewer.class, propertiesUI="size=150x19"))
	public char[] getNewPassword() {
		return newPassword;
	}
	public void setNewPassword(char[] newPassword) {
		this.newPassword = newPassword;
	}
	@ListField(fields = @Field(title = "Пароль еще раз", order = 40, viewer=PasswordViewer.class, propertiesUI="size=150x19"))
	
	public char[] getNewPassword2() {
		return newPassword2;
	}
	public void setNewPassword2(char[] newPassword2) {
		this.newPassword2 = newPassword2;
	}
	// Plain text field, not a password viewer, and propertiesUI gives it both a size and a hint.
	@ListField(fields = @Field(title = "Одноразовый пароль", order = 50, propertiesUI={"size=150x19",  "hint=Вводить только при подключении к СУДИС"}))
	
	public String getOnetimePsw() {
		return onetimePsw;
	}
	public void setOnetimePsw(String onetimePsw) {
		this.onetimePsw = onetimePsw;
	}
	
	public String getEncryptNewPassword(){
  		// newPassword must be set, because a null array makes the String constructor throw
  		// NullPointerException; the result is encryptField applied to the string form.
  		return MiscUtils.encryptField(new String(getNewPassword()));  	
	}
	public String getEncryptNewPassword2(){
    	return MiscUtils.encryptField(new String(getNewPassword2()));  	   	
	}
	
	
	public Boolean getRezultPSWOk() {
		return rezultPSWOk;
	}
	public void setRezultPSWOk(Boolean rezultOk) {
		this.rezultPSWOk = rezultOk;
	}
	
	public Boolean getRezultNameOk() {
		return rezultNameOk;
	}
	public void setRezultNameOk(Boolean rezultOnlyName) {
		this.rezultNameOk = rezultOnlyName;
	}
	public Boolean getOneself() {
		return oneself;
	}

	public void setOneself(Boolean oneself) {
		this.oneself = oneself;
	}

    public void beforeShow(final PanelContext pc) {
    	// The cast through Object lets the context's panel be treated as a BeanPanel, so it must
    	// be one at runtime.
    	BeanPanel panel = (BeanPanel) (Object) pc.getPanel();
    	FieldPresentation fieldU = panel.getPresentatorForName("onetimePsw");
	    	// Showing the field first and then hiding it for oneself leaves its visibility
	    	// matching the flag every time: visible when oneself is false, hidden when true.
	    	panel.setVisibleToField(fieldU, true);
	    	if (getOneself())
	    		panel.setVisibleToField(fieldU, false);
    }
	
}
