/*
 * Shows one planned output on a map as two Apache Batik SVG canvases: a rotatable marker icon and
 * an optional hint card. The constructor picks an icon path with setImage, which can download the
 * transport kind's icon to disk, then loads both documents with loadImage and sizes each canvas
 * from its root width and height. Load listeners capture each canvas's update queue, and setAngle
 * and setterHint post their DOM edits on those queues. Until loading starts the queues are null
 * and those edits are dropped. The static fields image, imageH, svgPrefix, prefix and the document
 * factory are shared by every instance.
 */
package ru.raltezo.vms.ui.plannedtoutput.plannedonmap;

import java.awt.Color;
import java.awt.geom.AffineTransform;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;

import org.apache.batik.dom.GenericText;
import org.apache.batik.anim.dom.SAXSVGDocumentFactory;
import org.apache.batik.swing.JSVGCanvas;
import org.apache.batik.swing.svg.SVGLoadEventDispatcherAdapter;
import org.apache.batik.swing.svg.SVGLoadEventDispatcherEvent;
import org.apache.batik.util.RunnableQueue;
import org.apache.batik.util.XMLResourceDescriptor;
import org.apache.log4j.Logger;
import org.jxmapviewer.viewer.GeoPosition;
import org.w3c.dom.Element;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.EventTarget;
import org.w3c.dom.svg.SVGDocument;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.configprop.ConfigProp;
import ru.raltezo.common.ui.configprop.ConfigProperties;
import ru.raltezo.vms.ui.police.operationalinformation.ObjectToView;
import ru.branerix.common.FileUtils;
import ru.branerix.common.SysProperties;
import ru.branerix.ws.objects.events.EventUI;
import ru.branerix.ws.objects.vms.NavigationPoint;
import ru.branerix.ws.objects.vms.entities.NDData;
import ru.branerix.ws.objects.vms.entities.PlannedOutput;
import ru.branerix.ws.objects.vms.entities.TransportKind;

public class PlannedOutputToView {
	/**
	 * Fallback marker path, used by loadImage when the chosen icon cannot be loaded.
	 */
	static String image2="/iconssvg/wd.svg";
	/**
	 * setImage must run before loadImage, because loadImage reads the static image path that
	 * setImage has just set.
	 */
	public PlannedOutputToView(Long id,PlannedOutput object,PlannedOutputOnMap information) {
		this.information=information;
		this.id=id;
		this.object=object;
		setImage();
		loadImage();
		canvas = new JSVGCanvas();
		// ALWAYS_DYNAMIC gives the canvas an update manager, whose runnable queue setAngle and
		// setterHint use to change the live DOM.
		canvas.setDocumentState(JSVGCanvas.ALWAYS_DYNAMIC);

		canvas.setDocument(doc);
	    String ww=doc.getRootElement().getAttribute("width");
	    String hh=doc.getRootElement().getAttribute("height");
	    // Width and height attributes are parsed after removing "px", so "35px" becomes 35; a
	    // decimal or any other unit throws NumberFormatException.
	    canvas.setSize(Integer.parseInt(ww.replaceAll("px", "")),Integer.parseInt(hh.replaceAll("px", "")));
	    
	    
	    
		if (docH!=null){
			canvasH= new JSVGCanvas();
			canvasH.setDocumentState(JSVGCanvas.ALWAYS_DYNAMIC);
			canvasH.setDocument(docH);
		    ww=docH.getRootElement().getAttribute("width");
		    hh=docH.getRootElement().getAttribute("height");
		    canvasH.setSize(Integer.parseInt(ww.replaceAll("px", "")),Integer.parseInt(hh.replaceAll("px", "")));
		    // A fully transparent background lets the map show around the hint card.
		    canvasH.setBackground(new Color(0, 0, 0, 0));

	    
		    canvasH.addSVGLoadEventDispatcherListener(new SVGLoadEventDispatcherAdapter() {
	            
	             public void svgLoadEventDispatchStarted(SVGLoadEventDispatcherEvent e) {
	            	
	            	 // Until this runs, queue2 stays null and setterHint does nothing.
	            	 queue2 = canvasH.getUpdateManager().getUpdateRunnableQueue(); 
	             }
	});
		}
		
		
		    
		canvas.setBackground(new Color(0, 0, 0, 0));

		tx = canvas.getRenderingTransform();
		canvas.addSVGLoadEventDispatcherListener(new SVGLoadEventDispatcherAdapter() {
            
            public void svgLoadEventDispatchStarted(SVGLoadEventDispatcherEvent e) {

                // The queue is set before initangle runs, so setAngle can post the rotation for
                // any data that was given before loading.
                queue = canvas.getUpdateManager().getUpdateRunnableQueue(); 
                initangle();
                
                // reload calls setDocument again, which starts a new dispatch; the flag stops a
                // second click listener from being added.
                if (!onClickWasSet){
                Element elt = canvas .getSVGDocument().getElementById("gMainGroup");; 
                EventTarget t = (EventTarget)elt;
                // OnClickAction takes a primitive long, so a null id would fail on unboxing; in
                // that case no listener is added.
                if(t != null&&id!=null){ 
                	t.addEventListener("click", new OnClickAction(id), false); 
                	onClickWasSet=true;
                	}
                }
            }
		});

	}
	String urlIcon=null;
	private Date datedata;
	public Date getDatedata() {
		return datedata;
	}

