/*
 * Tree node that wraps one ObjectGroup and loads its children one level at a time from
 * ObjectGroupWSProxy. Moving a child under a new parent saves the changed parent id through the
 * same proxy. A static cache maps group ids to nodes and is used to find or build a parent chain
 * when a group is attached by its parentId. The root node has no group, is cached under the null
 * key and shows as "Группы объектов". Its annotated getters expose code, description, colour and
 * icon name as fields.
 */
package ru.raltezo.vms.ui.directories.objectgroups;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.pointsui.uiprimitiveviewer.ColorIntegerViewer;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.swing.viewers.tree.StructureChangeEvent;
import ru.branerix.beanviewer.swing.viewers.tree.TreeNode;
import ru.branerix.client.soap.proxy.vms.ObjectGroupWSProxy;
import ru.branerix.ws.objects.vms.entities.ObjectGroup;

@ListView(views = @View(title = "Группы объектов", actions = {
		@ActionViewer(clazz = OkObjectGroup.class, checks = @Check(checkId = "ObjectGroupWS:save")),
		@ActionViewer(clazz = Cancel.class) }, layoutKeys = "tabSplitPercentLayoutManager"))
public class ObjectGroupWithTreeInterface extends
		TreeNode {

	// Shared by all nodes and keyed by group id, with null used for the root. A later put replaces
	// the earlier node for the same id, and this class never removes entries.
	public static HashMap<Long,ObjectGroupWithTreeInterface>mapCache=new HashMap<Long,ObjectGroupWithTreeInterface>();
	private static ObjectGroupWSProxy proxy = (ObjectGroupWSProxy) CurrentProxyFactory
			.getProxy(ObjectGroup.class);
	private ObjectGroup objectGroup;

	public ObjectGroup getObjectGroup() {
		return objectGroup;
	}

	// Saves the child only when its parentId is null or differs from this node's id (null at the
	// root). Example: a child with parentId 5 added under a node with id 7 gets parentId 7, is
	// saved, and takes the group returned by the service. The child must be of this type and hold
	// a group.
	public TreeNode addChildToPersistence(TreeNode child) {
		if(((ObjectGroupWithTreeInterface)child).getObjectGroup().getParentId()==null || 
				!((ObjectGroupWithTreeInterface)child).getObjectGroup().getParentId().equals(objectGroup==null?null:objectGroup.getId())||
				(((ObjectGroupWithTreeInterface)child).getObjectGroup().getParentId()==null && objectGroup!=null && objectGroup.getId()!=null)
				){
			//пересохраняем объект.
			((ObjectGroupWithTreeInterface) child).getObjectGroup().setParentId(objectGroup==null?null:objectGroup.getId());
			ObjectGroup p=proxy.save(InitializedVariable.context, ((ObjectGroupWithTreeInterface) child)
					.getObjectGroup());
			((ObjectGroupWithTreeInterface) child).setObjectGroup(p);
		}
		return child;
	}

	@Override
	public boolean equals(Object obj) {
		// Two nodes are equal when neither holds a group, or when both groups have the same
		// non-null id. A node whose group has a null id equals no node, itself included.
		if (obj!=null && obj instanceof ObjectGroupWithTreeInterface) {
			if(objectGroup==null && ((ObjectGroupWithTreeInterface)obj).getObjectGroup()==null)return true;
			if (objectGroup != null && objectGroup.getId()!=null && ((ObjectGroupWithTreeInterface) obj).getObjectGroup()!=null
					&& objectGroup.getId().equals(((ObjectGroupWithTreeInterface) obj)
					.getObjectGroup().getId()))
				return true;
			return false;
		} else {
			return false;
		}

	}
    @Override
	public List<TreeNode> getChildrenFromPersistence() {
		List<TreeNode> children = new ArrayList<TreeNode>();
		Long pId=null;
		if(getObjectGroup()!=null && getObjectGroup().getId()!=null){
			pId=getObjectGroup().getId();
		}
		// Registers this node before loading, so the root is cached under null and each child node
		// under its own id.
		mapCache.put(pId,this);
		ObjectGroup subitems[] = proxy.getTreeLevel(InitializedVariable.context,
				pId);
		for ( ObjectGroup da: subitems) {
			ObjectGroupWithTreeInterface dai = getNewObjectGroupWithTreeInterface();
			// The parent field is set directly instead of through addChild, so the loaded children
			// are returned for the caller to attach.
			dai.parent = this;
			dai.setObjectGroup(da);
			mapCache.put(da.getId(),dai);
			children.add(dai);
		}
		// Children are ordered by code, ignoring case; a child with a null code makes the
		// comparison throw.
		Collections.sort(children, new Comparator<TreeNode>() {
			@Override
			public int compare(TreeNode o1, TreeNode o2) {
				return ((ObjectGroupWithTreeInterface) o1).getCode()
						.compareToIgnoreCase(
								((ObjectGroupWithTreeInterface) o2).getCode());
			}
		});
		return children;
	}

	// This getter and the other field accessors dereference objectGroup, so they need a group to
	// be set and fail on the root.
	@ListField(fields = @Field(title = "Код", order = 1, propertiesLayout = "0/wrap 2# w 400", validators = "Неопределенное значение:Код должен быть установлен:IsNull"))
	public String getCode() {
		return objectGroup.getCode();
	}

	@ListField(fields = @Field(title = "Описание", order = 14, propertiesLayout = "0", validators = "Неопределенное значение:Описание должно быть установлено:IsNull"))
	public String getDescription() {
		return objectGroup.getDescription();
	}

	public void setDescription(String description) {
		objectGroup.setDescription(description);
	}

	public void setCode(String code) {
		objectGroup.setCode(code);
	}

	@ListField(fields = @Field(title = "Цвет", order = 100, propertiesLayout = "0", viewer = ColorIntegerViewer.class))
	public Integer getColor() {
		return objectGroup.getColor();
	}

	public void setColor(Integer value) {
		objectGroup.setColor(value);
	}

	
	// Shown read-only, and no setter exists for it.
	@ListField(fields = @Field(title = "Иконка",readOnly=true, order = 150, propertiesLayout = "0"))
	public String getName() {
		return objectGroup.getName();
	}

	// Intentionally empty: removing a node from the tree deletes nothing through the service.
	public void removeFromPersistence() {

	}

	public void setObjectGroup(ObjectGroup objectGroup) {
		this.objectGroup = objectGroup;
		// Also caches this node under the group id; a null group throws here.
		mapCache.put(getObjectGroup().getId(), this);
	}
    public void change() {
        // Reloads the group by id from the service, skipped for the root, then reports a structure
        // change at this node's path; a structure change listener must already be set.
        if(objectGroup!=null)setObjectGroup(proxy._universalGetCurrentObject(InitializedVariable.context,objectGroup.getId()));
        StructureChangeEvent e = new StructureChangeEvent(getPath(), 0);
        getStructureChangeListener().structureChange(e);
    }
	// Factory hook so that subclasses get children and parents of their own type.
	protected ObjectGroupWithTreeInterface getNewObjectGroupWithTreeInterface() {
		return new ObjectGroupWithTreeInterface();
	}	
	
	
	
	// Unlike setObjectGroup, this does not cache the node itself. When the current parent's id
	// does not match the group's parentId, the node is detached and reattached under the cached
	// parent. If that parent is not cached, it is fetched from the service and its own parent is
	// resolved recursively until a group with a null parentId is reached. Example: group 9 with
	// parentId 4, now under node 3, is removed, then added under node 4 from the cache or newly
	// loaded.
	public void setObjectGroupWithParent(ObjectGroup objectGroup) {
		this.objectGroup = objectGroup;
		if(
				(parent!=null && ((ObjectGroupWithTreeInterface)parent).getObjectGroup()!=null && !((ObjectGroupWithTreeInterface)parent).getObjectGroup().getId().equals(objectGroup.getParentId()))
				|| 
				((parent==null || ((ObjectGroupWithTreeInterface)parent).getObjectGroup()==null) && objectGroup!=null && objectGroup.getParentId()!=null)
				){
			if(parent!=null){
				remove();
			}
			parent=mapCache.get(objectGroup.getParentId());
			if(parent==null){
				parent = getNewObjectGroupWithTreeInterface();
				parent.setStructureChangeListener(getStructureChangeListener());
				((ObjectGroupWithTreeInterface)parent).setObjectGroupWithParent(
						proxy._universalGetCurrentObject(InitializedVariable.context, objectGroup.getParentId())
						);
				
				mapCache.put(objectGroup.getParentId(), (ObjectGroupWithTreeInterface)parent);
			}
			parent.addChild(this);
		}
		
	}

	
	@Override
	public String toString() {
		if(objectGroup==null)return "Группы объектов";
		return objectGroup.toString();
	}
}
