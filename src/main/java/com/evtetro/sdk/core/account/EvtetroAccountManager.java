package com.evtetro.sdk.core.account;

import com.evtetro.sdk.core.logger.CoreLogger;
import com.evtetro.sdk.core.manager.EvtetroCoreManager;

/**
 * The type Evtetro account manager.
 */
public class EvtetroAccountManager {
    /**
     * Singleton. Each setter acts only when checkIsAllowed passes for its code. Otherwise it logs
     * an error and leaves state unchanged.
     */
    private static final EvtetroAccountManager ourInstance = new EvtetroAccountManager();
    /**
     * Stays null until a permitted setRegion call.
     */
    private String region = null;

    private EvtetroAccountManager() {
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static EvtetroAccountManager getInstance() {
        return ourInstance;
    }

    /**
     * Gets region.
     *
     * @return the region
     */
    public String getRegion() {
        return region;
    }

    /**
     * Sets proxy.
     *
     * @param ip   the ip
     * @param port the port
     */
    public void setProxy(String ip, int port) {
        // setProxy and setTimeOut are gated by the same code, so both are allowed or neither is.
        if (EvtetroCoreManager.getInstance().checkIsAllowed("mB1rL")) {
            EvtetroCoreManager.getInstance().setProxy(ip, port);
        } else {
            CoreLogger.e("setProxy: Method not Provisioned");
        }
    }

    /**
     * Sets region.
     *
     * @param region the region
     */
    public void setRegion(String region) {
        if (EvtetroCoreManager.getInstance().checkIsAllowed("mI8qT")) {
            this.region = region;
        } else {
            CoreLogger.e("setRegion: Method not Provisioned");
        }
    }

    /**
     * Sets time out.
     *
     * @param timeOut the time out
     */
    public void setTimeOut(int timeOut) {
        if (EvtetroCoreManager.getInstance().checkIsAllowed("mB1rL")) {
            EvtetroCoreManager.getInstance().setTimeOut(timeOut);
        } else {
            CoreLogger.e("setTimeOut: Method not Provisioned");
        }
    }
}
