/*
 * Builds a servicing-attachment plan with a saved attachment and both dates, opens its form, and
 * runs the form's checks twice: before and after clearing the start date through its viewer.
 * validAfterChecks only passes the form on to Forms.checked, so both assertions read that call's
 * result.
 */
package ru.raltezo.vms.ui.servicingattachments;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import javax.swing.JComponent;

import org.junit.ClassRule;
import org.junit.Test;

import ru.branerix.beanviewer.core.BeanPanel;
import ru.branerix.beanviewer.swing.SwingFactory;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.AttachmentsWSProxy;
import ru.branerix.ws.objects.vms.entities.Attachments;
import ru.branerix.ws.objects.vms.entities.ext.ServicingAttachmentsExt;
import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import standin.services.StandInSession;
import ru.raltezo.vms.ui.Forms;

/**
 * The attachment servicing plan form needs its start date: a plan with attachment and dates is
 * accepted, the same plan with the start cleared is refused.
 */
public class ServicingAttachmentsFormTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void clearedStartDateIsRefused() throws Exception {
		ServicingAttachmentsExt s = new ServicingAttachmentsExt();
		Attachments a = new Attachments();
		a.setBrand("Отвал");
		// The attachment is saved first through its service proxy, so the plan refers to a stored
		// attachment.
		s.setAttachments(((AttachmentsWSProxy) CurrentProxyFactory.getProxy(Attachments.class)).save(InitializedVariable.getContext(""), a));
		s.setStartAt(new Date());
		s.setEndAt(new Date());
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, ServicingAttachmentsExt.class, s, new ViewerContext(), "");
		form.setObject(s);
		assertEquals(true, validAfterChecks(form));
		// The start is cleared through the "startAt" viewer, as a user would clear it, not on the
		// object. The end date stays set, so the only change between the two checks is the start.
		form.getPresentatorForName("startAt").getViewer().setValue(null);
		assertEquals(false, validAfterChecks(form));
	}

	private static boolean validAfterChecks(BeanPanel<JComponent> form) throws Exception {
		return Forms.checked(form);
	}
}
