/*
 * When the edited field changes, commits it and the "transportType" field to the panel. It copies
 * the type's code into codeM when a type with a code is set, then refreshes both fields on screen.
 */
package ru.raltezo.vms.ui.transport;

import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;

public class TransportTypeChange extends ActionCalculatedObject {
	
	@Override
	public void actionPerformed(Object message)
	{
		// Skipped while the panel is still initializing, so values being loaded do not trigger the
		// copy.
		if (!initializing)
		{
			FieldPresentation fp = getContext().getPresentator();
			getContext().getParentContext().getPanel().updateField(fp);
			FieldPresentation fpTransportType = getContext().getParentContext().getPanel().getPresentatorForName("transportType");
			getContext().getParentContext().getPanel().updateField(fpTransportType);
			
			TransportExt transport = (TransportExt) getContext().getParentContext().getObject();
			// Any of these levels may be null; codeM keeps its old value unless all three are set.
			if (transport != null)
			if (transport.getTransportType() != null)
			if (transport.getTransportType().getCode() != null)
				transport.setCodeM(transport.getTransportType().getCode());
			
			getContext().getParentContext().getPanel().updateUIForPresentatorName("transportType");
			getContext().getParentContext().getPanel().updateUIForPresentatorName("codeM");
		}
	}
}
