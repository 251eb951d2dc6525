/*
 * Mutable settings bean. Both values stay null until their setters are called, and the size is an
 * Integer, so it too can be null.
 */
package ru.branerix.beanviewer.core.ui;

/**
 * Interface-wide settings applied by the factory: the font face and size of all components.
 */
public class UIMainProperties {
	private String fontName;
	private Integer fontSize;

	public String getFontName() {
		return fontName;
	}

	public void setFontName(String fontName) {
		this.fontName = fontName;
	}

	public Integer getFontSize() {
		return fontSize;
	}

	public void setFontSize(Integer fontSize) {
		this.fontSize = fontSize;
	}
}
