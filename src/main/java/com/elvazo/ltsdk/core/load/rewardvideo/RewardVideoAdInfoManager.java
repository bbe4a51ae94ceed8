/*
 * Registry shared by the whole process that maps an impression id to its RewardVideoUIListener.
 * getInstance builds the single instance lazily with double-checked locking. register,
 * getRewardVideoUIListener and unRegister then share one map.
 */
package com.elvazo.ltsdk.core.load.rewardvideo;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAdInfoManager {

    /**
     * Volatile, so a thread passing the outer null check sees a fully built instance.
     */
    private volatile static RewardVideoAdInfoManager rewardVideoAdInfoManager;

    private static final Object lock = new Object();

    /**
     * Guarded by nothing, since the lock covers only creation; registering an id twice replaces
     * the earlier listener.
     */
    private Map<String, RewardVideoUIListener> map = new HashMap<>();

    private RewardVideoAdInfoManager() {}

    public static RewardVideoAdInfoManager getInstance() {
        if (rewardVideoAdInfoManager == null) {
            synchronized (lock) {
                if (rewardVideoAdInfoManager == null) {
                    rewardVideoAdInfoManager = new RewardVideoAdInfoManager();
                }
            }
        }
        return rewardVideoAdInfoManager;
    }

    public RewardVideoUIListener getRewardVideoUIListener(String impressionId) {
        // Returns null for an id that was never registered or was already unregistered.
        return map.get(impressionId);
    }

    public void register(String impressionId, RewardVideoUIListener rewardVideoUIListener) {
        map.put(impressionId, rewardVideoUIListener);
    }

    public void unRegister(String impressionId) {
        map.remove(impressionId);
    }
}
