/*
 * Builds a dialog form that assigns one system parameter to subsystems through two side-by-side
 * lists. The constructor loads the parameter's current links and every subsystem through the
 * web-service proxies, then splits them into an available list and a selected list, each sorted by
 * code. The annotated getters hand these lists, the filter panel and the two move buttons to the
 * bean viewer. The filter rebuilds the available list from the full list, and the move buttons
 * transfer selected items between the two lists. The selection as loaded and the
 * subsystem-id-to-link map stay readable through getters.
 */
package ru.raltezo.vms.ui.systemparameter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.ClassView;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.Extractor;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.SubsystemWSProxy;
import ru.branerix.client.soap.proxy.vms.SystemParameter4SubsystemsWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.core.entities.SystemParameter;
import ru.branerix.ws.objects.vms.SystemParameter4SubsystemsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Subsystem;
import ru.branerix.ws.objects.vms.entities.SystemParameter4Subsystems;

@ListView(views={@View(title="Принадлежность параметра подсистемам", layoutKeys={"tabSplitPercentLayoutManager"},actions={@ActionViewer(clazz=OkSaveSubsystem4Parameter.class),@ActionViewer(clazz=Cancel.class)})})
public class SubsystemControlForm {
		
	private SystemParameter parameter=null;
	public SystemParameter getParameter() {
			return parameter;
	}

	public void setParameter(SystemParameter parameter) {
			this.parameter = parameter;
	}
	
	// Each proxy is looked up by entity class when the form is created; the cast assumes the
	// factory returns that proxy type.
	private SubsystemWSProxy proxy =(SubsystemWSProxy)CurrentProxyFactory.getProxy(Subsystem.class);
	private DirectoriesSearchCriteria sc=new DirectoriesSearchCriteria();
	private SystemParameter4SubsystemsWSProxy proxyLink=
		(SystemParameter4SubsystemsWSProxy)CurrentProxyFactory.getProxy(SystemParameter4Subsystems.class);
	private SystemParameter4SubsystemsSearchCriteria scLink=new SystemParameter4SubsystemsSearchCriteria();
	
	// Owned by this form: the constructor clears it, and other open forms keep their own lists.
	private List<Subsystem> subsystemList=new ArrayList<Subsystem>();
	private List<Subsystem> subsystemListAll=new ArrayList<Subsystem>();
	// Assigned by the constructor; the filter and the move buttons read it, so it always refers
	// to this form's selection.
	private List<Subsystem> subsystemList4Par;
	// A separate copy filled once in the constructor, so later adds and removes on the selected
	// list leave the loaded state intact.
	private List<Subsystem> subsystemList4ParOld=new ArrayList<Subsystem>();
	
	public SubsystemControlForm(SystemParameter parametr){
		parameter=parametr;
		subsystemList.clear();
		subsystemListAll.clear();
		
		// Field initializers run before this body, so the map that getSubsystems fills already
		// exists here.
		subsystemList4Par=getSubsystems(parametr.getId());
		subsystemList4ParOld.addAll(subsystemList4Par);
		// Integer.MAX_VALUE is passed as the result count so the search is not cut to a smaller
		// page size.
		scLink.setCount(Integer.MAX_VALUE);
		sc.setCount(Integer.MAX_VALUE);
		SearchResultList srList=proxy.getList(InitializedVariable.context, sc);
		if (srList.getObjList()!=null && srList.getObjList().length>0){
			// With nothing selected the contains check is skipped and every subsystem goes to the
			// available list.
			boolean es=subsystemList4Par==null||subsystemList4Par.isEmpty();
			for (Object obj:srList.getObjList()){
				Subsystem s=(Subsystem)obj;
				subsystemListAll.add(s);
				// List.contains compares with equals, so a subsystem lands in only one of the two
				// lists only if the server copies compare equal.
				if (es||!subsystemList4Par.contains(s))	subsystemList.add(s);
			}
			// Sorting by code turns codes "B", "A" into "A", "B"; the full list is sorted the same
			// way so the filter rebuilds in the same order.
			Collections.sort(subsystemList, new Comparator<Subsystem>(){

				@Override
				public int compare(Subsystem o1, Subsystem o2) {
					return o1.getCode().compareTo(o2.getCode());
				}});
			Collections.sort(subsystemListAll, new Comparator<Subsystem>(){

				@Override
				public int compare(Subsystem o1, Subsystem o2) {
					return o1.getCode().compareTo(o2.getCode());
				}});
			
		}
	}
	
