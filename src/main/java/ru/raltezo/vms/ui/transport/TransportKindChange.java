/*
 * Reacts to a change of a transport's kind by reopening the transport editor under the new kind's
 * key view. It commits the edited field and main object, then stops if the new kind has no key
 * view or the same one as before. Otherwise it goes back one page, opens a new TransportExt page
 * for the same object, focuses "regNum" and sets the tabs through TransportList.
 */
package ru.raltezo.vms.ui.transport;

import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;

public class TransportKindChange extends ActionCalculatedObject {
	
	@Override
	public void actionPerformed(Object message) {
		if (!initializing) {
			FieldPresentation fp = getContext().getPresentator();
			TransportExt t = (TransportExt)getContext().getParentContext().getPanel().getObject();
			// Read before the panel is updated, so the comparison below sees the key view from
			// before this change; a null kind leaves it empty.
			String keyViewOld = "";
			if (t.getTransportKind() != null) {
				keyViewOld = t.getTransportKind().getKeyView();
			}
			getContext().getParentContext().getPanel().updateField(fp);
			getContext().getParentContext().getPanel().updateMainObject();
			if ((t.getTransportKind() == null) || (t.getTransportKind().getKeyView() == null)) return;
			String keyViewNew = t.getTransportKind().getKeyView();
			if (keyViewNew.equals(keyViewOld)) return;
			
			ViewerContext vc = getContext().getParentContext().getParentContext();
			InitializedVariable.getFactory(getContext().getKeyPage()).backward(getContext().getKeyPage()); //Возврат назад
			try
			{
				// If opening under the new key view throws NullPointerException, the code steps
				// back again and reopens the page under the old key view.
				InitializedVariable.getFactory(getContext().getKeyPage()).newPage(TransportExt.class, TransportExt.class, t, vc, keyViewNew);
			}catch (NullPointerException n){
				InitializedVariable.getFactory(getContext().getKeyPage()).backward(getContext().getKeyPage()); //Возврат назад
				InitializedVariable.getFactory(getContext().getKeyPage()).newPage(TransportExt.class, TransportExt.class, t, vc, keyViewOld);
			}
			UISetter panel = InitializedVariable.factory.getCurrentPanel(getContext().getKeyPage());
			try {
				panel.getLayout().setFocusOnComponent(panel.getPresentatorForName("regNum"));
			} catch (Exception e) {}
			TransportList.setTabsVisible(panel);
		}
	}
}
