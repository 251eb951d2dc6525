/*
 * Extends the whole-track page so that every reload also refreshes the list of controlling rules
 * for the shown transport. After the superclass has reloaded, all rule lists are fetched from the
 * service and kept only if they belong to this transport and overlap the period. The list is then
 * replaced and the "functionsLists" presenter is refreshed.
 */
package ru.raltezo.vms.ui.tracks;

import java.util.ArrayList;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.action.PanelContext;
import ru.branerix.beanviewer.viewer.action.ViewerContext;
import ru.branerix.client.soap.proxy.vms.ControlFunctionsListWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.events.ControlFunctionsListSearchCriteria;
import ru.branerix.ws.objects.events.entities.ControlFunctionsList;
import ru.branerix.ws.objects.events.entities.ext.ControlFunctionsListExt;
import ru.branerix.ws.objects.vms.entities.AbstractNDData;

/**
 * The whole path of a transport with the lists of controlling rules that applied to it during
 * the period.
 */
@ListView(views = { @View(title = "Отображение всего пути для ЖКХ", actions = {}, layoutKeys = "tabSplitPercentLayoutManager") })
public class TrackAllWithControlFunction extends TrackAll {

	private List<ControlFunctionsList> functionsLists = new ArrayList<ControlFunctionsList>();

	public TrackAllWithControlFunction(String keyPage) {
		super(keyPage);
	}

	@Override
	public synchronized void reload(List<AbstractNDData> list1) {
		// The superclass runs first, so that the transport and the period read below are the ones
		// from this reload.
		super.reload(list1);
		List<ControlFunctionsList> l = new ArrayList<ControlFunctionsList>();
		if (getTransport() != null) {
			ControlFunctionsListWSProxy proxy = CurrentProxyFactory.getProxy(ControlFunctionsList.class, getKeyPage());
			ControlFunctionsListSearchCriteria sc = new ControlFunctionsListSearchCriteria();
			// Asks for all rule lists and filters them here; none are filtered by transport on the
			// service side.
			sc.setCount(Integer.MAX_VALUE);
			SearchResultList sr = proxy.getList(InitializedVariable.getContext(getKeyPage()), sc);
			if (!sr.isEmpty())
				for (Object o : sr.getObjList()) {
					ControlFunctionsList f = (ControlFunctionsList) o;
					// A rule is kept when its start is not after getDateTill and its finish is not
					// before getDateFrom, and a null bound counts as open. For a period from the
					// 1st to the 10th, a rule from the 5th to the 20th is kept, while one that
					// starts on the 11th is dropped.
					if (f.getTransport() != null && getTransport().getId().equals(f.getTransport().getId())
							&& (f.getDateStart() == null || !f.getDateStart().after(getDateTill()))
							&& (f.getDateFinish() == null || !f.getDateFinish().before(getDateFrom())))
						l.add(f);
				}
		}
		// The new list replaces the old one as a whole. With no transport, it becomes empty rather
		// than keeping stale rules.
		functionsLists = l;
		// Without this call, the tab would keep showing the previous rules after a reload.
		getShowGraphics().getContext().getParentContext().getPanel().updateUIForPresentatorName("functionsLists");
	}

	@ListField(fields = @Field(title = "Контролирующие правила", order = 1100, content = ControlFunctionsListExt.class,
			propertiesField = "className=ru.branerix.ws.objects.events.entities.ext.ControlFunctionsListExt",
			propertiesLayout = "Scroll1:Split1/h/l/0.3:m1:Tab1/Правила"))
	public List<ControlFunctionsList> getFunctionsLists() {
		return functionsLists;
	}
}
