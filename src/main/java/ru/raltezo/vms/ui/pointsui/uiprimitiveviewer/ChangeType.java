/*
 * Runs when a field on a LayerUI panel changes. Outside initialization, it commits the changed
 * field to the panel and clears the layer's primitive. It then redraws both the changed field and
 * the "primitive" field, so the panel shows the reset.
 */
package ru.raltezo.vms.ui.pointsui.uiprimitiveviewer;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.draw.entities.LayerUI;

public class ChangeType extends ActionCalculatedObject {
	@Override
	public void actionPerformed(Object paramObject) {
		// While the panel is still filling its fields, the action does nothing, so loading a layer
		// does not wipe its primitive.
		if (!initializing) {
			FieldPresentation pres = ((ViewerContext) getContext())
					.getPresentator();
			((PanelContext) ((ViewerContext) getContext()).getParentContext()).getPanel()
					.updateField(pres);
			LayerUI obj = (LayerUI) ((PanelContext) ((ViewerContext) getContext())
					.getParentContext()).getObject();
			// The new field value is stored before the primitive is dropped.
			obj.setPrimitive(null);
			((PanelContext) ((ViewerContext) getContext()).getParentContext()).getPanel()
					.updateUIForPresentatorName(pres.getProperty());
			((PanelContext) ((ViewerContext) getContext()).getParentContext()).getPanel()
					.updateUIForPresentatorName("primitive");
		}

	}
}
