/*
 * Opens the SRS directory through a menu action, adds an entry with the adder button bound to the
 * items list, and fills code and proj4 text in the form that opens. It saves the entry with the
 * form's OkWithSave action and looks it up in the directory by code. The menu action and the adder
 * both replace the current panel under the empty flow name, so the directory page is read before
 * the adder runs.
 */
package ru.raltezo.cartography.core;

import static org.junit.Assert.assertEquals;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.ws.objects.cartography.entities.SpatialReferenceSystem;
import ru.branerix.ws.objects.core.entities.UIModule;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.AdderButtonInAsyncList;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.common.ui.menu.ReadUserMenu;
import ru.raltezo.common.ui.sysdirectories.DirectoryPresentation;
import standin.services.StandInSession;

/**
 * "Справочник SRS", opened by a menu item of directory type: a system added in its form is saved
 * with its code and proj4 text.
 */
public class SpatialReferenceSystemDirectoryTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void addsASystemInItsDirectoryFromTheMenu() {
		InitializedVariable.factory = SwingFactory.getInstance();
		new AppHelper();
		ReadUserMenu.createBA("Справочник SRS", 2151L, "Справочник SRS", 0, 0, "", 0, UIModule.TYPE_DIRECTORY).actionPerformed(null);
		BeanPanel<?> page = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		DirectoryPresentation directory = (DirectoryPresentation) page.getObject();
		AdderButtonInAsyncList add = new AdderButtonInAsyncList();
		// The adder has no context when made; it gets one here from the viewer of the list named
		// items.
		add.setContext(page.getPresentatorForName("items").getViewer().getViewerContext());
		add.actionPerformed(null);
		BeanPanel<?> form = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		SpatialReferenceSystem utm = (SpatialReferenceSystem) form.getObject();
		utm.setCode("32637");
		utm.setDescription("+proj=utm +zone=37 +datum=WGS84 +units=m +no_defs");
		// Written back so the panel holds the edited values before the save action runs.
		form.setObject(utm);
		// Runs every OkWithSave among the form's actions; with none present nothing is saved and
		// the assertion fails.
		for (BeanViewerAction<?> action : form.getActions())
			if (action instanceof OkWithSave)
				action.actionPerformed(null);
		String saved = null;
		// saved stays null when no item has code 32637, and the assertion then fails.
		for (Object item : directory.getItems())
			if ("32637".equals(((SpatialReferenceSystem) item).getCode()))
				saved = ((SpatialReferenceSystem) item).getDescription();
		assertEquals(utm.getDescription(), saved);
	}
}
