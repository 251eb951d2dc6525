/*
 * Wraps one SVG icon placed at a map GeoPosition. The constructor loads the document for the image
 * name and hands it to a dynamic Batik JSVGCanvas, sized from the root element's width and height;
 * getComponent exposes that canvas. When the canvas starts its load dispatch, a listener on the
 * "gMainGroup" element forwards "pathChange" events to the ClickImage with this icon's id.
 * changeColor edits the fill of the "pathChange" element in that same document, and reload sets
 * the document on the canvas again and repaints.
 */
package ru.raltezo.vms.ui.police.svg;

import java.awt.Color;
import java.awt.Image;
import java.io.File;
import java.util.List;

import javax.swing.JComponent;

import org.apache.batik.swing.JSVGCanvas;
import org.apache.batik.swing.svg.SVGLoadEventDispatcherAdapter;
import org.apache.batik.swing.svg.SVGLoadEventDispatcherEvent;
import org.apache.batik.util.RunnableQueue;
import org.jxmapviewer.viewer.GeoPosition;
import org.w3c.dom.Element;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.EventTarget;
import org.w3c.dom.svg.SVGDocument;

import ru.raltezo.vms.ui.police.operationalinformation.ObjectToView;
import ru.branerix.common.SysProperties;

public class IconOnMap {
	
	public static String svgPrefix;
	static {
		// A blank property gives a prefix of one separator; a non-blank one is followed by two,
		// one added here and one below. The trim applies only to the test, so the stored path
		// keeps any surrounding spaces.
		String cacheDataFolder =SysProperties.getProperty("path.svg.image", "");
		if (!cacheDataFolder.trim().equals("")){
			cacheDataFolder+=File.separator;
		}
		svgPrefix = cacheDataFolder+File.separator;
	}
	
	String image;
	GeoPosition point;
	List<String> prop;
	
	SVGDocument doc;
	public Image getImg() {
		return img;
	}
	public void setImg(Image img) {
		this.img = img;
	}
	/**
	 * Set from the constructor's h and w arguments, which come in h, w order; the canvas itself is
	 * sized from the SVG root attributes instead.
	 */
	int w,h;
	public int getW() {
		return w;
	}
	public int getH() {
		return h;
	}


	public List<String> getProp() {
		return prop;
	}


	public void setProp(List<String> prop) {
		this.prop = prop;
	}

	/**
	 * Receiver for selections; when null, OnClickAction drops the event.
	 */
	ClickImage cim;
	Image img;
	
    /**
     * Bound to one id; the constructor registers it for the "pathChange" event type on
     * "gMainGroup", and it reads cim from the enclosing icon each time an event arrives.
     */
    public class OnClickAction implements EventListener {
        private long id;
        public OnClickAction(long id) {
        	this.id = id;
        }
        
        public void handleEvent(Event evt) {
        	if (cim!=null){
        		cim.select(id);
        	}
        }
    }


	public SVGDocument getDoc() {
		return doc;
	}
	public void loadImage(){
		doc = ObjectToView.loadImage(image);
	}
	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public GeoPosition getPoint() {
		return point;
	}

	public void setPoint(GeoPosition point) {
		this.point = point;
	}
	
	/**
	 * The color is taken as an ARGB int, and the first two hex chars (the alpha byte) are dropped,
	 * so 0xFF336699 becomes "336699". Clearing img drops a cached raster of the old look. Nothing
	 * changes when doc or the "pathChange" element is missing.
	 */
	public void changeColor(Integer color){
		if (doc!=null){
			img=null;
			Element e = doc.getElementById("pathChange");
			if (e!=null){
				String s = e.getAttribute("style");
				int k = s.indexOf("fill:#");
				StringBuilder r = new StringBuilder();
				// When "fill:#" starts the style (k is 0) nothing precedes it; otherwise the text
				// before k is kept, including the separator just before it.
				if (k>0){
					r.append(s.substring(0,k));
				}
				// Skips the 12 chars from k, i.e. "fill:#" plus six hex digits, so the old fill must
				// be a six-digit color; the separator after it is kept.
				r.append("fill:#").append(Integer.toHexString(color).substring(2)).append(s.substring(k+12));
				e.setAttribute("style", r.toString());
			}
		}
	}
	protected boolean show = true;
	
	 protected boolean select = false;
	 
	protected JSVGCanvas canvas;

	protected RunnableQueue queue;
	/**
	 * Keeps a later load dispatch, such as the one after reload() sets the document again, from
	 * adding a second OnClickAction.
	 */
	protected boolean onClickWasSet  = false;
    public boolean isSelect() {
		return select;
	}

	/**
	 * Disposes the canvas first, then removes it from its parent if it is still attached.
	 */
	public void dispose(){
		canvas.dispose();
		if (canvas.getParent()!=null){
			canvas.getParent().remove(canvas);
		}
	}
	protected Long id;
	public Long getId() {
		return id;
	}
	/**
	 * loadImage must run before the canvas is set up, since setDocument and the size lookup read
	 * doc and its root element. A root width of "24px" gives 24; after "px" is removed the value
	 * must be a whole number, or parseInt throws. The zero-alpha background lets the map show
	 * around the icon.
	 */
	public IconOnMap(String image, GeoPosition point, int h, int w, Long id, ClickImage cim){
		this.image = image;
		this.point = point;
		this.h = h;
		this.w = w;
		loadImage();
		this.cim=cim;
		canvas = new JSVGCanvas();
		canvas.setDocumentState(JSVGCanvas.ALWAYS_DYNAMIC);
		canvas.setDocument(doc);
		String ww = doc.getRootElement().getAttribute("width");
		String hh = doc.getRootElement().getAttribute("height");
		canvas.setSize(Integer.parseInt(ww.replaceAll("px", "")),Integer.parseInt(hh.replaceAll("px", "")));
		canvas.setBackground(new Color(0,0,0,0));
		// On each load dispatch the canvas's update queue is stored in queue; only on the first
		// one, and only when both "gMainGroup" and id exist, is the listener attached.
		canvas.addSVGLoadEventDispatcherListener(new SVGLoadEventDispatcherAdapter() {
			@Override
			public void svgLoadEventDispatchStarted(SVGLoadEventDispatcherEvent e) {
				queue = canvas.getUpdateManager().getUpdateRunnableQueue();
                if(!onClickWasSet) {
                	
                	Element elt = canvas.getSVGDocument().getElementById("gMainGroup");
                	 
                	EventTarget t = (EventTarget)elt;
                	if (t!=null&&id!=null) {
                         t.addEventListener("pathChange", new OnClickAction(id), false);
                         onClickWasSet  = true;
                     }                	
                }

			}
		});
	}
	public JComponent getComponent(){
		return canvas;
	}
	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}

	public void reload() {
		canvas.setDocument(doc);
		canvas.repaint();
		
	}
	String icon;

	
}
