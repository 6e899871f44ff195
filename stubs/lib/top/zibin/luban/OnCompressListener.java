// Stand-in for Luban: the listener of an image compression (the compression is the app's own LuBanUtils).
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
