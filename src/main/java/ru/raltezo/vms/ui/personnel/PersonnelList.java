/*
 * Backs the annotated personnel list screen. The ListField annotation on getItems declares a list
 * with add, edit, remove and search buttons, plus a filter panel bound to a
 * PersonnelSearchCriteria. createItems, editItems and removeItems supply new items, edited items
 * and deletions for those actions. Items are held in an ObjectUIList, and removal goes to the
 * personnel service proxy by id. Editing first attaches to the item a list of its profession
 * links, filtered to that person.
 */
package ru.raltezo.vms.ui.personnel;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.ManagerBD;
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
import ru.branerix.client.soap.proxy.vms.PersonnelWSProxy;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.PersonnelSearchCriteria;
import ru.branerix.ws.objects.vms.Professions2PersonnelLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Personnel;
import ru.branerix.ws.objects.vms.entities.Professions2PersonnelLink;
import ru.branerix.ws.objects.vms.entities.ext.PersonnelExt;

@ListView(views = { @View(
		title = "Персонал", 
		actions = {},
		layoutKeys = {"tabSplitPercentLayoutManager"})
})
public class PersonnelList {
	
 // Starts as an ObjectUIList of PersonnelExt, whose search criteria drive the filter panel;
 // setItems can replace it.
 private List<PersonnelExt> items;
 
 public PersonnelList() {
	 items = new ObjectUIList<PersonnelExt>(PersonnelExt.class);
 }
 

 @ListField(
			fields = { 
					@Field(title = "", order = 10, viewer = ListViewer.class,
							propertiesLayout = "Split1/v/l/0.8",
							panels = {
									 @PanelField(name = "Основное меню",
									order = 10,
									actions = { 
											@ActionField(clazz=AdderButtonInAsyncList.class,checks=@Check(checkId="PersonnelWS:save")),
											@ActionField(clazz=EditorButtonInAsyncList.class),
											@ActionField(clazz=RemoverButtonInAsyncList.class,checks=@Check(checkId="PersonnelWS:delete")),
											@ActionField(clazz=SearchButton.class)															
															}),
		                            	@PanelField(
												name = "Фильтр",
												order = 40,
												classView = @ClassView(name="sc", clazz = PersonnelSearchCriteria.class,  extractor = ExtractorSearchCrteria.class )
			                            			)		                            	
													},
							content=PersonnelExt.class)
					})
			
 public List<PersonnelExt> getItems() {
	    return items;
 }
 
 public void setItems(List<PersonnelExt> items) {
		this.items = items;
 }
 
 PersonnelWSProxy proxy = (PersonnelWSProxy) CurrentProxyFactory.getProxy(Personnel.class);
 
 public void removeItems(final PersonnelExt o) {
		// Only the id is sent to the service; the entry is not taken out of items here.
		ManagerBD.universalRemove(proxy, o.getId());
	}
 
 public void init(PersonnelExt e){
	 // Each call builds a fresh link list whose criteria match only this person's id. The rows are
	 // sorted by index, descending, and the row limit is raised to Integer.MAX_VALUE so all links
	 // fit on one page. The list then replaces e's previous link list through setLink.
	 List<Professions2PersonnelLink> litems = new ObjectUIList<Professions2PersonnelLink>(Professions2PersonnelLink.class); 
	 // The cast relies on the ObjectUIList built for Professions2PersonnelLink providing a
	 // Professions2PersonnelLinkSearchCriteria.
	 Professions2PersonnelLinkSearchCriteria sc = (Professions2PersonnelLinkSearchCriteria)((ObjectUIList<Professions2PersonnelLink>)litems).getSearchCriteria();	     
	 sc.setPersonnelIdList(new Long[]{e.getId()});     
	 sc.appendSorting(SortObject.getInstance("index", SortObject.DIRECTION_DESC));
	 sc.setCount(Integer.MAX_VALUE);
	 e.setLink(litems);
 }
 
 public PersonnelExt createItems(){
	 // init is not called here, so a new item gets no link list from this class.
	 return new PersonnelExt();
 }
 
 public PersonnelExt editItems(PersonnelExt o){
	 // Every edit rebuilds the link list through init and returns the same object, not a copy.
	 init(o);
	 return o;
 }
}
