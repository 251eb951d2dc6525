/*
 * Tile cache on disk: each tile URI maps to a file path under a prefix directory. Tiles are read
 * back with ImageIO and written as PNG.
 */
package ru.branerix.beanviewer.swing.mapviewer.cache;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URI;

import javax.imageio.ImageIO;

import org.jxmapviewer.viewer.TileCache;

public class TileCacheFile extends TileCache {

	private String cachePrefix = null;

	public TileCacheFile(String cachePrefix) {
		super();
		this.cachePrefix = cachePrefix;
	}

	private File getFile(URI uri) {
		// The query is turned into subdirectories. For host h, path /t.ashx and query x=3&y=5&z=2,
		// the name is prefix + "h//t.ashx/x3/y5/z2".
		String filename = cachePrefix + uri.getHost() + "/" + uri.getPath() + (uri.getQuery() == null ? "" : "/" + uri.getQuery().replaceAll("=", "").replaceAll("&", "/"));
		return new File(filename);
	}

	public BufferedImage get(URI uri) throws IOException {
		File f = getFile(uri);
		if (f.exists()) {
			BufferedImage img = null;

			// A file that fails to decode is deleted and null is returned as a miss. ImageIO.read
			// can also return null without throwing.
			try {
				img = ImageIO.read(f);
			} catch (Exception e) {
				f.delete();
			}

			return img;
		}
		return null;
	}

	/**
	 * Does nothing, because tiles are held on disk rather than in memory.
	 */
	public void needMoreMemory() {

	}

	public void put(URI uri, byte[] data, BufferedImage img) {
		File f = getFile(uri);
		try {
			if (!f.exists()) {
				f.mkdirs();
			}
			// Only img is stored: the raw data bytes are ignored and the image is re-encoded as
			// PNG.
			ImageIO.write(img, "png", f);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
