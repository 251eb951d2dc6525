package ru.raltezo.cartography.mapviewer.painter;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Stroke;

/**
 * Настройки для линии
 */
public class WayViewSettings {
    /**
     * Линия
     */
    private Stroke stroke;
    /**
     * Цвет линии
     */
    private Color colorLine;
    /**
     * Цвет заливки
     */
    private Color colorPixel;
    /**
     * Defaults color
     */
    public static Color defaultColor = Color.RED;
    /**
     * Defaults stroke
     */
    public static Stroke defaultStroke = new BasicStroke(2f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);

    /**
     * Конструкто по умолчанию
     */
    public WayViewSettings() {
        // The static defaults are shared, so changing defaultStroke or defaultColor affects only
        // settings built after that change.
        stroke = defaultStroke;
        colorLine = defaultColor;
        colorPixel = defaultColor;
    }

    /**
     * Конструкто
     *
     * @param stroke линия
     * @param colorLine цвет линии
     * @param colorPixel цвет заливки
     */
    public WayViewSettings(Stroke stroke, Color colorLine, Color colorPixel) {
        // No null check; a null stroke or colour is stored as given and only reaches Graphics2D at
        // paint time.
        this.stroke = stroke;
        this.colorLine = colorLine;
        this.colorPixel = colorPixel;
    }

    /**
     * Возвращает линию
     *
     * @return Stroke
     */
    public Stroke getStroke() {
        return stroke;
    }

    /**
     * Установить линию
     *
     * @param stroke Stroke
     */
    public void setStroke(Stroke stroke) {
        this.stroke = stroke;
    }

    /**
     * Возвращает цвет границы
     *
     * @return Color
     */
    public Color getColorLine() {
        return colorLine;
    }

    /**
     * Установить цвет границы
     *
     * @param colorLine Color
     */
    public void setColorLine(Color colorLine) {
        this.colorLine = colorLine;
    }

    /**
     * Возвращает цвет заливки
     *
     * @return Color
     */
    public Color getColorPixel() {
        return colorPixel;
    }

    /**
     * Устновить цвет заливки
     *
     * @param colorPixel Color
     */
    public void setColorPixel(Color colorPixel) {
        this.colorPixel = colorPixel;
    }
}
