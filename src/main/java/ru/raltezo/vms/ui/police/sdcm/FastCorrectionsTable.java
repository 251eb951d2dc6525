/*
 * Keeps a per-PRN table of fast corrections decoded from SBAS-style messages of types 0 and 2 to
 * 5. loadDataNeedRebuild decodes each message into the inherited decoder structures, then updates
 * the map and raises needRefresh[0] when a new PRN appears. rebuildList turns the map into the
 * PRN-sorted list that getList shows. cleardata resets both the map and the list.
 */
package ru.raltezo.vms.ui.police.sdcm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import ru.raltezo.vms.ui.Sisnet;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.viewer.list.ListViewer;
import ru.branerix.ws.objects.vms.entities.DataFromSatellites;

@ListView(views = @View(title = "Быстрые поправки", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"))
public class FastCorrectionsTable extends SDCMCommon {

	public FastCorrectionsTable(String keyPage) {
		super(keyPage);
	}

	@Override
	public void setFileltedLoadData() {
	}

	@Override
	protected void loadDataNeedRebuild(DataFromSatellites d, Boolean[] needRefresh) {
		sbsmsg.message = d.getData();
		Sisnet.decode_msgtype(sbsmsg, sbscorr, sbsdegr, sbseph, sbsalm, sbsion, sbstime, sbsserv, sbscov);

		// The message type is the six bits of the second byte just above its two lowest bits.
		int code = (sbsmsg.message[1] >>> 2) & 0x3f;
		if ((code >= 2 && code <= 5) || code == 0) {
			// Type 0 is handled like type 2, so it fills the first block of satellites.
			if (code == 0)
				code = 2;
			// Each type covers a block of 13 satellite slots. For example, type 4 starts at slot
			// 26, and with 30 satellites the loop stops after slots 26 to 29.
			int j = (short) (13 * (code - 2));
			if (j < sbscorr.getNumSat())
				for (int i = 0; i < 13 && j < sbscorr.getNumSat(); i++, j++) {
					int prn = sbscorr.getPRN()[j];
					FastCorrectionItem it = map.get(prn);
					if (it == null) {
						needRefresh[0] = true;
						it = new FastCorrectionItem();
						it.setPrn(prn);
						// A PRN of 0 still gets an item for this pass, but it is not kept in the
						// map.
						if(prn>0)
						map.put(prn, it);
					}
					// Only a message dated later than the stored one replaces the values, so an
					// older message that arrives late changes nothing.
					if (it.getDate() == null || it.getDate().before(d.getDateData())) {
						it.setPrc(sbscorr.getFastCorr_PRC()[j]);
						it.setDate(d.getDateData());

						// A raw UDREI of 0 or above 16 leaves the previous indicator unchanged.
						// Values 1 to 16 are stored as 0 to 15 to index the item's tables.
						if (sbscorr.getFastCorr_UDREI()[j] != 0 && sbscorr.getFastCorr_UDREI()[j] <= 16)
							it.setUdrei(sbscorr.getFastCorr_UDREI()[j] - 1);
					}
				}
			message = "Данные на " + df.format(d.getDateData());
		}
	}

	@Override
	protected void rebuildList() {
		lists = new ArrayList<>(map.values());
		// Sorts by PRN, so GPS rows (PRN up to 37) come before the higher PRNs.
		Collections.sort(lists, (a, b) -> a.getPrn().compareTo(b.getPrn()));
	}

	HashMap<Integer, FastCorrectionItem> map = new HashMap<>();

	List<FastCorrectionItem> lists;

	@ListField(fields = @Field(title = "", order = 20, propertiesLayout = "1:3/fill/n/grow#grow#wrap", viewer = ListViewer.class, content = FastCorrectionItem.class))
	public List<FastCorrectionItem> getList() {
		return lists;
	}

	public void setList(List<FastCorrectionItem> list) {
		this.lists = list;
	}

	@Override
	public void cleardata() {
		map.clear();
		// getList returns null until rebuildList runs again.
		lists = null;
	}

	@Override
	protected List<String> getPackageNames() {
		// The same message type codes accepted by loadDataNeedRebuild, written as hex strings.
		List<String> l = new ArrayList<>();
		l.add("0x00");
		l.add("0x02");
		l.add("0x03");
		l.add("0x04");
		l.add("0x05");
		return l;
	}
}
