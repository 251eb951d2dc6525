/*
 * Handles the OK button of a dialog that edits a link between a transport and a navigation device.
 * actionPerformed reads the edited link. Depending on which list opened the dialog, it asks
 * reBandage whether the other side is already linked on the begin date, and stops if the answer is
 * negative. It then merges each date with its time field through calcDateTime and saves the link
 * through the proxy. When tempConn is 1, it also saves a follow-up link that joins the same
 * transport to the device of the first link held by the transport two contexts up. The field rez
 * is shared between reBandage and its dialog buttons.
 */
package ru.raltezo.vms.ui.transport;

import java.util.Calendar;
import java.util.Date;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.common.utils.MessagesUtils;
import ru.raltezo.vms.ui.navigationdevice.NavigationDeviceList;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageCancelButton;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.SOAPException;
import ru.branerix.client.soap.proxy.vms.Transport2DeviceLinkWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.Transport2DeviceLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.Transport2DeviceLink;
import ru.branerix.ws.objects.vms.entities.ext.Transport2DeviceLinkExt;
import ru.branerix.ws.objects.vms.entities.ext.TransportExt;

/**
 * Кнопка "ОК" сохранения связи ТС-Устройство
 */
public class OkSaveTransport2DeviceLink extends OkWithSave {

    /**
     * Proxy looked up once per button by the link entity class; both the saves in actionPerformed
     * and the searches in reBandage go through it.
     */
    Transport2DeviceLinkWSProxy proxy = (Transport2DeviceLinkWSProxy)CurrentProxyFactory.getProxy(Transport2DeviceLink.class);
	
    /**
     * Answer of the re-link dialog: reBandage resets it to true, and only the action of the cancel
     * ("Нет") button sets it to false.
     */
    boolean rez = true;
    
    /**
     * Labels picked by the reBandage mode i: mess[i-1] names the selected side and mess[2-i] the
     * side it is already linked with, so i=1 gives mess[0] then mess[1], and i=2 gives the
     * reverse.
     */
    String[] mess = {"БО", "ТС" };
    
    @Override
    public void actionPerformed(Object message) {
    	// Pending edits are committed to the main object before getObject reads it, so the cast
    	// link holds the values typed so far.
    	getContext().getPanel().stopCellEditor();
        getContext().getPanel().updateMainObject();
        Transport2DeviceLinkExt t2dLink = (Transport2DeviceLinkExt)getObject();
        //Проверка на повторную привязку БО и ТС
        
        Object obj = getContext().getParentContext().getParentContext().getParentContext().getParentContext().getObject();
        // The object four contexts up tells which list opened the dialog. From a TransportList the
        // device's links are checked (mode 1, compared by reg number); from a NavigationDeviceList
        // the transport's links are checked (mode 2, compared by code and type description). A
        // false answer returns without saving or closing.
        if ( obj instanceof TransportList && !reBandage(t2dLink, 1, t2dLink.getTransport().getRegNum()))
        	return;

        if ( obj instanceof NavigationDeviceList && !reBandage(t2dLink, 2, t2dLink.getDevice().getCode()+" - "+t2dLink.getDevice().getDeviceType().getDescription()))
        	return;
        
        NavigationDevice nd = null;
        // tempConn 1 marks re-linking: the transport's current device is kept in nd so it can be
        // linked again after this link is saved; any other value, null included, skips this.
        Integer templateConn = t2dLink.getTempConn();
        if ( Integer.valueOf(1).equals(templateConn) ){
        	//Перепнадываем старый БО с новым ТС
        	TransportExt trExt = (TransportExt)getContext().getParentContext().getParentContext().getObject();
        	// Only the first entry of the transport's device links is used.
        	nd = trExt.getDeviceLinks().get(0).getDevice();
            //Расчет периода связи
            if ( t2dLink.getEndDate() == null ) {
	            // A link without an end is closed on its begin day: the end date is set to the
	            // begin date and the end time to the end of that day, so the follow-up link has an
	            // end to start from.
	            t2dLink.setEndDate(t2dLink.getBeginDate());
	            t2dLink.setEndDateTime(CommonSearchCriteria.endOfDay(t2dLink.getBeginDate()));
            }
        }
        
        // Either save may throw SOAPException; the error is shown and the method returns before
        // close, so the dialog stays open. If the first save succeeded and the second failed, the
        // first stays saved.
        try{
            //Расчет периода связи
        	t2dLink.setBeginDate(calcDateTime(t2dLink.getBeginDate(), t2dLink.getBeginDateTime()));	
        	t2dLink.setEndDate(calcDateTime(t2dLink.getEndDate(), t2dLink.getEndDateTime()));
            //Сохраняем объект
            t2dLink = (Transport2DeviceLinkExt) proxy._universalSave(InitializedVariable.context, t2dLink);
            
    		//Сохраняем новый бортовой
    		if ( Integer.valueOf(1).equals(templateConn) && nd != null){
    			// The follow-up link takes the saved transport and nd and begins 1 ms after the
    			// saved end, e.g. an end of 18:00:00.000 gives 18:00:00.001, so the two periods do
    			// not overlap.
    			Transport2DeviceLinkExt t2dLink_new = new Transport2DeviceLinkExt();
    			t2dLink_new.setTransport(t2dLink.getTransport());
    			//прибиваем новый БО со старым Тс
    			t2dLink_new.setDevice(nd);
    			t2dLink_new.setBeginDate( new Date(t2dLink.getEndDate().getTime() + 1L ));
    			t2dLink_new.setBeginDateTime( new Date( t2dLink.getEndDate().getTime() + 1L ));
    			t2dLink_new = (Transport2DeviceLinkExt) proxy._universalSave(InitializedVariable.context, t2dLink_new);	
    		}
            
    		// The parent viewer is refreshed with the object returned by the server, and that
    		// object is then selected.
    		getContext().getParentContext().getPresentator().getViewer().update(t2dLink, getContext().getParentContext().getAction());
            setSelection(t2dLink);
    		getContext().getPanel().updateUI();
        }
        catch (SOAPException se){
        	getContext().getParentContext().getPresentator().getViewer().getFactory().runMessageEx(
        		 new ErrorMessage("Ошибка при сохранении", new String[]{MessagesUtils.formatMessage(se.getDetailMessage())}), new BeanViewerAction[]{ new MessageOKButton() }
            );
        	getContext().getPanel().updateUI();
            return;
        }
        close();
    }

