/*
 * Field viewer for choosing an ObjectGroup, showing each group by its path in table cells and in
 * text. Besides the inherited controls, initButton adds a tree-selection button and a clear button
 * to the panel. The first opens a tree page; the inherited selection action, overridden by
 * buttonActionPerfomed, opens a cached list page and selects the current value in it.
 * setPropertyUI and setEditable then toggle the visibility of these buttons.
 */
package ru.raltezo.vms.ui.directories.objectgroups;

import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JPanel;

import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.ui.directories.FRCAsyncDirectoryViewer;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.DefaultTableCellViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.ExtendedDirectoryViewer;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.vms.ObjectGroupSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ObjectGroup;

public class ObjectGroupViewer<T> extends FRCAsyncDirectoryViewer<T> {

	public ObjectGroupViewer(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	public void setContentClass(Class<?> classz) {
		// The argument is ignored, so the content class is always ObjectGroup.
		super.setContentClass(ObjectGroup.class);

	}
	
	
	public Class getTableCellViewerClass() {
		return ObjectGroupDirectoryCellViewer.class;
	}
	
	public static class ObjectGroupDirectoryCellViewer<T> extends DefaultTableCellViewer<T> {
		public ObjectGroupDirectoryCellViewer(UIFactory<T> factory) {
			super(factory);
		}
		@Override
		public void setValue(Object object) {
			super.setValue(object == null ? "" : ((ObjectGroup) object).getPath());
		}
	}

	
	@Override
	public String objectToString(Object o) {
		if(o==null)return super.objectToString(o);
		return ((ObjectGroup)o).getPath();
	}

	
	/**
	 * Text typed into the field becomes a description filter. sc must be an
	 * ObjectGroupSearchCriteria, otherwise the cast throws.
	 */
	public CommonSearchCriteria updateSearchCriteria(
			CommonSearchCriteria sc, String search) {
		((ObjectGroupSearchCriteria)sc).setDescription(search);		
		return sc;
	}
	boolean showbutton=true;
	@Override
	public void setPropertyUI(String key, String val) {
		// Only the value "yes" shows the selection button; any other value, null included, hides
		// it. If the inherited button already exists, its visibility is updated at once and it is
		// removed from the panel when hidden; otherwise only the flag is stored. The key is always
		// passed on to the parent as well.
		if("showselecbuttonlist".equals(key))
		{
			showbutton="yes".equals(val)?true:false;
			if(button!=null){
				getFactory().setVisibleObject(button, showbutton);
				dirEditorButton.setVisible(showbutton);
				if(!showbutton)
				{
					((JPanel)getComponent(false, false)).remove((JComponent)button);
				}
			}
		}
		super.setPropertyUI(key, val);
	}
	
	T buttonClear;
	
	@Override
	protected void initButton(T panel) {
		// The parent's setup runs first, and then the tree-selection button (22x22) and the clear
		// button are appended to the same panel.
		super.initButton(panel);
		dirEditorButton2 = new BeanViewerAction<ViewerContext>() {
			@Override
			public void actionPerformed(Object e) {
				buttonActionPerfomed2();
			}
		};
		dirEditorButton2.setName("");
		dirEditorButton2.setIcon(ResourceStrings.btTree_edit);
		dirEditorButton2.setHint("Выбор");
		
		button2 = getFactory().getAction(dirEditorButton2, button2);
		getFactory().setPropertyToComponent("size", "22x22", button2);
		getFactory().putObjectToContainer(button2, panel, "width 20:20:20, height 22:22:22");
		
		BeanViewerAction<ViewerContext> dirClearButton = new BeanViewerAction<ViewerContext>() {
			@Override
			public void actionPerformed(Object e) {
				// Clearing sets the viewer's value to null.
				ObjectGroupViewer.this.setValue(null);
			}
		};
		dirClearButton.setName("X");
		dirClearButton.setHint("Очистить");
		buttonClear = getFactory().getAction(dirClearButton, buttonClear);
		getFactory().putObjectToContainer(buttonClear, panel, "width 22, height 22:22:22");
	}
	
	@Override
	public void setEditable(boolean arg0) {
		// Both added buttons follow editability, so a read-only field shows neither the tree nor
		// the clear button.
		super.setEditable(arg0);
		getFactory().setVisibleObject(button2,arg0);
		getFactory().setVisibleObject(buttonClear,arg0);
	}
	
	
	T button2 = null;
	private BeanViewerAction<ViewerContext> dirEditorButton2;

	/**
	 * The list presentator is created on first use and reused afterwards, so later clicks reopen
	 * the same list.
	 */
	ObjectGroupsPresentator p;
	
	/**
	 * Opens the list page with the "filterInList" key, then selects the current value in it;
	 * getItems must return an ObjectUIList. Any exception is logged as severe with the
	 * presentation class name and is not rethrown.
	 */
	public void buttonActionPerfomed() {
		
		try {
			if(p==null)p=new ObjectGroupsPresentator(ObjectGroup.class,new ObjectUIList<ObjectGroup>(ObjectGroup.class));
			getFactory().newPage(ObjectGroup.class, ObjectGroupsPresentator.class, p,getViewerContext(),"filterInList");
			Object o=getValue();
			((ObjectUIList)p.getItems()).setSelection(o);
			
		} catch (Exception e) {
			Logger.getLogger(ExtendedDirectoryViewer.class.getName())
			.severe("Can't create directory presentation "
					+ getPresentationClass().getName());
		}
	
	}
	
	
	public void buttonActionPerfomed2() {
		
		try {
			
			// A new tree presentator is built on every click, and no current selection is applied
			// to it.
			ObjectGroupsTreePresentator p2=new ObjectGroupsTreePresentator(ObjectGroup.class);
			getFactory().newPage(ObjectGroup.class, ObjectGroupsTreePresentator.class, p2,getViewerContext(),"filterInList");
			
			
		} catch (Exception e) {
			Logger.getLogger(ExtendedDirectoryViewer.class.getName())
			.severe("Can't create directory presentation "
					+ getPresentationClass().getName());
		}
	
	}

}
