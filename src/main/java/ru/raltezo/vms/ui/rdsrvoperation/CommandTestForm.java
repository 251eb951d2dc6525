/*
 * A form for the bean viewer that builds one command for each navigation device in a selection and
 * sends all of them through the navigation-device web-service proxy. The constructor takes the
 * selected rows. It joins their codes into a read-only display string and keeps their ids in
 * listId. It also prefills the command code and three parameter key names. Each annotated getter
 * is placed in a grid cell. The send action collects the non-blank key/value pairs and creates one
 * DeviceCommand for each stored id. It then passes the whole array to sendListCommands in a single
 * call.
 */
package ru.raltezo.vms.ui.rdsrvoperation;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.NavigationDeviceWSProxy;
import ru.branerix.ws.business.vms.websocket.objects.DeviceCommand;
import ru.branerix.ws.business.vms.websocket.objects.DeviceCommandParam;
import ru.branerix.ws.objects.vms.NavigationDeviceUI;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;

@ListView(views = @View(title = "Передача команды", actions = { @ActionViewer(clazz = PanelContext.CancelButton.class) }, layoutKeys = "tabSplitPercentLayoutManager"))
public class CommandTestForm {
	
	// Holds the device codes, each preceded by one space. For codes "A1" and "B2" the value is "
	// A1 B2".
	String codeDevices;
	String command;
	String key1;
	String key2;
	String key3;
	String value1;
	String value2;
	String value3;
	// Device ids in the order they were selected. The send action creates exactly one command for
	// each entry.
	List<Long> listId=new ArrayList<Long>();
	
	// Every element must be a NavigationDeviceUI, or the cast throws ClassCastException. An empty
	// list leaves codes as "" and listId empty, so sending then builds and sends a zero-length
	// array.
	public CommandTestForm(List<?> list){
		String codes="";
		for(int i=0;i<list.size();i++){
			NavigationDeviceUI nd=(NavigationDeviceUI)list.get(i);
			codes=codes.concat(" ").concat(nd.getCode());
			listId.add(nd.getId());
		}
		
		setCodeDevices(codes);
		// These are the default command code and the three parameter key names. The user can
		// overwrite any of them in the form.
		setCommand("101");
		setKey1("num_sd_card");
		setKey2("file_path");
		setKey3("file_name");
	}
	
	@ListField(fields = { @Field(title = "Коды приборов", order = 10, propertiesLayout="0#cell 1 0, w 300 # cell 0 0", readOnly=true, propertiesUI="background=#FFFFE1") })
	public String getCodeDevices() {
		return codeDevices;
	}

	public void setCodeDevices(String codeDevices) {
		this.codeDevices = codeDevices;
	}
	@ListField(fields = { @Field(title = "Команда", order = 20, propertiesLayout="0#cell 1 1, w 300 # cell 0 1") })
	public String getCommand() {
		return command;
	}
	public void setCommand(String command) {
		this.command = command;
	}
	@ListField(fields = { @Field(title = "наименование", order = 20, propertiesLayout="0#cell 1 2, w 300 # cell 0 2") })
	public String getKey1() {
		return key1;
	}
	public void setKey1(String key1) {
		this.key1 = key1;
	}
	@ListField(fields = { @Field(title = "значение", order = 30,  propertiesLayout="0#cell 3 2, w 300 # cell 2 2") })
	public String getValue1() {
		return value1;
	}
	public void setValue1(String value1) {
		this.value1 = value1;
	}
	
	@ListField(fields = { @Field(title = "наименование", order = 40, propertiesLayout="0#cell 1 3, w 300 # cell 0 3") })
	public String getKey2() {
		return key2;
	}
	public void setKey2(String key2) {
		this.key2 = key2;
	}
	@ListField(fields = { @Field(title = "значение", order = 50,  propertiesLayout="0#cell 3 3, w 300 # cell 2 3") })
	public String getValue2() {
		return value2;
	}
	public void setValue2(String value2) {
		this.value2 = value2;
	}
	
	@ListField(fields = { @Field(title = "наименование", order = 60, propertiesLayout="0#cell 1 4, w 300 # cell 0 4") })
	public String getKey3() {
		return key3;
	}
	public void setKey3(String key3) {
		this.key3 = key3;
	}
	@ListField(fields = { @Field(title = "значение", order = 70, propertiesLayout="0#cell 3 4, w 300 # cell 2 4") })
	public String getValue3() {
		return value3;
	}
	public void setValue3(String value3) {
		this.value3 = value3;
	}
	// The ActionButton viewer renders the returned action as a button in cell 3 5.
	@ListField(fields = { @Field(title = "", order = 100, propertiesLayout="0# cell 3 5",  viewer = ActionButton.class) })
	public BeanViewerAction<ViewerContext> getShowTransitKP() {
		return sendCommand;
	}
	
    BeanViewerAction<ViewerContext> sendCommand =
            new BeanViewerAction<ViewerContext>() {

                @Override
                public String getName() {
                    return "Отправить команду";
                }

                @Override
                public void actionPerformed(Object message) {
                    // Runs before any getter is read, so the parameters are built from the panel's
                    // state after this update.
                    getContext().getParentContext().getPanel().updateMainObject();
                    List<DeviceCommandParam> listP=new ArrayList<DeviceCommandParam>();
                    // A pair is added only when its value is non-null and not blank after
                    // trimming. Its key must then be non-null, because the key is trimmed too. For
                    // example, key1 "num_sd_card" with value1 " 2 " gives the param
                    // ("num_sd_card", "2"), while a value of "   " is skipped.
                    if(null!=getValue1()&&!getValue1().trim().equals("")){
                    	DeviceCommandParam dcp=new DeviceCommandParam();
                    	dcp.setKey(getKey1().trim());
                    	dcp.setValue(getValue1().trim());
                    	listP.add(dcp);
                    }
                    if(null!=getValue2()&&!getValue2().trim().equals("")){
                    	DeviceCommandParam dcp=new DeviceCommandParam();
                    	dcp.setKey(getKey2().trim());
                    	dcp.setValue(getValue2().trim());
                    	listP.add(dcp);
                    }
                    if(null!=getValue3()&&!getValue3().trim().equals("")){
                    	DeviceCommandParam dcp=new DeviceCommandParam();
                    	dcp.setKey(getKey3().trim());
                    	dcp.setValue(getValue3().trim());
                    	listP.add(dcp);
                    }
                    
                    // All commands share the same command code. Each one gets its own array from
                    // toArray, but the DeviceCommandParam objects inside are the same instances
                    // for every device.
                    DeviceCommand[] arrDC=new DeviceCommand[listId.size()];
                    for(int i=0;i<listId.size();i++){
                    	DeviceCommand dc=new DeviceCommand();
                    	dc.setCommandCode(getCommand());
                    	dc.setDeviceId(listId.get(i));
                    	dc.setParams(listP.toArray(new DeviceCommandParam[listP.size()]));
                    	arrDC[i]=dc;
                    }
                    // The proxy is looked up on each click. The whole batch goes out in one call
                    // using the shared client context.
                    NavigationDeviceWSProxy proxy = (NavigationDeviceWSProxy) CurrentProxyFactory
        					.getProxy(NavigationDevice.class);
        			proxy.sendListCommands(InitializedVariable.context, arrDC);
                 
                }
            };

}