	public void setDatedata(Date datedata) {
		this.datedata = datedata;
	}

	public Long getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(Long deviceId) {
		this.deviceId = deviceId;
	}

	Long deviceId;

	NDData data;
	/**
	 * Downloads an SVG and writes it to a file named iconssvg/<id>, either under svgPrefix or
	 * under the classpath folder of prefix. Returns that relative name so loadImage can open the
	 * file later.
	 */
	public static String getFromServer(String urlStr, Long id, String keyPage) throws Exception {
		URL url = new URL(urlStr);
		Logger.getLogger(ObjectToView.class).debug("load url " + urlStr);
		if (url.getAuthority() == null) {

			// The property key comes from keyPage lowercased, or from appShortName when keyPage is
			// empty; for example "VMS" gives "vms.soap.services.url". If no property has that
			// name, get() throws NoSuchElementException.
			String namec = (((keyPage.equals(""))?InitializedVariable.appShortName:keyPage.toLowerCase()) + ".soap.services.url");
			ConfigProp cp1 = ConfigProperties.getInstance().getListProp().stream()
					.filter(cp -> cp.getName().equals(namec)).findFirst().get();

			URL t = new URL(cp1.getValue());
			// Protocol, host and port come from the configured service URL, while the path and
			// query are kept from the requested URL.
			String newurl = t.getProtocol() + "://" + t.getHost() + ":" + t.getPort() + url.getPath() + "?"
					+ url.getQuery();
			url = new URL(newurl);

		}

		HttpURLConnection conn = null;
		// A failure while opening the connection is logged here and not rethrown.
		try {

			conn = (HttpURLConnection) InitializedVariable.getCurrentConnection(url,keyPage);
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.connect();

		} catch (Exception e) {
			Logger.getLogger(ObjectToView.class).error("error load url " + urlStr);
			e.printStackTrace();
			
		}
		// For id 7 with svgPrefix "/opt/res/", the file is /opt/res/iconssvg/7 and the method
		// returns "iconssvg/7".
		String typeS = "iconssvg/" + Long.toString(id);
		File file;
		
		if (svgPrefix.equals("")) {
			file = new File(ObjectToView.class
                    .getResource(prefix + typeS).getFile());
		}else {
		file = new File(svgPrefix+typeS);}
		InputStream input  = conn.getInputStream();

		FileUtils.copy(input, file);
		return typeS;
	}
	/**
	 * The name of the transport kind's entry in information.mapKind is used as the download URL.
	 * Any exception, or a kind or name that is null, falls back to wd.svg. The hint path is always
	 * reset to hint.svg.
	 */
	public void setImage(){
		
		
		PlannedOutput w=getObject();
		TransportKind type = w.getTransport().getTransportKind();
		if (type != null) {
			if (type.getName() != null) {
				String urlStr=null;
				urlStr=information.mapKind.get(type.getId()).getName();
				try {
					image=getFromServer(urlStr,type.getId(),information.getKeyPage());

				} catch (Exception e) {
					image = "/iconssvg/wd.svg";

					e.printStackTrace();
				}
			} else {
				image = "/iconssvg/wd.svg";

			}
		} else {
			image = "/iconssvg/wd.svg";
		}
		
		imageH="/iconssvg/hint.svg";
	}
	/**
	 * Called from the load listener, so a direction set before the queue existed still gets
	 * applied.
	 */
	public void initangle() {
		
		
			if (data!=null){
				if (data.getDirection()!=null){
			setAngle(data.getDirection());
			}
			}
	
				
		}
	public void select(long id){
		information.setSelected(id);
	}
	   /**
	    * The change is posted on the Batik update queue because a dynamic document's DOM is
	    * changed on that thread. A call made before loading starts returns at once. For example,
	    * 90 gives "rotate(90.0,17.5,17.5)", which turns gMainGroup about the point 17.5,17.5.
	    */
	   public void  setAngle(double angle){
   		try{
   			if (queue == null) return ; 
        	queue.invokeLater(
            		new Runnable() {
                        public void run()
                        {
            		Element gar = doc.getElementById("gMainGroup");	
     
            		gar.setAttribute("transform", "rotate("+angle+",17.5,17.5)");
            	
            		}
            	
            	});}
            catch (Exception e) {
            	e.printStackTrace();
            }
            }
	public NDData getData() {
		
		return data;
	}

