/*
 * Keeps a PanelContext and uses it only to pass the combined validity of its fields up to an
 * enclosing panel. The remaining UISetter methods do nothing or return null, so this class acts
 * solely as a validity relay. setPc must be called before showValidate runs.
 */
package ru.raltezo.common.ui.pluginsend2form;

import java.util.List;
import java.util.Optional;

import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class PluginBeanPanel<T> extends UISetter<T> {

	private ru.branerix.beanviewer.viewer.action.PanelContext pc;

	public ru.branerix.beanviewer.viewer.action.PanelContext getPc() {
		return pc;
	}

	public void setPc(ru.branerix.beanviewer.viewer.action.PanelContext pc) {
		this.pc = pc;
	}

	/**
	 * All entries in validities are ANDed, stopping at the first false, and an empty map gives
	 * true. The result goes to the panel two contexts up, together with the parent context.
	 */
	protected void showValidate() {
		boolean f = true;
		for (ViewerContext vc : validities.keySet()) {
			f &= validities.get(vc).booleanValue();
			if (!f) {
				break;
			}
		}
		pc.getParentContext().getParentContext()
		.getPanel().setValidity(f, pc.getParentContext(), null);
	}

	public void destroy() {

	}

	public Class<?> getContentClass() {
		return null;
	}

	@Override
	public Object getObject() {
		return null;
	}

	@Override
	public Optional<FieldPresentation<T>> getPresentator(String name) {
		return null;
	}

	@Override
	public FieldPresentation<T> getPresentatorForName(String name) {
		return null;
	}

	@Override
	public List<?> getSelectedItems() {
		return null;
	}

	public void setField(String prefix, Object rezObj) {

	}

	@Override
	public void setObject(Object mainObject) {

	}

	public void setTitle(String title) {

	}

	@Override
	public void updateField(FieldPresentation<T> pres) {

	}

	@Override
	public void updateMainObject() {

	}

	@Override
	public void updateUI() {

	}

	@Override
	public void updateUIForPresentatorName(String name) {

	}

	public void restoreOldValues() {

	}

	public void storeOldValues() {

	}

}
