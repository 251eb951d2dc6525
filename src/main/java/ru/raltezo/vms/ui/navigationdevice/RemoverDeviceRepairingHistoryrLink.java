/*
 * Guards removal of repair history rows in a list. It checks every selected row, and if any one is
 * still open (no end date) it shows an error and removes nothing. Otherwise it hands the whole
 * selection to the inherited removal. An empty or null selection does nothing.
 */
package ru.raltezo.vms.ui.navigationdevice;

import java.util.List;

import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.DeviceRepairingHistory;

		public class RemoverDeviceRepairingHistoryrLink extends RemoverButtonInAsyncList {

		@Override
		public void actionPerformed(Object message) {
			List<Object> l = ((BigContentViewer)getContext().getPresentator().getViewer()).getSelectedItems();
			if (l != null && l.size() > 0) {
				// only closed repair history rows may be removed
				boolean canRemove = true;
				for (Object o : l) {
					DeviceRepairingHistory link = (DeviceRepairingHistory) o;
					// Example: of three selected rows, one has no end date, so the whole removal
					// is refused.
					if (link.getDateTill() == null) { 
						canRemove = false;
						break;
					}
				}
				if (!canRemove) {
					getContext().getPresentator().getViewer().getFactory()
							.runMessageEx(new ErrorMessage("Нельзя удалить открытую строку истории ремонта"), new BeanViewerAction[] { new MessageOKButton() });
					return;
				} else {
					super.actionPerformed(message);
				}
			}
		}
}
