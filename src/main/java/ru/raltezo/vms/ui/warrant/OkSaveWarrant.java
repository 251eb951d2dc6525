package ru.raltezo.vms.ui.warrant;

import java.util.Calendar;

import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageCancelButton;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.WarrantExt;

/**
 * Saves an edited warrant. First it asks for confirmation when a departure time falls after the
 * return time, comparing time of day only.
 */
public class OkSaveWarrant extends OkWithSave{
	/**
	 * Shared with CancelButton: set to true before the check, and cleared when Cancel is pressed
	 * in the confirmation dialog.
	 */
	static boolean saveWarrant = true;
	
	static public class CancelButton extends MessageCancelButton 
	{
		public void actionPerformed( Object message ) 
		{
			saveWarrant = false;
			super.actionPerformed(message);
		}
	}
	
	public void actionPerformed( Object message ) {
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		WarrantExt w = (WarrantExt)getObject();
		
		Calendar s = Calendar.getInstance();
		Calendar e = Calendar.getInstance();
		Calendar sr = Calendar.getInstance();
		Calendar er = Calendar.getInstance();
		
		if(w.getStartAt()!=null && w.getEndAt()!=null){
			s.setTime(w.getStartAt());
			e.setTime(w.getEndAt());
			// Year, month and day are overwritten with the same values on both calendars, and
			// milliseconds are zeroed, so after() compares hours, minutes and seconds only.
			s.set(s.YEAR, 0);
			s.set(s.MONTH,0);
			s.set(s.DAY_OF_MONTH, 0);
			s.set(s.MILLISECOND,0);
			
			e.set(e.YEAR, 0);
			e.set(e.MONTH,0);
			e.set(e.DAY_OF_MONTH, 0);
			e.set(e.MILLISECOND,0);
		}
		
		if(w.getStartAtRoute()!=null && w.getEndAtRoute()!=null){
			sr.setTime(w.getStartAtRoute());
			er.setTime(w.getEndAtRoute());
			sr.set(sr.YEAR, 0);
			sr.set(sr.MONTH,0);
			sr.set(sr.DAY_OF_MONTH, 0);
			sr.set(sr.MILLISECOND,0);
			
			er.set(er.YEAR, 0);
			er.set(er.MONTH,0);
			er.set(er.DAY_OF_MONTH, 0);
			er.set(er.MILLISECOND,0);
		}
		
		saveWarrant = true;
		
		// Both pairs are checked, the overall start and end and the route start and end, and each
		// is compared only when both of its times are set.
		if(((w.getStartAt()!=null && w.getEndAt()!=null)&&s.after(e)) || 
				((w.getStartAtRoute()!=null && w.getEndAtRoute()!=null)&&sr.after(er))){
			getContext().getParentContext().getPresentator().getViewer().getFactory().runMessageEx(
					new InfoMessage("Время выхода больше времени возвращения. Сохранить?"), 
					new BeanViewerAction[] {new MessageOKButton(),new CancelButton() });
			getContext().getPanel().updateUI();
		}
		
		// The flag is read after runMessageEx returns, so a Cancel press prevents saving only if
		// it has run by this point. The dialog closes either way.
		if(saveWarrant)
			update(getObject());
		
		getContext().getParentContext().getParentContext().getPanel().updateUI();
		close();
	}
}
