/*
 * Shows object groups as a tree whose root wrapper is held in the tree field and exposed by
 * getTree. The annotation on getTree chooses ObjectGroupTreeViewer and its add, edit, remove and
 * icon buttons. Adder builds a child under the first selected node, giving it the parent's id and
 * a code derived from the sibling codes. ObjectGroupTreeViewer re-enables actions on each
 * selection change, allowing AdderIcon only for leaves, and restores the selection after updates.
 * removeTree deletes a group by id through the class-wide proxy.
 */
package ru.raltezo.vms.ui.directories.objectgroups;

import java.util.HashMap;
import java.util.List;

import javax.swing.JComponent;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButton;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.OKButtonLocate;
import ru.raltezo.common.ui.sysdirectories.DirectoryPresentationTree;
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
import ru.branerix.beanviewer.swing.viewers.tree.TreeViewer;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.client.soap.proxy.vms.ObjectGroupWSProxy;
import ru.branerix.ws.objects.vms.entities.ObjectGroup;

@ListView(
	      views = {
	                @View(title = "Справочник групп объектов",
	                      layoutKeys = "tabSplitPercentLayoutManager",
	                      actions = {@ActionViewer(clazz = OKButtonLocate.class), @ActionViewer(clazz = Cancel.class)}),
	                @View(title = "Справочник групп объектов",
	                      layoutKeys = "tabSplitPercentLayoutManager",
	                      keyView = "filterInList",
	                      actions = {@ActionViewer(clazz = OKDirectoryListTree.class), @ActionViewer(clazz = Cancel.class)})})
public class ObjectGroupsTreePresentator extends DirectoryPresentationTree implements Icon4ObjectDirectoryPresentationInterface
{
	// Fetched once at class initialisation and shared by all instances and by removeTree; the cast
	// requires the factory to return an ObjectGroupWSProxy.
	static ObjectGroupWSProxy proxy=(ObjectGroupWSProxy) CurrentProxyFactory.getProxy(ObjectGroup.class); 
	ObjectGroup og;
	// Root of the displayed tree; setTree replaces it and getTop reads its group.
	protected  ObjectGroupWithTreeInterface tree=new ObjectGroupWithTreeInterface();
	
	
	public ObjectGroupsTreePresentator(Class<?> directoryClass) {
		super(directoryClass);
	}
	
	
	
	// Add button for the tree; the new node comes from the viewer's getNewInstance, so it is the
	// viewer's content type.
	public static class Adder extends AdderButton{
		@Override
		public void actionPerformed(Object event) {
			try{
			// With any other viewer type the click does nothing.
			if(getContext().getPresentator().getViewer() instanceof BigContentViewer){
				ViewerContext ctx = getContext();
				// Stores this button's action id on the shared context before the new object is
				// shown.
				ctx.setActionID(getActionID());
				BigContentViewer bg= (BigContentViewer)getContext().getPresentator().getViewer();
				ObjectGroupWithTreeInterface obj=(ObjectGroupWithTreeInterface)bg.getNewInstance();
				// Only the first selected item becomes the parent; any further selected items are
				// ignored.
				List<Object> l=bg.getSelectedItems();
				if (l.size()>0){
					ObjectGroupWithTreeInterface d=(ObjectGroupWithTreeInterface)l.get(0);
					obj.setStructureChangeListener(d.getStructureChangeListener());
					// A selected node without an ObjectGroup still passes its listener on, but the
					// new group gets no parent id or code.
					if (d.getObjectGroup()!=null){
						obj.getObjectGroup().setParentId(d.getObjectGroup().getId());
						
						// child code is the parent's code followed by a three-digit sequence number
						int next=d.getChildCount()+1;
						// next starts at the child count plus one and is raised past every numeric
						// suffix of a child code that extends the parent code. For parent "001"
						// with children "001001" and "001004": count 2 gives 3, then the suffixes
						// 1 and 4 raise it to 5.
						for (int i=0;i<d.getChildCount();i++){
							String c=((ObjectGroupWithTreeInterface)d.getChild(i)).getCode();
							if (c!=null && d.getCode()!=null && c.startsWith(d.getCode()) && c.length()>d.getCode().length()){
								try{
									// The empty catch leaves next unchanged when a suffix is not a
									// number, such as "001ab".
									next=Math.max(next, Integer.parseInt(c.substring(d.getCode().length()))+1);
								}catch(NumberFormatException ex){
								}
							}
						}
						String code=Integer.toString(next);
						// Left-pads to at least three digits without truncating: 5 becomes "005",
						// while 1234 stays "1234".
						while (code.length()<3){
							code="0"+code;
						}
						// No separator is added, so parent "001" with next 12 gives "001012".
						obj.getObjectGroup().setCode(d.getCode()+code);
					}
				}
					
				// In read-only mode the new object opens on a new page under this button's
				// keyView; otherwise the current viewer is updated in place with the context's
				// action.
				if (bg.isReadOnly()){
					ctx.getPresentator().getViewer().getFactory().newPage(null, obj.getClass(), obj, ctx, getKeyView());
				}else{
					ctx.getPresentator().getViewer().update(obj,ctx.getAction());
				}
			 }
			} catch (Exception e)
		    {
		    	// Any exception in the add path is printed and swallowed, so nothing reaches the
		    	// caller.
		    	e.printStackTrace();
		    }
			}
	}

