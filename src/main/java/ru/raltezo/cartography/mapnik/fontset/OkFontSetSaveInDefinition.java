/*
 * OK action of the FontSetExtended dialog that adds the chosen font set to the font set list of
 * the enclosing MapnikDefinitionExt, with no service call. It then refreshes the definition panel
 * and its own panel and closes.
 */
package ru.raltezo.cartography.mapnik.fontset;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.ui.buttons.OkWithoutSave;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.cartography.entities.ext.FontSetExt;
import ru.branerix.ws.objects.cartography.entities.ext.MapnikDefinitionExt;

public class OkFontSetSaveInDefinition extends OkWithoutSave{
	
	@Override
	public void actionPerformed(Object message) {
		// Commits any open cell edit and copies panel values into the object before the choice is
		// read.
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		
		FontSetExtended le = (FontSetExtended) getObject();
		FontSetExt fsExt = le.getFontSetExt();
		if (fsExt == null) {
			close();
			return;
		}
		// The definition is the object two parent contexts up, so the dialog must be opened from
		// inside a definition editor.
		MapnikDefinitionExt mdExt = (MapnikDefinitionExt) getContext().getParentContext().getParentContext().getObject();
		List<FontSetExt> fontsetsList = mdExt.getFontsetsList();
		if (fontsetsList != null) {
			boolean have = false;
			for (int i=0;i<fontsetsList.size();i++) {
				// Compares with equals, so a font set already in the list is not added twice.
				if (fsExt.equals(fontsetsList.get(i))) {
					have = true;
					break;
				}
			}
			if (!have) {
				fontsetsList.add(fsExt);
			}
		} else {
			// With no list yet, a new one holding just this font set is created and stored by
			// setFontsetsList below.
			fontsetsList = new ArrayList();
			fontsetsList.add(fsExt);
		}
		mdExt.setFontsetsList(fontsetsList);
		getContext().getParentContext().getParentContext().getPanel().updateUI();
		getContext().getPanel().updateUI();
		close();
	}
	
}
