// Stand-in for the web page that hosts the applet (the browser plug-in's netscape.javascript.JSObject;
// Java 17 has no getWindow(Applet)). The window's call(name, args) prints the call, which is the page
// being told of it.
package netscape.javascript;

import java.applet.Applet;
import java.util.Arrays;

public class JSObject {
    public static JSObject getWindow(Applet applet) throws JSException {
        return new JSObject();
    }

    public Object call(String methodName, Object[] args) throws JSException {
        System.out.println("page call: " + methodName + Arrays.toString(args));
        return null;
    }
}
