/*
 * Cancel button for a check dialog that adds its preset warning text to the OK button it was
 * given.
 */
package ru.raltezo.vms.ui.transport.multiplechanges;

import ru.branerix.beanviewer.dialog.MessageCancelButton;

public class CancelButton4Check extends  MessageCancelButton {
	
	private String warn = "";
	private MultipleChangesOkButton dest;
	
	
	public CancelButton4Check(String warn, MultipleChangesOkButton dest) {
		super();
		this.warn = warn;
		this.dest = dest;
	}

	/**
	 * Cancelling records the warning on dest and does nothing else.
	 */
	@Override
	public void actionPerformed(Object message) {
		dest.addWarnings(warn);		
	}	
}
