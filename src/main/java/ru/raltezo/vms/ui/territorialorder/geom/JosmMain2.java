/*
 * Sets up a JOSM editing session for one object and adds a menu item that saves its edited
 * geometry. The static init runs the shared setup, builds an ObjectDataSet from the object, and
 * creates the editing layer only when loading succeeds. The save item later casts ds to
 * ObjectDataSet, so it depends on init having assigned that dataset.
 */
package ru.raltezo.vms.ui.territorialorder.geom;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import ru.raltezo.vms.ui.josm.JosmMainApp;

public class JosmMain2 extends JosmMainApp {
	public JosmMain2(JFrame mainFrame) {
		super(mainFrame);
	}

	/**
	 * The save item is added to the menu before the inherited initMenu runs.
	 */
	protected void initMenu(JMenu sysmenu) {
		JMenuItem saveItem = new JMenuItem("Сохранить изменения объекта");
		saveItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				((ObjectDataSet)ds).save();
			}
		});
		sysmenu.add(saveItem);
		super.initMenu(sysmenu);
	}

	
	public static void init(JFrame mainFrame, 
			Object object, 
			String keyPage) 
	{
		// The instance is created between the common and final setup steps, and the dataset and
		// layer are built only after both have run.
		initCommon(mainFrame);
		main_josm = new JosmMain2(mainFrame);
		initFinal(mainFrame);
		try {
			// If loading fails, ds is cleared and no layer is created.
			ds = new ObjectDataSet(object, keyPage);
		} catch (SQLException e) {
			e.printStackTrace();
			ds = null;
			return;
		}
		initLayer(		"Редактирование объекта"	, 
						object							, 
						ds										, 
						keyPage								);
	}
}
