package ru.raltezo.common.ui.pluginsend2form;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.util.HashMap;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.integration.IntegrationTuningList;
import ru.raltezo.common.plugin.CommonPlugin;
import ru.raltezo.common.plugin.RunPlugin;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.vms.core.AppHelper;
import ru.raltezo.vms.plugin.viewer.ContainerSiteDirectoryViewer;
import ru.raltezo.vms.plugin.viewer.UserListViewer;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.core.IntegrationTuningWSProxy;
import ru.branerix.client.soap.proxy.core.PluginsWSProxy;
import ru.branerix.ws.objects.core.entities.IntegrationTuning;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.core.entities.Plugins;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.vms.entities.ContainerSite;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * "Форма ввода параметров" of a plug-in asking for one container site (Контейнерная площадка) and a list of users
 * (Список пользователей): the site is picked from those the services hold, a user from the users; the plug-in gets the
 * site and the users' ids.
 */
public class SiteAndUsersParametersTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Filled by Echo.importData when the plug-in runs and keyed by variable npp; it is static so
	 * the test can read it after the run.
	 */
	public static HashMap<Integer, Object> received;

	/** The plug-in uploaded to the server: hands back the values it was run with. */
	public static class Echo extends CommonPlugin {
		public IntegrationTuningVar[] getListVar() {
			return null;
		}

		public String getVersion() {
			return "1";
		}

		/**
		 * Stores the values the plug-in was run with in received and returns an empty string.
		 */
		public String importData() {
			received = rezFields;
			return "";
		}
	}

	private static IntegrationTuningVar var(int npp, int type, String title) {
		IntegrationTuningVar v = new IntegrationTuningVar();
		v.setNpp(npp);
		v.setTypeVar(type);
		v.setTitle(title);
		v.setVarname("p" + npp);
		return v;
	}

	/**
	 * Saves the site with the same text as name and description, and returns the saved copy, whose
	 * id is compared at the end.
	 */
	private static ContainerSite site(String description) {
		ContainerSite s = new ContainerSite();
		s.setDescription(description);
		s.setName(description);
		return (ContainerSite) ManagerBD.universalSave(CurrentProxyFactory.getProxy(ContainerSite.class), s);
	}

	@Test(timeout = 60000)
	public void thePluginGetsTheSiteAndTheUsers() throws Exception {
		// Set so that the parameter form opened by RunPlugin can be fetched with getCurrentPanel.
		InitializedVariable.factory = SwingFactory.getInstance();
		new AppHelper(); // the VMS client's parameter kinds
		site("Площадка у рынка");
		ContainerSite school = site("Площадка у школы");
		IntegrationTuning t = new IntegrationTuning();
		t.setName("Вывоз отходов");
		t.setClassName("WasteExport");
		// The viewer casts below expect npp 1 to be shown as a site directory and npp 2 as a user
		// list.
		t.setListVar(new IntegrationTuningVar[] { var(1, 147, "Площадка"), var(2, 148, "Получатели") });
		((IntegrationTuningWSProxy) CurrentProxyFactory.getProxy(IntegrationTuning.class)).save(InitializedVariable.context, t);
		Plugins plugin = new Plugins();
		plugin.setName("WasteExport");
		plugin.setMainClass(Echo.class.getName());
		// The nested class is read from the classpath under its binary name, with '$' separating
		// outer and inner class, and uploaded as the plug-in whose main class is Echo.
		try (InputStream in = Echo.class.getResourceAsStream("SiteAndUsersParametersTest$Echo.class")) {
			((PluginsWSProxy) CurrentProxyFactory.getProxy(Plugins.class)).importBinaryPlugin(InitializedVariable.context, plugin, in.readAllBytes());
		}

		IntegrationTuningList tunings = new IntegrationTuningList();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, IntegrationTuningList.class, tunings, new ViewerContext(), "");
		page.setObject(tunings);
		ListViewer<?> list = (ListViewer<?>) page.getPresentatorForName("items").getViewer();
		// Row 0 is expected to be the tuning saved above.
		Forms.select(list, 0);
		RunPlugin run = new RunPlugin();
		run.setContext(list.getViewerContext());
		run.actionPerformed(null);

		// RunPlugin leaves the parameter form as the factory's current panel.
		BeanPanel<?> formPage = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
		PluginSend2FormUI form = (PluginSend2FormUI) formPage.getObject();
		((BeanPanel<Object>) formPage).setObject(form); // as its first painting fills the page
		PluginSend2FormViewer<?> fields = (PluginSend2FormViewer<?>) formPage.getPresentatorForName("send2Form").getViewer();
		// getLink maps "WasteExport" npp 1 to a field index, and mapView maps that index to the
		// viewer of the field.
		ContainerSiteDirectoryViewer<?> sites = (ContainerSiteDirectoryViewer<?>) fields.mapView.get(form.getLink().get("WasteExport").get(1));
		// Both sites saved above are offered as choices.
		assertEquals(2, sites.getTunedValues("").size());
		// The school site is picked by id rather than by position, so the order of the offered
		// sites does not matter.
		sites.setValue(sites.getTunedValues("").stream().filter(o -> ((ContainerSite) o).getId().equals(school.getId())).findFirst().get());
		UserListViewer<?> users = (UserListViewer<?>) fields.mapView.get(form.getLink().get("WasteExport").get(2));
		// getTunedValues("admin") gives the users matching the text "admin", and the first match
		// is taken.
		User admin = (User) users.getTunedValues("admin").get(0);
		users.setValue(admin);

		OKButtonPlugins ok = new OKButtonPlugins();
		ok.setContext(formPage.getPanelContext());
		ok.actionPerformed(null);
		// The plug-in receives the site object under key 1 and, under key 2, a Long array of the
		// chosen users' ids instead of the users themselves.
		assertEquals(school.getId(), ((ContainerSite) received.get(1)).getId());
		assertArrayEquals(new Long[] { admin.getId() }, (Long[]) received.get(2));
	}
}
