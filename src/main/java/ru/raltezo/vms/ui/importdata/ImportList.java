/*
 * Declares a list view that offers three file-import actions as buttons: transport, drivers with
 * their transport links, and navigation devices with their transport links. Each button is an
 * inner subclass of an existing importer that replaces only the label and returns a null icon, so
 * the base importer's import logic is unchanged. The getters expose the instances to the view
 * through ListField annotations, which share order 20 and differ only in the row index of their
 * cell layout.
 */
package ru.raltezo.vms.ui.importdata;

import ru.raltezo.vms.ui.driver.ImportDriverFromFile;
import ru.raltezo.vms.ui.navigationdevice.ImportNavigationDeviceFromFile;
import ru.raltezo.vms.ui.transport.ImportTransportFromFile;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.ActionButton;

@ListView(views = {
		@View(title = "Импорт данных", actions = {
				
		}, layoutKeys = {
				"tabSplitPercentLayoutManager"
		})
})
public class ImportList {
	// Non-static inner class, so it can only be created through an ImportList instance, as the
	// field below does.
	public class ImportTransportFromFileButtonWithName extends ImportTransportFromFile{
		@Override
		public String getName() {
			return "Импорт транспорта" ;
		}
		
		@Override
		public String getIcon() {
			// Returning null drops any icon the base importer supplies, which leaves a text-only
			// button.
			return null;
		}
	}
	// Created once per view; the getter returns this same instance on every call.
	ImportTransportFromFileButtonWithName importTransport = new ImportTransportFromFileButtonWithName();
	
	@ListField(fields = {
			@Field( title = "", order = 20, viewer = ActionButton.class, propertiesLayout = "0#cell 0 0#")
		})
	public ImportTransportFromFileButtonWithName getImportTransport() {
		return importTransport;
	}
	
	
	public class ImportDriverFromFileButtonWithName extends ImportDriverFromFile{
		@Override
		public String getName() {
			return "Импорт водителей и связей с транспортом" ;
		}
		
		@Override
		public String getIcon() {
			return null;
		}
	}
	ImportDriverFromFileButtonWithName importDriver = new ImportDriverFromFileButtonWithName();
	
	
	@ListField(fields = {
			@Field( title = "", order = 20, viewer = ActionButton.class, propertiesLayout = "0#cell 0 1#")
		})
	public ImportDriverFromFileButtonWithName getImportDriver() {
		return importDriver;
	}
	
	
	
	
	public class ImportNavifationDeviceFromFileButtonWithName extends ImportNavigationDeviceFromFile{
		@Override
		public String getName() {
			return "Импорт приборов навигации и связей с транспортом" ;
		}
		
		@Override
		public String getIcon() {
			return null;
		}
	}
	
	ImportNavifationDeviceFromFileButtonWithName importNavifationDevice = new ImportNavifationDeviceFromFileButtonWithName();
	
	@ListField(fields = {
			@Field( title = "", order = 20, viewer = ActionButton.class, propertiesLayout = "0#cell 0 2#")
		})
	public ImportNavifationDeviceFromFileButtonWithName getImportNavifationDevice() {
		return importNavifationDevice;
	}
}
