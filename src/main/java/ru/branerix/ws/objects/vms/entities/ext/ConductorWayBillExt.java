/*
 * Extends the conductor waybill with screen fields (ticket rolls, starting cash, a difference
 * value and its label, a message) and with derived values: the fact-minus-calculated cash
 * difference and the ticket revenue summed over the runs. Many time figures and two holiday flags
 * are stored as duration rows of one attached WaybillStatistic, each row picked out by its
 * statistic key code. Each getter scans those rows for its code. Each setter updates the matching
 * row in place, or falls back to addElementInRow. That method creates the statistic if needed,
 * appends a row whose key is found or created through the key proxy, and saves a statistic that
 * has no id yet.
 */
package ru.branerix.ws.objects.vms.entities.ext;

import java.math.BigDecimal;
import java.util.List;

import ru.raltezo.common.core.CurrentProxyFactory;
import ru.raltezo.common.core.InitializedVariable;
import ru.raltezo.vms.ui.conductor.waybill.EditorWaybillRun;
import ru.branerix.client.soap.proxy.vms.WaybillStatisticKeyWSProxy;
import ru.branerix.client.soap.proxy.vms.WaybillStatisticWSProxy;
import ru.branerix.ws.objects.SearchResultList;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.vms.entities.ConductorWayBill;
import ru.branerix.ws.objects.vms.entities.ConductorWaybillRunTicketStatistic;
import ru.branerix.ws.objects.vms.entities.WaybillStatistic;
import ru.branerix.ws.objects.vms.entities.WaybillStatisticKey;
import ru.branerix.ws.objects.vms.entities.WaybillStatisticRow;

public class ConductorWayBillExt extends ConductorWayBill {
	private static final long serialVersionUID = -6706108042626110791L;
	List<TicketRollExt> ticketRoll;

	private BigDecimal summaBegin;
	private BigDecimal difference;
	private String diffLabel; //надпись около поля кассы/касса по билетам
	private String message;
	/**
	 * Statistic whose rows back every duration accessor below. It is null until it is set through
	 * setConductorWaybillStatistic or created by addElementInRow.
	 */
	private WaybillStatistic wbS;

	public List<TicketRollExt> getTicketRoll() {
		return ticketRoll;
	}

	public void setTicketRoll(List<TicketRollExt> ticketRoll) {
		this.ticketRoll = ticketRoll;
	}

	public BigDecimal getSummaBegin() {
		return summaBegin;
	}

	public void setSummaBegin(BigDecimal summaBegin) {
		this.summaBegin = summaBegin;
	}

	/**
	 * Missing fact amount counts as zero. For example, fact 100 and calculated 120 give -20, and a
	 * null fact with calculated 30 gives -30.
	 */
	public BigDecimal getCalcDifference() {
		if (getCalculatedAmount() == null) {
			// As a side effect, a null calculated amount is stored as zero on this waybill, so a
			// getter call changes the object.
			setCalculatedAmount(new BigDecimal(0D));
		}

		return getFactAmount() == null
				? new BigDecimal(0D).subtract(getCalculatedAmount())
				: getFactAmount().subtract(getCalculatedAmount());
	}

	public BigDecimal getDifference() {
		return difference;
	}

	public void setDifference(BigDecimal difference) {
		this.difference = difference;
	}

	public String getDiffLabel() {
		return diffLabel;
	}

