package com.wellano.scenario.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.wellano.scenario.App;

import java.util.HashMap;

/**
 * <pre>
 *     desc  : SharedPreferences工具类
 * </pre>
 */
public final class SPUtils {

    /**
     * Preference file used when no name, or a blank one, is given.
     */
    private static final String SP_NAME = "spreply";

    /**
     * One cached instance per preference file name, kept for the life of the process.
     */
    private static HashMap<String, SPUtils> SP_UTILS_MAP = new HashMap<>();

    private SharedPreferences sp;

    public static SPUtils getInstance() {
        return getInstance("");
    }

    /**
     * Names for which EmptyUtils.isSpace is true map to SP_NAME. getInstance() relies on this by
     * passing an empty name.
     */
    public static SPUtils getInstance(final String spName) {
        String spNameTemp = spName;
        if (EmptyUtils.isSpace(spNameTemp)) spNameTemp = SP_NAME;
        SPUtils spUtils = SP_UTILS_MAP.get(spNameTemp);
        if (spUtils == null) {
            spUtils = new SPUtils(spNameTemp);
            SP_UTILS_MAP.put(spNameTemp, spUtils);
        }
        return spUtils;
    }

    private SPUtils(final String spName) {
        // App.getContext() must already be set when a name is first requested.
        sp = App.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    /**
     * 保存在手机里面的String类型的值
     *
     * @param key            键
     * @param value          值
     */
    public void put(@Nullable final String key, @Nullable final String value) {
        // Defaults to apply: the new value is readable at once, and the disk write happens in the
        // background.
        put(key, value, false);
    }

    /**
     * 保存在手机里面的String类型的值
     *
     * @param key            键
     * @param value          值
     * @param isCommit       提交
     */
    public void put(@Nullable final String key,
                    @Nullable final String value,
                    final boolean isCommit) {
        // The result of commit() is dropped, so callers cannot tell whether the write reached
        // disk.
        if (isCommit) {
            sp.edit().putString(key, value).commit();
        } else {
            sp.edit().putString(key, value).apply();
        }
    }

    //---------------------------------------String类型 读写---------------------------------------

    /**
     * 获取保存在手机里面的String类型的值
     *
     * @param key 键
     * @return 值
     */
    public String getString(@Nullable final String key) {
        return getString(key, "");
    }

    /**
     * 获取保存在手机里面的String类型的值
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 值
     */
    public String getString(@Nullable final String key,
                            @Nullable final String defaultValue) {
        // SharedPreferences throws ClassCastException if this key holds a non-String value.
        return sp.getString(key, defaultValue);
    }

    /**
     * 保存在手机里面的int类型的值
     *
     * @param key   键
     * @param value 值
     */
    public void put(@Nullable final String key, final int value) {
        put(key, value, false);
    }

    /**
     * 保存在手机里面的int类型的值
     *
     * @param key      键
     * @param value    值
     * @param isCommit 提交
     */
    public void put(@Nullable final String key, final int value, final boolean isCommit) {
        if (isCommit) {
            sp.edit().putInt(key, value).commit();
        } else {
            sp.edit().putInt(key, value).apply();
        }
    }

    //-----------------------------------------int类型 读写----------------------------------------

    /**
     * 获取保存在手机里面的int类型的值
     *
     * @param key 键
     * @return 值
     */
    public int getInt(@Nullable final String key) {
        // The default -1 cannot be told apart from a stored -1; use contains() when that matters.
        return getInt(key, -1);
    }

    /**
     * 获取保存在手机里面的int类型的值
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 值
     */
    public int getInt(@Nullable final String key, final int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    /**
     * 保存在手机里面的long类型的值
     *
     * @param key   键
     * @param value 值
     */
    public void put(@Nullable final String key, final long value) {
        put(key, value, false);
    }

    /**
     * 保存在手机里面的long类型的值
     *
     * @param key      键
     * @param value    值
     * @param isCommit 提交
     */
    public void put(@Nullable final String key, final long value, final boolean isCommit) {
        if (isCommit) {
            sp.edit().putLong(key, value).commit();
        } else {
            sp.edit().putLong(key, value).apply();
        }
    }

    //----------------------------------------long类型 读写----------------------------------------

    /**
     * 获取保存在手机里面的long类型的值
     *
     * @param key 键
     * @return 值
     */
    public long getLong(@Nullable final String key) {
        // Same -1 caveat as getInt.
        return getLong(key, -1L);
    }

    /**
     * 获取保存在手机里面的long类型的值
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 值
     */
    public long getLong(@Nullable final String key, final long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    /**
     * 保存在手机里面的float类型的值
     *
     * @param key   键
     * @param value 值
     */
    public void put(@Nullable final String key, final float value) {
        put(key, value, false);
    }

    /**
     * 保存在手机里面的float类型的值
     *
     * @param key      键
     * @param value    值
     * @param isCommit 提交
     */
    public void put(@Nullable final String key, final float value, final boolean isCommit) {
        if (isCommit) {
            sp.edit().putFloat(key, value).commit();
        } else {
            sp.edit().putFloat(key, value).apply();
        }
    }

    //---------------------------------------float类型 读写----------------------------------------

    /**
     * 获取保存在手机里面的float类型的值
     *
     * @param key 键
     * @return 值
     */
    public float getFloat(@Nullable final String key) {
        // Same -1 caveat as getInt.
        return getFloat(key, -1f);
    }

    /**
     * 获取保存在手机里面的float类型的值
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 值
     */
    public float getFloat(@Nullable final String key, final float defaultValue) {
        return sp.getFloat(key, defaultValue);
    }

    /**
     * 保存在手机里面的boolean类型的值
     *
     * @param key   键
     * @param value 值
     */
    public void put(@Nullable final String key, final boolean value) {
        put(key, value, false);
    }

    /**
     * 保存在手机里面的boolean类型的值
     *
     * @param key      键
     * @param value    值
     * @param isCommit 提交
     */
    public void put(@Nullable final String key, final boolean value, final boolean isCommit) {
        if (isCommit) {
            sp.edit().putBoolean(key, value).commit();
        } else {
            sp.edit().putBoolean(key, value).apply();
        }
    }

    //--------------------------------------boolean类型 读写---------------------------------------

    /**
     * 获取保存在手机里面的boolean类型的值
     *
     * @param key 键
     * @return 值
     */
    public boolean getBoolean(@Nullable final String key) {
        // A missing key and a stored false both read as false.
        return getBoolean(key, false);
    }

    /**
     * 获取保存在手机里面的boolean类型的值
     *
     * @param key          键
     * @param defaultValue 默认值
     * @return 值
     */
    public boolean getBoolean(@Nullable final String key, final boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    /**
     * 判断是否存在相应key
     *
     * @param key 键
     * @return <ul>
     * <li>{@code true}: 存在<br>{@code false}: 不存在</li>
     * </ul>
     */
    public boolean contains(@Nullable final String key) {
        return sp.contains(key);
    }

    /**
     * 移除key
     *
     * @param key 键
     */
    public void remove(@Nullable final String key) {
        remove(key, false);
    }

    /**
     * 移除key
     *
     * @param key      键
     * @param isCommit 提交
     */
    public void remove(@Nullable final String key, final boolean isCommit) {
        if (isCommit) {
            sp.edit().remove(key).commit();
        } else {
            sp.edit().remove(key).apply();
        }
    }

    /**
     * 清除所有数据
     */
    public void clear() {
        clear(false);
    }

    /**
     * 清除所有数据
     *
     * @param isCommit 提交
     */
    public void clear(boolean isCommit) {
        // Wipes every key in this preference file, not only the ones this app section wrote.
        if (isCommit) {
            sp.edit().clear().commit();
        } else {
            sp.edit().clear().apply();
        }
    }
}
