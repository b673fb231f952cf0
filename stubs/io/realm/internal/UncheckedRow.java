// Compile-only stand-in for Realm's UncheckedRow.
package io.realm.internal;

import unnamed.Row;

public interface UncheckedRow extends Row {
}
