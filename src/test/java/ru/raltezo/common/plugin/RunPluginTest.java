/*
 * Saves an IntegrationTuning with two date variables, opens IntegrationTuningList, selects its row
 * and fires RunPlugin. That opens a PluginSend2FormUI as the current panel, whose defaults are
 * checked. The Echo class bytes are then uploaded as the plug-in named by the tuning's class name.
 * OKButtonPlugins runs it with the form, and Echo copies the values it gets into the static
 * received map.
 */
package ru.raltezo.common.plugin;

import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.integration.IntegrationTuningList;
import ru.raltezo.common.ui.pluginsend2form.OKButtonPlugins;
import ru.raltezo.common.ui.pluginsend2form.PluginSend2FormUI;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.core.IntegrationTuningWSProxy;
import ru.branerix.client.soap.proxy.core.PluginsWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.core.entities.IntegrationTuning;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.core.entities.Plugins;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * "Настройки плагинов интеграции" > run plug-in on the selected tuning: its parameter form opens
 * with a start date on the first and an end date on the last day of the month; "Продолжить" runs
 * the plug-in loaded from the server with those values.
 */
public class RunPluginTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Builds a date variable whose number is npp and whose variable name is "p" plus npp, so npp 1
	 * gives "p1".
	 */
	private static IntegrationTuningVar date(int npp, String title) {
		IntegrationTuningVar v = new IntegrationTuningVar();
		v.setNpp(npp);
		v.setTypeVar(PluginsVariableFactory.DateVar);
		v.setTitle(title);
		v.setVarname("p" + npp);
		return v;
	}

	/**
	 * Written only by Echo.importData; the test reads the run's values from it, keyed 1 and 2.
	 */
	public static HashMap<Integer, Object> received;

	/** The plug-in uploaded to the server: hands back the values it was run with. */
	public static class Echo extends CommonPlugin {
		/**
		 * Returns no variables; the variables come from the tuning.
		 */
		public IntegrationTuningVar[] getListVar() {
			return null;
		}

		public String getVersion() {
			return "1";
		}

		/**
		 * Keeps the map of values it was run with and returns an empty string.
		 */
		public String importData() {
			received = rezFields;
			return "";
		}
	}

	@Test
	public void opensTheParameterFormWithDefaultsAndRunsThePlugin() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		IntegrationTuning t = new IntegrationTuning();
		t.setName("Загрузка путевых листов");
		// "WaybillImport" is the key under which the form links its fields and the name the
		// plug-in is uploaded under, so the two must match.
		t.setClassName("WaybillImport");
		t.setListVar(new IntegrationTuningVar[] { date(1, "Дата начала"), date(2, "Дата конца") });
		((IntegrationTuningWSProxy) CurrentProxyFactory.getProxy(IntegrationTuning.class)).save(InitializedVariable.context, t);

		IntegrationTuningList tunings = new IntegrationTuningList();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, IntegrationTuningList.class, tunings, new ViewerContext(), "");
		page.setObject(tunings);
		ListViewer<?> list = (ListViewer<?>) page.getPresentatorForName("items").getViewer();
		assertEquals(1, tunings.getItems().size());
		// The row is selected before RunPlugin fires, as the action runs on the selected tuning.
		Forms.select(list, 0);
		RunPlugin run = new RunPlugin();
		run.setContext(list.getViewerContext());
		run.actionPerformed(null);

		PluginSend2FormUI form = (PluginSend2FormUI) ((BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("")).getObject();
		assertEquals(2, form.getSend2Form().getListFields().size());
		// getLink maps the class name, then a variable's npp, to the key of that variable's value
		// in the form's result fields.
		Integer from = form.getLink().get("WaybillImport").get(1), till = form.getLink().get("WaybillImport").get(2);
		// Expected values are computed at assertion time with new Date(), so both sides use the
		// current month.
		assertEquals(CommonSearchCriteria.firstDayOfMonth(new Date()), form.getSend2Form().getRezFields().get(from));
		assertEquals(CommonSearchCriteria.lastDayOfMonth(new Date()), form.getSend2Form().getRezFields().get(till));

		Plugins plugin = new Plugins();
		plugin.setName("WaybillImport");
		plugin.setMainClass(Echo.class.getName());
		// The nested class file is read from the classpath next to RunPluginTest under its binary
		// name with "$"; readAllBytes needs Java 9 or later.
		try (InputStream in = Echo.class.getResourceAsStream("RunPluginTest$Echo.class")) {
			((PluginsWSProxy) CurrentProxyFactory.getProxy(Plugins.class)).importBinaryPlugin(InitializedVariable.context, plugin, in.readAllBytes());
		}
		OKButtonPlugins ok = new OKButtonPlugins();
		ok.setContext(((BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("")).getPanelContext());
		// The form object itself is passed as the event.
		ok.actionPerformed(form);
		assertEquals(CommonSearchCriteria.firstDayOfMonth(new Date()), received.get(1));
		assertEquals(CommonSearchCriteria.lastDayOfMonth(new Date()), received.get(2));
	}
}
