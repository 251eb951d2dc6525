/*
 * Holds the form state of the XML definition editor: a target class name, an output directory and
 * the ListClassDefinition being edited. The @ListField orders 1, 10 and 100 place the class name
 * first, the definitions second and the directory last. ClassNameValidator and
 * ClassDefenitionViewer fill the "cd" property from the class name.
 */
package ru.branerix.beanviewer.core.processor.xml;

import java.io.File;

import ru.branerix.beanviewer.annotation.ActionViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;
import ru.branerix.beanviewer.core.processor.ListClassDefinition;
import ru.branerix.beanviewer.validator.Validator;
import ru.branerix.beanviewer.viewer.FilePathViewer;

@ListView(
		views = @View(title = "Отображение", actions = @ActionViewer(clazz = SaveXMLDefinition.class))
	)
public class CD {
	
	String filename;
	
	
	ListClassDefinition lcd;
	
	String className;
	
	static {
		// Registration runs once, when CD is first initialized, so the validator is registered
		// before any CD instance exists.
		Validator.register(ClassNameValidator.class);
	}
	
	{
		// Defaults to the absolute path of the working directory; for example, a run from /work
		// gives "/work/.".
		filename = new File("./").getAbsolutePath();
	}
	
	
	
	
	// The first segment of this validator string equals the name ClassNameValidator reports from
	// getNames, which ties this field to that validator.
	@ListField(
		fields = {
			@Field(title = "Имя класса", order = 1, validators = {"Установка имени класса:Нужно ввести правильное имя класса:ggg"})
		}
		)
	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	@ListField(
	fields = {
		@Field(
			title = "Каталог для записи",
			order = 100,
			viewer = FilePathViewer.class,
			validators = {
				"Наличие каталога:Нет такого каталога:?"
			}
		)
	 }
	)
	public String getFilename() {
		return filename;
	}

	
	public void setFilename(String filename) {
		this.filename = filename;
	}

	@ListField(
	fields = {
		@Field(
			title = "Описания",
			viewer = ClassDefenitionViewer.class,
			order = 10,
			validators = {				
				"Неопределенное значение:Неправильное имя класса:IsNotNull"
			}
		)
	 }
	)
	public ListClassDefinition getCd() {
		return lcd;
	}

	public void setCd(ListClassDefinition lcd) {
		this.lcd = lcd;
	}

}
