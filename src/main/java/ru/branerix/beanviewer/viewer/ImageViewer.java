/*
 * Shows an Image inside a button with a fixed 200x200 preferred size, scaled to fit with its
 * aspect ratio kept and centered. When the viewer is editable, clicking the button opens a chooser
 * filtered to common image extensions. The chosen file is read with ImageIO and passed to
 * setValue, which repaints at once and fires the change action. setEditable attaches or detaches
 * the click listener and uses a flag to avoid registering it twice.
 */
package ru.branerix.beanviewer.viewer;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.geom.AffineTransform;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import ru.branerix.beanviewer.core.FieldViewer;
import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.swing.SwingItem;

public class ImageViewer extends FieldViewer<JComponent> implements SwingItem {

	Image img = null;

	@Override
	public void setChangeValueAction(BeanViewerAction changeAction) {
	}

	JButton l;

	public ImageViewer(UIFactory<JComponent> factory) {
		super(factory);
		l = new JButton() {
			private static final long serialVersionUID = 5921190133212204193L;

			@Override
			protected void paintComponent(Graphics g) {

				// Nothing is painted without an image or a Graphics2D. The superclass painting is
				// never called, so the usual button look is not drawn.
				if (img != null && g instanceof Graphics2D) {
					Graphics2D g2d = ((Graphics2D) g);

					// For example, a 400x100 image in a 200x200 button gives a scale of min(0.5, 2)
					// = 0.5, so 200x50 drawn at ty = 75.
					double x_scale = ((double) (getWidth())) / ((double) (img.getWidth(null)));
					double y_scale = ((double) (getHeight())) / ((double) (img.getHeight(null)));
					double scale = Math.min(x_scale, y_scale);
					double tx = (getWidth() - img.getWidth(null) * scale) / 2.0;
					double ty = (getHeight() - img.getHeight(null) * scale) / 2.0;

					AffineTransform at = AffineTransform.getTranslateInstance(tx, ty);
					// The concatenation scales first and then translates, so tx and ty are offsets
					// in button pixels, not scaled ones.
					at.concatenate(AffineTransform.getScaleInstance(scale, scale));

					g2d.drawImage(img, at, null);
				}
			}
		};
		l.setPreferredSize(new Dimension(200, 200));

		l.setFocusPainted(false);
		// fc already exists here, even though it is declared below, because field initializers run
		// before the constructor body.
		fc.setFileFilter(new FileFilter() {
			@Override
			public boolean accept(File f) {
				String name = f.getName().toLowerCase();
				// The name is lowercased, so extensions match in any case. Directories are
				// accepted so the user can browse into them.
				return f.isDirectory() || name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".tif")
						|| name.endsWith(".tiff") || name.endsWith(".bmp") || name.endsWith(".png")
						|| name.endsWith(".gif");
			}

			@Override
			public String getDescription() {
				return "Файлы изображений";
			}
		});

	}

	JFileChooser fc = new JFileChooser();

	ActionListener al = new ActionListener() {

		@Override
		public void actionPerformed(ActionEvent e) {
			int c = fc.showDialog(l, "Выбор изображения");
			// Zero is JFileChooser.APPROVE_OPTION; a cancel or error leaves the image unchanged.
			if (0 == c) {
				try {
					// ImageIO.read returns null when no reader handles the file, which clears the
					// image through setValue.
					ImageViewer.this.setValue(ImageIO.read(fc.getSelectedFile()));
					changeActionAllPerformed(null);
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
	};

	@Override
	public JComponent getComponent(boolean isSelected, boolean hasFocus) {
		return l;
	}

	@Override
	public Object getValue() {
		return img;
	}

	/**
	 * Tracks whether al is registered, so repeated setEditable(true) calls do not add the same
	 * listener again.
	 */
	boolean added = false;

	@Override
	public void setEditable(boolean editable) {
		super.setEditable(editable);
		if (editable) {
			if (!added) {
				l.addActionListener(al);
				added = true;
			}
		} else {
			l.removeActionListener(al);
			added = false;
		}
	}

	@Override
	public void setValue(Object object) {
		if (object != null) {
			img = (Image) object;
		} else {
			img = null;
		}
		// Repaints synchronously so the new image shows without waiting for the event queue.
		l.paintImmediately(0, 0, l.getWidth(), l.getHeight());
		changeActionAllPerformed(null);
	}

	@Override
	public int getShape() {
		return TABBED_SHAPE;
	}

	public void setVisible(boolean visible) {
		l.setVisible(visible);
	};

}
