/*
 * Action that links the route element being edited to a check point, found by name or newly
 * created. It first commits the "nameKT" field into the element, then searches check points whose
 * name contains that text. If a point is found with equal coordinates it is linked at once; if its
 * coordinates differ, the user is asked before its position and id are copied into the element. If
 * no point matches, a new one is built from the element, saved with the server's next code and
 * linked. Each successful link ends in updateUiByKT, which refreshes the panel and makes the name
 * field and save button non-editable.
 */
package ru.raltezo.vms.ui.route.routegeom;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.dialog.MessageCancelButton;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.dialog.WarningMessage;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.CheckPointWSProxy;
import ru.branerix.ws.objects.vms.CheckPointSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CheckPoint;
import ru.branerix.ws.objects.vms.entities.ext.RouteElementExt;

public class SaveCheckPoint extends BeanViewerAction<ViewerContext> {

	/**
	 * One proxy instance is shared by every SaveCheckPoint, created when the class initializes.
	 */
	static CheckPointWSProxy pointWSProxy = (CheckPointWSProxy) CurrentProxyFactory.getProxy(CheckPoint.class);

	public String getName() {

		return "Сохранить КТ";
	}
	/**
	 * After a link the panel is redrawn and both the name field and this action's button are
	 * locked, so the linked name cannot be edited or saved again from this panel.
	 */
	private void updateUiByKT () {
		
		getContext().getParentContext().getPanel().updateUI();
		getContext().getParentContext().getPanel().getPresentatorForName("nameKT").getViewer().setEditable(false);
		getContext().getParentContext().getPanel().getPresentatorForName("saveCheckPoint").getViewer().setEditable(false);
	}

	public void actionPerformed(Object message) {
		FieldPresentation fp = getContext().getParentContext().getPanel()
				.getPresentatorForName("nameKT");
		// Pushes the text typed in the viewer into the element; without it getNameKT below would
		// return the previous name.
		getContext().getParentContext().getPanel().updateField(fp);
		final RouteElementExt e = (RouteElementExt) getContext().getParentContext().getPanel()
				.getObject();
		CheckPointSearchCriteria sc = new CheckPointSearchCriteria();
		// The asterisks make this a substring search, so a name "Park" also matches "Central
		// Park".
		sc.setName("*" + e.getNameKT() + "*");
		Object[] objs = pointWSProxy.getList(InitializedVariable.context, sc).getObjList();
		if (objs != null && objs.length != 0) {

			// Only the first returned match is considered; any further matches are ignored.
			final CheckPoint p = (CheckPoint) objs[0];
			// This handler runs only if the user confirms the substitution prompt.
			MessageOKButton okButton = new MessageOKButton() {
				public void actionPerformed(Object message) {
					super.actionPerformed(message);

					e.setLat(p.getLat());
					e.setLon(p.getLon());
					e.setCheckpoint_id(p.getId());
 
					// The area polygon is rebuilt around the copied coordinates with the default
					// radius, so it follows the new position rather than the old one.
					e.setAreaGeom( 
							RouteGeomBuilder.getDefaultPolygonStation(
									e, RouteGeomBuilder.defaultRadius.intValue()).toString());
					
					updateUiByKT ();
				}
			};
			// Matching coordinates mean the found point already describes this stop, so only its
			// id is linked and no prompt is shown.
			if (p.getLat() == e.getLat() && p.getLon() == e.getLon()) {
				e.setCheckpoint_id(p.getId());
				updateUiByKT ();
			} else {
				
				// Choosing cancel leaves the element and panel unchanged.
				InitializedVariable.factory.runMessageEx(

					new WarningMessage("В списке контрольных точек найдена точка с наименованием '" + p.getName() +
				
					"',\n но ее координаты не совпадают с координатами редактируемой остановки.\n Подставить данную контрольную точку вместо новой?"),
					okButton, new MessageCancelButton());
				
			}

		} else {
			// The new point takes its coordinates, area geometry and name from the element, and
			// its code from the service's next-code sequence.
			CheckPoint p = new CheckPoint();

			p.setLat(e.getLat());
			p.setLon(e.getLon());
			p.setGeom(e.getAreaGeom());
			p.setName(e.getNameKT());
			p.setCode(pointWSProxy.getNextCheckPointCode(InitializedVariable.context).toString());
			p = pointWSProxy.save(InitializedVariable.context, p);
			// If saving returns null, no id is linked and the panel stays editable.
			if (p != null) {

				e.setCheckpoint_id(p.getId());
				updateUiByKT ();

			}

		}

	}

}
