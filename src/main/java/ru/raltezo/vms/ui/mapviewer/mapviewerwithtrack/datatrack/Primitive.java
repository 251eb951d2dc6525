/*
 * Base for track data: a string-keyed parameter map, plus strokes and colours that every subclass
 * shares as defaults.
 */
package ru.raltezo.vms.ui.mapviewer.mapviewerwithtrack.datatrack;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Stroke;
import java.util.HashMap;
import java.util.Set;

public abstract class Primitive {
	
	/**
	 * Free-form per-object values such as "Color", "hint" or "name", filled by setId and the
	 * tuning methods.
	 */
	private HashMap<String, Object> map=new HashMap<String, Object>();
	
	public static Color defaultColor=Color.RED;
	public static Color defaultColorSelected=Color.BLUE;
	/**
	 * Public, static and mutable, so a change here affects every primitive styled afterwards.
	 */
	public static Stroke defaultStroke=new BasicStroke(2, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
	/**
	 * Same width and caps as defaultStroke but dashed, five units on and five off.
	 */
	public static Stroke defaultStrokeP=new BasicStroke(2, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND, 15, new float[]{5}, 0);
	public static Stroke defaultStrokeSelected=new BasicStroke(7, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
	public static Stroke defaultStrokeSelected2=new BasicStroke(4, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
	

	public Object getParameter(String name) {
		return map.get(name);
	}

	public void setParameter(String name, Object value) {
		map.put(name, value);
	}

	public void removeParameter(String name) {
		map.remove(name);
	}
	
	public void clear() {
		map.clear();
	}
	
	public boolean containsParameter(String name) {
		return map.containsKey(name);
	}

	/**
	 * Returns the map's live key view, so later puts and removes show through it.
	 */
	public Set<String> parametersName() {
		return map.keySet();
	}



}
