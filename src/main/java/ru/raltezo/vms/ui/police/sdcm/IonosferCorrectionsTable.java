/*
 * Handles ionospheric message types 18 and 26. For type 18 it reads the 4-bit band number and
 * prints a text map of that band's grid points to standard output. For both types it passes the
 * decoder structures to Sisnet.view_msgtype and updates the status text with the message date. The
 * table part keeps FastCorrectionItem rows in a map and rebuilds a PRN-sorted list from it the
 * same way as the fast-correction table.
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

@ListView(views = @View(title = "Ионосферные поправки", actions = {}, layoutKeys = "tabSplitPercentLayoutManager"))
public class IonosferCorrectionsTable extends SDCMCommon {

	public IonosferCorrectionsTable(String keyPage) {
		super(keyPage);
	}

	@Override
	public void setFileltedLoadData() {
	}

	@Override
	protected List<String> getPackageNames() {
		return null;
	}

	@Override
	protected void loadDataNeedRebuild(DataFromSatellites d, Boolean[] needRefresh) {
		// Reads the type from the inherited sbsmsg buffer in its current state; this method itself
		// does not decode or assign d's data.
		int code = (sbsmsg.message[1] >>> 2) & 0x3f;
		if (code == 18) {
			// The band is the 4-bit field starting at bit 18 and indexes the per-band grid arrays
			// below.
			byte band = (byte) Sisnet.getbitu(sbsmsg.message, 18, 4);
			short longitude;
			if (band < 9)
				longitude = (short) (-180 + band * 8 * 5);
			else
				longitude = -180;

			short n = 0;
			short s = sbsion.getNumIGP()[band];
			// Prints the IGP grid of the band: '*' GIVEI 0, '-' not monitored, '+' other, '.' no IGP
			for (short i = 0; i < 35; i++) {

				// Rows run from latitude 85 at i = 0 down to -85 at i = 34, in steps of 5 degrees.
				short latitude = (short) (85 - i * 5);
				System.out.printf(" %3d ", latitude);
				for (short j = 0; j < 72; j++) {
					// Columns run from -180 at j = 0 to 175 at j = 71, so j = 36 is longitude 0.
					longitude = (short) (-180 + j * 5);

					// Linear search over the band's grid points for an exact latitude and
					// longitude match; break stops at the first match.
					for (n = 0; n < sbsion.getNumIGP()[band]; n++) {
						if (sbsion.getIGP_latitude()[band][n] == latitude
								&& sbsion.getIGP_longitude()[band][n] == longitude) {

							if (sbsion.getIGP_GIVEI()[band][n] == 0)
								System.out.printf("*");
							else if (sbsion.getIGP_GIVEI()[band][n] > 15)
								System.out.printf("-");
							else
								System.out.printf("+");
							break;
						}
					}

					// n reaches the point count only when the search ended without a match.
					if (n >= sbsion.getNumIGP()[band])
						System.out.printf(".");
				}
				System.out.printf("\r\n");
			}
		}

		if (code == 18 || code == 26) {
			Sisnet.view_msgtype(sbsmsg, sbscorr, sbsdegr, sbseph, sbsalm, sbsion, sbstime, sbsserv, sbscov);
			message = "Данные на " + df.format(d.getDateData());
		}
	}

	@Override
	protected void rebuildList() {
		// Sorted by PRN like the other tables; cleardata empties both the map and this list.
		lists = new ArrayList<>(map.values());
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
		lists = null;
	}
}
