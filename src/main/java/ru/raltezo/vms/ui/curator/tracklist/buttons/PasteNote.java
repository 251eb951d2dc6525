/*
 * Pastes a note into the curator being edited. On success it refreshes the route and note lists,
 * reselects the route and repaints the map; on failure it shows a warning with a single OK button.
 */
package ru.raltezo.vms.ui.curator.tracklist.buttons;

import ru.raltezo.vms.core.ResourceStrings;
import ru.raltezo.vms.ui.curator.tracklist.DataCuratorEditor;
import ru.raltezo.vms.ui.curator.tracklist.map.MapViewerDataCuratorEditor;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class PasteNote extends BeanViewerAction<ViewerContext> {

	@Override
	public String getHint() 
	{
		return "Вставить заметку";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btPastle;
	}

	@Override
	public void actionPerformed(Object message) 
	{
		// The parent context's object must be a DataCuratorEditor or the cast throws; pasteNote
		// reports through its boolean whether a note was inserted.
		boolean pi = ((DataCuratorEditor)getContext().getParentContext().getObject()).pasteNote();
		if(pi)
		{
			// The two lists are refreshed before selectedInListRoute runs, so the reselection and
			// the map repaint work on the updated lists.
			getContext().getParentContext().getPanel().updateUIForPresentatorName("routeData");
			getContext().getParentContext().getPanel().updateUIForPresentatorName("noteRoutes");
			((DataCuratorEditor)getContext().getParentContext().getObject()).selectedInListRoute(getContext().getParentContext());
			//	картинку на форме обновить
			((MapViewerDataCuratorEditor)getContext().getParentContext().getPanel().getPresentatorForName("value").getViewer()).repaint();
		}else
		{
			// A failed paste leaves every view untouched and only shows the warning.
			getContext().getPresentator().getViewer().getFactory().runMessageEx(new WarningMessage("Невозможно вставить заметку"),new BeanViewerAction[]{new MessageOKButton()});
		}
	}

}
