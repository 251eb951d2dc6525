/*
 * Wraps a color viewer so the bound property holds text instead of a Color: "$" plus the uppercase
 * ARGB hex. A null color becomes null, and a null or blank string clears the color.
 */
package ru.raltezo.vms.ui.tracks;

import java.awt.Color;

import ru.branerix.beanviewer.core.UIFactory;
import ru.branerix.beanviewer.viewer.simple.ColorViewer;

public class ColorToStringViewer<T> extends ColorViewer<T> {

    public ColorToStringViewer(UIFactory<T> factory) {
        super(factory);
    }

    @Override
    public Object getValue(){
        return getHexNameOfColor((Color)super.getValue());
    }

    @Override
    public void setValue(Object o){
        super.setValue(getColorOfHexName((String) o));
    }

    private static String getHexNameOfColor(Color color){
        if (color == null){
            return null;
        }
        return "$"+Integer.toHexString(color.getRGB()).toUpperCase();
    }
    private Color getColorOfHexName(String hexName){
        if (hexName == null || hexName.trim().equals("")){
            return null;
        }
        // Characters 3 to 8 skip the "$" and the two alpha digits, so "$FFFF0000" yields FF0000,
        // which is opaque red.
        Color color = new Color(
                Integer.parseInt(hexName.substring(3,9), 16));
        return color;
    }
}
