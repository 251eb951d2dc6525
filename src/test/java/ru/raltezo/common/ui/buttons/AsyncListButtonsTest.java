/*
 * Starts an unseeded ServicesStandIn server, points the "vms-ws" URL at it through a temporary
 * client.properties, and sets the static context's user name. It then registers a proxy factory on
 * the connection and keeps a separate IntegrationTuningWSProxy, which counts records on the server
 * apart from the list. The test adds a tuning through OkWithSave on a form whose parent context is
 * the list's context, then removes it with RemoverButtonInAsyncList. After each step the server
 * count is checked.
 */
package ru.raltezo.common.ui.buttons;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.util.List;

import javax.swing.JComponent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.list.ObjectUIList;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.ServicesConnection;
import ru.branerix.client.soap.proxy.core.IntegrationTuningWSProxy;
import ru.branerix.client.soap.proxy.core.WSProxyFactoryImpl;
import ru.branerix.common.SysProperties;
import ru.branerix.ws.objects.core.IntegrationTuningSearchCriteria;
import ru.branerix.ws.objects.core.entities.IntegrationTuning;
import standin.services.ServicesStandIn;
import ru.raltezo.vms.ui.Forms;

/**
 * A list of objects loaded from the services: OK of the object's form saves it on the server and
 * the list shows it; the remover of a list whose form has no remove method deletes the selected
 * row through the proxy.
 */
public class AsyncListButtonsTest {

	private static ServicesStandIn standIn;
	private static IntegrationTuningWSProxy proxy;

	/**
	 * A bean with only a getter and setter for its list, so its form has no remove method; the
	 * ListField annotation makes the framework show the list in a ListViewer.
	 */
	public static class Tunings {
		private List<IntegrationTuning> items = new ObjectUIList<IntegrationTuning>(IntegrationTuning.class);

		@ListField(fields = @Field(title = "", viewer = ListViewer.class, content = IntegrationTuning.class))
		public List<IntegrationTuning> getItems() {
			return items;
		}

		public void setItems(List<IntegrationTuning> items) {
			this.items = items;
		}
	}

	@BeforeClass
	public static void start() throws Exception {
		standIn = new ServicesStandIn();
		// start(0) returns the port actually bound, which goes into the URL.
		int port = standIn.start(0);
		File settings = File.createTempFile("client", ".properties");
		settings.deleteOnExit();
		try (FileWriter w = new FileWriter(settings)) {
			w.write("vms-ws.soap.services.url=http://localhost:" + port + "/vms-ws/services/\n");
		}
		System.setProperty("client.properties", settings.getPath());
		SysProperties.reloadProperties();
		// The user name goes onto the static context before the connection and proxies are made.
		InitializedVariable.context.setUserName("admin");
		ServicesConnection con = ServicesConnection.getConnection("vms-ws");
		CurrentProxyFactory.add(WSProxyFactoryImpl.getInstance(con));
		proxy = new IntegrationTuningWSProxy(con);
	}

	@AfterClass
	public static void stop() {
		standIn.stop();
		System.clearProperty("client.properties");
		SysProperties.reloadProperties();
	}

	@Test
	public void savedObjectAppearsInTheListAndIsRemovedThroughTheProxy() throws Exception {
		Tunings tunings = new Tunings();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, Tunings.class, tunings, new ViewerContext(), "");
		page.setObject(tunings);
		ListViewer<?> list = (ListViewer<?>) page.getPresentatorForName("items").getViewer();
		ViewerContext listContext = list.getViewerContext();

		IntegrationTuning tuning = new IntegrationTuning();
		tuning.setName("Обмен с внешней системой");
		// The ADD action id is set on the list context before the form is built with it, and the
		// form's parent context is that list context.
		listContext.setActionID(ActionID.ADD);
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, IntegrationTuning.class, tuning, listContext, "");
		form.getPanelContext().setParentContext(listContext);
		OkWithSave ok = new OkWithSave();
		ok.setContext(form.getPanelContext());
		// update is called directly with the tuning, which saves it and adds it to the list.
		ok.update(tuning);

		// The server count, read through the separate proxy, and the list both show the one saved
		// tuning.
		assertEquals(Integer.valueOf(1), proxy.getCount(InitializedVariable.context, new IntegrationTuningSearchCriteria()));
		assertEquals(1, tunings.getItems().size());
		assertEquals("Обмен с внешней системой", tunings.getItems().get(0).getName());

		// Row 0 is selected first, and remove is given the list and its selected items.
		Forms.select(list, 0);
		RemoverButtonInAsyncList remover = new RemoverButtonInAsyncList();
		remover.setContext(listContext);
		remover.remove(list, list.getSelectedItems());

		assertEquals(Integer.valueOf(0), proxy.getCount(InitializedVariable.context, new IntegrationTuningSearchCriteria()));
	}
}
