// Stand-in for Tencent UGC upload's TXUGCPublish: a publisher that uploads nothing.
package com.tencent.ugcupload.videoupload;

import android.content.Context;

public class TXUGCPublish {

    public TXUGCPublish(Context context, String customKey) {
    }

    public void canclePublish() {
    }
}
