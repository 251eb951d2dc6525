/*
 * Editor application for one road. init prepares the frame, installs a new JosmMain2 as the shared
 * main_josm instance, loads the way into a titled layer and finalises the frame, in that order.
 */
package ru.raltezo.cartography.roads;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import ru.raltezo.cartography.josm.GeometryDataSet;
import ru.raltezo.cartography.josm.JosmMainApp;
import ru.branerix.ws.objects.cartography.entities.Way;

public class JosmMain2 extends JosmMainApp {

	public JosmMain2(JFrame mainFrame, String keyPage) {
		super(mainFrame, keyPage);
	}

	@Override
	protected void initMenu(JMenu sysmenu, String keyPage) {
		JMenuItem mi2 = new JMenuItem("Сохранить изменения дороги");
		mi2.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				((GeometryDataSet) ds).save();

			}

		});
		// Added before the base class adds its items, so the road save entry comes ahead of them.
		sysmenu.add(mi2);
		super.initMenu(sysmenu, keyPage);
	}

	public static void init(JFrame m, Way w, String keyPage) {
		initCommon(m);
		main_josm = new JosmMain2(m, keyPage);
		initLayer(w, "Редактирование дороги", keyPage);
		initFinal(m);
	}

}
