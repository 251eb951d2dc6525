/*
 * Returns the map start point as latitude, longitude and zoom, replacing fixed defaults with
 * workplace parameters where they are present.
 */
package ru.raltezo.common.utils;

import java.util.HashMap;

import ru.raltezo.common.core.InitializedVariable;

/**
 * Центр карты рабочего места {широта, долгота, масштаб}: параметры рабочего места LatDownTown,
 * LonDownTown, ZoomDownTown; без них (или без рабочего места) - положение карты по умолчанию.
 */
public class CoordinatesDownTown {

	public static Double[] getCoordinatesDownTown(Long workplaceId) {
		// A null workplace id skips the parameter lookup and gives the defaults.
		return getCoordinatesDownTown(workplaceId == null ? null : InitializedVariable.runtimeParameters(workplaceId));
	}

	public static Double[] getCoordinatesDownTown(HashMap<String, String> sp) {
		Double[] coord = { 58.0508, 38.8255, 5d };
		String[] names = { "LatDownTown", "LonDownTown", "ZoomDownTown" };
		for (int i = 0; sp != null && i < names.length; i++)
			if (sp.get(names[i]) != null && !sp.get(names[i]).trim().isEmpty())
				coord[i] = Double.valueOf(sp.get(names[i]).trim().replace(',', '.'));
		return coord;
	}
}
