/*
 * Declares, through annotations only, an object-group directory shown as a flat list with two
 * views that differ by the key "filterInList". Each view pairs a confirm action with Cancel. The
 * overridden getItems carries the list layout: an action panel with add, edit, remove and search
 * buttons, and a filter panel bound to a search-criteria bean. The only logic of its own is the
 * path source held for the icon interface, which callers set and read through the paired
 * accessors.
 */
package ru.raltezo.vms.ui.directories.objectgroups;

import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.OKButtonLocate;
import ru.raltezo.common.ui.buttons.RemoverButtonInAsyncList;
import ru.raltezo.common.ui.buttons.SearchButton;
import ru.raltezo.common.ui.sysdirectories.DirectoryPresentation;
import ru.raltezo.vms.ui.crew.Icon4ObjectDirectoryPresentationInterface;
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
import ru.branerix.ws.objects.CommonSearchCriteria;

/**
 * Both views share title and layout; the second is picked by keyView "filterInList" and confirms
 * with OKDirectoryList rather than OKButtonLocate.
 */
@ListView(
	      views = {
	                @View(title = "Справочник",
	                      layoutKeys = "tabSplitPercentLayoutManager",
	                      actions = {@ActionViewer(clazz = OKButtonLocate.class), @ActionViewer(clazz = Cancel.class)}),
	                @View(title = "Справочник",
	                      layoutKeys = "tabSplitPercentLayoutManager",
	                      keyView = "filterInList",
	                      actions = {@ActionViewer(clazz = OKDirectoryList.class), @ActionViewer(clazz = Cancel.class)})})
public class ObjectGroupsPresentator extends DirectoryPresentation implements Icon4ObjectDirectoryPresentationInterface{
	
	// Passes the directory class and the initial items to the base class unchanged.
	public ObjectGroupsPresentator(Class<?> directoryClass, List<?> items) {
		super(directoryClass, items);
	}

	// The override exists to carry this ListField annotation. The two Field entries are identical
	// except that the second has keyView "filterInList", matching the second view. Add and remove
	// are gated by the checks "ObjectGroupWS:save" and "ObjectGroupWS:remove", and edit also fires
	// on double click. The filter panel at order 30 binds a CommonSearchCriteria named "sc"
	// through ExtractorSearchCrteria.
	@Override
	@ListField(
		      fields = {
		                @Field(
		                		title="Группы объектов",		                       
		                       propertiesLayout = "Split1/v/l/0.8",
		                       panels = {
		                                  @PanelField(order = 0,
		                                		  actions = {
					                                          @ActionField(clazz = AdderButtonInAsyncList.class, checks=@Check(checkId="ObjectGroupWS:save")),
					                                          @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick=true),
					                                          @ActionField(clazz = RemoverButtonInAsyncList.class, checks=@Check(checkId="ObjectGroupWS:remove")),
					                                          @ActionField(clazz = SearchButton.class)}),
		                                  @PanelField(name = "Фильтр",
		                                              order = 30,
		                                              classView = @ClassView(
		                                                name = "sc",
		                                                extractor = ExtractorSearchCrteria.class,
		                                                clazz = CommonSearchCriteria.class))}),
		                @Field(
		                	   title="Группы объектов",
		                       keyView = "filterInList",		                      
		                       propertiesLayout = "Split1/v/l/0.8",
		                       panels = {
		                                  @PanelField(order = 0,
		                                		  actions = {
		                                          @ActionField(clazz = AdderButtonInAsyncList.class, checks=@Check(checkId="ObjectGroupWS:save")),
		                                          @ActionField(clazz = EditorButtonInAsyncList.class, doubleclick=true),
		                                          @ActionField(clazz = RemoverButtonInAsyncList.class, checks=@Check(checkId="ObjectGroupWS:remove")),
		                                          @ActionField(clazz = SearchButton.class)}),
		                                  @PanelField(name = "Фильтр",
		                                              order = 30,
		                                              classView = @ClassView(
		                                                name = "sc",
		                                                extractor = ExtractorSearchCrteria.class,
		                                                clazz = CommonSearchCriteria.class))})
		})
	public List<?> getItems() {
		// Returns the base-class list as is; no filtering or copying happens here.
		return super.getItems();
	}
	
	static HashMap<String, String> sp=null;
	// Backs the interface getter and setter; it stays null until setPathSource is called.
	String pathSource;
	@Override
	public String getPathSource() {
		return pathSource;
	}
	@Override	
	public void setPathSource(String pathSource) {
		this.pathSource=pathSource;
	}

}
