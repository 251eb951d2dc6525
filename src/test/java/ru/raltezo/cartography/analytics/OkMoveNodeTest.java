/*
 * Builds an analytics tree in the session's services (Корень over А, Б, В in a chain, plus Г),
 * opens it in the tree editor and runs two move dialogs through their OK buttons, checking В's
 * tree path after each. The helpers depend on each other: save writes the paths the tree then
 * shows, and move hangs each form under the tree's viewer context so the OK action works on those
 * same nodes.
 */
package ru.raltezo.cartography.analytics;

import static org.junit.Assert.assertEquals;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.analytics.entities.Analytic;
import standin.services.StandInSession;

/**
 * Moving a node of the analytics tree ("Перенести") to another parent gives the moved node and each
 * of its descendants a tree path under the recipient.
 */
public class OkMoveNodeTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Saves twice because the path ends in the node's own id, which only the first save assigns; a
	 * root with id 5 gets "5.", and its child with id 7 gets "5.7.".
	 */
	public static Analytic save(String name, Analytic parent) {
		Analytic a = new Analytic();
		a.setCode(name);
		a.setName(name);
		a.setParentId(parent == null ? null : parent.getId());
		a = (Analytic) ManagerBD.universalSave(CurrentProxyFactory.getProxy(Analytic.class), a);
		a.setTreePath((parent == null ? "" : parent.getTreePath()) + a.getId() + ".");
		return (Analytic) ManagerBD.universalSave(CurrentProxyFactory.getProxy(Analytic.class), a);
	}

	/**
	 * The form's parent context must be the tree's viewer context, and ok must get the form's
	 * context before actionPerformed runs.
	 */
	private static void move(PanelContext.OKButton ok, ViewerContext treeContext, MovingDescription descr) {
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, MovingDescription.class, descr, treeContext, "");
		form.getPanelContext().setParentContext(treeContext);
		form.setObject(descr);
		ok.setContext(form.getPanelContext());
		ok.actionPerformed(null);
	}

	@Test(timeout = 60000)
	public void descendantsOfAMovedNodeTakeTheRecipientsPath() {
		InitializedVariable.factory = SwingFactory.getInstance();
		Analytic r = save("Корень", null), a = save("А", r), b = save("Б", a), c = save("В", b), d = save("Г", r);
		AnalyticWithTreeInterface root = new AnalyticWithTreeInterface("");
		root.setAnalytic(r);
		AnalyticTreeEditor editor = new AnalyticTreeEditor("");
		editor.setTree(root);
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, AnalyticTreeEditor.class, editor, new ViewerContext(), "");
		page.setObject(editor);
		ViewerContext treeContext = ((BigContentViewer<?>) page.getPresentatorForName("tree").getViewer()).getViewerContext();
		// The test relies on children coming back in creation order: А then Г under the root, and
		// Б then В under А.
		AnalyticWithTreeInterface nodeA = (AnalyticWithTreeInterface) root.getChild(0), nodeD = (AnalyticWithTreeInterface) root.getChild(1);
		AnalyticWithTreeInterface nodeC = (AnalyticWithTreeInterface) ((AnalyticWithTreeInterface) nodeA.getChild(0)).getChild(0);
		assertEquals(c.getTreePath(), nodeC.getAnalytic().getTreePath());

		// The expected path has no А in it: Б and В end up under Г, so it is А's children that
		// move, not А itself.
		move(new OkMoveNode(), treeContext, new MovingDescription(nodeA, nodeD));
		assertEquals(d.getTreePath() + b.getId() + "." + c.getId() + ".", nodeC.getAnalytic().getTreePath());

		// Moving Г's children back under А restores the path В was first saved with.
		move(new OkWithMoving(), treeContext, new MovingDescription(nodeD, nodeA));
		assertEquals(c.getTreePath(), nodeC.getAnalytic().getTreePath());
	}
}
