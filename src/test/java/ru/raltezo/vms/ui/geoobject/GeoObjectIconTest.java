/*
 * Saves two icons and builds a geo object form. It looks icons up by name through the form's
 * IcoFileNameDirectoryViewer and saves the object with the icon found. A second object is then
 * saved with no icon. The saved helper binds a fresh form, sets the picker's value, presses
 * OK-with-save and finds the stored object again by title among all geo objects.
 */
package ru.raltezo.vms.ui.geoobject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.GeoObjectWSProxy;
import ru.branerix.ws.objects.geo.GeoObjectSearchCriteria;
import ru.branerix.ws.objects.geo.entities.GeoObject;
import ru.branerix.ws.objects.geo.entities.IconsList;
import ru.branerix.ws.objects.geo.entities.ext.GeoObjectExt;
import ru.branerix.ws.objects.geo.entities.ext.IconsListExt;
import standin.services.StandInSession;

/**
 * "Пользовательские географические объекты": a geo object's Иконка is picked by name from "Список иконок ПГО" and saved
 * with the object; an object without one is saved without.
 */
public class GeoObjectIconTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * The icon's file name is its name plus ".png", so "Школа" gets "Школа.png"; the stored copy
	 * returned by the save is given back.
	 */
	private static IconsListExt icon(String name) {
		IconsListExt i = new IconsListExt();
		i.setName(name);
		i.setIconName(name + ".png");
		return (IconsListExt) ManagerBD.universalSave(CurrentProxyFactory.getProxy(IconsList.class), i);
	}

	/**
	 * Returns the first stored geo object whose title equals the given object's, or null when none
	 * matches.
	 */
	private static GeoObject saved(GeoObjectExt object, Object ico) {
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, GeoObjectExt.class, object, new ViewerContext(), "");
		form.setObject(object);
		form.updateUI();
		// The icon picker sits under the "ico" presenter; the cast fails if another viewer is
		// there.
		IcoFileNameDirectoryViewer<?> picker = (IcoFileNameDirectoryViewer<?>) form.getPresentatorForName("ico").getViewer();
		picker.setValue(ico);
		form.getBVAbyClass(OkWithSave.class).actionPerformed(null);
		for (Object o : ((GeoObjectWSProxy) CurrentProxyFactory.getProxy(GeoObjectExt.class)).getList(InitializedVariable.context, new GeoObjectSearchCriteria()).getObjList())
			if (object.getTitle().equals(((GeoObject) o).getTitle()))
				return (GeoObject) o;
		return null;
	}

	@Test(timeout = 60000)
	public void theObjectIsSavedWithTheIconPicked() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		// This second icon gives the lookup another candidate, so getting exactly one result for
		// "Школа" shows the name narrows it.
		icon("Больница");
		IconsListExt school = icon("Школа");
		GeoObjectExt object = new GeoObjectExt();
		object.setTitle("Школа №5");
		object.setType(0);
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, GeoObjectExt.class, object, new ViewerContext(), "");
		// This form is used only for the lookup; saved() builds its own form for the save.
		IcoFileNameDirectoryViewer<?> picker = (IcoFileNameDirectoryViewer<?>) form.getPresentatorForName("ico").getViewer();
		List<?> found = picker.getTunedValues("Школа");
		assertEquals(1, found.size());
		assertEquals("Школа", picker.objectToString(found.get(0)));
		// Icons are compared by id, so the stored object must point at the saved "Школа" record.
		assertEquals(school.getId(), saved(object, found.get(0)).getIco().getId());

		GeoObjectExt other = new GeoObjectExt();
		other.setTitle("Пустырь");
		other.setType(0);
		// A null picker value saves the object with no icon; if no object with the title were
		// stored, saved() would return null and this line would throw.
		assertNull(saved(other, null).getIco());
	}
}
