/*
 * A form for adding, updating or deleting a list of key/value tags on every node or way that
 * matches the chosen search criteria, through remote proxies. The user fills in the tag list,
 * picks nodes or ways and edits the filter. Each of the three buttons sends its own action string.
 * On a press, the buttons page through the matching objects 100 at a time and call the service
 * once per tag for each page. The proxies and both criteria objects are static and shared by all
 * instances, and switching the type copies the key filter and quick search from one criteria
 * object to the other.
 */
package ru.raltezo.cartography.importdata.grouptagadd;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.cartography.mapentrykey.editortags.PrimitiveList;
import ru.raltezo.cartography.mapentrykey.editortags.PrimitiveListEditGroup;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.AdderButton;
import ru.raltezo.common.ui.buttons.EditorButton;
import ru.raltezo.common.ui.buttons.OkWithoutSave;
import ru.raltezo.common.ui.buttons.RemoverButton;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.cartography.NodeWSProxy;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.cartography.AbstractGeometrySearchCriteria;
import ru.branerix.ws.objects.cartography.ApplyTagCriteria;
import ru.branerix.ws.objects.cartography.NodeSearchCriteria;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.WaySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;

/**
 * Класс для добавления, изменения и удаления тегов в графических объектах
 *
 */
@ListView(views = @View(title = "Импорт данных" , actions = {}))
public class GroupTagAdd {
	/**
	 * Класс для описания тегов
	 *
	 */
	@ListView(views = @View(title = "Тэг", actions = {
			@ActionViewer(clazz = OkWithoutSave.class), 
			@ActionViewer(clazz = PanelContext.CancelButton.class), 
                        }))
	public static class TTag {
		// A tag row edited in the list; key and value are copied unchanged into a new Tag for each
		// service call, with no check for null or empty text.
		String key;
		String value;
		
		@ListField(fields = @Field(title= "Key",order=10))	
		public String getKey() {
			return key;
		}
		public void setKey(String key) {
			this.key = key;
		}
		@ListField(fields = @Field(title= "Value",order=20))	
		public String getValue() {
			return value;
		}
		public void setValue(String value) {
			this.value = value;
		}
		
	} 
		
	/**
	 * Абстрактный класс кнопки для проставления, изменения, удаления тегов
	 *
	 */
	public static abstract class ActionTag extends BeanViewerAction<ViewerContext>{
		/**
		 * The string placed in every ApplyTagCriteria sent by this button; the three subclasses
		 * below return "add", "update" and "delete".
		 */
		protected abstract String getAction();
		
		/**
		 * метод для проставления тегов линиям, порциями по 100 объектов
		 * @param pl
		 */
		public void applyWays(List<TTag> pl) {
			// The count is read once before paging; batches of 100 are then requested by begin
			// index from the last batch down to the first. With a count of 250 the indexes are
			// 200, 100 and 0.
			Integer c  = wayWSProxy.getCount(InitializedVariable.context, waySearchCriteria);
			System.out.println("Count  = " + c);
			// Rounds the count up to a multiple of 100 by integer division: 250 gives 349 / 100 =
			// 3, so 300; 200 gives 200; 0 gives 0, so no page is fetched. A null count fails here
			// on unboxing.
			int i = ((c + 99) / 100) * 100;
			while (i > 0) {
				i -= 100;
				// These values are written into the static criteria shared with the form, so after
				// a run it keeps a count of 100 and a begin index of 0.
				waySearchCriteria.setCount(100);
				waySearchCriteria.setBeginIndex(i);
				// Every element of the page is cast to Way, so any other element type ends the run
				// with a ClassCastException.
				Object[] ww = wayWSProxy.getList(InitializedVariable.context, waySearchCriteria).getObjList();
				// An empty or null page is skipped but the index still moves down, so the loop
				// always ends once the index reaches zero.
				if (ww!= null && ww.length>0) {
					List<Long> ids = new ArrayList<Long>();
					for(Object w  : ww) 
						ids.add(((Way)w).getId());
					// One criteria object holds the batch ids and the action for every tag; only
					// the tag changes between calls, so 3 tags on 4 pages make 12 service calls.
					ApplyTagCriteria sc = new ApplyTagCriteria();
					sc.setAction(getAction());
					sc.setIdList(ids.toArray(new Long[]{}));
					// An empty tag list makes no service calls, but every page is still fetched.
					for (TTag tt  : pl) {
						Tag t = new Tag();
						t.setKey(tt.getKey());
						t.setValue(tt.getValue());
						sc.setTag(t);
						wayWSProxy.applyTagToWays(InitializedVariable.context, sc);
					}
				}
				// Prints the begin index of the page just handled as progress.
				System.out.println(i);
			}
		}
		
