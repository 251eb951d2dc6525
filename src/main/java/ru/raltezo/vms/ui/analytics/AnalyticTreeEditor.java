/*
 * Edits the analytic hierarchy as a tree of AnalyticWithTreeInterface nodes, with a second view
 * used to pick a target node when moving nodes. New children are created under the selected node
 * with a parent id and a code generated by the service. Deletion resets count through the nested
 * Remover, then removeTree counts open nodes that survive removal and either refreshes or drops
 * each tree node according to what the service returns.
 */
package ru.raltezo.vms.ui.analytics;

import java.util.List;

import ru.raltezo.cartography.analytics.RemoverAnalytic;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.AdderButton;
import ru.raltezo.common.ui.buttons.Cancel;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.buttons.OKButtonLocate;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.swing.viewers.tree.TreeViewer;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.analytics.AnalyticWSProxy;
import ru.branerix.ws.objects.analytics.entities.Analytic;

@ListView(views={@View(title="Аналитика",actions={@ActionViewer(clazz=OKButtonLocate.class),@ActionViewer(clazz=PanelContext.CancelButton.class)}),
		@View(title="Выбор узла-приемника для переноса",keyView="moveView",actions={@ActionViewer(clazz=OkSelectNode.class),@ActionViewer(clazz=Cancel.class)})})
public class AnalyticTreeEditor{
	// Creates a child analytic under the selected tree node; it stays disabled until a node is
	// selected.
	public static class Adder extends AdderButton {
		AnalyticWSProxy proxy = (AnalyticWSProxy) CurrentProxyFactory.getProxy(Analytic.class);
		@Override
		public boolean isNotEnableWithEmptySelection() {
			return true;
		}

		@SuppressWarnings("unchecked")
		@Override
		public void actionPerformed(Object arg0) {
			try {
				// Only viewers of type BigContentViewer are handled; any other viewer leaves the
				// action without effect.
				if (getContext().getPresentator().getViewer() instanceof BigContentViewer<?>) {
					ViewerContext ctx = getContext();
					ctx.setActionID(getActionID());
					BigContentViewer<AnalyticWithTreeInterface> bg = (BigContentViewer<AnalyticWithTreeInterface>) getContext()
							.getPresentator().getViewer();
					AnalyticWithTreeInterface obj = (AnalyticWithTreeInterface) bg
							.getNewInstance();
					List<Object> l = bg.getSelectedItems();
					// With a selected parent, the new node inherits its structure listener, takes
					// the parent id and gets a code that the service generates from that parent
					// id.
					if (l.size() > 0) {
						AnalyticWithTreeInterface d = (AnalyticWithTreeInterface) l
								.get(0);
						obj.setStructureChangeListener(d.getStructureChangeListener());
						obj.getAnalytic().setParentId(d.getAnalytic().getId());
						String code = proxy.generateNumber(InitializedVariable.context, d.getAnalytic().getId());
						obj.getAnalytic().setCode(code);
					}
					// A read-only viewer cannot edit in place, so the new node opens on its own
					// page; otherwise it is passed to the viewer's update with the current action.
					if (bg.isReadOnly()) {
						getContext().getPresentator()
								.getViewer()
								.getFactory()
								.newPage(null, obj.getClass(), obj,
										ctx,
										getKeyView());
					} else {
						getContext().getPresentator()
								.getViewer()
								.update(obj,
										getContext()
												.getAction());
					}
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}

	}

	// Shares the count field of the owning AnalyticTreeEditor so the delete message reflects
	// removeTree's tally.
	public static class Remover extends RemoverAnalytic {

		@Override
		public void beginDelete() {
			((AnalyticTreeEditor) getContext()
					.getParentContext().getObject()).count = 0;
		}

		@Override
		public int getCountMessage() {
			return ((AnalyticTreeEditor) getContext()
					.getParentContext().getObject()).count;
		}

	}

	int count = 0;

	@ListField(fields={@Field(title="Направление учета",viewer=TreeViewer.class, 
			panels=@PanelField(actions={@ActionField(clazz=Adder.class),@ActionField(clazz=EditorButtonInAsyncList.class),@ActionField(clazz=Remover.class),@ActionField(clazz=NodesMovingButton.class),
					@ActionField(clazz=NodesRemoveButton.class)}),
		content=AnalyticWithTreeInterface.class),@Field(title="Выбор узла-приемника для переноса",keyView="moveView" ,
				viewer=TreeViewer.class,content=AnalyticWithTreeInterface.class)})
	public AnalyticWithTreeInterface getTree() {
		return tree;
	}

	public void setTree(AnalyticWithTreeInterface tree) {
		this.tree = tree;
	}

	public Analytic getTop() {
		return tree.getAnalytic();
	}

	public AnalyticWithTreeInterface createTree() {
		AnalyticWithTreeInterface ret = new AnalyticWithTreeInterface();
		ret.setAnalytic(new Analytic());
		return ret;

	}

	protected AnalyticWSProxy proxy = (AnalyticWSProxy) CurrentProxyFactory
	.getProxy(Analytic.class);
	protected AnalyticWithTreeInterface tree;

	// A node that had no end date and is still returned after removal is counted and refreshed; a
	// node no longer returned is removed from the tree; a node that already had an end date and
	// still exists is left unchanged.
	public void removeTree(AnalyticWithTreeInterface o) {
		boolean wasData = o.getEndDate() != null;
		ManagerBD.universalRemove(proxy, o.getAnalytic().getId());
		Analytic d = proxy._universalGetCurrentObject(
				InitializedVariable.context, o.getAnalytic().getId());
		if (!wasData && d != null) {
			count++;
			o.change();
		} else if (d == null) {
			o.remove();
		}
	}

}
