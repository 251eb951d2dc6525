package ru.raltezo.vms.ui.police.operationalinformation;

import static org.junit.Assert.assertEquals;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.police.entities.PoliceTransportGroup;
import ru.raltezo.vms.ui.police.operationalinformation.tree.OkSaveGroup;
import standin.services.StandInSession;

/** The group form's OK is the area's group save: the group is stored and the screen's group tree shows it. */
public class ControlObjectsTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void newGroupIsSavedIntoTheGroupTree() {
		ControlObjects screen = new ControlObjects("");
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, ControlObjects.class, screen, new ViewerContext(), "");
		page.setObject(screen);
		ViewerContext tree = page.getPresentatorForName("node2").getViewer().getViewerContext();

		PoliceTransportGroup group = screen.createNode2();
		group.setName("Группа Центр");
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, PoliceTransportGroup.class, group, tree, "");
		form.getPanelContext().setParentContext(tree);
		form.setObject(group);
		form.getBVAbyClass(OkSaveGroup.class).actionPerformed(null);

		assertEquals(1, screen.getNode2().listChild.size());
		assertEquals("Группа Центр", screen.getNode2().listChild.get(0).toString());
	}
}
