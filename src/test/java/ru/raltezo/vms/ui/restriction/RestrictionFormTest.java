/*
 * Checks the "type" viewer on the RestrictionExt form for two obstacles. The test saves two
 * restriction types and two obstacles, one per type. For each obstacle it opens a form on the
 * editItems copy and checks that the viewer shows that type's description. It then sets the other
 * type in the viewer and checks that updateMainObject copies the choice into the obstacle.
 */
package ru.raltezo.vms.ui.restriction;

import static org.junit.Assert.assertEquals;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.messagewithrestriction.RestrictionTypeDirectoryViewer;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.Restriction;
import ru.branerix.ws.objects.vms.entities.RestrictionType;
import ru.branerix.ws.objects.vms.entities.ext.RestrictionExt;
import ru.branerix.ws.proxy.UniversalProxy;
import standin.services.StandInSession;

/**
 * The obstacle form of "Список препятствий": its type is shown by its description and picked from the obstacle types,
 * for two obstacles.
 */
public class RestrictionFormTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static <T> T save(T o) {
		// Takes the proxy for the object's runtime class as a raw UniversalProxy and returns the
		// saved object, with an unchecked cast back to T.
		return (T) ((UniversalProxy) CurrentProxyFactory.getProxy(o.getClass()))._universalSave(InitializedVariable.context, o);
	}

	@SuppressWarnings("rawtypes")
	@Test
	public void typesShownAndPicked() throws Exception {
		RestrictionType[] types = new RestrictionType[2];
		String[] names = { "Ремонт дороги", "Перекрытие" };
		for (int i = 0; i < 2; i++) {
			types[i] = new RestrictionType();
			types[i].setCode(String.valueOf(i + 1));
			types[i].setDescription(names[i]);
			// The returned copy replaces the local one, so it carries the id compared at the end.
			types[i] = save(types[i]);
		}
		RestrictionList restrictions = new RestrictionList();
		for (int i = 0; i < 2; i++) {
			Restriction r = new Restriction();
			r.setDescription("Препятствие " + (i + 1));
			r.setType(types[i]);
			// Obstacles are saved through the list's proxy directly, without any form.
			restrictions.proxy.save(InitializedVariable.context, r);
		}
		for (int i = 0; i < 2; i++) {
			// Row i is expected to be obstacle i with type i, so the names[i] check relies on the
			// list keeping save order.
			RestrictionExt r = restrictions.editItems(restrictions.getItems().get(i));
			BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, RestrictionExt.class, r, new ViewerContext(), "");
			form.setObject(r);
			form.updateUI();
			RestrictionTypeDirectoryViewer type = (RestrictionTypeDirectoryViewer) form.getPresentatorForName("type").getViewer();
			// The viewer shows the type by objectToString of its value, which must equal the
			// type's description.
			assertEquals(names[i], type.objectToString(type.getValue()));
			type.setValue(types[1 - i]); // the other type picked
			// The form copies the viewer's value into r, and the assertion compares ids rather
			// than objects.
			form.updateMainObject();
			assertEquals(types[1 - i].getId(), r.getType().getId());
		}
	}
}
