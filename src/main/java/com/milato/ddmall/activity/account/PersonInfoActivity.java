/*
 * Shows the store account's profile as a list of label/value rows. onCreate calls getDatas to
 * start an asynchronous account request, then builds the adapter around the shared list field. On
 * a successful response, the store fields are copied into a PersonInfoEntity. createData then
 * appends seven rows to that same list, and the adapter is given it. Handler message 11111 is sent
 * before the request, and 11110 is sent when it answers or fails.
 */
package com.milato.ddmall.activity.account;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milato.ddmall.R;
import com.milato.ddmall.activity.base.BaseActivity;
import com.milato.ddmall.adapter.RecycleAdapterPersonInfo;
import com.milato.ddmall.entity.AccountInfoEntity;
import com.milato.ddmall.entity.PersonInfoEntity;
import com.milato.ddmall.entity.VipLevelExperienceEntity;
import com.milato.ddmall.utils.SharedVipLevelDataUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonInfoActivity extends BaseActivity {
    @Bind(R.id.rcv_view)
    RecyclerView rcvView;
    private RecycleAdapterPersonInfo adapter;
    private PersonInfoEntity entity;
    ArrayList<RecycleAdapterPersonInfo.model> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_person_info);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initViews();
        // Called before the adapter exists. This works because the enqueued callback runs later on
        // the main thread, after onCreate has assigned adapter.
        getDatas();
        adapter = new RecycleAdapterPersonInfo(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcvView.setLayoutManager(manager);
        rcvView.setAdapter(adapter);
    }

    private void getDatas() {
        handler.sendEmptyMessage(11111);
        Call<AccountInfoEntity> call = webService.getAccountInfo();
        call.enqueue(new Callback<AccountInfoEntity>() {
            @Override
            public void onResponse(Call<AccountInfoEntity> call, Response<AccountInfoEntity> response) {
                handler.sendEmptyMessage(11110);
                // Rows are built only for HTTP 200 with a non-null body whose status is 1. In
                // every other case the list stays empty and only the handler message is sent.
                if (response.code() == 200 && response.body() != null && response.body().getStatus() == 1) {

                    AccountInfoEntity.StoreEntity accountInfoEntity = response.body().getStore();
                    entity = new PersonInfoEntity();
                    entity.setShopName(accountInfoEntity.getStoreName());
                    entity.setPhone(accountInfoEntity.getStorePhoneNum());
                    entity.setAddressDetails(accountInfoEntity.getStoreAddress());
                    // The numeric store id becomes text by concatenation; for example, id 1024
                    // becomes "1024".
                    entity.setShopCode(accountInfoEntity.getId() + "");
                    entity.setAccount(accountInfoEntity.getStorePhoneNum());
                    // City and county names are joined with no separator.
                    entity.setAddress(accountInfoEntity.getCityName() + accountInfoEntity.getCountyName());
                    VipLevelExperienceEntity vipStatisticsEntity = SharedVipLevelDataUtils.getLevelExperience();
                    // The VIP row gets a value only when cached level data exists; otherwise it
                    // shows whatever getVip returns on a fresh entity.
                    if (vipStatisticsEntity != null) {
                        // Prefixes the cached level with "V"; for example, belongsVip 3 gives
                        // "V3".
                        entity.setVip(String.format("V%s", vipStatisticsEntity.getBelongsVip()));
                    }
                    createData(entity);
                    // Passes the same list the adapter was constructed with, now holding the seven
                    // appended rows.
                    adapter.setDatas(list);
                }
            }

            @Override
            public void onFailure(Call<AccountInfoEntity> call, Throwable t) {
                handler.sendEmptyMessage(11110);
            }
        });
    }

    private void initViews() {
        setTitle("个人资料");
    }

    /**
     * Appends seven label/value rows in fixed display order and returns the list field itself. The
     * list is never cleared here, so each call adds another seven rows.
     */
    private ArrayList<RecycleAdapterPersonInfo.model> createData(PersonInfoEntity entity) {
        list.add(new RecycleAdapterPersonInfo.model("账号", entity.getAccount()));
        list.add(new RecycleAdapterPersonInfo.model("店铺名", entity.getShopName()));
        list.add(new RecycleAdapterPersonInfo.model("会员等级", entity.getVip()));
        list.add(new RecycleAdapterPersonInfo.model("店达ID", entity.getShopCode()));
        list.add(new RecycleAdapterPersonInfo.model("联系方式", entity.getPhone()));
        list.add(new RecycleAdapterPersonInfo.model("所在区域", entity.getAddress()));
        list.add(new RecycleAdapterPersonInfo.model("详细地址", entity.getAddressDetails()));
        return list;
    }
}
