/*
 * Backs a tree editor of Analytic records. The annotated tree field shows
 * AnalyticWithTreeInterface nodes with add, edit, remove and move actions, and a second "moveView"
 * tree is used to choose a move target. Adder builds a new child node under the selected node.
 * removeTree deletes a record through ManagerBD, then re-reads it to decide whether to refresh the
 * tree node or drop it. The count field is shared with the nested Remover: beginDelete sets it to
 * zero, each removeTree call may raise it, and getCountMessage reads it back through the parent
 * context object.
 */
package ru.raltezo.cartography.analytics;

import java.util.List;

import ru.raltezo.common.core.CommonObjectWithKey;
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

@ListView(views = { @View(title = "Аналитика", actions = { @ActionViewer(clazz = OKButtonLocate.class),
		@ActionViewer(clazz = PanelContext.CancelButton.class) }),
		@View(title = "Выбор узла-приемника для переноса", keyView = "moveView", actions = { @ActionViewer(clazz = OkSelectNode.class),
				@ActionViewer(clazz = Cancel.class) }) })
public class AnalyticTreeEditor extends CommonObjectWithKey {
	public AnalyticTreeEditor(String keyPage) {
		super(keyPage);
	}

	// Creates a node for the tree viewer. It acts only when the viewer is a BigContentViewer, and
	// it prints any exception instead of passing it on.
	public static class Adder extends AdderButton {
		public boolean isNotEnableWithEmptySelection() {
			return true;
		}

		@Override
		public void actionPerformed(Object object) {
			try {
				if (getContext().getPresentator().getViewer() instanceof BigContentViewer) {
					ViewerContext ctx = getContext();
					ctx.setActionID(this.getActionID());
					BigContentViewer<?extends AnalyticWithTreeInterface> bg = (BigContentViewer<? extends AnalyticWithTreeInterface>) getContext()
							.getPresentator().getViewer();
					AnalyticWithTreeInterface obj = (AnalyticWithTreeInterface) bg.getNewInstance();
					List<Object> l = bg.getSelectedItems();
					// With a selection, the first selected node becomes the parent: the new node
					// shares its structure change listener, takes its id as parentId, and gets a
					// code that the service generates from that id. With no selection the new node
					// keeps no parent and no code.
					if (l.size() > 0) {
						AnalyticWithTreeInterface d = (AnalyticWithTreeInterface) l.get(0);
						// чтобы можно было удалять обновлять дерево
						obj.setStructureChangeListener(d.getStructureChangeListener());
						// чтобы можно было искать в кеше
						obj.getAnalytic().setParentId(d.getAnalytic().getId());
						String code = ((AnalyticWSProxy) CurrentProxyFactory.getProxy(Analytic.class, ctx.getKeyPage())).generateNumber(InitializedVariable.getContext(ctx.getKeyPage()),
								d.getAnalytic().getId());
						obj.getAnalytic().setCode(code);
					}
					// A read-only viewer cannot take the node in place, so the node opens on a new
					// page in this action's view; otherwise the viewer's content is updated with
					// it.
					if (bg.isReadOnly()) {
						getContext().getPresentator().getViewer().getFactory().newPage(null,
								obj.getClass(), obj, ctx, getKeyView());
					} else {
						getContext().getPresentator().getViewer().update(obj,
								getContext().getAction());
					}
				}
			}

			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static class Remover extends RemoverAnalytic {
		@Override
		public void beginDelete() {
			((AnalyticTreeEditor) getContext().getParentContext().getObject()).count = 0;
		}

		@Override
		public int getCountMessage() {
			return ((AnalyticTreeEditor) getContext().getParentContext()
					.getObject()).count;
		}
	};

	// Counts the removals in the current delete run where the record had no end date and the
	// service still returned it afterwards.
	int count = 0;

	@ListField(fields = {
			@Field(title = "Направление учета", viewer = TreeViewer.class, panels = @PanelField(actions = {
					@ActionField(clazz = Adder.class), @ActionField(clazz = EditorButtonInAsyncList.class),
					@ActionField(clazz = Remover.class), @ActionField(clazz = NodesMovingButton.class),
					@ActionField(clazz = NodesRemoveButton.class) }), content = AnalyticWithTreeInterface.class),
			@Field(title = "Выбор узла-приемника для переноса", keyView = "moveView", viewer = TreeViewer.class, content = AnalyticWithTreeInterface.class), })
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
		AnalyticWithTreeInterface ret = new AnalyticWithTreeInterface(this.getKeyPage());
		ret.setAnalytic(new Analytic());
		return ret;
	}

	// Field initializers run after the superclass constructor has taken keyPage, so the proxy is
	// looked up for that page.
	protected AnalyticWSProxy proxy = (AnalyticWSProxy) CurrentProxyFactory.getProxy(Analytic.class,
			this.getKeyPage());
	protected AnalyticWithTreeInterface tree;

	public void removeTree(AnalyticWithTreeInterface o) {
		// For example, a record with no end date that the service still returns after removal
		// raises count and is reloaded in the tree through change(). A record the service no
		// longer returns is removed from the tree. A record that had an end date and still exists
		// is left unchanged.
		boolean wasData = o.getEndDate() != null;
		ManagerBD.universalRemove(proxy, o.getAnalytic().getId(), this.getKeyPage());
		Analytic d = proxy._universalGetCurrentObject(InitializedVariable.getContext(this.getKeyPage()),
				o.getAnalytic().getId());
		if ((!wasData)&&(d != null)) {
			count++;
			o.change();
		} else if (d == null) {
			o.remove();
		}
	}

}
