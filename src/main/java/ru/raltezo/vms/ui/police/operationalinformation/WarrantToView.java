/*
 * Shows a police warrant (a unit on duty) as a rotating map marker with a hint panel. setImage
 * downloads the transport-kind icon from the server into a local iconssvg file and falls back to
 * wd.svg on failure. initIcon colours the marker by status colour and sets the functional-service
 * image. setData stores navigation data, rotates the marker to its direction and refreshes the
 * hint. The class also keeps route paths keyed by id, in ascending id order, and a list of events.
 */
package ru.raltezo.vms.ui.police.operationalinformation;

import edu.emory.mathcs.backport.java.util.Collections;

import java.awt.Color;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.batik.dom.GenericText;
import org.apache.log4j.Logger;
import org.jxmapviewer.viewer.GeoPosition;
import org.w3c.dom.Element;
import org.w3c.dom.svg.SVGDocument;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.configprop.ConfigProp;
import ru.raltezo.common.ui.configprop.ConfigProperties;
import ru.branerix.common.FileUtils;
import ru.branerix.ws.objects.events.EventUI;
import ru.branerix.ws.objects.police.entities.PoliceWarrantKind;
import ru.branerix.ws.objects.police.entities.PoliceWarrantUI;
import ru.branerix.ws.objects.vms.NavigationPoint;
import ru.branerix.ws.objects.vms.entities.NDData;

public class WarrantToView extends ObjectToView<PoliceWarrantUI> {
	
	static String image2 = "/iconssvg/wd.svg";

	public WarrantToView(Long id, PoliceWarrantUI object,
			OperationalInformation information) {
		super(id, object, information,null);
	}
	
	String urlIcon = null;
	
	private java.util.Date datedata;
	
	public java.util.Date getDatedata() {
		return datedata;
	}

	public void setDatedata(java.util.Date datedata) {
		this.datedata = datedata;
	}

	/**
	 * Fetches the URL with GET, copies the response body to the file iconssvg/<id> and returns
	 * that relative path. Under a non-empty svgPrefix the file goes there; otherwise it is
	 * resolved from this class's resources at prefix.
	 */
	public static String getFromServer(String urlStr,Long id, String keyPage) throws Exception {
        URL url = new URL(urlStr);      
        Logger.getLogger(ObjectToView.class).debug("load url " + urlStr);
        // relative URL: resolve against the configured SOAP services host
        if(url.getAuthority()==null) {
        	// The config property name uses the lowercased keyPage, or the app short name when
        	// keyPage is empty. For keyPage "Ops" it is "ops.soap.services.url". The relative path
        	// and query are kept, and the protocol, host and port are taken from that property.
        	String namec = (keyPage.equals("") ? InitializedVariable.appShortName : keyPage.toLowerCase()) + ".soap.services.url";   
        	ConfigProp cp1 = ConfigProperties.getInstance().getListProp().stream().filter(cp -> cp.getName().equals(namec)).findFirst().get();
        	URL t = new URL(cp1.getValue());
        	String newurl = t.getProtocol()+"://" +t.getHost()+":"+ t.getPort()+  url.getPath() + "?" +url.getQuery();
    		url = new URL(newurl);
        }
		HttpURLConnection conn = null;
		try {
            conn = (HttpURLConnection) InitializedVariable.getCurrentConnection(url, keyPage);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.connect();		            			
		} catch (Exception e) {
			Logger.getLogger(ObjectToView.class).error("error load url " + urlStr);	
			e.printStackTrace();        
        }
		// The file name is the bare id with no extension.
		String typeS = "iconssvg/" + Long.toString(id);
		File file;
		if(svgPrefix.equals("")) {	
			file = new File(ObjectToView.class.getResource(prefix + typeS).getFile());
		} else {
			file = new File(svgPrefix + typeS);
		}
        InputStream input = conn.getInputStream();
        FileUtils.copy(input, file);
        return typeS;
	}

