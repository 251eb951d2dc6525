/*
 * Shows a MessageWithProgress on a background thread so the caller keeps running, then forwards
 * progress steps to it and closes its dialog.
 */
package ru.raltezo.vms.ui.messagewithprogress;

import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.viewer.BeanViewerAction;

public class RunMessageProgressBar {	
	
	/**
	 * A one-element final array, so the anonymous Runnable below can reach the message.
	 */
	final MessageWithProgress[] messages = new MessageWithProgress[1];
	
	public RunMessageProgressBar(String[] message, Integer maxState){
		messages[0] = new MessageWithProgress(message,maxState);
	}
	
	public void beginShow(){	
		new Thread(new Runnable(){            
            public void run(){            	
            	// beginrun comes before the dialog is shown; incState calls made before the thread
            	// reaches this line are ignored.
            	messages[0].beginrun();
    			InitializedVariable.factory.runMessageEx(messages[0], new BeanViewerAction[0]);
            }
        }).start(); 
	}
	
	public void incState(){		
		messages[0].incProgres();
	}
	
	public void close(){
		InitializedVariable.factory.CloseDialog(messages[0].getDialog());		
	}
}
