// Stand-in for the TOS client's ClientException: an upload that failed.
package thirdparty.tos.client;

public class ClientException extends Exception {
    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
