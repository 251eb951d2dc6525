/*
 * OK action for the style editor that writes the edited style to the server and refreshes the
 * screen it was opened from. It first pulls the panel's field values into the StyleExt and copies
 * the editable rule list back into the rules array that the save sends. It then saves through
 * StyleWSProxy and redraws the panel two contexts up before closing.
 */
package ru.raltezo.cartography.mapnik.style;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.cartography.StyleWSProxy;
import ru.branerix.ws.objects.cartography.entities.Rule;
import ru.branerix.ws.objects.cartography.entities.Style;
import ru.branerix.ws.objects.cartography.entities.ext.StyleExt;

public class OkStyleWithSave extends OkWithSave {

	@Override
	public void actionPerformed(Object message) {
		// Must run first, or values still sitting in the form would not reach the object read on
		// the next line.
		getContext().getPanel().updateMainObject();
		StyleExt obj = (StyleExt) (getContext().getPanel()).getObject();
		// Only a non-empty rule list is copied; with a null or empty list the rules array keeps
		// whatever it already held.
		if (obj != null && obj.getRuleList() != null && obj.getRuleList().size() > 0) {
			Rule[] rules = new Rule[obj.getRuleList().size()];
			for (int i = 0; i < obj.getRuleList().size(); i++) {
				rules[i] = obj.getRuleList().get(i);
			}
			obj.setRules(rules);
		}
		StyleWSProxy proxy = (StyleWSProxy) CurrentProxyFactory.getProxy(Style.class);
		obj = (StyleExt) (proxy._universalSave(InitializedVariable.context, obj));
		getContext()
				.getParentContext().getParentContext().getPanel().updateMainObject();
		getContext()
				.getParentContext().getParentContext().getPanel().updateUI();
		close();
	}

}
