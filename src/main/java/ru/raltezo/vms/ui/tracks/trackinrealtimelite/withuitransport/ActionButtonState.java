/*
 * Renders a state as an icon button: setValue takes the state as an icon string, sets it on a
 * shared do-nothing action, and gives that action to the parent button.
 */
package ru.raltezo.vms.ui.tracks.trackinrealtimelite.withuitransport;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;

public class ActionButtonState<T> extends ActionButton<T> {

	public ActionButtonState(UIFactory<T> factory) {
		super(factory);
	}

	/**
	 * Static, so every instance shares this action and its icon; the latest setValue call decides
	 * the icon that all of them see.
	 */
	static BeanViewerAction bva=new BeanViewerAction() {
		@Override
		public void actionPerformed(Object o) {
			
		}
	};


	@Override
	public void setValue(Object state) {
		bva.setIcon((String) state);
		super.setValue(bva);
	}
}
