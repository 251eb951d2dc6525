/*
 * Saves a bulk edit of transports: it checks which options the form has ticked, then applies them
 * to every transport selected in the parent viewer. actionPerformed resets the inherited
 * condChecked counter and warning text. Each ticked option with a usable value raises the counter,
 * a missing required value adds a warning, and an empty optional value asks before clearing it,
 * where the question's OK raises the same counter. With no warnings and a nonzero count,
 * UpdateFields runs on its own thread and does three passes in order: transport fields, job links,
 * then events. Every UI step is queued onto the Swing event thread.
 */
package ru.raltezo.vms.ui.transport.multiplechanges;

import java.awt.EventQueue;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.ExitButton;
import ru.raltezo.vms.ui.RoadJobKind2Transport.RoadJobKind2TransportLinkList;
import ru.raltezo.vms.ui.RoadJobKind2Transport.SetDeviceParameterLimits;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.QuestionMessage;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.client.soap.proxy.vms.Event2TransportWSProxy;
import ru.branerix.client.soap.proxy.vms.RoadJobKind2TransportLinkWSProxy;
import ru.branerix.client.soap.proxy.vms.RoadJobKindWSProxy;
import ru.branerix.client.soap.proxy.vms.TransportWSProxy;
import ru.branerix.ws.objects.events.entities.Event2Transport;
import ru.branerix.ws.objects.events.entities.ext.Event2TransportExt;
import ru.branerix.ws.objects.vms.TransportUI;
import ru.branerix.ws.objects.vms.entities.DeviceParameterLimits;
import ru.branerix.ws.objects.vms.entities.DeviceParameterNames;
import ru.branerix.ws.objects.vms.entities.RoadJobKind;
import ru.branerix.ws.objects.vms.entities.RoadJobKind2TransportLink;
import ru.branerix.ws.objects.vms.entities.Transport;

public class TransportMultipleChangesOkButton extends MultipleChangesOkButton {

