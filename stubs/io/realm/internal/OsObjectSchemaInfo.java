// Compile-only stand-in for Realm's OsObjectSchemaInfo and its builder.
package io.realm.internal;

import io.realm.RealmFieldType;

public interface OsObjectSchemaInfo {

    class Builder {

        /**
         * Each Builder call throws UnsupportedOperationException; the library builds native schema
         * info.
         */
        public Builder(String className, int persistedProperties, int computedProperties) {
            throw new UnsupportedOperationException();
        }

        public Builder addPersistedProperty(String name, RealmFieldType type, boolean primaryKey, boolean indexed, boolean required) {
            throw new UnsupportedOperationException();
        }

        public OsObjectSchemaInfo build() {
            throw new UnsupportedOperationException();
        }
    }
}
