/*
 * Empty marker interface shared by ad loaders and reward ad types.
 */
package com.om.xzy.ad.impl;

public interface AdComponent {

}
