/*
 * Shows a police task as a map marker whose colour comes from the task's incident, plus a hint
 * panel. The constructors hand the id, task and shared OperationalInformation to ObjectToView.
 * setImage chooses the marker and hint SVG paths. initIcon colours the marker and then fills the
 * hint text, while initIcon2 only colours it. The hint's travel time comes from distance2incident,
 * so that value has to be set before setterHint runs for the time to show.
 */
package ru.raltezo.vms.ui.police.operationalinformation;

import org.apache.batik.dom.GenericText;
import org.jxmapviewer.viewer.GeoPosition;
import org.w3c.dom.Element;
import org.w3c.dom.svg.SVGDocument;

import ru.branerix.ws.objects.police.entities.Incident;
import ru.branerix.ws.objects.police.entities.ext.PoliceTaskExt;

public class TaskToView extends ObjectToView<PoliceTaskExt>  {

	public TaskToView(Long id, PoliceTaskExt object,
			OperationalInformation information) {
		super(id, object, information,null);
	}
	
	public TaskToView(Long id, PoliceTaskExt object,
			OperationalInformation information,String image) {
		super(id, object, information,image);
	}
	
	static String image2 = "/iconssvg/star8.svg";	
	
	private Double distance2incident;	
	
	/**
	 * A null argument falls back to the default star marker. The hint image is set to hint2 on
	 * every call.
	 */
	public void setImage(String image1) {
		if(image1==null)
			this.image = "/iconssvg/star8.svg";
		else
			this.image = image1;		
		this.imageH = "/iconssvg/hint2.svg";
	}
	
	@Override
	public void initIcon() {
		boolean old = false;
		// An executor whose code equals this literal marks the task as old, and the marker is
		// greyed instead of taking the incident colour.
		if(getObject().getExec()!=null && getObject().getExec().getCode().equals("\u0421"))
			old = true;
		initIcon(getObject().getIncident(), doc, old); 
		setterHint();
	}
	
	/**
	 * Recolours the marker the same way as initIcon but leaves the hint text as it is.
	 */
	public void initIcon2() {
		boolean old = false;
		if(getObject().getExec()!=null && getObject().getExec().getCode().equals("\u0421"))
			old = true;
		initIcon(getObject().getIncident(), doc, old); 
	}
	

	@Override
	public void initangle() {
		
	}

	@Override
	public void select(long id) {
		information.setSelectedTask(id);	
	}

	public Double getDistance2incident() {
		return distance2incident;
	}

	public void setDistance2incident(Double distance2incident) {
		this.distance2incident = distance2incident;
	}
	
	public void setterHint() {
		if (docH != null) {
			// Each hint field is the first text child of the element with the given id. A field
			// without a text child is skipped.
			GenericText e = (GenericText) docH.getElementById("incident").getFirstChild();
			if (e != null) 
			{   
				if (getObject().getIncident()==null) 
				{e.setNodeValue("");} 
				else {e.setNodeValue(getObject().getIncident().getDescription());}
			}	
			
			e = (GenericText) docH.getElementById("exec").getFirstChild();
			if (e != null) 
			{   
				String s = "";
				if(getObject().getExec()!=null)
					s = getObject().getExec().getDescription();
				e.setNodeValue(s);
			}
			
			e = (GenericText) docH.getElementById("distance2incident").getFirstChild();
			if (e != null) 
			{   
				String s = "";
				if(getDistance2incident()!=null) {
					// travel time at 60 per hour, shown as hh:mm:ss
					double t = (getDistance2incident()/60.0*3600.0);
					int h = (int)(t/3600.0);
					t=t-h*3600;
					int m = (int)(t/60);
					t=t-m*60;
					int s1 = (int)(t);
					
					String hs = Integer.toString(h);
					if(hs.length()<2)hs="0"+hs;
					String ms = Integer.toString(m);
					if(ms.length()<2)ms="0"+ms;
					String ss = Integer.toString(s1);
					if(ss.length()<2)ss="0"+ss;
					s = hs+":"+ms+":"+ss;
				}
				e.setNodeValue(s);
			}
				
		}	
	}

	
	private static Integer colorGrey = 0x333334;
	
	/**
	 * The old flag wins over the incident colour and uses grey with 0.1 as the third argument.
	 * With no "pathChange" element, or no incident on a task that is not old, the marker keeps its
	 * current fill.
	 */
	public static void initIcon(Incident i, SVGDocument doc, boolean old) {

		org.w3c.dom.Element e = doc.getElementById("pathChange");
		if(old && e!=null) {
			changeColorFill(colorGrey,e,0.1);
		} else 
		if (e!=null && i!=null) {
			changeColorFill(i.getColor(),e, null);
		}		
	}

	@Override
	public GeoPosition getGeoposition() {
		// Returns null when there is no task or it has no latitude.
		if(object!=null && object.getLat()!=null) {
			return new GeoPosition(getObject().getLat().doubleValue(), getObject().getLon().doubleValue());
		}
		return null;
	}
	
}
