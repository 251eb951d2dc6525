/*
 * Displays a note from the curator editor. The viewer's edit instance is the NoteRoute itself, and
 * the curator and selected route come from the DataCuratorEditor parent. The note is then marked
 * edited and shown through the inherited runNote.
 */
package ru.raltezo.vms.ui.curator.tracklist.buttons;

import ru.raltezo.vms.ui.curator.tracklist.DataCuratorEditor;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.DataCurator;
import ru.branerix.ws.objects.vms.entities.NoteRoute;
import ru.branerix.ws.objects.vms.entities.RouteData;

public class PlayNoteEditor  extends PlayNote{

	@Override
	public String getName() {
		return "";
	}
	
	@Override
	public void actionPerformed(Object message) {
		@SuppressWarnings("unchecked")
		BigContentViewer<NoteRoute> viewer = (BigContentViewer<NoteRoute>)getContext().getPresentator().getViewer();
		try {
			Object editInstance = viewer.getEditInstance();
			if(editInstance!=null){
				NoteRoute n = (NoteRoute)editInstance;
				DataCurator dc = ((DataCuratorEditor)getContext().getParentContext().getObject()).getDataCurator();
				RouteData rd = ((DataCuratorEditor)getContext().getParentContext().getObject()).getSelectRoute();
				// The flag is set before runNote, so it stays set even if displaying the note then
				// fails.
				n.setEdited(true);
				runNote(n,rd,dc,getContext().getParentContext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
