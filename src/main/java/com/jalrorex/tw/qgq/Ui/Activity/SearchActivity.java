/*
 * Lets the user type a search term and opens Search_ResultActivity with the trimmed term in the
 * "search" extra, either from the keyboard's Done action or from the cancel_search view. A
 * text-change callback keeps the clear icon visible only while the trimmed text is non-empty.
 * Tapping that icon empties the field, which fires the callback again and hides the icon. Blank
 * input never starts a search and shows a toast instead.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.edit_text)
    EditText editText;
    @BindView(R.id.iv_search_close)
    ImageView ivSearchClose;
    @BindView(R.id.cancel_search)
    TextView cancelSearch;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_main_search);
        ButterKnife.bind(this);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false for blank input, or for any other action id, lets the editor
                // handle the key as usual; true marks the Done action as consumed.
                boolean isController = false;
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        // Whitespace-only text such as "   " trims to length 0 and takes the toast
                        // branch.
                        if (editText.getText().toString().trim().length()>0){
                            startActivity(new Intent(mContext,Search_ResultActivity.class).putExtra("search",editText.getText().toString().trim()));
                            isController = true;
                        }else{
                            showToast("请输入搜索名称");
                        }
                        break;
                }
                return isController;
            }
        });
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {

    }

    @OnTextChanged(R.id.edit_text)
    public void onTextChange(CharSequence text, int start, int before, int count) {
        if (text.toString().trim().length() != 0) {
            ivSearchClose.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's layout space reserved.
            ivSearchClose.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.iv_search_close, R.id.cancel_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_close:
                // Setting empty text triggers onTextChange, which hides this icon.
                editText.setText("");
                break;
            case R.id.cancel_search:
                // Same blank check as the keyboard action, with its own toast message.
                if (editText.getText().toString().trim().length()>0){
                    startActivity(new Intent(mContext,Search_ResultActivity.class).putExtra("search",editText.getText().toString().trim()));
                }else{
                    showToast("请搜索您感兴趣的商品或关键字!");
                }

                break;
        }
    }
}
