/*
 * Feeds one corrections record to the table twice, first with a later time and then with an
 * earlier one, and checks the row the table's map holds for satellite number 5.
 */
package ru.raltezo.vms.ui.police.sdcm;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.ClassRule;
import org.junit.Test;

import ru.raltezo.vms.ui.Sisnet;
import standin.services.StandInSession;

/** "Долгосроные поправки": a satellite's row keeps the newest corrections when an older message comes late. */
public class LongCorrectionsTableTest {

	@ClassRule
	public static StandInSession session = new StandInSession();

	@Test
	public void anOlderMessageKeepsTheNewerCorrections() {
		LongCorrectionsTable table = new LongCorrectionsTable("");
		Sisnet.SBASCorrectionsType corr = new Sisnet.SBASCorrectionsType();
		corr.getPRN()[0] = 5;
		Boolean[] needRefresh = { false };
		corr.getLongCorr_dPositionX()[0] = 2.0;
		table.setData(corr, 1, new Date(2000000), needRefresh);
		corr.getLongCorr_dPositionX()[0] = 1.0;
		// The same record object is sent again with an earlier time, so a table that kept whatever
		// came last would now show 1.0 instead of 2.0.
		table.setData(corr, 1, new Date(1000000), needRefresh);
		assertEquals(Double.valueOf(2.0), table.map.get(5).getDx());
	}
}
