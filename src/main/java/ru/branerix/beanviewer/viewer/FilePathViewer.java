/*
 * Shows a file path as a text field plus a choose button. The button opens the factory's file
 * chooser and stores the picked absolute path. Properties set before use shape the chooser:
 * "extension" adds a name filter, "type" limits the choice to files or directories, and "appfile"
 * makes an empty value start at the working directory. getComponent builds a fresh panel and
 * action on every call.
 */
package ru.branerix.beanviewer.viewer;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import ru.branerix.beanviewer.core.DefaultViewer;
import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;

public class FilePathViewer<T> extends DefaultViewer<T> {

	private String[] exts = null;
	private String[] typs = null;
	boolean appFile = false;

	@Override
	public void setPropertyField(String key, String value) {

		// Keys are compared case-insensitively, and every key is still passed on to the
		// superclass.
		if (key.toLowerCase().equals("extension"))
			exts = value.split(",");
		if (key.toLowerCase().equals("type"))
			typs = value.split(",");
		if (key.toLowerCase().equals("appfile"))
			appFile = Boolean.parseBoolean(value);
		super.setPropertyField(key, value);
	}

	public FilePathViewer(UIFactory<T> factory) {
		super(factory);
	}

	@Override
	public void setEditable(boolean editable) {
		super.setEditable(editable);
	}

	@Override
	public T getComponent(boolean isSelected, boolean hasFocus) {
		T comp = super.getComponent(isSelected, hasFocus);
		T p = getFactory().getPanel();
		BeanViewerAction<ViewerContext> bva = new BeanViewerAction<ViewerContext>() {
			@Override
			public void actionPerformed(Object message) {
				FileFilter ff = null;
				if (exts != null) {
					ff = new FileFilter() {
						@Override
						public boolean accept(File f) {
							if (f.isDirectory())
								return true;
							// Directories always pass so they can be browsed. Names match by a
							// case-sensitive suffix: with extension "txt,csv", "a.csv" passes and
							// "a.CSV" does not.
							for (String ext : exts)
								if (f.getName().endsWith("." + ext))
									return true;
							return false;
						}

						@Override
						public String getDescription() {
							return null;
						}
					};

				}
				int type = JFileChooser.FILES_AND_DIRECTORIES;
				// Each listed type is trimmed and lowercased. "file" alone gives FILES_ONLY and
				// "directory" alone gives DIRECTORIES_ONLY; both, or neither, leave
				// FILES_AND_DIRECTORIES.
				if (typs != null) {
					boolean file = false, dir = false;
					for (String t : typs) {
						if (t.trim().toLowerCase().equals("file"))
							file = true;
						if (t.trim().toLowerCase().equals("directory"))
							dir = true;
					}
					if (file && dir)
						type = JFileChooser.FILES_AND_DIRECTORIES;
					else if (file)
						type = JFileChooser.FILES_ONLY;
					else if (dir)
						type = JFileChooser.DIRECTORIES_ONLY;
				}
				String fn = (String) FilePathViewer.this.getValue();

				// With no current path, the chooser starts at the working directory when appfile
				// is true, and at null otherwise.
				File dest = FilePathViewer.this.getFactory().runFileChooser((fn == null || fn.equals("")) ?
						(appFile ? new File(".") : null) : new File(fn), type, ff);

				// A cancelled dialog returns null and keeps the old path, yet the change action
				// fires in both cases.
				if (dest != null)
					FilePathViewer.this.setValue(dest.getAbsolutePath());
				FilePathViewer.this.changeActionAllPerformed(null);
			}
		};
		bva.setName("Выбрать");
		T btn = getFactory().getAction(bva, null);
		getFactory().putObjectToContainer(comp, p, "growx");

		// The button is added only when the viewer is editable, so a read-only viewer shows just
		// the text field.
		if (isEditable())
			getFactory().putObjectToContainer(btn, p, "growprio 0");
		return p;

	}

	@SuppressWarnings("unchecked")
	@Override
	public Class<? extends FieldViewer<T>> getTableCellViewerClass() {
		// A raw cast is used because a class literal cannot carry the generic type.
		return (Class) FilePathTableSellViewer.class;
	}

}
