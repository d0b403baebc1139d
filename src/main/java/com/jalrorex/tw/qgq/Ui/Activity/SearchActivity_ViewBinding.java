/*
 * Binds SearchActivity's edit_text, iv_search_close and cancel_search views into the activity's
 * fields and routes their events to it. Typing in edit_text is forwarded to onTextChange, and taps
 * on the other two go to onViewClicked. The constructor fills the fields and keeps each view and
 * the text watcher, because unbind needs those exact instances to detach the listeners. unbind may
 * run only once; it nulls the activity's fields first and then removes the watcher and the click
 * listeners.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view2131755516;

  private TextWatcher view2131755516TextWatcher;

  private View view2131755517;

  private View view2131755518;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edit_text, "field 'editText' and method 'onTextChange'");
    target.editText = Utils.castView(view, R.id.edit_text, "field 'editText'", EditText.class);
    view2131755516 = view;
    // The watcher is kept in a field because removeTextChangedListener only drops the instance it
    // is given. A new watcher created in unbind would leave this one attached.
    view2131755516TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only the on-change callback is forwarded, passing the text, start, before-count and
        // count on unchanged. The before and after callbacks do nothing.
        target.onTextChange(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131755516TextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_search_close, "field 'ivSearchClose' and method 'onViewClicked'");
    target.ivSearchClose = Utils.castView(view, R.id.iv_search_close, "field 'ivSearchClose'", ImageView.class);
    view2131755517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_search, "field 'cancelSearch' and method 'onViewClicked'");
    target.cancelSearch = Utils.castView(view, R.id.cancel_search, "field 'cancelSearch'", TextView.class);
    view2131755518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so its fields can still be cleared after this.target is
    // nulled to mark the binding as released.
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.ivSearchClose = null;
    target.cancelSearch = null;

    ((TextView) view2131755516).removeTextChangedListener(view2131755516TextWatcher);
    view2131755516TextWatcher = null;
    view2131755516 = null;
    view2131755517.setOnClickListener(null);
    view2131755517 = null;
    view2131755518.setOnClickListener(null);
    view2131755518 = null;
  }
}
