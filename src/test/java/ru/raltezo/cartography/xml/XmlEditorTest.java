/*
 * Parses a short presets document with SAXModelBuilder as the SAX handler and hands its map and
 * index to an XmlEditor. It then steps through the levels with setCurrentListObject and checks the
 * KeyValueO rows of each level. A row carries a sign, key, value, index and parent.
 */
package ru.raltezo.cartography.xml;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.xml.sax.InputSource;

public class XmlEditorTest {

	@Test
	public void rowsOfAnElementAreItsAttributesThenItsChildren() throws Exception {
		SAXModelBuilder builder = new SAXModelBuilder();
		SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(
				"<presets><group name=\"Дороги\"><item name=\"Шоссе\"/><item name=\"Тропа\"/></group></presets>")), builder);
		XmlEditor editor = new XmlEditor();
		editor.setMap(builder.getMap());
		editor.setMapIndex(builder.getMapIndex());

		// The static stepIndex selects the level whose only row is the group element, signed "+"
		// and valued by its name attribute.
		editor.setCurrentListObject(SAXModelBuilder.stepIndex);
		assertEquals(1, editor.getItems().size());
		KeyValueO group = editor.getItems().get(0);
		assertEquals("+ group Дороги", group.getSign() + " " + group.getKey() + " " + group.getValue());

		// The group's own index opens its rows: the name attribute first, then the two items, so
		// row 2 is the item "Тропа".
		editor.setCurrentListObject(group.getIndex());
		assertEquals(3, editor.getItems().size());
		KeyValueO name = editor.getItems().get(0);
		// An attribute row's sign is a single space, hence the two leading spaces; its parent is
		// the group's index.
		assertEquals("  name Дороги " + group.getIndex(), name.getSign() + " " + name.getKey() + " " + name.getValue() + " " + name.getParent());
		assertEquals("Тропа", editor.getItems().get(2).getValue());
	}
}
