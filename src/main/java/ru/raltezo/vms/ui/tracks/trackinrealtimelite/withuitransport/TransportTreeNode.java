/*
 * Tree node for a three-level transport tree: a root of type AllGroup holds group nodes backed by
 * Directories, and those hold transport nodes backed by TransportUI. Children live in listChild,
 * which getChildrenFromPersistence returns. init fills the root with groups and then attaches all
 * of their transports in one request, matched by group code. initTransport loads transports for a
 * single node. Subclasses supply the data, the search criteria and the node factory getNewNode.
 * find runs a case-insensitive, wrapping text search that starts after a given node.
 */
package ru.raltezo.vms.ui.tracks.trackinrealtimelite.withuitransport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JDialog;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.tracks.CanPositionTS;
import ru.branerix.beanviewer.dialog.CommonMessage;
import ru.branerix.beanviewer.swing.viewers.tree.TreeNode;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.client.soap.proxy.vms.TransportUIWSProxy;
import ru.branerix.ws.objects.core.entities.Directories;
import ru.branerix.ws.objects.vms.TransportSearchCriteria;
import ru.branerix.ws.objects.vms.TransportUI;

public abstract class TransportTreeNode extends TreeNode {
	public static int AllGroup = 0;
	public static int Group = 1;
	public static int Transport = 2;
	/**
	 * Defaults to 0, which is AllGroup.
	 */
	private int type = 0;

	private Object group;
	private TransportUI transport;

	public boolean selecting = false;
	
	/**
	 * Used by toString to label transport nodes.
	 */
	protected CanPositionTS trackInRealTime2;

	public CanPositionTS getTrackInRealTime2() {
		return trackInRealTime2;
	}

	public TransportTreeNode(int type, CanPositionTS trackInRealTime2) {
		super();
		setType(type);
		this.trackInRealTime2 = trackInRealTime2;
		// Only the root creates its list here; group and transport nodes receive theirs from init
		// or initTransport when they are created.
		if (type == AllGroup) {
			listChild = new ArrayList<TreeNode>();
		}
	}

	/**
	 * Shows a wait dialog that cannot be closed, on a separate thread, while initTransport runs on
	 * the calling thread; the dialog is then closed.
	 */
	public void initTransportWithMessage() {
		final CommonMessage m = new CommonMessage();
		m.setTitle("Пожалуйста подождите...");
		m.setMessage(new String[] { "Пожалуйста подождите..." });
		m.setCloseEnable(false);

		new Thread(new Runnable() {

			@Override
			public void run() {
				InitializedVariable.factory.runMessageEx(m, new BeanViewerAction[0]);
			}
		}).start();
		initTransport();
		if (m.getDialog() != null && ((JDialog) m.getDialog()).isVisible()) {
			InitializedVariable.factory.CloseDialog(m.getDialog());
		} else {
			// The dialog may not be shown yet: wait for it before closing
			new Thread(new Runnable() {

				@Override
				public void run() {
					// Polls every 200 ms and ignores interrupts, so the loop ends only once the
					// dialog is visible.
					while (m.getDialog() == null || !((JDialog) m.getDialog()).isVisible()) {
						try {
							Thread.sleep(200);
						} catch (InterruptedException e) {
						}
					}
					InitializedVariable.factory.CloseDialog(m.getDialog());
				}
			}).start();
		}
	}

