package com.xq.qyad.bean.config;

/**
 * Double-reward config from config/double. SdkManager stores it as it came; no field is read yet.
 */
public class MDoubleConfig {
}
