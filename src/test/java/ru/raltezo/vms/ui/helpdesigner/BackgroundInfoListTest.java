/*
 * Creates a help text through the help designer list's createItems under an ADD context and runs
 * the call-insert action the item holds. It saves the text through an OkWithSave bound to the
 * form's context, checks the listed description, then removes the item and expects a count of
 * zero.
 */
package ru.raltezo.vms.ui.helpdesigner;

import static org.junit.Assert.assertEquals;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ActionID;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.ext.BackgroundInfoExt;
import standin.services.StandInSession;

/**
 * Help designer: a help text made in its form gets a call placeholder from the form's InsertCallButton, is saved, listed
 * and removed.
 */
public class BackgroundInfoListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test(timeout = 60000)
	public void helpTextWithCallIsSavedListedAndRemoved() throws Exception {
		InitializedVariable.factory = SwingFactory.getInstance();
		BackgroundInfoList list = new BackgroundInfoList();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, BackgroundInfoList.class, list, new ViewerContext(), "");
		page.setObject(list);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		listContext.setActionID(ActionID.ADD);

		BackgroundInfoExt info = list.createItems();
		info.setKey("help.driver");
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, BackgroundInfoExt.class, info, listContext, "");
		form.getPanelContext().setParentContext(listContext);
		form.setObject(info);
		// The call action gets the "call" field's viewer context before it runs.
		info.getCall().setContext(form.getPresentatorForName("call").getViewer().getViewerContext());
		info.getCall().actionPerformed(null);
		// The OK button is built here rather than taken from the form, and bound to the form's
		// panel context before it is fired.
		OkWithSave ok = new OkWithSave();
		ok.setContext(form.getPanelContext());
		ok.actionPerformed(null);

		// No description was typed, so it holds only the inserted placeholder with its leading
		// space, " _tel_000000".
		assertEquals(" _tel_000000", list.getItems().get(0).getDescription());
		list.removeItems(list.getItems().get(0));
		// Counted with the proxy's template criteria, so zero means no help text of any key
		// remains.
		assertEquals(Integer.valueOf(0), list.proxy._universalGetCount(InitializedVariable.context, list.proxy._getSearchCriteriaTemplate()));
	}
}