	/**
	 * The functional service id picks the overlay image name. The transport kind id picks the icon
	 * that is downloaded, and any download failure, or no kind, falls back to wd.svg.
	 */
	public void setImage(String image1) {
		PoliceWarrantUI w = getObject();
		Long type = w.getTransportKindId();
		Long func = w.getFunctionalServicesId();
		if(func != null) {
		  urlIcon = information.mapFunctionalServices.get(func).getNameIcon();
		}
		if(type!=null) {
        	String urlStr = information.mapKind.get(type).getName();
            
            try {
				this.image = getFromServer(urlStr,type,information.getKeyPage());
			} catch (Exception e) {
				this.image = "/iconssvg/wd.svg";
				e.printStackTrace();
			}
        } else {
        	this.image = "/iconssvg/wd.svg";
        }
		this.imageH = "/iconssvg/hint.svg";
	}
	
	@Override
	public void initIcon() {
		initIcon(getObject().getPostWarrantKind(), getObject(), doc, urlIcon);
	}

	@Override
	public void initangle() {
		if (data!=null && data.getDirection()!=null) setAngle(data.getDirection());	
	}

	@Override
	public void select(long id) {
		information.setSelected(id, null);
	}
	
	/**
	 * Rotates gMainGroup about the point (17.5, 17.5) on the queue's thread. Nothing happens when
	 * queue is null.
	 */
	public void setAngle(final double angle) {
		try {
			if (queue!=null) {
	    		queue.invokeLater(new Runnable() {
		        public void run() {
				org.w3c.dom.Element gar = doc.getElementById("gMainGroup");
				gar.setAttribute("transform", "rotate(" + angle+",17.5,17.5)");
		        }});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	NDData data;

	public NDData getData() {
		return data;
	}

	public void setData(NDData data) {
		this.data = data;
		if (data!=null && data.getDirection()!=null) 
			setAngle(data.getDirection());		
		setterHint();
	}
	
	
	/**
	 * ARGB constants. The fill and rim defaults apply when the warrant has no status colour.
	 */
	static Integer defaultFill =  0xFF011CCC;
	static Integer defaultFillAv =  0xFF011CCC;
	static Integer defaultRim = 0xFF01107A;
	static Integer defaultLabel = 0xFFFFFFFF;
	static Integer defaultLabelAv = 0xFF000000;	
	
	public static void initIcon(PoliceWarrantKind kind, PoliceWarrantUI w, SVGDocument doc, String urlIcon) {
		initIcon(kind, w, doc, urlIcon, true);
	}
	
	/**
	 * The rim is the status colour brightened twice with Color.brighter, so it stays lighter than
	 * the fill. The op flag decides whether the overlay image gets setopacity1.
	 */
	public static void initIcon(PoliceWarrantKind kind, PoliceWarrantUI w, SVGDocument doc, String urlIcon, boolean op) {
		org.w3c.dom.Element e = doc.getElementById("pathchange");
		if(w!=null) {
			changeColorFill(w.getStatusTSColor()==null ? defaultFill : w.getStatusTSColor(),e, 1.0);			
			changeColorLine(w.getStatusTSColor()==null ? defaultRim: (new Color(w.getStatusTSColor())).brighter().brighter().getRGB(),e);
		}
		if(urlIcon!=null) {
			org.w3c.dom.Element e1 = doc.getElementById("imageG");
			e1.setAttributeNS("http://www.w3.org/1999/xlink", "xlink:href",urlIcon);
			if(op)setopacity1(e1,true);			
		}
	}
	
	/**
	 * The hint DOM is changed inside a task posted to queue2. When queue2 is null nothing is
	 * updated, and any exception is silently dropped.
	 */
	public void setterHint() {
		try {	
		if (queue2!=null) {
    		queue2.invokeLater(new Runnable() {
	        public void run() {		
	        	
	        	if (docH != null) {
				GenericText e = (GenericText) docH.getElementById("num").getFirstChild();
				if (e != null) 
				{   
					 e.setNodeValue(getObject().getNum());
				}
				e = (GenericText) docH.getElementById("callsign").getFirstChild();
				if (e != null) 
				{   
					 e.setNodeValue(getObject().getCallsign());
				}
				
				e = (GenericText) docH.getElementById("speed").getFirstChild();
				if (e != null) 
				{   
					String s = "";
					if(getData()!=null && getData().getSpeed()!=null)
						s = defs.format(getData().getSpeed()) + " км/ч";
					
					// For this transport kind, getNumber4Height picks one of the ten height fields
					// Ae0 to Ae9. A missing number, a number outside 0 to 9, or a null height
					// shows "--".
					if("Воздушное судно".equals(getObject().getTransportKind())) {
						Integer n = getObject().getNumber4Height();
						Double h = null;
						if(n!=null) {
							switch (n) {
							case 0: h = getData().getAe0(); break;
							case 1: h = getData().getAe1(); break;
							case 2: h = getData().getAe2(); break;
							case 3: h = getData().getAe3(); break;
							case 4: h = getData().getAe4(); break;
							case 5: h = getData().getAe5(); break;
							case 6: h = getData().getAe6(); break;
							case 7: h = getData().getAe7(); break;
							case 8: h = getData().getAe8(); break;
							case 9: h = getData().getAe9(); break;
							default:
								break;
							}
						}
						
						if(h!=null) {							
							s = s + "   ↑ "+h + " м";
						} else {
							s = s + "   ↑ --";
						}
					}
					
					
					e.setNodeValue(s);
				}
				
				
				e = (GenericText) docH.getElementById("task").getFirstChild();
				if (e != null) 
				{   
					 String s = "";
					 if(getObject()!=null && getObject().getCurentTaskTypeDescription()!=null)
							s = getObject().getCurentTaskTypeDescription();
					 e.setNodeValue(s);
				}
	
			}
	        }});
			}
		} catch (Exception e) {
			
		}
	}

	/**
	 * Null until setData has supplied navigation data.
	 */
	@Override
	public GeoPosition getGeoposition() {
		if(data==null) return null;	
		return new GeoPosition(getData().getLat().doubleValue(), getData().getLon().doubleValue());
	}
	
	/**
	 * sort holds the keys of paths in ascending order, so its last entry is the highest id, which
	 * is treated as the latest path.
	 */
	HashMap<Long, NavigationPoint[]> paths = new HashMap<>();
	List<Long> sort = new ArrayList<>();
	
	public NavigationPoint[] getLastPaths() {
		if(paths.size()==0) {
			return null;
		} else {
			return paths.get(sort.get(sort.size()-1)) ;
		}
	}
	
	public List<NavigationPoint[]> getPaths() {
		List<NavigationPoint[]> res = new ArrayList<>();
		for( Long l : sort) {
			res.add(paths.get(l));
		}
		return res ;
	}
	
	/**
	 * An existing id has its path replaced. sort is rebuilt from the key set after every put so it
	 * matches paths exactly.
	 */
	public void addNewPath(NavigationPoint[] path, Long id) {
		paths.put(id, path);
		sort = new ArrayList<>(paths.keySet());
		Collections.sort(sort);
	}
	
	/**
	 * A null path clears all paths. Otherwise it replaces the path under the highest id, for
	 * example id 7 when the ids are 3 and 7. With no paths yet it is stored under -1.
	 */
	public void updatePath(NavigationPoint[] path) {
		if(path==null) {
			paths.clear();
			sort.clear();
		} else
		if (paths.size()>0) {
			paths.put(sort.get(sort.size()-1), path);
		} else addNewPath(path, -1l);
	}
	
	 /**
	  * Events tied to this warrant, held for callers and replaced as a whole by setList.
	  */
	 private List<EventUI> list = new ArrayList<>();

	public List<EventUI> getList() {
		return list;
	}

	public void setList(List<EventUI> list) {
		this.list = list;
	}
	
}
