/*
 * Map viewer for curator tracks that places the map in a desktop pane together with a small
 * floating note editor. runTextNotes fills the editor from a note file and places it near the
 * note's point, and saveNote writes the text back and uploads it. Zooming uses the latitude and
 * longitude bounds of every point in the curator track list held by the current value, which must
 * be a MapValueWithTrackCurator. A single click selects a note or, failing that, a track. A double
 * click on a note selects it and plays it.
 */
package ru.raltezo.vms.ui.curator.tracklist.map;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

import org.jxmapviewer.JXMapViewer;
import org.jxmapviewer.viewer.GeoPosition;

import ru.raltezo.vms.ui.curator.tracklist.CuratorTrackList;
import ru.raltezo.vms.ui.curator.tracklist.DataCuratorEditor;
import ru.raltezo.vms.ui.curator.tracklist.Note;
import ru.raltezo.vms.ui.curator.tracklist.buttons.AdderNote;
import ru.raltezo.vms.ui.curator.tracklist.buttons.PlayNote;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;
import ru.raltezo.vms.ui.mapviewer.newmapviewer.MapViewerWithTrackNew;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.vms.entities.DataCurator;
import ru.branerix.ws.objects.vms.entities.NoteRoute;
import ru.branerix.ws.objects.vms.entities.RouteData;

public class MapViewerDataCurator extends MapViewerWithTrackNew{

	public MapViewerDataCurator(UIFactory<JComponent> ui) {
		super(ui);
	}
	
	/**
	 * Editor frame, its text area and the desktop pane returned by getComponent; all three are
	 * null until init runs.
	 */
	JInternalFrame f;
	JTextPane textPane;
	JLayeredPane pane;

	@Override
	protected void init() {
		super.init();
		
		f = new JInternalFrame();
		f.setSize(new Dimension(250, 150));
		f.setClosable(true);
		// Hiding instead of disposing lets runTextNotes show the same frame again for the next
		// note.
		f.setDefaultCloseOperation(JInternalFrame.HIDE_ON_CLOSE);
		textPane =  new JTextPane();
		f.getContentPane().add(new JScrollPane(textPane));
		JPanel p = new JPanel(new FlowLayout());
		JButton save = new JButton("Сохранить");
		save.addActionListener(new ActionListener() {			
			@Override
			public void actionPerformed(ActionEvent e) {
				saveNote();
			}
		});
		JButton cansel = new JButton("Отмена");
		cansel.addActionListener(new ActionListener() {			
			@Override
			public void actionPerformed(ActionEvent e) {
				f.setVisible(false);
			}
		});
		p.add(save);
		p.add(cansel);
		f.getContentPane().add(p,BorderLayout.SOUTH);
		
		// A JInternalFrame needs a desktop pane to live in; the map sits on the default layer and
		// the editor on the palette layer above it.
		pane = new JDesktopPane ();
		pane.add(main,JLayeredPane.DEFAULT_LAYER);
		pane.add(f,JLayeredPane.PALETTE_LAYER);
		pane.setVisible(true);
		

		pane.addComponentListener(new ComponentListener() {

			@Override
			public void componentShown(ComponentEvent e) {
				
				
			}
			
			@Override
			public void componentResized(ComponentEvent e) {
				// A layered pane has no layout manager, so without this resize the map would never
				// follow the pane's size.
				main.setSize(pane.getSize());
				main.revalidate();
				
			}
			
			@Override
			public void componentMoved(ComponentEvent e) {
				
				
			}
			
			@Override
			public void componentHidden(ComponentEvent e) {
				
				
			}
		});
		
	}
	@Override
	public JComponent getComponent(boolean minimal, boolean savemode) {		
		// Both flags are ignored; callers always get the pane with the map and the editor frame.
		return  pane;
	}

	@Override
	protected MapViewPainter<JXMapViewer> getPainter() {
		// Kept in nodepd so the click handlers can cast it back to PainterDataCurator for hit
		// tests.
		return nodepd = new PainterDataCurator<JXMapViewer>();
	}
	
	public void zoomToTracksDataCurator(DataCurator dc){		
		Double[] dd = getMinMax(dc);		
		zoomToTracks(dd);	
	}
	
