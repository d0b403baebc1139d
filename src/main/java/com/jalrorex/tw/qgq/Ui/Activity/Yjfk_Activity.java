/*
 * Collects free-text feedback and posts it along with the stored user id and nick. On a reply with
 * state 1, it shows a confirmation and closes the screen.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.Bean.Success_bean;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

import okhttp3.Call;
import okhttp3.Response;

public class Yjfk_Activity extends BaseActivity {

    @BindView(R.id.feed_back_content)
    EditText feedBackContent;

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_yjfk_);
        ButterKnife.bind(this);
    }

    /**
     * Bound to the publish button through the generated binding.
     */
    @OnClick(R.id.publish_button)
    public void onViewClicked(View view) {
        String content = feedBackContent.getText().toString();
        // TextUtils.isEmpty treats null and "" alike, so an empty box is rejected locally with a
        // toast and no request is sent. Whitespace-only text passes this check and is sent.
        if (TextUtils.isEmpty(content)) {
            showToast("意见反馈内容不可为空!");
        } else {
            OkGo.post("https://www.shop.example/user/addOpinionFeedback")
                    .params("userId", SP("get", "userId", ""))
                    .params("message", content)
                    .params("nick", SP("get", "nick", ""))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Gson gson = new Gson();
                            Success_bean success_bean = gson.fromJson(s, Success_bean.class);
                            // Any state other than 1 leaves the screen open and shows no message.
                            if (success_bean.state == 1) {
                                showToast("提交成功!");
                                finish();
                            }
                        }
                    });
        }
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {
        toolbar.setTitle("意见反馈");
    }
}
