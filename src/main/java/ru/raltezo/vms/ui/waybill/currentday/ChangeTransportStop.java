/*
 * Fills in both legs around a base station when a stop field changes on a
 * ReplaceWaybillTransportForm. Leg one runs from stop11 to the base station, and leg two runs from
 * the base station to stop22. For each leg whose two ends are set, a route name built from its
 * stops is stored as name1 or name2 and used in a route search, and the first result supplies that
 * leg's mileage and duration. The base station is then copied into stop12 and stop21, and each
 * written property is redrawn by its presentator name.
 */
package ru.raltezo.vms.ui.waybill.currentday;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.core.ActionCalculatedObject;
import ru.branerix.beanviewer.core.FieldPresentation;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.RouteWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.vms.RouteSearchCriteria;
import ru.branerix.ws.objects.vms.entities.Route;
import ru.branerix.ws.objects.vms.entities.TransportStop;
import ru.branerix.ws.objects.vms.entities.ext.RouteExt;

/**
 * Change transport stop, fill fields for first traffic and second traffic
 */
public class ChangeTransportStop extends ActionCalculatedObject {
	/**
	 * Shared by both leg searches and created when the action object is built.
	 */
	RouteWSProxy proxy = (RouteWSProxy) CurrentProxyFactory.getProxy(Route.class);

	@Override
	public void actionPerformed(Object message) {
            if (!initializing) {
                // The edited value is pushed into the form before its stops are read, so the reads
                // below see the new choice.
                FieldPresentation fp = getContext().getPresentator();
                getContext().getParentContext().getPanel().updateField(fp);
                if (getContext() != null && getContext().getParentContext() != null &&
                        getContext().getParentContext().getPanel() != null &&
                        getContext().getParentContext().getPanel().getObject() != null) {
                    TransportStop end = null;
                    TransportStop start = null;
                    if (getContext().getParentContext().getPanel().getObject() instanceof ReplaceWaybillTransportForm) {
                        ReplaceWaybillTransportForm form = (ReplaceWaybillTransportForm) getContext().getParentContext().getPanel().getObject();
                        // The base station is the shared middle point: it is the end of leg one
                        // and the start of leg two.
                        TransportStop stop = form.getBaseStation();

                        start = form.getStop11();
                        end = form.getStop22();

                        if (stop != null && start != null) {
                            // Argument order sets the direction: leg one passes start then base
                            // station, and leg two below passes base station then end.
                            String name = RouteExt.getNameZeroUnderStop(start, stop);
                            RouteSearchCriteria rSc = new RouteSearchCriteria();
                            // The criteria get the name wrapped in asterisks, while name1 keeps
                            // the bare name and is stored even if the search finds no route.
                            rSc.setName("*" + name + "*");
                            form.setName1(name);
                            getContext().getParentContext().getPanel().updateUIForPresentatorName("name1");
                            SearchResultList list = proxy.getList(InitializedVariable.context, rSc);

                            if (list != null && list.getObjList() != null && list.getObjList().length > 0) {
                                // Only the first route in the result list is used. Its distance
                                // and duration are each copied only when non-null, so a missing
                                // value leaves the earlier mealage1 or duration1 untouched.
                                if (((Route) list.getObjList()[0]).getDistanceSub() != null) {
                                    form.setMealage1(((Route) list.getObjList()[0]).getDistanceSub());
                                    getContext().getParentContext().getPanel().updateUIForPresentatorName("mealage1");
                                }

                                if (((Route) list.getObjList()[0]).getRouteDurInMinSub() != null) {
                                    form.setDuration1(((Route) list.getObjList()[0]).getRouteDurInMinSub());
                                    getContext().getParentContext().getPanel().updateUIForPresentatorName("duration1");
                                }
                            }
                        }

                        // Mirror of leg one for the second leg, writing name2, mealage2 and
                        // duration2.
                        if (end != null && stop != null) {
                            String name = RouteExt.getNameZeroUnderStop(stop, end);
                            RouteSearchCriteria rSc = new RouteSearchCriteria();
                            rSc.setName("*" + name + "*");
                            form.setName2(name);
                            getContext().getParentContext().getPanel().updateUIForPresentatorName("name2");
                            SearchResultList list = proxy.getList(InitializedVariable.context, rSc);
                            if (list != null && list.getObjList() != null && list.getObjList().length > 0) {
                                if (((Route) list.getObjList()[0]).getDistanceSub() != null) {
                                    form.setMealage2(((Route) list.getObjList()[0]).getDistanceSub());
                                    getContext().getParentContext().getPanel().updateUIForPresentatorName("mealage2");
                                }

                                if (((Route) list.getObjList()[0]).getRouteDurInMinSub() != null) {
                                    form.setDuration2(((Route) list.getObjList()[0]).getRouteDurInMinSub());
                                    getContext().getParentContext().getPanel().updateUIForPresentatorName("duration2");
                                }
                            }
                        }
                        // Runs even when neither leg could be searched, so stop12 and stop21
                        // follow the base station whenever it is set.
                        if (stop != null) {
                            form.setStop12(stop);
                            form.setStop21(stop);
                            getContext().getParentContext().getPanel().updateUIForPresentatorName("stop12");
                            getContext().getParentContext().getPanel().updateUIForPresentatorName("stop21");
                        }
                    }
                }
                // Also reached when the panel object is not a ReplaceWaybillTransportForm; in that
                // case only the edited field is redrawn.
                getContext().getParentContext().getPanel().updateUIForPresentatorName(fp.getProperty());
            }
    }
}