	/**
	 * Null data, or data without a direction, leaves the current rotation as it is, but the hint
	 * is still refreshed.
	 */
	public void setData(NDData data) {
		
		this.data = data;
		if (data!=null){
			if (data.getDirection()!=null){
		setAngle(data.getDirection());
		}
		}
		
		setterHint();
		
	}
	/**
	 * Colours are ARGB ints; changeColorFill drops the alpha byte, so 0xff011ccc is written as
	 * "011ccc".
	 */
	static Integer defaultFill=0xff011ccc;
	static Integer defaultFillAv=0xff011ccc;
	static Integer defaultRim=0xff01107a;
	static Integer defaultLabel=0xffffffff;
	static Integer defaultLabelAv=0xff000000;
	NavigationPoint[] path;
	/**
	 * Writes the number, registration, speed and watch-area name into the text nodes num,
	 * callsign, speed and task of the hint document, on queue2. Exceptions raised while posting
	 * are swallowed.
	 */
	public void setterHint(){
		try{
			if (queue2 != null){
        	queue2.invokeLater(
            		new Runnable() {
                        public void run()
                        {
                        	if (docH!=null){
	            		GenericText e= (GenericText)docH.getElementById("num").getFirstChild();
	            		if (e!=null) e.setNodeValue(getObject().getNum());
	            		e= (GenericText)docH.getElementById("callsign").getFirstChild();
	            		if (e!=null) e.setNodeValue(getObject().getTransport().getRegNum());
	            		e= (GenericText)docH.getElementById("speed").getFirstChild();
	            		
	            		if (e!=null) {
	            			String s = "";
							if (getData()!=null&&getData().getSpeed()!=null) {
								// With the pattern of defs, a speed of 42.567 becomes "42.57 км/ч"
								// and 40.0 becomes "40 км/ч".
								s = defs.format(getData().getSpeed())+" км/ч";
							}
	            			
	            			e.setNodeValue(s);
	            		}
	            		
	            		e= (GenericText)docH.getElementById("task").getFirstChild();
	            		
	            		if (e!=null) {
	            			String s = "";
							if (getObject()!=null&&getObject().getWatchArea()!=null) {
								s = getObject().getWatchArea().getName();
							}
	            			
	            			e.setNodeValue(s);
	            		}
						
						
						
                        	}
                        
                        }
                        
            		});
        	}
        	
            
            }catch (Exception e){
            	
            }
		
	}
	/**
	 * Returns null until setData has given a non-null NDData.
	 */
	public GeoPosition getGeoposition() {
		if (data==null) return null;
        return new GeoPosition(getData().getLat(), getData().getLon());
    }
	public NavigationPoint[] getPath() {
		return path;
	}

