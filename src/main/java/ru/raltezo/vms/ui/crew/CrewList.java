/*
 * Backs the crew directory list in the bean viewer. The annotations on getItems declare a default
 * view and a "filterInList" view, each with its own button panel and permission checks. The list
 * reads crews through an ObjectUIList made in the constructor. removeItems deletes on the server
 * through the crew proxy. pathSource carries the icon chooser location between AdderIcon runs:
 * AdderIcon reads it before showing the dialog and writes it after a file is approved.
 */
package ru.raltezo.vms.ui.crew;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ExceptionInConstructor;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.OKDirectoryList;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.core.SecurityWSProxy;
import ru.branerix.client.soap.proxy.vms.CrewWSProxy;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Crew;

/**
 * An older crew list. It implements Icon4ObjectDirectoryPresentationInterface, which AdderIcon casts
 * to, so the icon chooser can remember its folder.
 */
@ListView( views = {
		@View(title = "Справочник бригад", actions = {}, layoutKeys = { "tabSplitPercentLayoutManager" }),
		@View(title = "Справочник бригад", keyView = "filterInList", actions = {
				@ActionViewer(clazz = OKDirectoryList.class), 
				@ActionViewer(clazz = PanelContext.CancelButton.class) 
			}, layoutKeys = { "tabSplitPercentLayoutManager" }) 
	})
@Deprecated
public class CrewList implements Icon4ObjectDirectoryPresentationInterface {
	
	// Holds whatever getItems hands to the ListViewer; it is set once in the constructor unless
	// setItems replaces it.
	private List<Crew> items;
	// Resolved from CurrentProxyFactory when each instance is created; removeItems uses it for the
	// server-side delete.
	CrewWSProxy proxy = (CrewWSProxy) CurrentProxyFactory.getProxy(Crew.class);
	// Static, so one SecurityWSProxy is built from the current SOAP connection when the class
	// loads and is shared by every instance.
	public static SecurityWSProxy securityProxy = new SecurityWSProxy(
			CurrentProxyFactory.getCurrentSOAPConnection());
	
	static HashMap<String,String> sp = null;
	

	// The list loads crews lazily through ObjectUIList instead of holding a fixed copy.
	public CrewList() throws ExceptionInConstructor {
		 
		items = new ObjectUIList(Crew.class);
	}

	// In the default view, AdderIcon uses the same CrewWS:save permission as adding, since it ends
	// by saving the crew. The "filterInList" view has no icon action.
	@ListField(
			fields = {
					@Field(title = "Справочник бригад", 
							viewer = ListViewer.class,
							propertiesField = "className=ru.branerix.ws.objects.vms.entities.Crew",
							propertiesLayout = "Split1/v/l/0.8",
					panels = { 
							@PanelField(name = "Основное меню", order = 10, actions = { 							
									@ActionField(clazz = AdderButtonInAsyncList.class, checks={
											@Check(checkId="CrewWS:save")
										}), 
									@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick=true),
									@ActionField(clazz = AdderIcon.class, checks={
											@Check(checkId="CrewWS:save")	
										}),
									@ActionField(clazz = RemoverButtonInAsyncList.class, checks={
											@Check(checkId="CrewWS:delete")	
										}), 
									@ActionField(clazz = SearchButton.class) 
								}), 
							@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = DirectoriesSearchCriteria.class, extractor = ExtractorSearchCrteria.class))
						}, content=Crew.class
					),
					@Field(title = "Справочник бригад", 
							keyView = "filterInList", 
							order = 10,
							propertiesField = "className=ru.branerix.ws.objects.vms.entities.Crew",
							viewer = ListViewer.class,
							propertiesLayout = "Split1/v/l/0.8",
					panels = { 
							@PanelField(name = "Основное меню", order = 10, actions = { 							
									@ActionField(clazz = AdderButtonInAsyncList.class, checks={
										@Check(checkId="CrewWS:save")
									}), 
									@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick=true),
									@ActionField(clazz = RemoverButtonInAsyncList.class, checks={
											@Check(checkId="CrewWS:delete")	
										}), 
									@ActionField(clazz = SearchButton.class) 
								}), 
							@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc", clazz = DirectoriesSearchCriteria.class, extractor = ExtractorSearchCrteria.class))
						}, content=Crew.class
					)
				})
	public List<Crew> getItems() {
		// Returns the same list object each time, so the viewer reads the ObjectUIList itself
		// rather than a copy.
		return items;
	}


	// After this call, later reads come from the given list instead of the ObjectUIList built in
	// the constructor.
	public void setItems(List<Crew> items) {
		this.items = items;
	}


	// o must be non-null, since its id is read directly; a null crew throws a NullPointerException
	// before any server call.
	public void removeItems(Crew o) {
		// Removal deletes the crew by id on the server; items is not changed here.
		ManagerBD.universalRemove(proxy, o.getId());
	}
	
	// Same millisecond-only pattern as AdderIcon.dfYMDS.
	public static SimpleDateFormat dfYMDS = new SimpleDateFormat("SSS");
	
	// The folder last used in the icon file chooser, kept so the next dialog opens there.
	String pathSource;

	// AdderIcon calls this before opening the chooser; while it is still null, the dialog opens at
	// JFileChooser's default directory.
	public String getPathSource() {
		return pathSource;
	}

	// AdderIcon passes the chosen file's absolute path, not a folder.
	// JFileChooser.setCurrentDirectory falls back to the parent of a non-directory, so the next
	// dialog opens in that file's folder.
	public void setPathSource(String pathSource) {
		this.pathSource = pathSource;
	}
}
