/*
 * Wraps an Analytic in a tree node so the tree viewer can load, show and reparent records through
 * the analytics web service. Children are fetched lazily by parent id. Every node whose Analytic
 * is set is registered in the static mapCache by record id, and setAnalyticWithParent uses that
 * cache to attach a node to a parent that is already loaded. The getters and setters for name,
 * code, description and dates pass through to the wrapped Analytic, and their annotations define
 * the form fields. addChildToPersistence saves a child's new parent link, and change reloads the
 * record and notifies the structure change listener.
 */
package ru.raltezo.cartography.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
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

@ListView(views = { @View(title = "Аналитика", actions = { @ActionViewer(clazz = OkAnalytic.class,checks=@Check(checkId="AnalyticWS:save")),
		@ActionViewer(clazz = Cancel.class) }, layoutKeys = "tabSplitPercentLayoutManager") })
public class AnalyticWithTreeInterface extends TreeNode {

	protected void setParent(TreeNode parent) {
		this.parent = parent;
	}

	// Makes a shallow copy through TreeNode's clone, and returns null when cloning is not
	// supported.
	@Override
	protected Object clone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
			return null;
		}
	}

	public AnalyticWithTreeInterface(String keyPage) {
		this.keyPage = keyPage;
		proxy = (AnalyticWSProxy) CurrentProxyFactory.getProxy(Analytic.class, this.getKeyPage());

	}

	// Shared by all instances and all key pages, and keyed only by record id;
	// setAnalyticWithParent compares the key page when it looks a node up.
	public static HashMap<Long, AnalyticWithTreeInterface> mapCache = new HashMap<Long, AnalyticWithTreeInterface>();
	private AnalyticWSProxy proxy;
	private Analytic analytic = new Analytic();
	private String keyPage;

	public String getKeyPage() {
		return keyPage;
	}

	public void setKeyPage(String keyPage) {
		this.keyPage = keyPage;
	}

	// The child is saved only when its parentId is null or differs from this node's id. For
	// example, a child with parentId 7 added under node 5 gets parentId 5 and is saved, and its
	// Analytic is replaced by the saved copy, which also re-registers it in mapCache. A child that
	// is already under 5 is returned untouched.
	public TreeNode addChildToPersistence(TreeNode child) {
		// установка нового родителя, если он совпадает с прошлым, то не
		// сохраняем, если изменился или самый верний, то сохраняем
		if (((AnalyticWithTreeInterface) child).getAnalytic().getParentId() == null
				|| (!((AnalyticWithTreeInterface) child).getAnalytic().getParentId()
						.equals(analytic == null ? null : analytic.getId()))
				|| (((AnalyticWithTreeInterface) child).getAnalytic().getParentId() == null && analytic.getId() != null)) {
			AnalyticWSProxy proxy = (AnalyticWSProxy) CurrentProxyFactory.getProxy(Analytic.class, this.getKeyPage());
			((AnalyticWithTreeInterface) child).getAnalytic().setParentId(this.getAnalytic().getId());
			Analytic p = proxy.save(InitializedVariable.getContext(this.getKeyPage()),
					((AnalyticWithTreeInterface) child).getAnalytic());

			((AnalyticWithTreeInterface) child).setAnalytic(p);
		}

		return child;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		if (!(obj instanceof AnalyticWithTreeInterface))
			return false;
		else {
			// Two nodes are equal only when this record has an id and the other node's record has
			// the same id, so two unsaved nodes are never equal.
			if(analytic.getId()!=null){
				if (analytic.getId().equals(((AnalyticWithTreeInterface) obj).getAnalytic().getId()))
					return true;
				else
					return false;
			}
			return false;
		}

	}

	public Analytic getAnalytic() {
		return analytic;
	}

	@ListField(fields = {
			@Field(title = "Начало действия", order = 100, propertiesLayout = "0") })
	public java.util.Date getBeginDate() {

		return analytic.getBeginDate();
	}

	public List<TreeNode> getChildrenFromPersistence() {
		List<TreeNode> children = new ArrayList<TreeNode>();
		// A node without an id has not been saved and so has no children to load, so an empty list
		// is returned.
		if (this.getAnalytic().getId() != null) {

			mapCache.put(this.getAnalytic().getId(), this);
			AnalyticSearchCriteria sc = (AnalyticSearchCriteria) proxy._getSearchCriteriaTemplate();
			// The count limit is raised to Integer.MAX_VALUE so that one request returns every
			// direct child.
			sc.setCount(Integer.MAX_VALUE);
			sc.setParentIdList(new Long[] { this.getAnalytic().getId() });
			Object[] subitems = proxy.getItems(InitializedVariable.getContext(getKeyPage()), sc).getObjList();
			if (subitems != null) {
				for (Object o : subitems) {
					Analytic da = (Analytic) o;
					AnalyticWithTreeInterface dai = getNewAnalyticWithTreeInterface();
					dai.parent = this;
					dai.setAnalytic(da);
					mapCache.put(da.getId(), dai);
					children.add(dai);
				}
			}
			// Children are sorted by name, ignoring case, so "beta" comes before "Gamma".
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

	@ListField(fields = {
			@Field(title = "Окончание действия", order = 200, propertiesLayout = "0") })
	public java.util.Date getEndDate() {

		return analytic.getEndDate();
	}

	@ListField(fields = { @Field(title = "Наименование", order = 10, propertiesLayout = "0", validators = {
			"Неопределенное значение:Наименование должно быть указано:IsNull" }) })
	public String getName() {

		return analytic.getName();
	}

	@ListField(fields = { @Field(title = "Код", order = 1, propertiesLayout = "0/wrap 2# w 400") })
	public String getCode() {
		return analytic.getCode();
	}

	@ListField(fields = { @Field(title = "Описание", order = 14, propertiesLayout = "0") })
	public String getDescription() {

		return analytic.getDescription();
	}

	public void setDescription(String description) {
		analytic.setDescription(description);
	}

	public void setCode(String code) {

		analytic.setCode(code);
	}

	public void removeFromPersistence() {

	}

	// The node is cached under the new record's id. An Analytic without an id is stored under the
	// null key, which HashMap allows.
	public void setAnalytic(Analytic analytic) {
		this.analytic = analytic;
		mapCache.put(this.getAnalytic().getId(), this);
	}

	// Replaces the record with the service's current copy by id, then sends a StructureChangeEvent
	// for this node's path. A structure change listener must already be set.
	public void change() {
		setAnalytic(proxy._universalGetCurrentObject(InitializedVariable.getContext(getKeyPage()), analytic.getId()));
		StructureChangeEvent e = new StructureChangeEvent(getPath(), 0);
		getStructureChangeListener().structureChange(e);
	}

	protected AnalyticWithTreeInterface getNewAnalyticWithTreeInterface() {
		return new AnalyticWithTreeInterface(this.getKeyPage());
	}

	public void setAnalyticWithParent(Analytic analytic) {

		this.analytic = analytic;
		// Reparenting is needed when the current parent's record id differs from the new parentId,
		// or when a parentId is set but there is no parent or the parent's record is null.
		if (((parent != null) && ((AnalyticWithTreeInterface) parent).getAnalytic() != null
				&& !((AnalyticWithTreeInterface) parent).getAnalytic().getId().equals(analytic.getParentId()))
						|| ((parent == null || ((AnalyticWithTreeInterface) parent).getAnalytic() == null) && (analytic.getParentId() != null))) {
			if (parent != null)
				// в прошлом был не самый верхний
				remove();
			// A null parentId makes the node a root with no parent.
			if (analytic.getParentId() == null) {
				parent = null;
				return;
			}
			AnalyticWithTreeInterface cached = mapCache.get(analytic.getParentId());
			// A cached node is reused only if it belongs to the same key page. String.valueOf lets
			// the comparison work when a key page is null.
			parent = cached != null && String.valueOf(getKeyPage()).equals(String.valueOf(cached.getKeyPage())) ? cached : null;
			// Without a cached parent, one is built from the service record. Its own
			// setAnalyticWithParent call repeats this step upward until it reaches a cached
			// ancestor or a root.
			if (parent == null) {
				parent = getNewAnalyticWithTreeInterface();
				((AnalyticWithTreeInterface) parent).setStructureChangeListener(getStructureChangeListener());
				((AnalyticWithTreeInterface) parent).setAnalyticWithParent(proxy
						._universalGetCurrentObject(InitializedVariable.getContext(this.getKeyPage()),
								analytic.getParentId()));
				mapCache.put(analytic.getParentId(), (AnalyticWithTreeInterface) parent);
			}
			parent.addChild(this);
		}

	}

	public void setBeginDate(java.util.Date date) {

		analytic.setBeginDate(date);
	}

	public void setEndDate(java.util.Date date) {

		analytic.setEndDate(date);
	}

	public void setName(String name) {
		analytic.setName(name);
	}

	@Override
	public String toString() {
		return getName();
	}
}
