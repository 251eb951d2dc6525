/*
 * Shows a primitive as a complex object with a button that opens an editor page for it. The button
 * calls editPrim, which opens a page for the current value if there is one. Otherwise it first
 * commits the parent panel, creates a new instance of the content class, sets it as the value and
 * opens a page for that. update simply replaces the value with the supplied data.
 */
package ru.raltezo.vms.ui.pointsui.uiprimitiveviewer;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.ComplexObjectViewer;
import ru.branerix.beanviewer.viewer.action.AbstractContext;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.ws.objects.draw.entities.PrimitiveUI;

public class PointViewer< T> extends ComplexObjectViewer< T> {

	public PointViewer(UIFactory< T> ui) {
		super(ui);
	}

	/**
	 * Each call builds a new action bound to the viewer context as it is at that moment.
	 */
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

	public void editPrim() {
		if (getValue() == null) {
			// The parent panel's pending edits are written to its object before the new primitive
			// is attached to it.
			getViewerContext().getParentContext().getPanel()
					.updateMainObject();
			try {
				// newInstance needs an accessible no-argument constructor; any failure, including
				// a content class that is not a PrimitiveUI, is printed and no page opens.
				PrimitiveUI ui = (PrimitiveUI) getContentClass().newInstance();
				if (ui != null){
					setValue(ui);
					getFactory().newPage(getContentClass(), ui.getClass(), ui,
							getViewerContext());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			// The page type comes from the value's runtime class, so a subclass instance is edited
			// with its own page.
			getFactory().newPage(getContentClass(), getValue().getClass(),
					getValue(), getViewerContext());
		}
	}
}