	/**
	 * Returns {minLat, maxLat, minLon, maxLon} for one curator's points; for points (55.1, 37.5)
	 * and (55.3, 37.2) the result is {55.1, 55.3, 37.2, 37.5}.
	 */
	protected Double[] getMinMax(DataCurator dc){
		Double minLat = null;
		Double maxLat = null;
		Double minLon = null;
		Double maxLon = null;
		if (dc != null && dc.getData()!= null){
			for (RouteData d : dc.getData()) {		
				if (minLat == null || d.getLat() < minLat) minLat = d.getLat();			
				if (maxLat == null || d.getLat() > maxLat) maxLat = d.getLat();			
				if (minLon == null || d.getLon() < minLon) minLon = d.getLon();			
				if (maxLon == null || d.getLon() > maxLon) maxLon = d.getLon();
			}
		}	
		// The first point sets all four bounds, so minLat is still null only when there was no
		// curator, no data or an empty list.
		if (minLat == null) return null;
		return new Double[] { minLat, maxLat, minLon, maxLon };
	}
	

	/**
	 * Same bounds taken over the points of every curator in the list, and tracks whose data is
	 * null are skipped.
	 */
	@Override
	protected Double[] getMinMax() {
		Double minLat = null;
		Double maxLat = null;
		Double minLon = null;
		Double maxLon = null;		
		
		if (mapValueWithTrack != null && ((MapValueWithTrackCurator)mapValueWithTrack).getCuratorTrackList()!= null 
				&& ((MapValueWithTrackCurator)mapValueWithTrack).getCuratorTrackList().getListDataCurator() != null){
			for (DataCurator t : ((MapValueWithTrackCurator)mapValueWithTrack).getCuratorTrackList().getListDataCurator()) {
				if (t.getData()!= null){
					for (RouteData d : t.getData()) {		
						if (minLat == null || d.getLat() < minLat) minLat = d.getLat();			
						if (maxLat == null || d.getLat() > maxLat) maxLat = d.getLat();			
						if (minLon == null || d.getLon() < minLon) minLon = d.getLon();			
						if (maxLon == null || d.getLon() > maxLon) maxLon = d.getLon();
					}
				}
			}
		}	
		if (minLat == null) return null;
		return new Double[] { minLat, maxLat, minLon, maxLon };
	}
	
	@Override
	public void setValue(Object arg0) {
		// Zooming runs only after the superclass has handled the new value.
		super.setValue(arg0);	
		zoomToTracks();
	}
	
	// Position of a point on the visible map, clamped to the map area
	protected int[] getCoord(double lat, double lon){ 
		// The result is shifted to 250 pixels before the map's right or bottom edge when it lies
		// past that edge, and to 0 when it is negative.
		final Rectangle viewportBounds = map.getMainMap().getViewportBounds();	
		final int zoom = map.getMainMap().getZoom();
		Dimension sizeInTiles = map.getMainMap().getTileFactory().getMapSize(zoom);
		int tileSize = map.getMainMap().getTileFactory().getTileSize(zoom);
        final Dimension sizeInPixels = new Dimension(sizeInTiles.width * tileSize, sizeInTiles.height * tileSize);
		double vpx = viewportBounds.getX();
		// Viewport x is wrapped into the world's pixel width; with a 1024-pixel world an x of -100
		// becomes 924.
		while (vpx < 0) {
		    vpx += sizeInPixels.getWidth();
		}
		while (vpx > sizeInPixels.getWidth()) {
		    vpx -= sizeInPixels.getWidth();
		}			
		final Rectangle2D vp2 = new Rectangle2D.Double(vpx, viewportBounds.getY(), viewportBounds.getWidth(), viewportBounds.getHeight());
		Point2D point = map.getMainMap().getTileFactory().geoToPixel(new GeoPosition(lat, lon), map.getMainMap().getZoom());
		// Converts world pixels into pixels within the visible viewport.
		int x0 = (int)(point.getX() - vp2.getX());
		int y0 = (int)(point.getY() - vp2.getY());		
		// A point at x 900 on an 800-wide map gives 550, keeping the 250-wide frame on screen; an
		// x between 550 and 800 stays as it is.
		if (x0 > map.getMainMap().getWidth()) x0 = map.getMainMap().getWidth()-250;		
		if (x0 < 0) x0 = 0;
		if (y0 > map.getMainMap().getHeight()) y0 = map.getMainMap().getHeight()-250;	
		if (y0 < 0) y0 = 0;
		return new int[] { x0, y0 };
	}
	
	
	/**
	 * Static formatter shared by every instance, used for the editor title.
	 */
	public static SimpleDateFormat dfYMD = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
	/**
	 * Set by runTextNotes and read by saveNote, so saving relies on a note having been opened
	 * first.
	 */
	NoteRoute noteRoute;
	File desc;
	
