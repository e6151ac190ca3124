// Stand-in for the browser plug-in's netscape.javascript.JSException (see JSObject).
package netscape.javascript;

public class JSException extends RuntimeException {
    private static final long serialVersionUID = 1L;
}
