package ru.raltezo.cartography.importdata.grouptagadd;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.entities.Way;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import standin.services.StandInSession;

/**
 * "Групповое изменение тегов2": the tag is added to the ways its selection conditions pick, and
 * only to them.
 */
public class GroupTagAddTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void tagGoesToTheSelectedWaysOnly() {
		WayWSProxy ways = CurrentProxyFactory.getProxy(Way.class);
		Long lake = ways.save(InitializedVariable.getContext(""), way("Озеро")).getId();
		Long stream = ways.save(InitializedVariable.getContext(""), way("Ручей")).getId();
		// waySearchCriteria is static, so this quick search stays set for later uses in the same
		// JVM.
		GroupTagAdd.waySearchCriteria.setQuickSearch("Озеро");
		GroupTagAdd.TTag t = new GroupTagAdd.TTag();
		t.setKey("natural");
		t.setValue("water");
		((GroupTagAdd.ActionTag) new GroupTagAdd().getAdder()).applyWays(Arrays.asList(t));
		// The lake gets natural=water beside NAME, making 2 tags. The stream keeps only NAME.
		assertEquals(2, ways.getCurrentObject(InitializedVariable.getContext(""), lake).getTags().length);
		assertEquals(1, ways.getCurrentObject(InitializedVariable.getContext(""), stream).getTags().length);
	}

	private static Way way(String name) {
		Tag t = new Tag();
		t.setKey("NAME");
		t.setValue(name);
		Way w = new Way();
		w.setCurrentVersion(1);
		w.setTags(new Tag[] { t });
		return w;
	}
}
