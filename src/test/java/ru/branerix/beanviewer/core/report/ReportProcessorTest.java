package ru.branerix.beanviewer.core.report;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;

public class ReportProcessorTest {

	/** A line of the report: its full view has a name and a sum, its "short" view the name alone. */
	@ListView(views = { @View(title = "Строка"), @View(title = "Строка", keyView = "short") })
	public static class Line {
		@ListField(fields = { @Field(title = "Наименование", order = 10), @Field(title = "Наименование", order = 10, keyView = "short") })
		public String getName() {
			return "Хлеб";
		}

		@ListField(fields = @Field(title = "Сумма", order = 20))
		public String getAmount() {
			return "10";
		}
	}

	@ListView(views = @View(title = "Отчет"))
	public static class Sales {
		@ListField(fields = @Field(title = "", content = Line.class, propertiesField = { "query=lines", "keycontentview=short" }))
		public Line[] getLines() {
			return new Line[] { new Line() };
		}
	}

	/** The query's columns are those of the view its keycontentview names. */
	@Test
	public void queryColumnsFollowTheKeyContentView() {
		Report report = new Report(new Sales());
		assertEquals(Arrays.asList("name"), report.getListNameFieldByQuery("lines"));
		assertEquals(Arrays.asList(Arrays.asList("Хлеб")), report.getTableObjectBuQuery("lines"));
	}
}
