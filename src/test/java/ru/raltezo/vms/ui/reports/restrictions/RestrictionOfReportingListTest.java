/*
 * Adds two report restrictions to a saved users group and then removes one. The group is saved
 * first so its id can be given to the list as owner id, together with the group as current owner.
 * Each restriction comes from the list viewer's getNewInstance and is saved by OkWithSave.update
 * on a form parented to the viewer's ADD context. The test then checks the list size and, after
 * removeItems, the proxy's count.
 */
package ru.raltezo.vms.ui.reports.restrictions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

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
import ru.branerix.client.soap.proxy.core.RestrictionOfReportingWSProxy;
import ru.branerix.client.soap.proxy.core.UsersGroupWSProxy;
import ru.branerix.ws.objects.core.RestrictionOfReportingSearchCriteria;
import ru.branerix.ws.objects.core.entities.UsersGroup;
import ru.branerix.ws.objects.core.entities.ext.RestrictionOfReportingExt;
import ru.branerix.ws.objects.core.entities.ext.UsersGroupExt;
import standin.services.StandInSession;

/**
 * Report restrictions of a group: a new restriction belongs to the group, is saved and listed, and
 * a removed one is deleted on the server.
 */
public class RestrictionOfReportingListTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void restrictionsOfAGroupAreAddedAndRemoved() throws Exception {
		UsersGroupExt group = new UsersGroupExt();
		group.setName("Диспетчеры");
		// The saved copy replaces the local group, so the id passed to setIdsOwners is the one the
		// service assigned.
		group = (UsersGroupExt) ((UsersGroupWSProxy) CurrentProxyFactory.getProxy(UsersGroup.class))._universalSave(InitializedVariable.context, group);
		RestrictionOfReportingList restrictions = new RestrictionOfReportingList();
		restrictions.setCurOwner(group);
		restrictions.setIdsOwners(new Long[] { group.getId() });
		// The page uses view name "listForNotUsers".
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, RestrictionOfReportingList.class, restrictions, new ViewerContext(), "listForNotUsers");
		page.setObject(restrictions);
		ListViewer<?> list = (ListViewer<?>) page.getPresentatorForName("items").getViewer();
		ViewerContext listContext = list.getViewerContext();

		// Two restrictions that differ only in maximumOfDays (7 and 31), each with 3 reports per
		// day.
		for (int days : new int[] { 7, 31 }) {
			RestrictionOfReportingExt r = (RestrictionOfReportingExt) list.getNewInstance();
			// The new instance must hold the very group object set as current owner, not an equal
			// copy.
			assertSame(group, r.getOwner());
			r.setMaximumOfDays(days);
			r.setReportsPerDay(3);
			listContext.setActionID(ActionID.ADD);
			BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, RestrictionOfReportingExt.class, r, listContext, "");
			form.getPanelContext().setParentContext(listContext);
			OkWithSave ok = new OkWithSave();
			ok.setContext(form.getPanelContext());
			// The restriction is passed straight to update, and setObject is never called on this
			// form.
			ok.update(r);
		}
		assertEquals(2, restrictions.getItems().size());

		restrictions.removeItems(restrictions.getItems().get(0));
		RestrictionOfReportingWSProxy proxy = CurrentProxyFactory.getProxy(RestrictionOfReportingExt.class);
		// The proxy counts with empty criteria, so one restriction must remain on the server.
		assertEquals(Integer.valueOf(1), proxy.getCount(InitializedVariable.context, new RestrictionOfReportingSearchCriteria()));
	}
}