	public void setPath(NavigationPoint[] path) {
		this.path = path;
	}
	private List<EventUI> list=new ArrayList<EventUI>();
	public static String svgPrefix="";
	
	public static String prefix="/data";

	static{
		// A non-blank path.resource gets a separator appended, so "/opt/res" becomes "/opt/res/";
		// an empty value keeps svgPrefix empty, which makes files resolve through the classpath
		// under prefix.
		String cacheDataFolder = SysProperties.getProperty("path.resource", "");
		if (!cacheDataFolder.trim().equals(""))
			cacheDataFolder += File.separator;
		svgPrefix=cacheDataFolder;
	}
	/**
	 * Because this is static, each new instance's setImage overwrites the path that every
	 * instance's loadImage reads.
	 */
	static String image="";
	static String imageH="/iconssvg/hint.svg";
	
	public List<EventUI> getList() {
		return list;
	}

	public void setList(List<EventUI> list) {
		this.list = list;
	}

	protected Long id;
	protected PlannedOutput object;
	public PlannedOutput getObject() {
		return object;
	}

	public void setObject(PlannedOutput object) {
		this.object = object;
	}

	

	protected SVGDocument doc;  
	protected SVGDocument docH;   
	protected int h = 30;
	protected int w = 20;
	protected boolean show = true;
	protected boolean select = false;
	protected JSVGCanvas canvas;    //SVG Canvas
	protected JSVGCanvas canvasH;    //SVG Canvas
	protected AffineTransform tx;
	protected RunnableQueue queue ; 
	protected RunnableQueue queue2 ; 
	protected boolean onClickWasSet=false;
	protected PlannedOutputOnMap information;
	public boolean isSelect() {
		return select;
	}
	/**
	 * Disposes both canvases and removes each from the container it was added to, if any.
	 */
	public void dispose() {

		canvas.dispose();
		if (canvas.getParent() != null)
			canvas.getParent().remove(canvas);
		if (canvasH!=null)
		{
			canvasH.dispose();
			if (canvasH.getParent() != null)
				canvasH.getParent().remove(canvasH);
		}
	}
	public void setSelect(boolean select) {

		this.select = select;

	}
	public Long getId() {
		return id;
	}
	
	/**
	 * Up to two fraction digits and no grouping separators.
	 */
	public DecimalFormat defs = new DecimalFormat("###0.##");
	 static  String parser = XMLResourceDescriptor.getXMLParserClassName();
		 /**
		  * One document factory, built with Batik's default XML parser, is shared by every
		  * instance.
		  */
		 static SAXSVGDocumentFactory f = new SAXSVGDocumentFactory(parser);
		 
