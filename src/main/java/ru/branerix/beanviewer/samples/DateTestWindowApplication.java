/*
 * Runs DateTest as a full application through the SwingFactory, with a splash image read from a
 * file relative to the working directory.
 */
package ru.branerix.beanviewer.samples;

import java.io.File;

import ru.branerix.beanviewer.swing.SwingFactory;

public class DateTestWindowApplication {

    public static void main(String[] args) {
        SwingFactory factory = SwingFactory.getInstance();

        factory.setSplash(new File("3732827_large.jpg").toURI());

        factory.runApplication(DateTest.class);
    }


}
