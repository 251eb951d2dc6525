/*
 * Completes and checks a route check-point link before it is saved. It rejects inverted regularity
 * or fact ranges, fills missing bounds from the route defaults around the link's time offset, and
 * supplies a default direction and check-point type. It also stamps the link's id on its offset
 * entries and sets the parent route's distance from the mileages. Each rejection shows a message
 * and returns before update, so nothing is saved.
 */
package ru.raltezo.vms.ui.route;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Calendar;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.common.ui.buttons.OkWithSave;
import ru.branerix.beanviewer.dialog.ErrorMessage;
import ru.branerix.beanviewer.dialog.MessageOKButton;
import ru.branerix.beanviewer.viewer.BeanViewerAction;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.CheckPointTypeWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.CheckPointType;
import ru.branerix.ws.objects.vms.entities.ext.Route2CheckPointLinkExt;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;

/**
 * OK button for a route check-point link. It validates the offset ranges, fills missing values
 * from route defaults and updates the parent route's distance; the link is saved by update (OkWithSave)
 * before closing.
 */
public class OkSaveRoute2CheckPointLink extends OkWithSave {

	public OkSaveRoute2CheckPointLink() {
		super();
	}

	@Override
	public void actionPerformed(Object message) {
		getContext().getPanel().stopCellEditor();
		getContext().getPanel().updateMainObject();

		Route2CheckPointLinkExt ob = ((Route2CheckPointLinkExt) getObject());
		if (ob != null) {
			// The point index is reset to 0 on every confirmation.
			ob.setPointIndex(0);
			// The check needs both bounds set; a minimum equal to the maximum is accepted.
			if (ob.getMaxOffsetInSec() != null && ob.getMinOffsetInSec() != null && ob.getMaxOffsetInSec() < ob.getMinOffsetInSec()) {
				getContext().getParentContext().getPresentator().getViewer()
						.getFactory()
						.runMessageEx(new ErrorMessage("Некорректно задан временной интервал для регулярности"),
									  new BeanViewerAction[]{new MessageOKButton()});
				getContext().getPanel().updateUI();
				return;
			}
			if (ob.getMaxFactInSec() != null && ob.getMinFactInSec() != null && ob.getMaxFactInSec() < ob.getMinFactInSec()) {
				getContext().getParentContext().getPresentator().getViewer()
						.getFactory()
						.runMessageEx(new ErrorMessage("Некорректно задан временной интервал для факта"),
									  new BeanViewerAction[]{new MessageOKButton()});
				getContext().getPanel().updateUI();
				return;
			}
			if (ob.getRoute() != null) {
				// time is the link's offset from route start, in seconds since midnight; for
				// example, 01:30:00 gives 5400, and with no offset it stays 0.
				int time = 0;
				if (ob.getOffsetKTFromRoute() != null) {
					Calendar c = Calendar.getInstance();
					c.setTime(ob.getOffsetKTFromRoute());
					time = c.get(Calendar.HOUR_OF_DAY) * 3600 + c.get(Calendar.MINUTE) * 60 + c.get(Calendar.SECOND);
				}
				// Only empty bounds are filled: a minimum is time minus its default and a maximum
				// is time plus its default, so with time 5400 a min default of 300 gives 5100 and
				// a max default of 600 gives 6000.
				if (ob.getRoute().getMinOffsetInSecDef() != null && ob.getMinOffsetInSec() == null)
					ob.setMinOffsetInSec(time - ob.getRoute().getMinOffsetInSecDef());
				if (ob.getRoute().getMaxOffsetInSecDef() != null && ob.getMaxOffsetInSec() == null)
					ob.setMaxOffsetInSec(time + ob.getRoute().getMaxOffsetInSecDef());
				if (ob.getRoute().getMinFactInSecDef() != null && ob.getMinFactInSec() == null)
					ob.setMinFactInSec(time - ob.getRoute().getMinFactInSecDef());
				if (ob.getRoute().getMaxFactInSecDef() != null && ob.getMaxFactInSec() == null)
					ob.setMaxFactInSec(time + ob.getRoute().getMaxFactInSecDef());
			}
			if (ob.getDirection() == null) {
				ob.setDirection(2);
			}
			if (ob.getType() == null) {
				// A missing type becomes the check-point type with code "0". If the search finds
				// none, that type is created with an empty description; otherwise the first match
				// is used.
				CheckPointTypeWSProxy checkPointTypeWSProxy =
						(CheckPointTypeWSProxy) CurrentProxyFactory.getProxy(CheckPointType.class);
				DirectoriesSearchCriteria dsc = new DirectoriesSearchCriteria();
				dsc.setCode("0");
				SearchResultList cptSR = checkPointTypeWSProxy.getList(InitializedVariable.context, dsc);
				CheckPointType cpt = null;
				if (cptSR.isEmpty()) {
					cpt = new CheckPointType();
					cpt.setCode("0");
					cpt.setDescription("");
					cpt = checkPointTypeWSProxy.save(InitializedVariable.context, cpt);
				} else {
					cpt = (CheckPointType) cptSR.getObjList()[0];
				}
				ob.setType(cpt);
			}
			// Offset entries are tagged with whatever id the link holds at this point.
			if (ob.getRegularity() != null && ob.getRegularity().length > 0) {
				for (int i = 0; i < ob.getRegularity().length; i++) {
					ob.getRegularity()[i].setLinkId(ob.getId());
				}
			}
			if (ob.getFact() != null && ob.getFact().length > 0) {
				for (int i = 0; i < ob.getFact().length; i++) {
					ob.getFact()[i].setLinkId(ob.getId());
				}
			}
		}

		if (getContext() != null &&
				getContext().getParentContext() != null &&
				getContext().getParentContext().getParentContext() != null &&
				getContext().getParentContext().getParentContext().getObject() != null &&
				getContext().getParentContext().getParentContext().getObject()
						instanceof RouteExt) {
			// The route's distance becomes the larger of the forward and back mileage, or
			// whichever one is set, or 0 when neither is; it is stored with DECIMAL32 precision,
			// which keeps seven significant digits.
			Double resF = ((RouteExt) getContext().getParentContext().getParentContext()
					.getObject()).getMealageForward();
			Double resB = ((RouteExt) getContext().getParentContext().getParentContext()
					.getObject()).getMealageBack();
			Double res = new Double(0);
			if (resF != null && resB != null)
				if (resF > resB)
					res = resF;
				else
					res = resB;
			else if (resF != null)
				res = resF;
			else if (resB != null)
				res = resB;
			if (res != null) {
				((RouteExt) getContext().getParentContext().getParentContext()
						.getObject()).setDistanceSub(new BigDecimal(res, MathContext.DECIMAL32));
			}
		}
		// update saves the link; the route panel two contexts up is refreshed after the dialog
		// closes, so it shows the new distance.
		update((Object) ob);
		close();
		getContext().getParentContext().getParentContext().getPanel().updateUI();
	}
}
