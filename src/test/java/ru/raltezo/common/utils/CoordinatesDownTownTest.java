package ru.raltezo.common.utils;

import static org.junit.Assert.assertArrayEquals;

import java.util.HashMap;

import org.junit.Test;

/**
 * The map centre of a work place comes from its parameters; missing ones keep the default.
 */
public class CoordinatesDownTownTest {

	@Test
	public void parametersOfTheWorkPlaceReplaceTheDefaultCentre() {
		HashMap<String, String> sp = new HashMap<String, String>();
		// A decimal comma and surrounding spaces are both accepted: "57,6261" reads as 57.6261 and
		// " 39.8845 " as 39.8845. The third value, 5, comes from neither parameter.
		sp.put("LatDownTown", "57,6261");
		sp.put("LonDownTown", " 39.8845 ");
		assertArrayEquals(new Double[] { 57.6261, 39.8845, 5d }, CoordinatesDownTown.getCoordinatesDownTown(sp));
		assertArrayEquals(new Double[] { 58.0508, 38.8255, 5d }, CoordinatesDownTown.getCoordinatesDownTown((Long) null));
	}
}
