/*
 * Opens a geozone for editing in the given frame and adds a menu item that saves the zone's
 * changes. The static init prepares the frame, loads a ZoneDataSet for the zone and page into the
 * shared ds, and then adds an editing layer over it. The save item acts on that same ds.
 */
package ru.raltezo.vms.ui.josm.geozone;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import ru.raltezo.vms.ui.josm.JosmMainApp;
import ru.raltezo.vms.ui.josm.zone.JosmMain2;
import ru.raltezo.vms.ui.josm.zone.ZoneDataSet;
import ru.branerix.ws.objects.vms.ext.Geozone;

public class JosmMainGeoZone extends JosmMainApp {

	
	public JosmMainGeoZone(JFrame frame) {
		super(frame);
	}

	@Override
	protected void initMenu(JMenu sysmenu) {
        // Saving assumes ds is a ZoneDataSet.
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
	
	public static void init(JFrame m, Geozone w, String keyPage) {
		initCommon(m);
        main_josm = new JosmMain2(m);
        initFinal(m);
			try {
				ds = new ZoneDataSet(w, keyPage);
			} catch (SQLException e) {
				e.printStackTrace();
				// On a load failure ds is cleared and the method returns before any layer is
				// added.
				ds = null;
				return;
			}
        // Here ds has been built for this zone.
        initLayer("Редактирование зоны", w, ds, keyPage);
	}    
}
