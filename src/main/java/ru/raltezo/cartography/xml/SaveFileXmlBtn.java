/*
 * Saves the element tree held by an XmlEditor as an XML file. When the action fires, it refreshes
 * the panel, copies references to the editor's two maps and asks for a target file. It then starts
 * a recursive write at the smallest element index: each call writes an opening tag with
 * attributes, recurses into the children sorted by index, and writes the closing tag. The writer
 * is flushed and closed in all cases, and the panel is redrawn afterwards.
 */
package ru.raltezo.cartography.xml;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import ru.raltezo.cartography.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class SaveFileXmlBtn extends BeanViewerAction<ViewerContext> {

	/**
	 * map holds children keyed by their parent's index, and mapIndex holds each element by its own
	 * index. Both are reassigned from the editor on every action and are the editor's own
	 * instances, not copies.
	 */
	HashMap<Integer, List<EntityO>> map = null;
	HashMap<Integer, EntityO> mapIndex = null;

	/**
	 * Directories are always accepted so the user can navigate. Files are accepted only when the
	 * name ends in ".xml", and the check is case-sensitive, so "a.XML" is hidden.
	 */
	FileFilter ff = new FileFilter() {

		@Override
		public boolean accept(File f) {
			if (f.isDirectory())
				return true;
			if (f.getName().endsWith(".xml"))
				return true;
			return false;
		}

		@Override
		public String getDescription() {
			return null;
		}
	};

	@Override
	public void actionPerformed(Object message) {
		getContext().getParentContext().getPanel().updateMainObject();

		XmlEditor ste = (XmlEditor) getContext().getParentContext().getObject();
		map = ste.getMap();
		mapIndex = ste.getMapIndex();
		JFileChooser fc = new JFileChooser();
		fc.setFileFilter(ff);
		// Cancelling returns before any file is opened and before the panel is redrawn.
		if (fc.showSaveDialog(null) != JFileChooser.APPROVE_OPTION)
			return;
		FileWriter fw = null;
		try {

			// FileWriter on a File truncates an existing file, so its previous contents are
			// replaced.
			fw = new FileWriter(fc.getSelectedFile());

			List<Integer> list = new ArrayList<Integer>();

			// The keys are copied into a list because a HashMap key set has no order to sort; keys
			// {5, 2, 9} start the write at 2.
			Set<Integer> set = mapIndex.keySet();
			for (Integer i : set) {
				list.add(i);
			}
			// the smallest index is the root element
			Collections.sort(list);
			calcStructure(fw, list.get(0));
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Flushing and closing here keeps the file from being left open when a write throws;
			// errors from close are printed, not rethrown.
			try {
				if (fw != null) {

					fw.flush();
					fw.close();

				}
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}

		// Runs whether or not the write succeeded.
		getContext().getParentContext().getPanel().updateUI();
	}

	/**
	 * Recursively writes one element and its subtree, indented by nothing and one tag per line.
	 * Attribute values are written with quotes, ampersands and angle brackets escaped.
	 */
	private void calcStructure(FileWriter fw, Integer ind) throws IOException {
		EntityO eo = mapIndex.get(ind);
		String st = "<".concat(eo.getNameO());
		// A null or empty attribute array yields a bare tag. Each attribute leaves a trailing
		// space, so key "id" with value "a&b" on element "node" writes <node id="a&amp;b" >.
		if (eo.getDesc() != null && eo.getDesc().length > 0) {
			for (int j = 0; j < eo.getDesc().length; j++) {
				st = st.concat(" ").concat(eo.getDesc()[j].getKey()).concat("=\"").concat(escapeAttr(eo.getDesc()[j].getValue()))
						.concat("\" ");
			}
		}
		st = st.concat(">");
		fw.write(st + "\n");
		st = "";
		// Children are found by the element's own index. An element with none is written as an
		// opening tag followed by a closing tag on the next line, never as a self-closing tag.
		List<EntityO> eoList = map.get(ind);
		if (eoList != null && !eoList.isEmpty()) {

			// Sorts in place, so the editor's list is reordered too; children are written in
			// ascending index order, not in insertion order.
			Collections.sort(eoList, compareEoList());

			for (int j = 0; j < eoList.size(); j++) {
				// Recursion depth equals the depth of the tree, and each child index must be
				// present in mapIndex.
				calcStructure(fw, eoList.get(j).getIndex());
			}
		}
		st = st.concat("</").concat(eo.getNameO()).concat(">");
		fw.write(st + "\n");
		return;
	}

	/**
	 * "&" is replaced first so the ampersands introduced by the later replacements are not escaped
	 * again: a quote becomes &quot;, not &amp;quot;.
	 */
	private static String escapeAttr(String s) {
		return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/**
	 * Ascending by Integer index. Collections.sort is stable, so children with equal indices keep
	 * their relative order.
	 */
	private Comparator<EntityO> compareEoList() {
		return new Comparator<EntityO>() {

			@Override
			public int compare(EntityO o1, EntityO o2) {
				return o1.getIndex().compareTo(o2.getIndex());
			}

		};

	}

	/**
	 * The hint text means "Save Xml file".
	 */
	public String getHint() {

		return "Сохранить файл Xml";
	}

	public String getIcon() {

		return ResourceStrings.btFileSave;
	}

}
