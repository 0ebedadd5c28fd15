/*
 * greenDAO session that owns the one GoodsEntityDao. The constructor copies that DAO's config,
 * gives the copy an identity scope of the requested type, builds the DAO on it and registers it
 * for GoodsEntity.
 */
package com.milato.ddmall;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig goodsEntityDaoConfig;

    private final GoodsEntityDao goodsEntityDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity cache apart from any other session built from the
        // same map. The map must hold an entry for GoodsEntityDao, or the clone call throws.
        goodsEntityDaoConfig = daoConfigMap.get(GoodsEntityDao.class).clone();
        goodsEntityDaoConfig.initIdentityScope(type);

        goodsEntityDao = new GoodsEntityDao(goodsEntityDaoConfig, this);

        registerDao(GoodsEntity.class, goodsEntityDao);
    }

    public void clear() {
        // Empties only the in-memory identity cache; the database rows are untouched.
        goodsEntityDaoConfig.getIdentityScope().clear();
    }

    public GoodsEntityDao getGoodsEntityDao() {
        return goodsEntityDao;
    }

}
