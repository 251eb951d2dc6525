/*
 * Holds one device's track data as a first-in, first-out queue of NDData, together with the last
 * item taken, a state code, a date range, search criteria, a color and an image. The queue
 * operations and the state, prev and device id accessors are synchronized on the instance; the
 * other accessors are not.
 */
package ru.raltezo.vms.ui.tracks;

import java.awt.Color;
import java.awt.Image;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.branerix.ws.objects.vms.NDDataSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NDData;

public class OneTrack
{
	List<NDData> list;
	NDData prev;
	long deviceId;
	/**
	 * Starts with device id 0, an empty list and no previous item.
	 */
	public OneTrack() {
		super();
		this.deviceId = 0;
		list = new ArrayList<NDData>();
		prev = null;
	}
	public OneTrack(long deviceId, List<NDData> list, NDData prev) {
		super();
		this.deviceId = deviceId;
		this.list = list;
		this.prev = prev;
	}
	public List<NDData> getList() {
		return list;
	}
	int state = 0;
	private Color color = null;
	Date dateS = null;
	Date dateE = null;
	NDDataSearchCriteria sc;
	public NDDataSearchCriteria getSc() {
		return sc;
	}
	public void setSc(NDDataSearchCriteria sc) {
		this.sc = sc;
	}
	public Date getDateS() {
		return dateS;
	}
	public void setDateS(Date dateS) {
		this.dateS = dateS;
	}
	public Date getDateE() {
		return dateE;
	}
	public void setDateE(Date dateE) {
		this.dateE = dateE;
	}
	public Color getColor() {
		return color;
	}
	public void setColor(Color color) {
		this.color = color;
	}
	public synchronized int getState() 
	{
		return state;
	}
	public synchronized void setState(int state) 
	{
		this.state = state;
	}
	public synchronized NDData getPrev() 
	{
		return prev;
	}
	public synchronized void setPrev(NDData prev) 
	{
		this.prev = prev;
	}
	
	public synchronized NDData popNDData()
	{
		NDData data = null;
		// Takes from the head of the list and returns null when the list is null or empty.
		if ((list!=null)&&(list.size()>0))
		{
			data = list.get(0);
			list.remove(0);
		}
		return data;
	}
	
	public synchronized void pushNDData(NDData data)
	{
		// Appends at the tail, so items are popped in the order they were pushed.
		list.add(list.size(), data);
	}
	
	public synchronized long getDeviceId() {
		return deviceId;
	}
	public synchronized void setDeviceId(long deviceId) {
		this.deviceId = deviceId;
	}
	private Image image;
	public Image getImage() {
		return image;
	}
	public void setImage(Image image) {
		this.image = image;
	}
	
}
