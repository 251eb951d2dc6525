/*
 * Handles the OK button of a report edit form. The panel's edits are committed, then three checks
 * run in order: the transport has a contract number, no other active report exists for the
 * transport or the device, and the creator's primary group is not "ReadOnly Access" (this last one
 * asks for confirmation). The checks stop at the first failure, and the report is saved and the
 * form closed only when all three pass. Saving stores the report, then copies the transport's
 * creator onto it and saves again. The proxies are static and shared by all instances.
 */
package ru.raltezo.vms.ui.transport.report;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageCancelButton;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.core.UsersGroupWSProxy;
import ru.branerix.client.soap.proxy.vms.DeviceTestingReportWSProxy;
import ru.branerix.client.soap.proxy.vms.StatusOfTestingProtocolWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.core.UsersGroupSearchCriteria;
import ru.branerix.ws.objects.core.entities.User;
import ru.branerix.ws.objects.core.entities.UsersGroup;
import ru.branerix.ws.objects.vms.DeviceTestingReportSearchCriteria;
import ru.branerix.ws.objects.vms.entities.DeviceTestingReport;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.StatusOfTestingProtocol;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.proxy.UniversalProxy;

public class OkWithSaveWithCreator extends OkWithSave {
	/**
	 * Reset to true at the start of each group check. The dialog's OK leaves it true and Cancel
	 * sets it false. It is read after runMessageEx returns.
	 */
	private boolean resCheckUserGroup = true;
    /**
     * Created once when the class loads. proxy and reportproxy are both obtained for
     * DeviceTestingReport.
     */
    private static UniversalProxy proxy = CurrentProxyFactory.getProxy(DeviceTestingReport.class);
    private static UsersGroupWSProxy userGroupproxy = (UsersGroupWSProxy)CurrentProxyFactory.getProxy(UsersGroup.class);
    private static StatusOfTestingProtocolWSProxy proxyStatus = (StatusOfTestingProtocolWSProxy)CurrentProxyFactory.getProxy(StatusOfTestingProtocol.class);
    private static DeviceTestingReportWSProxy reportproxy = (DeviceTestingReportWSProxy)CurrentProxyFactory.getProxy(DeviceTestingReport.class);
	
    public OkWithSaveWithCreator() {
    }
    
    public void update(Object object) {
        // A null result from the save skips the parent update and the selection.
        object = deviceTestingReportSaveWithCreator(object, getContext().getKeyPage());

        if (object != null) {
            super.update(object);	
            setSelection(object);
        }        
    }
    
    public void actionPerformed(Object arg0) {
        // Cell editing is stopped before updateMainObject, so the checks run on the object after
        // the panel's update.
        getContext().getPanel().stopCellEditor();
        getContext().getPanel().updateMainObject();
        // Each failing check shows its own message, and the checks after it do not run.
        if(checkExistDocForProtocol(getObject()) && checkExistReport(getObject()) && checkUserGroupWithQuery(getObject())){
        	update(getObject());
        	close(); 
        }
    }
    
	/**
	 * Сохраняет протокол и, если у транспортного средства указан автор, проставляет его протоколу и сохраняет повторно.
	 */
	static public Object deviceTestingReportSaveWithCreator(Object object, String curKeyPage){
		// The creator comes from the transport before the first save. The second save starts from
		// the object returned by the first. A null object is returned as is.
		User creator = null;
		if(object != null){
			Transport t = ((DeviceTestingReport)object).getTransport();
			if(t != null) creator = t.getCreatedBy(); 
	        object = ManagerBD.universalSave(proxy, object, curKeyPage);
	        if(creator != null){
	        	((DeviceTestingReport)object).setCreatedBy(creator);
	        	object = ManagerBD.universalSave(proxy, object, curKeyPage);
	        }
		}
		return object;
	}   
    
    protected boolean checkUserGroupWithQuery(Object object) {
    	// Without this reset, a Cancel from an earlier check would carry over.
    	resCheckUserGroup = true;
        if (object != null) {
            Transport t = ((DeviceTestingReport)object).getTransport();
			if(!checkUserGroup(t)){
				MessageOKButton ok = new MessageOKButton(){
					public void actionPerformed(Object object) {
						resCheckUserGroup = true;
					}
				};
				MessageCancelButton cancel = new MessageCancelButton(){
					public void actionPerformed(Object object) {
						resCheckUserGroup = false;
					}
				};
				
				// Shown only when checkUserGroup fails, so an allowed group goes through without a
				// dialog.
				InitializedVariable.factory.runMessageEx( new WarningMessage("Приоритетной группой ТС является ReadOnly Access. Сохранять?")
										, new BeanViewerAction[] { ok,  cancel });
			}
        }
        return resCheckUserGroup;
    }
    
