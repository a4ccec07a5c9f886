/*
 * Instantiates a release-info class once, copies its ten values into an ordered map of label to
 * text, and then serves that map either as console lines or as a two-column Swing window. Both
 * outputs read the same map, so they list the same rows in the same order.
 */
package com.lanbelor.releaseinfo.configinterfaces;

import com.lanbelor.releaseinfo.ReleaseInfo;

import java.awt.GridLayout;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Shows the values of a release-info class as text or in a window.
 */
public class JReleaseInfoViewer {

    /**
     * Insertion order fixes the row order shown by both methods.
     */
    private final Map<String, String> values = new LinkedHashMap<>();

    public JReleaseInfoViewer(Class<? extends ReleaseInfo> releaseInfoClass) throws Exception {
        // Needs an accessible no-argument constructor; any reflection or getter failure leaves the
        // constructor through its throws clause.
        ReleaseInfo info = releaseInfoClass.getDeclaredConstructor().newInstance();
        values.put("Project", info.getProject());
        values.put("Version", info.getVersion());
        values.put("Build Number", info.getBuildNumber());
        // String.valueOf turns a null date into the text "null" instead of failing.
        values.put("Build Date", String.valueOf(info.getBuildDate()));
        values.put("Build Time Stamp", info.getBuildTimeStamp());
        values.put("Build Host", info.getBuildHost());
        values.put("Company", info.getCompany());
        values.put("Copyright", info.getCopyright());
        values.put("Mail", info.getMail());
        values.put("Home", info.getHome());
    }

    /**
     * Prints one line a value to standard output.
     */
    public void showText() {
        for (Map.Entry<String, String> entry : values.entrySet()) {
            System.out.println(entry.getKey() + ": " + entry.getValue());
        }
    }

    /**
     * Opens a window that lists the values; closing it ends the program.
     */
    public void showInfo() throws Exception {
        // Builds the window on the event thread and blocks the caller until it is visible; calling
        // this from the event thread itself makes invokeAndWait throw.
        SwingUtilities.invokeAndWait(() -> {
            // Zero rows with two columns lets the grid grow one row per key and value pair.
            JPanel panel = new JPanel(new GridLayout(0, 2, 12, 4));
            panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
            for (Map.Entry<String, String> entry : values.entrySet()) {
                panel.add(new JLabel(entry.getKey() + ":"));
                panel.add(new JLabel(entry.getValue()));
            }
            JFrame frame = new JFrame(values.get("Project") + " " + values.get("Version"));
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(panel);
            frame.pack();
            frame.setLocationRelativeTo(null);
            frame.setVisible(true);
        });
    }
}
