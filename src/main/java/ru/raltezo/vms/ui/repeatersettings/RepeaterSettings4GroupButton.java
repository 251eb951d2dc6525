/*
 * Toolbar action that opens a group edit page for the rows selected in the list viewer. It gathers
 * the ids of the selected links into a fresh Transport2RepeaterLinkExt and opens it on the
 * editGroup page. When nothing is selected, it shows a warning instead.
 */
package ru.raltezo.vms.ui.repeatersettings;

import java.util.List;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.ext.Transport2RepeaterLinkExt;

public class RepeaterSettings4GroupButton extends BeanViewerAction.Editor {

	public RepeaterSettings4GroupButton() {
	}

	@Override
    public void actionPerformed(Object obj) {
    	// The presenter's viewer must be a BigContentViewer and each selected item a
    	// Transport2RepeaterLinkExt, or the casts throw.
    	List<Object> listOfPassedObjects = ((BigContentViewer)
        		getContext().getPresentator().getViewer()).getSelectedItems();
        if ((listOfPassedObjects != null) && (listOfPassedObjects.size() > 0)) {
        	Long[] ids = new Long[listOfPassedObjects.size()];
        	if (listOfPassedObjects.size() > 0) {
        		for (int i = 0; i < listOfPassedObjects.size(); i++) {
        			ids[i] = ((Transport2RepeaterLinkExt) listOfPassedObjects.get(i)).getId();
        		}
        	}
        	// The new link carries only the id list taken from the selection, in selection order;
        	// no other field is set here.
        	Transport2RepeaterLinkExt link = new Transport2RepeaterLinkExt();
        	link.setIdList(ids);

        	InitializedVariable.getFactory(getContext().getKeyPage())
			.newPage(Transport2RepeaterLinkExt.class, 
				Transport2RepeaterLinkExt.class, 
				link, 
				getContext(), 
				"editGroup");
        } else {
            InitializedVariable.factory.runMessageEx(new WarningMessage(
                    " Не выбрано ни одного ТС. "),
                    new BeanViewerAction[] { new MessageOKButton() });        	
        }
	}

	@Override
	public String getHint() {
		return "Редактировать настройки ретрансляции";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btRepeaterSettings;
	}

    /**
     * Tells the framework that this action is not enabled while the selection is empty.
     */
    @Override
    public boolean isNotEnableWithEmptySelection() {
        return true;
    }

}
