/*
 * Builds and updates the map marker for one vehicle, as two Batik SVG canvases. One canvas holds
 * the vehicle icon, which shows an arrow when the vehicle moves and a circle when it stands. The
 * other holds a text hint with registration, garage number, speed and device code. The constructor
 * loads both documents, scales the icon and registers load listeners that capture each canvas's
 * update queue. Later changes to colour, angle, motion state and hint text are posted through
 * those queues. Planned rerouting requests add extra hint canvases and target positions in three
 * parallel lists.
 */
package ru.raltezo.vms.ui.controlddh.map;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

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

import ru.raltezo.vms.ui.controlddh.ControlDDH;
import ru.raltezo.vms.ui.schoolbus.ControlBus;
import ru.branerix.common.SysProperties;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.entities.Request4PlannedRerouting;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;

/**
 * определяет отображение транспортного средства на карте с учетом особенностей типа
 * может переопределяться для каждого типа или бизнес-области
 *
 */

public class TransportToView  {
   public static String svgPrefix = "";
   public static String prefix = "/data";
   static {
       // When the path.resource property is non-blank, icons are read from that folder with a
       // separator appended. When it is blank, svgPrefix stays empty and loadImage reads them from
       // the classpath under prefix.
       String cacheDataFolder = SysProperties.getProperty("path.resource", "");
       if (!cacheDataFolder.trim().equals("")) {
           cacheDataFolder += File.separator;
       }
       svgPrefix = cacheDataFolder;
    }
    /**
     * These image paths are static, so setImage in any instance changes the files every later
     * loadImage call reads, for all instances.
     */
    static String image = "";
    static String imageH = "/iconssvg/hint.svg";
    static String imageG = "/iconssvg/hintG.svg";
    /** всё что на дисплее - тут
     * 
     */
    protected Long id;
    protected TransportUI object;
    protected SVGDocument doc;
    protected SVGDocument docH;
    /**
     * Extra hint documents, one per planned rerouting target. The index matches canvasH2 and
     * target, and resize3 relies on that alignment.
     */
    protected List<SVGDocument> docH2=new ArrayList<>();
    /**
     * Marker height and width in pixels before scaling; the constructor multiplies both by size /
     * 30.
     */
    protected int h = 30;
    protected int w = 20;
    protected boolean show = true;
    protected boolean select = false;
    /**
     * Half of the scaled icon width, set in the constructor.
     */
    protected int sizeR = 20;
    public boolean isSelect() {
        return select;
    }

    /**
     * Releases every canvas and detaches it from its Swing parent, so the marker disappears from
     * the map container.
     */
    public void dispose(){
    		canvas.dispose();
    		if (canvas.getParent()!=null){
    			canvas.getParent().remove(canvas);
    		}
    		canvasH.dispose();
    		if (canvasH.getParent()!=null){
    			canvasH.getParent().remove(canvasH);
    		}
    		
    		
    		canvasH2.stream().forEach(o->{
    			o.dispose();
        		if (o.getParent()!=null){
        			o.getParent().remove(o);
        		}
    		});
    }
    
    public void setSelect(boolean select) {
        this.select = select;
    }

    protected JSVGCanvas canvas;

    protected JSVGCanvas canvasH;
    protected List<JSVGCanvas> canvasH2 = new ArrayList<>();
    
    
    
    
    /**
     * Update queues of canvas and canvasH, filled only when each SVG load dispatch starts. Until
     * then, posted DOM changes in setColor2, setAngle and setData are dropped, and setterHint runs
     * directly.
     */
    protected RunnableQueue queue;
    protected RunnableQueue queue2;
    /**
     * Ensures the scale transform and click listener are applied only once, even if the load event
     * fires again.
     */
    protected boolean onClickWasSet = false;
    protected ControlDDH controlDDH;
    
    

    public Long getId() {
        return id;
    }


    /**
     * Subclasses can override this to pick other icon files. It must run before loadImage, which
     * the constructor ensures.
     */
    public void setImage() {
    	image = "/iconssvg/tr.svg";
        imageH = "/iconssvg/hint.svg";
    }
	/**
	 * инициализация отображения в зависимости от бизнес-области или группы
	 * должно перегружаться в дочерних классах, в частности - перекрашивание иконки
	 */
    public void initIcon(){
    	initIcon(getObject(),doc);
    }

