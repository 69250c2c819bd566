/*
 * Both constructors accept their arguments and store none of them, so an instance carries no
 * state.
 */
package unnamed;

public class RequestConfig {

    public RequestConfig(final String first, final String second, final String third, final String fourth, final String fifth, final String sixth, final boolean flag, final int firstNumber, final int secondNumber) {
    }

    public RequestConfig(final String first, final String second, final String third, final String fourth, final boolean flag) {
    }
}
