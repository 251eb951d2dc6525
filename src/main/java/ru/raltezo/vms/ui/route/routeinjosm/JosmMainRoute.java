/*
 * Adapts the JOSM editor application to routes. It adds a menu item that saves the edited route,
 * and it provides a static entry point that builds the editor, loads the route's data set and
 * opens an editing layer for it.
 */
package ru.raltezo.vms.ui.route.routeinjosm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import ru.raltezo.vms.ui.josm.JosmMainApp;
import ru.branerix.ws.objects.vms.entities.Route;

public class JosmMainRoute extends JosmMainApp {

	public JosmMainRoute(JFrame mainFrame) {
		super(mainFrame);
	}
	@Override
	protected void initMenu(JMenu sysmenu) {
		// The item is added before super.initMenu runs, so it sits above the inherited items.
		JMenuItem menuItem = new JMenuItem("Сохранить изменения маршрута");
		 
		// The handler casts the shared ds to RouteDataSet, which init below assigns, so that data
		// set must be in place when the item is clicked.
		menuItem.addActionListener(new ActionListener() {
	        
			@Override
			public void actionPerformed(ActionEvent e){
	        	
	        	((RouteDataSet)ds).save();
	        	
	        }
	        
	    });
		
		sysmenu.add(menuItem);
		super.initMenu(sysmenu);
	}
	
	 

	
	
	
	public static void init( final JFrame m, Route r, String keyPage) {
		 
		initCommon(m);
        
        // The new instance is stored in the shared main_josm between initCommon and initFinal,
        // before any route data is loaded.
        main_josm = new JosmMainRoute(m);
         
		initFinal(m);
        
        try {
			// If loading fails the exception is printed, ds is cleared and no layer is opened.
			ds = new RouteDataSet(r, keyPage);
		} catch (SQLException e) {
			e.printStackTrace();
			ds = null;
			return;
		}
        
        initLayer("Редактирование маршрута", 
        		r,
        		ds,
        		keyPage);
         
	}
 
	
}
