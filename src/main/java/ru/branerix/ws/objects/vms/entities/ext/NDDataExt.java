/*
 * Adds a settable dist value. It also adds a select property whose getter always returns 0 and
 * whose setter discards its argument.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import ru.branerix.ws.objects.vms.entities.NDData;

public class NDDataExt extends NDData {

	private static final long serialVersionUID = 5790032965040738970L;
	double dist;
	public Integer isSelect(){return 0;}
	public void setSelect(Integer select){}
	public double getDist() {
		return dist;
	}
	public void setDist(double dist) {
		this.dist = dist;
	}
	
	
	

}
