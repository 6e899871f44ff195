// Stand-in for Sophix (a vendor's hot-fix patch service, not rebuilt): the query finds no patch, so nothing is loaded.
package com.taobao.sophix;

public class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public void queryAndLoadNewPatch() {
    }
}
