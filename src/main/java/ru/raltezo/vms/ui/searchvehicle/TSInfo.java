/*
 * Holds the state of one vehicle row in a list: an identifier, a display name, a check flag, a
 * track colour and a replay step.
 */
package ru.raltezo.vms.ui.searchvehicle;

import java.awt.Color;

import ru.raltezo.common.ui.BooleanFRCViewer;
import ru.branerix.beanviewer.annotation.Field;
import ru.branerix.beanviewer.annotation.ListField;
import ru.branerix.beanviewer.annotation.ListView;
import ru.branerix.beanviewer.annotation.View;

/**
 * A vehicle found near the zone: its id and name, whether it is marked for display (1) or not (0),
 * the colour of its track and the index of the point its replay has reached.
 */
@ListView(views = { @View(title = "ТС") })
public class TSInfo
{
	private Long id;
	private String name;
	// Shown through BooleanFRCViewer as the row's first column. It is an Integer, so it is null
	// until set, which is separate from 0.
	private Integer check;
	private Color color;
	// Null until a replay sets it, and not shown in the list.
	private Integer step;

	// The id and colour are not shown as columns; they are kept only so code can use them.
	public Long getId()
	{
		return id;
	}
	public void setId(Long id)
	{
		this.id = id;
	}

	@ListField(fields = { @Field(title = "", order = 10, viewer = BooleanFRCViewer.class) })
	public Integer getCheck()
	{
		return check;
	}
	public void setCheck(Integer check)
	{
		this.check = check;
	}

	@ListField(fields = { @Field(title = "Наименование", order = 20, readOnly = true) })
	public String getName()
	{
		return name;
	}
	public void setName(String name)
	{
		this.name = name;
	}

	public Color getColor()
	{
		return color;
	}
	public void setColor(Color color)
	{
		this.color = color;
	}

	public Integer getStep()
	{
		return step;
	}
	public void setStep(Integer step)
	{
		this.step = step;
	}
}
