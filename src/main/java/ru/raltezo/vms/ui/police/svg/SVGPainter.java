/*
 * Map painter for a list of IconOnMap objects, added through addIconOnMap. On each paint, every
 * shown and placed icon is rendered from its SVG document on first use. Its image is then drawn
 * centred on its geographic point. setValue ignores map values.
 */
package ru.raltezo.vms.ui.police.svg;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.apache.batik.transcoder.SVGAbstractTranscoder;
import org.apache.batik.transcoder.TranscoderException;
import org.apache.batik.transcoder.TranscoderInput;
import org.apache.batik.transcoder.TranscoderOutput;
import org.apache.batik.transcoder.image.ImageTranscoder;
import org.jxmapviewer.JXMapViewer;
import org.w3c.dom.svg.SVGDocument;

import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.view.MapViewPainter;

/**
 * Draws the SVG icons centred on their points; each icon's image is rendered once and kept until
 * the icon clears it (a colour change).
 */
public class SVGPainter<T extends JXMapViewer> extends MapViewPainter<T> {

	private List<IconOnMap> listIcons = new ArrayList<IconOnMap>();

	public List<IconOnMap> getListIcons() {
		return listIcons;
	}

	public void addIconOnMap(IconOnMap icon) {
		listIcons.add(icon);
	}

	/**
	 * Renders the document into an image of the given size.
	 */
	public static Image loadImage(SVGDocument doc, int width, int height) throws TranscoderException {
		// A one-element array lets the anonymous transcoder hand back the image, since an inner
		// class cannot assign a local variable. The result stays null if writeImage is never
		// called.
		final BufferedImage[] result = new BufferedImage[1];
		ImageTranscoder t = new ImageTranscoder() {
			@Override
			public BufferedImage createImage(int w, int h) {
				return new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
			}

			@Override
			public void writeImage(BufferedImage img, TranscoderOutput output) {
				result[0] = img;
			}
		};
		t.addTranscodingHint(SVGAbstractTranscoder.KEY_WIDTH, (float) width);
		t.addTranscodingHint(SVGAbstractTranscoder.KEY_HEIGHT, (float) height);
		// No TranscoderOutput is needed, because writeImage keeps the image instead of writing it
		// out.
		t.transcode(new TranscoderInput(doc), null);
		return result[0];
	}

	@Override
	public void doPaint(Graphics2D g, T map, int width, int height) {
		Rectangle vp = map.getViewportBounds();
		for (IconOnMap icon : listIcons) {
			if (!icon.isShow() || icon.getPoint() == null || icon.getDoc() == null) {
				continue;
			}
			try {
				// The cached image is reused on later paints. A failed render leaves it null, so
				// it is tried again on the next paint.
				if (icon.getImg() == null) {
					icon.setImg(loadImage(icon.getDoc(), icon.getW(), icon.getH()));
				}
			} catch (TranscoderException e) {
				e.printStackTrace();
				continue;
			}
			Point2D p = map.getTileFactory().geoToPixel(icon.getPoint(), map.getZoom());
			// Subtracting half the size centres the image: a 24 by 24 icon at panel point (100,
			// 50) is drawn from (88, 38).
			g.drawImage(icon.getImg(), (int) (p.getX() - vp.getX()) - icon.getW() / 2, (int) (p.getY() - vp.getY()) - icon.getH() / 2, null);
		}
	}

	@Override
	public void setValue(IMapValue mapValue) {
	}
}
