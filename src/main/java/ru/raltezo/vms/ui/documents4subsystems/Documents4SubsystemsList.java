/*
 * Backs an annotation-driven list screen of Documents4SubsystemsExt records. The ListView and
 * ListField annotations lay out a split view with two panels: a menu panel with add, edit, remove,
 * download and search actions, and a filter panel bound to a Documents4SubsystemsSearchCriteria
 * read through ExtractorSearchCrteria. The add and remove buttons are gated by the
 * "Documents4SubsystemsWS:save" and "Documents4SubsystemsWS:delete" checks. The viewer reads rows
 * through getItems, while removal and edit loading go through one web-service proxy held by each
 * instance.
 */
package ru.raltezo.vms.ui.documents4subsystems;

import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.ExceptionInConstructor;
import ru.raltezo.common.core.InitializedVariable;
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
import ru.branerix.client.soap.proxy.vms.Documents4SubsystemsWSProxy;
import ru.branerix.ws.objects.vms.ConductorSearchCriteria;
import ru.branerix.ws.objects.vms.Documents4SubsystemsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ext.Documents4SubsystemsExt;

@ListView (
views = { 
					@View(title="Документы для подсистем",
							actions={},layoutKeys="tabSplitPercentLayoutManager"

                    )}
)
public class Documents4SubsystemsList {
	
	// Built once in the constructor, and getItems hands out this same instance, so the viewer
	// always works on one list object.
	private List<Documents4SubsystemsExt> items;
	// Resolved from the entity class when the instance is created; removeItems and editItems both
	// call the server through it.
	Documents4SubsystemsWSProxy proxy=(Documents4SubsystemsWSProxy) CurrentProxyFactory.getProxy(Documents4SubsystemsExt.class);
	
	static HashMap<String,String> sp=null;
	ConductorSearchCriteria searchCriteria=new ConductorSearchCriteria();	
	
	
    // The only work is creating the ObjectUIList typed by the entity class, which the list viewer
    // then fills.
    public Documents4SubsystemsList() 	throws ExceptionInConstructor {
						  items= new ObjectUIList<Documents4SubsystemsExt>(Documents4SubsystemsExt.class);
    }

	@ListField (
			fields = { 
					@Field(title="Документы для подсистем", propertiesField = "keyContentView=list", viewer = ListViewer.class,propertiesLayout="Split1/v/l/0.8", order=10,
							panels = { 
										@PanelField(name = "Основное меню",order=10,
													actions={
																@ActionField(clazz=AdderButtonInAsyncList.class,checks = {@Check(checkId="Documents4SubsystemsWS:save")})											,
														       	@ActionField(clazz = EditorButtonInAsyncList.class, doubleclick = true)									,
														       	@ActionField(clazz=RemoverButtonInAsyncList.class,checks = {@Check(checkId="Documents4SubsystemsWS:delete")})												,
														       	@ActionField(clazz=Download.class)												,
														       	@ActionField(clazz=SearchButton.class)
													        }),
										@PanelField(name = "Фильтр",order=30,
												classView = @ClassView(
																		name = "sc",
																		clazz = Documents4SubsystemsSearchCriteria.class,
																		extractor=ExtractorSearchCrteria.class
																)
											)
									 }, 
							content=Documents4SubsystemsExt.class
					)
			}
    	)	
	public List<Documents4SubsystemsExt> getItems() {
		return items;
	}
	
	// Deletes on the server by id only, through ManagerBD.universalRemove; this method does not
	// itself take the row out of items.
	public void removeItems(Documents4SubsystemsExt o) {
		ManagerBD.universalRemove(proxy,o.getId());
	}
	
	// The row object passed in is used only for its id: the full object is fetched fresh from the
	// server in InitializedVariable.context, and the editor should use the returned object rather
	// than the argument.
	public Documents4SubsystemsExt editItems(Documents4SubsystemsExt o) {
		o=(Documents4SubsystemsExt) proxy.getCurrentObject(InitializedVariable.context, o.getId());
		return o;
	}
	
	
	
}
