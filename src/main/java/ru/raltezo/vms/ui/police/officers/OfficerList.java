/*
 * Describes the officer list screen through bean-viewer annotations: a split layout with add,
 * edit, remove and search buttons, and a filter panel bound to OfficerSearchCriteria. Add is gated
 * by the "OfficerWS:save" check and remove by "OfficerWS:delete". The items start as an empty
 * ObjectUIList of OfficerExt. editItems splits an officer's full name back into its parts, and
 * removeItems deletes an officer on the server by id.
 */
package ru.raltezo.vms.ui.police.officers;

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
import ru.branerix.client.soap.proxy.vms.OfficerWSProxy;
import ru.branerix.ws.objects.police.OfficerSearchCriteria;
import ru.branerix.ws.objects.police.entities.Officer;
import ru.branerix.ws.objects.police.entities.ext.OfficerExt;

@ListView(
		views={
				@View(
						title="Список сотрудников",
						layoutKeys={"tabSplitPercentLayoutManager"},
						actions={}
						)
		}
		)
public class OfficerList {
	
	public OfficerList(){
		
			items= new ObjectUIList<OfficerExt>(OfficerExt.class);
		
	}
	
	private List<OfficerExt> items;
	
	@ListField(
			fields={
					@Field(
							title="", 
							order=10,
							propertiesLayout="Split1/v/l/0.8",
							panels={
									@PanelField(
											name="Основное меню",
											order=10,
											actions={
											@ActionField(
													clazz=AdderButtonInAsyncList.class,
													checks={@Check(checkId="OfficerWS:save")}
													),
											@ActionField(
													clazz=EditorButtonInAsyncList.class
													),
											@ActionField(
													clazz=RemoverButtonInAsyncList.class,
													checks={@Check(checkId="OfficerWS:delete")}
													),
													
											@ActionField(
													clazz=SearchButton.class
													)
											}),
									@PanelField(
											name="Фильтр",
											order=40,
											classView={
													@ClassView(
															name="sc",
															clazz=OfficerSearchCriteria.class,
															extractor=ExtractorSearchCrteria.class)
											}
									)
							},
							viewer=ListViewer.class,
							content=OfficerExt.class					
						)
			}
			)
	public List<OfficerExt> getItems() {
		return items;
	}
	
	public OfficerExt editItems(OfficerExt officer) {
		String fullName = officer.getFullName();
		// The name is split on single spaces. "Aaa Bbb Ccc" fills last, first and middle names,
		// and "Aaa Bbb" fills only last and first. One word, or four or more, puts the whole
		// string into lastName. Fields that are not set keep their old values. A double space
		// yields an empty part, so "Aaa  Bbb" gives three parts with an empty first name. Trailing
		// spaces are dropped by split.
		String[] fio = fullName.split(" ");
		if (fio.length == 3) {
			officer.setLastName(fio[0]);
			officer.setFirstName(fio[1]);
			officer.setMidleName(fio[2]);
		} else if (fio.length == 2) { 
			officer.setLastName(fio[0]);
			officer.setFirstName(fio[1]);
		} else {
			officer.setLastName(fullName);
		}
		return officer;
	}

	public void setItems(List<OfficerExt> items) {
		this.items = items;
	}
	
	// The proxy is looked up by the Officer entity class when the list is created, then cast to
	// OfficerWSProxy.
	OfficerWSProxy proxy = (OfficerWSProxy) CurrentProxyFactory.getProxy(Officer.class);
	
	
	
	public void removeItems(OfficerExt o){
		// Only the id goes to the server; the items list is not changed here.
		ManagerBD.universalRemove(proxy, o.getId());
	}
	
}
