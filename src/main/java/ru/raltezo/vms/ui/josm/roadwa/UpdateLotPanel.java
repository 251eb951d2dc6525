/*
 * Panel placed beside the road list that picks a lot and either sets it on the selected roads or
 * copies those roads into it. Both buttons first set the static type and then call changeLot.
 * changeLot refreshes the parent panel, stops with an error dialog if no lot is chosen, gathers
 * the ids of the rows selected in the list viewer two contexts up, and passes them to
 * setLotToRoadWA. setLotToRoadWA packs the ids into search criteria and sends them to the web
 * service, using the call that type selects. Because type is static, the mode is shared by every
 * instance and must be set before setLotToRoadWA runs.
 */
package ru.raltezo.vms.ui.josm.roadwa;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.directories.FRCBaseDirectoryViewer;
import ru.raltezo.vms.core.ResourceStrings;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.ActionButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.BigContentViewer;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.RoadWAWSProxy;
import ru.branerix.ws.objects.vms.RoadWASearchCriteria;
import ru.branerix.ws.objects.vms.RoadWAUI;
import ru.branerix.ws.objects.vms.entities.Lot;
import ru.branerix.ws.objects.vms.entities.RoadWA;

	@ListView(views = { @View(title = "") })
	public class UpdateLotPanel {
		static RoadWAWSProxy roadWSProxy = (RoadWAWSProxy) CurrentProxyFactory.getProxy(RoadWA.class);
		private Lot lot;
		// Shared by all instances and left at whatever the last button press set, starting at 1.
		// Any value other than 1 or 2 makes setLotToRoadWA send nothing.
		private static Integer type = 1;//1 - установить лот, 2 - скопировать
		//longs - идентификаторы дорог
		//lotId - лота
		public static void setLotToRoadWA(Long[] longs, Long lotId) {
			// The criteria carry the road ids in idList and the single lot id in lotIdList, and
			// both service calls receive this same object.
			RoadWASearchCriteria roadSC = new RoadWASearchCriteria();
			roadSC.setIdList(longs);
			roadSC.setLotIdList(new Long[]{lotId});
			
			// Comparing from the constant side means a null type simply matches neither branch
			// instead of throwing.
			if(Integer.valueOf(1).equals(type)) {
				roadWSProxy.setLotToRoadWAs(InitializedVariable.context, roadSC);
			}
			
			if(Integer.valueOf(2).equals(type)) {
				roadWSProxy.copyRoadWAsToLot(InitializedVariable.context, roadSC);
			}
		}

		private void changeLot(ViewerContext context) {
			context.getParentContext().getPanel().updateMainObject();
			//Выбор лота
			if (getLot() == null) {
				// With no lot chosen, an error dialog with an OK button is shown and nothing is
				// sent to the service.
				InitializedVariable.factory.runMessageEx(
						new ErrorMessage("Не выбран лот!"),
						new BeanViewerAction[] { new MessageOKButton() });
				return ;
			}
			//Выбранные объекты предыдущего списка (по дорогам)
			List<Object> listObject = ((BigContentViewer) context.getParentContext().getParentContext().getPresentator().getViewer()).getSelectedItems();
			// If no rows are selected, nothing is sent and the panel is not refreshed. Each
			// selected item is cast to RoadWAUI, so the parent list must hold road rows as
			// RoadWAList does.
			if (listObject.size() > 0) {
				List<Long> listId = new ArrayList<Long>();
				for (int i = 0; i < listObject.size(); i++) {
					listId.add(((RoadWAUI) listObject.get(i)).getId());
				}

				// For example, selected rows with ids 5, 8 and 9 and a lot with id 2 give
				// Long[]{5, 8, 9} and lotId 2. With type 1 this calls setLotToRoadWAs, and with
				// type 2 it calls copyRoadWAsToLot.
				setLotToRoadWA(listId.toArray(new Long[listId.size()]), getLot().getId());

				//обновляем информационное поле
				context.getParentContext().getParentContext().getParentContext().getPanel()
						.updateUI();
			}
		}

		// Sets the mode to 1 (set lot) before changeLot, because setLotToRoadWA reads the static
		// type.
		private BeanViewerAction<ViewerContext> setLot = new BeanViewerAction<ViewerContext>() {
			@Override
			public void actionPerformed(Object message) {
				type = 1;
				changeLot(getContext());
			}

			@Override
			public String getIcon() {
				return ResourceStrings.btMarkAll;
			}

			@Override
			public String getHint() {
				return "Установить лот у выбранного списка дорог";
			}
		};

		// Sets the mode to 2 (copy into lot) before changeLot, because setLotToRoadWA reads the
		// static type.
		private BeanViewerAction<ViewerContext> copyLot = new BeanViewerAction<ViewerContext>() {
			@Override
			public void actionPerformed(Object message) {
				type = 2;
				changeLot(getContext());
			}

			@Override
			public String getIcon() {
				return ResourceStrings.btChangeGo ;
			}

			@Override
			public String getHint() {
				return "Скопировать выбранный список дорог в установленный лот";
			}
		};

		// The orders 1010, 1020 and 1030 place the lot picker ahead of the set button, and the set
		// button ahead of the copy button.
		@ListField(fields = @Field(title = " ", order = 1010, showInManagerPanel = true, viewer = FRCBaseDirectoryViewer.class, content = Lot.class))
		public Lot getLot() {
			return lot;
		}

		public void setLot(Lot lot) {
			this.lot = lot;
		}

		@ListField(fields = @Field(title = "", order = 1020, showInManagerPanel = true, viewer = ActionButton.class))
		public BeanViewerAction<ViewerContext> getSetLot() {
			return setLot;
		}

		public void setSetLot(BeanViewerAction<ViewerContext> setLot) {
			this.setLot = setLot;
		}

		@ListField(fields = @Field(title = "", order = 1030, showInManagerPanel = true, viewer = ActionButton.class))
		public BeanViewerAction<ViewerContext> getCopyLot() {
			return copyLot;
		}

		public void setCopyLot(BeanViewerAction<ViewerContext> copyLot) {
			this.copyLot = copyLot;
		}
	}
