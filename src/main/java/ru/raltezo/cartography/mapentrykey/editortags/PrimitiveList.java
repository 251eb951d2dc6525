/*
 * Shows a switchable list of map primitives, either nodes or ways, with a filter panel and actions
 * to add, edit, accept and delete entries. The outer object keeps the current type, one search
 * criteria object per type, and the displayed list. The filter panel's radio change goes through
 * TypeChangeAction into changeType, which carries the key filter and quick search over to the
 * other type's criteria. ApplyFilter then calls refresh to rebuild the list. AcceptEntry and
 * RomeverEntry call the web service proxies on the viewer's edit instance and then redraw the
 * "listMapEntry" presenter.
 */
package ru.raltezo.cartography.mapentrykey.editortags;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.cartography.exportimport.viewer.WayScViewer;
import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.ui.buttons.RemoverButton;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.Extractor;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.dialog.MessageCancelButton;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.simple.RadioButtonViewer;
import ru.branerix.client.soap.proxy.cartography.NodeWSProxy;
import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.cartography.AbstractGeometrySearchCriteria;
import ru.branerix.ws.objects.cartography.NodeSearchCriteria;
import ru.branerix.ws.objects.cartography.WaySearchCriteria;
import ru.branerix.ws.objects.cartography.entities.AbstractMapEntry;
import ru.branerix.ws.objects.cartography.entities.Node;
import ru.branerix.ws.objects.cartography.entities.Way;
import ru.branerix.ws.objects.cartography.entities.ext.NodeExt;

@ListView(views=@View(layoutKeys={"tabSplitPercentLayoutManager"},title=""
,actions={}))
public class PrimitiveList extends CommonObjectWithKey{
	// Field initializers further down run after this superclass constructor returns, so their
	// getKeyPage() calls come after super(keyPage).
	public PrimitiveList(String keyPage) {
		super(keyPage);
	}
	@ListView(views=@View(title="",actions={}))
	public static class FilterPanel {
		// Holds the selected radio label, compared by equals against nodes and ways.
		private String items;
		// Set by the extractor and by TypeChangeAction to the same criteria instance the outer
		// PrimitiveList holds, so edits made here are what refresh later uses.
		AbstractGeometrySearchCriteria searchCriteria;
		@ListField(fields=@Field(propertiesLayout = "Split1/v/l/0.8:0", title="Элементы",order=10,changeAction = TypeChangeAction.class,showInManagerPanel = true,viewer=RadioButtonNW.class))
		public String getItems() {
			return items;
		}
		public void setItems(String items) {
			this.items = items;
		}
		@ListField(fields=@Field(propertiesLayout = "Tab2/Экспорт данных:Split1/v/l/0.15:1# w 250", title="  ",order=20,showInManagerPanel = true,viewer=ScViewer.class))
		public AbstractGeometrySearchCriteria getSearchCriteria() {
			return searchCriteria;
		}
		public void setSearchCriteria(AbstractGeometrySearchCriteria searchCriteria) {
			this.searchCriteria = searchCriteria;
		}
		 ApplyFilter f = new ApplyFilter(); 
		 @ListField(fields=@Field(propertiesLayout="Split1/v/l/0.8:0",showInManagerPanel = true,title="",order=40,viewer=ActionButton.class))
		    public ApplyFilter getF() {
		        return f;
		    }
	}
	/**
	 * Смена типа элементов: подставляет в фильтр условия отбора для выбранного типа
	 */
	public static class TypeChangeAction extends ActionCalculatedObject {
		@Override
		public void actionPerformed(Object message) {
			// Skipped while initializing is set. The field is pushed to the panel before getItems
			// is read below, so the new radio choice is what changeType receives.
			if(!this.initializing){
				FieldPresentation fp = getContext().getPresentator();
				getContext().getParentContext().getPanel().updateField(fp);
				// The parent context belongs to the FilterPanel, and three parents above that is
				// the PrimitiveList that owns the criteria.
				AbstractGeometrySearchCriteria sc = ((PrimitiveList)getContext().getParentContext().getParentContext().getParentContext().getObject()).changeType(((FilterPanel)getContext().getParentContext().getObject()).getItems());
			
				((FilterPanel)getContext().getParentContext().getObject()).setSearchCriteria(sc);
				getContext().getParentContext().getPanel().updateUI();
			}
			
		}
		
	}
	// Any value other than the nodes label, including ways, selects the way criteria.
	private AbstractGeometrySearchCriteria getScForType(String type) {
		if (nodes.equals(type)){
			return nodeSearchCriteria;
		}else{
			return waySearchCriteria;
		}
	}
	
