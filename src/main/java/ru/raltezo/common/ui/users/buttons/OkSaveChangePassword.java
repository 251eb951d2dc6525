/*
 * Save action of ChangePasswordForm. It copies the typed values into the form, checks that the new
 * password is present and entered twice the same, then sends the encrypted password for the form's
 * user id and closes. When a check fails it sets a message and redraws instead.
 */
package ru.raltezo.common.ui.users.buttons;

import java.util.Arrays;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.users.ChangePasswordForm;
import ru.branerix.beanviewer.core.ResourceString;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.core.UserWSProxy;
import ru.branerix.ws.objects.core.entities.User;

/**
 * Сохранение нового пароля пользователя: пароль, введенный дважды одинаково, передается на
 * сервер зашифрованным, форма закрывается.
 */
public class OkSaveChangePassword extends BeanViewerAction<PanelContext> {

	@Override
	public void actionPerformed(Object message) {
		// Must run first; without it the form object would not yet hold what was typed.
		getContext().getPanel().updateMainObject();
		ChangePasswordForm f = (ChangePasswordForm) getContext().getObject();
		if (f.getNewPassword() == null || f.getNewPassword().length == 0)
			f.setMessage("Не задан пароль");
		else if (!Arrays.equals(f.getNewPassword(), f.getNewPassword2()))
			f.setMessage("Пароли не совпадают");
		else {
			UserWSProxy proxy = CurrentProxyFactory.getProxy(User.class, getContext().getKeyPage());
			proxy.changeUserPassword(InitializedVariable.getContext(getContext().getKeyPage()), null, f.getEncryptNewPassword(), f.getId());
			getContext().getPanel().getFactory().backward(getContext().getKeyPage());
			// This return means the redraw below runs only when a validation message was set.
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
