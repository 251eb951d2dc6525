/*
 * Base for a map marker drawn from SVG: the constructor calls the subclass hooks setImage and
 * initIcon, loads the marker document and an optional hint document, and shows each in its own
 * transparent JSVGCanvas sized from the root width and height attributes. When Batik starts
 * dispatching a load event, the canvas update queue is stored and initangle runs, and a click on
 * the gMainGroup element calls select with the object's id. Static helpers rewrite element style
 * attributes to change fill, stroke and opacity, while reload, resize and dispose work on the same
 * two canvases.
 */
package ru.raltezo.vms.ui.police.operationalinformation;

import java.awt.Color;
import java.awt.geom.AffineTransform;
import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

import javax.swing.JComponent;

import org.apache.batik.anim.dom.SAXSVGDocumentFactory;
import org.apache.batik.swing.JSVGCanvas;
import org.apache.batik.swing.svg.SVGLoadEventDispatcherAdapter;
import org.apache.batik.swing.svg.SVGLoadEventDispatcherEvent;
import org.apache.batik.util.RunnableQueue;
import org.apache.batik.util.XMLResourceDescriptor;
import org.jxmapviewer.viewer.GeoPosition;
import org.w3c.dom.Element;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.EventTarget;
import org.w3c.dom.svg.SVGDocument;

import ru.branerix.common.SysProperties;

/**
 * Объект на карте
 * 
 */
public abstract class ObjectToView<T> {

	public static String svgPrefix = "";
	public static String prefix = "/data";
	static {
		// The path.resource property picks where SVG files come from: blank keeps svgPrefix empty
		// so loadImage reads from the classpath, any other value becomes a folder prefix ending in
		// the file separator, e.g. "/opt/res" gives "/opt/res/" on Unix.
		String cacheDataFolder = SysProperties.getProperty("path.resource", "");
		if (!cacheDataFolder.trim().equals("")) {
			cacheDataFolder = cacheDataFolder + File.separator;
		}
		svgPrefix = cacheDataFolder;
	}
	/**
	 * Static, so all instances share one image name that loadImage reads during construction; the
	 * hint name is shared too, and while it is non-null loadImage also loads a hint document.
	 */
	static String image = "";
	static String imageH = "/iconssvg/hint.svg";

	protected Long id;
	protected T object;
	protected SVGDocument doc;
	protected SVGDocument docH;
	
	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	protected int h;
	protected int w;
	protected boolean show;
	protected boolean select;
	protected JSVGCanvas canvas;
	protected JSVGCanvas canvasH;
	protected AffineTransform tx;
	protected RunnableQueue queue;
	protected RunnableQueue queue2;
	/**
	 * Set once the click listener is attached, so later load events, such as those from reload
	 * setting the document again, do not add a second listener.
	 */
	protected boolean onClickWasSet = false;
	
	

	public boolean isSelect() {
		return select;
	}

