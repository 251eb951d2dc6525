/*
 * Saves two report tunings through the tuning proxy and builds PluginSend2FormUI over both of
 * them. It then checks the merged field list of the form and getLink, which maps each report name
 * and variable npp to the index of a field in that list.
 */
package ru.raltezo.common.ui.pluginsend2form;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.plugin.RunPlugin;
import ru.branerix.client.soap.proxy.core.TuningWSProxy;
import ru.branerix.ws.objects.core.entities.IntegrationTuningVar;
import ru.branerix.ws.objects.core.entities.TuningEntity;
import standin.services.StandInSession;

/**
 * The parameter form of the chosen reports: the visible variables of all of them, a variable the
 * reports share (same kind and title) shown once and fed to each report.
 */
public class PluginSend2FormUITest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Builds a variable whose varname is "p" followed by its npp; the type code and visible flag
	 * are passed through unchanged.
	 */
	private static IntegrationTuningVar var(int npp, int type, String title, int visible) {
		IntegrationTuningVar v = new IntegrationTuningVar();
		v.setNpp(npp);
		v.setTypeVar(type);
		v.setTitle(title);
		v.setVarname("p" + npp);
		v.setVisible(visible);
		return v;
	}

	private static TuningEntity report(String className, IntegrationTuningVar... vars) {
		TuningEntity t = new TuningEntity();
		t.setName(className);
		t.setClassName(className);
		t.setListVar(vars);
		return ((TuningWSProxy) CurrentProxyFactory.getProxy(TuningEntity.class)).save(InitializedVariable.context, t);
	}

	@Test
	public void sharedVariablesAreAskedOnce() {
		List<Object> reports = new ArrayList<Object>();
		// Пробег has three variables, one of them with visible set to 0; Расход has only the type
		// 110 "Транспорт" variable, the same kind and title as in Пробег.
		reports.add(report("Пробег", var(1, 108, "Водитель", 1), var(2, 110, "Транспорт", 1), var(3, 108, "Скрытый", 0)));
		reports.add(report("Расход", var(1, 110, "Транспорт", 1)));
		PluginSend2FormUI form = new PluginSend2FormUI(reports, RunPlugin.REPORT, "");

		// Four variables in total give 2 fields: the hidden one is dropped and the shared
		// "Транспорт" is counted once, so 4 - 1 - 1 = 2.
		assertEquals(2, form.getSend2Form().getListFields().size());
		// getLink maps report name to npp to field index; this is npp 2 of Пробег.
		Integer transport = form.getLink().get("Пробег").get(2);
		assertEquals("Транспорт", form.getSend2Form().getListFields().get(transport).getTitle());
		// Npp 1 of Расход points to the same index, so a single field feeds both reports.
		assertEquals(transport, form.getLink().get("Расход").get(1));
	}
}
