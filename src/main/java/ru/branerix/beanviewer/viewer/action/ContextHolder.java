/*
 * Lets an object expose and replace the action context it works with.
 */
package ru.branerix.beanviewer.viewer.action;

public interface ContextHolder {
public AbstractContext<?> getContext();
public void setContext(AbstractContext<?> context);
}
