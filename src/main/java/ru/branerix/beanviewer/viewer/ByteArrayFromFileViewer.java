/*
 * Shows a byte array field as a button. When the field is editable, clicking the button opens a
 * file chooser and loads every byte of the chosen file as the new value. setEditable attaches or
 * detaches the button's action listener, and the constructor starts the viewer non-editable. A
 * file load and setValue both end by calling changeActionAllPerformed, so listeners see the new
 * array.
 */
package ru.branerix.beanviewer.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;

public class ByteArrayFromFileViewer extends FieldViewer<JComponent> implements SwingItem {

	byte[] content;

	/**
	 * Empty override, so a supplied change action is not stored by this viewer.
	 */
	@Override
	public void setChangeValueAction(BeanViewerAction changeAction) {
	}

	JFileChooser jfc = new JFileChooser();
	JButton file = new JButton();
	ActionListener editor = new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent e) {
			int result = ByteArrayFromFileViewer.this.jfc.showDialog(file, "Выбор файла с содержимым");
			FileInputStream fr;
			if (result == JFileChooser.APPROVE_OPTION)
				try {
					File f = ByteArrayFromFileViewer.this.jfc.getSelectedFile();
					fr = new FileInputStream(f);
					// The buffer is sized from the file length before reading. An empty file
					// yields a zero-length array, and the loop below does not run.
					ByteArrayFromFileViewer.this.content = new byte[(int) f.length()];
					int i = 0, j = 0;
					// read until the buffer is full or the stream ends
					while (i != -1 && j < ByteArrayFromFileViewer.this.content.length) {
						// read may return fewer bytes than asked. For a 10-byte file whose reads
						// return 6 then 4, j reaches 10 and the loop stops. If a read returns -1
						// first, the remaining bytes stay zero.
						i = fr.read(ByteArrayFromFileViewer.this.content, j,
								ByteArrayFromFileViewer.this.content.length - j);
						if (i > 0) {
							j += i;
						}
					}
					fr.close();
					changeActionAllPerformed(null);
				} catch (IOException e1) {
				}
		}
	};

	public ByteArrayFromFileViewer(UIFactory<JComponent> factory) {
		super(factory);
		// This removes the listener. The listener field already exists here because field
		// initializers run before the constructor body.
		setEditable(false);
		file.setFocusPainted(false);
	}

	@Override
	public JComponent getComponent(boolean isSelected, boolean hasFocus) {
		return file;
	}

	@Override
	public Object getValue() {
		return content;
	}

	@Override
	public void setEditable(boolean editable) {
		super.setEditable(editable);
		if (editable) {
			file.addActionListener(editor);
		} else {
			file.removeActionListener(editor);
		}
	}

	@Override
	public void setValue(Object object) {
		this.content = (byte[]) object;
		changeActionAllPerformed(null);
	}

}
