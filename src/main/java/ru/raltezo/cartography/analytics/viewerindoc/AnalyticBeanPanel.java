/*
 * Carries the PanelContext under which nested analytic viewers are created and merges their
 * validity flags into one value reported upward; every other override is empty or returns null.
 */
package ru.raltezo.cartography.analytics.viewerindoc;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class AnalyticBeanPanel<T> extends UISetter<T> {

	/**
	 * Assigned through setPc by AnalyticInDocViewer before nested viewers are attached;
	 * showValidate needs it non-null.
	 */
	private PanelContext pc;

	public PanelContext getPc() {
		return pc;
	}

	public void setPc(PanelContext pc) {
		this.pc = pc;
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
	public void updateMainObject() {

	}

	public Optional<FieldPresentation<T>> getPresentator(String name) {
		return null;
	}

	@Override
	public List<?> getSelectedItems() {
		return null;
	}

	public void setField(String field, Object value) {

	}

	@Override
	public void setObject(Object object) {

	}

	public void setTitle(String title) {

	}

	@Override
	public void updateField(FieldPresentation<T> fp) {

	}

	@Override
	public void updateUI() {

	}

	@Override
	public void updateUIForPresentatorName(String name) {

	}

	@Override
	public FieldPresentation<T> getPresentatorForName(String name) {
		return null;
	}

	// Combines the validity of all nested viewers and reports it to the enclosing panel
	protected void showValidate() {
		boolean f = true;
		// validities comes from UISetter; the flags are ANDed, so one false makes the result false
		// and an empty map leaves it true.
		List<ViewerContext> l = new ArrayList<ViewerContext>(validities.keySet());
		for (int i = 0; i < l.size(); i++) {
			f &= validities.get(l.get(i));
		}
		// Reports to the panel of the context two levels up, naming the parent context as the
		// source.
		pc.getParentContext().getParentContext().getPanel().setValidity(f,
				pc.getParentContext(), null);
	}

	public void restoreOldValues() {

	}

	public void storeOldValues() {

	}

}
