/*
 * Extends the geoarea-to-rights-owner link entity with a GeoZone object, kept in a private field
 * with a plain getter and setter.
 */
package ru.branerix.ws.objects.cartography.entities.ext;

import ru.branerix.ws.objects.cartography.entities.Geoarea2RightsOwnerLink;
import ru.branerix.ws.objects.cartography.ext.GeoZone;

public class Geoarea2RightsOwnerLinkExt extends Geoarea2RightsOwnerLink {

	private static final long serialVersionUID = -7493283627427197821L;
	
   /**
    * Null until setZone is called.
    */
   private GeoZone zone;
         
         public GeoZone getZone() {
                   return zone;
         }
         
         public void setZone(GeoZone zone) {
                   this.zone = zone;
         }
}
