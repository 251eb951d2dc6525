/*
 * Splits the inherited track periods at transport status changes. createStatusList loads status
 * links overlapping the view's date range, sorted by begin date. It merges them with the periods
 * in one forward pass: periods ending before a status begins pass through, and a period containing
 * a status start is cut in two at that moment. Periods are renumbered from 1 at the end, and
 * nothing changes when no links are found.
 */
package ru.raltezo.vms.ui.tracks.tracksmp;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.tracks.TrackAllWithPeriods;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.client.soap.proxy.vms.Transport2StatusLinkWSProxy;
import ru.branerix.common.BeanCopierGenerator;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.Transport2StatusLinkSearchCriteria;
import ru.branerix.ws.objects.vms.entities.AbstractNDData;
import ru.branerix.ws.objects.vms.entities.Transport2StatusLink;

@ListView(views = { @View(title = "Отображение всего пути с периодами и статусами", actions = {  }, layoutKeys = {"tabSplitPercentLayoutManager"})})
public class TrackAllWithPeriodsAndStatus extends TrackAllWithPeriods {

	
	public TrackAllWithPeriodsAndStatus(String keyPage) {
		super(keyPage);
	}


		
	Transport2StatusLinkWSProxy 
	statusLinkWSProxy = (Transport2StatusLinkWSProxy)CurrentProxyFactory.getProxy(Transport2StatusLink.class);


	
	
	
	
	public void createStatusList() { 
		
		Transport2StatusLinkSearchCriteria t2sSC = new Transport2StatusLinkSearchCriteria();
		
		t2sSC.setCount(Integer.MAX_VALUE);
		// An overlap query: links that start before the range ends and end after it starts.
		t2sSC.setStartsBefore(getDateTill());
		t2sSC.setEndsAfter(getDateFrom());
		t2sSC.setTransportIdList(new Long[]{getTransport().getId()});
		t2sSC.appendSorting(SortObject.getInstance("beginDate", SortObject.DIRECTION_ASC));
		
		SearchResultList sr = statusLinkWSProxy.getList(InitializedVariable.context, t2sSC);
		
		if (sr.isEmpty()) {
			
			return;
			
		}
		
		List<TrackAllWithPeriods.Period> listP = new ArrayList<>(); 
		

		List<TrackAllWithPeriods.Period> listPeriod = getListPeriod();

		List<AbstractNDData> list = getList();

		
		int st = 0;
		
		int npp = 1;
		

		for (int i = 0; i < sr.getObjList().length; i++) {
			
			Transport2StatusLink t2sl = (Transport2StatusLink)sr.getObjList()[i];

			// st is shared across all links, so each period is passed through once, except a split
			// remainder, which is rechecked against the next link.
			while (st < listPeriod.size()) {

				TrackAllWithPeriods.Period old = listPeriod.get(st);

				// A status starting before the current period moves on to the next link without
				// consuming this period.
				if (t2sl.getBeginDate().before(old.getDateFrom())) {
					break;
				}

				// The period ends before the status starts, so it is kept whole without setting
				// its number here.
				if (t2sl.getBeginDate().after(old.getDateTill())) {
					listP.add(old);
					st++;
				} else {
					// Example: a period 10:00–10:30 with a status at 10:12 gives a first part
					// 10:00–10:12 labelled with that status and a second part 10:12–10:30.
					if (t2sl.getBeginDate().after(old.getDateFrom()) 
							&& t2sl.getBeginDate().before(old.getDateTill())) {
						
						// Split the period at the status start
						TrackAllWithPeriods.Period 
						new1 = new TrackAllWithPeriods.Period(old.getId());
						BeanCopierGenerator.getInstance(TrackAllWithPeriods.Period.class, false).copy(old, new1, null);
						new1.setNum(npp);
						new1.setDateTill(t2sl.getBeginDate());
						// The track-point index bracketing the split time becomes the first part's
						// end and the second part's begin.
						int pointN = calcPoint(list,t2sl.getBeginDate());
						new1.setEnd(pointN);
						new1.setStatus(t2sl.getStatus().getDescription());
						new1.setLongDate(new1.getDateTill().getTime() - new1.getDateFrom().getTime());
						listP.add(new1);
						
						
						TrackAllWithPeriods.Period 
						new2 = new TrackAllWithPeriods.Period(old.getId());
						BeanCopierGenerator.getInstance(TrackAllWithPeriods.Period.class, false).copy(old, new2, null);
						npp++;
						new2.setNum(npp);
						new2.setDateFrom(t2sl.getBeginDate());
						new2.setBegin(pointN);
						
						new2.setLongDate(new2.getDateTill().getTime() - new2.getDateFrom().getTime());
						
						// The remainder replaces the period in place and is not added yet, so a
						// later status can split it again.
						listPeriod.set(st, new2);

						break;
					}
					// Reached when the status begins exactly at the period's start or end; the
					// period stays whole and is consumed.
					old.setNum(npp);
					npp++;
					listP.add(old);
					st++;
				}

			}

		}

		// Remaining periods after the last status are appended in order.
		if (st < listPeriod.size()) {
			for (int j = st; j < listPeriod.size(); j++) {
				TrackAllWithPeriods.Period old = listPeriod.get(j);
				old.setNum(npp);
				npp++;
				listP.add(old);
			}
		}
		
		// Final consecutive numbering overrides every number set during the merge.
		for (int i = 0; i < listP.size(); i++) {
			TrackAllWithPeriods.Period old = listP.get(i);
			old.setNum(i+1);
		}
		
		setListPeriod(listP);
		
	}

	// Returns the first i with time(i) <= beginDate <= time(i+1), inclusive; e.g. times 10:00,
	// 10:05, 10:10 and date 10:07 give 1. Without such a pair, including lists of fewer than two
	// points, it returns list.size().
	private int calcPoint(List<AbstractNDData> list, Date beginDate) {
		for (int i = 0; i < list.size()-1; i++) 
			if (!beginDate.before(list.get(i).getCreatedDateTime()) && !beginDate.after(list.get(i+1).getCreatedDateTime())) {
				return i;
			}
			
		return list.size();
	}


	@Override
	public void setVisibleToTab(UISetter<?> panel) {
		panel.getLayout().setVisibleToTab("Tab1/Топливо",false); 

	}

}
