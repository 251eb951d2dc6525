package ru.raltezo.cartography.mapviewer.painter;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import org.jxmapviewer.painter.AbstractPainter;

/**
 * Обьединяющий прорисовщик. Позволяет использовать несколько прорисовщиков для одниой карты
 *
 * @param <T> класс карты
 */
public class MultiPainter<T> extends AbstractPainter<T> {
    /**
     * Прорисовщики
     */
    private List<MapViewPainter<T>> painters = new ArrayList<>();

    /**
     * Метод прорисовки
     *
     * @param g      графика
     * @param map    карта
     * @param width  ширина
     * @param height высота
     */
    @Override
    public void doPaint(Graphics2D g, T map, int width, int height) {
        // Painters run in the order they were added, so a later painter draws over an earlier one;
        // each gets the same Graphics2D, so state it sets (colour, stroke, hints) carries over to
        // the next.
        for (MapViewPainter<T> painter : painters) {
            painter.doPaint(g, map, width, height);
        }
    }

    /**
     * Добавляет прорисователь в список
     *
     * @param painter MapViewPainter
     */
    public void addPainter(MapViewPainter<T> painter) {
        // No check for null or duplicates: a null entry fails at paint time, and a painter added
        // twice draws twice.
        painters.add(painter);
    }
}