		 /**
		  * As an inner class, it selects through the enclosing instance's information object.
		  */
		 public class OnClickAction implements EventListener {
				private long id;
				public OnClickAction(long id) {
					this.id = id;
				}
				public void handleEvent(Event evt) {
					
					select(this.id);
	
				}
			}
	public JComponent getComponent(){
		return canvas;
	}
	public JComponent getComponentH(){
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
	 * setDocument restarts load dispatch, which fires the load listeners again; onClickWasSet
	 * keeps the click handler from being added twice.
	 */
	public void reload() {
		canvas.setDocument(doc);
		canvas.repaint();
		
		setterHint();
		if (docH!=null){
			canvasH.setDocument(docH);
			canvasH.repaint();
		}
	}
	/**
	 * A path is resolved against svgPrefix when that is set, and otherwise as a classpath resource
	 * under prefix. An IOException returns null, so the caller can try another path.
	 */
	public static SVGDocument loadImage(String image){
		String uri;
		if (svgPrefix.equals("")) {
			uri = ObjectToView.class.getResource(prefix + image).toString();
			
			
		} else {
			uri = new File(svgPrefix + image).toURI().toString();
		}
		try {
			return f.createSVGDocument(uri);
		} catch (IOException e) {
			
			e.printStackTrace();
			return null;
		}
			
		
	}
	public void loadImage() {
		doc=loadImage(image);
		// If the chosen icon fails to load, wd.svg is tried instead.
		if (doc==null) doc=loadImage(image2);
		if (imageH!=null)docH=loadImage(imageH);
	
		}
	
	/**
	 * Expects the style to hold "fill:#" followed by exactly six hex digits: k+12 skips the
	 * 6-character key and the 6 digits; a style without "fill:#" keeps its fill. The opacity value
	 * is replaced only when "opacity:" is not at the very start. k+9 assumes a one-character value
	 * such as "1".
	 */
	public static void changeColorFill(Integer color,Element e,Double opacity){
		if (e==null) return;
		if (color==null) return;
		
		String s = e.getAttribute("style");
		int k = s.indexOf("fill:#");
		StringBuilder r = new StringBuilder();
		if (k>=0){
		r.append(s.substring(0, k));
		r.append("fill:#");
		
		// toHexString of 0xff01107a gives "ff01107a", and substring(2) leaves "01107a".
		r.append(Integer.toHexString(color).substring(2));
		r.append(s.substring(k+12));
		s = r.toString();}
		
		if (opacity!=null){
			k = s.indexOf("opacity:");
			r = new StringBuilder();
			if (k>0){
			r.append(s.substring(0, k));
			r.append("opacity:");
			r.append(opacity);
			r.append(s.substring(k+9));
			s = r.toString();}

		}
		
		// The style attribute is written back only when the result is not empty.
		if (s!=null&&!"".equals(s))
			e.setAttribute("style",s);
		
	}
	/**
	 * Replaces the six hex digits after "stroke:#": k+14 skips the 8-character key and the 6
	 * digits. This happens only when the key is found after index 0, so a style that starts with
	 * "stroke:#" is left as it is.
	 */
	public static void changeColorLine(Integer color,Element e){
		if (e==null) return;
		
		String s = e.getAttribute("style");
		int k = s.indexOf("stroke:#");
		StringBuilder r = new StringBuilder();
		if (k>0){
		r.append(s.substring(0, k));
		r.append("stroke:#");
		
		r.append(Integer.toHexString(color).substring(2));
		r.append(s.substring(k+14));
		e.setAttribute("style",r.toString());}
		
		
	}
	
	/**
	 * Toggles the opacity by text replacement: true turns "fill-opacity:0;opacity:0" into
	 * "fill-opacity:1;opacity:1", and false turns the 1 values back to 0.
	 */
	public static void setopacity1(Element e1,boolean opacity){
		if (opacity){
			e1.setAttribute("style", e1.getAttribute("style").replace("stroke-opacity:0", "stroke-opacity:1"));
			e1.setAttribute("style", e1.getAttribute("style").replace("fill-opacity:0", "fill-opacity:1"));
			e1.setAttribute("style", e1.getAttribute("style").replace("opacity:0", "opacity:1"));
		}else {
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
	 * Reapplies the root element's pixel size to the marker canvas after the document has changed.
	 */
	public void resize() {
		String ww=doc.getRootElement().getAttribute("width");
	    String hh=doc.getRootElement().getAttribute("height");
	    canvas.setSize(Integer.parseInt(ww.replaceAll("px", "")),Integer.parseInt(hh.replaceAll("px", "")));
		
	}
	/**
	 * Needs docH and canvasH, which exist only when the hint document loaded.
	 */
	public void resize2() {
		String ww=docH.getRootElement().getAttribute("width");
	    String hh=docH.getRootElement().getAttribute("height");
	    canvasH.setSize(Integer.parseInt(ww.replaceAll("px", "")),Integer.parseInt(hh.replaceAll("px", "")));
		
	}
}
