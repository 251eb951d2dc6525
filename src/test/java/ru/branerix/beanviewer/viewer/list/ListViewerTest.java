package ru.branerix.beanviewer.viewer.list;

import static org.junit.Assert.assertArrayEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/**
 * An array field whose viewer holds the plain list initDefault gives it (rows added before any
 * value was set) hands an array back, as the field's setter needs.
 */
public class ListViewerTest {

	@Test
	public void arrayFieldGetsAnArrayFromAPlainList() {
		ListViewer<Object> viewer = new ListViewer<>(null);
		viewer.setListClass(String[].class);
		// objects is set directly, as initDefault leaves it: a plain list of strings while the
		// list class is String[].
		viewer.objects = new ArrayList<>(Arrays.asList("a", "b"));
		assertArrayEquals(new String[] { "a", "b" }, (String[]) viewer.getBValue());
	}
}
