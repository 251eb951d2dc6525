/*
 * Starts the zone editor window. init sets the static application instance and the dataset, then
 * builds the layer. The menu item added here saves that shared dataset.
 */
package ru.raltezo.vms.ui.josm.zone;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import ru.raltezo.vms.ui.josm.JosmMainApp;
import ru.branerix.ws.objects.vms.entities.WatchArea;

public class JosmMain2 extends JosmMainApp {
	public JosmMain2(JFrame mainFrame) {
		super(mainFrame);
	}
	
	@Override
	protected void initMenu(JMenu sysmenu) {
		// Added to the menu before super.initMenu runs, so it comes ahead of the inherited items.
		JMenuItem mi2 = new JMenuItem("Сохранить изменения зоны");
		mi2.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				((ZoneDataSet)ds).save();
			}
		});
		sysmenu.add(mi2);

		super.initMenu(sysmenu);
	}
	
	/**
	 * The order matters: common setup, then the instance, then the final setup. Only after that is
	 * the dataset built, and the layer is built last with the same key page.
	 */
	public static void init(JFrame m, WatchArea w, String keyPage) {
		initCommon(m);
		main_josm = new JosmMain2(m);
		initFinal(m);
		try {
			// If the dataset cannot be built, the exception is printed and the layer
			// is not initialized.
			ds = new ZoneDataSet(w, keyPage);
		} catch (SQLException e) {
			e.printStackTrace();
			ds = null;
			return;
		}
		initLayer("Редактирование зоны", w, ds, keyPage);
	}	
}
