/*
 * Extends the map source entity with two Integer values that start at 0 rather than null.
 */
package ru.branerix.ws.objects.cartography.entities.ext;

import ru.branerix.ws.objects.cartography.entities.MapSource;

public class MapSourceExt extends MapSource {

	private static final long serialVersionUID = -95805514661082549L;
	
	/**
	 * Both start at 0, so the getters return 0 until a setter replaces them.
	 */
	private Integer ourUrl = 0;
	private Integer mustReplaced=0;

	public Integer getOurUrl() {
		return ourUrl;
	}

	public void setOurUrl(Integer ourUrl) {
		this.ourUrl = ourUrl;
	}

	public Integer getMustReplaced() {
		return mustReplaced;
	}

	/**
	 * Accepts null, after which getMustReplaced returns null.
	 */
	public void setMustReplaced(Integer mustReplaced) {
		this.mustReplaced = mustReplaced;
	}
	
	

	
}
