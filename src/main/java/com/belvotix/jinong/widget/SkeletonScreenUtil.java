/*
 * Builds shimmering placeholder screens with the Skeleton library, either over a RecyclerView or
 * over a single view, and returns the SkeletonScreen so the caller can hide it once real content
 * is ready. One shared instance is created lazily through a holder class.
 */
package com.belvotix.jinong.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.belvotix.jinong.R;

/*预加载工具
* */
public class SkeletonScreenUtil {


    /*
     * 静态内部类的使用以及好处
     * */
    private static class SkeletonScreenUtilHolder {
        /**
         * Created when the holder class is first initialised, on the first getInstance call, which
         * the JVM does once and thread-safely.
         */
        private final static SkeletonScreenUtil INSTANCE = new SkeletonScreenUtil();
    }

    public static SkeletonScreenUtil getInstance() {
        return SkeletonScreenUtilHolder.INSTANCE;
    }


    /*
     * recyclerView 预加载动画
     * */
    public SkeletonScreen recyclerViewSkeletonLoad(RecyclerView recyclerView, final BaseQuickAdapter baseQuickAdapter,
            int layoutResource) {


        // Shows 10 placeholder rows from layoutResource with scrolling frozen; baseQuickAdapter is
        // handed to the library as the list's real adapter.
        return Skeleton.bind(recyclerView)//绑定RecyclerView
                .adapter(baseQuickAdapter)//设置RecyclerView的Adapter
                .shimmer(true)
                .angle(30)//shimmer的角度
                .frozen(true)//加载动画时，RecyclerView是否可以滚动
                .duration(1200)//shimmer的动画的时间间隔
                .count(10)//view的个数
                .load(layoutResource)//加载骨架状态时的view Layout。
                .show();//加载骨架
    }

    /*
     * 单个视图 预加载动画
     * */
    public SkeletonScreen viewSkeletonLoad(View view, int instance_shape) {


        return Skeleton.bind(view)
                .load(instance_shape) //加载layout
                .duration(1000)  //时间间隔
                .shimmer(true) //闪动动画是否显示
                .color(R.color.shimmer_color)//阴影颜色
                .angle(30)//阴影角度
                .show();
    }

}
