/*
 * Opens a layer's primitive for editing on its own page. getActionForButton wraps editPrim in an
 * action tied to this viewer's context. editPrim either opens the current value or, when there is
 * none, creates a primitive matching the parent layer's type, stores it as this viewer's value and
 * opens that. update only replaces the shown value.
 */
package ru.raltezo.vms.ui.pointsui.uiprimitiveviewer;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.ComplexObjectViewer;
import ru.branerix.beanviewer.viewer.action.AbstractContext;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.ws.objects.draw.entities.AbstractLineUI;
import ru.branerix.ws.objects.draw.entities.AbstractPointUI;
import ru.branerix.ws.objects.draw.entities.TrackUI;
import ru.branerix.ws.objects.draw.entities.ext.LayerUIExt;

public class PrimitiveViewer< T> extends ComplexObjectViewer< T> {

	public PrimitiveViewer(UIFactory< T> ui) {
		super(ui);
	}

	public BeanViewerAction<ViewerContext> getActionForButton() {
		BeanViewerAction<ViewerContext> bva = new BeanViewerAction<ViewerContext>() {

			@Override
			public void actionPerformed(Object paramObject) {
				editPrim();
			}
		};
		bva.setContext(getViewerContext());
		return bva;
	}

	public void update(Object data, ActionID ai) {
		setValue(data);
	}

	/**
	 * With no primitive yet, the kind to create depends on the layer type: info point gets a
	 * point, info region a line, track a track.
	 */
	public void editPrim() {
		if (getValue() == null) {
			// The parent panel is written to its object first, so the layer type read next matches
			// what the form shows.
			getViewerContext().getParentContext().getPanel()
					.updateMainObject();
			// The parent context's object must be a LayerUIExt, or this cast throws.
			LayerUIExt ui = (LayerUIExt) getViewerContext()
					.getParentContext().getObject();
			Object obj = null;
			if (ui.getType() == LayerUIExt.InfoPoint) {
				obj = new AbstractPointUI();
			}
			if (ui.getType() == LayerUIExt.InfoRegion) {
				obj = new AbstractLineUI();
			}
			if (ui.getType() == LayerUIExt.Track) {
				obj = new TrackUI();
			}

			// A layer type outside the three above leaves obj null, so only a warning is shown and
			// nothing is created.
			if (obj != null) {
				setValue(obj);
				getFactory().newPage(getContentClass(), obj.getClass(), obj,
						getViewerContext());
			} else {
				getFactory()
						.runMessageEx(
								new WarningMessage(
										"Введите сначала тип примитива"),
								new BeanViewerAction[] { new MessageOKButton() });
			}

		} else {
			// The page is built for the value's runtime class, so a TrackUI opens as a TrackUI.
			getFactory().newPage(getContentClass(), getValue().getClass(),
					getValue(), getViewerContext());
		}
	}
}
