/*
 * Opens the information board list in a Swing panel, takes its items viewer's context in add mode,
 * and saves boards through forms created as children of that context, pressing the plain save OK
 * on each. It then narrows the list's criteria to one check point and removes the board it finds.
 * Each size check after a criteria change or removal follows a compromateAllData call, which makes
 * the items load again.
 */
package ru.raltezo.vms.ui.navigationdevice.infoboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.CheckPointWSProxy;
import ru.branerix.ws.objects.vms.InformationBoardSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CheckPoint;
import ru.branerix.ws.objects.vms.entities.InformationBoard;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.raltezo.common.ui.list.ObjectUIList;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/** Information boards: the form (code required) saves two boards with their check points; the list finds one by its check point, the remover deletes. */
public class InformationBoardListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * The form is created for an empty board, and the board is filled and then set on the form
	 * again.
	 */
	private static BeanPanel<JComponent> form(ViewerContext listContext, String code, CheckPoint checkPoint) {
		InformationBoard board = new InformationBoard();
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, InformationBoard.class, board, listContext, "");
		// Making the list context the parent ties the form to the list it was opened from.
		form.getPanelContext().setParentContext(listContext);
		board.setCode(code);
		board.setCheckPoint(checkPoint);
		form.setObject(board);
		return form;
	}

	/**
	 * A new OK button for each save, bound to that form's context; actionPerformed runs with no
	 * event.
	 */
	private static void save(ViewerContext listContext, String code, CheckPoint checkPoint) {
		OkWithSave ok = new OkWithSave();
		ok.setContext(form(listContext, code, checkPoint).getPanelContext());
		ok.actionPerformed(null);
	}

	@Test
	public void addFindRemove() throws Exception {
		CheckPointWSProxy points = (CheckPointWSProxy) CurrentProxyFactory.getProxy(CheckPoint.class);
		CheckPoint market = new CheckPoint();
		market.setName("Остановка Рынок");
		// The check point is saved first so a board can refer to its stored copy.
		market = points.save(InitializedVariable.context, market);

		InformationBoardList boards = new InformationBoardList();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, InformationBoardList.class, boards, new ViewerContext(), "");
		page.setObject(boards);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		// Add mode is set once and holds for both saves.
		listContext.setActionID(ActionID.ADD);
		// A form with no code fails the checks; the count of two below shows nothing was saved
		// from it.
		assertFalse(Forms.checked(form(listContext, null, null)));
		save(listContext, "TB-001", null);
		save(listContext, "TB-002", market);
		// Two boards, one with a check point and one without.
		assertEquals(2, boards.getItems().size());

		((InformationBoardSearchCriteria) ((ObjectUIList<?>) boards.getItems()).getSearchCriteria()).setCheckPointIdList(new Long[] { market.getId() });
		((ObjectUIList<?>) boards.getItems()).compromateAllData();
		// Only TB-002 has the Рынок check point.
		assertEquals(1, boards.getItems().size());
		assertEquals("TB-002", boards.getItems().get(0).getCode());
		boards.removeItems(boards.getItems().get(0));
		((ObjectUIList<?>) boards.getItems()).compromateAllData();
		// Zero after reload, because the filter still holds and its only match is gone.
		assertEquals(0, boards.getItems().size());
	}
}
