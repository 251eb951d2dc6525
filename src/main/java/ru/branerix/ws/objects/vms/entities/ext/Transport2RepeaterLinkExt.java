/*
 * Extends a transport-to-repeater link with id arrays for transports, groups and links, and with
 * display strings built from the linked transport and repeater.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import ru.branerix.ws.objects.vms.entities.Transport2RepeaterLink;

public class Transport2RepeaterLinkExt extends Transport2RepeaterLink {

	private static final long serialVersionUID = -570624202267018518L;

	public Transport2RepeaterLinkExt() {
		super();
	}
	
	/**
	 * Each array is stored and returned as given, with no copying in either direction.
	 */
	private Long[] idList;
	private Long[] transportIdList;
	private Long[] transportGroupIdList;

	public Long[] getIdList() {
		return idList;
	}

	public void setIdList(Long[] idList) {
		this.idList = idList;
	}

	public String getTransportId(){
		// When a transport is set, both its garage and registration numbers must be non-null,
		// since concat is called on them. Garage 15 and reg "A123" give "15 - A123".
		return (getTransport()!=null?getTransport().getGarageNum().concat(" - ").concat(getTransport().getRegNum()):"");
	}

	public Long[] getTransportIdList() {
		return transportIdList;
	}

	public void setTransportIdList(Long[] transportIdList) {
		this.transportIdList = transportIdList;
	}

	public Long[] getTransportGroupIdList() {
		return transportGroupIdList;
	}

	public void setTransportGroupIdList(Long[] transportGroupIdList) {
		this.transportGroupIdList = transportGroupIdList;
	}
	
	public String getOrganization(){ return (getRepeater()==null?"":getRepeater().getOrganization()); }
	/**
	 * Empty unless the transport, its owner and the owner's name are all present.
	 */
	public String getOwner(){ return (getTransport()!=null && getTransport().getOwner()!=null && getTransport().getOwner().getName()!= null?getTransport().getOwner().getName():""); }
	/**
	 * The " - " is always kept: with no repeater, garage 15 gives "15 - ", and with no transport,
	 * repeater code "R7" gives " - R7".
	 */
	public String getIdentifier(){ return (getTransport()==null?"":getTransport().getGarageNum()).concat(" - ").concat(getRepeater()==null?"":getRepeater().getCode()); }
}
