/*
 * Opens the shift-interval form when links are selected in the current list, and otherwise shows
 * an error asking the user to select the links whose checkpoint passing time should be shifted.
 */
package ru.raltezo.vms.ui.route;

import java.util.List;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class ShiftIntervalButton extends BeanViewerAction<ViewerContext> {

	@Override
	public void actionPerformed(Object message) {
		
    	BigContentViewer bg = (BigContentViewer) this.getContext().getPresentator().getViewer();
    	List<Object> list = bg.getSelectedItems();
    	// Only a non-empty selection opens the form; a null or empty selection shows the error.
    	if(list != null &&(((list==null||(list.size() > 0))))){
	    	ShiftIntervalForm sih = new ShiftIntervalForm();
	    	// A new form is created on each press, so its offset field starts empty.
	    	getContext().getPresentator().getViewer().getFactory().newPage(ShiftIntervalForm.class, ShiftIntervalForm.class, sih, getContext());		
    	}
    	else{
    		InitializedVariable.factory.runMessageEx(new ErrorMessage("Выберите связи, у которых надо сместить время прохождения КТ."),
    				new BeanViewerAction[] {new MessageOKButton()});    		
    	}
		
	}

	@Override
	public String getHint() {
		return "Сместить время прохождения КТ";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btShiftInterval;
	}
	
	

}
