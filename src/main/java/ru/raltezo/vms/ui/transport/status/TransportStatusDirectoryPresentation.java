/*
 * Describes a transport-status directory for an annotation-driven bean viewer. The class
 * annotation declares two dialog views, and the annotations on getItems declare the list content,
 * toolbar actions and filter panel for each view. Data itself passes straight through to
 * DirectoryPresentation without change.
 */
package ru.raltezo.vms.ui.transport.status;

import java.util.List;

import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.OKButtonLocate;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.sysdirectories.DirectoryPresentation;
import ru.raltezo.vms.ui.navigationdevice.UpdateGroupPriorityVMSButton;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.ws.objects.vms.TransportStatusSearchCriteria;
import ru.branerix.ws.objects.vms.entities.TransportStatus;

@ListView(views = {
		@View(title = "Справочник", actions = {
						@ActionViewer(clazz = OKButtonLocate.class), 
						@ActionViewer(clazz = Cancel.class) }),
		@View(title = "Справочник статусов ТС", keyView = "filterInList", actions = {
						@ActionViewer(clazz = OKSelectTransportStatus.class),
						@ActionViewer(clazz = PanelContext.CancelButton.class)}, layoutKeys = "tabSplitPercentLayoutManager")
						}

)
public class TransportStatusDirectoryPresentation extends DirectoryPresentation {

	// Hands the directory class and item list to the superclass unchanged; this class adds no
	// state of its own.
	public TransportStatusDirectoryPresentation(Class<?> directoryClass,
			List<?> items) {
		super(directoryClass, items);
	}

	// Overridden only to attach annotations. The two @Field entries match except in two ways: the
	// default one adds UpdateGroupPriorityVMSButton, and the second is bound to "filterInList".
	// Both put a filter panel at order 30, built from TransportStatusSearchCriteria through
	// ExtractorSearchCrteria under the name "sc".
	@Override
	@ListField(fields = {
			@Field(title = "Содержимое", propertiesLayout = "0/wrap 1, fill#growy#growy 0", panels = { @PanelField(order = 0, actions = {
					@ActionField(clazz = AdderButtonInAsyncList.class),
					@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
					@ActionField(clazz = RemoverButtonInAsyncList.class),
			        @ActionField(clazz = SearchButton.class),
			        @ActionField(clazz = UpdateGroupPriorityVMSButton.class)}), 
			        @PanelField(name="Фильтр", order = 30, classView= @ClassView(name="sc", extractor = ExtractorSearchCrteria.class, clazz=TransportStatusSearchCriteria.class))
			        }),
			@Field(title = "Содержимое", propertiesLayout = "0/wrap 1, fill#growy#growy 0", keyView = "filterInList", panels = {
					@PanelField(order = 0, actions = {
							@ActionField(clazz = AdderButtonInAsyncList.class),
							@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true),
							@ActionField(clazz = RemoverButtonInAsyncList.class),
					        @ActionField(clazz = SearchButton.class)}), 
					        @PanelField(name="Фильтр", order = 30, classView= @ClassView(name="sc", extractor = ExtractorSearchCrteria.class, clazz=TransportStatusSearchCriteria.class))
			        })})
	public List<?> getItems() {
		// Pure delegation, so the listed items are exactly those given to the constructor.
		return super.getItems();
	}
	
	
	// Returns the given instance as is; a null argument yields null.
	public TransportStatus editItems(TransportStatus t) {
		return t;
	}
}
