/* Part of the app's server stand-in: answers one path. For an encrypted path the result is BaseResponse.Data
 * (or a Reply to set the Message too); throw Failure for Result false. For a plain path it is the whole answer. */
package server;

public interface Handler {

    Object handle(Request request);
}
