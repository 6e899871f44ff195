/*
 * Shows a centered dialog whose button asks for the CALL_PHONE permission through PermissionX.
 * Once the permission is granted, it dials the fixed number in the code with an ACTION_CALL
 * intent. The Activity given to the constructor is used both to request the permission and to
 * start the call.
 */
package com.belvotix.jinong.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.lxj.xpopup.core.CenterPopupView;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.belvotix.jinong.R;

import java.util.List;

public class PopContactCustomer extends CenterPopupView {
    @BindView(R.id.rl_pop)
    RelativeLayout rlPop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bu_to_phone)
    Button buToPhone;
    /**
     * Must be a FragmentActivity, since requestPermission casts it before asking PermissionX.
     */
    private Activity context;
    public PopContactCustomer(@NonNull Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.bu_to_phone).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermission();
            }
        });
    }

    /**
     * Starts the call immediately through the activity, so the CALL_PHONE permission must already
     * be granted.
     */
    public void call(String phoneNumber) {
        Intent intent=new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phoneNumber));
        context.startActivity(intent);
    }

    /**
     * 动态申请拨号权限
     */
    private void requestPermission() {
        PermissionX.init((FragmentActivity) context)
                .permissions(Manifest.permission.CALL_PHONE)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        // On denial nothing happens, and the dialog is not dismissed in either
                        // case.
                        if(allGranted) {
                            call("4000000000");
                        }
                    }
                });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_pop_contact_customer;
    }
}
