package com.cyranor.filter.model.resource.data;

/** A 贴纸资源 choice of the preview panels. */
public class ResourceItem {
}
