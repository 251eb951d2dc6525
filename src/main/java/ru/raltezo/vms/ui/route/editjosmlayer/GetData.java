/*
 * A Swing panel around a JXMapKit map on which the user marks a rectangular area with two
 * Ctrl+clicks. The two corners are kept in gp1 and gp2 and drawn by a RectanglePainter overlay. At
 * construction the map centre and zoom are read from SysProperties (map.lat, map.lon, map.zoom,
 * with fixed fallbacks). They are written back by saveProrerties when the mouse leaves the map,
 * after each Ctrl+click and when the JVM shuts down. setPoints lets a caller preset both corners
 * and centres the map between them. A link label at the bottom opens a web page in the desktop
 * browser and shows its address in a status label while hovered.
 */
package ru.raltezo.vms.ui.route.editjosmlayer;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.net.URI;
import java.util.Properties;

import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

import org.jxmapviewer.JXMapKit;
import org.jxmapviewer.viewer.AbstractTileFactory;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.josm.JosmMainApp;
import ru.raltezo.vms.ui.mapviewer.cache.TileCacheFile;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.RectanglePainter;
import ru.raltezo.vms.ui.mapviewer.ui.DefaultProvider;
import ru.raltezo.vms.ui.mapviewer.ui.ProviderInfo;
import ru.branerix.common.SysProperties;

public class GetData extends JPanel{
	private static final long serialVersionUID = 4857862093588052777L;
	/**
	 * Fallback centre that initMap uses when map.lat or map.lon is absent from SysProperties.
	 */
	private static double latc=57.6224702,lonc=39.8869553;
	/**
	 * Last centre and zoom, filled by initMap, setPoints, saveProrerties and the shutdown hook.
	 */
	public Double lat=null,lon=null;
	public int zoom;
	JPanel main;
	/**
	 * Selection corners; gp2 is null while only the first corner has been clicked.
	 */
	GeoPosition gp1=null,gp2=null;
	public  GeoPosition getPoint1()
	{
		return gp1;
	}
	public  GeoPosition getPoint2()
	{
		return gp2;
	}
	public void setPoints(GeoPosition gp1,GeoPosition gp2)
	{
		this.gp1=gp1;this.gp2=gp2;
		if(rectanglePainter!=null)
		{
			rectanglePainter.setPoint1(gp1);
			rectanglePainter.setPoint2(gp2);
		}
		// The centre is the mean of the corners, e.g. corners (60, 30) and (58, 34) give (59, 32);
		// both corners must be non-null or this throws.
		this.lat = (gp1.getLatitude()+gp2.getLatitude())/2;
		this.lon = (gp1.getLongitude()+gp2.getLongitude())/2;
		map.getMainMap().setCenterPosition(new GeoPosition(lat, lon));
		map.repaint();
	}
	/**
	 * Ctrl+click state: 0 means the next click sets the first corner, 1 means it sets the second.
	 */
	private int state=0;
	private synchronized int getState()
	{
		return state;
	}
	private synchronized void setState(int state)
	{
		this.state=state;
	}
	public JXMapKit map=new JXMapKit();

	private AbstractTileFactory tf;

	/**
	 * Writes the three keys in Properties format; lat, lon and zoom must be non-null because
	 * toString is called on them, and any write failure is only printed.
	 */
	public void saveToFile(File f,Double lat,Double lon,Integer zoom)
	{
		Properties p=new Properties();
		p.setProperty("map.lat", lat.toString());
		p.setProperty("map.lon", lon.toString());
		p.setProperty("map.zoom", zoom.toString());
		try {
			p.store(new FileOutputStream(f), "cartography");
		} catch (Exception e) {
			e.printStackTrace();
		};
	}
	/**
	 * Takes the current centre and zoom into the fields, then picks the target. If the
	 * common.props.folder path (default "config") is a directory, every file ending in "_map.prop"
	 * there is overwritten, or config_map.prop is created when none exists. Otherwise the path
	 * itself is written as the file.
	 */
	public void saveProrerties()
	{
		lat=map.getMainMap().getCenterPosition().getLatitude();
		lon=map.getMainMap().getCenterPosition().getLongitude();
		zoom=map.getMainMap().getZoom();

		String folder=System.getProperty("common.props.folder","config");
		File f;
		File file=new File(folder);
		if(file.isDirectory())
		{
			FileFilter ff=new FileFilter() {

				@Override
				public boolean accept(File pathname) {
					return pathname.getAbsolutePath().endsWith("_map.prop");
				}
			};

			if(file.listFiles(ff).length==0)
			{
				f=new File(file.getPath() +File.separator +"config_map.prop");

				saveToFile(f, lat, lon, zoom);
			}
			else {
				for (File f2 : file.listFiles(ff)) {
					f=f2;
					saveToFile(f, lat, lon, zoom);
				}
			}
		}
		else
		{
			f=file;
			saveToFile(f, lat, lon, zoom);
		}
	}

