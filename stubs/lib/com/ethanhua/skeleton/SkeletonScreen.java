// Stand-in for Skeleton: a placeholder being shown; hide() puts the real content back.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void hide();
}
