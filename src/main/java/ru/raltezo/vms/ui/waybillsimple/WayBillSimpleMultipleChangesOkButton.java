/*
 * Applies the group-edit form to the waybills selected in the parent list. actionPerformed pushes
 * pending edits into the form, counts the enabled options into the inherited condition counter and
 * collects warnings for date options left empty. Only when there are no warnings and at least one
 * option was counted does it start the UpdateFields thread. That thread loads each selected
 * waybill by id through the web-service proxy, rewrites its route and start/end date-time as the
 * flags dictate, saves it and logs the outcome to the form, posting most of its Swing work to the
 * event queue. While the thread runs, the Ok and Exit actions are hidden; its finally block
 * restores the parent list's selection and then shows them again.
 */
package ru.raltezo.vms.ui.waybillsimple;

import java.awt.EventQueue;
import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.ExitButton;
import ru.raltezo.vms.ui.HelpUtils;
import ru.raltezo.vms.ui.transport.multiplechanges.CancelButton4Check;
import ru.raltezo.vms.ui.transport.multiplechanges.MultipleChangesOkButton;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.QuestionMessage;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.WayBillSimpleWSProxy;
import ru.branerix.ws.objects.vms.WayBillSimpleUI;
import ru.branerix.ws.objects.vms.entities.WayBillSimple;

/**
 * Кнока применить форму группового изменения - путевые листы
 * 
 *
 */
public class WayBillSimpleMultipleChangesOkButton extends MultipleChangesOkButton {

	/**
	 * Order matters: stopCellEditor and updateMainObject put what the user typed into the form
	 * bean before its flags are read, and the counter and warnings are reset so an earlier press
	 * does not carry into this one.
	 */
	@Override
	public void actionPerformed(Object message) {
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		setCondChecked(0);
		setWarnings("");

		// исходные отмеченыне объекты
		List<Object> listSelectedObject = ((BigContentViewer) getContext().getParentContext().getPresentator().getViewer()).getSelectedItems();
		// With no rows selected the button does nothing and shows no message.
		if (null != listSelectedObject && listSelectedObject.size() > 0) {

			final WayBillSimpleMultipleChangesForm form = (WayBillSimpleMultipleChangesForm) getContext()
					.getObject();

			// если маршрут нужно проставить всем объектам
			final MessageOKButton ok = new MessageOKButton() {
				@Override
				public void actionPerformed(Object message) {
					WayBillSimpleMultipleChangesOkButton.this.incCondChecked();
				}
			};
			// The route option counts once: directly when a route is chosen, or through the
			// question's OK when the route is empty.
			if (form.isCbRoute()) {
				if (form.getRoute() == null) {
					/*
					 * если установлен признак работы с маршрутом, но маршрут не
					 * передан, то спросить обнулить ли маршруты у выделенных
					 * объектов
					 */
					InitializedVariable.factory.runMessageEx(new QuestionMessage("Обнулить у выбранных п/л поле \"маршрут\"?"),
							new BeanViewerAction[] { ok, new CancelButton4Check("Нет маршрута", this) });
				} else
					incCondChecked();
			}

			// Дата начала
			if (form.isCbStartDate()) {
				// A checked date with no value adds a warning instead of counting, and any warning
				// later stops the update.
				if (form.getStartAt() == null)
					addWarnings("Не задана дата начала");
				else
					incCondChecked();
			}

			// Дата окончания
			if (form.isCbEndDate()) {
				if (form.getEndAt() == null) {
					addWarnings("Не задана дата окончания");
				} else
					incCondChecked();
			}

			// Time options are counted without checking that a time was entered.
			if (form.isCbStartTime())
				incCondChecked();
			if (form.isCbEndTime())
				incCondChecked();

			// Example: start date checked and filled plus end time checked gives 2 with no
			// warnings, so the thread starts; end date checked but empty adds a warning, and only
			// the warning dialog appears.
			final int cntField = getCondChecked();
			if (!getWarnings().isEmpty()) {
				InitializedVariable.factory.runMessageEx(new WarningMessage(getWarnings()),
						new BeanViewerAction[] { new MessageOKButton() });
			} else {
				if (getCondChecked() == 0)
					InitializedVariable.factory.runMessageEx(new WarningMessage("Не выбрана ни одна опция!"),
							new BeanViewerAction[] { new MessageOKButton() });
				else {
					// запускаем обновление полей
					UpdateFields thread = new UpdateFields(form, listSelectedObject, (cntField > 0) ? true : false);
					// The loading and saving run off the event thread, so the dialog keeps
					// repainting and the log can update while they work.
					thread.start();
				}
			}
		}
	}

