/*
 * Offers a picker over the workplaces reachable from the current user's menu, and its value is an
 * array of WorkPlaceWithMenu entries. The constructor has getFirstData walk the menu tree through
 * fill, which stores each workplace it finds in items together with its submenu path. setValue and
 * the clear button both set lObj (the clear button sets it to null), redraw the text through
 * valueToString and fire the change action.
 */
package ru.raltezo.vms.ui.systemparameter.multiplechanges;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.ui.menu.ReadUserMenu;
import ru.raltezo.vms.ui.systemparameter.multiplechanges.WorkPlaceListPresentation.WorkPlaceWithMenu;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.DirectoryListPresentation;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.menu.IMenu;
import ru.branerix.beanviewer.viewer.menu.MenuAction;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.client.soap.proxy.core.WorkPlaceWSProxy;
import ru.branerix.ws.objects.core.entities.WorkPlace;

public class WorkPlaceTableViewer<T>extends ExtendedDirectoryViewer<T>{
	
	/**
	 * Current selection; null means no filter.
	 */
	private WorkPlaceWithMenu[] lObj;
	T buttonClear;
	protected List<WorkPlaceWithMenu> items=new ArrayList<WorkPlaceWithMenu>() ;
	public WorkPlaceTableViewer(UIFactory<T> factory) {
		super(factory);
		factory.setPropertyToComponent("background", ResourceStrings.clWindow, getComponent(false, false));
		// Field initializers run after super returns, so hasData is still false here and the menu
		// is read while the viewer is being built.
		if (!hasData) getFirstData();
	}
	@Override
	public void setEditable(boolean editable) {
		super.setEditable(editable);
		getFactory().setVisibleObject(buttonClear, editable);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void initButton(T panel) {
		super.initButton(panel);
		BeanViewerAction<ViewerContext> dirClearButton = new BeanViewerAction<ViewerContext>() {

			@Override
			public void actionPerformed(Object message) {
				lObj=null;
				setTextToComponent(valueToString(lObj));
				changeActionAllPerformed(null);
			}
		};
		dirClearButton.setName("X");
		dirClearButton.setHint("Очистить");
		buttonClear = getFactory().getAction(dirClearButton, buttonClear);
		getFactory().putObjectToContainer(buttonClear, panel, "width 22, height 22:22:22");
	}
	@SuppressWarnings("rawtypes")
	public Class<? extends DirectoryListPresentation> getPresentationClass() {
		return WorkPlaceListPresentation.class;
	}

	public Object getValue() {
		return lObj;
	}

	public void setValue(Object object) {
		// Only a WorkPlaceWithMenu array or null passes this cast.
		lObj=(WorkPlaceWithMenu[]) object;
		setTextToComponent(valueToString(object));
		changeActionAllPerformed(null);
	}
	
    boolean hasData=false;
    protected void getFirstData()
    {
    	ReadUserMenu userMenu=new ReadUserMenu(InitializedVariable.context, null, "");
    	IMenu menu=userMenu.getMenu();
    	fill(menu,"");
    	hasData=true;
    }
	/**
	 * Walks the menu depth-first. Actions named "---" are skipped, each other action's tag is
	 * looked up as a WorkPlace and added only if found, and then each submenu is visited with " /
	 * " and its name appended. So submenu "A" inside submenu "B" gives the path " / B / A", and
	 * root actions get "".
	 */
	private void fill(IMenu menu, String st) {
		if(menu.getActions() != null) {
			for (MenuAction act : menu.getActions()) {
				if(!act.getNameC().equals("---")){
					WorkPlaceWSProxy proxy=(WorkPlaceWSProxy) CurrentProxyFactory.getProxy(WorkPlace.class);
					WorkPlace wp=(WorkPlace) proxy._universalGetCurrentObject(InitializedVariable.context, act.getTag());
					if (wp!=null)
						items.add(new WorkPlaceWithMenu(wp,st));
				}	
			}
		}
		if(menu.getSubmenus() != null) {
			for (IMenu imenu : menu.getSubmenus()) {
				String sTek=st+" / "+imenu.getName();
				fill(imenu, sTek);
			}
		}
	}
	public List<?> getDirectoryItems() {
		return items;
	}
	
	public String valueToString(Object value) {
		if (value==null) return "Нет фильтрации";
		// Reads lObj rather than the argument. A single entry is matched by id in items and shown
		// as title plus path, giving "" when nothing matches; two or more entries show their count
		// instead.
		if (lObj.length==1){
			String rez=null;
			for (WorkPlaceWithMenu wp : items) {
				if (lObj[0].getWorkplace().getId().equals(wp.getWorkplace().getId())) {
					rez=wp.getWorkplace().getTitle()+wp.getMenu();
				}
			}
			return (rez==null?"":rez);
		} else return "Фильтрация по нескольким объектам ("+lObj.length+" шт.)";
	}
	
	
}
