/*
 * Tracks the UDRE indicator of each satellite in two maps, one for PRNs up to 37 and one for
 * higher PRNs, stored as PRN minus 37 under the GLONASS column. loadDataNeedRebuild decodes each
 * message into the inherited decoder structures. Type 6 updates every listed satellite, while
 * types 0 and 2 to 5 update a block of 13 slots and respect message dates. needRefresh[0] is
 * raised whenever a new item is created, and rebuildList then makes the two PRN-sorted lists the
 * view shows.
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

@ListView(views = @View(title = "Мониторинг целостности ГНСС", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"))
public class IntegrityMonitoring extends SDCMCommon {
	public IntegrityMonitoring(String keyPage) {
		super(keyPage);
	}

	@Override
	protected List<String> getPackageNames() {
		// Same type codes as the fast-correction table plus "0x06", which loadDataNeedRebuild
		// handles separately.
		List<String> l = new ArrayList<>();
		l.add("0x00");
		l.add("0x02");
		l.add("0x03");
		l.add("0x04");
		l.add("0x05");
		l.add("0x06");
		return l;
	}

	@Override
	public void setFileltedLoadData() {
	}

	@Override
	public void cleardata() {
		this.mapGL.clear();
		this.mapGPS.clear();
		this.listsGL = null;
		this.listsGPS = null;
	}

	@Override
	protected void loadDataNeedRebuild(DataFromSatellites d, Boolean[] needRefresh) {
		sbsmsg.message = d.getData();
		Sisnet.decode_msgtype(sbsmsg, sbscorr, sbsdegr, sbseph, sbsalm, sbsion, sbstime, sbsserv, sbscov);
		// The six bits of the second byte above its two lowest bits give the message type.
		int code = (sbsmsg.message[1] >>> 2) & 0x3f;

		// Type 6 carries indicators for all satellites, so the loop runs over every decoded slot
		// by index. It does not check the item date, so the latest type 6 message always sets the
		// value.
		if (code == 6) {
			for (int i = 0; i < sbscorr.getNumSat(); i++) {
				int prn = sbscorr.getPRN()[i];
				IntegrityItem it = null;

				if (prn <= 37) {
					it = mapGPS.get(prn);
					if (it == null) {
						needRefresh[0] = true;
						it = new IntegrityItem();
						it.setPrn(prn);
						mapGPS.put(prn, it);
					}
				} else {
					// Higher PRNs are keyed from 1, so PRN 40 becomes key 3 in mapGL.
					prn -= 37;
					it = mapGL.get(prn);
					if (it == null) {
						needRefresh[0] = true;
						it = new IntegrityItem();
						it.setPrn(prn);
						mapGL.put(prn, it);
					}
				}
				// Raw values 1 to 16 are stored as 0 to 15; a raw 0 or anything above 16 keeps the
				// previous indicator.
				if (sbscorr.getFastCorr_UDREI()[i] != 0 && sbscorr.getFastCorr_UDREI()[i] <= 16)
					it.setUdrei(sbscorr.getFastCorr_UDREI()[i] - 1);
			}
		} else if ((code >= 2 && code <= 5) || code == 0) {
			if (code == 0)
				code = 2;
			// Type 0 counts as type 2. Each type covers 13 slots, so type 3 starts at slot 13 and
			// stops early if fewer satellites were decoded.
			int j = (short) (13 * (code - 2));
			if (j < sbscorr.getNumSat())
				for (int i = 0; i < 13 && j < sbscorr.getNumSat(); i++, j++) {

					int prn = sbscorr.getPRN()[j];
					IntegrityItem it = null;
					if (prn <= 37) {
						it = mapGPS.get(prn);

						if (it == null) {
							needRefresh[0] = true;
							it = new IntegrityItem();
							it.setPrn(prn);
							// Only GPS items with a positive PRN are kept; every item for a higher
							// PRN goes into mapGL.
							if (prn > 0)
								mapGPS.put(prn, it);
						}
					} else {
						prn -= 37;
						it = mapGL.get(prn);

						if (it == null) {
							needRefresh[0] = true;
							it = new IntegrityItem();
							it.setPrn(prn);
							mapGL.put(prn, it);
						}
					}
					// An older message than the stored date is ignored for that satellite, so late
					// arrivals cannot replace newer values.
					if (it.getDate() == null || it.getDate().before(d.getDateData())) {
						it.setDate(d.getDateData());
						if (sbscorr.getFastCorr_UDREI()[j] != 0 && sbscorr.getFastCorr_UDREI()[j] <= 16)
							it.setUdrei(sbscorr.getFastCorr_UDREI()[j] - 1);
					}
				}
			message = "Данные на " + df.format(d.getDateData());
		}
		// Runs for every message type, so the status text always carries the date of the last
		// message processed.
		message = "Данные на " + df.format(d.getDateData());

	}

	@Override
	protected void rebuildList() {

		// Both lists are rebuilt from the maps and sorted by their key. For higher PRNs this key
		// is the reduced number, so the entries run from 1 upward.
		listsGPS = new ArrayList<>(mapGPS.values());
		Collections.sort(listsGPS, (a, b) -> a.getPrn().compareTo(b.getPrn()));

		listsGL = new ArrayList<>(mapGL.values());
		Collections.sort(listsGL, (a, b) -> a.getPrn().compareTo(b.getPrn()));
	}

	HashMap<Integer, IntegrityItem> mapGPS = new HashMap<>();
	List<IntegrityItem> listsGPS;

	HashMap<Integer, IntegrityItem> mapGL = new HashMap<>();
	List<IntegrityItem> listsGL;

	@ListField(fields = @Field(title = "GPS", order = 130, propertiesLayout = "1:3/fill/n/grow#grow, cell 1 1#cell 1 0, growx", viewer = ListViewer.class, content = IntegrityItem.class))
	public List<IntegrityItem> getListsGPS() {
		return listsGPS;
	}

	@ListField(fields = @Field(title = "ГЛОНАСС", order = 120, propertiesLayout = "1:3/fill/n/grow#grow, cell 0 1#cell 0 0, growx", viewer = ListViewer.class, content = IntegrityItem.class))
	public List<IntegrityItem> getListsGL() {
		return listsGL;
	}
}
