/*
 * Opens the JOSM editor window each time the menu action fires, always reusing one frame shared by
 * all instances.
 */
package ru.raltezo.vms.ui.josm;

import javax.swing.JFrame;

import ru.raltezo.common.ui.menu.BeanViewerActionMenu;

public class JosmAction extends BeanViewerActionMenu {

	private static JFrame frame = new JFrame("Редактор (JOSM)");

	@Override
	public void actionPerformed(Object message) {
		JosmMainApp.init(frame);
	}
}
