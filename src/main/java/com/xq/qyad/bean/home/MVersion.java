package com.xq.qyad.bean.home;

/**
 * Version check: need_update 1 means the version below should be offered.
 */
public class MVersion {
    /**
     * Any value but 1, including a missing one read as 0, means no update.
     */
    private int need_update;
    /**
     * null when the reply has no version; read it only when need_update is 1.
     */
    private Version version;

    public int getNeed_update() {
        return need_update;
    }
    public Version getVersion() {
        return version;
    }

    /**
     * The latest version: where to get it, its note and its number.
     */
    public static class Version {
        private String download_url;
        private String update_desc;
        private String version_num;

        public String getDownload_url() {
            return download_url;
        }
        public String getUpdate_desc() {
            return update_desc;
        }
        public String getVersion_num() {
            return version_num;
        }
    }
}