	// Read-only field that shows the parameter through its toString.
	@ListField(fields=@Field(title="Параметр",order=30,readOnly=true,propertiesField="keyView = list",propertiesLayout="00/wrap 1, fillx:3/wrap 2//# cell 1 0, w 500 # cell 0 0"))
	public String getParameterName(){
		return parameter.toString();
	}
	
	
	@ListField(fields=@Field(title="Подсистемы", order=100, viewer=ListViewer.class, 
			propertiesLayout="Split1/h/l/0.5:0/fill, wrap 2, ins 0:1/wrap 1, ins 0, fill/n/grow#grow",content=Subsystem.class,panels=@PanelField(name="", order=150, actions=@ActionField(clazz=SubSystemFilter.class, order=150),
			classView=@ClassView(name="showFilter",order=140,clazz=ShowSearchName.class,extractor=ExtractorShowShowSearchName.class)))
			)
	public List<Subsystem> getList() {
			// Returns the live list, so changes made by the filter and the move actions
			// show up after the view is refreshed.
			return subsystemList;
	}

	public static class SubSystemFilter extends BeanViewerAction<ViewerContext>{

		@Override
		public String getHint() {
			return "Фильтр";
		}

		@Override
		public String getIcon() {
			
			return ResourceStrings.btFilter;
		}

		@Override
		public void actionPerformed(Object message) {
			// Ends any open cell edit and pushes UI values into the bean before the search text is
			// read.
			getContext().getParentContext().getPanel().stopCellEditor();
			getContext().getParentContext().getPanel().updateMainObject();
			// The text comes from the "name4search" viewer inside the "showFilter" panel of the
			// "list" viewer.
			String name=(String)((BigContentViewer)getContext().getParentContext().getPanel().getPresentatorForName("list").
					getViewer()).getManagerBeanPanelForName("showFilter").
							getPresentatorForName("name4search").getViewer().getValue();
			SubsystemControlForm form=(SubsystemControlForm)getContext().getParentContext().getPanel().getObject();
			// The text is stored back on the form's search bean, which the extractor supplies to
			// the filter panel, so the field keeps its value after refresh.
			form.getShowSearchName().setName4search(name);
		
			// Lowercasing both sides makes the match case-insensitive; null or empty text keeps
			// every unselected subsystem.
			if (name!=null) name=name.toLowerCase();
			boolean nameExist=name!=null&&(!name.isEmpty());
		
			// keep subsystems not yet selected whose code or description contains the search text
			boolean es=form.subsystemList4Par==null||form.subsystemList4Par.isEmpty();
			form.subsystemList.clear();
			for (Subsystem ss:form.subsystemListAll){
				// For example, the text "ab" keeps a subsystem with code "XAB1", because "xab1"
				// contains "ab".
				if ((es||!form.subsystemList4Par.contains(ss))&&
						((nameExist&&(ss.getCode().toLowerCase().contains(name)||
								ss.getDescription().toLowerCase().contains(name)))||!nameExist)
						) form.subsystemList.add(ss);
			}
			Collections.sort(form.subsystemList, new Comparator<Subsystem>(){

				@Override
				public int compare(Subsystem o1, Subsystem o2) {
					return o1.getCode().compareTo(o2.getCode());
				}});
			// Only the available list is redrawn, because the filter never changes the selection.
			getContext().getParentContext().getPanel().updateUIForPresentatorName("list");
		}
		
	}
	
	@ListView(views={@View(title="")})
	public static class ShowSearchName{
		// Bean behind the filter panel; it holds the last search text.
		String name4search=null;
		
		@ListField(fields=@Field(
				title = "",
				order = 0,
				showInManagerPanel=true,
				propertiesUI={"size = 300x20","minsize=200x20"}))
		public String getName4search() {
			return name4search;
		}
		
		public void setName4search(String name4search) {
			this.name4search = name4search;
		}
		
	}

	
	// One search bean per form; the extractor returns this instance, not a new one.
	ShowSearchName showSearchName=new ShowSearchName();
	
	public void setShowSearchName(ShowSearchName showSearchName) {
		this.showSearchName = showSearchName;
	}

	public ShowSearchName getShowSearchName() {
		return showSearchName;
	}
	
	public static class ExtractorShowShowSearchName extends Extractor{

		public Object extract(Object value, Class<?> clManager) {
			// Climbs two parent contexts from the panel context manager to reach the form and
			// returns its search bean.
			return ((SubsystemControlForm)getPanelContextManager().getParentContext().getParentContext().getObject()).
					getShowSearchName();
		}
	}
	 
