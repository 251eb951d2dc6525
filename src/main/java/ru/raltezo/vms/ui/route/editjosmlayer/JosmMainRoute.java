/*
 * Extends JosmMainApp with a JOSM menu for editing map data near a route, and sets up the route's
 * layers. init must run first. It builds the common application, creates this class as main_josm,
 * creates the data sets and adds four layers. The menu actions use the static dsData created
 * there. The menu loads data for an area picked in a GetData dialog, preset to the current JOSM
 * view. It can also save dsData, select objects tagged must_accept=yes on the edit layer, and
 * accept the selection.
 */
package ru.raltezo.vms.ui.route.editjosmlayer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.jxmapviewer.viewer.GeoPosition;
import org.openstreetmap.josm.Main;
import org.openstreetmap.josm.data.Bounds;
import org.openstreetmap.josm.data.osm.Node;
import org.openstreetmap.josm.data.osm.OsmPrimitive;
import org.openstreetmap.josm.data.osm.Way;
import org.openstreetmap.josm.gui.ExtendedDialog;
import org.openstreetmap.josm.gui.MapView;
import org.openstreetmap.josm.gui.layer.Layer;
import org.openstreetmap.josm.gui.layer.OsmDataLayer;
import org.openstreetmap.josm.tools.I18n;

import ru.raltezo.vms.ui.josm.JosmMainApp;
import ru.raltezo.vms.ui.josm.WMSLayer;
import ru.raltezo.vms.ui.route.routeinjosm.RouteDataSet;
import ru.branerix.ws.objects.vms.entities.Route;

public class JosmMainRoute   extends JosmMainApp {

	public JosmMainRoute(JFrame mainFrame) {
		super(mainFrame);
	}
	
	@Override
	protected void initMenu(JMenu sysmenu) {
		JMenuItem mi2 = new JMenuItem("Получить данные для редактирования");
		mi2.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				GetData dlg=new GetData();
				// With a JOSM map open, the dialog is preset to the visible view. Bottom-left
				// pixel (0, height) and top-right (width, 0) become lat/lon, so gp1 is the
				// top-left corner (max lat, min lon) and gp2 the bottom-right.
				if(Main.map!=null)
				{
					MapView mv = Main.map.mapView;
					Bounds currentBounds = new Bounds(
							mv.getLatLon(0, mv.getHeight()),
							mv.getLatLon(mv.getWidth(), 0)
							);
					dlg.setPoints(new GeoPosition(currentBounds.getMax().lat(),currentBounds.getMin().lon())
							, new GeoPosition(currentBounds.getMin().lat(),currentBounds.getMax().lon()) );
				}
				ExtendedDialog d = new ExtendedDialog(parent, "Данные",
						new String[] {
						I18n.tr("Apply", ""), I18n.tr("Cancel", "")	});
				d.setContent(dlg);
				d.showDialog();
				int answer = d.getValue();
				// Value 1 is the first button, Apply; data loads only when both corners are set.
				if(answer==1){
					if(dlg.getPoint1()!=null&&dlg.getPoint2()!=null
					)
					{
						try {
							System.out.println(dlg.getPoint1());
							System.out.println(dlg.getPoint2());
							dsData.load(dlg.getPoint1(), dlg.getPoint2(),false);
						} catch (Exception e1) {
							e1.printStackTrace();
						}
					}
				}
			}
		});
		sysmenu.add(mi2);
		mi2 = new JMenuItem("Сохранить данные на сервер");
		mi2.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				dsData.save();
			}
		});
		sysmenu.add(mi2);
		mi2 = new JMenuItem("Выбрать все неутвержденные объекты на слое");
		mi2.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				OsmDataLayer layer = Main.map.mapView.getEditLayer();
				if (layer == null) {
					return;
				}
				// Collects every way, and every node not used as a way's first node, whose
				// must_accept tag is "yes". The result replaces the current selection.
				Collection<OsmPrimitive> sel = new HashSet<OsmPrimitive>(400);
				// first nodes of selected ways are not selected separately
				List<Node> l=new ArrayList<Node>();
				for(Way w:layer.data.getWays())
					if("yes".equals(w.get("must_accept")))
					{
						sel.add(w);l.add(w.getNode(0));
					}
				for(Node w:layer.data.getNodes())
					if("yes".equals(w.get("must_accept"))&&!l.contains(w))
					sel.add(w);
				Main.main.getCurrentDataSet().setSelected(sel);
			}
		});
		sysmenu.add(mi2);
		mi2 = new JMenuItem("Утвердить выбранное");
		mi2.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				dsData.accept();
			}
		});
		sysmenu.add(mi2);
		super.initMenu(sysmenu);
	}
	/**
	 * Shared by the menu actions; null until init has run.
	 */
	static DataSet dsData;
	public static void init(JFrame m,Route r,String keyPage)
	{
		JosmMainApp.initCommon(m);
		main_josm = new JosmMainRoute(m);
		JosmMainApp.initFinal(m);
		NDDataDataSet dsndd = null;
		RouteDataSet2 ds2 = null;
		// A SQLException is only printed. Data sets not yet created stay null and are passed as
		// null to the layer setup below.
		try {
			ds = new RouteDataSet(r,keyPage);
			// Builds a one-day window from midnight of a fixed day to the next midnight for the
			// navigation data set.
			Calendar c=Calendar.getInstance();
			c.set(2017, 5, 1, 0, 0, 0);
			Date t=c.getTime();
			c.add(Calendar.DATE, 1);
			dsndd = new NDDataDataSet(126738L,t,c.getTime(),keyPage);
			// The corrected-route data set is keyed by the route name plus "_user".
			ds2 = new RouteDataSet2(r.getName()+"_user",keyPage);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		dsData=new DataSet();
		JosmMainApp.initLayer("Построенный маршрут",r, ds,keyPage);
		JosmMainApp.initLayer("Навигационные данные",r, dsndd,keyPage);
		initLayer2("Исправленный маршрут", r, ds2,keyPage);
		initLayer2("Данные карты", r, dsData,keyPage);
	}
	// replaces an existing layer with the same name
	public static void initLayer2(String name,Object o,org.openstreetmap.josm.data.osm.DataSet ds,String keyPage)
	{
		// Only the last layer found with the given name is removed. The new OsmDataLayer is added
		// whether or not one was found.
		Layer current=null;
		if(main_josm!=null&&main_josm.map!=null&&main_josm.map.mapView!=null&&main_josm.map.mapView.getAllLayers()!=null)
			for(Layer l:main_josm.map.mapView.getAllLayers())
			{
				if(l.getName().equals(name))current=l;
				if(l instanceof WMSLayer)
				{
				}
			}
		if(current!=null)main_josm.removeLayer(current);
		main_josm.addLayer(new OsmDataLayer(ds, name, null));

	}
}
