/*
 * A fragment that inflates the final time layout and binds its one image, img_go_login. A tap on
 * that image opens MenuActivity if both a phone and a password are cached in preferences, and
 * LoginActivity otherwise. Either way the host activity is then finished. onCreateView binds the
 * field and onDestroyView unbinds it, so imgGoLogin is only set while the view exists.
 */
package com.milato.ddmall.activity.menu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.login.LoginActivity;
import com.milato.ddmall.utils.PreferencesUtils;

public class TimeFinalFragment extends Fragment {

    @Bind(R.id.img_go_login)
    ImageView imgGoLogin;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View viewTop = inflater.inflate(
                R.layout.fragment_time_final, container, false);
        // Binding has to follow inflation because the views are looked up inside viewTop.
        ButterKnife.bind(this, viewTop);
        return viewTop;
    }

    @OnClick(R.id.img_go_login)
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.img_go_login:

                // Both cached values must be non-empty. For example, a stored phone with pwd_cache
                // "" still leads to LoginActivity.
                if (!TextUtils.isEmpty(PreferencesUtils.getString("phone_cache", "")) && !TextUtils.isEmpty(PreferencesUtils.getString("pwd_cache", ""))) {
                    Intent intent = new Intent(getActivity(), MenuActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                // This runs after either branch, so pressing back from the started screen does not
                // return to this activity.
                getActivity().finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets imgGoLogin to null so the fragment keeps no reference to the destroyed
        // view.
        ButterKnife.unbind(this);
    }

}