	/**
	 * Releases the Batik resources of both canvases and detaches them from their containers;
	 * canvas must exist, the hint canvas is handled only when present.
	 */
	public void dispose() {
		canvas.dispose();
		if (canvas.getParent() != null) {
			canvas.getParent().remove(canvas);
		}
		if (canvasH != null) {
			canvasH.dispose();
			if (canvasH.getParent() != null) {
				canvasH.getParent().remove(canvasH);
			}
		}
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

	public Long getId() {
		return id;
	}

	protected OperationalInformation information;

	public abstract void setImage(String image1);

	public abstract void initIcon();

	public abstract void initangle();

	public abstract void select(long id);

	
	public abstract void setterHint();
	

	public abstract GeoPosition getGeoposition();

	{
		// Instance initializer; it runs before the constructor body, so the subclass hooks called
		// there already see these default sizes and flags.
		h = 30;
		w = 20;
		show = true;
		select = false;
	}

	/**
	 * Formats numbers with at most two decimals and no grouping, e.g. 3.14159 gives "3.14" and 5.0
	 * gives "5".
	 */
	public DecimalFormat defs = new DecimalFormat("###0.##");

	/**
	 * Конструктов
	 * 
	 * @param id
	 *            индентификтор объекта
	 * @param object
	 *            объект
	 * @param information
	 *            опер. информация
	 * @param image
	 *            изображение
	 */
	public ObjectToView(Long id, T object, OperationalInformation information, String image) {
		this.information = information;
		this.id = id;
		this.object = object;

		// These abstract hooks run during superclass construction, before subclass field
		// initializers; loadImage then fills doc and docH from the static names, and doc must be
		// non-null for the size lookup below.
		setImage(image);
		loadImage();
		initIcon();
		// на холсте открываем объект
		canvas = new JSVGCanvas();
		canvas.setDocumentState(1);
		canvas.setDocument(doc);

		String ww = doc.getRootElement().getAttribute("width");
		String hh = doc.getRootElement().getAttribute("height");
		// Width and height are parsed as whole numbers after removing "px", so "20px" gives 20; a
		// fractional value or a missing attribute throws NumberFormatException.
		canvas.setSize(Integer.parseInt(ww.replaceAll("px", "")), Integer.parseInt(hh.replaceAll("px", "")));
		if (docH != null) {
			canvasH = new JSVGCanvas();
			canvasH.setDocumentState(1);
			canvasH.setDocument(docH);

			ww = docH.getRootElement().getAttribute("width");
			hh = docH.getRootElement().getAttribute("height");

			// хинт
			canvasH.setSize(Integer.parseInt(ww.replaceAll("px", "")), Integer.parseInt(hh.replaceAll("px", "")));
			// A fully transparent background lets only the drawn shape cover the map.
			canvasH.setBackground(new Color(0, 0, 0, 0));
			// обработчик загрузки хинта
			canvasH.addSVGLoadEventDispatcherListener(new SVGLoadEventDispatcherAdapter() {
				public void svgLoadEventDispatchStarted(SVGLoadEventDispatcherEvent e) {
					// The hint's update queue is captured here because the update manager is
					// available once load dispatch starts.
					queue2 = canvasH.getUpdateManager().getUpdateRunnableQueue();
				}
			});

		}

		canvas.setBackground(new Color(0, 0, 0, 0));
		// Transform read right after creation, before any document has been rendered.
		tx = canvas.getRenderingTransform();
		// обработчик загрузки объекта
		canvas.addSVGLoadEventDispatcherListener(new SVGLoadEventDispatcherAdapter() {
			public void svgLoadEventDispatchStarted(SVGLoadEventDispatcherEvent e) {
				queue = canvas.getUpdateManager().getUpdateRunnableQueue();
				// initangle runs on every load of the document, including loads caused by reload.
				initangle();
				if(!onClickWasSet){
					Element elt=canvas.getSVGDocument().getElementById("gMainGroup");
					EventTarget t = (EventTarget)elt;
					// If the id is null or the document has no gMainGroup element, no listener is
					// attached and the flag stays false, so the next load tries again.
					if(t!=null && id!=null){
						t.addEventListener("click", new OnClickAction(id), false);
						onClickWasSet = true;
					}
				}
			}
		});
	}
	
	/**
	 * Click listener that forwards a stored id to the enclosing object's select; its constructor
	 * unboxes a Long, so it needs a non-null id, which the load handler checks first.
	 */
	public class OnClickAction implements EventListener {
		private long id;
		public OnClickAction(long id){
			this.id = id;
		}
		public void handleEvent(Event evt) {
			select(id);
		}
	}

	// ret компонент
	public JComponent getComponent() {
		return canvas;
	}

	public JComponent getComponentH() {
		return canvasH;
	}

	public SVGDocument getDoc() {
		return doc;
	}

	public void setDoc(SVGDocument doc) {
		this.doc = doc;
	}

	public int getH() {
		return h;
	}

	public void setH(int h) {
		this.h = h;
	}

	public int getW() {
		return w;
	}

	public void setW(int w) {
		this.w = w;
	}

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}

	/**
	 * Sets the stored documents on the canvases again, which starts a new load dispatch and so a
	 * new initangle call; setterHint runs between the marker and hint updates.
	 */
	public void reload() {
		canvas.setDocument(doc);
		canvas.repaint();
		setterHint();
		if (docH != null) {
			canvasH.setDocument(docH);
			canvasH.repaint();
		}
	}

	static String parser;
	static SAXSVGDocumentFactory f;
	static {
		parser = XMLResourceDescriptor.getXMLParserClassName();
		f = new SAXSVGDocumentFactory(parser);
	}

