/*
 * Wraps a single FontSetExt so the font set dialog can show it as one field chosen through
 * FontSetDirectoryViewer. The dialog's OK action, OkFontSetSaveInDefinition, reads the choice back
 * through getFontSetExt, and the dialog also offers Cancel.
 */
package ru.raltezo.cartography.mapnik.fontset;

import ru.raltezo.common.ui.buttons.Cancel;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.ws.objects.cartography.entities.ext.FontSetExt;

@ListView(views = { @View(title = "Шрифт", layoutKeys = "tabSplitPercentLayoutManager", actions = {
		@ActionViewer(clazz = OkFontSetSaveInDefinition.class, checks = @Check(checkId = "FontSetWS:save")),
		@ActionViewer(clazz = Cancel.class) }) })
public class FontSetExtended {
	
	// May be null when nothing was picked, and OkFontSetSaveInDefinition then just closes the
	// dialog.
	FontSetExt fontSetExt;
	
	public FontSetExtended(FontSetExt fontsetExt) {
		setFontSetExt(fontsetExt);
	}

	@ListField(fields = { 
			@Field(title = "Наименование", order = 100, viewer = FontSetDirectoryViewer.class, propertiesLayout = "0/wrap 1/# cell 1 0, w 400# cell 0 0")
			})
	public FontSetExt getFontSetExt() {
		return fontSetExt;
	}

	public void setFontSetExt(FontSetExt fontSetExt) {
		this.fontSetExt = fontSetExt;
	}
}
