/*
 * Drives the transport group directory through the Forms helpers: open the list, add or edit a
 * row, fill fields, press the OK-save button, then check the first message and what the server
 * holds. Each test reopens the directory, so no list or form object is shared between them. edit()
 * selects the group with code BUS and opens its editor, and stored() rereads a group from the
 * server by id.
 */
package ru.raltezo.vms.ui.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ru.raltezo.vms.ui.Forms.*;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.EditorButtonInAsyncList;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.dialog.CommonMessage;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.TransportGroup;
import ru.branerix.ws.proxy.UniversalProxy;
import standin.services.StandInSession;

/**
 * "Справочник групп ТС": the icon name of a group can't be edited in its form, only erased.
 */
public class TransportGroupFormTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Reads the group again by id through the universal proxy, so the assertions see the server's
	 * copy rather than the object held by the form.
	 */
	static TransportGroup stored(TransportGroup g) {
		return (TransportGroup) ((UniversalProxy) CurrentProxyFactory.getProxy(TransportGroup.class))._universalGetCurrentObject(InitializedVariable.context, g.getId());
	}

	static BeanPanel<?> edit() throws Exception {
		// A fresh directory page is opened on every call, so the form returned is for the list as
		// it is now on the server.
		ListViewer<?> groups = list(open(TransportGroup.class, new TransportGroupDirectoryPresentation(TransportGroup.class, new ObjectUIList(TransportGroup.class)), ""), "items");
		// Row 0 is selected first so the editor still has a selection if no row has code BUS; the
		// loop then moves the selection to the last BUS row.
		select(groups, 0);
		java.util.List<?> rows = (java.util.List<?>) groups.getValue();
		for (int i = 0; i < rows.size(); i++)
			if ("BUS".equals(((TransportGroup) rows.get(i)).getCode()))
				select(groups, i);
		// The editor button is run on the selected row, and current() is taken as the form it
		// opened.
		run(new EditorButtonInAsyncList(), groups);
		return current();
	}

	@Test
	public void newGroupTakesNoTypedIconName() throws Exception {
		ListViewer<?> groups = list(open(TransportGroup.class, new TransportGroupDirectoryPresentation(TransportGroup.class, new ObjectUIList(TransportGroup.class)), ""), "items");
		run(new ru.raltezo.common.ui.buttons.AdderButtonInAsyncList(), groups);
		BeanPanel<?> form = current();
		set(form, "code", "TRAM");
		set(form, "description", "Трамваи");
		set(form, "name", "tram.png");
		press(form, OkSaveTransportGroup.class);
		// The first message after a save with a typed name must be the refusal about the icon
		// name.
		assertTrue(((CommonMessage) messages.get(0)).getMessage().contains("Нельзя исправлять имя иконки"));
		set(form, "name", "");
		// With the name cleared the same form saves; the search by code TRAM returning exactly one
		// group shows that this second press stored it once.
		press(form, OkSaveTransportGroup.class);
		ru.branerix.ws.objects.core.DirectoriesSearchCriteria sc = new ru.branerix.ws.objects.core.DirectoriesSearchCriteria();
		sc.setCode("TRAM");
		assertEquals(1, ((ru.branerix.client.soap.proxy.vms.TransportGroupWSProxy) CurrentProxyFactory.getProxy(TransportGroup.class)).getList(InitializedVariable.context, sc).getObjList().length);
	}

	@Test
	public void iconNameIsErasedButNotEdited() throws Exception {
		TransportGroup g = new TransportGroup();
		g.setCode("BUS");
		g.setDescription("Автобусы");
		g.setName("bus.png");
		// Saved before the directory is opened, so the list already contains it; the returned
		// object is kept for its id.
		g = (TransportGroup) save(TransportGroup.class, g);

		BeanPanel<?> form = edit();
		set(form, "name", "bus2.png");
		press(form, OkSaveTransportGroup.class);
		assertTrue(((CommonMessage) messages.get(0)).getMessage().contains("Нельзя исправлять имя иконки"));
		// The refused edit left the stored icon name unchanged.
		assertEquals("bus.png", stored(g).getName());

		form = edit();
		set(form, "description", "Городские автобусы");
		set(form, "name", "");
		press(form, OkSaveTransportGroup.class);
		assertEquals("Городские автобусы", stored(g).getDescription());
		// The erased name may come back as null or as an empty string; String.valueOf turns null
		// into "null" and the replace turns that into "", so both pass.
		assertEquals("", String.valueOf(stored(g).getName()).replace("null", ""));
	}
}
