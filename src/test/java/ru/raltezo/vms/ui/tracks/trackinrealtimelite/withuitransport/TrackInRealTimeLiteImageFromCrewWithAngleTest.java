/*
 * Saves two groups and puts two vehicles into the first one only. It then builds the screen,
 * initialises its tree root directly without opening a page, and checks that each group label
 * carries its vehicle count in parentheses, zero included for the empty group.
 */
package ru.raltezo.vms.ui.tracks.trackinrealtimelite.withuitransport;

import static org.junit.Assert.assertEquals;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.TransportGroup;
import ru.branerix.ws.proxy.UniversalProxy;
import standin.services.StandInSession;

/** "Отображение в реальном времени с иконками бригад": a group of the tree bears the number of its vehicles. */
public class TrackInRealTimeLiteImageFromCrewWithAngleTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	private static Object save(Object o) {
		return ((UniversalProxy) CurrentProxyFactory.getProxy(o.getClass()))._universalSave(InitializedVariable.context, o);
	}

	/**
	 * Saves a group with the given code and description and returns the stored copy, which the
	 * vehicles must reference.
	 */
	private static TransportGroup group(String code, String description) {
		TransportGroup g = new TransportGroup();
		g.setCode(code);
		g.setDescription(description);
		return (TransportGroup) save(g);
	}

	@Test
	public void groupsTellHowManyVehiclesTheyHave() {
		InitializedVariable.factory = SwingFactory.getInstance();
		TransportGroup buses = group("A", "Автобусы");
		group("T", "Такси");
		for (String regNum : new String[] { "А001", "А002" }) {
			Transport t = new Transport();
			t.setRegNum(regNum);
			t.setGroup(buses);
			save(t);
		}
		TrackInRealTimeLiteImageFromCrewWithAngle screen = new TrackInRealTimeLiteImageFromCrewWithAngle("");
		screen.getNode().init();
		// The first child is group A, which holds both vehicles; the second, T, holds none.
		assertEquals("Автобусы (2)", screen.getNode().getChildrenFromPersistence().get(0).toString());
		assertEquals("Такси (0)", screen.getNode().getChildrenFromPersistence().get(1).toString());
	}
}
