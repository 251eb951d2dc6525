/*
 * Editor variant of the curator map viewer. It installs an editor painter in nodepd, takes zoom
 * bounds from the single curator held by the editor value through the inherited
 * getMinMax(DataCurator), and tests clicks only against that painter's notes. A single click
 * selects the hit note in the DataCuratorEditor of the parent context, and a double click also
 * starts playback.
 */
package ru.raltezo.vms.ui.curator.tracklist.map;

import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import javax.swing.JComponent;

import org.jxmapviewer.JXMapViewer;

import ru.raltezo.vms.ui.curator.tracklist.DataCuratorEditor;
import ru.raltezo.vms.ui.curator.tracklist.buttons.PlayNote;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.vms.entities.NoteRoute;

/**
 * Editor variant: one curator, with clicks only on its notes.
 */
public class MapViewerDataCuratorEditor extends MapViewerDataCurator{
		
	public MapViewerDataCuratorEditor(UIFactory<JComponent> ui) {
		super(ui);
	}	
	
	@Override
	protected MapViewPainter<JXMapViewer> getPainter() {
		// The painter is kept in nodepd, and mouseClickedOnMap casts it to
		// PainterDataCuratorEditor, so any other painter type here would make those casts throw.
		return nodepd = new PainterDataCuratorEditor<JXMapViewer>();
	}

	/**
	 * Zooms only to the edited curator; null when any link in the chain is missing.
	 */
	@Override
	protected Double[] getMinMax() {
		
		// The cast expects the value to be a MapValueWithTrackCuratorEditor. Each getter is called
		// again on every use rather than stored.
		if (mapValueWithTrack != null && ((MapValueWithTrackCuratorEditor)mapValueWithTrack).getDataCuratorEditor()!= null 
				&& ((MapValueWithTrackCuratorEditor)mapValueWithTrack).getDataCuratorEditor().getDataCurator() != null){
			return getMinMax(((MapValueWithTrackCuratorEditor)mapValueWithTrack).getDataCuratorEditor().getDataCurator());
		}	
		return null;
	}
	
	@Override
	protected void mouseClickedOnMap(MouseEvent e) {
		// A single click that misses every note does nothing. Unlike the parent, there is no
		// fallback to selecting a whole track.
		if (e.getClickCount() == 1) {
			double x = map.getMainMap().getCenter().getX() + e.getPoint().getX() - map.getMainMap().getWidth() / 2;
			double y = map.getMainMap().getCenter().getY() + e.getPoint().getY() - map.getMainMap().getHeight() / 2;
			Point2D pClick = new Point2D.Double(x, y);		
			// Notes are NoteRoute here, so playback passes the editor's selected route and curator
			// instead of a Note's fields.
			NoteRoute n = ((PainterDataCuratorEditor<JXMapViewer>)nodepd).includNote2(pClick);
			if (n != null){
				Object tt = getViewerContext().getParentContext().getObject();
				if (tt instanceof DataCuratorEditor){
					((DataCuratorEditor) tt).setSelectNote(n, getViewerContext().getParentContext());
					this .repaint();
				}
				// This return is reached whether or not the context object is an editor, so a hit
				// note is never passed on further.
				return;
			}	
		}	else if (e.getClickCount() == 2) {
			double x = map.getMainMap().getCenter().getX() + e.getPoint().getX() - map.getMainMap().getWidth() / 2;
			double y = map.getMainMap().getCenter().getY() + e.getPoint().getY() - map.getMainMap().getHeight() / 2;
			Point2D pClick = new Point2D.Double(x, y);
			NoteRoute n = ((PainterDataCuratorEditor<JXMapViewer>)nodepd).includNote2(pClick);
			if (n != null){
				Object tt = getViewerContext().getParentContext().getObject();
				// A double click plays the note only when the parent context holds a
				// DataCuratorEditor. Otherwise it is ignored.
				if (tt instanceof DataCuratorEditor){
					((DataCuratorEditor) tt).setSelectNote(n, getViewerContext().getParentContext());
					this .repaint();	
					PlayNote.runNote(n, ((DataCuratorEditor) tt).getSelectRoute(), ((DataCuratorEditor) tt).getDataCurator(), getViewerContext().getParentContext());	
					
				}
				
			}
			
		}
	}
}
