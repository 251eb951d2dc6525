/*
 * Builds the event template form for a new template and walks its type picker through three
 * choices, checking after each which of the "code" and "plugin" fields is visible. It then sets a
 * saved plug-in in the plugin field and fires that field's change actions. After saving through
 * the OK-with-save button, it searches templates by description to check the stored type and
 * plug-in name. The helpers find a field's Swing component by presenter name and set combo
 * selections on the event dispatch thread.
 */
package ru.raltezo.vms.ui.event.eventtemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.EventTemplateWSProxy;
import ru.branerix.ws.objects.core.entities.Plugins;
import ru.branerix.ws.objects.events.EventTemplateSearchCriteria;
import ru.branerix.ws.objects.events.entities.EventTemplate;
import ru.branerix.ws.objects.events.entities.ext.EventTemplateExt;
import standin.services.StandInSession;

/**
 * The event template's form: its type picker shows the condition (Условие) for a simple condition, the plug-in picker
 * for a plug-in and neither for a server method; a plug-in picked sets the template's plug-in name and shows its
 * variables. The OK saves the template with its type.
 */
public class EventTemplateFormTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Visibility is read from the field viewer's Swing component, not from the presenter.
	 */
	private static boolean shown(BeanPanel<JComponent> form, String field) {
		return form.getPresentatorForName(field).getViewer().getComponent(false, false).isVisible();
	}

	/**
	 * Depth-first search for the first JComboBox, the component itself included; returns null when
	 * the tree holds none.
	 */
	private static JComboBox<?> combo(Component c) {
		if (c instanceof JComboBox)
			return (JComboBox<?>) c;
		if (c instanceof Container)
			for (Component child : ((Container) c).getComponents())
				if (combo(child) != null)
					return combo(child);
		return null;
	}

	private static void choose(BeanPanel<JComponent> form, String field, Object item) throws Exception {
		// invokeAndWait returns only after the selection has run on the event dispatch thread, so
		// listeners reacting to the choice have finished before the next assertion. A field
		// without a combo throws inside the runnable, and invokeAndWait rethrows that wrapped in
		// an InvocationTargetException.
		SwingUtilities.invokeAndWait(() -> combo(form.getPresentatorForName(field).getViewer().getComponent(false, false)).setSelectedItem(item));
	}

	@Test(timeout = 60000)
	public void eachTypeShowsItsFields() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		Plugins plugin = new Plugins();
		plugin.setName("SpeedEvent");
		ManagerBD.universalSave(CurrentProxyFactory.getProxy(Plugins.class), plugin);

		EventTemplateExt template = new EventTemplateExt();
		template.setDescription("Превышение скорости");
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, EventTemplateExt.class, template, new ViewerContext(), "");
		form.setObject(template);
		form.updateUI();
		// With no type chosen yet, neither field is shown.
		assertFalse(shown(form, "code"));
		assertFalse(shown(form, "plugin"));

		choose(form, "type", "простое условие");
		assertTrue(shown(form, "code"));
		assertFalse(shown(form, "plugin"));

		choose(form, "type", "серверный метод");
		assertFalse(shown(form, "code"));
		assertFalse(shown(form, "plugin"));

		choose(form, "type", "плагин");
		assertFalse(shown(form, "code"));
		assertTrue(shown(form, "plugin"));
		// Setting the value alone is followed by firing the viewer's change actions with a null
		// event; the template's plug-in name is checked right after.
		form.getPresentatorForName("plugin").getViewer().setValue(plugin);
		form.getPresentatorForName("plugin").getViewer().changeActionAllPerformed(null);
		assertEquals("SpeedEvent", template.getPluginName());
		assertTrue(form.getPresentatorForName("listVar").isVisible());

		form.getBVAbyClass(OkWithSave.class).actionPerformed(null);
		EventTemplateSearchCriteria sc = new EventTemplateSearchCriteria();
		sc.setDescription("Превышение скорости");
		EventTemplate[] saved = ((EventTemplateWSProxy) CurrentProxyFactory.getProxy(EventTemplate.class)).getList(InitializedVariable.context, sc).getObjList();
		assertEquals(1, saved.length);
		// The "плагин" choice is stored as type 1, together with the name of the picked plug-in.
		assertEquals(Integer.valueOf(1), saved[0].getType());
		assertEquals("SpeedEvent", saved[0].getPluginName());
	}
}
