/*
 * Form whose single field is the attachment list; the list, its buttons and its filter are all
 * declared in the field annotation and read by the bean viewer. Adding and removing carry the
 * server permission checks named there. Editing also opens on double-click. Search works with the
 * criteria of the filter panel.
 */
package ru.raltezo.vms.ui.attachments;

import java.util.List;

import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.AttachmentsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Attachments;

/**
 * Directory of attached equipment (brand, model, registration number), read from the server page
 * by page.
 */
@ListView(views = @View(title = "Навесное оборудование", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"))
public class AttachmentsList {

	// Starts as an ObjectUIList for Attachments; setItems can replace it.
	private List<Attachments> items = new ObjectUIList<Attachments>(Attachments.class);

	// The filter panel binds an AttachmentsSearchCriteria under the name "sc" and passes it on
	// through ExtractorSearchCrteria. The view itself declares no actions, so every button sits on
	// the list's main menu panel.
	@ListField(fields = @Field(title = "", order = 10, content = Attachments.class,
			propertiesField = "className=ru.branerix.ws.objects.vms.entities.Attachments",
			viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.8",
			panels = {
					@PanelField(name = "Основное меню", order = 10, actions = {
							@ActionField(clazz = AdderButtonInAsyncList.class, checks = @Check(checkId = "AttachmentsWS:save")),
							@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
							@ActionField(clazz = RemoverButtonInAsyncList.class, checks = @Check(checkId = "AttachmentsWS:delete")),
							@ActionField(clazz = SearchButton.class) }),
					@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = AttachmentsSearchCriteria.class, extractor = ExtractorSearchCrteria.class)) }))
	public List<Attachments> getItems() {
		return items;
	}

	// Lets the viewer replace the list as a whole.
	public void setItems(List<Attachments> items) {
		this.items = items;
	}
}