    public void updateSize(Integer size) {
	}

    public void setColor(Color c) {

    	// The outline uses the fill colour darkened twice. Each darker step multiplies the
    	// channels by 0.7, so red (255,0,0) becomes (178,0,0) and then (124,0,0).
    	Color c2=c.darker().darker();
    	
        Element e = doc.getElementById("arrow");
        Element e2 = doc.getElementById("circle");

        changeColorLine(c2.getRGB(),  e);
        changeColorFill(c.getRGB(), e, null);
        changeColorLine(c2.getRGB(),  e2);
        changeColorFill(c.getRGB(), e2, null);

        Element arrow = doc.getElementById("arrow");
        Element arrow2 = doc.getElementById("arrow2");
        Element im = doc.getElementById("icon");

        // typev selects which parts show: 0 shows arrow/circle and icon, 1 shows only the icon, 2
        // shows only the arrow/circle.
        boolean showSt = typev==0 || typev==2;
        setopacity1(arrow, showSt);
        setopacity1(arrow2, showSt);
        
        boolean showI = typev==0 || typev==1;
        setopacity1(im, showI);

    	
    }
    
	/**
	 * Same as setColor, but runs on the canvas update queue so the DOM change is applied safely
	 * while rendering. It does nothing before the document has loaded.
	 */
	public void setColor2(Color c) {
		if (queue != null) {
			queue.invokeLater(new Runnable() {
				public void run() {
					setColor(c);
				}
			});

		}
	}

    public void initIcon(TransportUI t,SVGDocument doc){
    	// Bus controllers colour the marker through prepareOn with this vehicle's tree node.
    	// Otherwise the group colour is used, falling back to red when the group has none.
    	if (controlDDH instanceof ControlBus){
    		controlDDH.prepareOn( controlDDH.transportNode.get(t.getId()), this);
    	}else{
    		Color c = Color.RED;
    		if (t.getGroupColor() != null) {
    			c = new Color(t.getGroupColor().intValue());
    		}

    		setColor( c );
    	}
    }


    public void initangle(){
        if (data != null && data.getData().getDirection() != null){
            setAngle(data.getData().getDirection());
        }
    }


