/*
 * Shows the same fast-correction data as FastCorrectionsTable, with all its decoding reused, but
 * as a bar chart.
 */
package ru.raltezo.vms.ui.police.sdcm;

import java.util.List;

import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;

@ListView(views = @View(title = "Быстрые поправки", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"))
public class FastCorrrectionsGraphic extends FastCorrectionsTable {

	public FastCorrrectionsGraphic(String keyPage) {
		super(keyPage);
	}

	// Only the annotation changes: the list goes to GraphicsViewerFastCorrections instead of
	// ListViewer.
	@Override
	@ListField(fields = @Field(title = "", order = 20, propertiesLayout = "1:3/fill/n/grow#grow#wrap", viewer = GraphicsViewerFastCorrections.class, content = FastCorrectionItem.class))
	public List<FastCorrectionItem> getList() {
		return super.getList();
	}
}
