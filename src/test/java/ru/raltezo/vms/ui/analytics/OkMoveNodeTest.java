/*
 * Builds a small analytics tree with the imported save helper, shows it in an editor panel, then
 * runs OkMoveNode on a MovingDescription form that moves node А under node Г. A grandchild's tree
 * path is checked before and after the move. The move form's panel context is chained to the tree
 * viewer's context, and the action is given that chained context.
 */
package ru.raltezo.vms.ui.analytics;

import static org.junit.Assert.assertEquals;
import static ru.raltezo.cartography.analytics.OkMoveNodeTest.save;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BigContentViewer;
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

	@Test(timeout = 60000)
	public void descendantsOfAMovedNodeTakeTheRecipientsPath() {
		InitializedVariable.factory = SwingFactory.getInstance();
		// Tree shape: Корень has children А and Г, Б hangs under А, and В under Б, so В sits two
		// levels below the moved node.
		Analytic r = save("Корень", null), a = save("А", r), b = save("Б", a), c = save("В", b), d = save("Г", r);
		AnalyticWithTreeInterface root = new AnalyticWithTreeInterface();
		root.setAnalytic(r);
		AnalyticTreeEditor editor = new AnalyticTreeEditor();
		editor.setTree(root);
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, AnalyticTreeEditor.class, editor, new ViewerContext(), "");
		page.setObject(editor);
		// The context of the panel's "tree" viewer, which the move form below takes both as its
		// own context and as its parent.
		ViewerContext treeContext = ((BigContentViewer<?>) page.getPresentatorForName("tree").getViewer()).getViewerContext();
		AnalyticWithTreeInterface nodeA = (AnalyticWithTreeInterface) root.getChild(0), nodeD = (AnalyticWithTreeInterface) root.getChild(1);
		AnalyticWithTreeInterface nodeC = (AnalyticWithTreeInterface) ((AnalyticWithTreeInterface) nodeA.getChild(0)).getChild(0);
		assertEquals(c.getTreePath(), nodeC.getAnalytic().getTreePath());

		MovingDescription descr = new MovingDescription(nodeA, nodeD);
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, MovingDescription.class, descr, treeContext, "");
		form.getPanelContext().setParentContext(treeContext);
		form.setObject(descr);
		OkMoveNode ok = new OkMoveNode();
		ok.setContext(form.getPanelContext());
		ok.actionPerformed(null);
		// The expected path is Г's path followed by the ids of Б and В, each ending in a dot. For
		// example, ids 3 and 4 append "3.4." to Г's path.
		assertEquals(d.getTreePath() + b.getId() + "." + c.getId() + ".", nodeC.getAnalytic().getTreePath());
	}
}
