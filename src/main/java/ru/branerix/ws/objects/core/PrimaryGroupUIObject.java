/*
 * Lets a screen object expose both the id and the display name of its primary group, each with its
 * own setter.
 */
package ru.branerix.ws.objects.core;

/**
 * Объект для экрана, показывающий приоритетную группу, к которой он относится.
 */
public interface PrimaryGroupUIObject {

	Long getPrimaryGroupId();

	void setPrimaryGroupId(Long primaryGroupId);

	String getPrimaryGroupName();

	void setPrimaryGroupName(String primaryGroupName);
}
