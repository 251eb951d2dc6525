/*
 * Save action of the current user's login and password form. After validation, a rename is sent to
 * the server at once and the logged-in user is updated everywhere it is cached. A new password is
 * only flagged on the form for the code that opened it. Invalid input sets a message and redraws.
 */
package ru.raltezo.common.ui.users.buttons;

import java.util.Arrays;

import ru.raltezo.common.client.application.ChangeUser;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.users.PasswordEdit;
import ru.branerix.beanviewer.core.ResourceString;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.core.UserWSProxy;
import ru.branerix.ws.objects.core.entities.User;

/**
 * Подтверждение смены логина и/или пароля текущего пользователя: новый логин меняется на сервере
 * сразу, новый пароль (введенный дважды одинаково) отмечается для смены вызвавшей форму стороной.
 */
public class OkSavePassword extends BeanViewerAction<PanelContext> {

	@Override
	public void actionPerformed(Object message) {
		getContext().getPanel().updateMainObject();
		PasswordEdit p = (PasswordEdit) getContext().getObject();
		// A password counts as given only when it is non-empty.
		boolean psw = p.getNewPassword() != null && p.getNewPassword().length > 0;
		String name = p.getNewUserName() == null ? "" : p.getNewUserName().trim();
		// A blank or unchanged name means no rename. For example, " bob " while logged in as bob
		// trims to bob, so no rename happens.
		boolean rename = !name.isEmpty() && !name.equals(InitializedVariable.user.getName());
		// The mismatch check runs only when a password was typed, so a rename-only save passes
		// even if the repeat field differs.
		if (psw && !Arrays.equals(p.getNewPassword(), p.getNewPassword2()))
			p.setMessage("Пароли не совпадают");
		else if (!psw && !rename)
			p.setMessage("Не задан новый логин или пароль");
		else {
			if (rename) {
				UserWSProxy proxy = CurrentProxyFactory.getProxy(User.class, getContext().getKeyPage());
				// Uses the global context and user, not the per-page context the other actions
				// use.
				User user = proxy.changeUsername(InitializedVariable.context, InitializedVariable.user.getId(), name);
				// The server's answer replaces the cached user, and its name is copied into the
				// global context and into ChangeUser, keeping all three the same.
				InitializedVariable.setUser(user);
				InitializedVariable.context.setUserName(user.getName());
				ChangeUser.userName = user.getName();
				p.setRezultNameOk(true);
			}
			// Set even when false, so a rename-only save reports that no password change is
			// wanted. The name flag, by contrast, is only ever set to true here.
			p.setRezultPSWOk(psw);
			getContext().getPanel().getFactory().backward(getContext().getKeyPage());
			return;
		}
		getContext().getPanel().updateUI();
	}

	@Override
	public String getName() {
		return "Сохранить";
	}

	@Override
	public String getIcon() {
		return ResourceString.btOk;
	}
}