	public void setDiffLabel(String diffLabel) {
		this.diffLabel = diffLabel;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 *
	 * getConductor.getTabNum()
	 */
	public String getTabNumber() {
		// Each of these three conductor accessors returns an empty string when no conductor is
		// attached, instead of failing.
		return getConductor() == null ? "" : getConductor().getTabNum();
	}

	/**
	 *
	 * getConductor.getRowNum()
	 */
	public String getRowNum() {
		return getConductor() == null ? "" : getConductor().getRowNum();
	}

	/**
	 *
	 * getConductor.getListNum()
	 */
	public String getListNum() {
		return getConductor() == null ? "" : getConductor().getListNum();
	}

	public static String devider = "  ";

	/**
	 * Отображение путевого листа: его номер либо пустая строка
	 *
	 */
	public String getIdentifierConductorWayBill() {
		String sDesc = "";
		if (getWaybillNum() != null) {
			sDesc = getWaybillNum();
		}
		// Result is the waybill number, or an empty string when it is null.
		return sDesc != null ? sDesc : "";
	}

	public Double getPrepareTime1() {
		// Each duration accessor pair reads or writes the row whose statistic key code is the
		// given literal. A getter returns null when no such row exists, and a setter then adds
		// one.
		return getDurationElementFromRow("408");
	}

	public void setPrepareTime1(Double prepareTime1) {
		setDurationElementFromRow("408", prepareTime1);
	}

	public Double getPrepareTime2() {
		return getDurationElementFromRow("409");
	}

	public void setPrepareTime2(Double prepareTime2) {
		setDurationElementFromRow("409", prepareTime2);
	}

	public Double getSpanTime() {
		return getDurationElementFromRow("402");
	}

	public void setSpanTime(Double spanTime) {
		setDurationElementFromRow("402", spanTime);
	}

	public Double getHolidayTime() {
		return getDurationElementFromRow("405");
	}

	public void setHolidayTime(Double holidayTime) {
		setDurationElementFromRow("405", holidayTime);
	}

	public Double getWorkTime() {
		return getDurationElementFromRow("410");
	}

	public void setWorkTime(Double workTime) {
		setDurationElementFromRow("410", workTime);
	}

	/**
	 * добавление в ведомость строки с заданным кодом и длительностью
	 */
	private void addElementInRow(String code, Double duration) {
		// A statistic with no waybill id is discarded and replaced by a new one bound to this
		// waybill's id once this waybill has an id. Rows it held are lost.
		if (wbS == null || (wbS.getWaybill_id() == null && getId() != null)) {
			wbS = new WaybillStatistic();
			wbS.setWarrant_id(null);
			wbS.setWaybill_id(getId());
			wbS.setId(null);
		}

		WaybillStatisticRow[] rows;
		// Rows are copied into an array one slot longer, as new row objects carrying only key,
		// mileage and duration. For example, 3 existing rows give an array of 4: slots 0 to 2 are
		// copies and slot 3 takes the new row.
		if (wbS.getRows() != null) {
			rows = new WaybillStatisticRow[wbS.getRows().length + 1];
			for (int i = 0; i < wbS.getRows().length; i++) {
				rows[i] = new WaybillStatisticRow();
				rows[i].setStatisticKey(wbS.getRows()[i].getStatisticKey());
				rows[i].setMileage(wbS.getRows()[i].getMileage());
				rows[i].setDuration(wbS.getRows()[i].getDuration());
			}
		} else {
			rows = new WaybillStatisticRow[1];
		}

		WaybillStatisticKey statisticKey = null;
		DirectoriesSearchCriteria dsc = new DirectoriesSearchCriteria();
		dsc.setCode(code);
		// Key lookup by code goes through the key proxy with the shared context, and only the
		// first result is used.
		SearchResultList srList = wbskProxy.getList(InitializedVariable.context, dsc);

		if (srList != null && srList.getObjList() != null && srList.getObjList().length > 0) {
			statisticKey = (WaybillStatisticKey) srList.getObjList()[0];
		} else {
			// With no key found, one is created using the code as both code and description and
			// then saved. The returned object is kept so the row refers to the stored key.
			statisticKey = new WaybillStatisticKey();
			statisticKey.setCode(code);
			statisticKey.setDescription(code);
			statisticKey = wbskProxy.save(InitializedVariable.context, statisticKey);
		}

		rows[rows.length - 1] = new WaybillStatisticRow();
		rows[rows.length - 1].setDuration(duration);
		rows[rows.length - 1].setStatisticKey(statisticKey);

		wbS.setRows(rows);

		// Only a statistic without an id is saved here, and the object the proxy returns replaces
		// wbS. A statistic that already has an id gets its new rows without a save in this method.
		if (wbS.getId() == null) {
			wbS = wbsProxy.save(InitializedVariable.context, wbS);
		}
	}

	public WaybillStatistic getConductorWaybillStatistic() {
		return wbS;
	}

	public void setConductorWaybillStatistic(WaybillStatistic wbS) {
		this.wbS = wbS;
	}

	/**
	 * Both proxies are fetched from CurrentProxyFactory for each instance when it is created.
	 */
	WaybillStatisticKeyWSProxy wbskProxy = (WaybillStatisticKeyWSProxy) CurrentProxyFactory.getProxy(WaybillStatisticKey.class);
	WaybillStatisticWSProxy wbsProxy = (WaybillStatisticWSProxy) CurrentProxyFactory.getProxy(WaybillStatistic.class);

	private Double getDurationElementFromRow(String code) {
		Double res = null;
		if (code != null) {
			if (wbS != null && wbS.getRows() != null && wbS.getRows().length > 0) {
				int i = 0;
				// Linear scan for the first row whose key code matches, so with duplicate codes
				// the first row wins.
				while (i < wbS.getRows().length && !code.equals(wbS.getRows()[i].getStatisticKey().getCode())) {
					i++;
				}

				// Check again because the loop also ends when it runs past the last row.
				if (i < wbS.getRows().length && code.equals(wbS.getRows()[i].getStatisticKey().getCode())) {
					res = wbS.getRows()[i].getDuration();
				}
			}
		}

		return res;
	}

	/**
	 * Null code does nothing. A matching row is updated in place, and otherwise addElementInRow
	 * appends the row and may create and save the statistic.
	 */
	private void setDurationElementFromRow(String code, Double duration) {
		if (code == null) {
			return;
		}

		if (wbS != null && wbS.getRows() != null && wbS.getRows().length > 0) {
			int i = 0;
			while (i < wbS.getRows().length && !code.equals(wbS.getRows()[i].getStatisticKey().getCode())) {
				i++;
			}

			if (i < wbS.getRows().length && code.equals(wbS.getRows()[i].getStatisticKey().getCode())) {
				wbS.getRows()[i].setDuration(duration);
				return;
			}
		}

		addElementInRow(code, duration);
	}

	/**
	 * Sums price times (numInEnd minus numInBegin) over every ticket entry of every run, and skips
	 * entries with any null part. For example, price 30 with begin 100 and end 110 adds 300.
	 */
	public BigDecimal getTicketsSold() {
		BigDecimal res = new BigDecimal(0D);
		if (this.getRuns() != null) {
			for (int i = 0; i < this.getRuns().length; i++) {
				// Each run slot is replaced by what EditorWaybillRun.getConductorWaybillRunExt
				// returns, so reading this value rewrites the runs array. Every element must be a
				// ConductorWaybillRunExt for the casts to hold.
				this.getRuns()[i] = EditorWaybillRun.getConductorWaybillRunExt((ConductorWaybillRunExt) this.getRuns()[i]);
				if (((ConductorWaybillRunExt) this.getRuns()[i]).getTickets() != null) {
					for (int j = 0; j < ((ConductorWaybillRunExt) this.getRuns()[i]).getTickets().size(); j++) {
						if (((ConductorWaybillRunExt) this.getRuns()[i]).getTickets().get(j) != null
								&& ((ConductorWaybillRunExt) this.getRuns()[i])
								.getTickets().get(j).getType() != null
								&& ((ConductorWaybillRunExt) this.getRuns()[i])
								.getTickets().get(j).getType().getPrice() != null
								&& ((ConductorWaybillRunExt) this.getRuns()[i])
								.getTickets().get(j).getNumInEnd() != null
								&& ((ConductorWaybillRunExt) this.getRuns()[i])
								.getTickets().get(j).getNumInBegin() != null) {
							res = res.add(((ConductorWaybillRunExt) this.getRuns()[i]).getTickets()
									.get(j).getType().getPrice().multiply(new BigDecimal((((ConductorWaybillRunExt) this.getRuns()[i]).getTickets()
									.get(j)).getNumInEnd() - (((ConductorWaybillRunExt) this.getRuns()[i]).getTickets()
									.get(j)).getNumInBegin())));
						}
					}
				}
			}

			// With no runs the result is zero.
			return res;
		} else {
			return res;
		}
	}

// "Время в рейсе"
	public Double getRunDuration() {
		return getDurationElementFromRow("102");
	}

	public void setRunDuration(Double runDuration) {
		setDurationElementFromRow("102", runDuration);
	}

	//"Время резерва"
	public Double getReservDuration() {
		return getDurationElementFromRow("119");
	}

	public void setReservDuration(Double reservDuration) {
		setDurationElementFromRow("119", reservDuration);
	}

	//"Время подготовки"
	public Double getPrepareDuration() {
		return getDurationElementFromRow("108");
	}

	public void setPrepareDuration(Double prepareDuration) {
		setDurationElementFromRow("108", prepareDuration);
	}

	public Double getNightDuration() {
		return getDurationElementFromRow("122");
	}

	public void setNightDuration(Double nightDuration) {
		setDurationElementFromRow("122", nightDuration);
	}

	public Double getIdleDuration() {
		return getDurationElementFromRow("106");
	}

	public void setIdleDuration(Double idleDuration) {
		setDurationElementFromRow("106", idleDuration);
	}

	// признак хранится в ведомости как длительность со значением 1
	public Integer getIsReligiousHoliday() {
		// intValue truncates, so a stored 1.5 also reads as 1. A missing row or any other value
		// reads as 0.
		if (getDurationElementFromRow("144") != null && getDurationElementFromRow("144").intValue() == 1) {
			return 1;
		} else {
			return 0;
		}
	}

	public void setIsReligiousHoliday(Integer isReligiousHoliday) {
		// Null is ignored. Any other value is stored as given, so 2 is stored as 2.0 and then
		// reads back as 0.
		if (isReligiousHoliday != null) {
			setDurationElementFromRow("144", new Double(isReligiousHoliday));
		}
	}

	// признак хранится в ведомости как длительность со значением 1
	public Integer getIsStateHoliday() {
		// Same reading rule as the religious-holiday flag, under its own key code.
		if (getDurationElementFromRow("146") != null && getDurationElementFromRow("146").intValue() == 1) {
			return 1;
		} else {
			return 0;
		}
	}

	public void setIsStateHoliday(Integer isStateHoliday) {
		if (isStateHoliday != null) {
			setDurationElementFromRow("146", new Double(isStateHoliday));
		}
	}

	public Double getDuration112() {
		return getDurationElementFromRow("112");
	}

	public void setDuration112(Double duration112) {
		setDurationElementFromRow("112", duration112);
	}
}