    /**
     * Returns true for a null transport or a transport without a creator. Otherwise it looks up
     * the group with the creator's primary group id and returns false only if that group's name is
     * exactly "ReadOnly Access". An empty result also gives true.
     */
    static public boolean checkUserGroup(Transport t){
    	boolean res = true;
    	User creator = null;
        if (t != null && t.getCreatedBy() != null) {
            creator = t.getCreatedBy();
            UsersGroupSearchCriteria sc = new UsersGroupSearchCriteria();
            sc.setCount(1);
            // A transport without a creator skips the group query and passes.
            sc.setIdList(new Long[]{creator.getPrimaryGroupId()});
            SearchResultList srList = userGroupproxy.getUsersGroupList(InitializedVariable.context, sc);
            if(!srList.isEmpty()){
            	UsersGroup userGroup = (UsersGroup)srList.getObjList()[0];
            	res = !"ReadOnly Access".equals(userGroup.getName());
            }
        }
        return res;
    }
    
    protected boolean checkExistDocForProtocol(Object object){
    	// A null object gives false without a message, which blocks the save.
    	boolean res = false;
    	if (object != null) {
    		Transport t = ((DeviceTestingReport)object).getTransport();
			res = checkExistDocForTransport(t); 
			if(!res) InitializedVariable.factory.runMessageEx( new ErrorMessage("Нет номера договора у транспортного средства!"), new BeanViewerAction[] { new MessageOKButton()});
    	}
    	return res;
    }
    
    /**
     * True only for a non-null transport whose contract number is non-null and non-empty.
     */
    static public boolean checkExistDocForTransport(Transport t){
    	if(t != null && t.getContractNumber() != null && !t.getContractNumber().isEmpty()) return true;
    	else return false;
    }
    
    protected boolean checkExistReport(Object object){
    	// A null object passes.
    	boolean res = true;
    	if (object != null) {
    		DeviceTestingReport dtr = (DeviceTestingReport)object;
			res = checkExistReport(dtr.getTransport(), dtr.getDevice(), dtr.getId());
			if(!res) InitializedVariable.factory.runMessageEx( new ErrorMessage("Для ТС и/или ПН уже есть действующий протокол!"), new BeanViewerAction[] { new MessageOKButton()});
    	}
    	return res;
    }
    
    /**
     * Returns false if another report in one of the two active statuses exists for the transport,
     * or for the device when one is given. Statuses that the directory lookup does not find are
     * left out of the filter. In actionPerformed this runs only after the contract check, which
     * fails for a null transport.
     */
    static public boolean checkExistReport(Transport t, NavigationDevice d, Long idProtocol){
    	boolean res = true;
    	//Сформирован или Выдан
    	List<Long> listStatusId = new ArrayList<Long>();
    	DirectoriesSearchCriteria dsc = new DirectoriesSearchCriteria();
    	dsc.setDescription("Сформирован");
    	SearchResultList srl = proxyStatus.getList(InitializedVariable.context, dsc);
    	if(!srl.isEmpty()){
    		listStatusId.add(((StatusOfTestingProtocol)srl.getObjList()[0]).getId());
    	}
    	
    	dsc.setDescription("Выдан");
    	srl = proxyStatus.getList(InitializedVariable.context, dsc);
    	if(!srl.isEmpty()){
    		listStatusId.add(((StatusOfTestingProtocol)srl.getObjList()[0]).getId());
    	}    	
    	Long[] alistStatusId = listStatusId.toArray(new Long[listStatusId.size()]);
    	DeviceTestingReportSearchCriteria sc = new DeviceTestingReportSearchCriteria();
    	// The same criteria, count included, are reused for the device search below.
    	sc.setCount(1);
    	sc.setStatusIdList(alistStatusId);
    	sc.setTransportIdList(new Long[]{t.getId()});

        SearchResultList srList = reportproxy.getList(InitializedVariable.context, sc);
        if (!srList.isEmpty()) {
			for (Object ooo : srList.getObjList()) {
				DeviceTestingReport ddd = (DeviceTestingReport) ooo;
				// For example, when editing report 5, a match with id 5 is ignored and a match
				// with id 7 fails the check. For a new report idProtocol is null, so any match
				// fails.
				if(!ddd.getId().equals(idProtocol)){ //Если есть другой протокол (!=idProtocol)
					res = false;
					break;
				}
			}        	
        }
    	
	    // The device search runs only if the transport search passed and a device is set. The
	    // transport filter is cleared, so this search matches by device alone with the same
	    // statuses.
	    if(res && d != null){
    	    sc.setTransportIdList(null);
	    	sc.setDeviceIdList(new Long[]{d.getId()});
	
	        srList = reportproxy.getList(InitializedVariable.context, sc);
	        if (!srList.isEmpty()) {
				for (Object ooo : srList.getObjList()) {
					DeviceTestingReport ddd = (DeviceTestingReport) ooo;
					if(!ddd.getId().equals(idProtocol)){ //Если есть другой протокол (!=idProtocol)
						res = false;
						break;
					}
				}        	
	        }
	    }
    	return res;
    }
}
