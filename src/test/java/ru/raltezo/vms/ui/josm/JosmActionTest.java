package ru.raltezo.vms.ui.josm;

import static org.junit.Assert.assertTrue;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.ui.menu.ReadUserMenu;
import ru.raltezo.vms.core.AppHelper;
import standin.services.StandInSession;

/** The menu item "Редактор2" runs the map editor action itself instead of showing the action as a form. */
public class JosmActionTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void menuItemIsTheEditorAction() {
		// AppHelper is created before createBA, and the menu lookup relies on it.
		new AppHelper();
		assertTrue(ReadUserMenu.createBA("Редактор2", 2L, "Редактор2", 0, 0, "", 0, 0) instanceof JosmAction);
	}
}
