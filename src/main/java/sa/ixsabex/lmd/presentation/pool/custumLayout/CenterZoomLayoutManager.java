/*
 * Scales each visible RecyclerView child by its distance from the centre of the list, so the item
 * nearest the middle shows at full size and items further out shrink. The two scroll overrides let
 * LinearLayoutManager move the content first, then walk the attached children and set a scale on
 * each. Only the override matching the current orientation does any work. Both use the same linear
 * ramp, set by the two constant fields.
 */
package sa.ixsabex.lmd.presentation.pool.custumLayout;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CenterZoomLayoutManager extends LinearLayoutManager {
        /**
         * Fraction removed from full size at the far end of the ramp: children at or beyond the
         * shrink distance draw at 1 - 0.3 = 0.7 of their size.
         */
        private final float mShrinkAmount = 0.3f;
        /**
         * Fraction of half the list's extent over which the scale falls from 1 to its minimum;
         * past this distance from the centre the scale stays at the minimum.
         */
        private final float mShrinkDistance = 0.8f;

        public CenterZoomLayoutManager(Context context) {
            super(context);
        }

        public CenterZoomLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
            // Scaling runs only after a real vertical scroll; for a horizontal list this override
            // returns 0, so no vertical movement is reported.
            if (getOrientation() == RecyclerView.VERTICAL) {
                int scrolled = super.scrollVerticallyBy(dy, recycler, state);
                // Centre line of the list in pixels, e.g. 500 for a height of 1000, which makes d1
                // = 0.8 * 500 = 400.
                float midpoint = getHeight() / 2.f;
                float d0 = 0.f;
                float d1 = mShrinkDistance * midpoint;
                float s0 = 1.f;
                float s1 = 1.f - mShrinkAmount;
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    float childMidpoint =
                            (getDecoratedBottom(child) + getDecoratedTop(child)) / 2.f;
                    // Distance from the centre, capped at d1, so children far outside the ramp all
                    // get the minimum scale instead of a smaller one.
                    float d = Math.min(d1, Math.abs(midpoint - childMidpoint));
                    // Linear interpolation from s0 at d0 to s1 at d1; with midpoint 500, a child
                    // centred at 700 has d = 200 and scale 1 + (0.7 - 1) * 200 / 400 = 0.85, while
                    // one centred at 950 is capped at d = 400 and gets 0.7.
                    float scale = s0 + (s1 - s0) * (d - d0) / (d1 - d0);
                    child.setScaleX(scale);
                    child.setScaleY(scale);
                }
                return scrolled;
            }
            return 0;
        }

        @Override
        public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
            if (getOrientation() == RecyclerView.HORIZONTAL) {
                int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
                // Same ramp as the vertical case, measured along the width and using each child's
                // decorated left and right edges.
                float midpoint = getWidth() / 2.f;
                float d0 = 0.f;
                float d1 = mShrinkDistance * midpoint;
                float s0 = 1.f;
                float s1 = 1.f - mShrinkAmount;
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    float childMidpoint =
                            (getDecoratedRight(child) + getDecoratedLeft(child)) / 2.f;
                    float d = Math.min(d1, Math.abs(midpoint - childMidpoint));
                    float scale = s0 + (s1 - s0) * (d - d0) / (d1 - d0);
                    child.setScaleX(scale);
                    child.setScaleY(scale);
                }
                return scrolled;
            }
            // Mirrors the vertical override: a vertical list reports no horizontal scroll.
            return 0;
        }
    }
