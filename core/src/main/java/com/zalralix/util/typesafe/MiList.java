/*
 * A List under the library's own type, adding no methods.
 */
package com.zalralix.util.typesafe;

import java.util.List;

public interface MiList<T> extends List<T> {
}
