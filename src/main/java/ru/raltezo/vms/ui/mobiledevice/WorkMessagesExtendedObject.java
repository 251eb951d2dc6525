/*
 * Picks row colours in the device message table from each message's inout value, and falls back to
 * the default colours otherwise.
 */
package ru.raltezo.vms.ui.mobiledevice;

import java.awt.Color;

import ru.raltezo.common.core.ResourceStrings;
import ru.branerix.beanviewer.core.table.TableWithModel;
import ru.branerix.ws.objects.vms.entities.DeviceMessages;

/**
 * Colours message rows by direction: messages sent to the device (inout 1) and messages received
 * from it get different backgrounds.
 */
public class WorkMessagesExtendedObject<T> extends TableWithModel.WorkExtendedObject<T> {

	public WorkMessagesExtendedObject(TableWithModel<T> tm) {
		super(tm);
	}

	@Override
	public Color[] getColorForegroundBackgroundTable(Object value, int row, int column) {
		// The table row goes through getRowInList before indexing the model list.
		Object obj = getTm().list.get(getRowInList(row));
		if (obj instanceof DeviceMessages && ((DeviceMessages) obj).getInout() != null) {
			// inout 1 gives (220, 235, 255), any other non-null value gives (220, 255, 220); the
			// second colour is always clBlue.
			Color c = Integer.valueOf(1).equals(((DeviceMessages) obj).getInout()) ? new Color(220, 235, 255) : new Color(220, 255, 220);
			return new Color[] { c, Color.decode(ResourceStrings.clBlue) };
		}
		return super.getColorForegroundBackgroundTable(value, row, column);
	}
}
