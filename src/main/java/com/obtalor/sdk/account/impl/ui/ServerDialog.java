/*
 * Shows the text of the asset "info.txt" in a full-screen dialog that the user cannot cancel. The
 * confirm view dismisses the dialog and, if a callback was given, reports true.
 */
package com.obtalor.sdk.account.impl.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obtalor.sdk.account.impl.R;
import com.obtalor.sdk.base.utils.FileUtil;
import com.obtalor.sdk.inf.GAction;

public class ServerDialog extends Dialog {

    private GAction mCallback;

    public ServerDialog(Context context, GAction callback) {
        super(context,  android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        mCallback = callback;
        setContentView(R.layout.sdk_server_layout);
        initUI();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }



    private void initUI() {
        View btnClose =  findViewById(R.id.sdk_server_iv_confirm);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The callback may be null; in that case confirming only dismisses the dialog.
                if(mCallback != null){
                    mCallback.onResult(true);
                }

            }
        });
        TextView ivContent = (TextView) findViewById(R.id.sdk_server_tv_content);
        // The asset is read once, when the dialog is built, so every new ServerDialog reads it
        // again.
        ivContent.setText(FileUtil.readAssets(getContext(),"info.txt"));
    }
}