		/**
		 * метод для проставления тегов узлам, порциями по 100 объектов
		 * @param pl
		 */
		public void applyNodes(List<TTag> pl) {
			// Same paging and per-tag calls as applyWays, but with the node proxy, the static node
			// criteria and applyTagToNodes.
			Integer c  = nodeWSProxy.getCount(InitializedVariable.context, nodeSearchCriteria);
			System.out.println("Count  = " + c);
			int i = ((c + 99) / 100) * 100;
			while (i > 0) {
				i -= 100;
				nodeSearchCriteria.setCount(100);
				nodeSearchCriteria.setBeginIndex(i);
				Object[] ww = nodeWSProxy.getList(InitializedVariable.context, nodeSearchCriteria).getObjList();
				if (ww!= null && ww.length>0) {
					List<Long> ids = new ArrayList<Long>();
					for(Object w  : ww) 
						ids.add(((Node)w).getId());
					ApplyTagCriteria sc = new ApplyTagCriteria();
					sc.setAction(getAction());
					sc.setIdList(ids.toArray(new Long[]{}));
					for (TTag tt  : pl) {
						Tag t = new Tag();
						t.setKey(tt.getKey());
						t.setValue(tt.getValue());
						sc.setTag(t);
						nodeWSProxy.applyTagToNodes(InitializedVariable.context, sc);
					}
				}
				System.out.println(i);
			}
		}
		
		/**
		 * обработчик нажатия на кнопку 
		 */
		@Override
		public void actionPerformed(Object message) {
			// Runs before the panel object is read; the type and tag list used below are taken
			// from that object.
			getContext().getParentContext().getPanel().updateMainObject();
			GroupTagAdd p = (GroupTagAdd)getContext().getParentContext().getPanel().getObject();
			// Only the exact nodes value selects nodes; any other value, null included, tags ways.
			if (PrimitiveList.nodes.equals(p.getItems()))
				applyNodes(p.getTtl());
			else 
				applyWays(p.getTtl());
		}		
	}
	
	/**
	 * Список тегов
	 */
	private List<TTag> ttl = new ArrayList<TTag>();
	
	// The tag list, with add, edit and remove buttons, comes first in the form (order 10).
	@ListField(fields = @Field(title = "Тэги", order = 10,
			viewer = ListViewer.class,
			content = TTag.class,
			panels = @PanelField(name = "Основное меню", order = 10,
					actions = {
						@ActionField(clazz = AdderButton.class, order = 10),
						@ActionField(clazz = EditorButton.class, order = 20),
						@ActionField(clazz = RemoverButton.class, order = 30)
	})) )	
	public List<TTag> getTtl() {
		return ttl;
	}
	public void setTtl(List<TTag> ttl) {
		this.ttl = ttl;
	}
	
	/**
	 * кнопка для проставления тегов 
	 */
	private ActionTag adder =  new ActionTag() {
			
			public String getName() {
				return "Добавить тег";
			}
			@Override
			protected String getAction() {
				// The buttons differ only in this action string and their name; the paging and tag
				// calls are inherited.
				return "add";
			}
		};
		/**
		 * кнопка для редактирования тегов
		 */
		private ActionTag editor =  new ActionTag() {
			
			public String getName() {
				return "Редактировать тег";
			}
			@Override
			protected String getAction() {
				return "update";
			}
		};
		/**
		 * кнопка для удаления тегов
		 */
		private ActionTag delete =  new ActionTag() {
			
			public String getName() {
				return "Удалить тег";
			}
			@Override
			protected String getAction() {
				return "delete";
			}
		};		
		
		// The three buttons take orders 30, 40 and 50, after the type and filter fields.
		@ListField(fields = @Field(title = "", order = 30, viewer = ActionButton.class) )
		public BeanViewerAction<ViewerContext> getAdder() {
			return adder;
		}
		
		@ListField(fields = @Field(title = "", order = 40, viewer = ActionButton.class) )
		public ActionTag getEditor() {
			return editor;
		}
		
