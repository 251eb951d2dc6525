/*
 * Subclass of JosmMainApp that adds a menu item to save the object through the TrafficDataSet held
 * in ds. init runs setup in a fixed order: initCommon, creating this instance as main_josm,
 * initFinal, building a TrafficDataSet for the object and key page, then opening a layer on it.
 */
package ru.raltezo.vms.ui.roads.roadspoint.roadobject;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import ru.raltezo.vms.ui.josm.JosmMainApp;

public class JosmMain2  extends JosmMainApp 
{

	public JosmMain2(JFrame mainFrame) 
	{
		super(mainFrame);
		
	}

	protected void 	initMenu(JMenu sysmenu)
	{
		// The save item casts ds to TrafficDataSet, which init assigns.
		JMenuItem mi2 = new JMenuItem("Сохранить изменения объекта");
		mi2.addActionListener(new ActionListener () {
				public void actionPerformed( ActionEvent e )
				{
					((TrafficDataSet)ds).save();
					
				}
			}
		);
		sysmenu.add( mi2 );

		// The superclass call comes last, so this item is placed before the inherited menu items.
		super.initMenu(sysmenu);
	}
	
	public static void init(JFrame m, Object w, String keyPage)
	{
		initCommon(m);
		main_josm = new JosmMain2(m);
		initFinal(m);
		try {
			// On SQLException ds is cleared and no layer is opened.
			ds = new TrafficDataSet(w, keyPage);
		} catch (SQLException e) {
			e.printStackTrace();
			ds = null;
			return;
		}
		initLayer("Редактирование объекта", w,  ds, keyPage);
		
	}		


}
