/*
 * Describes the police subdivision directory as one tree of PoliceSubdivisionWithTreeInterface
 * nodes, with three views. The plain view has no OK button, "filterInList" returns the chosen
 * subdivision, and "filterInListForId" returns the selected ids. The nested buttons and the tree
 * viewer act on the current selection. The create, edit and remove methods talk to the service
 * through the shared proxy. A runtime workplace parameter read by the constructor decides, through
 * a static flag, whether the Editor shows the connection tab.
 */
package ru.raltezo.vms.ui.police.policesubdivision;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;

import ru.raltezo.common.core.CommonObjectWithKey;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButton;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.InfoButton;
import ru.raltezo.common.utils.InfoClass;
import ru.raltezo.common.utils.InfoForm;
import ru.raltezo.vms.ui.crew.AdderIcon;
import ru.raltezo.vms.ui.crew.Icon4ObjectDirectoryPresentationInterface;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.beanviewer.swing.viewers.tree.TreeViewer;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.PoliceSubdivisionWSProxy;
import ru.branerix.ws.objects.police.entities.PoliceSubdivision;

/* Список подразделений
 * 
 */
@ListView(views = {@View(
		title = "Справочник отделений полиции",
		layoutKeys = "tabSplitPercentLayoutManager"
		),
		@View(
				title = "Справочник отделений полиции",
				layoutKeys = "tabSplitPercentLayoutManager",
				keyView = "filterInList",
				actions = {
						@ActionViewer(clazz = OKDirectoryListTree.class),
						@ActionViewer(clazz = Cancel.class)
				}
			),@View(
					title = "Справочник отделений полиции",
					layoutKeys = "tabSplitPercentLayoutManager",
					keyView = "filterInListForId",
					actions = {
							@ActionViewer(clazz = OkListIdPS.class),
							@ActionViewer(clazz = Cancel.class)
					}
				)}
)
public class PoliceSubdivisionList extends CommonObjectWithKey implements Icon4ObjectDirectoryPresentationInterface{

	// Fetched once, when the class is initialized, and then shared by editTree and removeTree on
	// every instance.
	static PoliceSubdivisionWSProxy proxy = (PoliceSubdivisionWSProxy)CurrentProxyFactory.getProxy(PoliceSubdivision.class);
	HashMap<String,String> sp = null;
	// Static, so every Editor reads the value; the constructor only ever sets it to false, never
	// back to true.
	static boolean showConnect = true;
	
	PoliceSubdivision policeSubdivision;
	protected PoliceSubdivisionWithTreeInterface tree = new PoliceSubdivisionWithTreeInterface();
	
	String pathSource;

	

	public PoliceSubdivisionList(String keyPage) {
		super(keyPage);
		// Parameters come from the workplace bound to this key page. A value of "0" or "false"
		// hides the connection tab. Any other value, such as "1", or a missing key leaves the flag
		// as it was.
		sp = InitializedVariable.runtimeParameters(InitializedVariable.getWorkplaceId(keyPage));
		if(sp.get("PoliceSubdivision.Form.TabConnectedView") != null) {
			String code = sp.get("PoliceSubdivision.Form.TabConnectedView");
			if("0".equals(code) || "false".equals(code)) showConnect = false;
		}
		
	}
	
	


	// Creates a node for a new subdivision. If something is selected, the first selected node
	// supplies the structure change listener and, when it has a subdivision, the parent id, so the
	// new node becomes its child.
	public static class Adder extends AdderButton{

		@Override
		public void actionPerformed(Object message) {
			try {
				if(getContext().getPresentator().getViewer() instanceof BigContentViewer<?>){
					ViewerContext ctx = getContext();

					ctx.setActionID(getActionID());
					BigContentViewer<?> bg = (BigContentViewer<?>) getContext().getPresentator().getViewer();
					PoliceSubdivisionWithTreeInterface obj = (PoliceSubdivisionWithTreeInterface)bg.getNewInstance();
					List<Object> l = bg.getSelectedItems();
					if(l.size()>0){
					PoliceSubdivisionWithTreeInterface d= (PoliceSubdivisionWithTreeInterface)l.get(0);
					obj.setStructureChangeListener(d.getStructureChangeListener());
					if(d.getPoliceSubdivision()!=null)
						obj.getPoliceSubdivision().setParentId(d.getPoliceSubdivision().getId());

					}
					// A read-only viewer can't edit in place, so the new node opens on a new page;
					// otherwise the viewer itself is updated with it.
					if(bg.isReadOnly()){
						getContext().getPresentator().getViewer().getFactory().newPage(null, obj.getClass(), obj, ctx, getKeyView());		
					}else {
						getContext().getPresentator().getViewer().update(obj, getContext().getAction());
					}
				}
			} 
			catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		
	}
	
	
	
