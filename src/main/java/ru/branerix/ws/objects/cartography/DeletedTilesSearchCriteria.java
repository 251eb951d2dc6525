/*
 * Search criteria extending CommonSearchCriteria with a deletion date range, a map identifier and
 * a tile count held as a String.
 */
package ru.branerix.ws.objects.cartography;

import java.util.Date;

import ru.branerix.ws.objects.CommonSearchCriteria;

public class DeletedTilesSearchCriteria extends CommonSearchCriteria
{
    /**
     * The from and till bounds are independent; nothing here checks that either is set or that the
     * from date precedes the till date.
     */
    private Date deletedDateFrom;
    private Date deletedDateTill;
    private String mapIdent;
    /**
     * Kept as text rather than a number, so no parsing or range check happens here.
     */
    private String numTiles;
    
    public Date getDeletedDateFrom () {
        return deletedDateFrom;
    }

    
    public void setDeletedDateFrom ( Date deletedDateFrom ) {
        this.deletedDateFrom = deletedDateFrom;
    }

    
    public Date getDeletedDateTill () {
        return deletedDateTill;
    }

    
    public void setDeletedDateTill ( Date deletedDateTill ) {
        this.deletedDateTill = deletedDateTill;
    }

    
    public String getMapIdent () {
        return mapIdent;
    }

    
    public void setMapIdent ( String mapIdent ) {
        this.mapIdent = mapIdent;
    }

	public String getNumTiles() {
		return numTiles;
	}

	public void setNumTiles(String numTiles) {
		this.numTiles = numTiles;
	}

    
}
