/*
 * Opens the applet through AppletHost on the event thread with three page parameters. The test
 * then checks that the parameters reach eMeshApplet's static fields and that both menu bars and
 * the main tool buttons are present. Finally it checks that one redraw paints the axis lines in
 * the expected colours. Every window is disposed after each test.
 */
package host;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.MenuBar;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import telrazo.eairs.emesh.applet.eMeshApplet;

/** The program's start: the applet opened by its host with the page's parameters. */
class AppletHostTest {

    @AfterEach
    void close() {
        // Disposes every window, not only the opened frame, so no window from one test remains
        // open in the next.
        for (Window w : Window.getWindows()) {
            w.dispose();
        }
    }

    @Test
    void startShowsMenusToolbarCanvasAxesAndMainButtons() throws Exception {
        AtomicReference<JFrame> opened = new AtomicReference<>();
        // Swing components are built on the event thread, and the AtomicReference carries the
        // frame back out of the lambda.
        EventQueue.invokeAndWait(() -> opened.set(AppletHost.open(
                Map.of("userEmail", "kim@example.org", "restUrl", "http://127.0.0.1:1/rest", "paramUri", "p1"))));
        JFrame frame = opened.get();
        // The applet is expected to be the first component of the frame's content pane.
        eMeshApplet applet = (eMeshApplet) frame.getContentPane().getComponent(0);
        assertEquals("kim@example.org", eMeshApplet.userEmail);
        assertEquals("p1", eMeshApplet.paramUri);

        MenuBar awtMenus = frame.getMenuBar();
        // Labels are compared exactly as the menus spell them.
        assertEquals(List.of("File", "Glbobal Control", "Help"),
                List.of(awtMenus.getMenu(0).getLabel(), awtMenus.getMenu(1).getLabel(), awtMenus.getMenu(2).getLabel()));
        JMenuBar menus = applet.getJMenuBar();
        assertEquals("File", menus.getMenu(0).getText());
        assertEquals("View", menus.getMenu(1).getText());

        List<String> tips = new ArrayList<>();
        collectTips(applet.getContentPane(), tips);
        // Tooltips are collected from buttons at every nesting depth; on failure the message lists
        // everything that was found.
        assertTrue(tips.containsAll(List.of("Geometry", "Mesh", "BoundaryCondition", "Tool")), tips.toString());
        assertNotNull(applet.fit2window.getIcon(), "placeholder icon loaded");

        // Drawn on the event thread; the assertions then read the canvas's offscreen image.
        EventQueue.invokeAndWait(() -> applet.canvas.display());
        // The local axis: red along x and green along y through the middle of the 600 x 600 view.
        int h = applet.canvas.getImage().getHeight();
        // Image rows count down from the top and GL rows up from the bottom, hence h - 300. With
        // the centre at (300, 300), a point 50 pixels right lies on the x axis and a point 50
        // pixels up lies on the y axis. The OR sets alpha to full, so only the colour is compared.
        assertEquals(Color.RED.getRGB(), applet.canvas.getImage().getRGB(350, h - 300) | 0xff000000);
        assertEquals(Color.GREEN.getRGB(), applet.canvas.getImage().getRGB(300, h - 350) | 0xff000000);
    }

    private static void collectTips(Container c, List<String> tips) {
        for (Component child : c.getComponents()) {
            // Only buttons that have a tooltip are collected, but the recursion still enters every
            // container, buttons included.
            if (child instanceof AbstractButton && ((AbstractButton) child).getToolTipText() != null) {
                tips.add(((AbstractButton) child).getToolTipText());
            }
            if (child instanceof Container) {
                collectTips((Container) child, tips);
            }
        }
    }
}
