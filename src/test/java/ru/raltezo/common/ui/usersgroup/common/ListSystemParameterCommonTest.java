/*
 * Exercises the system parameter value lists against the server. The general list is reread after
 * each change, and counts are compared against the number of rows present at the start. Values
 * saved through a per-owner list are checked to stay out of the general list. One user's values
 * are exported to an XML file, read back, and imported for another user. An export whose target
 * path is taken by a folder must show a warning message, recorded by the Forms helper.
 */
package ru.raltezo.common.ui.usersgroup.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.ChooseFile;
import ru.raltezo.vms.ui.Forms;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.client.soap.proxy.core.SystemParameterWSProxy;
import ru.branerix.ws.objects.core.entities.SystemParameter;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.core.entities.ext.SystemParameterValueExt;
import ru.branerix.ws.objects.core.entities.ext.UserExt;
import standin.services.StandInSession;

/**
 * Values of the general system parameters added, edited and removed in the list are what the
 * list reads back from the server; an owner's values are kept apart from the general ones and,
 * exported to a file, are imported for another owner; an export that writes no file says so.
 */
public class ListSystemParameterCommonTest {

	/**
	 * Class-wide session, so values saved by one test may still be present in the next; each test
	 * looks up only its own values.
	 */
	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * A new list is built each time, so its items are read again from the server rather than kept
	 * from an earlier list.
	 */
	private static ListSystemParameterCommon list() {
		return new ListSystemParameterCommon(null, null, "", "");
	}

	/**
	 * Returns the first item whose value equals the given text, or null if none does; the text
	 * must not be null.
	 */
	private static SystemParameterValueExt find(ListSystemParameterCommon list, String value) {
		for (SystemParameterValueExt v : list.getItems())
			if (value.equals(v.getValue()))
				return v;
		return null;
	}

	/**
	 * Saves a new value through the list; the parameter is referred to by its id alone.
	 */
	private static void add(ListSystemParameterCommon list, long parameterId, String value) {
		SystemParameter p = new SystemParameter();
		p.setId(parameterId);
		SystemParameterValueExt v = new SystemParameterValueExt();
		v.setParameter(p);
		v.setValue(value);
		list.save(v);
	}

	@Test
	public void valuesAreAddedEditedAndRemoved() {
		ListSystemParameterCommon list = list();
		// The session may already hold values, so the counts below are taken relative to this
		// number.
		int seeded = list.getItems().size();
		add(list, 5053L, "operator2");
		add(list, 5055L, "http://localhost/other");
		list = list();
		assertEquals(seeded + 2, list.getItems().size());
		// The value is changed on the found item, and that same item is saved and found again
		// under its new text.
		find(list, "operator2").setValue("operator3");
		list.save(find(list, "operator3"));
		list.remove(Collections.singletonList(find(list, "http://localhost/other")));
		list = list();
		assertEquals(seeded + 1, list.getItems().size());
		// Editing keeps the value tied to its parameter 5053.
		assertEquals(5053L, (long) find(list, "operator3").getParameter().getId());
		assertEquals(null, find(list, "operator2"));
	}

	private static User user(long id, String name) {
		User u = new UserExt();
		u.setId(id);
		u.setName(name);
		return u;
	}

	@Test
	public void valuesOfAnOwnerAreHisOwn() {
		User ivanov = user(5001L, "ivanov");
		add(new ListSystemParameterForOwner(ivanov, false, ""), 5053L, "ivanov2");
		assertEquals("ivanov2", find(new ListSystemParameterForOwner(ivanov, false, ""), "ivanov2").getValue());
		// The owner's value does not appear in the general list.
		assertEquals(null, find(list(), "ivanov2"));
	}

	@Test
	public void exportedValuesOfAUserAreImportedForAnother() throws Exception {
		SystemParameterWSProxy parameters = CurrentProxyFactory.getProxy(SystemParameter.class);
		User admin = user(1L, "admin"), petrov = user(5002L, "petrov");
		SystemParameterValueExt v = new SystemParameterValueExt();
		// Here the whole parameter is read from the server by id, because the export writes the
		// values of the owner's list.
		v.setParameter(parameters._universalGetCurrentObject(InitializedVariable.context, 5055L));
		v.setValue("http://localhost/admin");
		new ListSystemParameterForOwner(admin, false, "").save(v);
		File file = File.createTempFile("systemparameters", ".xml");
		SystemParameterExportButton.saveSystemparametersToFile(SystemParameterExportButton.getOwnerType(admin), SystemParameterExportButton.getOwnerName(admin),
				new ListSystemParameterForOwner(admin, false, "").getItems(), file);
		SystemParameterExportButton.SystemParameterWrapper read = SystemParameterExportButton.loadSystemparametersFromFile(file);
		// The owner type is written with the values and read back as a user.
		assertEquals(SystemParameterExportButton.ownerTypeUser, read.getOwnerType());
		// Every exported parameter exists on the server, so none would be skipped on import.
		assertEquals(0, SystemParameterImportButton.getCountNotExistParam(read.getListSystemParameter(), SystemParameterImportButton.getSysParams(parameters)));
		// The values read from the file are imported for a different user.
		SystemParameterImportButton.loadParams(new ArrayList<>(read.getListSystemParameter()), petrov, "", true);
		assertEquals(5055L, (long) find(new ListSystemParameterForOwner(petrov, false, ""), "http://localhost/admin").getParameter().getId());
	}

	@Test
	public void anExportNotWrittenIsNotDone() throws Exception {
		File folder = Files.createTempDirectory("export").toFile();
		new File(folder, "systemparameters.xml").mkdir(); // a folder of the file's name: the file cannot be written
		BeanPanel<?> page = Forms.open(ListSystemParameterCommon.class, list(), "");
		// The folder is chosen in the file dialog, so the export targets the systemparameters.xml
		// path inside it.
		ChooseFile.choosing(folder, () -> Forms.run(new SystemParameterExportButton(), Forms.list(page, "items")));
		// Only the last recorded message is checked.
		assertTrue(Forms.messages.get(Forms.messages.size() - 1) instanceof WarningMessage);
	}
}
