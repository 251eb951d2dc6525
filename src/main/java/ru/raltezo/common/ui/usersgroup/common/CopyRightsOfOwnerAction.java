/*
 * Copies access rights from one selected owner to the others. actionPerformed needs at least two
 * selected rows and asks for confirmation, naming element 0 as the source. Only the OK handler
 * does the copying: for each further row it copies method rights through PermissionMethodWSProxy
 * and field rights through EntityMetaWSProxy, both from element 0. Rows may be UserUI or
 * RightsOwner; id and name read either kind.
 */
package ru.raltezo.common.ui.usersgroup.common;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.branerix.beanviewer.dialog.MessageCancelButton;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.QuestionMessage;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.core.EntityMetaWSProxy;
import ru.branerix.client.soap.proxy.core.PermissionMethodWSProxy;
import ru.branerix.ws.objects.InvocationContext;
import ru.branerix.ws.objects.core.UserUI;
import ru.branerix.ws.objects.core.entities.EntityMeta;
import ru.branerix.ws.objects.core.entities.PermissionMethod;
import ru.branerix.ws.objects.core.entities.RightsOwner;

/**
 * Копирует права на методы и поля первого выбранного владельца остальным выбранным.
 */
public class CopyRightsOfOwnerAction extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {
		final List<Object> selected = getContext().getPresentator().getSelectedItems();
		final String keyPage = getContext().getKeyPage();
		// Fewer than two rows leaves no target, so a warning is shown instead, e.g. when a single
		// user is selected.
		if (selected == null || selected.size() < 2) {
			InitializedVariable.getFactory(keyPage).runMessageEx(new WarningMessage("Выберите владельца, права которого копируются, и тех, кому они копируются"),
					new BeanViewerAction[] { new MessageOKButton() });
			return;
		}
		InitializedVariable.getFactory(keyPage).runMessageEx(new QuestionMessage("Скопировать права \"" + name(selected.get(0)) + "\" остальным выбранным?"),
				new MessageOKButton() {
					@Override
					public void actionPerformed(Object m) {
						// The inherited OK behaviour runs first, then the copy.
						super.actionPerformed(m);
						InvocationContext ctx = InitializedVariable.getContext(keyPage);
						PermissionMethodWSProxy methods = CurrentProxyFactory.getProxy(PermissionMethod.class, keyPage);
						EntityMetaWSProxy fields = CurrentProxyFactory.getProxy(EntityMeta.class, keyPage);
						Long source = id(selected.get(0));
						// subList(1, size) skips the source itself; with three rows, rows 1 and 2
						// each receive method rights and then field rights.
						for (Object o : selected.subList(1, selected.size())) {
							methods.copyAccessRights(ctx, source, id(o));
							fields.copyAccessRights(ctx, source, id(o));
						}
					}
				}, new MessageCancelButton());
	}

	private static Long id(Object row) {
		// Any row that is not a UserUI is cast to RightsOwner, so other row types fail with
		// ClassCastException.
		return row instanceof UserUI ? ((UserUI) row).getId() : ((RightsOwner) row).getId();
	}

	private static String name(Object row) {
		return row instanceof UserUI ? ((UserUI) row).getName() : ((RightsOwner) row).getName();
	}

	@Override
	public String getHint() {
		return "Копировать права";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btCopyRights;
	}

	@Override
	public boolean isNotEnableWithEmptySelection() {
		return true;
	}
}
