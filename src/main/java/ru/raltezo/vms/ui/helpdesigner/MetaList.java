/*
 * Dialog model for choosing a class and one of its fields. The left list shows EntityMeta classes
 * sorted by title. When a key is given, the list is limited to the class names linked to that key
 * through the BackgroundInfoWithClassLinks service. Selecting a class calls
 * setMasterObjectsItems2, which loads that class's field metadata into items2 for the right-hand
 * list. OkFieldSelect then reads m and the selected field.
 */
package ru.raltezo.vms.ui.helpdesigner;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ExtractorSearchCrteria;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.core.EntityMetaWSProxy;
import ru.branerix.client.soap.proxy.vms.BackgroundInfoWithClassLinksWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.EntityMetaSearchCriteria;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.core.entities.EntityFieldMeta;
import ru.branerix.ws.objects.core.entities.EntityMeta;
import ru.branerix.ws.objects.vms.BackgroundInfoWithClassLinksSearchCriteria;
import ru.branerix.ws.objects.vms.entities.BackgroundInfoWithClassLinks;

@ListView(views = @View(title = "Список классов",
actions = {
		@ActionViewer(clazz=OkFieldSelect.class),
		@ActionViewer(clazz=PanelContext.CancelButton.class)
}, layoutKeys = "tabSplitPercentLayoutManager"))
public class MetaList {
	
	private List<EntityMeta> items;
	private EntityFieldMeta[] items2;
	EntityMetaSearchCriteria searchCriteria = new EntityMetaSearchCriteria();
	String keyPage = "";

	
	public MetaList() {
		this(null);
	}

	public  MetaList(String key) {

		items = new ObjectUIList<>(EntityMeta.class);
		// Uses the list's own search criteria, so the sorting and class filters set below apply to
		// the list's searches. The instance created in the field initializer is dropped.
		searchCriteria = (EntityMetaSearchCriteria)((ObjectUIList<EntityMeta>)items).getSearchCriteria();
		searchCriteria.appendSorting(SortObject.getInstance("title", SortObject.DIRECTION_ASC));
		
		// The no-argument constructor passes null here, which leaves all classes unfiltered.
		if(key!=null){
			
			BackgroundInfoWithClassLinksWSProxy proxy = (BackgroundInfoWithClassLinksWSProxy)
					CurrentProxyFactory.getProxy(BackgroundInfoWithClassLinks.class);
			BackgroundInfoWithClassLinksSearchCriteria sc = new BackgroundInfoWithClassLinksSearchCriteria();
			sc.setKey(key);
			
			SearchResultList sr = proxy.getList(InitializedVariable.getContext(keyPage), sc);
			
			// An empty lookup sets no class filter, so every class is listed rather than none.
			if(!sr.isEmpty()){
				
				// One name per link, in result order: three links give a three-element array.
				String[] classNames = new String[sr.getObjList().length];
				for(int i = 0; i < sr.getObjList().length; i++){
					classNames[i] = ((BackgroundInfoWithClassLinks)sr.getObjList()[i]).getClassname();
				}
				
				searchCriteria.setClassNames(classNames);
			}
		}
		
	}
	
	@ListField(fields={
			@Field(title="Классы",order=10, viewer = ListViewer.class, propertiesLayout = "Split1/v/l/0.5", propertiesField = "keycontentview=user",
					panels = {
							@PanelField(name = "Фильтр", order = 30, classView = @ClassView(name = "sc",
									clazz = EntityMetaSearchCriteria.class, keyView = "user",
					extractor = ExtractorSearchCrteria.class)) },
			
					content=EntityMeta.class)
	})
	public List<EntityMeta> getItems() {
		return items;
	}

	public void setItems(List<EntityMeta> items) {
		this.items = items;
		
		
	}

	
	// The class picked in the left list, or null when nothing is picked. OkFieldSelect reads it
	// directly.
	EntityMeta m;
	public void setMasterObjectsItems2(List<Object> selDetP) {
		
		// Both are cleared first, so an empty or null selection leaves no class and no fields.
		m = null;
		items2 = null;
	
		if(selDetP!=null && selDetP.size()>0){
			// Only the first selected class is used. It is reloaded through locate to obtain its
			// field metas.
			m = (EntityMeta)selDetP.get(0);
			EntityMetaWSProxy proxy = (EntityMetaWSProxy) CurrentProxyFactory.getProxy(EntityMeta.class);
			EntityMeta eMeta = proxy.locate(InitializedVariable.context, m.getId());
			EntityFieldMeta[] srList = null;
			// If locate returns null, items2 stays null and the field list is empty.
			if (eMeta != null) {
			srList = eMeta.getFieldMetas();
			items2 = srList;
			}
		}
		
	}
	
	// master = "items" ties this field list to the class list on the left.
	@ListField(fields = {
			
			@Field(title = "Список полей", propertiesField = "keycontentview=user", master = "items",propertiesLayout = "Split1/v/r/0.5", order = 20,
					content = EntityFieldMeta.class, viewer = ListViewer.class)
			
	})
	public EntityFieldMeta[] getItems2() {
		return items2;
	}




}
