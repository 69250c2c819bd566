/*
 * An ObjectRequest fixed to the Marker request type; every other argument passes straight through.
 */
package unnamed;

public class ClassRequest extends ObjectRequest {

    public ClassRequest(int count, Class owner, String name, String signature, int flags) {
        super(count, RequestType.Marker.INSTANCE, owner, name, signature, flags);
    }
}
