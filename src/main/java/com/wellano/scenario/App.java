/*
 * Application subclass that records itself in a static field during onCreate, initialises the
 * utility and share helpers, and builds the app's one Room database, scenario.db, which
 * getDatabase returns for the lifetime of the process.
 */
package com.wellano.scenario;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.blankj.utilcode.util.Utils;
import com.wellano.scenario.db.AppDatabase;
import com.wellano.scenario.utils.ShareUtil;

public class App extends Application {
    private static App instance;
    private AppDatabase database;

    public static App getInstance() {
        return instance;
    }

    /**
     * Dereferences instance, so calling this before onCreate has run throws NullPointerException.
     */
    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // 没有清单合并，blankj 的初始化器不会自动注册
        Utils.init(this);
        // 收藏页和详情页在主线程查询
        database = Room.databaseBuilder(this, AppDatabase.class, "scenario.db").allowMainThreadQueries().build();
        ShareUtil.init(this);
    }

    public AppDatabase getDatabase() {
        return database;
    }
}
