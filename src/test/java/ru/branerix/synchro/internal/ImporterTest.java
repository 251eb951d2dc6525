/*
 * Writes two linked items as one XML document through ObjectExporter and a SAX TransformerHandler,
 * then parses that document with an Importer into a Store that already holds an older object under
 * the root's key. It checks that both items arrive equal to the originals. The Importer gets the
 * same Store for every name it looks up, and the single config entry ties the Item class to a
 * session name.
 */
package ru.branerix.synchro.internal;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.junit.Test;
import org.xml.sax.helpers.AttributesImpl;

import ru.branerix.synchro.SynchConfig;
import ru.branerix.synchro.SynchConfigItem;
import ru.branerix.synchro.Synchronizable;
import ru.branerix.synchro.SynchronizableBO;

/**
 * Objects exported to XML and imported back into another store come out equal, references
 * included.
 */
public class ImporterTest {

	/**
	 * equals compares all five fields, and the parent through Objects.equals, so two children are
	 * equal only if their whole parent chains are equal, up to a null parent.
	 */
	public static class Item implements Synchronizable {
		String uniqueKey, name;
		int count;
		Date created;
		Item parent;

		public String getUniqueKey() {
			return uniqueKey;
		}

		public void setUniqueKey(String uniqueKey) {
			this.uniqueKey = uniqueKey;
		}

		public boolean equals(Object o) {
			Item i = (Item) o;
			return Objects.equals(uniqueKey, i.uniqueKey) && Objects.equals(name, i.name) && count == i.count
					&& Objects.equals(created, i.created) && Objects.equals(parent, i.parent);
		}
	}

	/** Objects kept by unique key. */
	public static class Store implements SynchronizableBO {
		/**
		 * Keyed by unique key, so saving an object whose key is already present replaces the
		 * earlier entry.
		 */
		Map<String, Object> objects = new HashMap<>();

		public List<?> getSynchronizableObjects(Object context, Date lastSynchDate) {
			// Returns every stored object whatever the context and date; List.copyOf makes an
			// unmodifiable snapshot of the values.
			return List.copyOf(objects.values());
		}

		public Object saveSynchObject(Object context, Object obj) {
			// The object is cast to Synchronizable to read its key, so only Synchronizable objects
			// can be stored.
			objects.put(((Synchronizable) obj).getUniqueKey(), obj);
			return obj;
		}

		public Object lookupSynchObject(Object context, String uniqueKey) {
			return objects.get(uniqueKey);
		}
	}

	/**
	 * created is derived from count, so items with different counts get different dates: for count
	 * 2 it is 1500000000002 ms.
	 */
	private static Item item(String key, String name, int count, Item parent) {
		Item i = new Item();
		i.uniqueKey = key;
		i.name = name;
		i.count = count;
		i.created = new Date(1500000000000L + count);
		i.parent = parent;
		return i;
	}

	@Test
	public void exportedObjectsImportEqual() throws Exception {
		// child points at root, so the XML must carry a reference that the import resolves back to
		// an object.
		Item root = item("r1", "Корень", 1, null), child = item("c1", null, 2, root);

		ByteArrayOutputStream xml = new ByteArrayOutputStream();
		// An identity transformer handler serializes the SAX events it receives into the byte
		// stream.
		TransformerHandler out = ((SAXTransformerFactory) SAXTransformerFactory.newInstance()).newTransformerHandler();
		out.setResult(new StreamResult(xml));
		out.startDocument();
		out.startElement("", SynchXMLTags.DOCUMENT, SynchXMLTags.DOCUMENT, new AttributesImpl());
		// Both items go inside the one DOCUMENT element, root before child.
		for (Item i : List.of(root, child))
			ObjectExporter.export(i, new Object2XMLResult(out));
		out.endElement("", SynchXMLTags.DOCUMENT, SynchXMLTags.DOCUMENT);
		out.endDocument();

		SynchConfigItem ci = new SynchConfigItem();
		ci.setEntityname(Item.class.getName());
		ci.setSessionname("ItemBean");
		SynchConfig config = new SynchConfig();
		config.setSynchInfo(new SynchConfigItem[] { ci });
		Store target = new Store();
		// the child's parent already in the target is updated in place, not replaced
		Item oldRoot = item("r1", "old", 0, null);
		// Stored under key "r1" with name "old" and count 0, so the later assertion passes only if
		// the import overwrites its fields.
		target.saveSynchObject(null, oldRoot);
		// The lambda returns the same Store for any JNDI name; the third constructor argument is
		// null.
		SAXParserFactory.newInstance().newSAXParser().parse(new ByteArrayInputStream(xml.toByteArray()),
				new Importer(new SynchronizationParams(config), jndiName -> target, null));

		// Passes only if the import wrote into oldRoot itself instead of storing a new object.
		assertEquals(root, oldRoot);
		assertEquals(root, target.objects.get("r1"));
		// The child's parent is compared through equals, so the imported child must point at a
		// root equal to the original.
		assertEquals(child, target.objects.get("c1"));
	}
}
