/*
 * OK-with-save action for protection zones. A Way without an id is not saved: a message asks for
 * its geometry, and the message's OK button opens the JOSM editor on that way. A way with an id
 * follows the inherited update.
 */
package ru.raltezo.cartography.protectionzones;

import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.dialog.InfoMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.cartography.entities.Way;

public class OkWithSaveProtectionZone extends OkWithSave {
	
	@Override
	public void update(final Object object) {
		final Way w=(Way) object;
		MessageOKButton okButton = new MessageOKButton() {
			@Override
			public void actionPerformed(final Object message) {
				super.actionPerformed(message);
			    // Uses the frame held by the editor class and the current page key.
			    JosmMain2.init(EditorProtectionZoneInJosm.frame, w,getContext().getKeyPage()); 
			}};
		if (w.getId()==null){
			getContext().getPanel().getFactory().runMessageEx(new InfoMessage("Необходимо создать геометрию у объекта"),   new BeanViewerAction[]{okButton});
		}else{
			super.update(object);
		}
	}
}
