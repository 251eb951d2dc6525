package ru.raltezo.cartography.mapviewer.painter;

import java.awt.Graphics2D;

import org.jxmapviewer.painter.AbstractPainter;

import ru.raltezo.cartography.mapviewer.MapValue;

/**
 * Абстрактный класс прорисовщика карты для mapviewer
 *
 * @param <T> класс карты
 */
public abstract class MapViewPainter<T> extends AbstractPainter<T> {
    /**
     * Рисует нечто на карте
     *
     * @param g      графика
     * @param map    карта
     * @param width  ширина
     * @param height высота
     */
    public abstract void doPaint(Graphics2D g, T map, int width, int height);

    /**
     * Передает карте отображаемые данные
     *
     * @param mapValueWithTrack MapValueWithTrack
     */
    public abstract void setValue(MapValue mapValueWithTrack);
}