		@ListField(fields = @Field(title = "", order = 50, viewer = ActionButton.class) )
		public ActionTag getDelete() {
			return delete;
		}		
		// Obtained once when the class loads and shared by every instance.
		static NodeWSProxy nodeWSProxy = (NodeWSProxy) CurrentProxyFactory.getProxy(Node.class);
		static WayWSProxy wayWSProxy = (WayWSProxy) CurrentProxyFactory.getProxy(Way.class);
		
		// One criteria object per type for the whole class: the filter panel edits it and paging
		// writes its count and begin index.
		static NodeSearchCriteria nodeSearchCriteria = (NodeSearchCriteria)nodeWSProxy
		.	_getSearchCriteriaTemplate();
		static WaySearchCriteria waySearchCriteria = wayWSProxy
		.	_getSearchCriteriaTemplate();
		
		// Starts as nodes, matching the node criteria initially given to searchCriteria.
		private String items = PrimitiveList.nodes;
		
		/**
		 * проставлять теги у линий или узлов
		 * @return
		 */
		@ListField(fields = @Field(title = "Элементы", order = 10,
				viewer = PrimitiveList.RadioButtonNW.class, 
				propertiesLayout = "",
				changeAction = TypeChangeAction2.class))
		public String getItems() {
			return items;
		}
		public void setItems(String items) {
			this.items = items;
		}		
		/**
		 * обработчик изменения типа проставления тегов 
		 *
		 */
		public static class TypeChangeAction2 extends ActionCalculatedObject{

			@Override
			public void actionPerformed(Object message) {
				// Nothing happens while the inherited initializing flag is set.
				if (!initializing) {
					FieldPresentation fp = getContext().getPresentator();
					// The old type is read before the panel writes the new value into the object.
					// It is then put back so that changeType still sees a difference; otherwise
					// items would already equal the new type and no filter would be copied.
					String oldType = ((GroupTagAdd)getContext().getParentContext().getObject()).getItems();
					getContext().getParentContext().getPanel().updateField(fp);						
					String newType = ((GroupTagAdd)getContext().getParentContext().getObject()).getItems();
					((GroupTagAdd)getContext().getParentContext().getObject()).setItems(oldType);
					AbstractGeometrySearchCriteria sc = ((GroupTagAdd)getContext().getParentContext().getObject()).changeType(
							newType);
					((GroupTagAdd)getContext().getParentContext().getObject()).setSearchCriteria(sc);
					// Redraws the panel so the filter field shows the criteria object just set.
					getContext().getParentContext().getPanel().updateUI();
				}					
			}
			
		}	
		// Any type other than nodes maps to the way criteria.
		private AbstractGeometrySearchCriteria getScForType(String type) {
			if (PrimitiveList.nodes.equals(type)) return nodeSearchCriteria;
			return waySearchCriteria;
		}
		/**
		 * смена типа элементов (узлы или линии) с переносом условий отбора
		 * @return
		 */
		public AbstractGeometrySearchCriteria changeType(String newType) {
			// Switching from nodes to ways copies the node criteria's key filter and quick search
			// into the way criteria. With the same type nothing is copied and the current criteria
			// is returned.
			if (!items.equals(newType)) {
				AbstractGeometrySearchCriteria from = getScForType(items);
				AbstractGeometrySearchCriteria to = getScForType(newType);
				// Items is updated before the return, so the call below yields the criteria for
				// the new type.
				items = newType;
				to.setKeyFilter(from.getKeyFilter());
				to.setQuickSearch(from.getQuickSearch());
			}
			return getScForType(items);
		}
		AbstractGeometrySearchCriteria searchCriteria = nodeSearchCriteria;;
		/**
		 * получение условий Отбора
		 * @return
		 */
	    @ListField(fields = @Field(title = "Условия отбора", order = 20,
	                viewer = PrimitiveListEditGroup.ScViewer2.class, propertiesLayout = ""))
			public AbstractGeometrySearchCriteria getSearchCriteria() {
				// The filter panel edits this object. TypeChangeAction2 always sets it to one of
				// the two static criteria, so its edits reach the paging in applyNodes and
				// applyWays.
				return searchCriteria;
			}
	    
	    public void setSearchCriteria(AbstractGeometrySearchCriteria searchCriteria) {
			this.searchCriteria = searchCriteria;
		}
	}
