// Stand-in for the maker's UI library, written from the app's calls.
package com.appmysite.baselibrary.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appmysite.baselibrary.utils.AMSColorUtils;
import com.appmysite.baselibrary.utils.AMSViewUtils;

/**
 * A bar with a left button (BACK by default, MENU, or NONE), a heading or a search field in the
 * centre, and a right button (SEARCH, CLEAR or none). Taps go to the AMSTitleBarListener. Colours
 * come from the theme in AMSColorUtils.
 */
public class AMSTitleBar extends LinearLayout {
    public enum LeftButtonType { BACK, MENU, NONE }

    public enum RightButtonType { SEARCH, CLEAR, NONE }

    public enum CenterType { TITLE, SEARCH }

    private final TextView leftButton;
    private final TextView heading;
    private final LinearLayout searchBox;
    private final EditText searchField;
    private final TextView rightButton;
    private LeftButtonType leftType = LeftButtonType.BACK;
    private RightButtonType rightType = RightButtonType.NONE;
    private AMSTitleBarListener listener;
    private String titleBarHeading = "";

    public AMSTitleBar(Context context) {
        this(context, null);
    }

    public AMSTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AMSTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(AMSViewUtils.dp(context, 56));
        setBackground(AMSViewUtils.drawableOf(
                AMSColorUtils.INSTANCE.getTitleBack() != null ? AMSColorUtils.INSTANCE.getTitleBack()
                        : AMSColorUtils.INSTANCE.getPrimary(), Color.WHITE));
        int textColor = AMSViewUtils.colorOf(AMSColorUtils.INSTANCE.getSecondary(), Color.BLACK);

        leftButton = button(context, textColor);
        leftButton.setOnClickListener(v -> {
            if (listener != null && leftType != LeftButtonType.NONE) listener.onLeftButtonClick(leftType);
        });
        addView(leftButton);

        heading = new TextView(context);
        heading.setTextColor(textColor);
        heading.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        heading.setSingleLine(true);
        int pad = AMSViewUtils.dp(context, 16);
        heading.setPadding(pad, 0, pad, 0);
        addView(heading, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        searchBox = new LinearLayout(context);
        searchBox.setGravity(Gravity.CENTER_VERTICAL);
        searchField = new EditText(context);
        searchField.setHint("Search");
        searchField.setTextColor(textColor);
        searchField.setHintTextColor(Color.GRAY);
        searchField.setSingleLine(true);
        searchField.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchField.setOnEditorActionListener((v, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE && !enter) {
                return false;
            }
            hideKeyboard();
            if (listener != null) listener.onSearchFinished(searchField.getText().toString());
            return true;
        });
        searchField.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && listener != null) listener.onSearchBarClicked();
        });
        searchField.setOnClickListener(v -> {
            if (listener != null) listener.onSearchBarClicked();
        });
        searchBox.addView(searchField, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView clear = button(context, textColor);
        clear.setText("\u2715");
        clear.setContentDescription("Clear search");
        clear.setOnClickListener(v -> {
            searchField.setText("");
            if (listener != null) listener.onSearchClearClicked();
        });
        searchBox.addView(clear);
        searchBox.setVisibility(GONE);
        addView(searchBox, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        rightButton = button(context, textColor);
        rightButton.setOnClickListener(v -> {
            if (listener != null && rightType != RightButtonType.NONE) listener.onRightButtonClick(rightType);
        });
        addView(rightButton);

        setLeftButton(LeftButtonType.BACK);
        setRightButton(RightButtonType.NONE);
    }

    private static TextView button(Context context, int color) {
        TextView b = new TextView(context);
        b.setTextColor(color);
        b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        b.setGravity(Gravity.CENTER);
        int pad = AMSViewUtils.dp(context, 12);
        b.setPadding(pad, pad, pad, pad);
        return b;
    }

    public void setTitleBarListener(AMSTitleBarListener listener) {
        this.listener = listener;
    }

    public String getTitleBarHeading() {
        return titleBarHeading;
    }

    public void setTitleBarHeading(String titleBarHeading) {
        this.titleBarHeading = titleBarHeading;
        heading.setText(titleBarHeading);
    }

    public void setLeftButton(LeftButtonType type) {
        leftType = type;
        leftButton.setVisibility(type == LeftButtonType.NONE ? GONE : VISIBLE);
        leftButton.setText(type == LeftButtonType.MENU ? "\u2630" : "\u2190");
        leftButton.setContentDescription(type == LeftButtonType.MENU ? "Menu" : "Back");
    }

    public void setRightButton(RightButtonType type) {
        rightType = type;
        rightButton.setVisibility(type == RightButtonType.NONE ? GONE : VISIBLE);
        if (type == RightButtonType.CLEAR) {
            rightButton.setText("Clear");
            rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            rightButton.setText("\u2315");
            rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }
        rightButton.setContentDescription(type == RightButtonType.CLEAR ? "Clear" : "Search");
    }

    public void setCenterType(CenterType type) {
        boolean search = type == CenterType.SEARCH;
        searchBox.setVisibility(search ? VISIBLE : GONE);
        heading.setVisibility(search ? GONE : VISIBLE);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
    }
}
