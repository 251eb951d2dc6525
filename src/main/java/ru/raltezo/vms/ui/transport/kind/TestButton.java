/*
 * A toolbar action labelled "Test" that asks the warrant service for real-time warrants up to the
 * current moment and prints the result to standard output. The main method only ensures a "bric"
 * directory exists in the working directory, creating any missing parents.
 */
package ru.raltezo.vms.ui.transport.kind;

import java.io.File;
import java.util.Date;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.WarrantWSProxy;
import ru.branerix.ws.objects.vms.WarrantRealTime;
import ru.branerix.ws.objects.vms.WarrantRealTimeSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Warrant;

public class TestButton extends BeanViewerAction<ViewerContext>{

	@Override
	public void actionPerformed(Object object) {
		getWarrantRealTime();
	}

	@Override
	public String getHint() {
		return "Test";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btDataExchange;
	}

	private static void getWarrantRealTime(){
		WarrantWSProxy proxy = (WarrantWSProxy) CurrentProxyFactory.getProxy(Warrant.class);
		
		WarrantRealTimeSearchCriteria sc = new WarrantRealTimeSearchCriteria();
		// Only the upper date bound is set; all other criteria keep their defaults.
		sc.setToDate(new Date());
		
		WarrantRealTime[] list = proxy.getWarrantRealTime(InitializedVariable.context, sc);
		
		// Printing an array shows its type and hash code, not its elements.
		System.out.println(list);
		
	}
	public static void main(String[] args) {
		File dir = new File("bric");
		if (!dir.exists() || !dir.isDirectory()){
			dir.mkdirs();
		}
	}
	
}
