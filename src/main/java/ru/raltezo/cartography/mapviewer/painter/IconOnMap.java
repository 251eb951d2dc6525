package ru.raltezo.cartography.mapviewer.painter;

import java.awt.Image;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

import org.jxmapviewer.viewer.GeoPosition;

/**
 * Значок на карте: картинка (ресурс или файл) в точке
 */
public class IconOnMap {

    private String image;
    private GeoPosition point;
    private Image img;

    public IconOnMap(String image, GeoPosition point) {
        this.image = image;
        this.point = point;
    }

    public String getImage() {
        return image;
    }

    public GeoPosition getPoint() {
        return point;
    }

    /**
     * The picture is read once, from the class path if it is there, else from the file system,
     * and kept; null when it cannot be read.
     */
    public Image getImg() {
        if (img == null) {
            try {
                URL url = getClass().getResource(image);
                img = url != null ? ImageIO.read(url) : ImageIO.read(new File(image));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return img;
    }
}
