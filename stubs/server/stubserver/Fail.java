// Stand-in (replacement) for the app's own server: a refusal, answered as {"success":false,"message":...}.
package stubserver;

public class Fail extends RuntimeException {
    public Fail(String message) {
        super(message);
    }
}
