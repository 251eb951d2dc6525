/*
 * Lets an integer colour viewer edit a TransportExt.ColorStatusTS. setValue keeps the object and
 * hands its colour to the parent viewer. getValue writes the parent's current integer back into
 * that same object and returns it. The nested table-cell class repeats this wrapping, and
 * getTableCellViewerClass returns that class so table cells behave the same way.
 */
package ru.raltezo.vms.ui.tracks.tracksmp;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;

public class ColorIntegerViewer<T> extends ru.raltezo.vms.ui.pointsui.uiprimitiveviewer.ColorIntegerViewer<T>{

	
	/**
	 * Table-cell variant with the same get/set wrapping, keeping its own status object per cell
	 * viewer.
	 */
	public static class ColorIntegerTableCellViewer2<T> extends ru.raltezo.vms.ui.pointsui.uiprimitiveviewer.ColorIntegerViewer.ColorIntegerTableCellViewer<T> {

		TransportExt.ColorStatusTS statusTS;

		public ColorIntegerTableCellViewer2(UIFactory<T> arg0) {
			super(arg0);
		}

	    public Object getValue() {
	    	Integer c = (Integer) super.getValue();
	    	// With no status object stored, null is returned even if the parent still holds a
	    	// colour.
	    	if (statusTS==null)
	    		return null;
	    	
	    	statusTS.setColor(c);
	    	return statusTS;
	    }
		
	    public void setValue(Object object) {
	    	// Any non-null value that is not a ColorStatusTS fails here with a ClassCastException.
	    	statusTS = (TransportExt.ColorStatusTS) object;
	    	
	    	if (statusTS==null)
	    		super.setValue(null);
	    	else
	    		super.setValue(statusTS.getColor());
	    }
		
	}	
	
	
	public ColorIntegerViewer(UIFactory<T> aFactory) {
		super(aFactory);
	}

	/**
	 * Status object owned by this viewer between setValue and getValue; getValue mutates it in
	 * place, so the caller gets back the same instance it passed in.
	 */
	TransportExt.ColorStatusTS statusTS;

	public Object getValue() {
    	Integer c = (Integer) super.getValue();
    	if (statusTS==null)
    		return null;
    	
    	statusTS.setColor(c);
    	return statusTS;
	}
	
	public void setValue(Object object) {
		statusTS = (TransportExt.ColorStatusTS) object;
    	if (statusTS==null)
    		super.setValue(null);
    	else
    		super.setValue(statusTS.getColor());		
	}
	
	public Class<? extends  FieldViewer<T>> getTableCellViewerClass() {
		return (Class) ColorIntegerTableCellViewer2.class;
	}
	
	
	
}