	// Example: with type equal to nodes and newType equal to ways, the node criteria's key filter
	// and quick search are copied onto the way criteria, type becomes ways, and the way criteria
	// is returned. For an unchanged type nothing is copied, and the current criteria comes back as
	// it is.
	public AbstractGeometrySearchCriteria changeType(String newType) {
		if (!this.type.equals(newType)) {
			AbstractGeometrySearchCriteria from = getScForType(this.type);
			AbstractGeometrySearchCriteria to = getScForType(newType);
			this.type = newType;
			to.setKeyFilter(from.getKeyFilter());
			to.setQuickSearch(from.getQuickSearch());
		}
		return getScForType(this.type);
	}
	// Starts as nodes, matching the defaults that ExtractofFilterPanel puts into a new filter
	// panel.
	private String type = nodes;
	public static class ScViewer<T> extends WayScViewer<T>{
		public ScViewer(UIFactory<T> factory) {
			super(factory);
		}
		@Override
		protected String getKeyView() {
			// The "primitive" key matches the keycontentview and editor keyView used on the list
			// field below.
			return "primitive";
		}
	}
	public static class ExtractofFilterPanel extends Extractor {
		@Override
		public Object extract(Object value, Class<?> clManager) {
			// Sets the panel to nodes and the node criteria so that a freshly built panel agrees
			// with the initial type. Two parents up from the panel context manager is the
			// PrimitiveList.
			FilterPanel fp = (FilterPanel) super.extract(value, clManager);
			fp.setItems(nodes);
			fp.setSearchCriteria(((PrimitiveList)this.getPanelContextManager().getParentContext().getParentContext().getObject()).nodeSearchCriteria);
			return fp; 
		}
	}
	// These labels serve at once as radio texts, as values of type and items, and as keys for
	// choosing criteria. Renaming one changes all three roles.
	public static String nodes = "Точки";
	public static String ways = "Пути";
	public static class RadioButtonNW<T> extends RadioButtonViewer<T>{
		public RadioButtonNW(UIFactory<T> factory) {
			super(factory);
		}
				public Integer getDisposition() {
					return HORIZONTAL;
				}
				/**
				 * A new list is built on each call, with nodes first and ways second.
				 */
				public List<?> getRadioElement() {
					List<String> elements = new ArrayList<String>();
					elements.add(nodes);
					elements.add(ways);
					return elements;
				}

	
	}
    public static class ApplyFilter extends  BeanViewerAction<ViewerContext>{
        public String getIcon() {
            return ResourceStrings.btFilterApply;
        }
        @Override
        public void actionPerformed(Object message) {
            // Panel values are written into the FilterPanel first, so the criteria are current
            // when refresh builds the list. The outer panel is redrawn afterwards to show the new
            // list.
            getContext().getParentContext().getPanel().updateMainObject();
            ((PrimitiveList)getContext().getParentContext().getParentContext().getParentContext().getObject()).refresh();
            getContext().getParentContext().getParentContext().getParentContext().getPanel().updateUI();
        }
    }
	NodeWSProxy nodeWSProxy = (NodeWSProxy)CurrentProxyFactory.getProxy(Node.class,getKeyPage());
	WayWSProxy wayWSProxy = (WayWSProxy)CurrentProxyFactory.getProxy(Way.class,getKeyPage());
	// Each type keeps its own template criteria for the lifetime of this object, so switching back
	// restores that type's other settings.
	NodeSearchCriteria nodeSearchCriteria = (NodeSearchCriteria) nodeWSProxy._getSearchCriteriaTemplate();
	WaySearchCriteria waySearchCriteria = wayWSProxy._getSearchCriteriaTemplate();
	
	// Stays null until refresh is first called, so getListMapEntry returns null before the filter
	// is applied.
	List<AbstractMapEntry> listMapEntry;
	
