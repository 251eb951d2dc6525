/*
 * Runs the map editor for one sown area. init does the shared setup, makes this class the active
 * main_josm and finishes setup. It then loads a ZoneDataSet into the shared ds and opens an
 * editing layer on it. The extra menu item saves through that data set.
 */
package ru.raltezo.vms.ui.sownarea;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import ru.raltezo.vms.ui.josm.JosmMainApp;
import ru.branerix.ws.objects.vms.entities.SownArea;

public class JosmMain2 extends JosmMainApp {

	public JosmMain2( JFrame mainFrame) {
		super(mainFrame);
	}

	protected void initMenu(JMenu sysmenu) {
		JMenuItem mi2 = new JMenuItem("Сохранить изменения посевной площади");
		mi2.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				((ZoneDataSet) ds).save();
			}
		});
		
		sysmenu.add(mi2);
		
		// The save item is added ahead of the base menu items.
		super.initMenu(sysmenu);
		
	}


	static public void init(JFrame mainFrame, SownArea data, String keyPage) {
		initCommon(mainFrame);

		main_josm = new JosmMain2(mainFrame);

		initFinal(mainFrame);

		try {
			ds = new ZoneDataSet(data, keyPage);
		} catch (SQLException e) {
			// On a database failure the error is printed, ds is cleared and no layer is opened.
			e.printStackTrace();
			ds = null;
			return;
		}

		initLayer("Редактирование посевной площади", data, ds, keyPage);
	}
}
