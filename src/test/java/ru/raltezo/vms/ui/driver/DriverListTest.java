/*
 * Drives DriverList against the StandInSession services. Drivers made by createItems and edited
 * through editItems are saved through the driver proxy, and removeItems deletes one; each step is
 * checked by reading the list rows again. A second test fills a DriverExt through its generated
 * form and saves it.
 */
package ru.raltezo.vms.ui.driver;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.DriverUIWSProxy;
import ru.branerix.client.soap.proxy.vms.DriverWSProxy;
import ru.branerix.ws.objects.vms.DriverSearchCriteria;
import ru.branerix.ws.objects.vms.DriverUI;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.ext.DriverExt;
import standin.services.StandInSession;

/**
 * The drivers list adds, edits (the driver read with its transport links, as the form gets it) and
 * removes drivers on the services; the list rows follow.
 */
public class DriverListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void driverIsAddedEditedWithItsLinksAndRemoved() throws Exception {
		DriverList list = new DriverList("");
		// tabVisible is static, so setting all its entries to true holds for every DriverList in
		// the run, not only this one.
		Arrays.fill(DriverList.tabVisible, true);
		DriverWSProxy proxy = (DriverWSProxy) CurrentProxyFactory.getProxy(Driver.class);
		for (String fam : new String[] { "Иванов", "Петров" }) {
			DriverExt d = list.createItems();
			// Both surnames have six letters, so both drivers get tab number "16". Nothing here
			// relies on tab numbers being distinct.
			d.setTabNum("1" + fam.length());
			d.setFam(fam);
			proxy._universalSave(InitializedVariable.context, d);
		}
		// rows() asks the services anew on each call, so every check below sees the saved state
		// rather than a list kept in memory.
		DriverUI[] rows = rows();
		assertEquals(2, rows.length);

		DriverExt edited = list.editItems(rows[1]);
		edited.setFam("Петрова");
		proxy._universalSave(InitializedVariable.context, edited);
		assertEquals("Петрова", rows()[1].getFam());

		// rows[0] comes from the array read before the edit. After the removal, the edited driver
		// is expected at index 0 of a fresh read.
		list.removeItems(rows[0]);
		assertEquals("Петрова", rows()[0].getFam());
		assertEquals(1, rows().length);
	}

	@Test
	public void driverFilledInItsFormIsSaved() {
		DriverExt d = new DriverExt();
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, DriverExt.class, d, new ViewerContext(), "");
		form.setObject(d);
		assertEquals("Табельный номер", form.getPresentatorForName("tabNum").getLabel());
		form.getPresentatorForName("fam").getViewer().setValue("Сидоров");
		// Values set in the viewers reach d only when updateMainObject copies them back.
		form.updateMainObject();
		DriverWSProxy proxy = (DriverWSProxy) CurrentProxyFactory.getProxy(Driver.class);
		// the form's empty links list goes along with the driver
		d = (DriverExt) proxy._universalSave(InitializedVariable.context, d);
		// The saved copy is read again by the id that the save returned.
		assertEquals("Сидоров", proxy._universalGetCurrentObject(InitializedVariable.context, d.getId()).getFam());
	}

	/**
	 * An empty DriverSearchCriteria asks for every driver. The proxy is built on the session's own
	 * connection.
	 */
	private static DriverUI[] rows() {
		return new DriverUIWSProxy(session.con).getList(InitializedVariable.context, new DriverSearchCriteria()).getObjList();
	}
}
