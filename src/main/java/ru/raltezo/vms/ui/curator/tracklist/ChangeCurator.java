/*
 * Action that only calls ActionCalculatedObject's actionPerformed and adds no behaviour.
 */
package ru.raltezo.vms.ui.curator.tracklist;

import ru.branerix.beanviewer.core.ActionCalculatedObject;

public class ChangeCurator extends  ActionCalculatedObject {
	
	@Override
	public void actionPerformed(Object action) {
		super.actionPerformed(action);
	}	
}