	/**
	 * Search order when from is the transport at index 2 of group 1: transports 3 onward of group
	 * 1, then groups 2 onward (each group's name, then its children), then group 0, then group 1's
	 * own name, then transports 0 and 1 of group 1. When from is null, the search starts with the
	 * root name and then every group from 0. The result is null when nothing matches.
	 */
	public static TransportTreeNode find(TransportTreeNode from, TransportTreeNode ag, String find) {// ag - главный узел!
		int allIndex = -1;
		int groupIndex = -1;
		int transportIndex = -1;
		TransportTreeNode group = null;
		if (from != null) {
			if (from.getType() == TransportTreeNode.AllGroup) {
				allIndex = 0;
			} else if (from.getType() == TransportTreeNode.Group) {
				groupIndex = ag.getChildrenFromPersistence().indexOf(from);
			} else if (from.getType() == TransportTreeNode.Transport) {
				group = (TransportTreeNode) from.getParent();
				groupIndex = ag.getChildrenFromPersistence().indexOf(group);
				transportIndex = group.getChildrenFromPersistence().indexOf(from);
			}
		}

		find = find.toLowerCase();

		// The root name is checked only when the search does not start at the root itself.
		if (allIndex == -1) {
			if (ag.toString().toLowerCase().contains(find)) {
				return ag;
			}
		}

		if (transportIndex >= 0) {
			for (int i = transportIndex + 1; i < group.getChildrenFromPersistence().size(); i++) {
				if (group.getChildrenFromPersistence().get(i).toString().toLowerCase().contains(find)) {
					return (TransportTreeNode) group.getChildrenFromPersistence().get(i);
				}
			}
		}

		int savedGroupIndex = groupIndex;
		if (groupIndex == -1) {
			groupIndex = 0;
		}
		int newNum = groupIndex;

		if (transportIndex < 0) {

		} else {
			groupIndex++;
		}

		int i = groupIndex;

		for (; i < ag.getChildrenFromPersistence().size(); i++) {
			// The starting group's own name is skipped here but its children are searched; its
			// name is checked last, at the wrap-around point.
			if (i != savedGroupIndex && ag.getChildrenFromPersistence().get(i).toString().toLowerCase().contains(find)) {
				return (TransportTreeNode) ag.getChildrenFromPersistence().get(i);
			}
			// A group with no children is loaded on demand here. The wrap-around loop below does
			// no such loading.
			if (ag.getChildrenFromPersistence().get(i).getChildCount() == 0) {
				((TransportTreeNode) ag.getChildrenFromPersistence().get(i)).initTransport();
			}
			for (TreeNode n : ag.getChildrenFromPersistence().get(i).getChildrenFromPersistence()) {
				if (n.toString().toLowerCase().contains(find)) {
					return (TransportTreeNode) n;
				}
			}
		}

		for (int j = 0; j < newNum; j++) {
			if (ag.getChildrenFromPersistence().get(j).toString().toLowerCase().contains(find)) {
				return (TransportTreeNode) ag.getChildrenFromPersistence().get(j);
			}
			for (TreeNode n : ag.getChildrenFromPersistence().get(j).getChildrenFromPersistence()) {
				if (n.toString().toLowerCase().contains(find)) {
					return (TransportTreeNode) n;
				}
			}
		}

		if (ag.getChildrenFromPersistence().get(newNum).toString().toLowerCase().contains(find)) {
			return (TransportTreeNode) ag.getChildrenFromPersistence().get(newNum);
		}

		if (transportIndex >= 0) {
			for (i = 0; i < transportIndex; i++) {
				if (group.getChildrenFromPersistence().get(i).toString().toLowerCase().contains(find)) {
					return (TransportTreeNode) group.getChildrenFromPersistence().get(i);
				}
			}
		}

		return null;
	}

