/*
 * Map viewer for planned outputs, built on the shared MapViewer. init hides the mini map, adds a
 * PainterData layer, and stacks the map and an internal frame in a JDesktopPane; getComponent
 * returns that pane. setValue links the MapValueOutput back to this viewer, hands it to the base
 * class and to the painter, then zooms. getMinMax derives the zoom box from the NDData of the
 * value's view entries. The mouse-move and mouse-wheel hooks are overridden to do nothing.
 */
package ru.raltezo.vms.ui.plannedtoutput.plannedonmap;

import java.awt.Dimension;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;

import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLayeredPane;

import org.jxmapviewer.JXMapViewer;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.ws.objects.vms.entities.NDData;

public class MapViewer extends ru.raltezo.vms.ui.mapviewer.MapViewer {
		
	JInternalFrame f;		
	PainterData<JXMapViewer> painterData;
	
	public MapViewer(UIFactory<JComponent> factory) {
		super(factory);	
		
	}
	
	protected void init() {
		// super.init() must come first, because map, painter and main, which are used below, are
		// inherited and set up there.
		super.init();
		map.getMiniMap().setVisible(false);
		painterData = new PainterData<JXMapViewer>();
		painter.addPainter(painterData);
		map.getMainMap().addMouseListener(new MouseAdapter() {
			
			@Override
			public void mouseClicked(MouseEvent e) {
				mouseClickedOnMap(e);
			}
			
		});
		// The frame is 300 by 500; closing it only hides it, so the same frame stays in the pane.
		f = new JInternalFrame();
		f.setSize(new Dimension(300,500));
		f.setClosable(true);
		f.setDefaultCloseOperation(JInternalFrame.HIDE_ON_CLOSE);
		pane = new JDesktopPane();
		// The map sits on DEFAULT_LAYER and the frame on PALETTE_LAYER, so the frame is drawn
		// above the map. A desktop pane has no layout manager, which is why main is sized by hand
		// here and in setValue.
		pane.add(main,  JLayeredPane.DEFAULT_LAYER );
		pane.add(f, JLayeredPane.PALETTE_LAYER );
		pane.setVisible(true);
		// keep the map filling the desktop pane when it is resized
		pane.addComponentListener(new ComponentListener() {
			
			@Override public void componentShown(ComponentEvent e) {
				
			}
			
			@Override public void componentResized(ComponentEvent e) {
				main.setSize(pane.getSize());
				main.revalidate();
			}
			
			@Override public void componentMoved(ComponentEvent e) {
				
			}
			
			@Override public void componentHidden(ComponentEvent e) {
				
			}
		});
		
	}
	
	@Override
	protected void mouseMovedN(MouseEvent e) {		
		
	}
	
	
	@Override
	protected void mouseWheelMovedN(MouseWheelEvent e) {
	}
	
	@Override
	public JComponent getComponent(boolean isSelected,boolean hasFocus) {	
		return pane;
	}
		    
	 JLayeredPane pane;
	
	
	/**
	 * Every click on the main map arrives here through the listener added in init; the body is
	 * empty.
	 */
	protected void mouseClickedOnMap(MouseEvent e) {
		
	}
	
	protected boolean canGoToData() {
		return true;
	}

	@Override
	protected Double[] getMinMax() {
		// Same bounding-box scan as MapValueOutput.init, over the lat and lon of each view entry.
		// Entries without data are skipped, and null is returned when value is null or no entry
		// has data. A non-null value must have non-null information.
		Double minLat=null,maxLat=null,minLon=null,maxLon=null;
		if(value!=null){
			for(PlannedOutputToView w : value.getInformation().view.values()){
				NDData d = w.getData();
				if(d!=null){
					if(minLat==null||d.getLat()<minLat) minLat = d.getLat();   
					if(maxLat==null||d.getLat()>maxLat) maxLat = d.getLat();	
					if(minLon==null||d.getLon()<minLon) minLon = d.getLon();   
					if(maxLon==null||d.getLon()>maxLon) maxLon = d.getLon();         
				}			
			}
		}
		if(minLat==null) return null;
		return new Double[]{minLat,maxLat,minLon,maxLon};
	}
	
	@Override
	public Object getValue() {	
		return value;
		
	}
	
	MapValueOutput value;

	@Override
	public void setValue(Object value) {		
		// The back-reference is set before anything else, so change calls from the value reach
		// this viewer. A null value still clears the field and passes through to the base class
		// and the painter. painterData is created in init, so init must have run first.
		if(value!=null) {
			((MapValueOutput)value).mapViewer = this;			
		}
		this.value = (MapValueOutput)value;
		super.setValue(this.value);
		painterData.setValue(this.value);
		zoomToTracks();
		// The pane does no layout, so main is resized to the pane again after the zoom.
		main.setSize(pane.getSize());
	}
	
}
