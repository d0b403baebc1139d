/*
 * Binds two TextView labels (tv_mm, tv_zcmm) and two EditTexts (y_password, new_password) of
 * Update_Pay_Password_Activity into its fields and calls its no-argument onViewClicked when
 * bt_update is tapped. bt_update is kept only so that unbind can detach its listener. unbind
 * clears all four fields and may run once.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrorex.tw.qgq.R;

public class Update_Pay_Password_Activity_ViewBinding implements Unbinder {
  private Update_Pay_Password_Activity target;

  private View view2131755640;

  @UiThread
  public Update_Pay_Password_Activity_ViewBinding(Update_Pay_Password_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Update_Pay_Password_Activity_ViewBinding(final Update_Pay_Password_Activity target,
      View source) {
    this.target = target;

    View view;
    // The ids tv_mm and tv_zcmm fill the fields newPasswordLabel and confirmPasswordLabel. The
    // ids, not the field names, decide which layout views are used.
    target.newPasswordLabel = Utils.findRequiredViewAsType(source, R.id.tv_mm, "field 'newPasswordLabel'", TextView.class);
    target.confirmPasswordLabel = Utils.findRequiredViewAsType(source, R.id.tv_zcmm, "field 'confirmPasswordLabel'", TextView.class);
    target.yPassword = Utils.findRequiredViewAsType(source, R.id.y_password, "field 'yPassword'", EditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_update, "method 'onViewClicked'");
    view2131755640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is handed over, since the activity's handler takes none.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Update_Pay_Password_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newPasswordLabel = null;
    target.confirmPasswordLabel = null;
    target.yPassword = null;
    target.newPassword = null;

    view2131755640.setOnClickListener(null);
    view2131755640 = null;
  }
}
