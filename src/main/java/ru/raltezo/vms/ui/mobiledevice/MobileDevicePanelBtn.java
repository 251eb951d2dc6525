/*
 * Toolbar bean whose annotated getters the bean viewer shows as fields in the manager panel, with
 * the order values setting their sequence. The dates and the dependent flag feed the
 * MobileDeviceStatusList found three context levels above each button, and btRefresh copies
 * changed dates into it and reloads it. btSetStatus and btSendMessage act on the rows selected in
 * the list viewer two levels up: one calls the transport service per device, the other saves one
 * DeviceMessages record per device. Each button first calls updateMainObject so that fields typed
 * in the toolbar reach this bean before they are read.
 */
package ru.raltezo.vms.ui.mobiledevice;

import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.raltezo.common.ui.BooleanFRCViewer;
import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.branerix.beanviewer.annotation.Check;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.simple.date.DateWithoutButton;
import ru.branerix.client.soap.proxy.vms.DeviceMessagesWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.vms.entities.DeviceMessages;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.TransportStatus;
import ru.branerix.ws.objects.vms.ext.MobileDeviceWithTS;

/**
 * Toolbar for MobileDeviceStatusList: date range, dependent flag, transport status change and
 * message sending.
 */
@ListView(views = @View(title="", layoutKeys = "tabSplitPercentLayoutManager"))
public class MobileDevicePanelBtn {

    
    //***************************************************************************
    // поля для формирования списка MobileDeviceStatusList
    // при нажатии BtRefresh
    //****************************************************************************
   
    Date dateFrom;
    Date dateTill;
    /**
     * Null until assigned; getListID hands out this same array rather than a copy.
     */
    Long[] listID = null;
    
    
    /**
     * Stored as Integer for BooleanFRCViewer, 0 for false and 1 for true.
     */
    Integer dependentEL = 1; // 0 - false 1 - true
   
    
    //******************************************
    // поля для смены статуса ТС и передачи сообщений DeviceMessages
    //******************************************
    TransportStatus transportStatus;
    /**
     * Text typed for btSendMessage; reset to an empty string after a send.
     */
    String message;
    
    
    /**
     * The dd.MM.yyyy format hides the time, but btRefresh compares whole Date values with equals,
     * so a differing time part on the same day still counts as a change.
     */
    @ListField(fields = { @Field(title = "", order = 10, showInManagerPanel = true, viewer=DateWithoutButton.class, propertiesUI="format=dd.MM.yyyy")})
    public Date getDateFrom ()
    {
        return dateFrom;
    }
    public void setDateFrom (Date dateFrom)
    {
        this.dateFrom = dateFrom;
    }
    
    @ListField(fields = { @Field(title = "", order = 30, showInManagerPanel = true, viewer=DateWithoutButton.class, propertiesUI="format=dd.MM.yyyy")})
    public Date getDateTill ()
    {
        return dateTill;
    }
    public void setDateTill (Date dateTill)
    {
        this.dateTill = dateTill;
    }
    /**
     * Returns the field itself, so a caller changing the array changes this bean's state.
     */
    public Long[] getListID ()
    {
        return listID;
    }
    
    
    
    /**
     * Always returns the same btRefresh instance, so the button keeps one action object for the
     * life of the toolbar.
     */
    @ListField(fields = { @Field(title = "", showInManagerPanel = true, order = 60
            , viewer = ActionButton.class)})
    public BeanViewerAction<ViewerContext> getBtRefresh() {
        return btRefresh;
    }

    
    
