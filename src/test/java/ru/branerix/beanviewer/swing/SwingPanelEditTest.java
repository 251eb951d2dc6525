/*
 * Tests the Swing bean panel in both directions. The first test checks that a click on a
 * three-state checkbox reaches the bean only after updateMainObject. The second opens two pages in
 * one flow and checks that a backward step brings back the first page's bean.
 */
package ru.branerix.beanviewer.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.samples.DateTest;
import ru.branerix.beanviewer.swing.viewers.checkbox.CheckBox3State;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class SwingPanelEditTest {

    @Test
    public void clickOnFieldChangesBean() {
        DateTest bean = new DateTest();
        BeanPanel<JComponent> panel = SwingFactory.getInstance().createPanel(null, DateTest.class, bean, new ViewerContext(), "");
        // what the panel does on its first paint
        panel.setObject(bean);
        // The field named state is shown as a CheckBox3State. getComponent(false, false) returns
        // that Swing component, which starts CHECKED for a new DateTest.
        CheckBox3State box = (CheckBox3State) panel.getPresentatorForName("state").getViewer().getComponent(false, false);
        assertEquals(CheckBox3State.State.CHECKED, box.getState());

        // One click moves the box from CHECKED to PARTIAL, as the assertion below expects. The
        // bean is unchanged until updateMainObject copies the panel into it.
        box.doClick();
        panel.updateMainObject();

        assertEquals(CheckBox3State.State.PARTIAL, bean.getState());
    }

    @Test
    public void goingBackShowsTheEarlierBean() {
        SwingFactory factory = SwingFactory.getInstance();
        // A new flow manager on its own JPanel under the key flow. The factory is a shared
        // instance, so the flow is removed at the end.
        factory.setFlowManager("flow", new SwingFactory.OnePanelFlowManager(new JPanel(new BorderLayout()), factory));
        DateTest first = new DateTest();
        factory.newPage(null, DateTest.class, first, new ViewerContext(), "", "flow", null);
        factory.newPage(null, DateTest.class, new DateTest(), new ViewerContext(), "", "flow", null);

        factory.backward("flow");

        assertSame(first, factory.getCurrentPanel("flow").getObject());
        factory.removeFlowManager("flow");
    }
}
