// Stand-in for the maker's UI library, written from the app's calls.
package com.appmysite.baselibrary.custompages;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appmysite.baselibrary.titlebar.AMSTitleBar;
import com.appmysite.baselibrary.titlebar.AMSTitleBarListener;
import com.appmysite.baselibrary.utils.AMSViewUtils;

import java.util.List;

/**
 * A title bar (BACK by default) over a list of rows that can be pulled to refresh. A row with
 * children has a toggle that shows them indented beneath it. Taps go to the AMSCustomPageListener.
 */
public class AMSCustomPageListView extends LinearLayout {
    protected static final int TEXT_COLOR = 0xFF212121;
    private final AMSTitleBar titleBar;
    private final LinearLayout rows;
    private AMSCustomPageListener pageListener;

    public AMSCustomPageListView(Context context) {
        this(context, null);
    }

    public AMSCustomPageListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AMSCustomPageListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        titleBar = new AMSTitleBar(context);
        titleBar.setTitleBarListener(new AMSTitleBarListener() {
            @Override
            public void onLeftButtonClick(AMSTitleBar.LeftButtonType leftButton) {
                if (pageListener != null) pageListener.onLeftButtonClick(leftButton);
            }
        });
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        SwipeRefreshLayout refresh = new SwipeRefreshLayout(context);
        refresh.setOnRefreshListener(() -> {
            refresh.setRefreshing(false);
            if (pageListener != null) pageListener.onRefreshButtonClick();
        });
        ScrollView scroll = new ScrollView(context);
        rows = new LinearLayout(context);
        rows.setOrientation(VERTICAL);
        scroll.addView(rows);
        refresh.addView(scroll);
        addView(refresh, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public String getTitleHeading() {
        return titleBar.getTitleBarHeading();
    }

    public void setTitleHeading(String titleHeading) {
        titleBar.setTitleBarHeading(titleHeading);
    }

    public void setLeftButton(AMSTitleBar.LeftButtonType leftButton) {
        titleBar.setLeftButton(leftButton);
    }

    public AMSCustomPageListener getPageListener() {
        return pageListener;
    }

    public void setPageListener(AMSCustomPageListener pageListener) {
        this.pageListener = pageListener;
    }

    /** Replaces the rows with list (and, beneath each, its children). */
    public void createPageList(List<AMSPageListValue> list) {
        rows.removeAllViews();
        for (AMSPageListValue item : list) addRow(rows, item, 0);
    }

    /** Adds the row of item, indented by depth, to parent. */
    protected void addRow(LinearLayout parent, AMSPageListValue item, int depth) {
        LinearLayout row = new LinearLayout(getContext());
        TextView title = rowTitle(item, depth);
        row.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        parent.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        List<AMSPageListValue> children = item.getPageSubList();
        if (children == null || children.isEmpty()) return;

        LinearLayout childRows = new LinearLayout(getContext());
        childRows.setOrientation(VERTICAL);
        childRows.setVisibility(GONE);
        for (AMSPageListValue child : children) addRow(childRows, child, depth + 1);
        parent.addView(childRows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TextView toggle = AMSViewUtils.rowText(getContext(), "+", TEXT_COLOR);
        toggle.setContentDescription("Show sub-pages");
        toggle.setOnClickListener(v -> {
            boolean open = childRows.getVisibility() != VISIBLE;
            childRows.setVisibility(open ? VISIBLE : GONE);
            toggle.setText(open ? "\u2212" : "+");
        });
        row.addView(toggle);
    }

    /** The title text of item's row; a tap reports the item. */
    protected TextView rowTitle(AMSPageListValue item, int depth) {
        TextView title = AMSViewUtils.rowText(getContext(), item.getItemTitle(), TEXT_COLOR);
        title.setPadding(title.getPaddingLeft() * (1 + depth), title.getPaddingTop(),
                title.getPaddingRight(), title.getPaddingBottom());
        title.setOnClickListener(v -> {
            if (pageListener != null) pageListener.onItemClick(item);
        });
        return title;
    }
}
