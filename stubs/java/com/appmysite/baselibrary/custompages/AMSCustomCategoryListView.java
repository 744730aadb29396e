// Stand-in for the maker's UI library, written from the app's calls.
package com.appmysite.baselibrary.custompages;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appmysite.baselibrary.utils.AMSViewUtils;

import java.util.List;

/**
 * The category list: a row with sub-categories has an arrow, reported through onArrowClick (the
 * app opens the sub-categories as a screen of their own); a row tap reports the category.
 */
public class AMSCustomCategoryListView extends AMSCustomPageListView {
    private AMSCustomCategotyListener categoryListener;

    public AMSCustomCategoryListView(Context context) {
        this(context, null);
    }

    public AMSCustomCategoryListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AMSCustomCategoryListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPageListener(AMSCustomCategotyListener listener) {
        categoryListener = listener;
        super.setPageListener(listener);
    }

    @Override
    protected void addRow(LinearLayout parent, AMSPageListValue item, int depth) {
        LinearLayout row = new LinearLayout(getContext());
        row.addView(rowTitle(item, depth), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        List<AMSPageListValue> children = item.getPageSubList();
        if (children != null && !children.isEmpty()) {
            TextView arrow = AMSViewUtils.rowText(getContext(), "\u203A", TEXT_COLOR);
            arrow.setContentDescription("Sub-categories");
            arrow.setOnClickListener(v -> {
                if (categoryListener != null) categoryListener.onArrowClick(item);
            });
            row.addView(arrow);
        }
        parent.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
