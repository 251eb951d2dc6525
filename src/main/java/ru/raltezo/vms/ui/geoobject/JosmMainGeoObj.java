/*
 * Opens the map editor for one geo object. init prepares the shared editor state, builds this
 * frame, loads the object's geometry into a ZoneDataSetForGeo, and adds it as an editing layer.
 * The Система menu gets an extra save item in initMenu, and the constructor renames that item to
 * say whether the object is areal or point.
 */
package ru.raltezo.vms.ui.geoobject;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import ru.raltezo.vms.ui.josm.JosmMainApp;
import ru.branerix.ws.objects.geo.entities.ext.GeoObjectExt;

public class JosmMainGeoObj extends JosmMainApp {
	static final String pmTitle = "Сохранить изменения географического объекта";

	private  int typeGeoObj;

	public int getTypeGeoObj() {return typeGeoObj;}

	public void setTypeGeoObj(int typeGeoObj) {
		this.typeGeoObj = typeGeoObj;
	}

	public JosmMainGeoObj(JFrame mainFrame, int typeGeoObj) {
		super(mainFrame);
		this.typeGeoObj = typeGeoObj;
		int i;
		// The loop has an empty body and only leaves i at the first menu whose text is Система.
		for(i=0;i<menu.getMenuCount()&&!menu.getMenu(i).getText().equals("Система");i++);
		JMenu sysmenu=menu.getMenu(i);

		// rename the save item according to the kind of geo object (area or point)
		if(sysmenu!=null) {
		// In the same way, this stops i at the first item titled pmTitle, the item initMenu adds.
		for (i = 0; i < sysmenu.getItemCount() && !sysmenu.getItem(i).getText().equals(pmTitle); i++)
			;
		String sm;
		// Type 1 selects the areal wording; every other type value selects the point wording.
		if(getTypeGeoObj()==1) sm=" площадного"; else sm=" точечного";
		sysmenu.getItem(i).setText("Сохранить изменения".concat(sm).concat(" географического объекта"));
		}
	}


	@Override
	protected void initMenu(JMenu sysmenu) {
		JMenuItem mi2=new JMenuItem(pmTitle);
		mi2.addActionListener(new ActionListener() {
			// ds is cast, so saving works only while ds holds the ZoneDataSetForGeo that init
			// assigns.
			@Override
			public void actionPerformed(ActionEvent e) {
				((ZoneDataSetForGeo)ds).save();
			}
		});

		sysmenu.add(mi2);
		super.initMenu(sysmenu);
	}



	public static void init(JFrame m, GeoObjectExt w, String keyPage) {
		initCommon(m);

		// Order matters: initCommon runs before the frame is built, and initFinal runs before the
		// data set and layer are created.
		main_josm = new JosmMainGeoObj(m, w.getType());
		initFinal(m);
		try {
			// If loading fails, the stack trace is printed and no editor layer is built.
			ds=new ZoneDataSetForGeo(w,keyPage);
		} catch (SQLException e) {
			e.printStackTrace();
			ds = null;
			return;
		}
		initLayer("Редактирование географического объекта",w,ds,keyPage);
	}
}
