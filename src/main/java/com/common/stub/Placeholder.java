/*
 * An empty class with no fields or methods.
 */
package com.common.stub;

public class Placeholder {
}
