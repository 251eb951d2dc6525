/*
 * Wraps an Analytic record as a node of a bean-viewer tree and loads its children on demand.
 * Children come from the analytics web service by parent id and are sorted by name, ignoring case.
 * Every node that gets an analytic is registered in the static mapCache by record id. Re-parenting
 * through setAnalyticWithParent uses that cache to find an existing parent node, and adding a
 * child writes the new parent id back through the service. The annotated getters and setters pass
 * straight through to the wrapped Analytic so the viewer can show and edit it.
 */
package ru.raltezo.vms.ui.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.swing.viewers.tree.StructureChangeEvent;
import ru.branerix.beanviewer.swing.viewers.tree.TreeNode;
import ru.branerix.client.soap.proxy.analytics.AnalyticWSProxy;
import ru.branerix.ws.objects.analytics.AnalyticSearchCriteria;
import ru.branerix.ws.objects.analytics.entities.Analytic;

@ListView(views = @View(title = "Аналитика", actions = {
        @ActionViewer(clazz = OkAnalytic.class, checks = @Check(checkId = "AnalyticWS:save")),
        @ActionViewer(clazz = Cancel.class) }, layoutKeys = "tabSplitPercentLayoutManager"))
public class AnalyticWithTreeInterface extends TreeNode {

	@Override
	protected void setParent(TreeNode parent) {
		this.parent = parent;
	}
	@Override
	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
			return null;
		}
	}
	// Shared by all nodes, keyed by Analytic id. setAnalytic and getChildrenFromPersistence fill
	// it, and setAnalyticWithParent reads it to reuse an existing node for a parent id instead of
	// building a second one.
	public static HashMap<Long, AnalyticWithTreeInterface> mapCache = new HashMap<Long, AnalyticWithTreeInterface>();

	private static AnalyticWSProxy proxy = CurrentProxyFactory.getProxy(Analytic.class);

	private Analytic analytic = new Analytic();

	@Override
	public TreeNode addChildToPersistence(TreeNode child) {
		// A save is issued when the child has no parent id or its parent id differs from this
		// node's id. If the child already points at this node, no service call is made and the
		// child is returned unchanged.
		if (((AnalyticWithTreeInterface) child).getAnalytic().getParentId() == null
				|| !((AnalyticWithTreeInterface) child).getAnalytic().getParentId()
						.equals(analytic == null ? null : analytic.getId())
				|| (((AnalyticWithTreeInterface) child).getAnalytic().getParentId() == null && analytic.getId() != null)) {
			AnalyticWSProxy proxy = CurrentProxyFactory.getProxy(Analytic.class);
			((AnalyticWithTreeInterface) child).getAnalytic().setParentId(getAnalytic().getId());
			// The object returned by the service replaces the child's analytic. Through
			// setAnalytic, this also registers the child in mapCache under the saved id.
			Analytic saved = proxy.save(InitializedVariable.context,
					((AnalyticWithTreeInterface) child).getAnalytic());
			((AnalyticWithTreeInterface) child).setAnalytic(saved);
		}
		return child;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj != null && obj instanceof AnalyticWithTreeInterface) {
			// Identity is the record id alone. A node whose analytic has a null id compares
			// unequal to every node, itself included.
			if (analytic.getId() != null && analytic.getId().equals(((AnalyticWithTreeInterface) obj).getAnalytic().getId())) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	public Analytic getAnalytic() {
		return analytic;
	}

	@ListField(fields = @Field(title = "Начало действия", order = 100, propertiesLayout = "0"))
	public Date getBeginDate() {
		return analytic.getBeginDate();
	}

	@Override
	public List<TreeNode> getChildrenFromPersistence() {
		List<TreeNode> children = new ArrayList<TreeNode>();
		// An unsaved node (null id) returns an empty list without calling the service.
		if (getAnalytic().getId() != null) {
			mapCache.put(getAnalytic().getId(), this);
			AnalyticSearchCriteria sc = (AnalyticSearchCriteria) proxy._getSearchCriteriaTemplate();
			// The count is raised to Integer.MAX_VALUE so that all direct children come back in a
			// single getItems call.
			sc.setCount(Integer.MAX_VALUE);
			sc.setParentIdList(new Long[] { getAnalytic().getId() });
			// A null object list from the service leaves the children list empty, and the sort
			// then runs on nothing.
			Object[] subitems = proxy.getItems(InitializedVariable.context, sc).getObjList();
			if (subitems != null) {
				for (Object subitem : subitems) {
					Analytic da = (Analytic) subitem;
					AnalyticWithTreeInterface dai = getNewAnalyticWithTreeInterface();
					// The parent is set on the field directly before the analytic is attached, so
					// the child is linked to this node as soon as it is cached.
					dai.parent = this;
					dai.setAnalytic(da);
					mapCache.put(da.getId(), dai);
					children.add(dai);
				}
			}
			// Children are ordered by getName with compareToIgnoreCase, so "abc" sorts before
			// "Abd" and "abc"/"ABC" compare equal.
			Collections.sort(children, new Comparator<TreeNode>() {
				@Override
				public int compare(TreeNode o1, TreeNode o2) {
					return ((AnalyticWithTreeInterface) o1).getName()
							.compareToIgnoreCase(((AnalyticWithTreeInterface) o2).getName());
				}
			});
		}
		return children;
	}

	@ListField(fields = @Field(title = "Окончание действия", order = 200, propertiesLayout = "0"))
	public Date getEndDate() {
		return analytic.getEndDate();
	}

	@ListField(fields = @Field(title = "Наименование", order = 10, propertiesLayout = "0", validators = "Неопределенное значение:Наименование должно быть указано:IsNull"))
	public String getName() {
		return this.analytic.getName();
	}

	@ListField(fields = @Field(title = "Код", order = 1, propertiesLayout = "0/wrap 2# w 400"))
	public String getCode() {
		return this.analytic.getCode();
	}

	@ListField(fields = @Field(title = "Описание", order = 14, propertiesLayout = "0"))
	public String getDescription() {
		return this.analytic.getDescription();
	}

	public void setDescription(String description) {
		this.analytic.setDescription(description);
	}

	public void setCode(String code) {
		this.analytic.setCode(code);
	}

	@Override
	public void removeFromPersistence() {
	}

	public void setAnalytic(Analytic analytic) {
		this.analytic = analytic;
		// The node is cached under the analytic's id. An analytic with a null id is stored under
		// the null key and replaces whichever node was there before.
		mapCache.put(this.getAnalytic().getId(), this);
	}

	// Перечитывание аналитики с сервера и оповещение дерева об изменении узла
	public void change() {
		setAnalytic(proxy._universalGetCurrentObject(InitializedVariable.context, analytic.getId()));
		StructureChangeEvent e = new StructureChangeEvent(this.getPath(), 0);
		getStructureChangeListener().structureChange(e);
	}

	protected AnalyticWithTreeInterface getNewAnalyticWithTreeInterface() {

		return new AnalyticWithTreeInterface();
	};

	public void setAnalyticWithParent(Analytic analytic) {
		this.analytic = analytic;
		// A move is needed when the current parent's id differs from the new parentId, or when
		// there is no parent (or parent analytic) but parentId is set. Otherwise only the wrapped
		// analytic is replaced.
		if ((parent != null && ((AnalyticWithTreeInterface) parent).getAnalytic() != null
				&& !((AnalyticWithTreeInterface) parent).getAnalytic().getId().equals(analytic.getParentId()))
				|| ((parent == null || ((AnalyticWithTreeInterface) parent).getAnalytic() == null) && analytic.getParentId() != null)) {

			if (parent != null) {
				// The node is detached from its old parent before it is attached anywhere else.
				remove();
			}
			// A null parentId makes the node a root. It stays detached and is not added to any
			// node.
			if (analytic.getParentId() == null) {
				parent = null;
				return;
			}
			// A cached node for the parent id is reused, so the moved node joins the subtree that
			// is already displayed.
			parent = mapCache.get(analytic.getParentId());
			if (parent == null) {
				// With no cached parent, a new node is built that shares this node's listener. It
				// fetches the parent analytic from the service and recursively resolves its own
				// parent, so ancestors are created until a cached node or a root is reached.
				parent = getNewAnalyticWithTreeInterface();
				parent.setStructureChangeListener(getStructureChangeListener());
				((AnalyticWithTreeInterface) parent).setAnalyticWithParent(
						proxy._universalGetCurrentObject(InitializedVariable.context, analytic.getParentId()));
				mapCache.put(analytic.getParentId(), (AnalyticWithTreeInterface) parent);
			}
			// Attaches this node under the resolved parent, whether cached or newly built.
			parent.addChild(this);
		}
	}

	public void setBeginDate(Date date) {
		this.analytic.setBeginDate(date);
	}

	public void setEndDate(Date date) {
		this.analytic.setEndDate(date);
	}

	public void setName(String name) {
		this.analytic.setName(name);
	}

	@Override
	public String toString() {
		return getName();
	}
}
