/*
 * Sets up the list view for the subdivision type directory, with OK and Cancel as its only view
 * actions. The class adds no logic of its own: the constructor and the item getter both defer to
 * the base presentation. Its behaviour comes from the annotations, which describe the content
 * panel, its action buttons and the filter panel. Icon upload is offered only when the upload
 * check passes, while the other buttons carry no check here.
 */
package ru.raltezo.vms.ui.police.policesubdivision;

import java.util.List;

import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.OKButtonLocate;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.vms.ui.crew.AdderIcon;
import ru.raltezo.vms.ui.directories.Icon4ObjectDirectoryPresentation;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;

/** 
 * Справочник типов подразделений
 * 
 */
@ListView(views = {
		@View(title = "Справочник типов подразделений", 
				actions = { @ActionViewer(clazz = OKButtonLocate.class), @ActionViewer(clazz = Cancel.class) }) })
public class PoliceSubdivisionTypeDirectoryPresentation extends Icon4ObjectDirectoryPresentation {

	// The items list is handed to the base presentation unchanged.
	public PoliceSubdivisionTypeDirectoryPresentation(Class<?> directoryClass, List<?> items) {
		// The directory class is passed along with the items, and no field is kept in this
		// subclass.
		super(directoryClass, items);
	}

	// Content panel with add, edit, remove, icon and search actions, plus a filter panel at order
	// 30 that builds its criteria through ExtractorSearchCrteria.
	@Override
	@ListField(fields = { 
			@Field(title = "Содержимое", propertiesField = "className="
					+ "ru.branerix.ws.objects.police.entities.PoliceSubdivisionType",
					panels = { @PanelField(order = 0,
							actions = { 
							@ActionField(clazz = AdderButtonInAsyncList.class),
							@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
							@ActionField(clazz = RemoverButtonInAsyncList.class),
							@ActionField(clazz = AdderIcon.class, checks=@Check(checkId="SecurityWS:getUploadURL")), 
							@ActionField(clazz = SearchButton.class) }),
					@PanelField(name = "Фильтр", order = 30, classView=@ClassView(
							name="sc", clazz=DirectoriesSearchCriteria.class,  extractor=ExtractorSearchCrteria.class))
					}
			)}
	)
	public List<?> getItems() {
		// Overridden only so the annotations attach to the item getter, and the returned list is
		// the base presentation's own.
		return super.getItems();
	}

}
