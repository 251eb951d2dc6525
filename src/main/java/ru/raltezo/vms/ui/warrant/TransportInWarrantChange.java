/*
 * Keeps a warrant's subdivision in step with its transport. When the transport field changes
 * outside initialization, the field value is pushed into the parent panel's object, the
 * transport's subdivision is copied onto the WarrantExt, and both the subdivision and changed
 * fields are redrawn. A null warrant or transport skips only the copy.
 */
package ru.raltezo.vms.ui.warrant;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.WarrantExt;

public class TransportInWarrantChange  extends ActionCalculatedObject {

	@Override
	public void actionPerformed(Object message) {
		if (!initializing) {
			FieldPresentation fp = getContext().getPresentator();
			getContext().getParentContext().getPanel().updateField(fp);
			WarrantExt w = (WarrantExt) getContext().getParentContext().getObject();
			if ((w != null)&&(w.getTransport()!=null))
					w.setSubdivision(w.getTransport().getSubdivision());
			getContext().getParentContext().getPanel().updateUIForPresentatorName("subdivision");
			getContext().getParentContext().getPanel().updateUIForPresentatorName(fp.getProperty());
	    }
	}

}
