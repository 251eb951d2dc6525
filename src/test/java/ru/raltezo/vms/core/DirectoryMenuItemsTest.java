package ru.raltezo.vms.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.ws.objects.vms.entities.ServicingType;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.menu.ReadUserMenu;
import ru.raltezo.common.ui.sysdirectories.DirectoryPresentation;
import ru.raltezo.vms.ui.Messages;
import ru.raltezo.vms.ui.directories.objectgroups.ObjectGroupsTreePresentator;
import ru.raltezo.vms.ui.transport.TransportGroupDirectoryPresentation;
import standin.services.StandInSession;

/**
 * The directory items of the VMS menu ("Справочники"): a directory the client registers opens in its
 * own form, a tree directory in its tree form, and an item naming an entity class under no registered
 * title opens that class's directory.
 */
public class DirectoryMenuItemsTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/** The form that the seed's item of the VMS work place opens (none, if it shows a message). */
	private static Object open(long item) throws Exception {
		new AppHelper();
		// A one-element array lets the lambda hand the page out.
		BeanPanel<?>[] page = new BeanPanel<?>[1];
		// Messages are recorded rather than shown. A message then fails the test at the size check
		// instead of blocking on a modal dialog.
		List<Object> messages = Messages.recorded(() -> {
			new ReadUserMenu(InitializedVariable.getContext(""), 1L, "").getAction(item).actionPerformed(null);
			page[0] = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		});
		assertEquals(0, messages.size());
		// A page is expected to be current once the item's action has run; otherwise this throws.
		return page[0].getObject();
	}

	@Test // "Справочник групп ТС"
	public void transportGroupsOpenInTheirForm() throws Exception {
		assertTrue(open(1301L) instanceof TransportGroupDirectoryPresentation);
	}

	@Test // "Справочник групп объектов" (a tree), "Вид ТО" (ServicingType)
	public void treeAndEntityClassItemsOpenTheirDirectories() throws Exception {
		assertTrue(open(1313L) instanceof ObjectGroupsTreePresentator);
		// The cast fails if item 1317 opens anything other than a class directory.
		DirectoryPresentation servicingTypes = (DirectoryPresentation) open(1317L);
		assertEquals(ServicingType.class, servicingTypes.getDirectoryClass());
	}
}