	public void setAngle(double angle){
		try {
			if (queue != null) {
				queue.invokeLater(new Runnable() {
					public void run() {

						Element gar = doc.getElementById("gar");
						
						// The rotation pivot (20,20) is in the group's unscaled coordinates,
						// because gMainGroup itself carries the scale transform set at load time.
						gar.setAttribute("transform", "rotate("+angle+",20,20)");
					}

				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/** текущие данные по трансопрту - тут но только то, что нужно для отображения
	 * 
	 */
	PointData data;
    public PointData getData() {
        return data;
    }


	/**
	 * The motion state currently drawn: true shows the arrow, false shows the circle. It is
	 * compared with each new point so the DOM is touched only when the state flips.
	 */
	boolean arrow = true;
	/**
	 * When set, the next motion-state flip re-runs initIcon and clears the flag, restoring the
	 * normal colouring.
	 */
	public boolean longtimestop = false;
    List<PointData> old = new ArrayList<>();


    /** история трансопрта
     * 
     * @return
     */
    public List<PointData> getOld() {
		return old;
	}

	public void setData(PointData data) {
        // History points are kept for every controller except ControlBus.
        if (!(controlDDH instanceof ControlBus)){
    		old .add(data);
    	}

        this.data = data;
        if (doc != null){
            // A vehicle counts as moving only with a known direction and a speed strictly above
            // zero. A null speed or 0 shows the circle.
            final boolean active = data.getData().getDirection() != null && data.getData().getSpeed() != null && data.getData().getSpeed() > 0;
            if ( ! (arrow == active)){
                if (queue != null) {
                    queue.invokeLater(new Runnable() {
                        public void run() {

                            // The field is updated inside the queued task, so the comparison above
                            // sees the new state only after the task has run.
                            arrow = active;
                            Element arrow = doc.getElementById("arrow");
                            Element circle = doc.getElementById("circle");
                            Element arrow2 = doc.getElementById("arrow2");
                            Element circle2 = doc.getElementById("circle2");
                            Element im = doc.getElementById("icon");
                        	
                            boolean showSt = typev==0 || typev==2;
                            boolean showI = typev==0 || typev==1;
                            if (active){
                            	setopacity1(arrow, showSt);
                                setopacity1(arrow2, showSt);
                                setopacity1(circle, false);
                                setopacity1(circle2, false);
                            }  else {
                                setopacity1(arrow, false);
                                setopacity1(arrow2, false);
                                setopacity1(circle, showSt);
                                setopacity1(circle2, showSt);
                            }
                            setopacity1(im, showI);
                            if (longtimestop) {
								longtimestop = false;
								initIcon(getObject(), doc);
							} 
                       }
                    });
                }
            }
        }

        if (data != null && data.getData().getDirection() != null){
            setAngle(data.getData().getDirection());
        }
	    // The hint is refreshed on every point, even when the motion state has not changed, so the
	    // speed text stays current.
	    setterHint();
    }

    public void select(long id){
        controlDDH.setSelected(id,null);
    }
	   public void setterHint(){
	    	// Falls back to a direct call before the hint canvas has loaded, so the first text can
	    	// be set on the document before it is rendered.
	    	if (queue2!=null){
	    		queue2.invokeLater(new Runnable(){
	    			public void run() {
	    				setterhint2();
	    			}
	    		});
	    	} else {
	    		setterhint2();
	    	}
	    	
	    }
	public void setterhint2() {
		if (docH != null) {
			org.apache.batik.dom.GenericText e = (org.apache.batik.dom.GenericText) docH
					.getElementById("num").getFirstChild();
			if (e != null) {
				e.setNodeValue(getObject().getRegNum());
			}
			e = (org.apache.batik.dom.GenericText) docH.getElementById("callsign").getFirstChild();
			if (e != null) {
				e.setNodeValue(getObject().getGarageNum());
			}

			e = (org.apache.batik.dom.GenericText) docH.getElementById("speed")
					.getFirstChild();
			if (e != null) {
				String s = "";
				if (getData() != null && getData().getData().getSpeed() != null) {
					// defs prints up to two decimals with no trailing zeros, so 42.50 becomes
					// "42.5 км/ч". A missing speed leaves an empty string.
					s = defs.format(getData().getData().getSpeed())
							+ " км/ч";
				}
				e.setNodeValue(s);
			}
			e = (org.apache.batik.dom.GenericText) docH.getElementById("task")
					.getFirstChild();
			if (e != null) {
				String s=getObject().getDeviceCode() ;
				e.setNodeValue(s);
			}

		}
	}

    public GeoPosition getGeoposition() {
    	
		// Returns null until the first point arrives.
		if (data==null) return null;
    	return new GeoPosition(getData().getData().getLat().doubleValue(), getData().getData().getLon().doubleValue());
    }
    
    
    
    /**
     * Uses the default locale's separator, unlike df1 in the constructor.
     */
    public DecimalFormat defs = new DecimalFormat("###0.##");
	String icon;
	Integer size;
	Integer typev = 0;
	/**
	 * size is the pixel size relative to a base of 30, and url, when given, replaces the icon
	 * image. The document must load before the size and canvases are set up, because both read its
	 * root width and height.
	 */
	public TransportToView(Long id, TransportUI object,ControlDDH controlDDH,URL url,Integer size,Integer typev) {
        this.typev = typev;
	    this.controlDDH=controlDDH;
	    this.id = id;
	    this.object = object;
	    setImage();
	    loadImage();
	    initIcon();
	    if (url!=null){
	    	// Replaces the image inside the icon before the document is attached to the canvas.
	    	changeIcon(url.toString());
	    }
	    
	    // The scale factor is size / 30 as a fractional value, so size 45 gives 1.5 and size 60
	    // gives 2.0.
	    final Double cSize = (double) size / 30;
	    // With size 45, h goes from 30 to 45 and w from 20 to 30. The int casts truncate any
	    // fraction.
	    h = (int) (h * cSize);
	    w = (int) (w * cSize);

	    String ww = doc.getRootElement().getAttribute("width");
	    String hh = doc.getRootElement().getAttribute("height");
	    // Root width and height are parsed as whole numbers after removing "px". A width of 40px
	    // at factor 1.5 becomes 60.
	    final int w1 = (int) (Integer.parseInt(ww.replaceAll("px", "")) * cSize);
	    final int h1 = (int) (Integer.parseInt(hh.replaceAll("px", "")) * cSize);
	    doc.getRootElement().setAttribute("width", Integer.toString(w1));
	    doc.getRootElement().setAttribute("height",Integer.toString(h1));
	    
	    canvas = new JSVGCanvas();
	    canvas.setDocumentState(JSVGCanvas.ALWAYS_DYNAMIC);
	    canvas.setDocument(doc);
	    canvas.setSize(w1, h1);
	    // The hint canvas keeps the hint document's own size and is not scaled.
	    sizeR = w1/2;
	    
	    
	    canvasH = new JSVGCanvas();
	    canvasH.setDocumentState(JSVGCanvas.ALWAYS_DYNAMIC);
	    canvasH.setDocument(docH);
	    ww = docH.getRootElement().getAttribute("width");
	    hh = docH.getRootElement().getAttribute("height");
	    canvasH.setSize(Integer.parseInt(ww.replaceAll("px", "")), Integer.parseInt(hh.replaceAll("px", "")));
	    // A fully transparent background lets the map show around the icon shapes.
	    canvas.setBackground(new Color(0,0,0,0));
	    canvasH.setBackground(new Color(0,0,0,0));
	     DecimalFormatSymbols unusualSymbols = new DecimalFormatSymbols();
	     // SVG transforms need a dot as decimal separator whatever the locale, so 1.5 is written
	     // "scale(1.5,1.5)".
	     unusualSymbols.setDecimalSeparator('.');
	     final DecimalFormat df1 = new DecimalFormat("0.0",unusualSymbols);
         
        canvas.addSVGLoadEventDispatcherListener(new SVGLoadEventDispatcherAdapter()  {
	        public void svgLoadEventDispatchStarted(SVGLoadEventDispatcherEvent e) {
	            // The update queue exists only once the document starts loading, so this is the
	            // first point where queued updates can run.
	            queue = canvas.getUpdateManager().getUpdateRunnableQueue();
	            if (!onClickWasSet){
	            	Element elt = canvas.getSVGDocument().getElementById("gMainGroup");

	    	        elt.setAttribute("transform","scale("+df1.format(cSize)+","+df1.format(cSize)+")");

	            	EventTarget t = (EventTarget) elt;
	    	        // The click listener is registered only when the element exists and an id was
	    	        // given; otherwise onClickWasSet stays false.
	    	        if(t != null && id != null){
	    	        	t.addEventListener("click", new OnClickAction(id), false);
	    	            onClickWasSet = true;
	    	        }	
	            }
	        	
	        }
	    });
        
        
        
        canvasH.addSVGLoadEventDispatcherListener( new SVGLoadEventDispatcherAdapter(){
        	      public void svgLoadEventDispatchStarted(SVGLoadEventDispatcherEvent e) {
        	    	  queue2 = canvasH.getUpdateManager().getUpdateRunnableQueue();

        	      }
    	});
		
		
		
	}
	List<GeoPosition> target = new ArrayList<>(); 
	static DateFormat df = new SimpleDateFormat("dd.MM.yy");
	
	
	public List<GeoPosition> getTarget() {
		return target;
	}
	public void setTarget(List<GeoPosition> target) {
		this.target = target;
	}
    static String parser = XMLResourceDescriptor.getXMLParserClassName();
    static SAXSVGDocumentFactory f = new SAXSVGDocumentFactory(parser);
    
	
	/**
	 * Builds one hint canvas for a planned rerouting request from the imageG template. It appends
	 * the document, canvas and target position to the three given lists at the same index.
	 */
	public static void initTargetR(Request4PlannedRerouting r,List<SVGDocument> docH2,List<JSVGCanvas> canvasH2,List<GeoPosition> target){
		SVGDocument docH3;
		docH3 = loadImage(imageG);
		 docH2.add(docH3);
			JSVGCanvas canvasH3;
			canvasH3 = new JSVGCanvas();
			canvasH2.add(canvasH3);
			canvasH3.setDocumentState(JSVGCanvas.ALWAYS_DYNAMIC);
			canvasH3.setDocument(docH3);
			
			String ww = docH3.getRootElement().getAttribute("width");
			String hh = docH3.getRootElement().getAttribute("height");
			canvasH3
					.setSize(Integer.parseInt(ww.replaceAll("px", "")),
							Integer.parseInt(hh.replaceAll("px", "")));

			canvasH3.setBackground(new Color(0, 0, 0, 0));
		GeoPosition t=new GeoPosition(r.getLatTarget().doubleValue(), r.getLonTarget().doubleValue());
		target.add(t);
		if (docH3 != null) {
			org.apache.batik.dom.GenericText e = (org.apache.batik.dom.GenericText) docH3
					.getElementById("num").getFirstChild();
			if (e != null) {
				StringBuilder st = new StringBuilder();
				// The num field shows the begin and end dates as dd.MM.yy joined by a dash, with
				// "??" for a missing date.
				st.append(r.getBeginDate()==null?"??" : df.format(r.getBeginDate()))
				      .append("-");
				st.append(r.getEndDate()==null?"??" : df.format(r.getEndDate()) );
				e.setNodeValue(st.toString());
			}
			e = (org.apache.batik.dom.GenericText) docH3.getElementById("callsign").getFirstChild();
			if (e != null) {
				e.setNodeValue(r.getGoalTrip());
			}
			e = (org.apache.batik.dom.GenericText) docH3.getElementById("speed")
					.getFirstChild();
			if (e != null) {
				e.setNodeValue(r.getGoalTripAdress());
			}
			e = (org.apache.batik.dom.GenericText) docH3.getElementById("task")
					.getFirstChild();
			if (e != null) {
				StringBuilder st =new StringBuilder("");
				// The task field lists "Дети;" when children are carried and "Сопровождение" when
				// support is needed. Either flag counts only when its value is 1.
				if (r.getTransportingChildren().intValue()==1){
					st.append("Дети").append(";");
				}
				if (r.getNeedSupport().intValue()==1){
					st.append("Сопровождение");
				}
				e.setNodeValue(st.toString());
			}

		}
	}
	
	
	
	/**
	 * Requests without a target latitude are skipped. Each call appends to the existing lists
	 * without clearing earlier targets.
	 */
	public void initTarget(List<Request4PlannedRerouting> req ){
		req.stream().forEach(r->{
			if (r.getLatTarget() != null){
				initTargetR(r, docH2, canvasH2, target);
			}
		});
		
		
		
	}
	public void changeIcon(String icon) {
		Element iconElement = doc.getElementById("icon");
		// The image is set through the XLink namespace href on the element with id icon.
		iconElement.setAttributeNS("http://www.w3.org/1999/xlink", "xlink:href", icon);

	}
    /**
     * Click handler on the main icon group that selects this vehicle through the controller.
     */
    public class OnClickAction implements EventListener {
        private long id = 0;
        public OnClickAction(long id) {
            this.id = id;
        }
        public void handleEvent(Event evt) {
            select(id);
        }
    }

	public JComponent getComponent() {
		return canvas;
	}

	public JComponent getComponentH() {
		return canvasH;
	}
	public List<JSVGCanvas> getComponentH2() {
		return canvasH2;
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

	public TransportUI getObject() {
		return object;
	}

	public void setObject(TransportUI object) {
		this.object = object;
	}

	/**
	 * Reattaches both documents to their canvases and repaints them, then refreshes the hint text.
	 */
	public void reload() {

		canvas.setDocument(doc);
		canvas.repaint();
        canvasH.setDocument(docH);
        canvasH.repaint();
	    setterHint();	

	}
	

	/**
	 * Reads from the classpath as prefix plus image when svgPrefix is empty, or else from the file
	 * svgPrefix plus image. It returns null when parsing fails with IOException.
	 */
	public static SVGDocument loadImage(String image){
		String uri;
		if (svgPrefix.equals("")){
	        uri = TransportToView.class.getResource(prefix + image).toString();
		}else{
	        uri = new File(svgPrefix+ image).toURI().toString();
		}
		SVGDocument doc;
		try {
			doc = f.createSVGDocument(uri);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return doc;
	}
	public void loadImage() {
		doc =loadImage(image);
		docH = loadImage(imageH);	
	}

	
	/**
	 * The colour is written as the low six hex digits of the ARGB int, so Color.RED.getRGB() gives
	 * "ffff0000" and then "ff0000". The substring after k + 12 skips "fill:#" (6 characters) plus
	 * the old six-digit colour.
	 */
	public static void changeColorFill(Integer color, Element e, Double opacity) {

		if (e != null) {
			String s = e.getAttribute("style");
			int k = s.indexOf("fill:#");
			StringBuilder r = new StringBuilder();
			// When the pattern is not found, the style is kept as it is.
			if (k >= 0) {
				r.append(s.substring(0, k));
				r.append("fill:#").append(Integer.toHexString(color).substring(2))
					.append(s.substring(k + 12));
			} else {
				r.append(s);
			}
			s = r.toString();
			if (opacity != null) {
				// The old opacity is assumed to be one character after "opacity:" (8 + 1 = 9), and
				// it is replaced by the given value.
				k = s.indexOf("opacity:");
				r = new StringBuilder();
				if (k > 0) {
					r.append(s.substring(0, k));
				}
				r.append("opacity:").append(opacity)
						.append(s.substring(k + 9));
			}

			e.setAttribute("style", r.toString());

		}
	}
	
	/**
	 * Like changeColorFill, but for the stroke: k + 14 skips "stroke:#" (8 characters) plus the
	 * old six-digit colour.
	 */
	public static void changeColorLine(Integer color, Element e) {
		if (e != null) {
			String s = e.getAttribute("style");
			int k = s.indexOf("stroke:#");
			StringBuilder r = new StringBuilder();
			if (k > 0) {
				r.append(s.substring(0, k));
			}
			
			r.append("stroke:#").append(Integer.toHexString(color).substring(2))
					.append(s.substring(k + 14));
			e.setAttribute("style", r.toString());
		}
	}
    /**
     * Flips opacity flags between 0 and 1 in the style text. The plain "opacity:" replacement also
     * matches the tail of stroke-opacity and fill-opacity, and it replaces every occurrence.
     */
    public static void setopacity1(final Element element,final boolean opacity){
    		
        if (opacity) {
        	  element.setAttribute("style",element.getAttribute("style").replace("stroke-opacity:0", "stroke-opacity:1"));
        	  element.setAttribute("style",element.getAttribute("style").replace("fill-opacity:0", "fill-opacity:1"));
        	  element.setAttribute("style",element.getAttribute("style").replace("opacity:0", "opacity:1"));
        } else {
        	  element.setAttribute("style",element.getAttribute("style").replace("stroke-opacity:1", "stroke-opacity:0"));	
        	  element.setAttribute("style",element.getAttribute("style").replace("fill-opacity:1", "fill-opacity:0"));
        	  element.setAttribute("style",element.getAttribute("style").replace("opacity:1", "opacity:0"));
        }
    }

	public SVGDocument getDocH() {
		return docH;
	}

	public void setDocH(SVGDocument docH) {
		this.docH = docH;
	}
	/** определение транспортного пункта для дальнейшего определения задания или маршрута
	 * 
	 */
	Long routeId;
	RouteExt route;


	public Long getRouteId() {
		return routeId;
	}

	public void setRouteId(Long routeId) {
		this.routeId = routeId;
	}

	public RouteExt getRoute() {
		return route;
	}

	public void setRoute(RouteExt route) {
		this.route = route;
	}
	    

    
	
	/**
	 * Resizes the hint canvas to its document's root size after the document has changed.
	 */
	public void resize2(){
        String ww = docH.getRootElement().getAttribute("width");
        String hh = docH.getRootElement().getAttribute("height");
	    canvasH.setSize(Integer.parseInt(ww.replaceAll("px", "")), Integer.parseInt(hh.replaceAll("px", "")));
	}
	public void resize(){
		
        String ww = doc.getRootElement().getAttribute("width");
        String hh = doc.getRootElement().getAttribute("height");
	    canvas.setSize(Integer.parseInt(ww.replaceAll("px", "")), Integer.parseInt(hh.replaceAll("px", "")));

	}

	/**
	 * Walks target by index and reads the hint canvas and document at the same position. This
	 * depends on initTargetR keeping the three lists aligned.
	 */
	public void resize3(){
		for (int i=0;i<getTarget().size();i++){
			JSVGCanvas canvas3 = getComponentH2().get(i);
	        String ww = docH2.get(i).getRootElement().getAttribute("width");
	        String hh = docH2.get(i).getRootElement().getAttribute("height");
		    canvas3.setSize(Integer.parseInt(ww.replaceAll("px", "")), Integer.parseInt(hh.replaceAll("px", "")));
	

		}

	}
	
}
