/*
 * Gathers the devices selected in the list into a SendMessageForm and opens it in a new window;
 * with no selection it does nothing.
 */
package ru.raltezo.vms.ui.mobiledevice;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.MobileDevice;

/**
 * Opens the message form for the devices selected in the list.
 */
public class SendMessageButton extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {
		List<?> selected = getContext().getPresentator().getSelectedItems();
		if (selected == null || selected.isEmpty()) {
			return;
		}
		// A new list is built, so the form holds a list created here.
		List<MobileDevice> devices = new ArrayList<MobileDevice>();
		for (Object o : selected) {
			// Each selected row is cast, so rows that are not MobileDevice objects throw
			// ClassCastException.
			devices.add((MobileDevice) o);
		}
		SendMessageForm form = new SendMessageForm(devices);
		getContext().getPresentator().getViewer().getFactory().newWindow(null, form.getClass(), form,
				getContext(), "", "SendMessageForm", true);
	}

	@Override
	public String getName() {
		return "Сообщение";
	}

	@Override
	public String getHint() {
		return "Передать сообщение на выбранные устройства";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btChangeGo;
	}
}