	public GetData() {
		map.setAddressLocationShown(false);
		// On JVM shutdown the final view is pushed into the kit's address location and zoom, then
		// saved.
		Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {

			@Override
			public void run() {
				lat=map.getMainMap().getCenterPosition().getLatitude();
				lon=map.getMainMap().getCenterPosition().getLongitude();
				zoom=map.getMainMap().getZoom();
				map.setAddressLocation(new GeoPosition(lat, lon));
				map.setZoom(zoom);
				saveProrerties();
			}
		}));;
		map.getMainMap().addMouseListener(new MouseAdapter() {
			public void mouseExited(MouseEvent e) {
				saveProrerties();
				super.mouseReleased(e);
			};
			// Ctrl+click sets the first, then the second corner of the selection rectangle
			public void mouseClicked(MouseEvent e) {
				if(e.getClickCount()==1&&e.isControlDown())
				{
					// Converts the click to world pixels. Example: map centre x 1000, visible
					// width 800, click at x 500 gives 1000 + 500 - 400 = 1100; y is computed the
					// same way.
					double x=map.getMainMap().getCenter().getX()+
							e.getPoint().getX()-map.getMainMap().getVisibleRect().getMaxX()/2;

					double y=map.getMainMap().getCenter().getY()+
							e.getPoint().getY()-map.getMainMap().getVisibleRect().getMaxY()/2;
					GeoPosition gp=	map.getMainMap().getTileFactory().
							pixelToGeo(new Point2D.Double(x,y ),
									map.getMainMap().getZoom());
					if(getState()==0)
					{
						gp1=new GeoPosition(gp.getLatitude(),gp.getLongitude());
						// Starting a new rectangle clears the painter's second corner, so a
						// previous selection is dropped.
						gp2=null;rectanglePainter.setPoint2(null);
						setState(1);
					}
					else
					if(getState()==1)
					{
						gp2=new GeoPosition(gp.getLatitude(),gp.getLongitude());
						rectanglePainter.setPoint1(gp1);
						rectanglePainter.setPoint2(gp2);
						setState(0);
					}
					map.getMainMap().repaint();
					saveProrerties();
				}
			};
		});
		map.setPreferredSize(new Dimension(800,500));
		// The tile source comes from layer2's UI properties cast to ProviderInfo, and tiles are
		// cached on disk under data/TileCacheFile/.
		DefaultProvider provider = new DefaultProvider((ProviderInfo) JosmMainApp.layer2.getUIProperties());
		tf = provider.getTileFactory();
		map.setTileFactory(tf);
		tf.setTileCache(new TileCacheFile("data/TileCacheFile/"));
		main=new JPanel(new BorderLayout());
		main.add(map,BorderLayout.CENTER);
		JPanel p2=new JPanel(new MigLayout("fillx,ins 0"));
		JPanel p3=new JPanel(new MigLayout("ins 0"));
		JPanel p=new JPanel(new MigLayout(" ins 0"));
		JLabel st=new JLabel();p3.add(st);
		p2.add(p3);
		p.add(new JLabel(" Данные карты "));
		JLabel l =new JLabel("<html><a href=\"http://maps.example/\">MapData</a></html>");
		l.addMouseListener(new MouseAdapter() {

			public void mouseClicked(MouseEvent e) {
				try {
					Desktop.getDesktop().browse(
							new URI("http://maps.example/")
					);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			};
			public void mouseEntered(MouseEvent e) {
				e.getComponent().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
				st.setText("<html><font size=-2>http://maps.example/</font>");
			};
			public void mouseExited(MouseEvent e) {
				super.mouseExited(e);
				st.setText("");
			};
		});
		p.add(l);
		p2.add(p,"align right");
		main.add(p2,BorderLayout.SOUTH);
		add(main);
		// initMap runs last; it creates rectanglePainter, which the Ctrl+click handler uses
		// without a null check.
		initMap();
	}

	protected void initMap() {
		// A missing key falls back to latc, lonc or zoom 5; a non-numeric value makes parseDouble
		// or parseInt throw.
		SysProperties.reloadProperties();
		String ll=SysProperties.getProperty("map.lat",null);
		if(ll==null)lat=latc;
		else
			lat = Double.parseDouble(ll);
		ll=SysProperties.getProperty("map.lon",null);
		if(ll==null)lon=lonc;
		else
			lon = Double.parseDouble(ll);
		ll=SysProperties.getProperty("map.zoom",null);
		// This local zoom hides the field, so the zoom field is not set here.
		Integer zoom=5;
		if(ll!=null)
			zoom = Integer.parseInt(ll);
		map.getMainMap().setCenterPosition(new GeoPosition(lat, lon));
		map.setZoom(zoom);
		rectanglePainter=new RectanglePainter();
		map.getMainMap().setOverlayPainter(rectanglePainter );
		map.repaint();
	}
	RectanglePainter rectanglePainter;
}
