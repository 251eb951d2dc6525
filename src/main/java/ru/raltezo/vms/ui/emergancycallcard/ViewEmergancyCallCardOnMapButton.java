/*
 * Opens a map page for the first selected call card. The selected row is an EmergancyCallCardUI,
 * so the full card is loaded again by its id through the web-service proxy before the form is
 * built. The form is kept in a field so that afterShowForm can zoom the map to the card's tracks
 * once the page is shown. When nothing is selected, an error dialog asks the user to choose a
 * card.
 */
package ru.raltezo.vms.ui.emergancycallcard;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.EmergancyCallCardWSProxy;
import ru.branerix.ws.objects.vms.EmergancyCallCardUI;
import ru.branerix.ws.objects.vms.entities.EmergancyCallCard;

public class ViewEmergancyCallCardOnMapButton extends BeanViewerAction<ViewerContext> {
	/**
	 * Set on each successful click and read by afterShowForm; it stays null until a card has been
	 * opened.
	 */
	ViewEmergancyCallCardOnMapForm form;

	@Override
	public void actionPerformed(Object message) {
		// Both a null selection and an empty one lead to the error dialog in the else branch.
		if (getContext().getParentContext().getPanel()
				.getSelectedItems() != null
				&& getContext().getParentContext().getPanel()
						.getSelectedItems().size() > 0) {
			EmergancyCallCardWSProxy proxy = (EmergancyCallCardWSProxy) CurrentProxyFactory
					.getProxy(EmergancyCallCard.class);

			// Only the first selected row's id is used, and the card is fetched from the service
			// rather than taken from the row itself.
			EmergancyCallCard ecc = proxy._universalGetCurrentObject(
					InitializedVariable.context,
					((EmergancyCallCardUI) getContext()
							.getParentContext()
							.getPanel().getSelectedItems().get(0))
							.getId());
			form = new ViewEmergancyCallCardOnMapForm(ecc);
			// The new page gets this button's context, which ties the page to the panel it was
			// opened from.
			getContext().getPresentator().getViewer()
					.getFactory()
					.newPage(ViewEmergancyCallCardOnMapForm.class,
							ViewEmergancyCallCardOnMapForm.class, form,
							getContext());

		}
		else {
			InitializedVariable.factory.runMessageEx(new ErrorMessage(
					"Выберите карточку вызова"),
					new BeanViewerAction[] { new MessageOKButton() });
		}
	}

	/**
	 * Zooms the form's track map to the bounds from getMinMax after the page is shown; each
	 * reference is checked for null, so nothing happens before a form exists or when it has no map
	 * viewer.
	 */
	public void afterShowForm(PanelContext panelContext) {
		if (form != null)
			if (form.getValue() != null)
				if (form.getValue().mapViewerWithTrack != null) {
					form.getValue().mapViewerWithTrack
							.zoomToTracks(form.getMinMax());
			}
	}

	@Override
	public String getHint() {
		return "Посмотреть на карте";
	}

	@Override
	public String getIcon() {
		return ResourceStrings.btAddMap;
	}
}
