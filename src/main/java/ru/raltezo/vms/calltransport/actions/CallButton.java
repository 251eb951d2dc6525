/*
 * Toolbar action that dials a phone number for the object open in a BigContentViewer. call
 * collects the numbers: phone and phone2 of the current navigation device for transports and
 * police warrants, or a user's phone. With no number, SystemCall.call gets only the object. With
 * one number, it dials that number directly. With several, a popup menu under the button lets the
 * user pick one.
 */
package ru.raltezo.vms.calltransport.actions;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.calltransport.SystemCall;
import ru.branerix.beanviewer.swing.JScrollPopupMenu;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.police.entities.PoliceWarrantUI;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;

public class CallButton extends BeanViewerAction<ViewerContext> {

	@Override
	public boolean isNotEnableWithEmptySelection() {
		return true;
	}

	public void call(final Object object) {
		final JScrollPopupMenu menu = new JScrollPopupMenu();
		final List<String> numb = new ArrayList<String>();
		String num = "";
		// A TransportExt carries its own device, while TransportUI and PoliceWarrantUI hold only a
		// transport id, so their device is looked up through SystemCall.
		if (object instanceof TransportExt) {
			NavigationDevice d = ((TransportExt) object).getCurrentDevice();
			if (d != null) {
				// Null or empty numbers are skipped. phone is added before phone2, which sets the
				// order of the menu entries.
				if ((d.getPhone() != null) && (!"".equals(d.getPhone()))) numb.add(d.getPhone());
				if ((d.getPhone2() != null) && (!"".equals(d.getPhone2()))) numb.add(d.getPhone2());
			}
		} else if (object instanceof TransportUI) {
			NavigationDevice d = SystemCall.getCurrentDevice(((TransportUI) object).getId());
			if (d != null) {
				if ((d.getPhone() != null) && (!"".equals(d.getPhone()))) numb.add(d.getPhone());
				if ((d.getPhone2() != null) && (!"".equals(d.getPhone2()))) numb.add(d.getPhone2());
			}
		} else if (object instanceof PoliceWarrantUI) {
			NavigationDevice d = SystemCall.getCurrentDevice(((PoliceWarrantUI) object).getTransportId());
			if (d != null) {
				if ((d.getPhone() != null) && (!"".equals(d.getPhone()))) numb.add(d.getPhone());
				if ((d.getPhone2() != null) && (!"".equals(d.getPhone2()))) numb.add(d.getPhone2());
			}
		} else if (object instanceof User) {
			// A user's phone is added whenever it is not null.
			num = ((User) object).getPhone();
			if (num != null) {
				numb.add(num);
			}
		}

		// Unknown object types, a missing device, or a device with no numbers all end here in
		// SystemCall.call(object).
		if (numb.size() == 0) {
			SystemCall.call(object);
		} else if (numb.size() == 1) {
			SystemCall.call(object, numb.get(0));
		} else {
			// several numbers: let the user pick one from a popup menu
			for (final String n : numb) {
				// Each menu entry wraps its own action that captures n, so choosing it dials that
				// number for the same object.
				BeanViewerAction bva = new BeanViewerAction() {
					@Override
					public String getIcon() {
						return SystemCall.CallAction;
					}

					@Override
					public String getName() {
						return n;
					}

					@Override
					public void actionPerformed(Object message) {
						SystemCall.call(object, n);
					}
				};

				JMenuItem mi = new JMenuItem();
				// The global factory must be a SwingFactory. It turns the bean action into the
				// Swing Action used by the menu item.
				mi.setAction(((SwingFactory) InitializedVariable.factory).createAction(bva, null, null));
				((JPopupMenu) menu).add(mi);
			}
			((JPopupMenu) menu).pack();
			// The popup is anchored to the JButton rendered for this action in the viewer's
			// actions map. It opens at the button's right edge, 2 pixels down.
			JButton ret = (JButton) ((BigContentViewer) getContext().getPresentator().getViewer())
					.getActionsMap().get(CallButton.this);
			((JPopupMenu) menu).show(ret, ret.getWidth(), 2);
		}
	}

	@Override
	public void actionPerformed(Object message) {

		try {
			// Only a BigContentViewer supplies an edit instance, so with other viewers the action
			// does nothing. Any exception is printed, not thrown.
			if (getContext().getPresentator().getViewer() instanceof BigContentViewer) {
				BigContentViewer bg = (BigContentViewer) getContext().getPresentator().getViewer();
				Object object = bg.getEditInstance();
				call(object);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	@Override
	public String getIcon() {
		return SystemCall.CallAction;
	}

	@Override
	public String getHint() {
		return "Позвонить";
	}
}
