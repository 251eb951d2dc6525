/*
 * Shows a refreshable table of device-to-virtual-code links fetched from the navigation device web
 * service. The constructor and the refresh action both run refreshlist, which asks the proxy for
 * the links as of the current moment and wraps each one in DeviceLinkVirtCodeExt, whose annotated
 * getters supply the table columns. The refresh action finds the form through its parent context,
 * reloads the array and then redraws the panel, so the viewer reads the new array through getList.
 */
package ru.raltezo.vms.ui.navigationdevice;

import java.util.Date;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.core.ResourceStrings;
import ru.branerix.beanviewer.annotation.ActionField;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.PanelField;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.ws.objects.vms.DeviceLinkVirtCode;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;

@ListView(views = { 
		@View(title="Список устройств",
				actions = { },
				layoutKeys = { "tabSplitPercentLayoutManager" })
})
public class LoggerDeviceForm {

	// Field initialisers run before the constructor body, so the proxy is already set when the
	// constructor calls refreshlist.
	NavigationDeviceWSProxy proxy=(NavigationDeviceWSProxy) CurrentProxyFactory.getProxy(NavigationDevice.class);
	
	public LoggerDeviceForm(){
		refreshlist();
	}
	
	public void refreshlist(){
		try {
			// Links are requested for the present date with a one-element filter array; the result
			// is copied into a fresh wrapper array of the same length, so an empty result gives an
			// empty table.
			DeviceLinkVirtCode[] arr = 
					proxy.getDeviceLinkVirtCodeList(InitializedVariable.context, new Date(),   new String[]{"3" });
			list=new DeviceLinkVirtCodeExt[arr.length];
			for (int i=0; i < arr.length; i++){
				list[i]=new DeviceLinkVirtCodeExt(arr[i]);
			}
		} catch (Exception e) {
			// On any failure the exception is only printed and list keeps its previous array,
			// which is still null if the very first load failed.
			e.printStackTrace();
		}
	}
	
	// Replaced whole by each successful refresh; it is null until the first one succeeds, and
	// getList returns it as is.
	DeviceLinkVirtCodeExt[]  list;

	// The empty title leaves the table unlabelled, the wrapper class supplies the columns, and the
	// panel's only action is refreshButton.
	@ListField(fields = @Field(title = "", order = 10, viewer = ListViewer.class,
				content = DeviceLinkVirtCodeExt.class, propertiesLayout = "Split1/v/l/0.8",
				
				panels = { @PanelField(name = "Основное меню", order = 10,
								actions = { @ActionField(clazz = LoggerDeviceForm.refreshButton.class) }) }))
	public DeviceLinkVirtCodeExt[] getList() {
		return list;
	}

	public void setList(DeviceLinkVirtCodeExt[] list) {
		this.list = list;
	}

	public static class refreshButton
		extends BeanViewerAction<ViewerContext>
	{
		@Override
		public String getName() {
			return "Обновить список";
		}

		@Override
		public String getIcon() {
			return ResourceStrings.btFilterApply;
		}

		@Override
		public void actionPerformed(Object message) {
			// The parent context's object must be the LoggerDeviceForm that shows this action, or
			// the cast throws.
			LoggerDeviceForm form=(LoggerDeviceForm) getContext().getParentContext().getObject();
			form.refreshlist();
			// The redraw comes after the reload so that the panel reads the newly built array.
			getContext().getParentContext().getPanel().updateUI();
		}
	}
	
    @ListView(views = { @View(title="")
			})
	public static class DeviceLinkVirtCodeExt{
    	DeviceLinkVirtCode deviceLinkVirtCode;
    	public DeviceLinkVirtCodeExt(DeviceLinkVirtCode deviceLinkVirtCode){
    		this.deviceLinkVirtCode=deviceLinkVirtCode;
    	}
    	
    	@ListField(fields = @Field(title = "Код",  order = 100	))
    	public String getCode(){
    		return deviceLinkVirtCode.getCode();
    	}

       	@ListField(fields = @Field(title = "Виртуальный код",  order = 200		))
       	public String getCodevirt(){
       		return deviceLinkVirtCode.getCodevirt();
       	}       	
        	@ListField(fields = @Field(title = "Гаражный номер",  order = 400		))
        	public String getGarageNum(){
        		return deviceLinkVirtCode.getGarageNum();
        	}        	
           	@ListField(fields = @Field(title = "Время данных",  order = 500		))
           	public Date getDate(){
           		// Like the run columns, a link without last data yields null, shown as an empty date
           		// cell.
           		return deviceLinkVirtCode.getLastData()==null?null: deviceLinkVirtCode.getLastData().getCreatedDateTime();
           	}
           	@ListField(fields = @Field(title = "Маршрут ",  order = 600		)) 
           	public String getRoute(){
           		// For example, a link without a run, or a run without a route, shows an empty
           		// route cell and does not throw.
           		return deviceLinkVirtCode.getRsRun()==null || deviceLinkVirtCode.getRsRun().getRoute()==null?"":deviceLinkVirtCode.getRsRun().getRoute().getName();
           	}
           	@ListField(fields = @Field(title = "График выхода",  order = 700		)) 
           	public String getRsType(){
           		return deviceLinkVirtCode.getRsRun()==null || deviceLinkVirtCode.getRsRun().getRsType()==null?"":deviceLinkVirtCode.getRsRun().getRsType().getDescription() ;
           	} 
           	@ListField(fields = @Field(title = "Смена",  order = 800		)) 
           	public String getShiftType(){
           		return deviceLinkVirtCode.getRsRun()==null || deviceLinkVirtCode.getRsRun().getShiftType()==null?"":deviceLinkVirtCode.getRsRun().getShiftType().getDescription() ;   		
           	}  
           	@ListField(fields = @Field(title = "Время выхода",  order = 900		)) 
           	public Date getRunAt(){     
           		return deviceLinkVirtCode.getRsRun()==null?null: deviceLinkVirtCode.getRsRun().getRunAt();
           	}           
           	@ListField(fields = @Field(title = "Время возвращения",  order = 1000		)) 
           	public Date getReturnAt(){     
           		return deviceLinkVirtCode.getRsRun()==null?null: deviceLinkVirtCode.getRsRun().getReturnAt();
           	}    	
    }


}
