/*
 * A "Скачать" action that opens the URL of the document being edited in the system browser. It
 * takes the edit instance from the presenter's BigContentViewer and handles Documents4Subsystems
 * and Documents4SubsystemsHistory; any other type does nothing. Errors from URI parsing or from
 * opening the browser are printed and swallowed.
 */
package ru.raltezo.vms.ui.documents4subsystems;

import java.awt.Desktop;
import java.net.URI;

import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.Documents4Subsystems;
import ru.branerix.ws.objects.vms.entities.Documents4SubsystemsHistory;

public class Download extends BeanViewerAction<ViewerContext> { 

	@Override
	public String getName() {
		return "Скачать";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btArrowDown;
	}
	
	public void actionPerformed(Object message) {
		@SuppressWarnings("unchecked")
		BigContentViewer<?> bg=(BigContentViewer<?>) getContext().getPresentator().getViewer();
		try {
		    Object o=bg.getEditInstance();
		    if (o instanceof Documents4Subsystems) {
		    	Documents4Subsystems d=(Documents4Subsystems)o;
		    	Desktop.getDesktop().browse(new URI(d.getUrl()));
		    } else if (o instanceof Documents4SubsystemsHistory) {
		    	Documents4SubsystemsHistory d=(Documents4SubsystemsHistory)o;
		    	Desktop.getDesktop().browse(new URI(d.getUrl()));
		    }
		} catch (Exception e) {
			// Covers a malformed URL string and a desktop that cannot browse; the user gets no
			// message.
			e.printStackTrace();
		}
	}

}
