/*
 * Copies a DirectoriesTreeSearchCriteria into a fresh DirectoriesSearchCriteria with
 * BeanCopierGenerator and checks which properties arrive. A second test checks the day and month
 * bounds of CommonSearchCriteria.
 */
package ru.branerix.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.text.SimpleDateFormat;

import org.junit.Test;

import ru.branerix.ws.objects.CommonSearchCriteria;
import ru.branerix.ws.objects.core.DirectoriesSearchCriteria;
import ru.branerix.ws.objects.core.DirectoriesTreeSearchCriteria;
import ru.branerix.ws.objects.core.SortObject;

/**
 * A list screen's criteria (a subclass of the proxy's template) is copied into a fresh template
 * before it goes to the server: paging, ids, sorting and filters survive, nothing else is invented.
 */
public class BeanCopierGeneratorTest {

	@Test
	public void subclassCriteriaIsCopiedIntoTemplate() {
		DirectoriesTreeSearchCriteria screen = new DirectoriesTreeSearchCriteria();
		screen.setIdList(new Long[] { 3L, 7L });
		screen.setBeginIndex(20);
		screen.setCount(10);
		screen.setCode("A*");
		screen.setParentIdList(new Long[] { 1L });
		screen.appendSorting(SortObject.getInstance("code", SortObject.DIRECTION_ASC));
		screen.appendSorting(SortObject.getInstance("id", SortObject.DIRECTION_DESC));

		DirectoriesSearchCriteria template = new DirectoriesSearchCriteria();
		// The copier is chosen by the target's class, so only properties that
		// DirectoriesSearchCriteria has can be carried over; parentIdList has nowhere to go. A
		// null converter copies values as they are.
		BeanCopierGenerator.getInstance(template.getClass(), false).copy(screen, template, null);

		assertArrayEquals(new Long[] { 3L, 7L }, template.getIdList());
		assertEquals(Integer.valueOf(20), template.getBeginIndex());
		assertEquals(Integer.valueOf(10), template.getCount());
		assertEquals("A*", template.getCode());
		// Description was never set on the source, so it must stay null rather than be filled in.
		assertNull(template.getDescription());
		assertEquals(2, template.getListSort().length);
		// Both sort entries arrive in their appended order; the second entry is the "id" one.
		assertEquals("id", template.getListSort()[1].getName());
	}

	@Test
	public void dayAndMonthBounds() throws Exception {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
		java.util.Date d = f.parse("2024-02-10 15:30:00.000");
		// endOfDay keeps the date and sets the last millisecond: 15:30:00.000 becomes
		// 23:59:59.999.
		assertEquals("2024-02-10 23:59:59.999", f.format(CommonSearchCriteria.endOfDay(d)));
		// 2024 is a leap year, so the last day of February is the 29th, at midnight.
		assertEquals("2024-02-29 00:00:00.000", f.format(CommonSearchCriteria.lastDayOfMonth(d)));
		assertEquals("2024-02-01 00:00:00.000", f.format(CommonSearchCriteria.firstDayOfMonth(d)));
		// A null date gives null instead of an exception.
		assertNull(CommonSearchCriteria.beginOfDay(null));
	}
}
