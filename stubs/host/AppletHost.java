// Stand-in for the browser's applet host (the Java plug-in that created the applet on its web page
// and handed it the page's parameters). It does the host's part and no more: a frame holding a new
// eMeshApplet, an AppletStub whose getParameter answers the name=value command-line arguments
// (userEmail, restUrl, paramUri), then init(), start() and createMenus() once the applet sits in the frame.
// The applet asks for the Windows look and feel, which only Windows has, so Swing falls back to
// Metal; before the applet is made, the host sets Metal's fonts to the 11 points that the applet's
// fixed-size form panels were laid out for, so that every form shows its fields whole.
package host;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.EventQueue;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JFrame;

import telrazo.eairs.emesh.applet.eMeshApplet;

public class AppletHost {

    public static void main(String[] args) throws Exception {
        Map<String, String> parameters = new HashMap<>();
        for (String arg : args) {
            int eq = arg.indexOf('=');
            if (eq > 0) {
                parameters.put(arg.substring(0, eq), arg.substring(eq + 1));
            }
        }
        for (String font : new String[] { "controlFont", "systemFont", "userFont" }) {
            System.setProperty("swing.plaf.metal." + font, "Dialog-11");
        }
        EventQueue.invokeAndWait(() -> open(parameters).setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE));
    }

    /** Opens the frame with a started applet; call on the event dispatch thread. */
    public static JFrame open(Map<String, String> parameters) {
        eMeshApplet applet = new eMeshApplet();
        applet.setStub(new AppletStub() {
            public boolean isActive() {
                return true;
            }

            public URL getDocumentBase() {
                return null;
            }

            public URL getCodeBase() {
                return null;
            }

            public String getParameter(String name) {
                return parameters.get(name);
            }

            public AppletContext getAppletContext() {
                return null;
            }

            public void appletResize(int width, int height) {
            }
        });
        JFrame frame = new JFrame("eMesh");
        frame.getContentPane().add(applet);
        applet.init();
        applet.start();
        applet.createMenus();
        frame.setSize(840, 720);
        frame.setVisible(true);
        return frame;
    }
}
