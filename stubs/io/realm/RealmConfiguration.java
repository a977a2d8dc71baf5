/*
 * Stand-in for Realm's RealmConfiguration (io.realm, realm-android-library; the served builds need
 * Realm's Gradle transformer and native library): which Realm to open. Realms with the same name
 * share one in-memory store for the life of the process; there is no file, so the schema version,
 * key and migration only matter to a real Realm file.
 */
package io.realm;

public class RealmConfiguration {

    final String name;

    private RealmConfiguration(Builder builder) {
        name = builder.name;
    }

    public static class Builder {

        private String name = "default.realm";

        public Builder() {
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        /** The 64-byte key a Realm file is encrypted with. */
        public Builder encryptionKey(byte[] key) {
            if (key == null || key.length != 64) {
                throw new IllegalArgumentException("The provided key must be 64 bytes.");
            }
            // The key is checked as Realm checks it, then dropped: nothing here is encrypted.
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        /** Compact the Realm file when first opened. */
        public Builder compactOnLaunch() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