	@Override
	public void actionPerformed(Object message) {
		
		// Ends any cell edit still in progress and updates the panel's object before the form is
		// read below.
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();
		
		// Проверка данных на ошибки
		
		setCondChecked(0);
		// The counter and warnings are reset on each press. Every check below either raises the
		// counter, adds a warning line or opens a question.
		setWarnings("");
		
		// The selection comes from the parent context's viewer, which is cast to BigContentViewer.
		// With a null or empty selection the press does nothing.
		List<Object> listSelectedObject = ((BigContentViewer)getContext().getParentContext().getPresentator().getViewer()).getSelectedItems();
		if (listSelectedObject != null && listSelectedObject.size() > 0) {
			TransportMultipleChangesForm form  = (TransportMultipleChangesForm)getContext().getPanel().getObject();
			
			// One OK button is shared by all the clear-this-field questions, and accepting counts
			// that option as checked. Declining goes to a CancelButton4Check built with its own
			// text and this button.
			MessageOKButton ok = new MessageOKButton() {
				@Override
				public void actionPerformed(Object message) {
					TransportMultipleChangesOkButton.this.incCondChecked();
				}
			}; 
			
			// A null or empty contract number means clearing the field, so the user is asked to
			// confirm instead of getting a warning.
			if (form.isCbСontractNumber()) {
				if (form.getContractNumber() == null || form.getContractNumber().isEmpty()) {
					InitializedVariable.factory.runMessageEx(new QuestionMessage("Обнулить у выбранных ТС поле \"номер договора\"?"), new BeanViewerAction[] {ok, new CancelButton4Check("Нет номера договора", this)});
				} else
					incCondChecked();
			}
			
			if (form.isCbSubsystem()) {
				if (form.getSubsystem() == null) {
					InitializedVariable.factory.runMessageEx(new QuestionMessage("Обнулить у выбранных ТС поле \"подсистема\"?"), new BeanViewerAction[] {ok, new CancelButton4Check("Не выбрана подсистема", this)});
				} else
					incCondChecked();
			}

			
			// Transport group, job kinds, transport kind and transport type are never cleared this
			// way. A missing value only adds a warning, which blocks the whole save.
			if (form.isCbTransportGroup()) {
				if (form.getTransportGroup() == null) {
					addWarnings("Нет группы ТС");
				} else
					incCondChecked();
			}
			
			if (form.isCbObjectGroup()) {
				if (form.getObjectGroup() == null) {
					InitializedVariable.factory.runMessageEx(new QuestionMessage("Обнулить у выбранных ТС поле \"группа объектов\"?"), new BeanViewerAction[] {ok, new CancelButton4Check("Не выбрана группа объектов", this)});
				} else
					incCondChecked();
			}

			if (form.isCbRelaying()) {
				// A relaying value of 0 means switching relaying off, which needs confirmation. A
				// nonzero value also requires a relay operator, or a warning is added.
				if (form.getRelaying() == 0) {
					InitializedVariable.factory.runMessageEx(new QuestionMessage("Обнулить у выбранных ТС поле \"ретрансляция\"?"), new BeanViewerAction[] {ok, new CancelButton4Check("Нет ретрансляции", this)});
				} else if (form.getRelayOperator() == null) {
					addWarnings("Не выбран оператор");
				} else
					incCondChecked();
			}

			if (form.isCbPhone4SMS()) {
				if (form.getPhone4SMS() == null || form.getPhone4SMS().isEmpty()) {
					InitializedVariable.factory.runMessageEx(new QuestionMessage("Обнулить у выбранных ТС поле \"телефон\"?"), new BeanViewerAction[] {ok, new CancelButton4Check("Нет телефона", this)});
				} else
					incCondChecked();
			}

			if (form.isCbCrew()) {
				if (form.getCrew() == null) {
					InitializedVariable.factory.runMessageEx(new QuestionMessage("Обнулить у выбранных ТС поле \"бригада\"?"), new BeanViewerAction[] {ok, new CancelButton4Check("Не выбрана бригада", this)});
				} else
					incCondChecked();
			}

			if (form.isCbParking()) {
				if (form.getParking() == null) {
					InitializedVariable.factory.runMessageEx(new QuestionMessage("Обнулить у выбранных ТС поле \"стоянка ТС\"?"), new BeanViewerAction[] {ok, new CancelButton4Check("Не выбрана стоянка ТС", this)});
				} else
					incCondChecked();
			}

			if (form.isCbPoliceSubdivision()) {
				if (form.getPoliceSubdivision() == null) {
					InitializedVariable.factory.runMessageEx(new QuestionMessage("Обнулить у выбранных ТС поле \"Подразделение МВД\"?"), new BeanViewerAction[] {ok, new CancelButton4Check("Не выбрано Подразделение МВД", this)});
				} else
					incCondChecked();
			}

			if (form.isCbRegion()) {
				if (form.getRegion() == null) {
					InitializedVariable.factory.runMessageEx(new QuestionMessage("Обнулить у выбранных ТС поле \"Регион\"?"), new BeanViewerAction[] {ok, new CancelButton4Check("Не выбрано Регион", this)});
				} else
					incCondChecked();
			}
			if (form.isCbFunctionalServices()) {
				if (form.getFunctionalServices() == null) {
					InitializedVariable.factory.runMessageEx(new QuestionMessage("Обнулить у выбранных ТС поле \"Принадлежность службе\"?"), new BeanViewerAction[] {ok, new CancelButton4Check("Не выбрано Принадлежность службе", this)});
				} else
					incCondChecked();
			}
			if (form.isCbOwner()) {
				if (form.getOwner() == null) {
					InitializedVariable.factory.runMessageEx(new QuestionMessage("Обнулить у выбранных ТС поле \"организация\"?"), new BeanViewerAction[] {ok, new CancelButton4Check("Не выбрана организация", this)});
				} else
					incCondChecked();
			}
			
			if (form.isCbLinkJob()) {
				if (form.getJobs() == null || form.getJobs().length == 0) {
					addWarnings("Не выбраны виды работ");
				} else
					incCondChecked();
			}

			if (form.isCbTransportKind()) {
				if (form.getTransportKind() == null)
					addWarnings("Нет Типа ТС");
				else
					incCondChecked();
			}
			if (form.isCbTransportType()) {
				if (form.getTransportType() == null)
					addWarnings("Нет Марки ТС");
				else
					incCondChecked();
			}
			
			// This snapshot is taken before the event check, so cntField counts field options and
			// job kinds but not events. For example, ticking only events gives cntField 0, and the
			// transport-field pass is skipped.
			int cntField = getCondChecked();
			
			if (form.isCbEvent()) {
				if (form.getEvents() == null || form.getEvents().size() == 0) {
					addWarnings("Не заданы события");
				} else
					incCondChecked();
			}
			
			// Warnings take priority. For example, ticking transport group with none chosen plus a
			// valid subsystem shows the warning and starts nothing, even though subsystem was
			// counted.
			if (!getWarnings().isEmpty())
				InitializedVariable.factory.runMessageEx(new WarningMessage(getWarnings()), new BeanViewerAction[] {new MessageOKButton()});
			else if (getCondChecked() == 0)
				InitializedVariable.factory.runMessageEx(new WarningMessage("Не выбрана ни одна опция!"), new BeanViewerAction[] {new MessageOKButton()});
			else {
				// запускаем обработку изменений в отдельном потоке
				UpdateFields thread = new UpdateFields(form, listSelectedObject, cntField > 0);
				// The saves run off the event thread, so the dialog stays responsive while many
				// transports are processed.
				thread.start();
			}
		}
	}
	
