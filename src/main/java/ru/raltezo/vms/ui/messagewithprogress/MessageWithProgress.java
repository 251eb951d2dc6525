/*
 * Shows an information dialog titled "Информация" that cannot be closed by the user and stacks the
 * message image, the message text and a progress bar. The bar is bound to the StateTask returned
 * by getStateTask. That task exists only after beginrun, which must run before incProgres has any
 * effect.
 */
package ru.raltezo.vms.ui.messagewithprogress;

import ru.raltezo.common.ui.longTask.ComponentTask.ViewerStateProgressBar;
import ru.raltezo.common.ui.longTask.StateTask;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.swing.viewers.SimpleImageViewer;
import ru.branerix.beanviewer.swing.viewers.SimpleTextViewer;

@ListView(views = {
@View(title = "", layoutKeys = "tabSplitPercentLayoutManager"),
})

public class MessageWithProgress extends InfoMessage{	
	
	// Stays null until beginrun, so incProgres and the progress bar see no task before then.
	StateTask stateTask;
	private Integer maxState;
		
	@ListField(fields = {		
			@Field(
					title = "",
					propertiesLayout = "0:2# wmin 300",
					order = 300,
					viewer = ViewerStateProgressBar.class
					)
			})
	
	public StateTask getStateTask() {
		return stateTask;
	}
	
	// maxState is kept only so that beginrun can later set it as the task's maximum progress.
	public MessageWithProgress(String[] message, Integer maxState){
		super("Информация",message);
		this.maxState = maxState;
		// Closing is disabled, so the dialog has to be shut from code, for example through
		// RunMessageProgressBar.close.
		this.setCloseEnable(false);	
		}
	
	public void incProgres(){
		// Without this check, a call made before beginrun would throw a NullPointerException;
		// instead the step is silently lost.
		if(stateTask!=null)
			stateTask.incCurrent();
	}
	
	// Each call replaces the task with a fresh one that starts at 0 of maxState in the run state,
	// so any earlier progress is dropped.
	public void beginrun(){
		stateTask = new StateTask();
		stateTask.setMaxProgress(maxState);
		stateTask.setCurrent(0);
		stateTask.setState(StateTask.run);
	}
	
	@ListField(fields = {
			@Field(title = "", 
					propertiesLayout = "0/wrap 1:1", 
					order = 100, 
					viewer = SimpleImageViewer.class
					)
			})
	public String getImage(){
		return super.getImage();
	}
	
	@ListField(fields = {
			@Field(title = "",
					propertiesLayout = "0:1", 
					order = 200, 
					viewer = SimpleTextViewer.class
					)		
			})
	public String getMessage(){
		return super.getMessage();
	}	
}
