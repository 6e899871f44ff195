// Stand-in for Skeleton: shows a shimmering placeholder layout (io.supercharge ShimmerLayout) in a RecyclerView or in place of a view.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class Skeleton {

    public static Builder bind(RecyclerView recyclerView) {
        return new Builder(recyclerView);
    }

    public static Builder bind(View view) {
        return new Builder(view);
    }

    public static class Builder {
        private final View target;
        private RecyclerView.Adapter<?> adapter;
        private boolean shimmer = true;
        private boolean frozen = true;
        private int angle = 20;
        private int duration = 1000;
        private int count = 10;
        private int layoutRes;
        private int colorRes;

        Builder(View target) {
            this.target = target;
        }

        public Builder adapter(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        public Builder angle(int angle) {
            this.angle = angle;
            return this;
        }

        public Builder frozen(boolean frozen) {
            this.frozen = frozen;
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder count(int count) {
            this.count = count;
            return this;
        }

        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder color(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        private View placeholder(ViewGroup parent) {
            ShimmerLayout layout = new ShimmerLayout(parent.getContext());
            LayoutInflater.from(parent.getContext()).inflate(layoutRes, layout, true);
            ViewGroup.LayoutParams item = layout.getChildAt(0).getLayoutParams();
            layout.setLayoutParams(new ViewGroup.LayoutParams(item.width, item.height));
            layout.setShimmerAngle(angle);
            layout.setShimmerAnimationDuration(duration);
            if (colorRes != 0) {
                layout.setShimmerColor(ContextCompat.getColor(parent.getContext(), colorRes));
            }
            // With shimmer off, the placeholder here is still wrapped in a ShimmerLayout that
            // never animates, whereas Skeleton then inflates the layout on its own.
            if (shimmer) {
                layout.startShimmerAnimation();
            }
            return layout;
        }

        public SkeletonScreen show() {
            if (target instanceof RecyclerView) {
                RecyclerView list = (RecyclerView) target;
                RecyclerView.OnItemTouchListener freeze = new RecyclerView.SimpleOnItemTouchListener() {
                    @Override
                    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                        return true;
                    }
                };
                // Skeleton freezes the list's layout while the placeholder shows; this stub leaves
                // the layout free and swallows every touch on the list instead.
                if (frozen) {
                    list.addOnItemTouchListener(freeze);
                }
                list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                    @NonNull
                    @Override
                    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                        return new RecyclerView.ViewHolder(placeholder(parent)) {
                        };
                    }

                    @Override
                    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    }

                    @Override
                    public int getItemCount() {
                        return count;
                    }
                });
                return () -> {
                    list.removeOnItemTouchListener(freeze);
                    list.setAdapter(adapter);
                };
            }
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            View placeholder = placeholder(parent);
            placeholder.setLayoutParams(target.getLayoutParams());
            parent.removeView(target);
            parent.addView(placeholder, index);
            return () -> {
                parent.removeView(placeholder);
                parent.addView(target, index);
            };
        }
    }
}
