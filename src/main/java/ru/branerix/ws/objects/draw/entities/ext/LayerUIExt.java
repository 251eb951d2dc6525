/*
 * Drawing layer that records which kind of primitive it shows, along with a visibility flag and a
 * search criteria object. The kind is derived each time a primitive is set and is stored as one of
 * the three public codes.
 */
package ru.branerix.ws.objects.draw.entities.ext;

import ru.branerix.ws.objects.draw.entities.AbstractLineUI;
import ru.branerix.ws.objects.draw.entities.AbstractPointUI;
import ru.branerix.ws.objects.draw.entities.LayerUI;
import ru.branerix.ws.objects.draw.entities.PrimitiveUI;
import ru.branerix.ws.objects.draw.entities.TrackUI;
import ru.branerix.ws.objects.vms.NDDataSearchCriteria;

public class LayerUIExt extends LayerUI{
		
	private static final long serialVersionUID = 5289677428673020679L;
	
	public static int Track = 3;
	public static int InfoRegion = 1;
	public static int InfoPoint = 0;
	
	/**
	 * Starts at 0, the same value as InfoPoint, until a primitive or setType changes it.
	 */
	private int type;
	
	private NDDataSearchCriteria criteria;
	
	public int getType() {
		return type;
	}
	
	@Override
	public void setPrimitive(PrimitiveUI primitive) {
		super.setPrimitive(primitive);
		// The checks have no else, so a primitive matching several classes keeps the last match; a
		// null or unmatched primitive leaves the type unchanged.
		if (primitive!=null){
			if (primitive instanceof AbstractPointUI)
				setType(InfoPoint);
			if (primitive instanceof AbstractLineUI)
				setType(InfoRegion);
			if (primitive instanceof TrackUI)
				setType(Track);
		}
	}
	
	public void setType(int type) {
		this.type = type;
	}

	public NDDataSearchCriteria getCriteria() {
		return criteria;
	}

	public void setCriteria(NDDataSearchCriteria criteria) {
		this.criteria = criteria;
	}

	private boolean showLayer=true;

	public boolean isShowLayer() {
		return showLayer;
	}

	public void setShowLayer(boolean showLayer) {
		this.showLayer = showLayer;
	}
	
}
