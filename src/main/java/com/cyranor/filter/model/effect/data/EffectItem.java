package com.cyranor.filter.model.effect.data;

/** A 特效 choice of the preview panels. */
public class EffectItem {
}