	/**
	 * With no resource prefix the name is looked up under /data on the classpath, e.g.
	 * /data/iconssvg/hint.svg, otherwise it is a file under svgPrefix. A parse IOException is
	 * printed and gives null; a name missing from the classpath makes getResource return null, so
	 * toString throws.
	 */
	public static SVGDocument loadImage(String image1) {
		SVGDocument doc1;
		String uri;
		if (svgPrefix.equals(""))
			uri = ObjectToView.class.getResource(prefix + image1).toString();
		else
			uri = new File(svgPrefix + image1).toURI().toString();
		try {
			doc1 = f.createSVGDocument(uri);
			return doc1;
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return null;
	}

	public void loadImage() {
		doc = loadImage(image);
		if (imageH != null)
			docH = loadImage(imageH);
	}

	/**
	 * Замена цвета заливки
	 * 
	 * @param color
	 *            цвет
	 * @param e
	 *            элемент
	 * @param opacity
	 *            уровень прозрачности
	 */
	public static void changeColorFill(Integer color, Element e, Double opacity) {
		if (e != null && color != null) {
			String s = e.getAttribute("style");
			// k + 12 skips "fill:#" and six hex digits. When the style has no fill, the fill is
			// left as it is.
			int k = s.indexOf("fill:#");
			StringBuilder r = new StringBuilder();
			if (k >= 0) {
				r.append(s.substring(0, k));
				// The colour is read as ARGB: 0xFFFF0000 gives "ffff0000", and dropping the first
				// two digits leaves "ff0000" as the fill.
				r.append("fill:#").append(Integer.toHexString(color).substring(2)).append(s.substring(k + 12));
				s = r.toString();
			}
			if (opacity != null) {
				// Only a one-character value is replaced, since k + 9 skips "opacity:" and one
				// digit: "opacity:1;" with 0.5 becomes "opacity:0.5;". The first match may be part
				// of a longer name such as fill-opacity.
				k = s.indexOf("opacity:");
				r = new StringBuilder();
				if (k > 0) {

					r.append(s.substring(0, k));
					r.append("opacity:").append(opacity).append(s.substring(k + 9));
					s = r.toString();
				}
			}
			if (s != null && !"".equals(s))
				e.setAttribute("style", s);
		}
	}

	/**
	 * Замена цвета линии
	 * 
	 * @param color
	 *            цвет
	 * @param e
	 *            элемент
	 */
	public static void changeColorLine(Integer color, Element e) {
		if (e != null) {
			String s = e.getAttribute("style");
			int k = s.indexOf("stroke:#");
			StringBuilder r = new StringBuilder();
			if (k > 0) {
				r.append(s.substring(0, k));
				// Same scheme as for fill: k + 14 skips "stroke:#" and six hex digits, and the two
				// alpha digits of the ARGB colour are dropped.
				r.append("stroke:#").append(Integer.toHexString(color).substring(2)).append(s.substring(k + 14));
				e.setAttribute("style", r.toString());
			}
		}
	}

	/**
	 * Установка прозрачности
	 * 
	 * @param e1
	 *            элемент
	 * @param b
	 *            признак
	 */
	public static void setopacity1(Element e1, boolean b) {
		// true turns opacity values of 0 into 1 and false does the reverse, for stroke, fill and
		// plain opacity in that order; only values written as the digit 0 or 1 right after the
		// colon are matched.
		if (b) {
			e1.setAttribute("style", e1.getAttribute("style").replace("stroke-opacity:0", "stroke-opacity:1"));
			e1.setAttribute("style", e1.getAttribute("style").replace("fill-opacity:0", "fill-opacity:1"));
			e1.setAttribute("style", e1.getAttribute("style").replace("opacity:0", "opacity:1"));

		} else {
			e1.setAttribute("style", e1.getAttribute("style").replace("stroke-opacity:1", "stroke-opacity:0"));
			e1.setAttribute("style", e1.getAttribute("style").replace("fill-opacity:1", "fill-opacity:0"));
			e1.setAttribute("style", e1.getAttribute("style").replace("opacity:1", "opacity:0"));
		}
	}

	public SVGDocument getDocH() {
		return docH;
	}

	public void setDocH(SVGDocument docH) {
		this.docH = docH;
	}

	/**
	 * Установка размера холста по размерам документа
	 */
	public void resize() {
		// Re-reads the marker size after its document changed, with the same parsing rules as the
		// constructor.
		String ww = doc.getRootElement().getAttribute("width");
		String hh = doc.getRootElement().getAttribute("height");

		canvas.setSize(Integer.parseInt(ww.replaceAll("px", "")), Integer.parseInt(hh.replaceAll("px", "")));
	}

	/**
	 * Установка размера холста хинта по размерам документа хинта
	 */
	public void resize2() {
		// Needs a loaded hint document and its canvas; without them this throws
		// NullPointerException.
		String ww = docH.getRootElement().getAttribute("width");
		String hh = docH.getRootElement().getAttribute("height");

		canvasH.setSize(Integer.parseInt(ww.replaceAll("px", "")), Integer.parseInt(hh.replaceAll("px", "")));
	}
}