	/**
	 * кнопка для редактирования
	 *
	 */
	public static class Editor extends EditorButtonInAsyncList{
		@Override
		public void actionPerformed(Object message) {
			super.actionPerformed(message);
			// This runs after the base edit action, and then the "Tab1/Подключение" tab of the key
			// page's current panel is shown or hidden according to the static flag.
			UISetter panel = InitializedVariable.factory.getCurrentPanel((getContext().getKeyPage()));
			panel.getLayout().setVisibleToTab("Tab1/Подключение",showConnect);
		}
	}
	
	// Reloads the tree by giving the parent list a fresh empty root node and then redrawing the
	// parent panel.
	public static class RefreshButton extends BeanViewerAction<ViewerContext> {
		@Override
		public void actionPerformed(Object message) {
			try {
				if (getContext().getPresentator().getViewer() instanceof BigContentViewer<?>) {
					PoliceSubdivisionList l = (PoliceSubdivisionList)getContext().getParentContext().getObject();
					TreeViewer t = ((TreeViewer)(Object)getContext().getPresentator().getViewer());
					List<Object> lo =  t.getSelectedItems();
					if(lo != null && lo.size()>0) {
						PoliceSubdivisionWithTreeInterface pswti = (PoliceSubdivisionWithTreeInterface)lo.get(0);
					}
					l.tree = new PoliceSubdivisionWithTreeInterface();
					getContext().getParentContext().getPanel().updateUI();
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}

		@Override
		public String getIcon() {
			return ResourceStrings.btRefresh;
		}
		@Override
		public String getHint() {
			return "Обновить данные";
		}
	}
	
	public static class ObjectGroupTreeViewer extends TreeViewer {

		public ObjectGroupTreeViewer(
				UIFactory<JComponent> factory) {
			super(factory);
		}
		
		/**
		 * Recomputes which actions are enabled after the base selection handling. Only the first
		 * node without a subdivision is dropped from the selected items.
		 */
		@Override
		protected void actionOnSelect() {
			super.actionOnSelect();
			List<Object> l = getSelectedItems();
			// the root node without a subdivision is not a real selection
			if (l!=null&&l.size()>0) {
				Iterator<Object> iterator = l.iterator();
				while (iterator.hasNext()) {
					Object o = iterator.next();
					if (o instanceof PoliceSubdivisionWithTreeInterface &&((PoliceSubdivisionWithTreeInterface)o).getPoliceSubdivision()==null) {
						l.remove(o);
						// Stopping right after the removal keeps the loop from advancing an
						// iterator over a list that was just changed.
						break;
					}
				}
			}
			// Actions marked as disabled on an empty selection are enabled only when the cleaned
			// selection is non-empty and the action's right check passes, so selecting just the
			// bare root disables them.
			notIsEmpty =  (l != null) && (l.size()>0);
			for(BeanViewerAction<ViewerContext> bva: getActions()) {
				if(bva.isNotEnableWithEmptySelection())	{
					getFactory().setComponentEditable(getActionsMap().get(bva), notIsEmpty && bva.isRightForEnable());
					bva.setEnable(notIsEmpty && bva.isRightForEnable());
				}
			}
		}

	}
	// Opens an info form for the first selected node's subdivision, using the workplace id of the
	// key page; with no selection it does nothing.
	public static class InfoButton2 extends InfoButton{
		@Override
		public void actionPerformed(Object message) {
			Object selectObject=null;
			if (getContext().getPresentator().getSelectedItems()!=null && !getContext().getPresentator().getSelectedItems().isEmpty()) {
			selectObject=getContext().getPresentator().getSelectedItems().get(0);
			PoliceSubdivisionWithTreeInterface t = (PoliceSubdivisionWithTreeInterface)selectObject;
			InfoForm form = new InfoForm(new InfoClass(t.getPoliceSubdivision(),(InitializedVariable.getWorkplaceId(getContext().getKeyPage()))));
			getContext().getPresentator().getViewer().getFactory().newPage(InfoForm.class, InfoForm.class, form, getContext());
			}
	   }
	}


	// The three fields are identical except for keyView (default, "filterInList",
	// "filterInListForId"), which pairs each one with the view of the same key. Add, delete, icon
	// and connection buttons are gated by the save or delete check ids.
	@ListField(fields = {
			@Field(
					propertiesLayout="Split1/v/l/0.8",
					title = "", viewer=ObjectGroupTreeViewer.class,
					content = PoliceSubdivisionWithTreeInterface.class,
					panels = @PanelField(actions = { 
								@ActionField(clazz = Adder.class, checks = @Check(checkId="PoliceSubdivisionWS:save")), // добавление
								@ActionField(clazz = Editor.class), // редактирование
								@ActionField(clazz = RemoverPoliceSubdivision.class, checks = @Check(checkId="PoliceSubdivisionWS:delete")),
								@ActionField(clazz = AdderIcon.class, checks = @Check(checkId="PoliceSubdivisionWS:save")),
								//инфо
								@ActionField(clazz = PoliceSubdivisionList.InfoButton2.class),
								//обновить
								@ActionField(clazz = RefreshButton.class),
								@ActionField(clazz = ConnectionButton.class, checks = @Check(checkId="PoliceSubdivisionWS:save"))
								}
					)
			),
			@Field(
					title = "", viewer=ObjectGroupTreeViewer.class, keyView="filterInList",
					content = PoliceSubdivisionWithTreeInterface.class,
					propertiesLayout="Split1/v/l/0.8",
					panels = @PanelField(actions = { 
								@ActionField(clazz = Adder.class, checks = @Check(checkId="PoliceSubdivisionWS:save")), // добавление
								@ActionField(clazz = Editor.class), // редактирование
								@ActionField(clazz = RemoverPoliceSubdivision.class, checks = @Check(checkId="PoliceSubdivisionWS:delete")),
								@ActionField(clazz = AdderIcon.class, checks = @Check(checkId="PoliceSubdivisionWS:save")),
								//инфо
								@ActionField(clazz = PoliceSubdivisionList.InfoButton2.class),
								//обновить
								@ActionField(clazz = RefreshButton.class),
								@ActionField(clazz = ConnectionButton.class, checks = @Check(checkId="PoliceSubdivisionWS:save"))}
					)
			),
			@Field(
					title = "", viewer=ObjectGroupTreeViewer.class, keyView="filterInListForId",
					content = PoliceSubdivisionWithTreeInterface.class,
					propertiesLayout="Split1/v/l/0.8",
					panels = @PanelField(actions = { 
								@ActionField(clazz = Adder.class, checks = @Check(checkId="PoliceSubdivisionWS:save")), // добавление
								@ActionField(clazz = Editor.class), // редактирование
								@ActionField(clazz = RemoverPoliceSubdivision.class, checks = @Check(checkId="PoliceSubdivisionWS:delete")),
								@ActionField(clazz = AdderIcon.class, checks = @Check(checkId="PoliceSubdivisionWS:save")),
								//инфо
								@ActionField(clazz = PoliceSubdivisionList.InfoButton2.class),
								//обновить
								@ActionField(clazz = RefreshButton.class),
								@ActionField(clazz = ConnectionButton.class, checks = @Check(checkId="PoliceSubdivisionWS:save"))}
					)
			)}
	)
	public PoliceSubdivisionWithTreeInterface getTree() {
		return tree;
	}
	

	public void setTree(PoliceSubdivisionWithTreeInterface tree) {
		this.tree = tree;
	}
	
	public PoliceSubdivision getTop() {
		return tree.getPoliceSubdivision();
	}

	public PoliceSubdivisionWithTreeInterface createTree() {
		PoliceSubdivisionWithTreeInterface ret = new PoliceSubdivisionWithTreeInterface();
		// The new node is given an empty PoliceSubdivision rather than null, so its fields can be
		// set right away.
		ret.setPoliceSubdivision(new PoliceSubdivision());
		return ret;
	}

	public PoliceSubdivisionWithTreeInterface editTree(PoliceSubdivisionWithTreeInterface o) {
		// Reloads the subdivision by id from the service and swaps it into the same node, which is
		// then returned.
		PoliceSubdivision d = proxy.getCurrentObject(InitializedVariable.context, o.getPoliceSubdivision().getId());
		o.setPoliceSubdivision(d);
		return o;
	}

	public void removeTree(PoliceSubdivisionWithTreeInterface o) {
		ManagerBD.universalRemove(proxy, o.getPoliceSubdivision().getId());
	}



	@Override
	public String getPathSource() {
		return pathSource;
	}



	@Override
	public void setPathSource(String pathSource) {
		this.pathSource = pathSource;
	}

}