	// Returns an empty list without a server call when the id is null; otherwise it queries the
	// links with the shared link criteria, restricted to this one parameter id.
	private List<Subsystem> getSubsystems(Long parId){
		List<Subsystem> rez=new ArrayList<Subsystem>();
		if (parId!=null){
			scLink.setParameterIdList(new Long[]{parId});
			SearchResultList srList=proxyLink.getList(InitializedVariable.context, scLink);
			if (srList.getObjList()!=null && srList.getObjList().length>0){
				for (Object obj:srList.getObjList()){
					SystemParameter4Subsystems link=(SystemParameter4Subsystems)obj;
					rez.add(link.getSubsystem());
					// Keyed by subsystem id; if two links share a subsystem, HashMap.put keeps the
					// last one.
					map.put(link.getSubsystem().getId(), link);
				}
			}
			Collections.sort(rez, new Comparator<Subsystem>(){

				@Override
				public int compare(Subsystem o1, Subsystem o2) {
					return o1.getCode().compareTo(o2.getCode());
				}});
		}
		return rez;
	}
	

	@ListField(fields=@Field(title="Выбранные подсистемы", order=200, viewer=ListViewer.class, 
			propertiesLayout="Split1/h/r/0.5",content=Subsystem.class,panels=@PanelField(name="", order=300,actions=@ActionField(clazz=EditorButtonInAsyncList.class)))
			)
	public List<Subsystem> getList4Par() {
			return subsystemList4Par;
	}
	
	@ListField(fields=@Field(title="", order=400, viewer=ActionButton.class, 
			propertiesLayout="Split1/h/l/0.5:0:2/wrap 1, ins 0/n/growx 0 # w 40")
			)
	public BeanViewerAction<ViewerContext> getMoveRight() {
			return  moveRight;
	}
	
	@ListField(fields=@Field(title="", order=500, viewer=ActionButton.class, 
			propertiesLayout="Split1/h/l/0.5:0:2/growx 0 # w 40")
			)
	public BeanViewerAction<ViewerContext> getMoveLeft() {
			return  moveLeft;
	}

	
	// Appends the items chosen in the available list to the end of the selection without
	// re-sorting it, and removes them from the available list.
	BeanViewerAction<ViewerContext> moveRight=new BeanViewerAction<ViewerContext>(){

		@Override
		public String getHint() {
				return "Добавить подсистему";
		}

		@Override
		public String getIcon() {
				return ResourceStrings.btArrowRight;
		}

		@Override
		public void actionPerformed(Object message) {
			ListViewer l2=(ListViewer)getContext().getParentContext().getPanel().getPresentatorForName("list").getViewer();
			List<Object> ll=l2.getSelectedItems();
			// Nothing selected means no change and no refresh.
			if (ll==null||ll.isEmpty()) return;
			for (Object o:ll){
				Subsystem ss=(Subsystem)o;	
				subsystemList4Par.add(ss);
				// List.remove drops the first element that equals the item.
				subsystemList.remove(ss);
			}
			getContext().getParentContext().getPanel().updateUIForPresentatorName("list");
			getContext().getParentContext().getPanel().updateUIForPresentatorName("list4Par");
		}
		
	};
	
	// Moves the items chosen in the selected list back to the available list.
	BeanViewerAction<ViewerContext> moveLeft=new BeanViewerAction<ViewerContext>(){

		@Override
		public String getHint() {
				return "Удалить подсистему";
		}

		@Override
		public String getIcon() {
				return ResourceStrings.btArrowLeft;
		}

		@Override
		public void actionPerformed(Object message) {
			ListViewer l2=(ListViewer)getContext().getParentContext().getPanel().getPresentatorForName("list4Par").getViewer();
			List<Object> ll=l2.getSelectedItems();
			if (ll==null||ll.isEmpty()) return;
			for (Object o:ll){
				Subsystem ss=(Subsystem)o;	
				subsystemList.add(ss);
				subsystemList4Par.remove(ss);
			}
			// Returned items are appended at the end, so the available list is re-sorted by code
			// to keep the order the filter produces.
			Collections.sort(subsystemList, new Comparator<Subsystem>(){

				@Override
				public int compare(Subsystem o1, Subsystem o2) {
					return o1.getCode().compareTo(o2.getCode());
				}});
			getContext().getParentContext().getPanel().updateUIForPresentatorName("list");
			getContext().getParentContext().getPanel().updateUIForPresentatorName("list4Par");
		}
		
	};

	// Selection as loaded in the constructor, before any moves.
	public List<Subsystem> getList4ParOld() {
			return subsystemList4ParOld;
	}
	
	// Filled by getSubsystems with each loaded link, keyed by the id of its subsystem.
	protected Map<Long,SystemParameter4Subsystems> map=new HashMap<Long,SystemParameter4Subsystems>();

	public Map<Long,SystemParameter4Subsystems> getMap() {
			return map;
	}
	
}
