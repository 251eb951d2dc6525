/*
 * Saves an edited analytic-to-entity-class link from a dialog. It first pushes pending edits into
 * the bound object, sets the begin date to the start of its day and the end date to the end of its
 * day, and rejects an end date earlier than the begin date. Otherwise it saves the link through a
 * proxy chosen by the link's class and the key page. The id of the returned object decides the
 * outcome: -1 and -2 each show their own overlap error and leave the dialog open, and any other
 * result refreshes the caller's view, selects the saved link and closes the dialog.
 */
package ru.raltezo.cartography.analytics;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.ManagerBD;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.client.soap.proxy.analytics.Analytic2EntityClassLinkWSProxy;
import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.analytics.Analytic2EntityClassLinkSearchCriteria;
import ru.branerix.ws.objects.analytics.entities.Analytic2EntityClassLink;
import ru.branerix.ws.proxy.UniversalProxy;

public class OkSaveLink extends OkWithSave {

	@Override
	public void actionPerformed(Object message) {
		// Editing in an open cell has to be stopped and written into the main object first, or
		// getObject would return the link without the last typed value.
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		Analytic2EntityClassLinkWSProxy proxyLinks = (Analytic2EntityClassLinkWSProxy) CurrentProxyFactory
				.getProxy(Analytic2EntityClassLink.class,
						getContext().getKeyPage());
		Analytic2EntityClassLinkSearchCriteria criteria = proxyLinks
				._getSearchCriteriaTemplate();

		Analytic2EntityClassLink link = (Analytic2EntityClassLink) getObject();
		// Setting both ends to whole days makes a link that begins and ends on the same calendar
		// day valid in the check below.
		link.setBeginDate(CommonSearchCriteria.beginOfDay(link.getBeginDate()));
		link.setEndDate(CommonSearchCriteria.endOfDay(link.getEndDate()));

		// The order check runs only when both dates are set, so a link with an open begin or end
		// always goes on to the save.
		if (link.getBeginDate() != null && link.getEndDate() != null
				&& link.getEndDate().before(link.getBeginDate())) {
			InitializedVariable
					.getFactory(getContext().getKeyPage())
					.runMessageEx(
							new ErrorMessage(
									" Ошибка ",
									new String[] { " Дата начала не может быть больше даты конца периода действия " }),
							new BeanViewerAction[] { new MessageOKButton() });
		} else {
			UniversalProxy proxy = CurrentProxyFactory.getProxy(link.getClass(),
					getContext().getKeyPage());
			link = (Analytic2EntityClassLink) ManagerBD.universalSave(proxy,
					link, getContext().getKeyPage());
			// a negative id returned by the save marks a validation error
			if ((link != null) && (link.getId() != null) && (link.getId().equals(-1L))) {
				InitializedVariable
						.getFactory(
								getContext().getKeyPage())
						.runMessageEx(
								new ErrorMessage(
										" Ошибка ",
										new String[] { " Периоды действия одних и тех же аналитик для документа не должны пересекаться " }),
								new BeanViewerAction[] { new MessageOKButton() });
			} else if ((link != null) && (link.getId() != null) && (link.getId().equals(-2L))) {
				// An id of -2 returned by the save means the index periods overlap; the dialog
				// stays open so the user can correct the dates.
				InitializedVariable
						.getFactory(
								getContext().getKeyPage())
						.runMessageEx(
								new ErrorMessage(
										" Ошибка ",
										new String[] { " Индексы в период действия аналитик для документа не должны пересекаться " }),
								new BeanViewerAction[] { new MessageOKButton() });
			} else {
				// A null result from the save is not passed to the view or selected, but the
				// dialog still closes.
				if (link != null) {
					// The instance returned by the save, not the edited one, is handed to the view
					// and then selected.
					super.update(link);
					setSelection(link);
				}
				close();
			}
		}
	}

}