	// Tree viewer that recomputes which actions are enabled each time the selection changes.
	public static class ObjectGroupTreeViewer extends TreeViewer {
	    @Override
	    protected void actionOnSelect()
	    {
	    // Base selection handling runs first; the enable states below are applied after it.
	    super.actionOnSelect();
	    	List<Object> l = getSelectedItems();
	    	// Becomes true if at least one selected wrapper is a leaf.
	    	boolean isLeaf=false;
	        if (l != null && l.size()>0){
	        	for (Object o:l){
	        		if (o instanceof ObjectGroupWithTreeInterface){
	        			if(((ObjectGroupWithTreeInterface) o).isLeaf()){
		        			isLeaf=true;
		        		} else{
		        			// A non-leaf item with no ObjectGroup is dropped from the list, and
		        			// the loop stops at once. Continuing a for-each after remove would
		        			// typically throw ConcurrentModificationException. The stop also means
		        			// later items are not checked for leaves.
		        			if (((ObjectGroupWithTreeInterface)o).getObjectGroup()==null){
		        				l.remove(o);
		        				break;
		        			}
		        		}
	        		}
	        	}
	        	
	        }
	        // Computed after that removal, so a selection holding only a group-less node counts as
	        // empty.
	        notIsEmpty = l != null && l.size()>0;
	        
	        for (BeanViewerAction<ViewerContext> bva : getActions())
	          {
	            // Actions that need a selection are enabled only if the selection is non-empty and
	            // the action's right check passes.
	            if (bva.isNotEnableWithEmptySelection()) {
	              getFactory().setComponentEditable(getActionsMap().get(bva), notIsEmpty &&  bva.isRightForEnable());
	              
	              bva.setEnable(notIsEmpty && bva.isRightForEnable());
	            }
	            // icons can only be attached to leaf groups
	            if ((bva instanceof AdderIcon)){
	            	getFactory().setComponentEditable(getActionsMap().get(bva), isLeaf && bva.isRightForEnable());
	            	bva.setEnable(isLeaf && bva.isRightForEnable());
	            }
	          }
	  }
		
		@Override
		public void updateValue(Object value, ActionID id) {
			// The selection is read before the update, and only its first item is selected again
			// afterwards.
			List<Object> sel=this.getSelectedItems();
			super.updateValue(value, id);
			if (sel!=null && sel.size()>0)
				this.setSelection(sel.get(0));
		}

		public ObjectGroupTreeViewer(UIFactory<JComponent> factory) {
			super(factory);
		}
	}
	
	  // Both fields use the custom tree viewer with ObjectGroupWithTreeInterface content and
	  // differ only by keyView "filterInList". Remove is gated by "ObjectGroupWS:delete", and
	  // AdderIcon by "SecurityWS:getUploadURL".
	  @ListField(
	      fields = {
	    		  @Field(
	                  title="",
	                  propertiesLayout = "Split1/v/l/0.8",
	                  panels = @PanelField(actions={
	                                                @ActionField(clazz=ObjectGroupsTreePresentator.Adder.class, checks=@Check(checkId="ObjectGroupWS:save")),
	                                                @ActionField(clazz=EditorButtonInAsyncList.class),
	                                                @ActionField(clazz=RemoverObjectGroup.class, checks=@Check(checkId="ObjectGroupWS:delete")),
		                                            @ActionField(clazz=AdderIcon.class, checks=@Check(checkId="SecurityWS:getUploadURL"))
		                                    }) ,viewer=ObjectGroupTreeViewer.class,content=ObjectGroupWithTreeInterface.class),

	                @Field(
	                	   title="",
	                	   keyView = "filterInList",    
	                	   propertiesLayout = "Split1/v/l/0.8",
	                	   panels = @PanelField(actions={
			                                        @ActionField(clazz=ObjectGroupsTreePresentator.Adder.class, checks=@Check(checkId="ObjectGroupWS:save")),
			                                        @ActionField(clazz=EditorButtonInAsyncList.class),
			                                        @ActionField(clazz=RemoverObjectGroup.class, checks=@Check(checkId="ObjectGroupWS:delete")),
				                                    @ActionField(clazz=AdderIcon.class, checks=@Check(checkId="SecurityWS:getUploadURL"))
				                          }) ,viewer=ObjectGroupTreeViewer.class,content=ObjectGroupWithTreeInterface.class)
	        })
	  public ObjectGroupWithTreeInterface getTree() {
		return tree;
	}
	  
	  public void setTree(ObjectGroupWithTreeInterface tree) {
		this.tree = tree;
	}


	// Returns the group of whatever root the tree field holds at the moment.
	public ObjectGroup getTop() {
		return tree.getObjectGroup();
	}

	// Builds a detached wrapper around a fresh ObjectGroup; nothing is saved or attached to the
	// current tree.
	public ObjectGroupWithTreeInterface createTree(){
		  ObjectGroupWithTreeInterface ret=new ObjectGroupWithTreeInterface();
		  ret.setObjectGroup(new ObjectGroup());
		  
		  return ret;
	  }

	// Deletes only on the server side by group id; the wrapper is not detached here, and both it
	// and its group must be non-null.
	public void removeTree(ObjectGroupWithTreeInterface o){
		
		ManagerBD.universalRemove(proxy, o.getObjectGroup().getId());
	  }
	
	static HashMap<String, String> sp=null;
	String pathSource;
	@Override
	public String getPathSource() {
		return pathSource;
	}
	@Override	
	public void setPathSource(String pathSource) {
		this.pathSource=pathSource;
	}
}