    BeanViewerAction<ViewerContext> btRefresh = new BeanViewerAction<ViewerContext>() {

        @Override
        public void actionPerformed(Object arg0) {
            // Three context levels up sits the MobileDeviceStatusList shown by this toolbar.
            MobileDeviceStatusList sdl = (MobileDeviceStatusList)getContext()
                    .getParentContext().getParentContext().getParentContext().getObject();
            // Pushes the edited date fields into this bean; without it getDateFrom and getDateTill
            // would return the values from before the edit.
            getContext().getParentContext().getPanel().updateMainObject();
            boolean update = false;
            
            // Dates in sdl and the toolbar's own dates may both be null;
            // a null on one side only counts as a change.
            if (sdl.getDateFrom() == null ? getDateFrom() != null : !sdl.getDateFrom().equals(getDateFrom()))
            {
                update = true;
                // Example: sdl from-date null and toolbar from-date 1 March gives a change, so sdl
                // takes 1 March; both null gives none.
                sdl.setDateFrom(getDateFrom());
            }
            if (sdl.getDateTill() == null ? getDateTill() != null : !sdl.getDateTill().equals(getDateTill()))
            {
                update = true;
                sdl.setDateTill(getDateTill());
            }
            
            
            if (update == true)
            {
                // The list reloads only when a date changed, so pressing refresh with the same
                // range does nothing.
                sdl.init();
                // The outer panel is redrawn only after init, so it shows the reloaded list.
                getContext().getParentContext().getParentContext().getParentContext().getPanel().updateUI();
            }
            // Printed to standard output on every press, including presses that change nothing.
            System.out.println("end of btRefresh");
        }
        
        public String getIcon() {
            return ResourceStrings.btFilterApply;
        }
    };  
   

    // фильтр по зависимым сообщениям
   @ListField(fields = { @Field(title = " зависимые сообщения ", showInManagerPanel = true, order = 70
           , propertiesUI="hint=зависимые сообщения"
           , viewer = BooleanFRCViewer.class
           , changeAction = ChangeDependentML.class) })
   public Integer getDependentEL()
   {
      // The default 1 means that, when ChangeDependentML runs on a change, the selected devices
      // become the initiators.
      return dependentEL;
   }
   
   public void setDependentEL( Integer dependentEL)
   {
      this.dependentEL = dependentEL;
   }

   
//*******************************************************************************************************************   
// смена статуса у транспортных средств связанных с выделенными мобильными устройствами
//*******************************************************************************************************************   
  
    @ListField(fields = { @Field(title = " ", showInManagerPanel = true, content=TransportStatus.class, order = 80, viewer = FRCBaseDirectoryViewer.class) })
    public TransportStatus getTransportStatus() {
        return transportStatus;
    }

    public void setTransportStatus(TransportStatus transportStatus) {
        this.transportStatus = transportStatus;
    }
    
    
    /**
     * The check names the same service method that btSetStatus calls for each selected device.
     */
    @ListField(fields = { @Field(title = "", showInManagerPanel = true, order = 90
        , viewer = ActionButton.class
        , checks={@Check(checkId="TransportWS:updateTransportStatusByCode")})})
    public BeanViewerAction<ViewerContext> getBtSetStatus() {
        return btSetStatus;
    }
    
    BeanViewerAction<ViewerContext> btSetStatus = new BeanViewerAction<ViewerContext>() {

        @Override
        public void actionPerformed(Object arg0) {
            MobileDeviceStatusList sdl = (MobileDeviceStatusList)getContext()
                    .getParentContext().getParentContext().getParentContext().getObject();
            // Must run before getTransportStatus so the status just picked in the directory viewer
            // is the one applied.
            getContext().getParentContext().getPanel().updateMainObject();
             
            // Selected rows come from the list viewer two levels up and are cast to
            // MobileDeviceWithTS.
            List<?> list = getContext()
                    .getParentContext().getParentContext().getPresentator().getSelectedItems();
            
            // A null selection returns at once; an empty list skips the loop but still sets the
            // status on sdl and redraws the panel.
            if (list == null) return;
            
            boolean update = false;
            
            // The service is called for the selected devices whenever a status is chosen,
            // even if it is the same as the last one applied.
            if (getTransportStatus() != null)
            {
                update = true;
                // sdl only records the status here; the change to each transport is made by the
                // service calls below.
                sdl.setTransportStatus(getTransportStatus());
                MobileDeviceWithTS md;
                // The proxy is looked up on each click, from the factory keyed by Transport.class.
                TransportWSProxy proxy = (TransportWSProxy)CurrentProxyFactory.getProxy(Transport.class);
                for (int i = 0; i < list.size(); i++) {
                    // Each selected row must be a MobileDeviceWithTS, or the cast throws and the
                    // devices after it are not updated.
                    md = (MobileDeviceWithTS)list.get(i);
                    // The selected status is non-null here.
                    proxy.updateTransportStatusByCode(InitializedVariable.context, md.getCodeMD(), getTransportStatus().getId());    
                }
            }
            
            
            if (update == true)
            {
                // Redraws the outer panel once after all service calls, not after each device.
                getContext().getParentContext().getParentContext().getParentContext().getPanel().updateUI();
            }
           
        }
        
        public String getIcon() {
            return ResourceStrings.btArrowRight ;
        }
        
        public String getHint() {
            return "Сменить статус у ТС";
        }
    };  
    
   
    //*******************************************************************************************************
    // передача сообщений к мобильным устройствам  
    //*******************************************************************************************************
    