	protected void saveNote(){		
		try{
			// The parent object must be a DataCuratorEditor or a CuratorTrackList; any other type
			// makes the cast throw, the exception is printed and the frame stays open.
			PanelContext cur =getViewerContext().getParentContext(); 
			Object obj = cur.getObject();	
			DataCurator dc = null;
			if (obj instanceof DataCuratorEditor ) dc = ((DataCuratorEditor) obj).getDataCurator();
			else dc = ((CuratorTrackList) obj).getSelectDataCurator();
			// Text is written and uploaded only while the curator has no id; otherwise the frame
			// just hides and the edits are lost.
			if (dc != null && dc.getId() == null){			
				// Overwrites the note file with the editor text and then sends that file to the
				// note's path.
				PrintWriter out = new PrintWriter(desc.getAbsoluteFile());
				out.print(textPane.getText());
				out.close();
				AdderNote.uploadFile(desc, noteRoute.getPath());
			}		
			f.setVisible(false);
		}catch(Exception  e){
			e.printStackTrace();
		}		
	}

	
	/**
	 * Must run after init because it uses the frame and text area. The title comes from the
	 * point's creation time.
	 */
	public void  runTextNotes(NoteRoute noteRoute, RouteData data, File desc){		
		f.setTitle( dfYMD.format(data.getCreatedDateTime()));
		this.noteRoute = noteRoute;
		this.desc = desc;		
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(new FileInputStream(desc)));
			String s;
			s = reader.readLine();
			StringBuilder st = new StringBuilder();
			// Lines are joined by "\n" with no trailing newline, so lines "a" and "b" give "a\nb"
			// and an empty file gives empty text.
			if (s != null) {
				st.append(s);
				while ((s = reader.readLine()) != null) {
					st.append("\n").append(s);
				}
			}			
			textPane.setText(st.toString());
			int[] coord =  getCoord(data.getLat(), data.getLon());
			f.setLocation(coord[0], coord[1]);
			f.setVisible(true);			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}		
	}
	
	@Override
	protected void mouseClickedOnMap(MouseEvent e) {
			// The centre pixel plus the click's offset from the component centre gives world
			// pixels: centre (5000, 3000), size 800×600 and a click at (500, 200) give (5100,
			// 2900).
			if (e.getClickCount() == 1) {
				double x = map.getMainMap().getCenter().getX() + e.getPoint().getX() - map.getMainMap().getWidth() / 2;
				double y = map.getMainMap().getCenter().getY() + e.getPoint().getY() - map.getMainMap().getHeight() / 2;
				Point2D pClick = new Point2D.Double(x, y);
				// Notes are tested before tracks, so a click on a note lying on a track selects
				// the note.
				Note n = ((PainterDataCurator<JXMapViewer>)nodepd).includNote(pClick);
				if (n != null){
					Object tt = getViewerContext().getParentContext().getObject();
					if (tt instanceof CuratorTrackList){
						((CuratorTrackList) tt).setSelectNote(n, getViewerContext().getParentContext());
						this .repaint();	
					}
					// A click on a note stops here even when the parent is not a CuratorTrackList.
					return;
				}else{
					if (((MapValueWithTrackCurator)mapValueWithTrack).getCuratorTrackList().getListDataCurator() != null){
						// The first track containing the point is selected, but only if the parent
						// is a CuratorTrackList.
						for (DataCurator t : ((MapValueWithTrackCurator)mapValueWithTrack).getCuratorTrackList().getListDataCurator()) {							
							boolean c = ((PainterDataCurator<JXMapViewer>)nodepd).include(t, pClick);	
							if (c ){
								Object tt = getViewerContext().getParentContext().getObject();
								if (tt instanceof CuratorTrackList){
									((CuratorTrackList) tt).setSelectDataCurator(t, getViewerContext().getParentContext());
									this .repaint();
									return;
								}
							}
						}
					}	
				}		
			}	else if (e.getClickCount() == 2) {
				// A double click reacts only to notes; a double click on empty map or a bare track
				// does nothing.
				double x = map.getMainMap().getCenter().getX() + e.getPoint().getX() - map.getMainMap().getWidth() / 2;
				double y = map.getMainMap().getCenter().getY() + e.getPoint().getY() - map.getMainMap().getHeight() / 2;
				Point2D pClick = new Point2D.Double(x, y);
				Note n = ((PainterDataCurator<JXMapViewer>)nodepd).includNote(pClick);
				if (n != null){
					Object tt = getViewerContext().getParentContext().getObject();
					if (tt instanceof CuratorTrackList){
						((CuratorTrackList) tt).setSelectNote(n, getViewerContext().getParentContext());
						this .repaint();	
						// Plays the note after it has been selected, using the note's node, point,
						// curator and the parent context.
						PlayNote.runNote(n.getNode(), n.getRouteData(), n.getCurator(), getViewerContext().getParentContext());	
						
					}
					
				}
				
			}
	}
	
	
}
