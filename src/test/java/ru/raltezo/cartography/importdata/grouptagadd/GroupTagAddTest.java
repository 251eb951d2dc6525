/*
 * Checks both actions of the group tag change screen against ways saved in the shared session.
 * Ways are chosen by the static waySearchCriteria of GroupTagAdd. Because the tests share that
 * object, each test sets or clears the quick search and the key filter it relies on. The add
 * action is applied to a list of TTag objects with key and value. The delete action needs only the
 * key.
 */
package ru.raltezo.cartography.importdata.grouptagadd;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.client.soap.proxy.cartography.WayWSProxy;
import ru.branerix.ws.objects.cartography.MapEntryKeyFilter;
import ru.branerix.ws.objects.cartography.Tag;
import ru.branerix.ws.objects.cartography.entities.MapEntryKeyValue;
import ru.branerix.ws.objects.cartography.entities.Way;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import standin.services.StandInSession;

/**
 * "Групповое изменение тегов2": the tag is added to the ways its selection conditions pick, and
 * only to them; a tag deleted goes from all the ways picked, in batches of 100.
 */
public class GroupTagAddTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void tagGoesToTheSelectedWaysOnly() {
		WayWSProxy ways = CurrentProxyFactory.getProxy(Way.class);
		Long lake = ways.save(InitializedVariable.getContext(""), way("Озеро")).getId();
		Long stream = ways.save(InitializedVariable.getContext(""), way("Ручей")).getId();
		// The quick search on "Озеро" should pick the lake and not the stream, both saved just
		// above.
		GroupTagAdd.waySearchCriteria.setQuickSearch("Озеро");
		GroupTagAdd.TTag t = new GroupTagAdd.TTag();
		t.setKey("natural");
		t.setValue("water");
		((GroupTagAdd.ActionTag) new GroupTagAdd().getAdder()).applyWays(Arrays.asList(t));
		// The lake had only its NAME tag, so the added tag makes two, while the stream keeps its
		// single tag.
		assertEquals(2, ways.getCurrentObject(InitializedVariable.getContext(""), lake).getTags().length);
		assertEquals(1, ways.getCurrentObject(InitializedVariable.getContext(""), stream).getTags().length);
	}

	@Test
	public void tagGoesFromAllTheWaysItsConditionsPick() {
		WayWSProxy ways = CurrentProxyFactory.getProxy(Way.class);
		List<Long> ponds = new ArrayList<Long>();
		// 150 ways with the same name cannot be handled in a single batch of 100.
		for (int i = 0; i < 150; i++) // more than one batch of 100
			ponds.add(ways.save(InitializedVariable.getContext(""), way("Пруд")).getId());
		MapEntryKeyValue pond = new MapEntryKeyValue();
		pond.setKey("NAME");
		pond.setValue("Пруд");
		MapEntryKeyFilter byPond = new MapEntryKeyFilter(); // picked by the tag that goes
		byPond.setValues(new MapEntryKeyValue[] { pond });
		// The quick search set by the other test is cleared, so only the key filter picks ways
		// here.
		GroupTagAdd.waySearchCriteria.setQuickSearch(null);
		GroupTagAdd.waySearchCriteria.setKeyFilter(new MapEntryKeyFilter[] { byPond });
		GroupTagAdd.TTag t = new GroupTagAdd.TTag();
		t.setKey("NAME");
		new GroupTagAdd().getDelete().applyWays(Arrays.asList(t));
		// The filter is removed again so it does not narrow the selection of a later test through
		// the shared static criteria.
		GroupTagAdd.waySearchCriteria.setKeyFilter(null);
		int kept = 0;
		for (Long id : ponds) {
			Tag[] tags = ways.getCurrentObject(InitializedVariable.getContext(""), id).getTags();
			// A null tag array and an empty one both count as a way with nothing left.
			if (tags != null && tags.length > 0)
				kept++;
		}
		assertEquals(0, kept);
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