    // Replaces the list with a new ObjectUIList bound to the current type's criteria rather than
    // reloading the old one.
    public void refresh(){
         if (nodes.equals(type)) {
             listMapEntry = new ObjectUIList(Node.class, getKeyPage());
             ((ObjectUIList) listMapEntry).setSearchCriteria(this.nodeSearchCriteria);
         }else{
             listMapEntry = new ObjectUIList(Way.class, getKeyPage());
             ((ObjectUIList) listMapEntry).setSearchCriteria(this.waySearchCriteria);
         }

    }
	
	public static class AcceptEntry extends BeanViewerAction<ViewerContext>{
        public String getName() {
            return "Утвердить";
        }
		@Override
		public void actionPerformed(Object message) {
			NodeWSProxy nodeWSProxy = (NodeWSProxy) CurrentProxyFactory.getProxy(Node.class,getContext().getKeyPage());
			WayWSProxy wayWSProxy = (WayWSProxy) CurrentProxyFactory.getProxy(Way.class,getContext().getKeyPage());
			try {
				// Acts only when the viewer is a BigContentViewer with a non-null edit instance.
				// Otherwise the action returns without doing anything.
				if (getContext().getPresentator().getViewer() instanceof BigContentViewer) {
					BigContentViewer bigContent = (BigContentViewer) getContext().getPresentator().getViewer();
					Object editInstance = bigContent.getEditInstance();
					if(editInstance!=null){
						// Here the parent context is the PrimitiveList itself, and its type
						// decides whether the edit instance is cast to Node or to Way.
						if(nodes.equals(((PrimitiveList)getContext().getParentContext().getObject()).getType())){
							NodeSearchCriteria sc = new NodeSearchCriteria();
							// Accepting is requested by criteria, with an id list holding just
							// this entry's id.
							sc.setIdList(new Long[]{((Node)editInstance).getId()});
							nodeWSProxy.acceptEntries(InitializedVariable.getContext(getContext().getKeyPage()), sc);
							// The presenter name matches the listMapEntry property, so only the
							// list is redrawn.
							getContext().getParentContext().getPanel().updateUIForPresentatorName("listMapEntry");
						}else{
							WaySearchCriteria sc = new WaySearchCriteria();
							sc.setIdList(new Long[]{((Way)editInstance).getId()});
							wayWSProxy.acceptEntries(InitializedVariable.getContext(getContext().getKeyPage()), sc);
							getContext().getParentContext().getPanel().updateUIForPresentatorName("listMapEntry");
						}
					}
				}
			} catch (Exception e1) {
				// Failures, including a failed cast, are only printed, and the user sees no
				// message.
				e1.printStackTrace();
			}
			
		}
		@Override
		public boolean isNotEnableWithEmptySelection() {
			return true;
		}
}
	public static class RomeverEntry extends RemoverButton{
	        public String getName() {
	            return "Удалить и утвердить";
	        }
		@Override
		public void actionPerformed(Object arg0) {
			final ViewerContext context = getContext();
			// The selected rows only decide whether a confirmation appears. The deletion itself
			// works on the viewer's edit instance.
			int[] rows = context.getPresentator().getSelectedRows();

	        if (rows!=null && rows.length > 0) {
	            // The REMOVE action id is set before the dialog opens, whatever button is then
	            // pressed.
	            getContext().setActionID(ActionID.REMOVE);
	        	UIFactory factory = context.getPresentator().getViewer().getFactory();
	        	// Only the OK button calls delete; cancelling leaves the entry untouched.
	        	MessageOKButton ok = new MessageOKButton() {
					@Override
					public void actionPerformed(Object message) {
						delete();
					}
				}; 

	            // With 3 rows selected the text asks about records followed by "в количестве
	            // 3шт.?". With one row it uses the singular ending "ь?".
	            factory.runMessageEx(new WarningMessage("Вы действительно хотите удалить запис" + (context.getPresentator().getSelectedRows()!=null && context.getPresentator().getSelectedRows().length > 1 ? "и\nв количестве "+context.getPresentator().getSelectedRows().length+"шт.?":"ь?")),
	            		new BeanViewerAction[]{ok,new MessageCancelButton()});
	        }
		}
		public void delete() {
			NodeWSProxy nodeWSProxy = (NodeWSProxy) CurrentProxyFactory.getProxy(Node.class,getContext().getKeyPage());
			WayWSProxy wayWSProxy = (WayWSProxy) CurrentProxyFactory.getProxy(Way.class,getContext().getKeyPage());
			try {
				if (getContext().getPresentator().getViewer() instanceof BigContentViewer) {
					BigContentViewer bigContent = (BigContentViewer) getContext().getPresentator().getViewer();
					Object editInstance = bigContent.getEditInstance();
					if(editInstance!=null){
						if(nodes.equals(((PrimitiveList)getContext().getParentContext().getObject()).getType())){
							// The entry is deleted first and then accepted by the same id, so that
							// both happen in one user action.
							nodeWSProxy.delete(InitializedVariable.getContext(getContext().getKeyPage()),((Node)editInstance).getId());
							NodeSearchCriteria sc = new NodeSearchCriteria();
							sc.setIdList(new Long[]{((Node)editInstance).getId()});
							nodeWSProxy.acceptEntries(InitializedVariable.getContext(getContext().getKeyPage()), sc);
							getContext().getParentContext().getPanel().updateUIForPresentatorName("listMapEntry");
						}else{
							wayWSProxy.delete(InitializedVariable.getContext(getContext().getKeyPage()),((Way)editInstance).getId());
							WaySearchCriteria sc = new WaySearchCriteria();
							sc.setIdList(new Long[]{((Way)editInstance).getId()});
							wayWSProxy.acceptEntries(InitializedVariable.getContext(getContext().getKeyPage()), sc);
							getContext().getParentContext().getPanel().updateUIForPresentatorName("listMapEntry");
						}
					}
				}
			} catch (Exception e1) {
				e1.printStackTrace();
				// Unlike AcceptEntry, a failure here is also shown to the user in a warning dialog
				// with the exception message.
				getContext().getPresentator().getViewer().getFactory().runMessageEx(new WarningMessage("Не удалось удалить или утвердить запись:\n" + e1.getMessage()),
						new BeanViewerAction[]{new MessageOKButton()});
			}
		}
	}
	// The read-only list is bound to the listMapEntry property. Its "Условия отбора" panel is
	// built by ExtractofFilterPanel, and the adder and editor use the "primitiveADD" and
	// "primitive" views.
	@ListField(fields=@Field(readOnly = true,propertiesLayout = "Split1/v/l/0.8", title="Список примитивов",content=AbstractMapEntry.class,order=20,propertiesField="keycontentview=primitive",panels =@PanelField(name="Основное меню",order=10,classView=@ClassView(extractor=ExtractofFilterPanel.class,clazz=FilterPanel.class,name="Условия отбора"),actions={
			@ActionField(clazz=BeanViewerAction.Adder.class,keyView="primitiveADD"),
			@ActionField(clazz=BeanViewerAction.Editor.class,doubleclick=true,keyView="primitive"),
			@ActionField(clazz=EditorPrimitiveInJosm.class),
			@ActionField(clazz=AcceptEntry.class),
			@ActionField(clazz=RomeverEntry.class),
	}
		)))
	public List<AbstractMapEntry> getListMapEntry() {
		return listMapEntry;
	}
	public void setListMapEntry(List<AbstractMapEntry> listMapEntry) {
		this.listMapEntry = listMapEntry;
	}
	// A new entry is a NodeExt or a Way depending on the current type, always with current version
	// 1.
	public AbstractMapEntry createListMapEntry() {
		AbstractMapEntry abstractMapEntry;
		if(nodes.equals(type)){
			abstractMapEntry = new NodeExt();
		}else{
			abstractMapEntry = new Way();
		}
		abstractMapEntry.setCurrentVersion(1);
		return abstractMapEntry;
	}
	// Reloads the current server copy by id. Way is checked before Node, and any other type yields
	// null.
	public AbstractMapEntry editListMapEntry(AbstractMapEntry abstractMapEntry){
		if (abstractMapEntry instanceof Way){
			return wayWSProxy.getCurrentObject(InitializedVariable.getContext(getKeyPage()), abstractMapEntry.getId());
		}
		if (abstractMapEntry instanceof Node){
			return nodeWSProxy.getCurrentObject(InitializedVariable.getContext(getKeyPage()), abstractMapEntry.getId());
		}
		return null;
	}

	public String getType() {
		return type;
	}
}
