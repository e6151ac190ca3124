/*
 * Serializable marker with no fields; its type alone carries the meaning.
 */
package telrazo.eairs.net;

import java.io.Serializable;

public class JobStopMessage implements Serializable {

}