	/**
	 * This is the label shown on the button.
	 */
	public String getName() {
		return "Сохранить изменения";
	}
	
	
	/**
	 * Worker thread holding the form and selection it was given. As an inner class, it uses the
	 * enclosing button's getContext() for the page key and the parent panels.
	 */
	class UpdateFields extends Thread {
		
		private TransportMultipleChangesForm form;
		private List<Object> listSelectedObject;
		/**
		 * Failure counter shared by the three passes. Each pass resets it to 0 before looping and
		 * reports it in its closing log line.
		 */
		private int objNoSaveCount = 0;
		/**
		 * True when cntField was positive. It gates the transport-field pass only.
		 */
		private boolean isFld = false;

		public UpdateFields(TransportMultipleChangesForm form, List<Object> listSelectedObject, boolean isFld) {
			this.form = form;
			this.listSelectedObject = listSelectedObject;
			this.isFld = isFld;
		}
		

		public void run() {
			try {
				
				// OK and Exit are hidden while saving. Tasks queued with invokeLater run in order,
				// so the buttons come back only after the finally block's earlier tasks have run.
				EventQueue.invokeLater(new Runnable() {
					@Override
					public void run() {
						// убираем кнопку ОК и отмена
						form.pc.getPanel().setVisibleToAction(TransportMultipleChangesOkButton.class, false);
						form.pc.getPanel().setVisibleToAction(ExitButton.class, false);
					}
				});

				TransportWSProxy transportProxy = (TransportWSProxy)CurrentProxyFactory.getProxy(Transport.class);
				
				// сохраняем поля
				if (isFld) {
					EventQueue.invokeLater(new Runnable() {
						@Override
						public void run() {
							form.addStr2Log("Изменение полей - начато");
						}
					});
					
					objNoSaveCount = 0;
					for (Object obj : listSelectedObject) {
						// Each transport is fetched again by id, using the context for the page
						// key. Only ticked fields are overwritten before saving, so the others
						// keep the fetched values.
						Transport tc = (Transport)transportProxy._universalGetCurrentObject(InitializedVariable.getContext(getContext().getKeyPage()),((TransportUI)obj).getId());
						if (form.isCbСontractNumber())
							tc.setContractNumber(form.getContractNumber());
						
						if (form.isCbSubsystem())
							tc.setSubsystem(form.getSubsystem());
						
						if (form.isCbTransportGroup())
							tc.setGroup(form.getTransportGroup());
						
						if (form.isCbObjectGroup())
							tc.setObjectGroup(form.getObjectGroup());
						
						// The relay operator is set only when relaying is positive, and is set to
						// null otherwise.
						if (form.isCbRelaying()) {
							tc.setRelaying(form.getRelaying());
							if (form.getRelaying() > 0)
								tc.setRelayOperator(form.getRelayOperator());
							else
								tc.setRelayOperator(null);
						}
						
						if (form.isCbPhone4SMS())
							tc.setPhone4SMS(form.getPhone4SMS());
						
						if (form.isCbCrew())
							tc.setCrew(form.getCrew());
						
						if (form.isCbParking())
							tc.setPark(form.getParking());
						
						if (form.isCbPoliceSubdivision())
							tc.setPoliceSubdivision(form.getPoliceSubdivision());
						if (form.isCbRegion())
							tc.setRegion(form.getRegion());
						if (form.isCbFunctionalServices())
							tc.setFunctionalServices(form.getFunctionalServices());


						if (form.isCbTransportKind())
							tc.setTransportKind(form.getTransportKind());
						// codeM is copied from the chosen type's code together with the type
						// itself.
						if (form.isCbTransportType()) {
							tc.setTransportType(form.getTransportType());
							tc.setCodeM(form.getTransportType().getCode());
						}
						if (form.isCbOwner())
							tc.setOwner(form.getOwner());
						
						// A failed save is counted and logged, and the loop moves on to the next
						// transport.
						try {
							tc = transportProxy.save(InitializedVariable.context, tc);
						} catch (Exception e) {
							e.printStackTrace();
							++objNoSaveCount;
							form.addStr2Log("Ошибка сохранения ТС : "+ tc.getRegNum());
						}
					}
					
					EventQueue.invokeLater(new Runnable() {
						@Override
						public void run() {
							form.addStr2Log("Изменение полей - окончено");
							if (objNoSaveCount > 0)
								form.addStr2Log("Не сохранено ТС : "+ objNoSaveCount);
						}
					});
				}
				
				// сохраняем задания на выполнение работ
				if (form.isCbLinkJob() && form.getJobs() != null && form.getJobs().length > 0) {
					EventQueue.invokeLater(new Runnable() {
						@Override
						public void run() {
							form.addStr2Log("Назначение заданий на выполнение работ - начато");
						}
					});
					
					objNoSaveCount = 0;
					
					// One link is saved per transport and job id. For example, 3 selected
					// transports and 2 jobs give 6 link saves, with each failure counted
					// separately.
					RoadJobKindWSProxy proxyJob = (RoadJobKindWSProxy)CurrentProxyFactory.getProxy(RoadJobKind.class);
					RoadJobKind2TransportLinkWSProxy proxyLink = (RoadJobKind2TransportLinkWSProxy)CurrentProxyFactory.getProxy(RoadJobKind2TransportLink.class);
					for (Object obj : listSelectedObject) {
						Transport tc = (Transport)transportProxy._universalGetCurrentObject(InitializedVariable.getContext(getContext().getKeyPage()),((TransportUI)obj).getId());
						for (Long idJob : form.getJobs()) {
							RoadJobKind2TransportLink rLink = new RoadJobKind2TransportLink();
							RoadJobKind job = (RoadJobKind)proxyJob._universalGetCurrentObject(InitializedVariable.context,idJob);
							rLink.setTransport(tc);
							rLink.setJobKind(job);
							// Priority and limits both depend on the page key from the enclosing
							// button's context.
							rLink.setPrioriry(RoadJobKind2TransportLinkList.getDeviceParameterLimitsSensorPriority(getContext().getKeyPage()));
							
							DeviceParameterNames[] arrayParameters = job.getParameterNamesList();

							// Limits are built from the job's parameter names and attached to the
							// new link before it is saved.
							DeviceParameterLimits[] arrayLimits = SetDeviceParameterLimits.transferDeviceParameters(arrayParameters, getContext().getKeyPage());
							rLink.setLimits(arrayLimits);
							try {
								rLink = proxyLink.save(InitializedVariable.context, rLink);
							} catch (Exception e) {
								++objNoSaveCount;
								form.addStr2Log("Ошибка сохранения задания : "+ tc.getRegNum()+"   "+job.getDescription());
							}
						}
					}
					EventQueue.invokeLater(new Runnable() {
						@Override
						public void run() {
							form.addStr2Log("Назначение заданий на выполнение работ - окончено");
							if (objNoSaveCount > 0)
								form.addStr2Log("Не сохранено заданий : "+ objNoSaveCount);
						}
					});
				}
				
				
				// сохраняем события
				if (form.isCbEvent() && form.getEvents() != null && form.getEvents().size() > 0) {
					EventQueue.invokeLater(new Runnable() {
						@Override
						public void run() {
							form.addStr2Log("Создание событий - начато");
						}
					});
					
					objNoSaveCount = 0;
					
					Event2TransportWSProxy proxyEvent = (Event2TransportWSProxy)CurrentProxyFactory.getProxy(Event2Transport.class);
					for (Object obj : listSelectedObject) {
						// The form's own event objects are reused for every transport, and only
						// the transport id is set before each save. For example, 2 transports and
						// 3 events make 6 saves.
						for (Event2TransportExt event : form.getEvents()) {
							event.setTransportId(((TransportUI)obj).getId());
							try {
								proxyEvent.save(InitializedVariable.context, event);
							} catch (Exception e) {
								++objNoSaveCount;
								form.addStr2Log("Ошибка создания события : "+ ((TransportUI)obj).getRegNum()+"   "+event.getEventTemplate().getDescription());
							}
						}
					}
					EventQueue.invokeLater(new Runnable() {
						@Override
						public void run() {
							form.addStr2Log("Создание событий - окончено");
							if (objNoSaveCount > 0)
								form.addStr2Log("Не сохранено событий : "+ objNoSaveCount);
						}
					});
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Runs after success or failure, so the list refresh and the buttons' return
				// happen even if a pass throws.
				EventQueue.invokeLater(new Runnable() {
					@Override
					public void run() {
						form.addStr2Log("Восстановление выделения - начато");
					}
				});
				
				EventQueue.invokeLater(new Runnable() {
					@Override
					public void run() {
						// Rows selected in the grandparent panel's "items" list are read before
						// updateUI and set back afterwards, so the selection survives the refresh.
						// A null array skips the restore.
						int[] arraySel = ((ListViewer)getContext().getParentContext().getParentContext().getPanel().getPresentatorForName("items").getViewer()).getTM().getSelectedRows();
						getContext().getParentContext().getParentContext().getPanel().updateUI();
						// списки восстанавливаем
						if (arraySel != null)
							((ListViewer)getContext().getParentContext().getParentContext().getPanel().getPresentatorForName("items").getViewer()).getTM().setSelectedRows(arraySel);
					}
				});

				EventQueue.invokeLater(new Runnable() {
					@Override
					public void run() {
						form.addStr2Log("Восстановление выделения - окончено");
					}
				});
				
				// This is queued last, so OK and Exit reappear only after the log lines and the
				// list refresh.
				EventQueue.invokeLater(new Runnable() {
					@Override
					public void run() {
						// возвращаем кнопку ОК и отмена
						form.pc.getPanel().setVisibleToAction(TransportMultipleChangesOkButton.class, true);
						form.pc.getPanel().setVisibleToAction(ExitButton.class, true);
					}
				});
			}
		}

	}
	
}
