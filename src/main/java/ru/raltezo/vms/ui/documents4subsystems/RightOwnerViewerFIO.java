/*
 * Shows a User as "last first middle" name, joined with single spaces. The same format is used in
 * two places: table cells, through the nested cell viewer class that getTableCellViewerClass
 * returns, and text conversion, through valueToString.
 */
package ru.raltezo.vms.ui.documents4subsystems;

import ru.raltezo.common.ui.directories.FRCAsyncRightOwnerViewer;
import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.ws.objects.core.entities.User;

public class RightOwnerViewerFIO<T> extends FRCAsyncRightOwnerViewer<T> {

    public RightOwnerViewerFIO(UIFactory<T> factory) {
    	super(factory);
    }

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Class<? extends FieldViewer<T>> getTableCellViewerClass() {
		// The raw cast is needed because a class literal of a generic class cannot be typed as
		// Class<? extends FieldViewer<T>>.
		return (Class) RightOwnerableCellViewerFIO.class;
	}
	
	public static class RightOwnerableCellViewerFIO<T> extends DefaultTableCellViewer<T> {
	    
		public RightOwnerableCellViewerFIO(UIFactory<T> factory) {
	    	super(factory);
	    }

	    public Object getValue() {
	    	
	    	return super.getValue();
	    }
	    public void setValue(Object object) {
	    	// Null becomes an empty cell; otherwise the value must be a User, e.g. last "A", first
	    	// "B", middle "C" displays as "A B C".
	    	super.setValue(object == null ? "" : ((User) object).getLastName()+" "+((User) object).getFirstName()+
	    							" "+((User) object).getMiddleName());
	    }

	}
	
	/**
	 * Expects a User and builds the same three-part string as the cell viewer.
	 */
	public String valueToString(Object value) {
		return ((User) value).getLastName()+" "+((User) value).getFirstName()+
		" "+((User) value).getMiddleName();
	}
	
}
