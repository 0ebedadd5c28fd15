/*
 * Keeps a local cart table of GoodsEntity rows in step with server goods data, through the
 * DaoSession held by MyApplication. Most methods hand their work to
 * ExecutorPoolUtils.cashedExecute and return at once, so callers learn the work is done only from
 * an EventBus ActionEvent posted at the end. searchGoodsInfo and insertOrUpdateGoodsListInfo run
 * on the calling thread instead. Single-item methods find rows by goodsId and then change every
 * match or insert a new row. Only replaceGoodQuantity locks on GoodsManager.class, so the other
 * tasks can interleave with it and with each other.
 */
package com.milato.ddmall;

import com.milato.ddmall.entity.GoodsDataEntity;
import com.milato.ddmall.entity.params.OrderKeyValue;
import com.milato.ddmall.utils.ActionEvent;
import com.milato.ddmall.utils.ExecutorPoolUtils;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品管理
 */

public class GoodsManager {

    //获取购物车所有商品信息

    public static List<GoodsEntity> searchGoodsInfo(){
        // Runs on the caller's thread and returns every row, including rows that delGoodsByGoodsId
        // left at quantity 0.
        return MyApplication.getDaoSession().getGoodsEntityDao().loadAll();
    }

    //修改商品信息

    public static void insertOrUpdateGoodsInfo(final GoodsDataEntity goodsData){

        ExecutorPoolUtils.cashedExecute(new Runnable() {
            @Override
            public void run() {
                try {
                    //先查询数据库商品信息
                    QueryBuilder<GoodsEntity> qb = MyApplication.getDaoSession().getGoodsEntityDao().queryBuilder();
                    // goodsData.getId() is matched against the goodsId column, not the row id.
                    qb.where(GoodsEntityDao.Properties.GoodsId.eq(goodsData.getId()));
                    List<GoodsEntity> goodsList = qb.list();
                    // Sets an absolute quantity on every matching row; for example, a row at 2
                    // with goodsData quantity 5 becomes 5. With no match, it inserts a new row
                    // whose id is null.
                    if(goodsList != null && !goodsList.isEmpty()){
                        for (GoodsEntity g :goodsList) {
                            g.setQuantity(goodsData.getQuantity());
                            MyApplication.getDaoSession().getGoodsEntityDao().update(g);
                        }
                    }else {
                        MyApplication.getDaoSession().getGoodsEntityDao().insert(new GoodsEntity(goodsData.getName(),goodsData.getQuantity(),goodsData.getId(),goodsData.getSecondCatalogId()));
                    }
                    // Posted after either branch. An exception jumps to the catch block, so no
                    // event is sent.
                    EventBus.getDefault().post(new ActionEvent(19));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }


    //替换商品信息

    public static void replaceGoodQuantity(final GoodsDataEntity goodsData){

        ExecutorPoolUtils.cashedExecute(new Runnable() {
            @Override
            public void run() {

                // The lock makes each read-increment-write finish before the next call of this
                // method starts, so two quick calls yield +2 rather than +1. Other methods do not
                // take this lock.
                synchronized (GoodsManager.class) {
                try {
                    //先查询数据库商品信息
                    QueryBuilder<GoodsEntity> qb = MyApplication.getDaoSession().getGoodsEntityDao().queryBuilder();
                    qb.where(GoodsEntityDao.Properties.GoodsId.eq(goodsData.getId()));
                    List<GoodsEntity> goodsList = qb.list();
                    if(goodsList != null && !goodsList.isEmpty()){
                        for (GoodsEntity g :goodsList) {
                            // Adds one and ignores goodsData.getQuantity(); for example, 3 becomes
                            // 4. A missing product is inserted at 1.
                            g.setQuantity(g.getQuantity() + 1);
                            MyApplication.getDaoSession().getGoodsEntityDao().update(g);
                        }
                    }else {
                        MyApplication.getDaoSession().getGoodsEntityDao().insert(new GoodsEntity(goodsData.getName(),1,goodsData.getId(),goodsData.getSecondCatalogId()));
                    }
                    EventBus.getDefault().post(new ActionEvent(19));
                }catch (Exception e){
                    e.printStackTrace();
                }
                }

            }
        });

    }

    //删除商品信息

    public static void delGoodsByGoodsId(final int goodsId){
        ExecutorPoolUtils.cashedExecute(new Runnable() {
            @Override
            public void run() {
                try {
                    //查询数据库商品信息
                    QueryBuilder<GoodsEntity> qb = MyApplication.getDaoSession().getGoodsEntityDao().queryBuilder();
                    qb.where(GoodsEntityDao.Properties.GoodsId.eq(goodsId));
                    List<GoodsEntity> goodsList = qb.list();
                    // Matching rows are kept with quantity 0 rather than removed. With no match
                    // nothing changes, but event 115 is still posted.
                    if (goodsList != null) {
                        for (GoodsEntity g : goodsList) {
                            g.setQuantity(0);
                            MyApplication.getDaoSession().getGoodsEntityDao().update(g);
                        }
                    }
                    EventBus.getDefault().post(new ActionEvent(115));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    //批量删除商品信息

    public static void batchDelGoods(final List<OrderKeyValue.OrderItem> listOrder){
        ExecutorPoolUtils.cashedExecute(new Runnable() {
            @Override
            public void run() {
                try {
                    for (OrderKeyValue.OrderItem order : listOrder) {
                        // A non-numeric goods id throws NumberFormatException, which the catch
                        // below handles. The remaining items are then skipped and no event is
                        // posted, while items already processed stay deleted.
                        int goodsId = Integer.parseInt(order.getGoodsId());
                        //先查询数据库商品信息
                        QueryBuilder<GoodsEntity> qb = MyApplication.getDaoSession().getGoodsEntityDao().queryBuilder();
                        qb.where(GoodsEntityDao.Properties.GoodsId.eq(goodsId));
                        List<GoodsEntity> goodsList = qb.list();
                        if (goodsList != null) {
                            for (GoodsEntity g : goodsList) {
                                // Deletes by row id, removing the row completely, unlike the
                                // zeroing in delGoodsByGoodsId.
                                MyApplication.getDaoSession().getGoodsEntityDao().deleteByKey(g.getId());
                            }
                        }
                    }
                    EventBus.getDefault().post(new ActionEvent(115));
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }

    //更新已下架商品信息
    public static void insertOrUpdateGoodsListInfo(List<GoodsDataEntity> listDatas){
        // Runs synchronously. The table is cleared before the list is checked, so a null list
        // leaves it empty. The clear happens outside the later insert transaction, and null
        // entries are skipped.
        MyApplication.getDaoSession().getGoodsEntityDao().deleteAll();
        if(listDatas != null){
            List<GoodsEntity> goodsEntitys = new ArrayList<GoodsEntity>();
            for (int i =0;i < listDatas.size();i++){
                GoodsDataEntity goods = listDatas.get(i);
                if(goods!= null){
                    goodsEntitys.add(new GoodsEntity(goods.getName(),goods.getQuantity(),goods.getId(),goods.getSecondCatalogId()));
                }
            }
            MyApplication.getDaoSession().getGoodsEntityDao().insertInTx(goodsEntitys);
        }
    }

    //更新可购买的商品数量
    public static void insertOrUpdateGoodsInfo(final List<GoodsDataEntity> listDatas, final boolean hasEventBus){

        ExecutorPoolUtils.cashedExecute(new Runnable() {
            @Override
            public void run() {
                // listDatas is dereferenced without a null check, so it must not be null. An empty
                // list clears the whole table.
                if(listDatas.isEmpty()){
                    MyApplication.getDaoSession().getGoodsEntityDao().deleteAll();
                    if(hasEventBus){
                        EventBus.getDefault().post(new ActionEvent(19));
                    }
                }else {
                    List<GoodsEntity> bdGoodsList = MyApplication.getDaoSession().getGoodsEntityDao().loadAll();
                    // A non-empty table is merged, not rebuilt: each incoming id is compared with
                    // each row's goodsId. For example, rows 5 and 7 with incoming 5 and 9: row 5
                    // gets the new name, catalog and quantity, 9 is not added and 7 is kept.
                    if(bdGoodsList!= null && !bdGoodsList.isEmpty()){
                        for (GoodsDataEntity goods : listDatas) {
                            for (GoodsEntity gn: bdGoodsList) {
                                if(goods.getId() == gn.getGoodsId()){
                                    gn.setCatalogsId(goods.getSecondCatalogId());
                                    gn.setGoodsName(goods.getName());
                                    gn.setQuantity(goods.getQuantity());
                                    MyApplication.getDaoSession().getGoodsEntityDao().update(gn);
                                }
                            }
                        }
                    }else {
                        // An empty table is filled in one insertInTx transaction from the non-null
                        // incoming items.
                        List<GoodsEntity> goodsEntitys = new ArrayList<GoodsEntity>();
                        for (int i =0;i < listDatas.size();i++){
                            GoodsDataEntity goods = listDatas.get(i);
                            if(goods!= null){
                                goodsEntitys.add(new GoodsEntity(goods.getName(),goods.getQuantity(),goods.getId(),goods.getSecondCatalogId()));
                            }
                        }
                        MyApplication.getDaoSession().getGoodsEntityDao().insertInTx(goodsEntitys);
                    }
                    // This task has no try/catch, so an exception from the database ends it before
                    // the event is posted.
                    if(hasEventBus){
                        EventBus.getDefault().post(new ActionEvent(19));
                    }

                }

            }
        });


    }

    //悬浮更新单个商店数量
    public static void updateGoodsInfoNoEventBus(final GoodsDataEntity goodsData){
        // Same lookup, then set or insert, as insertOrUpdateGoodsInfo(GoodsDataEntity), but it
        // posts no event, so listeners are not told of the change.
        ExecutorPoolUtils.cashedExecute(new Runnable() {
            @Override
            public void run() {
                try {
                    //先查询数据库商品信息
                    QueryBuilder<GoodsEntity> qb = MyApplication.getDaoSession().getGoodsEntityDao().queryBuilder();
                    qb.where(GoodsEntityDao.Properties.GoodsId.eq(goodsData.getId()));
                    List<GoodsEntity> goodsList = qb.list();
                    if(goodsList != null && !goodsList.isEmpty()){
                        for (GoodsEntity g :goodsList) {
                            g.setQuantity(goodsData.getQuantity());
                            MyApplication.getDaoSession().getGoodsEntityDao().update(g);
                        }
                    }else {
                        MyApplication.getDaoSession().getGoodsEntityDao().insert(new GoodsEntity(goodsData.getName(),goodsData.getQuantity(),goodsData.getId(),goodsData.getSecondCatalogId()));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }





}
