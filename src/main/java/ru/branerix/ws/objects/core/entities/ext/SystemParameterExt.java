/*
 * Extends a system parameter with the subsystems it is linked to, fetched through a web-service
 * proxy. The static lookup puts one parameter id into a shared search criteria object and maps
 * each returned link record to its subsystem; the instance method caches that list and joins the
 * subsystem codes.
 */
package ru.branerix.ws.objects.core.entities.ext;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.client.soap.proxy.vms.SystemParameter4SubsystemsWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.entities.SystemParameter;
import ru.branerix.ws.objects.vms.SystemParameter4SubsystemsSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Subsystem;
import ru.branerix.ws.objects.vms.entities.SystemParameter4Subsystems;

public class SystemParameterExt extends SystemParameter {
	
	private static final long serialVersionUID = 5271127543029325114L;

	private static SystemParameter4SubsystemsWSProxy proxyLink = (SystemParameter4SubsystemsWSProxy) CurrentProxyFactory.getProxy(SystemParameter4Subsystems.class);
	private static SystemParameter4SubsystemsSearchCriteria scLink = new SystemParameter4SubsystemsSearchCriteria();
	
	private List<Subsystem> systems=null;
	
	/**
	 * Returns null until getSubsystemsInfo has loaded the list.
	 */
	public List<Subsystem> getSubystems(){
		return systems;
	}
	
	public static List<Subsystem> getSubsystems4Param(Long id){
		List<Subsystem> rez = new ArrayList<Subsystem>();
		if (id==null) return rez;
		
		scLink.setParameterIdList(new Long[] {id});
		SearchResultList srList = proxyLink.getList(InitializedVariable.context,scLink);
		if ((srList.getObjList()!=null) && (srList.getObjList().length>0)){
			for (Object obj : srList.getObjList()){
				rez.add(((SystemParameter4Subsystems)obj).getSubsystem());
			}
			return rez;
		}else{
			return rez;
		}
	}
	
	public String getSubsystemsInfo(){
		String rez = null;
		// The list is fetched only on the first call and reused after that; for example, codes A
		// and B give "A,B", and an empty list leaves the result null.
		if (systems==null) systems = getSubsystems4Param(this.getId());
		for (Subsystem ss : systems){
			if (rez == null) rez = ss.getCode();
			else rez += ","+ss.getCode();
		}
		return rez;
	}

}
