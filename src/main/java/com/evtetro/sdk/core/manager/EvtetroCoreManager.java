package com.evtetro.sdk.core.manager;

import com.evtetro.sdk.core.config.EvtetroConfigData;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

/**
 * Process-wide holder of what the license and config give the SDK: the keys split from the
 * license, the decrypted config data, and the proxy and time-out set through the account manager.
 * Everything stays null until EvtetroInitialiser or a permitted setter fills it in.
 */
public class EvtetroCoreManager {
    private static final EvtetroCoreManager ourInstance = new EvtetroCoreManager();
    private String staticKey;
    private String appId;
    private String confKey;
    private EvtetroConfigData evtetroConfigData;
    private Proxy proxy;
    private Integer timeOut;

    private EvtetroCoreManager() {
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static EvtetroCoreManager getInstance() {
        return ourInstance;
    }

    /**
     * A method is allowed only when the loaded config lists its code in allowedMethods. Without a
     * config, or with no list in it, every code is refused.
     *
     * @param code the method code
     * @return true if the method is provisioned
     */
    public boolean checkIsAllowed(String code) {
        if (evtetroConfigData == null) {
            return false;
        }
        List<String> allowedMethods = evtetroConfigData.getAllowedMethods();
        return allowedMethods != null && allowedMethods.contains(code);
    }

    /**
     * Gets static key.
     *
     * @return the static key
     */
    public String getStaticKey() {
        return staticKey;
    }

    /**
     * Sets static key.
     *
     * @param staticKey the static key
     */
    public void setStaticKey(String staticKey) {
        this.staticKey = staticKey;
    }

    /**
     * Gets app id.
     *
     * @return the app id
     */
    public String getAppId() {
        return appId;
    }

    /**
     * Sets app id.
     *
     * @param appId the app id
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Sets conf key.
     *
     * @param confKey the conf key
     */
    public void setConfKey(String confKey) {
        this.confKey = confKey;
    }

    /**
     * Sets evtetro config data.
     *
     * @param evtetroConfigData the evtetro config data
     */
    public void setEvtetroConfigData(EvtetroConfigData evtetroConfigData) {
        this.evtetroConfigData = evtetroConfigData;
    }

    /**
     * Gets proxy. Null means a direct connection.
     *
     * @return the proxy
     */
    public Proxy getProxy() {
        return proxy;
    }

    /**
     * Sets an HTTP proxy for the SDK's API calls.
     *
     * @param ip   the ip
     * @param port the port
     */
    public void setProxy(String ip, int port) {
        this.proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(ip, port));
    }

    /**
     * Gets time out in seconds. Null means the HTTP client's defaults.
     *
     * @return the time out
     */
    public Integer getTimeOut() {
        return timeOut;
    }

    /**
     * Sets time out in seconds.
     *
     * @param timeOut the time out
     */
    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }
}
