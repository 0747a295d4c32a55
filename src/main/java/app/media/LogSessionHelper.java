/*
 * Copies a player's log session id into the b field of a codec configuration under the
 * "log-session-id" key, using the id's string form.
 */
package app.media;

import android.media.metrics.LogSessionId;

import B2.k_2;

public abstract class LogSessionHelper {
    public static void setLogSessionIdToFormat(k_2 configuration, j2.D playerId) {
        j2.C_2 holder = playerId.a;
        // getClass() throws if holder is null, before its id is read.
        holder.getClass();
        LogSessionId logSessionId = holder.a;
        // configuration.b stays untouched unless this check fails.
        if (!j2.A_2.j(logSessionId)) {
            configuration.b.setString("log-session-id", logSessionId.getStringId());
        }
    }
}
