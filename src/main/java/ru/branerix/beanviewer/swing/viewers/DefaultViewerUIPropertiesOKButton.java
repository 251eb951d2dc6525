/*
 * The form's OK action: it hands the edited bean to the field viewer of the parent form and saves
 * it as XML.
 */
package ru.branerix.beanviewer.swing.viewers;

import javax.xml.bind.JAXBException;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.PropertyManager;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

/**
 * OK of a viewer's properties form: the edited properties go to the viewer that opened the form
 * (not to its value) and are saved under the viewer's key.
 */
public class DefaultViewerUIPropertiesOKButton extends PanelContext.OKButton {

	@Override
	public void update(Object object) {
		// Walks from this form's context to the context that opened it, and from there to the
		// presentator's field viewer.
		FieldViewer<?> viewer = getContext().getParentContext().getPresentator().getViewer();
		// The viewer takes the new properties before saving, so they take effect even if saving
		// fails or no saver is set.
		viewer.setUIProperties(object);
		if (PropertyManager.getSaver() != null) {
			try {
				// The key identifies which viewer the saved XML belongs to. A JAXB failure is
				// printed and the save is skipped.
				PropertyManager.getSaver().save(viewer.getKey(), PropertyManager.propertiesToXML(object));
			} catch (JAXBException e) {
				e.printStackTrace();
			}
		}
	}
}
