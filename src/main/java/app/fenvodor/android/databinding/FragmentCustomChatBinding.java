/*
 * Binds R.layout.fragment_custom_chat to typed fields: a root FrameLayout, an AMSChatViewImpl, an
 * ImageView and an AMSTitleBar. inflate builds the layout and passes its root to bind. bind looks
 * up three ids in order and builds the binding only if all are found; otherwise it throws
 * NullPointerException naming the first absent id.
 */
package app.fenvodor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fenvodor.android.R;

import com.appmysite.baselibrary.titlebar.AMSTitleBar;
import com.appmysite.chatlibrary.AMSChatViewImpl;

public final class FragmentCustomChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed AMSChatViewImpl, so the view under R.id.chatwebview must be that class or a subclass of
   * it; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AMSChatViewImpl chatwebview;

  @NonNull
  public final ImageView imgNoBlog;

  @NonNull
  public final AMSTitleBar titleBarChat;

  private FragmentCustomChatBinding(@NonNull FrameLayout rootView,
      @NonNull AMSChatViewImpl chatwebview, @NonNull ImageView imgNoBlog,
      @NonNull AMSTitleBar titleBarChat) {
    this.rootView = rootView;
    this.chatwebview = chatwebview;
    this.imgNoBlog = imgNoBlog;
    this.titleBarChat = titleBarChat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root rather than the parent. The explicit addView then needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_custom_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomChatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    // Any break leaves this block with id naming the lookup that failed. Completing the lookups
    // reaches the return instead.
    missingId: {
      id = R.id.chatwebview;
      AMSChatViewImpl chatwebview = ViewBindings.findChildViewById(rootView, id);
      if (chatwebview == null) {
        break missingId;
      }

      id = R.id.img_no_blog;
      ImageView imgNoBlog = ViewBindings.findChildViewById(rootView, id);
      if (imgNoBlog == null) {
        break missingId;
      }

      id = R.id.title_bar_chat;
      AMSTitleBar titleBarChat = ViewBindings.findChildViewById(rootView, id);
      if (titleBarChat == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentCustomChatBinding((FrameLayout) rootView, chatwebview, imgNoBlog,
          titleBarChat);
    }
    // For example, if only title_bar_chat were absent, chatwebview and img_no_blog are found
    // first, and the message names title_bar_chat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
