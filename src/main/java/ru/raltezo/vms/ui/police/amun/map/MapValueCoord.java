/*
 * Map value whose coordinates are read live from an AmunGraphics object, not fixed at
 * construction; change() asks the viewer that MapViewer.setValue assigned to repaint.
 */
package ru.raltezo.vms.ui.police.amun.map;

import ru.raltezo.vms.ui.mapviewer.MapValue;
import ru.raltezo.vms.ui.mapviewer.imap.IMapValue;
import ru.raltezo.vms.ui.police.amun.AmunGraphics;

public class MapValueCoord extends MapValue implements IMapValue {

	MapViewer mapViewer;
	
	AmunGraphics graphics;
	
	public MapValueCoord(AmunGraphics graphics, int zoom) {
		super(graphics.getLat(), graphics.getLon(), zoom);
		
		this.graphics = graphics;
	}

	@Override
	public double getLat() {
		return graphics.getLat();
	}

	@Override
	public double getLon() {
		return graphics.getLon();
	}

	public void change() {
		mapViewer.repaint();
	}
	
}
