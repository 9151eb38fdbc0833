/*
 * Keeps the association, cluster, user and device-alias identifiers in one eagerly created shared
 * instance, and starts the SDK by storing the context, running the core initialiser and then
 * setting the API text. Each getter returns null until its setter has been called.
 */
package com.evtetro.sdk.services.account;

import android.content.Context;

import com.evtetro.sdk.core.EvtetroInitialiser;
import com.evtetro.sdk.core.utils.EvtetroCoreUtils;
import com.evtetro.sdk.services.utils.EvtetroUtils;

public class EvtetroApiManager {

    /**
     * Created when the class loads. Because the constructor is private, this is the only instance
     * and every caller of getInstance shares its fields.
     */
    private static final EvtetroApiManager ourInstance = new EvtetroApiManager();
    private String associationId;
    private String clusterId;
    private String userId;
    private String deviceAlias;

    /**
     * Replaces only the cluster ID and leaves any earlier device alias in place.
     */
    public void setClusterId(String clusterId) {
        this.clusterId = clusterId;
    }

    /**
     * Sets the cluster ID and device alias together, overwriting both even when either argument is
     * null.
     */
    public void setClusterId(String clusterId, String deviceAlias) {
        this.clusterId = clusterId;
        this.deviceAlias = deviceAlias;
    }

    public static EvtetroApiManager getInstance() {
        return ourInstance;
    }

    private EvtetroApiManager() {
    }

    public String getAssociationId() {
        return associationId;
    }

    public String getClusterId() {
        return clusterId;
    }

    public String getDeviceAlias() {
        return deviceAlias;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Stores the context through EvtetroUtils before the core initialiser runs, then sets the API
     * text.
     */
    public void init(Context context) {
        EvtetroUtils.setSDKContext(context);
        EvtetroInitialiser.getInstance().initialise(context);
        EvtetroCoreUtils.setApiText("6.0.3");
    }

    public void setAssociationId(String associationId) {
        this.associationId = associationId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
