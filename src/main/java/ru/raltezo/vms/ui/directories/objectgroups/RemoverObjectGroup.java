/*
 * Remove button for the object-group tree. Clicking it clears the action id, prepares an OK
 * handler, and shows a warning with OK and Cancel. The warning text depends on how many rows are
 * selected. Deletion runs only from the OK handler, after loadRemover is called on the viewer, and
 * ends by selecting a parent node.
 */
package ru.raltezo.vms.ui.directories.objectgroups;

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

/**
 * Asks for confirmation, then removes every selected node.
 */
public class RemoverObjectGroup extends RemoverButtonInAsyncList
{
	
  @Override
  public void actionPerformed(Object event)
  {
    final ViewerContext context = getContext();
    // The action id is cleared before the dialog opens.
    context.setActionID(null);
    UIFactory<?> factory=context.getPresentator().getViewer().getFactory();
    MessageOKButton ok = new MessageOKButton()
    {
      @Override
      public void actionPerformed(Object message){
    	  // If the viewer is not a BigContentViewer, pressing OK removes nothing.
    	  if(RemoverObjectGroup.this.getContext().getPresentator().getViewer() instanceof BigContentViewer){
    			  BigContentViewer bg=(BigContentViewer)RemoverObjectGroup.this.getContext().getPresentator().getViewer();
    			  // Every selected node is removed; the selection is copied first so that removals
    			  // cannot change it while it is walked.
    			  Object parent=null;
    			  bg.loadRemover();
    			  for(Object object : new ArrayList<Object>(context.getPresentator().getSelectedItems())){
    				  // Overwritten on each pass, so the node selected afterwards is the parent of
    				  // the last removed node, or null if the selection was empty.
    				  parent=(((ObjectGroupWithTreeInterface)object).getParent());
    				  ((ObjectGroupWithTreeInterface)object).remove();
    			  }
    			  // keep the parent group selected after removal
    			  ((TreeViewer) RemoverObjectGroup.this.getContext().getPresentator().getViewer()).setSelection(parent);
    	  }
      }
    };
    
    // A null, empty or single-row selection gets the singular question, while two or more rows get
    // a message that includes the row count.
    if (context.getPresentator().getSelectedRows() == null || context.getPresentator().getSelectedRows().length <= 1) {
	   factory.runMessageEx(new WarningMessage("Вы действительно хотите удалить запись?"), new BeanViewerAction[] { ok, new MessageCancelButton() });
    } else {	
	   factory.runMessageEx(new WarningMessage("Вы действительно хотите удалить запис"+"и\nв количестве "
		   +context.getPresentator().getSelectedRows().length+"шт.?"), new BeanViewerAction[] { ok, new MessageCancelButton() });
    }
  }
}
