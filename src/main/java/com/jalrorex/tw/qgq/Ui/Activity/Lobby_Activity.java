/*
 * Lobby screen with a back button and an entry for the distribution application. The entry opens
 * Fxsq_Activity with request 4, and onActivityResult closes the lobby when that screen returns 40,
 * which Fxsq_Activity sets after a successful submit.
 */
package com.jalrorex.tw.qgq.Ui.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrorex.tw.qgq.Base.BaseActivity;
import com.jalrorex.tw.qgq.R;
import com.jalrorex.tw.qgq.View.MyCustomToolbar;

public class Lobby_Activity extends BaseActivity {

    @Override
    protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_lobby_);
        ButterKnife.bind(this);
    }

    @Override
    protected void initToolbar(MyCustomToolbar toolbar) {

    }

    /**
     * 大厅 -- 分销申请
     */
    @OnClick({R.id.lobby_back, R.id.lobby_fxsq})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            //分销申请
            case R.id.lobby_fxsq:
                Intent fxsq = new Intent(mContext, Fxsq_Activity.class);
                // Request code 4 is matched in onActivityResult below.
                startActivityForResult(fxsq, 4);


                break;
            case R.id.lobby_back:
                finish();
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Any other request or result code, including a cancelled application, leaves the lobby
        // open.
        if (requestCode == 4 && resultCode == 40) {
            finish();
        }
    }

}
