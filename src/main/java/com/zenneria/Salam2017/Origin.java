/*
 * Enumerates four origin kinds: URL, RAW, ASSETS and FILE_PATH.
 */
package com.zenneria.Salam2017;

public enum Origin {
    URL,
    RAW,
    ASSETS,
    FILE_PATH
}
