/*
 * Backs a panel with a message text and a transport status, each paired with an action button that
 * sends it for the selected call card. Both buttons follow the same path. They refresh this bean
 * from the panel and reject empty input. They take the first selected card from the list two
 * contexts up and pass its transport and the value to EmergancyCallCardList. If that returns 0,
 * they set the card's sent flag and save it through the web-service proxy, but only when the flag
 * was 0. Any failure or missing data is reported in a warning dialog.
 */
package ru.raltezo.vms.ui.emergancycallcard;

import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.EmergancyCallCardWSProxy;
import ru.branerix.ws.objects.vms.entities.EmergancyCallCard;
import ru.branerix.ws.objects.vms.entities.TransportStatus;

@ListView(views = @View(title = ""))
public class SendPanel {
	TransportStatus status;

	String message;

	/**
	 * Orders 100 and 150 place the message field first and its send button right after it; the
	 * status pair uses 200 and 250 the same way.
	 */
	@ListField(fields = @Field(title = "Сообщение", order = 100,
			showInManagerPanel = true))
	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@ListField(fields = @Field(title = "Статус", order = 200,
			content = TransportStatus.class, viewer = FRCBaseDirectoryViewer.class,
			showInManagerPanel = true))
	public TransportStatus getStatus() {
		return status;
	}

	public void setStatus(TransportStatus status) {
		this.status = status;
	}

	@ListField(fields = @Field(title = "", showInManagerPanel = true, order = 150,
			viewer = ActionButton.class))
	public BeanViewerAction<ViewerContext> getBtSetMessage() {
		return btSetMessage;
	}

	/**
	 * The anonymous action and its proxy are created once per SendPanel instance, as part of field
	 * initialization, so every click reuses the same proxy.
	 */
	BeanViewerAction<ViewerContext> btSetMessage = new BeanViewerAction<ViewerContext>() {
		EmergancyCallCardWSProxy proxy = (EmergancyCallCardWSProxy) CurrentProxyFactory
				.getProxy(EmergancyCallCard.class);

		@Override
		public void actionPerformed(Object message) {
			// The bean is updated from the panel before the message is read, so the check below
			// sees what the user has just typed rather than an older value.
			getContext().getParentContext().getPanel()
					.updateMainObject();
			// Null and "" are both rejected; a message made only of spaces passes and is sent.
			if ((SendPanel.this.getMessage() == null) || ("".equals(SendPanel.this.getMessage()))) {
				InitializedVariable.factory.runMessageEx(
						new WarningMessage("Введите сообщение"),
						new BeanViewerAction[] { new MessageOKButton() });

			} else {
				// The chain goes from the button's context, through this panel, to the list's
				// presentator, so the selection comes from the card list and not from this form.
				List<Object> lists = getContext()
						.getParentContext().getParentContext().getPresentator()
						.getSelectedItems();
				if (lists != null && lists.size() > 0) {
					// Only the first selected card is handled, even when several are selected.
					EmergancyCallCard e = (EmergancyCallCard) lists.get(0);
					if (e.getTransport() != null) {
						int k = EmergancyCallCardList.sendMessage(e.getTransport(),
								SendPanel.this.getMessage());
						// A result of 0 counts as success; any other value shows the warning about
						// a missing mobile device.
						if (k == 0) {
							// The card is flagged and saved only on its first successful send, so
							// repeated sends do not save it again.
							if (e.getSentMessage().intValue() == 0) {
								e.setSentMessage(1);
								proxy.save(InitializedVariable.context, e);
							}
						}
						else {
							InitializedVariable.factory
									.runMessageEx(
											new WarningMessage(
													"Не удалось отправить сообщение. Возможно к выбранному транспорту не привязано мобильное устройство "),
											new BeanViewerAction[] { new MessageOKButton() });
						}
					}
					else {
						InitializedVariable.factory.runMessageEx(
								new WarningMessage("У выбранной карточки не задан ТС "),
								new BeanViewerAction[] { new MessageOKButton() });
					}
					// The "items" list is redrawn whenever a card was selected, whether or not the
					// send worked, so the sent flag shows at once.
					getContext().getParentContext()
							.getParentContext().getParentContext().getPanel()
							.updateUIForPresentatorName("items");
				}
				else {
					InitializedVariable.factory.runMessageEx(new WarningMessage(
							"Нет выбранных карточек"),
							new BeanViewerAction[] { new MessageOKButton() });
				}
			}
		}

		@Override
		public String getIcon() {

			return ResourceStrings.btChangeGo;
		}

		@Override
		public String getHint() {
			return "Передать сообщение на устройства";
		}
	};

	@ListField(fields = @Field(title = "", showInManagerPanel = true, order = 250,
			viewer = ActionButton.class))
	public BeanViewerAction<ViewerContext> getBtSetStatus() {
		return btSetStatus;
	}

	BeanViewerAction<ViewerContext> btSetStatus = new BeanViewerAction<ViewerContext>() {
		EmergancyCallCardWSProxy proxy = (EmergancyCallCardWSProxy) CurrentProxyFactory
				.getProxy(EmergancyCallCard.class);

		@Override
		public void actionPerformed(Object message) {
			// As with the message button, the panel is copied into the bean first so that a status
			// just picked in the directory viewer is seen here.
			getContext().getParentContext().getPanel()
					.updateMainObject();
			if (SendPanel.this.getStatus() == null) {
				InitializedVariable.factory.runMessageEx(
						new WarningMessage("Введите статус"),
						new BeanViewerAction[] { new MessageOKButton() });

			} else {
				List<Object> lists = getContext()
						.getParentContext().getParentContext().getPresentator()
						.getSelectedItems();
				if (lists != null && lists.size() > 0) {
					EmergancyCallCard e = (EmergancyCallCard) lists.get(0);
					if (e.getTransport() != null) {
						// The status goes to the first selected card's transport; 0 means success,
						// and anything else shows the failure warning.
						int k = EmergancyCallCardList.sendStatus(e.getTransport(),
								SendPanel.this.getStatus());
						if (k == 0) {
							// The sent-status flag changes and the card is saved only when the
							// flag was 0 before.
							if (e.getSentStatus().intValue() == 0) {
								e.setSentStatus(1);
								proxy.save(InitializedVariable.context, e);
							}
						}
						else {
							InitializedVariable.factory
									.runMessageEx(
											new WarningMessage(
													"Не удалось отправить статус. Возможно к выбранному транспорту не привязано мобильное устройство "),
											new BeanViewerAction[] { new MessageOKButton() });
						}
					}
					else {
						InitializedVariable.factory.runMessageEx(
								new WarningMessage("У выбранной карточки не задан ТС "),
								new BeanViewerAction[] { new MessageOKButton() });
					}
					// The list is refreshed after every attempt that had a selected card.
					getContext().getParentContext()
							.getParentContext().getParentContext().getPanel()
							.updateUIForPresentatorName("items");
				}
				else {
					InitializedVariable.factory.runMessageEx(new WarningMessage(
							"Нет выбранных карточек"),
							new BeanViewerAction[] { new MessageOKButton() });
				}
			}
		}

		@Override
		public String getIcon() {

			return ru.raltezo.common.core.ResourceStrings.btArrowRight;
		}

		@Override
		public String getHint() {
			return "Сменить статус у ТС";
		}
	};

}
