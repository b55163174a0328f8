/*
 * Carries one flat set of request fields: channel and identity strings, device and build details,
 * a timestamp and request id, and integer environment flags such as root, emulator, VPN and Xposed
 * presence. Every field has a plain getter and setter with no checks, so whatever a caller sets is
 * returned unchanged. Three fields start with defaults: baoming 0, channel "hlzz" and local true.
 * All other strings start null and all other ints start at 0 until set.
 */
package com.xq.qyad.bean.home;

public class CBaseB {
    private int baoming = 0;

    private String from;
    /**
     * Default channel used when no setter replaces it. setChannel(null) replaces it with null
     * rather than restoring this value.
     */
    private String channel = "hlzz";
    private String model;
    private String brand;
    private String version;
    private String uid;
    private String oaid;
    private String i;
    private String ai;
    /**
     * These flags are ints, not booleans, and nothing here limits them to particular values. Their
     * encoding is left to whoever fills them.
     */
    private int isRootPhone;
    private int isEmulator;
    private int isWifi;
    private int isCharging;
    private int isUsbMode;
    private int isVpnUsed;
    private int isSimUsed;
    private int isXposedExist;
    /**
     * The timestamp is kept as a String, so its format and unit are whatever the caller supplies.
     */
    private String stamptime;
    private String reqId;
    /**
     * The Android version appears both as ints (osversion, sdk_int) and as the text sdk_release.
     * They are independent fields, and nothing here keeps them consistent.
     */
    private int osversion;
    private int sdk_int;
    private String sdk_release;
    private String modeldefault;
    private String net;
    private String sim;
    private String packageName;

    /**
     * Starts true, unlike the environment flags, which start at 0 and use int rather than boolean.
     */
    private boolean local = true;

    public String getAi() {
        return ai;
    }
    public int getBaoming() {
        return baoming;
    }
    public String getBrand() {
        return brand;
    }
    public String getChannel() {
        return channel;
    }
    public String getFrom() {
        return from;
    }
    public String getI() {
        return i;
    }
    public int getIsCharging() {
        return isCharging;
    }
    public int getIsEmulator() {
        return isEmulator;
    }
    public int getIsRootPhone() {
        return isRootPhone;
    }
    public int getIsSimUsed() {
        return isSimUsed;
    }
    public int getIsUsbMode() {
        return isUsbMode;
    }
    public int getIsVpnUsed() {
        return isVpnUsed;
    }
    public int getIsWifi() {
        return isWifi;
    }
    public int getIsXposedExist() {
        return isXposedExist;
    }
    public boolean getLocal() {
        return local;
    }
    public String getModel() {
        return model;
    }
    public String getModeldefault() {
        return modeldefault;
    }
    public String getNet() {
        return net;
    }
    public String getOaid() {
        return oaid;
    }
    public int getOsversion() {
        return osversion;
    }
    public String getPackageName() {
        return packageName;
    }
    public String getReqId() {
        return reqId;
    }
    public int getSdk_int() {
        return sdk_int;
    }
    public String getSdk_release() {
        return sdk_release;
    }
    public String getSim() {
        return sim;
    }
    public String getStamptime() {
        return stamptime;
    }
    public String getUid() {
        return uid;
    }
    public String getVersion() {
        return version;
    }

    public void setAi(String ai) {
        this.ai = ai;
    }
    public void setBaoming(int baoming) {
        this.baoming = baoming;
    }
    public void setBrand(String brand) {
        this.brand = brand;
    }
    public void setChannel(String channel) {
        this.channel = channel;
    }
    public void setFrom(String from) {
        this.from = from;
    }
    public void setI(String i) {
        this.i = i;
    }
    public void setIsCharging(int isCharging) {
        this.isCharging = isCharging;
    }
    public void setIsEmulator(int isEmulator) {
        this.isEmulator = isEmulator;
    }
    public void setIsRootPhone(int isRootPhone) {
        this.isRootPhone = isRootPhone;
    }
    public void setIsSimUsed(int isSimUsed) {
        this.isSimUsed = isSimUsed;
    }
    public void setIsUsbMode(int isUsbMode) {
        this.isUsbMode = isUsbMode;
    }
    public void setIsVpnUsed(int isVpnUsed) {
        this.isVpnUsed = isVpnUsed;
    }
    public void setIsWifi(int isWifi) {
        this.isWifi = isWifi;
    }
    public void setIsXposedExist(int isXposedExist) {
        this.isXposedExist = isXposedExist;
    }
    public void setLocal(boolean local) {
        this.local = local;
    }
    public void setModel(String model) {
        this.model = model;
    }
    public void setModeldefault(String modeldefault) {
        this.modeldefault = modeldefault;
    }
    public void setNet(String net) {
        this.net = net;
    }
    public void setOaid(String oaid) {
        this.oaid = oaid;
    }
    public void setOsversion(int osversion) {
        this.osversion = osversion;
    }
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
    public void setReqId(String reqId) {
        this.reqId = reqId;
    }
    public void setSdk_int(int sdk_int) {
        this.sdk_int = sdk_int;
    }
    public void setSdk_release(String sdk_release) {
        this.sdk_release = sdk_release;
    }
    public void setSim(String sim) {
        this.sim = sim;
    }
    public void setStamptime(String stamptime) {
        this.stamptime = stamptime;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }
    public void setVersion(String version) {
        this.version = version;
    }
}
