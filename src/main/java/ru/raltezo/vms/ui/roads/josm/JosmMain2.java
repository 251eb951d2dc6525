/*
 * Sets up a JOSM editing session for one road. init builds the shared editor state in a fixed
 * order, loads the road's geometry into a ZoneDataSet held in the shared ds field, and opens it as
 * a layer. The extra menu item calls save on that data set.
 */
package ru.raltezo.vms.ui.roads.josm;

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
	JMenuItem mi2=new JMenuItem("Сохранить изменения дороги");
	// The cast assumes ds holds a ZoneDataSet, which init assigns.
	mi2.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent e) {
					((ZoneDataSet) ds).save();
				}
			});
	sysmenu.add(mi2);
	super.initMenu(sysmenu);
	
	}
	/**
	 * The common setup runs before the instance is created, and initFinal runs after it. If
	 * loading the road throws, ds is set to null and no layer is opened.
	 */
	public static void init(JFrame mainFrame, RoadWA road, String keyPage) {
		initCommon(mainFrame);
		main_josm=new JosmMain2(mainFrame);
		initFinal(mainFrame);
		 try {
			ds=new ZoneDataSet(road, keyPage);
		} catch (SQLException e) {
			e.printStackTrace();
			ds = null;
			return;
		}
		 initLayer("Редактирование дороги",road,  ds, keyPage);
	}
	
}
