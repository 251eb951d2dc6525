/*
 * Wraps a MessageWithRestriction built from a restriction and a point, then shows it through the
 * shared factory. A flag set at construction chooses the "addRemove" view key or the default one.
 */
package ru.raltezo.vms.ui.messagewithrestriction;

import java.awt.geom.Point2D;

import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.ws.objects.vms.entities.Restriction;

public class RunMessageWithRestriction {
	/**
	 * A one-element final array that holds the single message this runner shows.
	 */
	final MessageWithRestriction[] messages = new MessageWithRestriction[1];
	boolean isRemove = false;
	
	public RunMessageWithRestriction(Restriction rest, Point2D p, boolean isRemove){
		messages[0] = new MessageWithRestriction(rest, p);
		this.isRemove = isRemove;
	}
	
	public void beginShow(){	
		// When true, the message is shown under the "addRemove" key; when false, the factory's
		// default view is used.
		if (isRemove){
			InitializedVariable.factory.runMessageEx("addRemove", messages[0], new BeanViewerAction[0]);
		} else {
			InitializedVariable.factory.runMessageEx(messages[0], new BeanViewerAction[0]);
		}
	}

	public void close(){
	}
}
