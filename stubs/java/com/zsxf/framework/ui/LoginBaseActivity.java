// Stand-in for the maker's framework sign-in page (com.zsxf.framework, not served by any registry):
// a phone field that logs in through RequestLogin.
package com.zsxf.framework.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.bean.resp.RespLoginBean;
import com.zsxf.framework.request.RequestLogin;

import okhttp3.Call;

/**
 * Extras: "myAppId" for the login request, "resultKey" names the result extra that carries the
 * token on success.
 */
public class LoginBaseActivity extends AppCompatActivity {
    private EditText phoneView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        phoneView = new EditText(this);
        phoneView.setHint("请输入手机号");
        phoneView.setInputType(InputType.TYPE_CLASS_PHONE);
        root.addView(phoneView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Button loginButton = new Button(this);
        loginButton.setText("登录");
        loginButton.setOnClickListener(v -> login());
        root.addView(loginButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void login() {
        String phone = phoneView.getText().toString().trim();
        if (phone.isEmpty()) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        ReqLoginBean bean = new ReqLoginBean();
        bean.setLoginAccount(phone);
        bean.setAccountType("1");
        bean.setAppId(getIntent().getStringExtra("myAppId"));
        RequestLogin.login(bean, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(LoginBaseActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                String realResponse = ResponseBaseUtils.getRealResponse(response);
                Gson gson = new Gson();
                RespCommon common = gson.fromJson(realResponse, RespCommon.class);
                if ("0".equals(common.getCode())) {
                    String token = gson.fromJson(realResponse, RespLoginBean.class).getData();
                    setResult(RESULT_OK, new Intent().putExtra(getIntent().getStringExtra("resultKey"), token));
                    finish();
                } else {
                    Toast.makeText(LoginBaseActivity.this, common.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
