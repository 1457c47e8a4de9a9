/* Part of the app's server stand-in. One job area of the server: a class server/<Area>Api.java implementing this
 * interface, with a public no-argument constructor, is found by Server on its own (no list to edit). Each server
 * start makes new instances, so an area keeps its state in its own fields. */
package server;

import java.util.Map;

public interface Api {

    /** Registers this area's paths (server.post / server.plain) and reads its seed (server.seed(key)). */
    void install(Server server);

    /** Adds this area's keys to a user's UserInfo answer (e.g. tourCard, daifa). */
    default void addUserInfo(User user, Map<String, Object> info) {
    }
}
