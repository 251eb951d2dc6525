/*
 * Disables the selected users or groups after a confirmation that shows how many are selected.
 * Nothing is sent until OK is pressed. Then each selected row's id is passed to
 * RightsOwner2DisableWSProxy.closeRightsOwner2Disable, with one shared timestamp. Rows may be
 * UserUI or RightsOwner.
 */
package ru.raltezo.common.ui.usersgroup.common;

import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.branerix.beanviewer.dialog.MessageCancelButton;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.QuestionMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.RightsOwner2DisableWSProxy;
import ru.branerix.ws.objects.core.UserUI;
import ru.branerix.ws.objects.core.entities.RightsOwner;
import ru.branerix.ws.objects.core.entities.RightsOwner2Disable;

/**
 * Отключение выбранных пользователей или групп с текущего момента (после подтверждения).
 */
public class DisablingUsersButton extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {
		final List<Object> selected = getContext().getPresentator().getSelectedItems();
		final String keyPage = getContext().getKeyPage();
		// An empty or missing selection returns without showing any dialog.
		if (selected == null || selected.isEmpty())
			return;
		InitializedVariable.getFactory(keyPage).runMessageEx(new QuestionMessage("Отключить выбранных (" + selected.size() + ")?"),
				new MessageOKButton() {
					@Override
					public void actionPerformed(Object m) {
						super.actionPerformed(m);
						RightsOwner2DisableWSProxy proxy = CurrentProxyFactory.getProxy(RightsOwner2Disable.class, keyPage);
						// Taken once before the loop, so every owner in the batch gets the same
						// moment, e.g. disabling three users records one identical date for all
						// three.
						Date now = new Date();
						for (Object o : selected)
							proxy.closeRightsOwner2Disable(InitializedVariable.getContext(keyPage),
									o instanceof UserUI ? ((UserUI) o).getId() : ((RightsOwner) o).getId(), now);
					}
				}, new MessageCancelButton());
	}

	@Override
	public String getHint() {
		return "Отключить";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btOwnerDisable;
	}

	@Override
	public boolean isNotEnableWithEmptySelection() {
		return true;
	}
}
