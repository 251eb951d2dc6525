package org.openstreetmap.josm.tools;

import java.net.URL;

import javax.swing.ImageIcon;

/** Stand-in for JOSM's ImageProvider: loads images/SUBDIR/NAME.png from the class path, null when absent. */
public class ImageProvider {
	public static ImageIcon get(String subdir, String name) {
		URL url = ImageProvider.class.getResource("/images/" + subdir + "/" + name + ".png");
		return url == null ? null : new ImageIcon(url);
	}
}