	/**
	 * поток обновления полей выделенных путевых листов
	 * 
	 *
	 */
	class UpdateFields extends Thread {
		private WayBillSimpleMultipleChangesForm form;
		private List<Object> listSelectedObject;
		/**
		 * Counts waybills that failed to load or to save; the total is reported after the loop.
		 */
		private int objNoSaveCount = 0; // счетчик - для не сохраненных объектов
		/**
		 * When false the thread skips all field changes and only restores the selection and the
		 * actions.
		 */
		private boolean isFld = false;

		public UpdateFields(WayBillSimpleMultipleChangesForm form, List<Object> listSelectedObject, boolean isFld) {
			this.form = form;
			this.listSelectedObject = listSelectedObject;
			this.isFld = isFld;
		}

		@Override
		public void run() {
			// Swing work is queued with invokeLater in a fixed order (hide actions, log start,
			// per-item errors, log end, then in finally restore selection and show actions), and
			// the event queue runs it in that order.
			try {
				/* блокируем работу на форме */
				EventQueue.invokeLater(new Runnable() {
					public void run() {
						// Hiding Ok and Exit keeps a second run from being started, or the form
						// from being closed, while this one works.
						form.pc.getPanel().setVisibleToAction(WayBillSimpleMultipleChangesOkButton.class, false);
						form.pc.getPanel().setVisibleToAction(ExitButton.class, false);
					}
				});

				WayBillSimpleWSProxy wbsProxy = (WayBillSimpleWSProxy) CurrentProxyFactory
						.getProxy(WayBillSimple.class);

				// **********************************************************
				// РАБОТА С ПОЛЯМИ
				// **********************************************************
				if (isFld) {
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							form.addStr2Log("Изменение полей - начато");
						}
					});
					objNoSaveCount = 0;

