/*
 * Builds reference data through the universal proxy (a state, devices with their types, operations
 * with their names), then drives the commands list page and single command forms as a user would.
 * The ok helper opens a command's form under the list's context and presses OkWithSave only when
 * the form's checks pass, so a form that fails validation comes back unsaved and can be inspected.
 * The list context's action ID is set to ADD before new commands are saved and to EDIT before the
 * edited one. Counts are read back through the list's proxy with empty criteria.
 */
package ru.raltezo.vms.ui.rdsrvoperation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.rds.RDSrvActionSearchCriteria;
import ru.branerix.ws.objects.rds.entities.RDSrvAction;
import ru.branerix.ws.objects.rds.entities.RDSrvOperation;
import ru.branerix.ws.objects.rds.entities.RDSrvOperationName;
import ru.branerix.ws.objects.rds.entities.RDSrvOperationState;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.NavigationDeviceType;
import ru.branerix.ws.proxy.UniversalProxy;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * Commands to devices ("Список команд", view "all"): a new command starts in the state of code 10; its form is not
 * valid without a device; OkWithSave saves two commands and an edited one; removeItems deletes one. The operation
 * chooser offers the operations of the type of the device chosen last.
 */
public class RDSrvActionListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * Casts the untyped proxy to the entity's type so the caller gets the saved object back as
	 * that type, and every caller keeps the returned object rather than the one it passed in.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T save(Class<T> type, T object) {
		return ((UniversalProxy<T, ?>) CurrentProxyFactory.getProxy(type))._universalSave(InitializedVariable.context, object);
	}

	private static BeanPanel<JComponent> ok(ViewerContext listContext, RDSrvAction action) throws Exception {
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, RDSrvAction.class, action, listContext, "");
		form.getPanelContext().setParentContext(listContext);
		form.setObject(action);
		form.updateUI();
		OkWithSave ok = new OkWithSave();
		ok.setContext(form.getPanelContext());
		// When the checks fail the button is not pressed, so the returned form shows the failed
		// validation and nothing is saved.
		if (Forms.checked(form))
			ok.actionPerformed(null);
		return form;
	}

	private static RDSrvOperation operation(String description) {
		RDSrvOperationName name = new RDSrvOperationName();
		name.setDescription(description);
		RDSrvOperation operation = new RDSrvOperation();
		operation.setName(save(RDSrvOperationName.class, name));
		return save(RDSrvOperation.class, operation);
	}

	private static NavigationDevice device(String name, String typeCode) {
		NavigationDeviceType type = new NavigationDeviceType();
		type.setCode(typeCode);
		type.setDescription(typeCode);
		NavigationDevice device = new NavigationDevice();
		device.setName(name);
		device.setDeviceType(save(NavigationDeviceType.class, type));
		return save(NavigationDevice.class, device);
	}

	@Test
	public void operationChoiceFollowsTheDeviceType() throws Exception {
		// The operation chooser's button is pressed once per device, and its criteria are read
		// after the device was swapped and the form refreshed, so a chooser that kept its first
		// criteria would still show TA.
		RDSrvAction action = new RDSrvAction();
		action.setDevice(device("Прибор А", "TA"));
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, RDSrvAction.class, action, new ViewerContext(), "");
		form.setObject(action);
		OperationForTypeDirectoryViewer<?> operations = (OperationForTypeDirectoryViewer<?>) form.getPresentatorForName("operation").getViewer();
		operations.buttonActionPerfomed();
		action.setDevice(device("Прибор Б", "TB"));
		// updateUI lets the form pick up the second device before the chooser is opened again.
		form.updateUI();
		operations.buttonActionPerfomed();
		assertEquals("TB", operations.list.criteria.getDeviceTypeName());
	}

	@Test
	public void addEditRemoveAndRefuseNoDevice() throws Exception {
		RDSrvOperationState state = new RDSrvOperationState();
		state.setCode("10");
		state.setDescription("Новая");
		save(RDSrvOperationState.class, state);
		NavigationDevice device = new NavigationDevice();
		device.setName("Прибор 101");
		device = save(NavigationDevice.class, device);
		RDSrvOperation reboot = operation("Перезагрузка");
		RDSrvOperation period = operation("Период передачи");

		RDSrvActionList actions = new RDSrvActionList();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, RDSrvActionList.class, actions, new ViewerContext(), "all");
		page.setObject(actions);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		// ADD mode holds for both new commands, and EDIT is set further down only before the
		// edited one is saved.
		listContext.setActionID(ActionID.ADD);

		// createItems gives the new command the state of code 10, which exists only because it was
		// saved above.
		RDSrvAction first = actions.createItems();
		assertEquals("10", first.getOperState().getCode());
		first.setOperation(reboot);
		// The first command has an operation but no device, so its form fails the checks and
		// OkWithSave is not pressed; the count of 2 below comes from the two later saves.
		assertFalse(ok(listContext, first).isValidate());
		first.setDevice(device);
		ok(listContext, first);
		RDSrvAction second = actions.createItems();
		second.setDevice(device);
		second.setOperation(reboot);
		ok(listContext, second);
		// Empty criteria count every stored command: the first one, once it had a device, and the
		// second.
		assertEquals(Integer.valueOf(2), actions.proxy.getCount(InitializedVariable.context, new RDSrvActionSearchCriteria()));

		listContext.setActionID(ActionID.EDIT);
		// After this edit and the single removal below, the count is 1, which also shows that
		// saving the edited command changed it rather than adding a third one.
		RDSrvAction edited = actions.editItems(actions.getItems().get(1));
		edited.setOperation(period);
		ok(listContext, edited);
		// The command is read again through editItems, so the description comes from what was
		// stored, not from the object edited in memory.
		assertEquals("Период передачи", actions.editItems(edited).getOperation().getName().getDescription());

		// Removing the first listed command leaves one of the two.
		actions.removeItems(actions.getItems().get(0));
		assertEquals(Integer.valueOf(1), actions.proxy.getCount(InitializedVariable.context, new RDSrvActionSearchCriteria()));
	}
}
