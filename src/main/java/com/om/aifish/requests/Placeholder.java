/*
 * Declares an empty public class with no fields or methods.
 */
package com.om.aifish.requests;

public class Placeholder {
}
