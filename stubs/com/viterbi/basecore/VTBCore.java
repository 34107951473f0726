package com.viterbi.basecore;

import android.content.Context;

// Stand-in for the maker's ad SDK: no ads
public class VTBCore {

    public interface VTBCoreInitCallback {
        void initFinish();
    }

    public static void init(Context context, String channel, VTBCoreInitCallback callback) {
        callback.initFinish();
    }
}
