/*
 * Extends the Driver entity with two child lists, permission-danger records and transport links,
 * that can be edited. Create methods bind a new child to this driver, and remove methods delete a
 * child by id through a web-service proxy from CurrentProxyFactory. It also builds a display
 * identifier. The garage number of the vehicle linked to the driver today is fetched once through
 * the link proxy and then cached in garageNum.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.branerix.client.soap.proxy.vms.PermissionDanger4DriverWSProxy;
import ru.branerix.client.soap.proxy.vms.Transport2DriverLinkWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Transport2DriverLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Driver;
import ru.branerix.ws.objects.vms.entities.PermissionDanger4Driver;
import ru.branerix.ws.objects.vms.entities.Transport2DriverLink;

public class DriverExt extends Driver {
	/**
	 * Separator between tab number and surname in getIdentifierDriver. It is public, static and
	 * mutable, so every instance shares it.
	 */
	public static String devider = "  ";
	private static final long serialVersionUID = -1516030529300926697L;
	
	

	public List<PermissionDanger4Driver> getPermissionDanger() {
		return permissionDanger;
	}

	public void setPermissionDanger(List<PermissionDanger4Driver> permissionDanger) {
		this.permissionDanger = permissionDanger;
	}   	
	/**
	 * The new record only points back to this driver. It is not added to permissionDanger and not
	 * saved.
	 */
	public PermissionDanger4DriverExt createPermissionDanger(){  
		PermissionDanger4DriverExt link=new PermissionDanger4DriverExt();  
		link.setDriver(this);
		return link;        
	} 
	/**
	 * Null means not yet read. readTransGarageNum returns "" rather than null when nothing is
	 * found, so an empty result is cached too and is not queried again.
	 */
	protected String garageNum = null;;
    
	/**
	 * Deletes on the server by id only. The permissionDanger list is left unchanged.
	 */
	public void removePermissionDanger(PermissionDanger4Driver o){ 
		ManagerBD.universalRemove(permissionDanger4DriverWSProxy, o.getId());
	}
	
	List<Transport2DriverLink> links;
	
	List<PermissionDanger4Driver> permissionDanger;
	/**
	 * Both proxies are looked up whenever a DriverExt is constructed.
	 */
	PermissionDanger4DriverWSProxy permissionDanger4DriverWSProxy =
		    (PermissionDanger4DriverWSProxy) CurrentProxyFactory.getProxy(PermissionDanger4Driver.class);
	Transport2DriverLinkWSProxy proxy =
		    (Transport2DriverLinkWSProxy) CurrentProxyFactory.getProxy(Transport2DriverLink.class); 
	public DriverExt() {
		super();
	}
	
	public List<Transport2DriverLink> getLinks() {
		return links;
	}
	
	public void setLinks(List<Transport2DriverLink> links) {
		this.links = links;
	}    
	public Transport2DriverLink createLinks(){  
		Transport2DriverLink link=new Transport2DriverLink();  
		link.setDriver(this);
		return link;        
	}  
	public void removeLinks(Transport2DriverLink o){ 
		ManagerBD.universalRemove(proxy, o.getId());
	}
	
	/**
	 * Example: tab number "17" and surname "S" give "17  S". A null tab number gives just "S", and
	 * both null give "".
	 */
	public String getIdentifierDriver(){
		String sDesc = "";
		if (this.getTabNum()!=null) sDesc = sDesc.concat(this.getTabNum()).concat(devider);
		if (this.getFam()!=null) sDesc = sDesc.concat(this.getFam());
		return (sDesc!=null)?sDesc:"";
	}
	
	public String getTransGarageNum() {
		if(garageNum==null) {
			garageNum = readTransGarageNum();
			}
				
		return garageNum;
	}
	
	/** гаражный номер ТС, привязанного к водителю на текущую дату
	 *  */
	protected String readTransGarageNum() {
		Transport2DriverLinkSearchCriteria sc_link = new Transport2DriverLinkSearchCriteria();
		sc_link.setActiveOnDate(new Date());
		sc_link.setDriverIdList(new Long[]{this.getId()});
		// Criteria limit the search to links of this driver that are active on the current date.
		SearchResultList list=proxy.getList(InitializedVariable.context, sc_link);
		if(!list.isEmpty()){
			// Only the first returned link is used. If several links are active, the proxy's
			// ordering decides which garage number is shown.
			Transport2DriverLink link = (Transport2DriverLink)list.getObjList()[0];
			if(link.getTransport()!=null&&link.getTransport().getGarageNum()!=null)
				return link.getTransport().getGarageNum();
			else return "";		
			}
		else return "";
	}
}
