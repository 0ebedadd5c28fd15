/*
 * Coupon screen with three radio tabs, each backed by a TicketUsedFragment created with type 0, 1
 * or 2. A tab change calls changeFragment, which adds a fragment to the container the first time
 * it is shown and afterwards only hides and shows fragments. fromFragment tracks the visible
 * fragment between calls. Checking the unused tab in onCreate produces the first add. After the
 * bind screen returns, the unused-coupons fragment reloads its data.
 */
package com.milato.ddmall.activity.account;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milato.ddmall.R;

/**
 * 优惠券页
 */
public class TicketAccountActivity extends AppCompatActivity {


    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.radio_button_ticket_unused)
    RadioButton radioButtonTicketUnused;
    @Bind(R.id.radio_button_ticket_used)
    RadioButton radioButtonTicketUsed;
    @Bind(R.id.radio_button_ticket_overtime)
    RadioButton radioButtonTicketOvertime;
    @Bind(R.id.radio_group_ticket)
    RadioGroup radioGroupTicket;
    @Bind(R.id.frame_container_ticket)
    FrameLayout frameContainerTicket;
    /**
     * Null until the first tab is shown. changeFragment sets it after each transaction.
     */
    private Fragment fromFragment = null;
    /**
     * The three fragments are created with the activity and reused for its lifetime. The
     * checked-change listener maps types 0, 1 and 2 to the unused, used and overtime buttons.
     */
    private TicketUsedFragment mUsableFragment = TicketUsedFragment.newsInstance(0);
    private TicketUsedFragment mUsedFragment = TicketUsedFragment.newsInstance(1);
    private TicketUsedFragment mOvertimeFragment = TicketUsedFragment.newsInstance(2);
    private FragmentTransaction mFragmentTransaction;
    private FragmentManager mFragmentManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_account);
        ButterKnife.bind(this);
        tvTitle.setText("优惠券");
        mFragmentManager = getFragmentManager();
        if (savedInstanceState != null) {
            // Fragments restored by the system are dropped; the tabs below add fresh ones.
            Fragment restored;
            // executePendingTransactions runs each removal at once. Without it, findFragmentById
            // would return the same fragment again and the loop would never end.
            while ((restored = mFragmentManager.findFragmentById(R.id.frame_container_ticket)) != null) {
                mFragmentManager.beginTransaction().remove(restored).commit();
                mFragmentManager.executePendingTransactions();
            }
        }
        radioGroupTicket.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_button_ticket_unused:
                        changeFragment(mUsableFragment);
                        break;
                    case R.id.radio_button_ticket_used:
                        changeFragment(mUsedFragment);
                        break;
                    case R.id.radio_button_ticket_overtime:
                        changeFragment(mOvertimeFragment);
                        break;
                }
            }
        });
        // Called after the listener is registered, so checking the button triggers
        // onCheckedChanged and adds the first fragment.
        radioButtonTicketUnused.setChecked(true);
    }

    private void changeFragment(Fragment toFragment) {
        mFragmentTransaction = mFragmentManager.beginTransaction();
        if (!toFragment.isAdded()) {    // 先判断是否被add过
            // The unused tab is added without a hide because, on its first showing from onCreate,
            // fromFragment is still null.
            if (toFragment == mUsableFragment) {
                mFragmentTransaction.add(R.id.frame_container_ticket, toFragment).commit();
            } else {
                mFragmentTransaction.hide(fromFragment).add(R.id.frame_container_ticket, toFragment).commit();
            }
        } else {
            // Once added, a fragment is only hidden or shown, so its view and loaded data stay in
            // place across tab switches.
            mFragmentTransaction.hide(fromFragment).show(toFragment).commit();
        }
        fromFragment = toFragment;
    }


    @OnClick({R.id.btn_go_bind, R.id.img_back})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                this.finish();
                break;
            case R.id.btn_go_bind:
                Intent intentBind = new Intent(this, BindTicketActivity.class);
                // Request code 4 links this launch to the reload in onActivityResult.
                startActivityForResult(intentBind, 4);
                break;
        }
    }

    /**
     * The result code and data are ignored: any return with code 4 makes the unused-coupons
     * fragment run initDatas.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 4:
                if (mUsableFragment != null) {
                    mUsableFragment.initDatas();
                }

                break;
        }
    }
}
