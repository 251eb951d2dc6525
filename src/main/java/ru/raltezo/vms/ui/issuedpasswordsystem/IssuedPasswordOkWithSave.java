/*
 * OK action that sets a new password for the chosen user after the inherited update runs. It reads
 * the user and the plain password from the panel's user and password viewers. It then encrypts the
 * password with MiscUtils and sends it with the user's id to the user service.
 */
package ru.raltezo.vms.ui.issuedpasswordsystem;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.common.utils.MiscUtils;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.core.UserWSProxy;
import ru.branerix.ws.objects.core.entities.User;

public class IssuedPasswordOkWithSave extends OkWithSave{ 

	 public void update(Object object) {
		 super.update(object);

		 // Both values are read from the viewers rather than from the record object, so they
		 // reflect what is on screen.
		 User user = (User)getContext().getPanel().getPresentatorForName("user").getViewer().getValue();
	     String pwd = (String) getContext().getPanel().getPresentatorForName("password").getViewer().getValue();
		
		UserWSProxy userWSProxy = (UserWSProxy)CurrentProxyFactory.getProxy(User.class);
		userWSProxy.changeUserPassword(InitializedVariable.context, null, MiscUtils.encryptField(new String(pwd)), user.getId());
	}

}
