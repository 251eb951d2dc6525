/*
 * Labels the inherited track periods with the emergency call cards of the shown transport.
 * createStatusList fetches every card created in the view's date range, ordered by call time. It
 * walks cards and periods forward together, giving each period either a card text (call time,
 * address, reason) or an empty status, and then replaces the period list. With no cards found, the
 * period list is left untouched. The fuel tab is hidden in this view.
 */
package ru.raltezo.vms.ui.tracks.tracksmp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.tracks.TrackAllWithPeriods;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.UISetter;
import ru.branerix.client.soap.proxy.vms.EmergancyCallCardWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.SortObject;
import ru.branerix.ws.objects.vms.EmergancyCallCardSearchCriteria;
import ru.branerix.ws.objects.vms.entities.EmergancyCallCard;

@ListView(views = { @View(title = "Отображение всего пути с периодами и карточками вызова", actions = {  }, layoutKeys = {"tabSplitPercentLayoutManager"})})
public class TrackAllWithPeriodsAndEmergancyCallCard extends TrackAllWithPeriods {

	
	public TrackAllWithPeriodsAndEmergancyCallCard(String keyPage) {
		super(keyPage);
	}



		
	EmergancyCallCardWSProxy
	emergancyCallCardWSProxy = (EmergancyCallCardWSProxy)CurrentProxyFactory.getProxy(EmergancyCallCard.class);


	
	
	SimpleDateFormat df = new SimpleDateFormat("HH:mm");
	
	public void createStatusList() { 
		
		EmergancyCallCardSearchCriteria eccSC = new EmergancyCallCardSearchCriteria();
		
		// Integer.MAX_VALUE as the count asks for all matching cards in a single result.
		eccSC.setCount(Integer.MAX_VALUE);
		eccSC.setCreatedDateTimeFrom(getDateFrom());
		eccSC.setCreatedDateTimeTill(getDateTill());
		eccSC.setTransportIdList(new Long[]{getTransport().getId()});
		eccSC.appendSorting(SortObject.getInstance("callAt", SortObject.DIRECTION_ASC));
		
		SearchResultList sr = emergancyCallCardWSProxy.getList(InitializedVariable.context, eccSC);
		
		if (sr.isEmpty()) {
			
			return;
			
		}
		
		List<TrackAllWithPeriods.Period> listP = new ArrayList<>(); 
		

		List<TrackAllWithPeriods.Period> listPeriod = getListPeriod();


		
		int st = 0;
		

		for (int i = 0; i < sr.getObjList().length; i++) {
			
			EmergancyCallCard ecc = (EmergancyCallCard)sr.getObjList()[i];
			
			Date nextBegin = null;
			
			//Определяем начало следующего периода
			
			if (ecc.getEndAt()==null && i<sr.getObjList().length - 1)
				nextBegin = ((EmergancyCallCard)sr.getObjList()[i+1]).getCallAt();
			
			// Without a call time, the creation time is formatted with no separator, e.g.
			// "14:05Main St; ..."; with a call time it becomes "14:05, Main St; ...".
			String mess = ecc.getCallAt()==null?df.format(ecc.getCreatedDateTime()):df.format(ecc.getCallAt()).concat(", ");
			mess = mess.concat(ecc.getAddress()==null?"":ecc.getAddress()).concat("; ");
			mess = mess.concat(ecc.getReason()==null?"":ecc.getReason().getDescription());
			Date callAt = ecc.getCallAt()==null?ecc.getCreatedDateTime():ecc.getCallAt();

				
			// Periods are scanned from st, which is shared across cards, so each card resumes
			// where the previous card stopped.
			for (int j = st; j < listPeriod.size(); j++) {

				TrackAllWithPeriods.Period old = listPeriod.get(j);

				// st points past the current period, so it is consumed unless the step-back below
				// returns it to the next card.
				st = j + 1;
				
				// A period takes the card text when the call falls strictly inside it or before
				// its start, and the card has no end or ends after the period starts; otherwise
				// its status is cleared.
				if ((callAt.after(old.getDateFrom()) && callAt.before(old.getDateTill())
						&& (ecc.getEndAt()==null || ecc.getEndAt().after(old.getDateFrom()))))
					old.setStatus(mess);
				else if (callAt.before(old.getDateFrom()) 
						&& (ecc.getEndAt()==null || ecc.getEndAt().after(old.getDateFrom())))
					old.setStatus(mess);
				else {
					old.setStatus("");
				}
				
				//Если начался следующий период
				if (nextBegin!=null && nextBegin.before(old.getDateTill())) {
					// When the next card's call begins inside this period, st steps back and the
					// period is not added yet, so the next card relabels and adds it.
					st--;
					break;
				}
				
				listP.add(old);
				
				// Once a card's end falls inside this period, it claims no later periods; they are
				// left for the next card.
				if (ecc.getEndAt() != null && ecc.getEndAt().before(old.getDateTill()))
					break;

			}

		}

		// Periods no card reached are appended with whatever status they already had, so the list
		// length is kept.
		if (st < listPeriod.size()) {
			for (int j = st; j < listPeriod.size(); j++) {
				TrackAllWithPeriods.Period old = listPeriod.get(j);
				listP.add(old);
			}
		}
		
		setListPeriod(listP);
		
	}


	@Override
	public void setVisibleToTab(UISetter<?> panel) {
		panel.getLayout().setVisibleToTab("Tab1/Топливо",false); 

	}

}
