/*
 * Checks both ways the application's release info is shown, using the values expected for this
 * build. The text test captures standard output while main runs with "-t"; the window test runs
 * main with no arguments, finds the visible Swing frame and gathers every label text from it. Both
 * results must contain the same expected values.
 */
package com.lanbelor.releaseinfo.configinterfaces;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class AppReleaseInfoTest {

    /**
     * Supplies the build date, which is compared as its toString form.
     */
    private static final AppReleaseInfo INFO = new AppReleaseInfo();

    private static void assertShowsValues(String shown) {
        for (String value : new String[] {"ConfigInterfaces", "TRUNK-SNAPSHOT", "7343", INFO.getBuildDate().toString()}) {
            assertTrue(shown.contains(value), value + " missing in " + shown);
        }
    }

    @Test
    void textOptionPrintsTheReleaseInfo() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush pushes each println into the buffer straight away.
        System.setOut(new PrintStream(buffer, true));
        try {
            AppReleaseInfo.main(new String[] {"-t"});
        } finally {
            System.setOut(out);
        }
        String text = buffer.toString();
        assertTrue(text.contains("Project: ConfigInterfaces"), text);
        assertTrue(text.contains("Build Number: 7343"), text);
        assertShowsValues(text);
    }

    @Test
    void noArgumentShowsTheReleaseInfoInAWindow() throws Exception {
        AppReleaseInfo.main(new String[0]);
        JFrame frame = null;
        // The frame must already be visible when main returns; if several are visible, the last
        // one found is used.
        for (Frame f : Frame.getFrames()) {
            if (f instanceof JFrame && f.isVisible()) {
                frame = (JFrame) f;
            }
        }
        assertNotNull(frame, "no window opened");
        try {
            List<String> labels = new ArrayList<>();
            collectLabels(frame.getContentPane(), labels);
            assertShowsValues(String.join("\n", labels));
        } finally {
            JFrame shown = frame;
            // Disposes the frame on the event thread so later tests start without it.
            SwingUtilities.invokeAndWait(shown::dispose);
        }
    }

    /**
     * Walks nested panels depth-first, collecting the text of each JLabel.
     */
    private static void collectLabels(Container container, List<String> labels) {
        for (Component c : container.getComponents()) {
            if (c instanceof JLabel) {
                labels.add(((JLabel) c).getText());
            } else if (c instanceof Container) {
                collectLabels((Container) c, labels);
            }
        }
    }
}
