/*
 * Five constants, with Nothing first at ordinal 0 before the other four.
 */
package com.bravono.enumerate;

/**
 * 图片编辑滤镜
 * */
public enum PicFilterType {
    Nothing, Grayscale, Blur, Toon, Sepia

}
