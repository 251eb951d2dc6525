/*
 * Bean edited through an annotated list-view form that changes one user's password. The form shows
 * the user name and a message read-only, takes two password entries in password fields, and offers
 * a save action carrying the changeUserPassword check plus cancel. getEncryptNewPassword and
 * getEncryptNewPassword2 give each entry passed through MiscUtils.encryptField, and id holds the
 * user id given at construction.
 */
package ru.raltezo.common.ui.users;

import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.users.buttons.OkSaveChangePassword;
import ru.raltezo.common.utils.MiscUtils;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.simple.PasswordViewer;

@ListView(views = @View(title = "Изменение пароля для пользователя", actions={
		@ActionViewer(clazz = OkSaveChangePassword.class, checks={@Check(checkId="UserWS:changeUserPassword")}),
		@ActionViewer(clazz = Cancel.class)}))
public class ChangePasswordForm {
	
	String userName;
	// Starts as a single space rather than empty, and is shown in the borderless read-only field
	// at order 20.
	String message=" ";
	char[] newPassword;
	char[] newPassword2;
	Long id;
	
	public ChangePasswordForm(String name, Long id) {
		this.userName = name;
		this.id = id;
	}
	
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
	// Order values fix the display sequence: name 10, message 20, password 30, repeated password
	// 40.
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
	
	public String getEncryptNewPassword(){
  		// Builds a String from the char array before encrypting, so newPassword must be set first;
  		// a null array makes the String constructor throw NullPointerException.
  		return MiscUtils.encryptField(new String(getNewPassword()));  	
	}
	public String getEncryptNewPassword2(){
    	return MiscUtils.encryptField(new String(getNewPassword2()));  	   	
	}
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}
	
}