	/**
	 * Clears only the children cache; listChild keeps its nodes.
	 */
	public void refresh() {
		setNeedRefresh(true);
		children = null;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public Object getGroup() {
		return group;
	}

	public void setGroup(Object group) {
		this.group = group;
	}

	public TransportUI getTransport() {
		return transport;
	}

	public void setTransport(TransportUI transport) {
		this.transport = transport;
	}

	public boolean isSelect() {
		return select;
	}

	/**
	 * Selection cascades recursively through every descendant that has a list.
	 */
	public void setSelect(boolean select) {
		this.select = select;
		if (listChild!=null) {
			for (TreeNode n : listChild) {
				((TransportTreeNode) n).setSelect(select);
			}
		}
	}

	public void setSelectWithoutChildren(boolean select) {
		this.select = select;
	}

	protected abstract String getCommonName();

	private boolean select = false;
	private boolean needRefresh;

	@Override
	public String toString() {
		if (type == TransportTreeNode.AllGroup) {
			return getCommonName();
		} else if (type == TransportTreeNode.Group) {
			// Group nodes expect a Directories object as their group.
			return ((Directories) getGroup()).getDescription();
		} else if (type == TransportTreeNode.Transport) {
			return trackInRealTime2.getTransportToString(getTransport());
		} else {
			return "";
		}
	}

	/**
	 * Returns the child without storing it anywhere.
	 */
	public TreeNode addChildToPersistence(TreeNode child) {
		return child;
	}

	public boolean isNeedRefresh() {
		return needRefresh;
	}

	public void setNeedRefresh(boolean needRefresh) {
		this.needRefresh = needRefresh;
	}

	@Deprecated
	// Для группы иерархии
	protected abstract void initAllGroup();

	protected abstract void initTransportSC(TransportSearchCriteria tsc);

	public abstract TransportTreeNode getNewNode(int type, CanPositionTS trackInRealTime2);

	public List<TreeNode> listChild = null;

	/**
	 * Each node instance looks up the proxy when it is constructed.
	 */
	TransportUIWSProxy transportWSProxy = ((TransportUIWSProxy) CurrentProxyFactory.getProxy(TransportUI.class));

	/**
	 * Fetches the count first and writes it into the criteria before fetching the list. Nodes are
	 * appended to listChild without clearing it first.
	 */
	public void initTransport() {
		TransportSearchCriteria tsc = new TransportSearchCriteria();
		initTransportSC(tsc);
		tsc.setCount(transportWSProxy.getCount(InitializedVariable.context, tsc));
		Object[] oo = transportWSProxy.getList(InitializedVariable.context, tsc).getObjList();
		if (oo != null) {
			for (Object o : oo) {
				TransportTreeNode node = getNewNode(TransportTreeNode.Transport, trackInRealTime2);
				node.listChild = new ArrayList<TreeNode>();
				node.setTransport((TransportUI) o);
				node.setParent(this);
				listChild.add(node);
			}
		}

	}

	// Получение списка всех объектов
	protected abstract Object[] getAllObject();

	// Условие Для транспорта
	protected abstract void initTransportSC(TransportSearchCriteria tsc, Long[] lId);

	protected abstract String getValueDirectories(TransportUI t);

	public void init() {
		init(true);
	}

	public void init(boolean withTransport) {
		// Rebuilding replaces all group nodes, so any previously loaded transports are dropped
		// along with them.
		listChild.clear();
		HashMap<String, TransportTreeNode> maps = new HashMap<String, TransportTreeNode>();
		List<Long> lId = new ArrayList<Long>();
		Object[] oo = getAllObject();
		if (oo != null) {
			for (Object o : oo) {
				TransportTreeNode node = getNewNode(TransportTreeNode.Group, trackInRealTime2);
				node.setParent(this);
				node.setGroup((Directories) o);
				node.listChild = new ArrayList<TreeNode>();

				listChild.add(node);

				lId.add(((Directories) o).getId());
				// Keyed by group code. If two groups share a code, the later one wins the key, and
				// the earlier one stays in the tree but receives no transports.
				maps.put(((Directories) o).getCode(), node);
			}
		}

		// Groups are left empty here; find loads them later through initTransport.
		if (!withTransport) {
			return;
		}

		TransportSearchCriteria tsc = new TransportSearchCriteria();
		// A single request covers the ids of every group.
		initTransportSC(tsc, lId.toArray(new Long[0]));
		tsc.setCount(transportWSProxy.getCount(InitializedVariable.context, tsc));
		Object[] objects = transportWSProxy.getList(InitializedVariable.context, tsc).getObjList();
		if (objects != null) {
			for (Object o : objects) {
				TransportTreeNode node = getNewNode(TransportTreeNode.Transport, trackInRealTime2);
				node.listChild = new ArrayList<TreeNode>();
				node.setTransport((TransportUI) o);
				// Each transport goes under the group whose code equals getValueDirectories for
				// that transport.
				TransportTreeNode par = maps.get(getValueDirectories((TransportUI) o));
				
				par.listChild.add(node);
				node.setParent(par);
			}
		}
	}

	@Override
	public synchronized List<TreeNode> getChildrenFromPersistence() {
		return listChild;
	}

	public void removeFromPersistence() {

	}

	@Override
	public void setParent(TreeNode treeNode) {
		super.setParent(treeNode);
	}

	public void removeAll() {
		// Clears the children cache only; listChild is left unchanged.
		children = null;

	}

	public void updateAdds() {

	}

}