    /**
     * Searches links active on the begin date for the other side of t2dLink. Mode 1 searches by
     * device id and yields the first hit's reg number; mode 2 searches by transport id and yields
     * code plus type description. Only the first hit is read. A code equal to curCode is ignored;
     * any other non-blank code raises a Да/Нет warning. Returns rez.
     */
    private boolean reBandage(Transport2DeviceLinkExt t2dLink, int i, String curCode){
        MessageCancelButton cancel = new MessageCancelButton(){				
        	public void actionPerformed(Object message)  {
            	rez = false;
            }
            
        	public String getName() {
           		return "Нет";
            }
        };
        
        MessageOKButton ok = new MessageOKButton(){				
        	public void actionPerformed(Object message)  {}
            
        	public String getName() {
           		return "Да";
            }
        };
		
		// Reset so that an earlier "Нет" answer does not carry over to this check.
		rez = true;
		String code ="";
		if ( i == 1){
			Transport2DeviceLinkSearchCriteria scBO = new Transport2DeviceLinkSearchCriteria();
			scBO.setActiveOnDate(t2dLink.getBeginDate());
			scBO.setDeviceIdList(new Long[]{t2dLink.getDevice().getId()});
			SearchResultList srBO = proxy.getList(InitializedVariable.context, scBO);
			if ( !srBO.isEmpty() )
				code = ((Transport2DeviceLink)srBO.getObjList()[0]).getTransport().getRegNum();	
		}
		if ( i == 2){
			Transport2DeviceLinkSearchCriteria scBO = new Transport2DeviceLinkSearchCriteria();
			scBO.setActiveOnDate(t2dLink.getBeginDate());
			scBO.setTransportIdList(new Long[]{t2dLink.getTransport().getId()});
			SearchResultList srBO = proxy.getList(InitializedVariable.context, scBO);					
			if ( !srBO.isEmpty() )
				code = ((Transport2DeviceLink)srBO.getObjList()[0]).getDevice().getCode()+" - "+((Transport2DeviceLink)srBO.getObjList()[0]).getDevice().getDeviceType().getDescription();
		}
		// Example: in mode 1, if the device is already linked to the same reg number as t2dLink,
		// code is cleared, no warning is shown and true is returned.
		if ( code.equals(curCode))
			code = "";
		if ( !code.trim().equals("") ) {
		    InitializedVariable.factory.runMessageEx( 
		    		 new WarningMessage( "Выбранное "+mess[i-1]+
		    				             " уже имеет связь\n с "+mess[2-i]+":    "+code+" \n Осуществить перепривязку?"), 
		    		 new BeanViewerAction[]{ok, cancel}
		    );
		}
		return rez;
    }
    
    
  /**
   * Returns the calendar day of beginDate with the hour, minute, second and millisecond of
   * beginDateTime, in the default time zone. For example, a date at midnight and a time of
   * 14:30:15.250 give that day at 14:30:15.250. A null beginDate returns null.
   */
  private Date calcDateTime(Date beginDate, Date beginDateTime){
    	
    	if ( beginDate == null )
    		return null;
    	
    	Calendar c2 = Calendar.getInstance();
    	c2.setTime(beginDateTime);
    	
    	Calendar c1 = Calendar.getInstance();
    	c1.setTime(beginDate);
    			
    	c1.set(Calendar.HOUR_OF_DAY, c2.get(Calendar.HOUR_OF_DAY));
    	c1.set(Calendar.MINUTE, c2.get(Calendar.MINUTE));
    	c1.set(Calendar.SECOND, c2.get(Calendar.SECOND));
    	c1.set(Calendar.MILLISECOND, c2.get(Calendar.MILLISECOND));
    	
    	return c1.getTime();
	} 

}