					for (Object obj : listSelectedObject) {

						WayBillSimple wbs = null;
						try {
							// Loads the server's current copy by id, so changes apply to fresh
							// data rather than to the list row; an exception is printed and leaves
							// wbs null, which is handled below.
							wbs = wbsProxy._universalGetCurrentObject(
									InitializedVariable.getContext(getContext().getKeyPage()),
									((WayBillSimpleUI) obj).getId());
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (wbs == null) {
							++objNoSaveCount;
							final String loadErr = "Ошибка загрузки п/л : " + ((WayBillSimpleUI) obj).getId();
							EventQueue.invokeLater(new Runnable() {
								public void run() {
									form.addStr2Log(loadErr);
								}
							});
							continue;
						}

						// With the route option set, the form's route is copied even when it is
						// null, which clears the waybill's route after the user agreed in the
						// question.
						if (form.isCbRoute()) {
							wbs.setRoute((form.getRoute() != null) ? form.getRoute() : null);
						}

						// Each copyTimeFromDateNoShift call passes the time source first and the
						// date source second: both come from the form, or the waybill's time is
						// kept with a new date, or a new time is put on the waybill's date. With
						// neither flag set, the start is left as it was.
						if (form.isCbStartDate() && form.isCbStartTime()) {
							// меняем дату и время начала
							Date startAt = HelpUtils.copyTimeFromDateNoShift(form.getStartTime(), form.getStartAt());
							wbs.setStartAt(startAt);
						} else {
							if (form.isCbStartDate() && !form.isCbStartTime()) {
								// меняем только дату начала
								Date startAt = HelpUtils.copyTimeFromDateNoShift(wbs.getStartAt(), form.getStartAt());
								wbs.setStartAt(startAt);
							} else {
								if (!form.isCbStartDate() && form.isCbStartTime()) {
									// меняем только время начала
									Date startAt = HelpUtils.copyTimeFromDateNoShift(form.getStartTime(),
											wbs.getStartAt());
									wbs.setStartAt(startAt);
								}
							}
						}

						// The end date-time uses the same three cases as the start.
						if (form.isCbEndDate() && form.isCbEndTime()) {
							// меняем дату и время окончания
							Date endAt = HelpUtils.copyTimeFromDateNoShift(form.getEndTime(), form.getEndAt());
							wbs.setEndAt(endAt);
						} else {
							if (form.isCbEndDate() && !form.isCbEndTime()) {
								// меняем только дату окончания
								Date endAt = HelpUtils.copyTimeFromDateNoShift(wbs.getEndAt(), form.getEndAt());
								wbs.setEndAt(endAt);
							} else {
								if (!form.isCbEndDate() && form.isCbEndTime()) {
									// меняем только время окончания
									Date endAt = HelpUtils.copyTimeFromDateNoShift(form.getEndTime(), wbs.getEndAt());
									wbs.setEndAt(endAt);
								}
							}
						}

						// сохраняем обьект
						try {
							// Saved with InitializedVariable.context; the object the service
							// returns replaces wbs.
							wbs = wbsProxy.save(InitializedVariable.context, wbs);
						} catch (Exception e) {
							e.printStackTrace();
							// A failed save is added to the same counter as a failed load.
							++objNoSaveCount;
							form.addStr2Log("Ошибка сохранения п/л : " + wbs.getWaybillNum());
						}
					}
					// objNoSaveCount is read when this runnable runs, which is after the loop has
					// ended.
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							form.addStr2Log("Изменение полей - окончено");
							if (objNoSaveCount > 0)
								form.addStr2Log("Не сохранено п/л : " + objNoSaveCount);
						}
					});
				}
			} // end try
			catch (Exception e) {
				e.printStackTrace();
			} finally {
				/* запоминаем выделение */
				EventQueue.invokeLater(new Runnable() {
					public void run() {
						form.addStr2Log("Восстановление выделения - начато");
					}
				});
				EventQueue.invokeLater(new Runnable() {
					public void run() {
				// The selected rows of the "items" list two contexts up are read before updateUI
				// and set back after it, so the refresh keeps the user's selection.
				int[] arraySel = ((ListViewer) getContext()
						.getParentContext().getParentContext().getPanel().getPresentatorForName("items").getViewer())
								.getTM().getSelectedRows();
				getContext().getParentContext().getParentContext()
						.getPanel().updateUI();
				if (arraySel != null && arraySel.length > 0)
					((ListViewer) getContext().getParentContext()
							.getParentContext().getPanel().getPresentatorForName("items").getViewer()).getTM()
									.setSelectedRows(arraySel);
					}
				});

				EventQueue.invokeLater(new Runnable() {
					public void run() {
						form.addStr2Log("Восстановление выделения - окончено");
					}
				});

				// Runs in finally and is queued last, so Ok and Exit return after everything
				// queued before it, even when the update threw.
				EventQueue.invokeLater(new Runnable() {
					public void run() {
						/* включаем работу на форме */
						form.pc.getPanel().setVisibleToAction(WayBillSimpleMultipleChangesOkButton.class, true);
						form.pc.getPanel().setVisibleToAction(ExitButton.class, true);
					}
				});
			}

		}
	}

	/**
	 * Label shown on this action.
	 */
	public String getName() {
		return "Сохранить изменения";
	}
}
