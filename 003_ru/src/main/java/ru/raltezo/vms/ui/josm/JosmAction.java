package ru.raltezo.vms.ui.josm;

import javax.swing.JFrame;

import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;

public class JosmAction extends BeanViewerAction<PanelContext> {

	/**
	 * One frame is shared by every instance of this action, so each run reuses the same window.
	 */
	private static JFrame frame = new JFrame("Редактор (JOSM)");

	@Override
	public void actionPerformed(Object message) {
		JosmMainApp.init(frame);
	}
}
