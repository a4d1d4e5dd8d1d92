package com.cyranor.filter.model.color.data;

/** A 滤镜 choice of the preview panels. */
public class FilterData {
}
