/*
 * Holds the target devices, given at construction, and the message text the user types; the
 * annotations show only the message field, with OK and cancel buttons.
 */
package ru.raltezo.vms.ui.mobiledevice;

import java.util.List;

import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.vms.entities.MobileDevice;

/**
 * Message to send to the devices chosen in the device list.
 */
@ListView(views = @View(title = "Сообщение на устройства", actions = { @ActionViewer(clazz = OKSendMessage.class),
		@ActionViewer(clazz = PanelContext.CancelButton.class) }))
public class SendMessageForm {

	// Has no setter; it stays the list passed in.
	private List<MobileDevice> list;

	// null until the user enters text.
	private String message;

	public SendMessageForm(List<MobileDevice> list) {
		this.list = list;
	}

	public List<MobileDevice> getList() {
		return list;
	}

	@ListField(fields = { @Field(title = "Сообщение", order = 10) })
	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
