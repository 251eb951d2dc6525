/*
 * OK action for the font set edit form that will not save a font set without tags. With a null
 * object or an empty paramTags list it shows an error message and leaves the form open. Otherwise
 * it copies paramTags into the tags array, saves through FontSetWSProxy, refreshes the panel two
 * contexts up and closes.
 */
package ru.raltezo.cartography.mapnik.fontset;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.cartography.FontSetWSProxy;
import ru.branerix.ws.objects.cartography.entities.FontSet;
import ru.branerix.ws.objects.cartography.entities.FontSetTag;
import ru.branerix.ws.objects.cartography.entities.ext.FontSetExt;

public class OkFontSetWithSave extends OkWithSave {
	
	public void actionPerformed(Object message) {
		// Pulls the form's field values into the object first, so the tag check sees the latest
		// edits.
		getContext().getPanel().updateMainObject();
		FontSetExt fontSet = (FontSetExt) getContext().getPanel().getObject();
		
		if (fontSet == null || fontSet.getParamTags() == null || fontSet.getParamTags().size() == 0) {
			InitializedVariable.getFactory(getContext().getKeyPage()).runMessageEx(
					new ErrorMessage("Ошибка", new String[] { "Необходима установить тэги шрифта." }),
					new BeanViewerAction[] { new MessageOKButton() });
		} else {
			// paramTags is the list that editItems builds from tags; the array is rebuilt from it
			// here, so two list entries give an array of length two.
			FontSetTag[] tags = new FontSetTag[fontSet.getParamTags().size()];
			for (int i=0; i<fontSet.getParamTags().size(); i++) {
				tags[i] = fontSet.getParamTags().get(i);
			} 
			fontSet.setTags(tags);
			FontSetWSProxy proxy = (FontSetWSProxy)CurrentProxyFactory.getProxy(FontSet.class);
			fontSet = (FontSetExt) proxy._universalSave(InitializedVariable.context, fontSet);
			getContext().getParentContext().getParentContext().getPanel().updateMainObject();
			getContext().getParentContext().getParentContext().getPanel().updateUI();
			close();
		}
	}
	
}