    @ListField(fields = { @Field(title = " Сообщение ", showInManagerPanel = true, order = 100
        ) })
        public String getMessage() {
            return message;
        }
    
        public void setMessage(String message) {
            this.message = message;
        }
    
    
    /**
     * The check names DeviceMessagesWS:save, the service used by _universalSave below.
     */
    @ListField(fields = { @Field(title = "", showInManagerPanel = true, order = 110
        , viewer = ActionButton.class
        , checks={@Check(checkId="DeviceMessagesWS:save")})})
        public BeanViewerAction<ViewerContext> getBtSendMessage() {
            return btSendMessage;
        }
        
        /**
         * Sends the typed text to every selected device by saving a DeviceMessages record for
         * each; nothing is sent for a null selection or a blank message.
         */
        BeanViewerAction<ViewerContext> btSendMessage = new BeanViewerAction<ViewerContext>() {

            @Override
            public void actionPerformed(Object arg0) {
                getContext().getParentContext().getPanel().updateMainObject();
                List<?> list = getContext()
                        .getParentContext().getParentContext().getPresentator().getSelectedItems();
                
                // No selection or a blank message makes the send a no-op.
                if (list == null) return;
                
                boolean update = false;
                // trim makes a message of only spaces count as blank, so "   " sends nothing and
                // the typed text stays.
                if (getMessage() == null || getMessage().trim().equals("")) return;
                
                DeviceMessagesWSProxy proxy = (DeviceMessagesWSProxy)CurrentProxyFactory.getProxy(DeviceMessages.class);
                DeviceMessages dm;
                for (int i = 0; i < list.size(); i++) {
                    
                    // A new DeviceMessages is built for each device, so every save creates its own
                    // record instead of reusing the last saved one.
                    dm = new DeviceMessages();
                    // The device is taken from the row's getMd, so each row must be a
                    // MobileDeviceWithTS.
                    dm.setDevice(((MobileDeviceWithTS)list.get(i)).getMd());
                    // Direction code 1 is set on each outgoing message.
                    dm.setInout(1);
                    dm.setMessage(getMessage());
                    
                    // One DeviceMessages record is saved per selected device.
                    dm = (DeviceMessages)proxy._universalSave(InitializedVariable.context, dm);   
                }
                // The text is cleared after sending so the same message is not sent again by a
                // second click.
                setMessage("");
                update = true;
                                
                // update is always true at this point, so the panel is redrawn after every send
                // that got past the checks.
                if (update == true)
                {
                    getContext().getParentContext().getParentContext().getParentContext().getPanel().updateUI();
                }
               
            }
            
            public String getIcon() {
                // The icon comes from the vms core ResourceStrings, not from the common
                // ResourceStrings imported above.
                return ru.raltezo.vms.core.ResourceStrings.btChangeGo;
            }
            
            public String getHint() {
                return "Передать сообщение на устройства";
            }
        };  
    
}
