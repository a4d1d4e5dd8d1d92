package media.audio.util;

import com.om.xzy.utils.LogUtils;

/** Hook for an audio file the user picked as background music; the code keeps no more about it. */
public class AudioFileHelper {
    public static void onAudioSelected(String path) {
        LogUtils.d("AudioFileHelper", "audio selected: " + path);
    }
}
