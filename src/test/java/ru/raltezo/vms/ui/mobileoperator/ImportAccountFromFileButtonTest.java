/*
 * Two tests on the account import button. The first saves a device with a phone and an account,
 * builds a sheet with Apache POI holding phones in column 0 and sums in column 2, and calls
 * handleSheet directly, so no file is chosen; the results are read back through the proxies. The
 * second builds an unsaved account with the first known operator and presses the button twice,
 * while a daemon thread cancels each file chooser that stays open. It compares the number of
 * stored accounts before and after.
 */
package ru.raltezo.vms.ui.mobileoperator;

import static org.junit.Assert.assertEquals;

import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.ws.objects.vms.entities.Account4MobileCommunication;
import ru.branerix.ws.objects.vms.entities.CellularOperator;
import ru.branerix.ws.objects.vms.entities.NavigationDevice;
import ru.branerix.ws.objects.vms.entities.ext.AccountsListMobileOperatorExt;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.proxy.UniversalListProxy;
import ru.branerix.ws.proxy.UniversalProxy;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import standin.services.StandInSession;

/** An operator's sheet (MTS layout: phone, -, sum): each phone's cost stored with its device, the rest in one row, the total on the account. */
public class ImportAccountFromFileButtonTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void sheetRowsAreStoredPerDeviceAndTotalled() {
		NavigationDevice device = new NavigationDevice();
		device.setCode("301");
		device.setPhone("79001112233");
		ManagerBD.universalSave(CurrentProxyFactory.getProxy(NavigationDevice.class), device);
		AccountsListMobileOperatorExt account = new AccountsListMobileOperatorExt();
		account.setYear(2021);
		account.setMonth(11);
		// Keeps the saved copy, whose id is used to read the total back.
		account = (AccountsListMobileOperatorExt) ManagerBD.universalSave(CurrentProxyFactory.getProxy(AccountsListMobileOperatorExt.class), account);

		HSSFSheet sheet = new HSSFWorkbook().createSheet();
		// Row 0 is a header. The first phone matches the saved device and the second matches none.
		// The expected total is 1520.40 + 99.99 = 1620.39.
		String[][] rows = { { "Номер", "Сумма" }, { "79001112233", "1520.40" }, { "79009998877", "99.99" } };
		for (int i = 0; i < rows.length; i++) {
			sheet.createRow(i).createCell(0).setCellValue(rows[i][0]);
			// Sums go to column 2, leaving column 1 empty.
			sheet.getRow(i).createCell(2).setCellValue(rows[i][1]);
		}
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, AccountsListMobileOperatorExt.class, account, new ViewerContext(), "");
		form.setObject(account);
		ImportAccountFromFileButton button = new ImportAccountFromFileButton();
		button.setContext(form.getPresentatorForName("btreaddata").getViewer().getViewerContext());
		// almo is set directly to the saved account, because handleSheet is called without
		// choosing a file.
		button.almo = account;
		InitializedVariable.statusPanel = new JPanel();
		button.handleSheet(sheet, null, 2);

		UniversalProxy accounts = (UniversalProxy) CurrentProxyFactory.getProxy(AccountsListMobileOperatorExt.class);
		// The account total is the sum of both data rows.
		assertEquals(Double.valueOf(1620.39), ((AccountsListMobileOperatorExt) accounts._universalGetCurrentObject(InitializedVariable.context, account.getId())).getTotal());
		UniversalListProxy costs = (UniversalListProxy) CurrentProxyFactory.getProxy(Account4MobileCommunication.class);
		Object[] stored = costs._universalLoadList(InitializedVariable.context, (CommonSearchCriteria) costs._getSearchCriteriaTemplate()).getObjList();
		assertEquals(2, stored.length);
		// The first stored cost is linked to the device whose phone matches. The second, with no
		// matching device, keeps its sum as the traffic cost.
		assertEquals("301", ((Account4MobileCommunication) stored[0]).getDevice().getCode());
		assertEquals(Double.valueOf(99.99), ((Account4MobileCommunication) stored[1]).getCostTraffic());
	}

	/** The account is saved before the file is chosen; a second try (after a cancelled or wrong file) must not save another one. */
	@Test
	public void retryingTheImportKeepsOneAccount() {
		UniversalListProxy operators = (UniversalListProxy) CurrentProxyFactory.getProxy(CellularOperator.class);
		AccountsListMobileOperatorExt account = new AccountsListMobileOperatorExt();
		account.setOperator((CellularOperator) operators._universalLoadList(InitializedVariable.context, (CommonSearchCriteria) operators._getSearchCriteriaTemplate()).getObjList()[0]);
		account.setYear(2021);
		account.setMonth(12);
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, AccountsListMobileOperatorExt.class, account, new ViewerContext(), "");
		form.setObject(account);
		ImportAccountFromFileButton button = new ImportAccountFromFileButton();
		button.setContext(form.getPresentatorForName("btreaddata").getViewer().getViewerContext());
		java.util.Set<Window> seen = new java.util.HashSet<>();
		// Polls all windows every 100 ms. A showing JDialog whose first content component is a
		// JFileChooser is cancelled from the second poll that finds it onward, and it is dropped
		// from seen once it no longer matches.
		Thread canceller = new Thread(() -> {
			while (true) {
				// a chooser is cancelled once it has stayed shown a while: hidden while still opening, it would wait for ever
				for (Window w : Window.getWindows())
					if (!(w.isShowing() && w instanceof JDialog && ((JDialog) w).getContentPane().getComponentCount() > 0
							&& ((JDialog) w).getContentPane().getComponent(0) instanceof JFileChooser))
						seen.remove(w);
					else if (!seen.add(w))
						javax.swing.SwingUtilities.invokeLater(((JFileChooser) ((JDialog) w).getContentPane().getComponent(0))::cancelSelection);
				// An interrupt ends the loop, and nothing else does.
				try { Thread.sleep(100); } catch (InterruptedException e) { return; }
			}
		});
		// As a daemon, the endless polling thread does not keep the JVM running after the tests.
		canceller.setDaemon(true);
		canceller.start();
		UniversalListProxy accounts = (UniversalListProxy) CurrentProxyFactory.getProxy(AccountsListMobileOperatorExt.class);
		// Counted before both presses, so the check below holds however many accounts already
		// exist.
		int before = accounts._universalLoadList(InitializedVariable.context, (CommonSearchCriteria) accounts._getSearchCriteriaTemplate()).getObjList().length;
		button.actionPerformed(null);
		// The second press comes after the first chooser was cancelled, and only one new account
		// may result from both.
		button.actionPerformed(null);
		assertEquals(before + 1, accounts._universalLoadList(InitializedVariable.context, (CommonSearchCriteria) accounts._getSearchCriteriaTemplate()).getObjList().length);
	}
}
