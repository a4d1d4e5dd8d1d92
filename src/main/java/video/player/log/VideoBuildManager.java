/*
 * Writes a message to Android's debug log under a fixed tag.
 */
package video.player.log;

import android.util.Log;

public class VideoBuildManager {
    public static void printLog(String msg) {
        Log.d("VideoBuildManager", msg);
    }
}
