// Stand-in for the QN scale SDK class com.dravanex.scale.adapter.LevelAdapterManager, which no
// registry serves: holds the app's FatAndBmiLevelAdapter (null: use the default).
package com.dravanex.scale.adapter;

public class LevelAdapterManager {

    private static final LevelAdapterManager INSTANCE = new LevelAdapterManager();

    private volatile FatAndBmiLevelAdapter levelAdapter;

    private LevelAdapterManager() {
    }

    public static LevelAdapterManager getInstance() {
        return INSTANCE;
    }

    public FatAndBmiLevelAdapter getLevelAdapter() {
        return levelAdapter;
    }

    public void setLevelAdapter(FatAndBmiLevelAdapter levelAdapter) {
        this.levelAdapter = levelAdapter;
    }
}
