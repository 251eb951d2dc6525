/*
 * Flag action that shows or hides the named fields of the parent panel according to the flag's own
 * Boolean value. Subclasses differ only in the field names they pass.
 */
package ru.raltezo.vms.ui.police.operationalinformation.uivisible;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.action.PanelContext;

/**
 * The "Подразделения" flag shows or hides the trees of subdivisions and groups; the other flags
 * extend it with their own fields.
 */
public class ChangeTr extends ActionCalculatedObject {

	final String[] fields;

	public ChangeTr() {
		this("node", "node2");
	}

	protected ChangeTr(String... fields) {
		this.fields = fields;
	}

	@Override
	public void actionPerformed(Object message) {
		// Skipped while the flag is being initialised, so filling the form does not change
		// visibility.
		if (initializing) {
			return;
		}
		UISetter<?> panel = getContext().getParentContext().getPanel();
		// Copies the panel's edits into its object before any field is shown or hidden.
		panel.updateMainObject();
		// Only Boolean.TRUE shows the fields; false or null hides them.
		setVisible(panel, fields, Boolean.TRUE.equals(getContext().getPresentator().getViewer().getValue()));
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	static void setVisible(UISetter<?> panel, String[] fields, boolean visible) {
		for (String f : fields) {
			// Names with no presentator on this panel are skipped.
			if (panel.getPresentatorForName(f) != null) {
				((BeanPanel) panel).setVisibleToField(panel.getPresentatorForName(f), visible);
			}
		}
	}
}
