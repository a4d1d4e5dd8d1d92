/*
 * Declares SizeStrategy as an interface with no methods, so implementing it adds no behaviour.
 */
package com.om.xzy.listener;

public interface SizeStrategy {
}
