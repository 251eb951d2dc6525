package ru.branerix.beanviewer;

import java.awt.Window;

/**
 * Абстрактный декоратор, позволяющий оформлять окна beanViewer.
 */
public abstract class FrameDecorator {

	/**
	 * Single process-wide decorator; setting a new one replaces the old, and null turns decoration
	 * off.
	 */
	private static FrameDecorator fd;

	/**
	 * Установка декоратора.
	 * 
	 * @param decorator декоратор
	 */
	public static void setDecorator(FrameDecorator decorator) {
		fd = decorator;
	}

	/**
	 * Оформление окна установленным декоратором, если он задан.
	 * 
	 * @param window окно
	 */
	public static void decore(Window window) {
		if (fd != null) {
			fd.decoreWindow(window);
		}
	}

	/**
	 * Called only through decore, and only when a decorator has been set.
	 */
	public abstract void decoreWindow(Window window);

}
