/*
 * Opens the personnel list in a Swing panel, creates a person in add mode with only the surname
 * field filled, and uses the professions list's adder twice on the person's form. Each adder call
 * leaves a link form as the factory's current panel, and that form's save OK is pressed. At the
 * end the person is stored and counted once, and two profession links are counted.
 */
package ru.raltezo.vms.ui.personnel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import ru.branerix.client.soap.proxy.vms.Professions2PersonnelLinkWSProxy;
import ru.branerix.ws.objects.vms.PersonnelSearchCriteria;
import ru.branerix.ws.objects.vms.Professions2PersonnelLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Personnel;
import ru.branerix.ws.objects.vms.entities.Professions2PersonnelLink;
import ru.branerix.ws.objects.vms.entities.ext.PersonnelExt;
import ru.raltezo.vms.ui.Forms;
import standin.services.StandInSession;

/**
 * "Персонал": the professions list of a new person's form first saves the person (refused while the ФИО is empty),
 * then adds a profession link through the link form's OK.
 */
public class PersonnelLinksTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	/**
	 * A 60-second timeout ends the test if a form or save hangs.
	 */
	@Test(timeout = 60000)
	public void aNewPersonIsSavedBeforeItsProfessions() throws Exception {
		// Set globally so that the adder and the current panel lookup below use the same Swing
		// factory.
		InitializedVariable.factory = SwingFactory.getInstance();
		PersonnelList personnel = new PersonnelList();
		BeanPanel<JComponent> page = SwingFactory.getInstance().createPanel(null, PersonnelList.class, personnel, new ViewerContext(), "");
		page.setObject(personnel);
		ViewerContext listContext = ((ListViewer<?>) page.getPresentatorForName("items").getViewer()).getViewerContext();
		// Add mode, as for a new row opened from the list.
		listContext.setActionID(ActionID.ADD);
		PersonnelExt person = personnel.createItems();
		person.setFam("Сидоров С.С.");
		BeanPanel<JComponent> form = SwingFactory.getInstance().createPanel(null, PersonnelExt.class, person, listContext, "");
		form.getPanelContext().setParentContext(listContext);
		form.setObject(person);
		form.updateUI();
		Forms.checked(form); // the form's checks have ended before the user presses a button
		ListViewer<?> professions = (ListViewer<?>) form.getPresentatorForName("link").getViewer();
		// Finds the adder among the list's actions by type; get() throws if there is none.
		AdderProfessions2PersonnelLink adder = (AdderProfessions2PersonnelLink) professions.getActions().stream()
				.filter(a -> a instanceof AdderProfessions2PersonnelLink).findFirst().get();
		// Two rounds: the first must save the person before its link, and the second reuses the
		// stored person, as the count of one below shows.
		for (int i = 0; i < 2; i++) {
			adder.actionPerformed(null);
			// The link form is the factory's current panel, the one the adder just opened.
			BeanPanel<?> linkForm = (BeanPanel<?>) InitializedVariable.factory.getCurrentPanel("");
			assertTrue(linkForm.getObject() instanceof Professions2PersonnelLink);
			linkForm.getBVAbyClass(OkWithSave.class).actionPerformed(null);
		}
		assertTrue(((Personnel) form.getObject()).isStored());
		// One person only, although the adder ran twice.
		assertEquals(Integer.valueOf(1), personnel.proxy.getCount(InitializedVariable.context, new PersonnelSearchCriteria()));
		// Two links, one for each round.
		assertEquals(Integer.valueOf(2), ((Professions2PersonnelLinkWSProxy) CurrentProxyFactory.getProxy(Professions2PersonnelLink.class))
				.getCount(InitializedVariable.context, new Professions2PersonnelLinkSearchCriteria()));
	}
}
