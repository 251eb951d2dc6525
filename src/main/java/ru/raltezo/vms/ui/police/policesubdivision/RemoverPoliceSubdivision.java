/*
 * Deletes police subdivisions after the user confirms. A warning dialog offers OK and Cancel, and
 * the OK action does the work. OK acts only when the current viewer is a BigContentViewer: it
 * calls each selected item's own remove() and then selects the parent of the last item removed.
 * When the viewer is any other kind, confirming does nothing.
 */
package ru.raltezo.vms.ui.police.policesubdivision;

import java.util.ArrayList;

import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.dialog.MessageCancelButton;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.TreeViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class RemoverPoliceSubdivision extends RemoverButtonInAsyncList
{

	@Override
	public void actionPerformed(Object e)
	{
		final ViewerContext context  = getContext();
        context.setActionID(null);

		UIFactory<?> factory = context.getPresentator().getViewer().getFactory();

		MessageOKButton ok = new MessageOKButton() {
		 
			@Override
			public void actionPerformed(Object e)
			{
				if (RemoverPoliceSubdivision.this.getContext().getPresentator().getViewer() 
	 					instanceof BigContentViewer)
		        {
					BigContentViewer<?> bg  =   (BigContentViewer<?>) RemoverPoliceSubdivision.this.getContext().getPresentator().getViewer();
					
					// Every selected item is removed; the selection is copied first so that
					// removals cannot change it while it is walked.
					Object parent = null;
		        	bg.loadRemover();
		        	for (Object object : new ArrayList<Object>(context.getPresentator().getSelectedItems()))
		        	{
		        		// parent is overwritten on each pass, so after the loop it holds the
		        		// parent of the last item removed, or null when nothing was selected.
		        		parent = ((PoliceSubdivisionWithTreeInterface) object).getParent();
		        		((PoliceSubdivisionWithTreeInterface) object).remove();   
		        	}
		        	((TreeViewer)RemoverPoliceSubdivision.this.getContext().getPresentator().getViewer()).setSelection(parent);
		        	
		        	

		        }
			}
		};
		// The question ends in a plural form with a count only when more than one row is selected.
		// For example, 3 selected rows give "записи\nв количестве 3шт.?", while 0 or 1 rows, or a
		// null selection, give "запись?".
		factory.runMessageEx(
				new WarningMessage("Вы действительно хотите удалить запис"+
		        		                  ((context.getPresentator().getSelectedRows() != null
		        		                  && context.getPresentator().getSelectedRows().length>1)?"и\nв количестве "+context.getPresentator().getSelectedRows().length+"шт.?":"ь?")), 
						new BeanViewerAction[]{
								ok,
				                          new MessageCancelButton()
						});
	}
}
