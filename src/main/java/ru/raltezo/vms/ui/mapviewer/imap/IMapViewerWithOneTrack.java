/*
 * Extends the track map viewer with settings for a single track: parking periods, nearby-address
 * parameters, device ids, a flag position with its date, sound items, and visibility switches for
 * parking, check points and restrictions.
 */
package ru.raltezo.vms.ui.mapviewer.imap;

import java.util.Date;
import java.util.List;

import ru.raltezo.vms.calltransport.ui.SoundItem;
import ru.raltezo.vms.ui.tracks.TrackAllWithPeriods;
import ru.branerix.ws.objects.cartography.AdressNearPointParam;

public interface IMapViewerWithOneTrack extends IMapViewerWithTrack {
	
   public List<TrackAllWithPeriods.Period> getParkingPoints();
	public void setParkingPoints(List<TrackAllWithPeriods.Period> parkingPoints);
	public AdressNearPointParam getParam();
	public void setParam(AdressNearPointParam param);
	public Long[] getListDeviceID();
	public void setListDeviceID(Long[] listDeviceID);
	
	public int getViewRestrictions();
	
	public void clearMisc();
	public void setViewParking(int vis);
	public void setViewCheckPoints(int vis);
	public void setViewRestrictions(int vis);
	public void setSoundItems(List<SoundItem> soundsItems);
	public void setViewWindowNearAdress();
	public Date getDateFlag();
	public void setDateFlag(Date dateFlag);	
	public void setFlag(Double[] pos);
	public Double[] getFlag();
	
	String[] getInfo(Double[] pos);
}
