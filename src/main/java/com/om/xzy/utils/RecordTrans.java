/*
 * Thin wrapper that builds a ServerRecordTrans from the activity and listener and forwards each
 * startRecordTrans call, with its path and cut flag, to it.
 */
package com.om.xzy.utils;

import android.app.Activity;

import com.om.xzy.callback.CodeMessageListener;

public class RecordTrans {

    private final ServerRecordTrans serverRecord;
    public RecordTrans(Activity activity, CodeMessageListener listener) {
        serverRecord = new ServerRecordTrans(activity, listener);
    }

    public void startRecordTrans(String recordPath, boolean isCutVoice) {

        serverRecord.startRecordTrans(recordPath, isCutVoice);
    }
}
