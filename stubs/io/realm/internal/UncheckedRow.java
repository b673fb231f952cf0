// Compile-only stand-in for Realm's UncheckedRow.
package io.realm.internal;

import unnamed.aav;

public interface UncheckedRow extends aav {
}
