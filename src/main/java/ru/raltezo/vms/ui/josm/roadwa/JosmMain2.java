/*
 * Opens a JOSM editor window for one road, with a menu item that saves the road's edited geometry.
 */
package ru.raltezo.vms.ui.josm.roadwa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import ru.raltezo.vms.ui.josm.JosmMainApp;
import ru.branerix.ws.objects.vms.entities.RoadWA;

public class JosmMain2 extends JosmMainApp {

	public JosmMain2(JFrame mainFrame) {
		super(mainFrame);
	}

	@Override
	protected void initMenu(JMenu sysmenu) {

		// The save item calls save on the shared data set, which init sets to a ZoneDataSet.
		JMenuItem mi2 = new JMenuItem("Сохранить изменения дороги");
		mi2.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent event) {
				((ZoneDataSet) ds).save();
			}
		});
		sysmenu.add(mi2);
		super.initMenu(sysmenu);
	}

	public static void init(JFrame m, RoadWA w, String keyPage) {
		// Init order: common setup, the main application, final setup, then the data set and,
		// last, the editing layer.
		initCommon(m);
		
		main_josm = new JosmMain2(m);

		initFinal(m);
		try {
			ds = new ZoneDataSet(w, keyPage);
		} catch (SQLException e) {
			// If the data set fails, the error is printed and no layer is opened.
			e.printStackTrace();
			ds = null;
			return;
		}

		initLayer("Редактирование дороги", w, ds, keyPage);
	}
}
