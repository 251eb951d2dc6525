package ru.raltezo.vms.ui.waybill;

import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.util.Date;
import java.util.HashMap;

import org.junit.Test;

import ru.branerix.ws.objects.vms.entities.Building;
import ru.branerix.ws.objects.vms.entities.Contractor;
import ru.branerix.ws.objects.vms.entities.Transport;
import ru.branerix.ws.objects.vms.entities.WayBill;

/** The bus waybill's print: the owner's name on the two lines of the owner's box, whatever its number of words. */
public class PageWayBillDataNumberSixTest {

	/** The rightmost printed column of the owner's box on the name's line (0: first, 1: second) of the page printed for that owner. */
	private static int printedTo(String owner, int line) throws Exception {
		Contractor c = new Contractor();
		c.setName(owner);
		c.setBuilding(new Building());
		Transport t = new Transport();
		t.setOwner(c);
		WayBill w = new WayBill();
		w.setWaybillNum("1");
		w.setWaybillDate(new Date());
		w.setTransport(t);
		WayBillList.sp = new HashMap<>();
		BufferedImage page = new BufferedImage(600, 150, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = page.createGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, 600, 150);
		new PageWayBillDataNumberSix(w, "").print(g, new PageFormat(), 0);
		int right = 0;
		for (int x = 12; x < 204; x++)
			for (int y = 44 + 14 * line; y < 57 + 14 * line; y++)
				if (page.getRGB(x, y) != Color.white.getRGB())
					right = x;
		return right;
	}

	@Test
	public void ownerNameIsPrintedWhole() throws Exception {
		assertTrue(printedTo("ООО Автобус", 0) > 0);
		assertTrue(printedTo("ИП Иванов Иван", 1) > 0);
		assertTrue(printedTo("АО Парк 1 2 3 4", 1) > printedTo("АО Парк 1 2 3", 1));
	}
}
